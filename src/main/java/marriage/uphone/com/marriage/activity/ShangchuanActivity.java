/*
 * Screen where the user picks up to nine images, writes a text and submits them in one multipart
 * request. Picked images arrive in onActivityResult, which appends each accepted one both to list,
 * shown by MyAdapter in a horizontal row, and to pictures, the files that are sent, so the two
 * stay index-aligned. tijiao reads pictures, pictures1, the id and buserid extras, the login and
 * the checkbox, posts them and reacts to the status code in the JSON reply. The ImagePicker
 * singleton is configured in initListener, and its select limit is reset whenever the count of
 * shown images changes.
 */
package marriage.uphone.com.marriage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.ImageLoaderUtils;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShangchuanActivity extends BaseActivity {

    @Bind(R.id.tb_shensu)TopBar tbShensu;
    @Bind(R.id.et_shensu) EditText etShensu;
    @Bind(R.id.rv_tupian) RecyclerView rvTupian;
    @Bind(R.id.tv_tongbu) TextView tvTongbu;
    @Bind(R.id.cb_shangchuan)CheckBox cbShangchuan;
    @Bind(R.id.rl_yuehui)RelativeLayout rlYuehui;

    private ProgressBar progressBar;
    private android.support.v7.app.AlertDialog.Builder builder;
    private android.support.v7.app.AlertDialog alertDialog;

    private ImagePicker imagePicker;
    /**
     * Request codes that onActivityResult uses to route a picker result: 1000 fills list and
     * pictures, 1001 fills list1 and pictures1.
     */
    private static final int IMAGE_PICKER = 1000;
    private static final int IMAGE_PICKER1= 1001;
    /**
     * Cap on shown images: MyAdapter drops its add tile once list reaches it, and the picker limit
     * is this minus the current count, e.g. 9 - 4 = 5.
     */
    private final int MAX_PCITURE = 9;
    private ArrayList<ImageItem> images;
    private MyAdapter adapter;
    /**
     * Images shown in the row; index i here must match index i in pictures, which the remove
     * handler relies on.
     */
    List<ImageItem> list = new ArrayList<>();
    List<ImageItem> list1 = new ArrayList<>();
    private ArrayList<ImageItem> images1;
    /**
     * Read once when the activity object is built; tijiao sends its userid and token.
     */
    private Login login=MyApplication.getLogin();
    /**
     * Non-null only while a submit is in flight; tijiao ignores taps until onError or onResponse
     * sets it back to null.
     */
    private ZLoadingDialog dialog;
    /**
     * Replaced in initLogic by the intent extra, which is null if the caller passed none.
     */
    private String id="";
    private String buserid;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shangchuan);
        ButterKnife.bind(this);
        // Makes the whole row toggle the checkbox, whose state becomes the sf parameter on submit.
        rlYuehui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbShangchuan.setChecked(!cbShangchuan.isChecked());
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {
        // Back icon closes the screen; the right-hand text triggers tijiao.
        tbShensu.setTbLeftIv(R.mipmap.fanhuiheihei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbShensu.setTbCenterTv("上传凭证", R.color.blacks);
        tbShensu.setTbRightTv("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiao();
            }
        });
        tbShensu.setTbRightTvC(R.color.blacks);
        initListener();
        initDialog();
        // Both extras are forwarded unchanged as the id and buserid form fields.
        id=getIntent().getStringExtra("id");
        buserid = getIntent().getStringExtra("buserid");
        // Horizontal row of thumbnails, followed by an add tile while fewer than MAX_PCITURE
        // images are shown.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTupian.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        rvTupian.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    /**
     * Files sent as image1 to imageN, in the same order as list.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Files sent as photo1 to photoN, filled only by IMAGE_PICKER1 results.
     */
    private List<File> pictures1 = new ArrayList<>();
    /**
     * With no pictures it only shows a toast and sends nothing; otherwise it builds one request
     * carrying the text fields and every picked file.
     */
    private void tijiao() {
        if(pictures.size()==0){
            ToastUtils.showShortToast(this,"请上传约会照片");
        }else{
            // Guards against a second request while one is pending, since dialog stays set until a
            // callback clears it.
            if(dialog==null) {
                dialog=new ZLoadingDialog(context);
                dialog.setLoadingBuilder(Z_TYPE.CIRCLE)//设置类型
                        .setLoadingColor(Color.BLACK)//颜色
                        .setHintText("Loading...")
                        .setHintTextSize(16) // 设置字体大小 dp
                        .setHintTextColor(Color.GRAY)  // 设置字体颜色
                        .show();
                HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/postvoucher", this, this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        // Clearing dialog lets the next tap on the submit button start a new
                        // request.
                        dialog=null;
                        ToastUtils.showShortToast(ShangchuanActivity.this,"请检查您的网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        dialog=null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when status is missing or not numeric,
                            // which the catch turns into the failure toast; 1 closes the screen, 0
                            // and 10 show messages, any other value shows nothing.
                            int status = jsonObject.getInt("status");
                            if(status == 1){
                                ToastUtils.showShortToast(ShangchuanActivity.this,"上传成功");
                                finish();
                            }else if(status == 0){
                                ToastUtils.showShortToast(ShangchuanActivity.this,"上传失败");
                            }else if(status==10){
                                ToastUtils.showShortToast(ShangchuanActivity.this,"登录账户已被冻结");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(ShangchuanActivity.this,"上传失败");
                        }

                    }
                };
                httpUtils.addParam("userid", login.getUserid()).addParams("token", login.getToken())
                        .addParams("buserid",buserid).addParams("id",id)
                        .addParams("content",etShensu.getText().toString());
                // Parts are numbered from 1: with 3 pictures the loop adds image1, image2 and
                // image3 from indexes 0, 1 and 2, and img_size is sent as "3".
                for(int i=1;i<pictures.size() + 1;i++){
                    httpUtils.addFile("image" + i,pictures.get(i-1).getName(),pictures.get(i-1));
                }
                httpUtils.addParam("img_size",pictures.size()+"");
                // Photo parts are added only when pictures1 holds files, numbered from 1 the same
                // way as the image parts.
                if(pictures1.size()>0){
                    for(int i=1;i<pictures1.size() + 1;i++){
                        httpUtils.addFile("photo" + i,pictures1.get(i-1).getName(),pictures1.get(i-1));
                    }
                }
                // Checked sends sf "0", unchecked sends "1".
                if(cbShangchuan.isChecked()){
                    httpUtils.addParam("sf","0");
                }else{
                    httpUtils.addParam("sf","1");
                }
                // Sent only after every field and file is attached; the result comes back later
                // through onError or onResponse.
                httpUtils.clicent();
            }
        }
    }

    /**
     * Sets up the shared ImagePicker for multi-select with camera, at most MAX_PCITURE picks and
     * 1000 by 1000 output, then empties the crop cache folder.
     */
    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(MAX_PCITURE);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        File file = imagePicker.getCropCacheFolder(this);
        // listFiles returns null when the folder is missing or unreadable, hence the check; only
        // plain files are deleted, subfolders are kept.
        File[] files = file.listFiles();
        if(files != null){
            for(int i=0;i<files.length;i++){
                if(files[i].isFile()){
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Builds a dialog holding a progress bar and an OK button that dismisses it; building does not
     * show it.
     */
    private void initDialog() {
        builder = new android.support.v7.app.AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("发布到服务器");
        builder.setMessage("正在上传，请稍后");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with any other result code, including a cancelled picker, are ignored without a
        // message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS ) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                // The picker returns only the new selection, so the loop appends to list rather
                // than replacing it.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    // Extension check is case-insensitive: "IMG.JPG" is accepted, while a ".gif"
                    // path is skipped with a toast for each such file.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                            list.add(images.get(i));
                            File file=new File(images.get(i).path);
                            // Added right after the list entry so list and pictures keep the same
                            // indexes.
                            pictures.add(file);
                            adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (data != null && requestCode == IMAGE_PICKER1) {
                images1 = null;
                images1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images1.size(); i++) {
                    if (images1.get(i).path.toLowerCase().endsWith(".jpg") || images1.get(i).path.toLowerCase().endsWith(".jpeg") || images1.get(i).path.toLowerCase().endsWith(".png")) {
                        list1.add(images1.get(i));
                        File file=new File(images1.get(i).path);
                        pictures1.add(file);
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Reached when data is null or the request code matches neither picker call.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Both image views are filled in by onCreateViewHolder right after construction, not by this
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        ImageView remove;
        MyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows list as thumbnails with a remove button, plus a trailing tile that opens the picker
     * while there is room.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder>{

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyHolder holder = null;
            View view = LayoutInflater.from(ShangchuanActivity.this).inflate(R.layout.item_release,parent,false);
            holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // The slot just past the last image is the add tile; e.g. with 3 images, position 3 is
            // the tile.
            if(list.size()<MAX_PCITURE&&position==list.size()){
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.shangchuantupian);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Limits the next pick to the free slots, so the total never exceeds
                        // MAX_PCITURE.
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        Intent intent = new Intent(ShangchuanActivity.this,ImageGridActivity.class);
                        startActivityForResult(intent,IMAGE_PICKER);
                    }
                });
            }else{
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time; notifyDataSetChanged below
                        // rebinds every row so the remaining buttons get fresh positions.
                        list.remove(position);
                        // keep the upload files in step with the shown images
                        if (position < pictures.size()) {
                            pictures.remove(position);
                        }
                        // Freeing a slot raises the picker limit by one, e.g. 9 images down to 8
                        // gives a limit of 1.
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });
                // Loads the thumbnail straight from the file path stored in list.
                Glide.with(ShangchuanActivity.this).load(new File(list.get(position).path)).centerCrop().into(holder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the add tile while below the cap: 3 images give 4 items, 9 images
            // give 9.
            return list.size()<MAX_PCITURE?list.size() + 1:list.size();
        }
    }

    private class MyAdapter1 extends RecyclerView.Adapter<MyHolder>{

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyHolder holder = null;
            View view = LayoutInflater.from(ShangchuanActivity.this).inflate(R.layout.item_release,parent,false);
            holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            if(list1.size()<MAX_PCITURE&&position==list1.size()){
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.shangchuantupian);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imagePicker.setSelectLimit(MAX_PCITURE - list1.size());
                        Intent intent = new Intent(ShangchuanActivity.this,ImageGridActivity.class);
                        startActivityForResult(intent,IMAGE_PICKER1);
                    }
                });
            }else{
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list1.remove(position);
                        imagePicker.setSelectLimit(MAX_PCITURE - list1.size());
                    }
                });
                Glide.with(ShangchuanActivity.this).load(new File(list1.get(position).path)).centerCrop().into(holder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            return list1.size()<MAX_PCITURE?list1.size() + 1:list1.size();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
