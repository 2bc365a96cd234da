// Stand-in for the video recorder (com.lmy.videorecord): only the members this app calls.
package com.lmy.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video with the system camera app and returns it as a file ("path") with a cover
 * image of one of its frames ("coverpath").
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            long stamp = System.currentTimeMillis();
            File video = new File(getCacheDir(), "video_" + stamp + ".mp4");
            File cover = new File(getCacheDir(), "cover_" + stamp + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(video.getPath());
                Bitmap frame = retriever.getFrameAtTime();
                retriever.release();
                try (OutputStream coverOut = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, coverOut);
                }
                setResult(RESULT_OK, new Intent().putExtra("path", video.getPath()).putExtra("coverpath", cover.getPath()));
            } catch (IOException e) {
                video.delete();
            }
        }
        finish();
    }
}
