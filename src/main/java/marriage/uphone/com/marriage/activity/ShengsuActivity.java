/*
 * Screen for filing a complaint. It holds a text body, up to nine picked images in a horizontal
 * strip, and one optional gallery video. Tapping the top bar's right action with non-blank text
 * starts a submission. If a video was chosen, the screen first asks the server for an upload
 * token, uploads the file, and builds its URL; otherwise it uses an empty path. tijiao then posts
 * the text, the ids from the launching intent, that URL and every kept image file. The loading
 * dialog field doubles as the in-progress marker, and it is cleared when a submission fails so the
 * user can try again.
 */
package marriage.uphone.com.marriage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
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

public class ShengsuActivity extends BaseActivity{
    /**
     * Request code for the image grid picker. The gallery video pick uses 66 instead, and
     * onActivityResult tells the two apart by these codes.
     */
    private static final int IMAGE_PICKER = 1000;
    @Bind(R.id.tb_shensu)
    TopBar tbShensu;
    @Bind(R.id.et_shensu)
    EditText etShensu;
    @Bind(R.id.rv_tupian)
    RecyclerView rvTupian;
    private ImagePicker imagePicker;
    /**
     * Holds only the latest batch returned by the picker and is replaced on each result. The
     * images that are kept accumulate in list and pictures.
     */
    private ArrayList<ImageItem> images;
    /**
     * Cap on kept images. It also decides whether the adapter appends the add tile.
     */
    private final int MAX_PCITURE=9;
    /**
     * Kept index-aligned with pictures: both are appended together on a pick and removed at the
     * same position.
     */
    List<ImageItem> list = new ArrayList<ImageItem>();//本地选取的图片路径
    private MyAdapter adapter;
    /**
     * Read once when the activity object is created. It supplies the user id and token sent with
     * the requests.
     */
    private Login login= MyApplication.getLogin();
    @Bind(R.id.iv_Shangchuanshipin)
    ImageView ivShangchuanshipin;
    @Bind(R.id.iv_Shangchuanyinpin)
    ImageView ivShangchuanyinpin;
    /**
     * Overwritten from the launching intent's "id" and "uid" extras and sent as recordid and
     * buserid. A missing extra leaves null here.
     */
    private String id = "";
    private String uid = "";
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private ProgressBar progressBar;
    private List<File> pictures = new ArrayList<>();//上传到服务器的照片
    /**
     * Non-null while a submission is running. The submit handler does nothing while it is set, so
     * the failure callbacks null it to allow a retry.
     */
    private ZLoadingDialog dialog;
    /**
     * Local file path of the picked video. An empty value means no video, and the submission then
     * skips the token request and the upload.
     */
    private String VIDEOPATH = "";
    private Configuration config;
    private UploadManager uploadManager;
    /**
     * Reset from the file size and the start time at the beginning of each upload.
     */
    private long uploadFileLength;
    private long uploadLastOffset;
    private long uploadLastTimePoint;
    /**
     * Taken from the "sig" extra and forwarded unchanged with the complaint.
     */
    private String sig = "";

