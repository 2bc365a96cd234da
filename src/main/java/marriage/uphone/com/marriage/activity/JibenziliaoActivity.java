/*
 * Shows a member's profile, the logged-in user's own or another user's, chosen by the "id" intent
 * extra. On every resume it fetches that profile from the server, fills the text views, rebuilds
 * the interest tags and installs a photo adapter. Only when the viewed id matches the login user
 * id do the edit buttons stay visible and do the avatar and the photo grid open the image picker.
 * Picked images come back through onActivityResult, are filtered to JPG, JPEG or PNG, and are
 * uploaded as the avatar (touXiang) or as gallery photos (shangchuan), both under the shared
 * progress dialog.
 */
package marriage.uphone.com.marriage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.JibenziliaoAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.LoginMessage;
import marriage.uphone.com.marriage.inteface.OnItemClick;
import marriage.uphone.com.marriage.util.GlideUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.ImageLoaderUtils;
import marriage.uphone.com.marriage.util.OnItem;
import marriage.uphone.com.marriage.views.SearchTipsGroupView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class JibenziliaoActivity extends BaseActivity {

    @Bind(R.id.fanhui_iv)
    ImageView fanhuiIv;
    @Bind(R.id.ziliao_rv_list)
    RecyclerView ziliaoRvList;
    @Bind(R.id.ziliao_bianji_bt)
    ImageView ziliaoBianjiBt;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    /**
     * Read only by the dialog's OK button: when true, dismissing the dialog also closes this
     * screen.
     */
    private boolean isRelease;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.age_tv)
    TextView ageTv;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.gongzuo_tv)
    TextView gongzuoTv;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.xingqu_bianji_bt)
    ImageView xingquBianjiBt;
    @Bind(R.id.jiben_userhead_iv)
    CircleImageView jibenUserheadIv;
    @Bind(R.id.jiben_username_tv)
    TextView jibenUsernameTv;
    @Bind(R.id.xueli_tv)
    TextView xueliTv;
    private JibenziliaoAdapter jibenziliaoAdapter;
    /**
     * Parsed result of the latest successful profile fetch, replaced on each one; it stays null
     * until the first fetch succeeds.
     */
    private LoginMessage loginMessage;
    @Bind(R.id.rv_remen)
    SearchTipsGroupView rvRemen;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.adress_tv)
    TextView adressTv;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.sex_tv)
    TextView sexTv;
    @Bind(R.id.shengao)
    TextView shengao;
    @Bind(R.id.shengao1)
    TextView shengao1;
    // 头像选择请求码
    private static final int IMAGE_PICKER = 1000;
    // 相册图片选择请求码
    private static final int IMAGE_PICKER1 = 10001;
    private final int MAX_PCITURE = 1; //最大上传图片
    /**
     * Shared ImagePicker singleton configured in initListener. Its select limit is switched
     * between 1 for the avatar and 9 for the gallery before each launch.
     */
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images;
    private ArrayList<ImageItem> images1;
    private ProgressBar progressBar;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * list collects each avatar image that passes the extension check; list1 is cleared on every
     * gallery pick and holds the images shangchuan sends.
     */
    List<ImageItem> list = new ArrayList<>();
    List<ImageItem> list1 = new ArrayList<>();
    /**
     * Refreshed in onResume so that the ownership check uses the current login.
     */
    private Login login;
    /**
     * Userid of the profile being shown, taken from the "id" extra. It is sent as the userid of
     * the profile request and compared with the login user id to grant editing.
     */
    private String id = "";
    /**
     * Interest tags split from the profile and passed to the interest editor; an empty array when
     * the profile has none.
     */
    private String[] items;

    {
        // Instance initializer, run at construction, so login is set before any lifecycle method.
        login = MyApplication.getLogin();
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jibenziliao);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {
        // Two spans with horizontal orientation give two rows that scroll sideways; for example,
        // six photos lay out as three columns of two.
        ziliaoRvList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume together with a fresh login, so the ownership check and the
        // request follow the current intent and session.
        id = getIntent().getStringExtra("id");
        login = MyApplication.getLogin();
        // For another user's profile both edit buttons are hidden; for the owner they keep the
        // visibility the layout gives them.
        if (!id.equals(login.getUserid())) {
            ziliaoBianjiBt.setVisibility(View.GONE);
            xingquBianjiBt.setVisibility(View.GONE);
        }
        // Clears the tag views before getUsermessage(0) adds them again, so each resume shows one
        // set of tags instead of appending another.
        rvRemen.removeAllViews();
        getUsermessage(0);
    }

    private void initListener() {
        // These settings go on the singleton, so they affect every later picker launch until
        // changed. For that reason onViewClicked and the gallery callback set the select limit
        // again before each launch.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);//是否多选模式
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(1);    //最多选择X张
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // Only regular files in the crop cache folder are deleted and subfolders are kept.
        // listFiles returns null when the folder cannot be listed, and the check below then skips
        // the loop.
        File externalCacheDir = imagePicker.getCropCacheFolder(this);
        //刪除目录下的文件，把原有的图片全部刪除
        File[] files = externalCacheDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    private void initDialog() {
        // One dialog is built here and reused by both upload methods, which show it before the
        // request and dismiss it in every callback.
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("发布到服务器");
        builder.setMessage("正在上传，请稍后");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isRelease) {
                    JibenziliaoActivity.this.finish();
                }
            }
        });
        alertDialog = builder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //召回从选择图片框传递的数据
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                //召回从选择图片框传递的数据
                images = null;
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The extension check lowercases the path, so "a.PNG" passes while "b.gif" shows
                // the unsupported-format toast. Each accepted image starts its own touXiang
                // upload; with the avatar limit at 1, one request is sent per pick.
                for (int j = 0; j < images.size(); j++) {
                    if (!images.get(j).path.toLowerCase().endsWith(".jpg") && !images.get(j).path.toLowerCase().endsWith(".jpeg")
                            && !images.get(j).path.toLowerCase().endsWith(".png")) {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    } else {
                        list.add(images.get(j));
                        File file = new File(images.get(j).path);
                        touXiang(file);
                    }
                }
            } else if (data != null && requestCode == IMAGE_PICKER1) {
                images1 = null;
                // Cleared first so that images from a previous pick are not uploaded again.
                list1.clear();
                //召回从选择图片框传递的数据
                images1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int j = 0; j < images1.size(); j++) {
                    if (!images1.get(j).path.toLowerCase().endsWith(".jpg") && !images1.get(j).path.toLowerCase().endsWith(".jpeg")
                            && !images1.get(j).path.toLowerCase().endsWith(".png")) {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    } else {
                        list1.add(images1.get(j));
                    }
                }
                // If every picked file was rejected, no request is sent and the toasts above are
                // the only feedback.
                if (!list1.isEmpty()) {
                    shangchuan();
                }
            } else {
                // Reached when data is null or the request code matches neither picker code.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads every image in list1 in one multipart request, together with the user's id and
     * token. On status 1 it calls getUsermessage(1), which rebuilds the photo adapter but skips
     * the interest tags, whose views were not cleared. Any other status or an unparsable body
     * shows the failure toast, a network error shows the connection toast, and every path
     * dismisses the dialog.
     */
    private void shangchuan() {
        alertDialog.show();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/adduserphotos", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                alertDialog.dismiss();
                Toast.makeText(JibenziliaoActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("=======", response);
                alertDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        getUsermessage(1);
                        Toast.makeText(JibenziliaoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(JibenziliaoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(JibenziliaoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid())
                .addParams("token", login.getToken());
        // Form fields are numbered from 1. With three images, list1 indices 0, 1 and 2 are sent as
        // image1, image2 and image3, each using the item's name as the file name.
        for (int i = 1; i < list1.size() + 1; i++) {
            File file = new File(list1.get(i - 1).path);
            httpUtils.addFile("image" + i, list1.get(i - 1).name, file);
        }
        httpUtils.clicent();
    }

    /**
     * Uploads one file as the new avatar. On status 1 the response's "userhead" URL becomes the
     * face URL of the IM profile. Only after that profile update succeeds is the login marked with
     * touxiang set to true and saved, and the user told that the change awaits review.
     */
    private void touXiang(File file) {
        alertDialog.show();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/edituserhead", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                alertDialog.dismiss();
                Toast.makeText(JibenziliaoActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                alertDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                        // getString throws JSONException when "userhead" is missing, which lands
                        // in the catch below and shows the failure toast.
                        String userhead = jsonObject.getString("userhead");
                        param.setFaceUrl(userhead);
                        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                login.setTouxiang(true);
                                MyApplication.saveLogin(login);
                                Toast.makeText(JibenziliaoActivity.this, "修改成功,等待后台审核", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(JibenziliaoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(JibenziliaoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addFile("userhead", file.getName(), file);
        httpUtils.clicent();
    }

    @OnClick({R.id.fanhui_iv, R.id.ziliao_bianji_bt, R.id.xingqu_bianji_bt, R.id.jiben_userhead_iv})
    public void onViewClicked(View view) {
        // Until loginMessage is loaded, every click except back is dropped, because the edit
        // branches read their data from it.
        if (loginMessage != null || view.getId() == R.id.fanhui_iv) {
            switch (view.getId()) {
                case R.id.fanhui_iv:
                    finish();
                    break;
                case R.id.ziliao_bianji_bt:
                    Intent intent = new Intent(this, BianjiziliaoActivity.class);
                    // Passes the loaded profile's fields one by one to the editor, with no id.
                    // This screen shows later edits only through the fetch that onResume makes.
                    intent.putExtra("name", loginMessage.getMsg().getName());
                    intent.putExtra("nianling", loginMessage.getMsg().getAge());
                    intent.putExtra("xingbei", loginMessage.getMsg().getSex());
                    intent.putExtra("gongzuo", loginMessage.getMsg().getJob());
                    intent.putExtra("provice", loginMessage.getMsg().getProvince());
                    intent.putExtra("city", loginMessage.getMsg().getCity());
                    intent.putExtra("area", loginMessage.getMsg().getArea());
                    intent.putExtra("height", loginMessage.getMsg().getHeight());
                    intent.putExtra("xueli", loginMessage.getMsg().getEducation());
                    startActivity(intent);
                    break;
                case R.id.xingqu_bianji_bt:
                    Intent intent1 = new Intent(this, XingquaihaoActivity.class);
                    // items is set by every successful fetch, as an empty array when there are no
                    // interests.
                    intent1.putExtra("aihao", items);
                    startActivity(intent1);
                    break;
                case R.id.jiben_userhead_iv:
                    // Only the owner can open the picker; for anyone else the tap does nothing.
                    // The limit is reset to 1 because the gallery path leaves the shared picker at
                    // 9.
                    if (id.equals(login.getUserid())) {
                        imagePicker.setSelectLimit(1);    //最多选择X张
                        intent = new Intent(this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the profile for id and applies it to the views; nothing is requested when no login
     * is stored. Passing 0 also rebuilds the interest tags: onResume passes 0 after clearing them,
     * and shangchuan passes 1 to refresh only the rest.
     */
    private void getUsermessage(int i) {
        // This local login shadows the field and is the one the callbacks below use.
        final Login login = MyApplication.getLogin();
        if (login != null) {
            HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/user/getusermessage", this, this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(JibenziliaoActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            Log.i("=======", response);
                            loginMessage = new Gson().fromJson(response, LoginMessage.class);
                            // When sig is "1", the avatar is loaded into the image view and its
                            // URL is copied into the stored login and saved. Otherwise the avatar
                            // view is left as it is.
                            if (loginMessage.getMsg().getSig().equals("1")) {
                                GlideUtils.load(JibenziliaoActivity.this, loginMessage.getMsg().getUserhead(), jibenUserheadIv, GlideUtils.Shape.Rectangle);
                                login.setUserHead(loginMessage.getMsg().getUserhead());
                                MyApplication.saveLogin(login);
                            }
                            jibenUsernameTv.setText(loginMessage.getMsg().getName());
                            usernameTv.setText(loginMessage.getMsg().getName());
                            ageTv.setText(loginMessage.getMsg().getAge());
                            gongzuoTv.setText(loginMessage.getMsg().getJob());
                            xueliTv.setText(loginMessage.getMsg().getEducation());
                            // Province, city and area are joined without a separator; for example,
                            // "A", "B" and "C" show as "ABC".
                            adressTv.setText(loginMessage.getMsg().getProvince() + loginMessage.getMsg().getCity() + loginMessage.getMsg().getArea());
                            shengao1.setText(loginMessage.getMsg().getHeight());
                            // Sex code "1" shows male and "2" shows female; any other code leaves
                            // the label's previous text.
                            if (loginMessage.getMsg().getSex().equals("1")) {
                                sexTv.setText("男");
                            } else if (loginMessage.getMsg().getSex().equals("2")) {
                                sexTv.setText("女");
                            }
                            if (!loginMessage.getMsg().getInterest().equals("")) {
                                // The list is comma-separated, so "reading,music" gives two tags;
                                // the tag click callback does nothing.
                                items = loginMessage.getMsg().getInterest().split(",");
                                if (i == 0) {
                                rvRemen.initViews(items, new OnItemClick() {
                                    @Override
                                    public void onClick(int position) {
                                    }
                                });
                                }
                            } else {
                                items = new String[0];
                            }
                            // Ownership is decided by the fetched userid. The owner's adapter gets
                            // editing enabled and an item callback that opens the picker for up to
                            // 9 photos; others get a read-only adapter with no callback.
                            if (login.getUserid().equals(loginMessage.getMsg().getUserid())) {
                                jibenziliaoAdapter = new JibenziliaoAdapter(JibenziliaoActivity.this, loginMessage.getMsg(), true, new OnItem() {
                                    @Override
                                    public void OnItemClick(int position) {
                                        imagePicker.setSelectLimit(9);
                                        Intent intent = new Intent(JibenziliaoActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, IMAGE_PICKER1);
                                    }
                                });
                            } else {
                                jibenziliaoAdapter = new JibenziliaoAdapter(JibenziliaoActivity.this, loginMessage.getMsg(), false, null);
                            }
                            // Each fetch installs a new adapter rather than updating the old one.
                            ziliaoRvList.setAdapter(jibenziliaoAdapter);
                        } else {
                            // Any status other than 1 is reported as a wrong account or password.
                            Toast.makeText(JibenziliaoActivity.this, "账号密码不正确", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON, or one without a status field, shows the
                        // load-failed toast.
                        e.printStackTrace();
                        Toast.makeText(JibenziliaoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            httpUtils.addParam("userid", id);
            httpUtils.clicent();
        }
    }

    /**
     * After the base onCreate this binds the views, then creates the picker settings and the
     * progress dialog. The click handler, onActivityResult and both uploads use imagePicker and
     * alertDialog, so these must exist before the user can interact.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initListener();
        initDialog();
    }

}
