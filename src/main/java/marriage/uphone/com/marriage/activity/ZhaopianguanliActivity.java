/*
 * Shows the logged-in user's photos in a four-column grid, toggles an edit mode in the adapter,
 * deletes single photos and uploads newly picked images. onResume reads the login again and calls
 * getUsermessage, which builds a new adapter over the photo list of each successful response. The
 * adapter's type 1 callback passes that same parsed LoginMessage to shanchu, so the index it
 * deletes matches what is shown. Picking goes through ImagePicker started for result,
 * onActivityResult keeps jpg, jpeg and png files in list, and shangchuan posts them as files and
 * reloads the grid on success.
 */
package marriage.uphone.com.marriage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ZhaopianguanliAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.LoginMessage;
import marriage.uphone.com.marriage.interfaces.OnItem;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.ImageLoaderUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhaopianguanliActivity extends AppCompatActivity {


    @Bind(R.id.fanhuiz_iv)
    ImageView fanhuizIv;
    @Bind(R.id.guanli_tv)
    TextView guanliTv;
    @Bind(R.id.rv_zhaopianguanli)
    RecyclerView rvZhaopian;
    @Bind(R.id.tv_shangchuan)
    TextView tvShangchuan;
    /**
     * Set when the activity object is built, then replaced in onResume so a login changed
     * elsewhere is picked up.
     */
    private Login login = MyApplication.getLogin();
    private ZhaopianguanliAdapter adapter;
    private boolean isRelease;
    private ArrayList<ImageItem> images;
    private ZLoadingDialog dialog;
    /**
     * Caps how many images can be picked at once; it is applied again after each pick result.
     */
    private final int MAX_PCITURE = 9;
    private ImagePicker imagePicker;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int IMAGE_PICKER = 1000;
    /**
     * Holds the images that passed the extension filter; shangchuan uploads exactly this list.
     */
    List<ImageItem> list = new ArrayList<>();
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhaopian);
        ButterKnife.bind(this);
        // Four columns per row in the photo grid.
        rvZhaopian.setLayoutManager(new GridLayoutManager(this, 4));//实例化recycleview
        // Configures the picker before any pick can be started from the upload button.
        initListener();
        // The upload dialog must exist before shangchuan runs, since shangchuan shows it without a
        // null check.
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        login = MyApplication.getLogin();
        // onActivityResult runs before onResume, so returning from the picker also reloads the
        // grid here.
        getUsermessage(login);
    }

    @OnClick({R.id.fanhuiz_iv, R.id.guanli_tv, R.id.tv_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhuiz_iv:
                finish();
                break;
            case R.id.guanli_tv:
                // the adapter only exists once the user data has loaded
                if (adapter != null) {
                    // Flips the adapter's flag and redraws every item so the change shows in all
                    // cells.
                    adapter.setV(!adapter.isV());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_shangchuan:
                Intent intent = new Intent(ZhaopianguanliActivity.this, ImageGridActivity.class);
                // The picked items come back in onActivityResult under IMAGE_PICKER.
                startActivityForResult(intent, IMAGE_PICKER);

                break;
        }
    }

    /**
     *
     * 得到用户信息
     *
     */

    private void getUsermessage(final Login login) {
        // With no login nothing is requested, and the grid keeps its current adapter or stays
        // empty.
        if (login != null) {
            HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/getusermessage", this, this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(ZhaopianguanliActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only status 1 replaces the adapter; any other status shows a toast and
                        // leaves the current grid as it is.
                        if (jsonObject.getInt("status") == 1) {
                            Log.i("=======", response);
                            Gson gson = new Gson();
                            final LoginMessage loginMessage = gson.fromJson(response, LoginMessage.class);
                             // The adapter shares the userimg list of this response, so a later
                             // delete that edits the list changes what the adapter shows.
                             adapter = new ZhaopianguanliAdapter(ZhaopianguanliActivity.this,
                                     loginMessage.getMsg().getUserimg(), new OnItem() {
                                @Override
                                public void onItem(int position, int type) {
                                    // Only type 1 deletes; other callback types are ignored here.
                                    if (type==1){
                                        shanchu(loginMessage,position);
                                    }
                                }
                            });
                            rvZhaopian.setAdapter(adapter);


                        } else {
                            Toast.makeText(ZhaopianguanliActivity.this, "账号密码不正确", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged, with no message to the user.
                        e.printStackTrace();
                    }
                }
            };
            // All three requests in this activity send the same userid and token pair.
            httpUtils.addParam("userid", login.getUserid());
            httpUtils.addParam("token", login.getToken());
            httpUtils.clicent();
        }
    }


    private void shanchu(final LoginMessage loginMessage, final int position) {
        // The loading dialog is created on the first delete and reused on later ones.
        if (dialog == null) {
            dialog = new ZLoadingDialog(this);
            dialog.setLoadingBuilder(Z_TYPE.CIRCLE)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setHintText("Loading...")
                    .setHintTextSize(16) // 设置字体大小 dp
                    .setHintTextColor(Color.GRAY)  // 设置字体颜色
                    .show();
        } else {
            dialog.show();
        }

        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/deleteuserphoto", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the loading dialog is hidden, and the list is left unchanged.
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {

                        // The photo leaves the shown list only after the server confirms. Deleting
                        // position 2 of 5 shifts the old items 3 and 4 down to 2 and 3 before the
                        // full redraw.
                        loginMessage.getMsg().getUserimg().remove(position);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The imgid is read while the request is built, before any removal, so it belongs to the
        // photo that was tapped.
        httpUtils.addParam("userid", login.getUserid()).
                addParams("token", login.getToken()).
                addParams("imgid", loginMessage.getMsg().getUserimg().get(position).getImgid());
        httpUtils.clicent();
    }


    private void initListener() {
        // ImagePicker is a shared instance, so these settings hold for any later use of the
        // picker.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // Deletes plain files left in the crop cache folder and leaves subfolders alone. listFiles
        // returns null when the folder is missing or unreadable, which is why the null check is
        // needed.
        File file = imagePicker.getCropCacheFolder(this);
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }


    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("发布到服务器");
        builder.setMessage("正在上传，请稍后");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Pressing the button always dismisses the dialog, and also finishes the activity
                // when isRelease is true.
                if (isRelease) {
                    finish();
                }
            }
        });

        alertDialog = builder.create();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry picked items are handled; other result codes, such as a
        // cancelled picker, do nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // only the newly picked images are uploaded
                list.clear();
                for (int i = 0; i < images.size(); i++) {

                    // The extension check ignores case, so "IMG_1.JPG" passes while "a.gif" is
                    // skipped with one toast for each rejected file.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") ||
                            images.get(i).path.toLowerCase().endsWith(".jpeg") ||
                            images.get(i).path.toLowerCase().endsWith(".png")) {
                        list.add(images.get(i));
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // Uploads whatever passed the filter in this pick.
                shangchuan();
                // Sets the picker's selection limit back to the nine-image cap.
                imagePicker.setSelectLimit(MAX_PCITURE);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void  shangchuan(){
        // Shown before the request starts and dismissed in both callbacks.
        alertDialog.show();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/adduserphotos", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                alertDialog.dismiss();
                Toast.makeText(ZhaopianguanliActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                alertDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        // On success the grid is reloaded from the server, which builds a new
                        // adapter over the updated photo list.
                        getUsermessage(login);
                        Toast.makeText(ZhaopianguanliActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(ZhaopianguanliActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid()).addParams("token", login.getToken());
        // Parts are numbered from 1 while list indexes start at 0, so three images become image1,
        // image2 and image3.
        for (int i = 1; i < list.size() + 1; i++) {
            httpUtils.addFile("image" + i, list.get(i - 1).name, new File(list.get(i - 1).path));
        }
        httpUtils.clicent();
    }
}