    /**
     * The annotated view fields stay null until the binding here runs.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shengsu);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {
        // The back icon only closes the screen; nothing is submitted or kept.
        tbShensu.setTbLeftIv(R.mipmap.fanhuiheihei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbShensu.setTbCenterTv("投诉", R.color.blacks);
        // Shared by every upload made from this screen: 512 KiB chunks and a 1 MiB put threshold,
        // with timeouts of 10 and 60, in seconds, for connecting and for the response.
        config = new
                Configuration.Builder().
                chunkSize(512 * 1024).
                putThreshhold(1024 * 1024).
                connectTimeout(10).
                responseTimeout(60).
                zone(FixedZone.zone1).
                build();
        tbShensu.setTbRightTv("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text stops here with a prompt, and nothing is uploaded.
                if (etShensu.getText() != null && !etShensu.getText().toString().trim().equals("")) {
                    // A dialog that already exists means a submission is running, so repeated taps
                    // are ignored until a failure clears it or a success finishes the screen.
                    if (dialog == null) {
                        dialog = new ZLoadingDialog(context);
                        dialog.setLoadingBuilder(Z_TYPE.CIRCLE)//设置类型
                                .setLoadingColor(Color.BLACK)//颜色
                                .setHintText("Loading...")
                                .setHintTextSize(16) // 设置字体大小
                                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                                .show();
                        // With a video chosen, the complaint waits for the token request and then
                        // the upload. tijiao is reached only from the upload's success callback.
                        if (!VIDEOPATH.equals("")) {
                            HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/video/index", ShengsuActivity.this, ShengsuActivity.this) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showShortToast(ShengsuActivity.this, "请检查您的网络连接");
                                    dialog.dismiss();
                                    dialog = null;
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // The reply must carry a "token" field. If the reply
                                        // cannot be parsed, the dialog is cleared so the user can
                                        // tap again.
                                        String token = jsonObject.getString("token");
                                        // The second argument becomes the prefix of the stored
                                        // file's URL, which is sent as video_path.
                                        upload(token, "http://media.example/");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                }
                            };
                            // Called last, after the callbacks are set up, as in every request on
                            // this screen.
                            httpUtils.clicent();
                        } else {
                            tijiao("");
                        }
                    }
                } else {
                    ToastUtils.showShortToast(ShengsuActivity.this, "请填写正文");
                }
            }
        });
        tbShensu.setTbRightTvC(R.color.blacks);
        initListener();
        initDialog();
        // These fields are filled before any tap can happen, because the submit handler reads them
        // only when it is clicked.
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        sig = getIntent().getStringExtra("sig");
        // The horizontal strip shows the kept images followed by the add tile.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTupian.setLayoutManager(manager);
        adapter = new MyAdapter();
        rvTupian.setAdapter(adapter);
        ivShangchuanshipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册视频
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                // onActivityResult matches code 66 to read the chosen video's path.
                startActivityForResult(i, 66);
            }
        });

    }

    /**
     * Uploads the file at VIDEOPATH using the given token and creates the shared upload manager
     * from config on first use. The key is passed as null, and the stored key is read back from
     * the reply. On success that key is appended to domain: a domain ending in "/" plus key "abc"
     * gives domain followed by "abc", and tijiao receives that URL. A failed upload or an
     * unreadable reply dismisses and clears the dialog and shows a long toast.
     */
    private void upload(final String uploadToken, final String domain) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        File uploadFile = new File(VIDEOPATH);
        // Only a progress handler is supplied; it forwards each percentage to updateStatus.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                updateStatus(percent);
            }
        }, null);
        final long startTime = System.currentTimeMillis();
        // The progress fields are reset before put so they describe only this upload.
        uploadFileLength = uploadFile.length();
        uploadLastTimePoint = startTime;
        uploadLastOffset = 0;
        uploadManager.put(uploadFile, null, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                long costTime = System.currentTimeMillis() - startTime;
                if (respInfo.isOK()) {
                    try {
                        String fileKey = jsonData.getString("key");
                        final String url = domain + fileKey;
                        tijiao(url);

                    } catch (JSONException e) {
                        dialog.dismiss();
                        dialog = null;
                        Toast.makeText(context, context.getString(R.string.qiniu_upload_file_response_parse_error), Toast
                                .LENGTH_LONG).show();

                    }

                } else {
                    dialog.dismiss();
                    dialog = null;
                    Toast.makeText(context, context.getString(R.string.qiniu_upload_file_failed), Toast
                            .LENGTH_LONG).show();
                }
            }
        }, uploadOptions);
    }


    /**
     * Posts the user id, the given video URL and an empty music path. A status other than 1 shows
     * a failure toast.
     */
    private void saveVideo(String url) {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/video/savePath", ShengsuActivity.this, ShengsuActivity.this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(ShengsuActivity.this, "请检查您的网络连接");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {

                    } else {
                        ToastUtils.showShortToast(ShengsuActivity.this, "保存视频地址失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid())
                .addParams("video_path", url)
                .addParams("music_path", "");
        httpUtils.clicent();
    }

    private void updateStatus(double percent) {
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Sends the complaint. It carries the user id, the login token, sig, the video URL (empty when
     * there is none), the reported user's uid, the record id, the current text and one file part
     * per kept picture. A status of 1 ends the screen. A status of 0 or 10, or an unreadable
     * reply, dismisses and clears the dialog and shows the matching toast, so a later tap can
     * resubmit.
     */
    private void tijiao(String url) {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/complaint_user", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(ShengsuActivity.this, "请检查您的网络连接");
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The dialog is not nulled on success because finish() closes the screen
                        // right after.
                        dialog.dismiss();
                        ToastUtils.showShortToast(ShengsuActivity.this, "投诉成功");
                        finish();
                    } else if (status == 0) {
                        dialog.dismiss();
                        dialog = null;
                        ToastUtils.showShortToast(ShengsuActivity.this, "投诉失败");
                    } else if (status == 10) {
                        dialog.dismiss();
                        dialog = null;
                        ToastUtils.showShortToast(ShengsuActivity.this, "登录账户已被冻结");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    dialog = null;
                    ToastUtils.showShortToast(ShengsuActivity.this, "投诉失败");
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addParams("sig", sig)
                .addParams("video_path", url)
                .addParams("buserid", uid)
                .addParams("recordid", id)
                .addParams("content", etShensu.getText().toString());
        // Parts are numbered from 1. For two kept pictures this sends "image1" for pictures[0] and
        // "image2" for pictures[1], each with its own file name.
        for (int i = 1; i < pictures.size() + 1; i++) {
            httpUtils.addFile("image" + i, pictures.get(i - 1).getName(), pictures.get(i - 1));
        }
        httpUtils.clicent();
    }

    /**
     * Sets up the shared image picker: multi-select, camera button, a limit of nine, and crop
     * output of 1000 by 1000 pixels.
     */
    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());//设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        //清理图片缓存，可以不执行这句话
        File cropCacheFolder = imagePicker.getCropCacheFolder(this);
        // listFiles gives null when the folder is missing or unreadable, hence the check. Only
        // plain files are deleted, so subfolders stay.
        File[] files = cropCacheFolder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Builds an alert that shows a progress bar, with one button that only dismisses it.
     */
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
            }
        });
        alertDialog = builder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image grid returns its own result code rather than RESULT_OK, so a picked batch is
        // recognised by that code together with IMAGE_PICKER.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    // The extension check ignores case. For example, "A.PNG" is kept, while a
                    // ".gif" path is skipped with an unsupported-format toast and added to neither
                    // list.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                        list.add(images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ShengsuActivity.this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                    // Lowers the picker's limit by the images already kept. For example, with 4
                    // kept, the next pick allows 5.
                    imagePicker.setSelectLimit(9 - pictures.size());
                }
            } else {
                Toast.makeText(ShengsuActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }

        }
        // Resolves the picked content URI to a file path through the DATA column and stores it in
        // VIDEOPATH. The video's first sync frame then becomes the button's thumbnail.
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedVideo,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                VIDEOPATH = cursor.getString(columnIndex);
                cursor.close();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(VIDEOPATH);
                    ivShangchuanshipin.setImageBitmap(retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both views are filled by the adapter right after inflation, not by this constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView remove;

        public MyHolder(View itemView) {
            super(itemView);

        }

    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ShengsuActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder myHolder = new MyHolder(view);
            myHolder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            myHolder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // With 3 kept images, positions 0 to 2 show pictures and position 3 shows the add
            // tile. With 9 kept, no position equals MAX_PCITURE's worth of extra slots, so every
            // position shows a picture.
            if (list.size() < MAX_PCITURE && position == list.size()) {   //如果没有9个图或未满，最后一位显示+号
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.shangchuantupian);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShengsuActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                });
            } else {

                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Holders are recycled, so the click listener left from an add tile must be
                // cleared on picture rows.
                holder.imageView.setOnClickListener(null);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {//移除选中的照片
                    @Override
                    public void onClick(View v) {
                        // Removing at the same position keeps list and pictures aligned, and the
                        // picker's limit grows back by one.
                        list.remove(position);
                        pictures.remove(position);
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });
                // The picture is loaded from its local file, center-cropped into the row.
                Glide.with(ShengsuActivity.this)
                        .load(new File(list.get(position).path))
                        .centerCrop()
                        .into(holder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // Adds one slot for the add tile until nine images are kept. For example, 3 images
            // give 4 items and 9 images give 9.
            return list.size() < 9 ? list.size() + 1 : list.size();  //如果没有9个图片直接显示+
        }
    }
}
