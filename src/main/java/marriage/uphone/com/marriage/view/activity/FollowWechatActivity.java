/*
 * Shows a background image sized to the screen width, saves a bundled QR code image to the device
 * gallery, and copies an account name to the clipboard. Saving writes a PNG under DCIM/Camera,
 * inserts the bitmap into MediaStore, and sends a media-scan broadcast for the file.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;

/**
 * 关注微信公众号
 */
public class FollowWechatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_wechat);
        initView();
    }

    private void initView() {
        //初始化顶部背景图宽高
        SimpleDraweeView img_bg = findViewById(R.id.img_bg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_bg.getLayoutParams();
        params.width = DensityUtil.getScreenWidth();
        // Keeps a 750:1373 aspect ratio with integer math; a 1080 px width gives 1080 * 1373 / 750
        // = 1977 px, the fraction dropped.
        params.height = params.width * 1373 / 750;
        img_bg.setLayoutParams(params);
        // A res scheme URI with the drawable's id as its path lets Fresco load a bundled drawable.
        img_bg.setImageURI(new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.img_follow_wechat))
                .build());

        //微信二维码保存到本地
        findViewById(R.id.wechat_follow_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assumes the drawable resolves to a BitmapDrawable; any other drawable type makes
                // the cast throw.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.wechat_code)).getBitmap();
                saveBmp2Gallery(FollowWechatActivity.this, bitmap, "wechatCode");
            }
        });

        //复制公众号名称
        findViewById(R.id.wechat_cope_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(getString(R.string.wechat_gzh_name));
                ToastUtil.showLongMessage(FollowWechatActivity.this, R.string.wechat_cope_tip);
            }
        });
    }

    @Override
    public void unSubscribe() {
    }


    /**
     * @param context      上下文
     * @param bmp          需要保存的图片
     * @param picthName    图片名称
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picthName) {
        // Directory path ending in a separator; the file becomes picthName.png inside it, and a
        // file already there with that name is overwritten.
        String fileName = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        String path = null;
        File file = null;
        FileOutputStream out = null;
        try {
            file = new File(fileName, picthName + ".png");
            path = file.toString();
            out = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Adds the bitmap to MediaStore separately from the written file, with the file path
        // passed as the title.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, path, null);

        // 通知相册更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        //并给予提示
        ToastUtil.makeText(context, R.string.save_wechat_code, Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts the text on the clipboard as plain text; it returns true on success and false if any
     * exception is thrown.
     */
    private boolean copy(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clp = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(clp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
