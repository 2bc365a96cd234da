// Stand-in for ImageSelector (com.yongchun.library): only the members this app calls.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yongchun.library.utils.CropUtil;
import com.yongchun.library.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system image picker (with the camera offered when "ShowCamera"), copies the picked
 * images (at most "MaxSelectNum") into files and returns their paths as "outputList". No preview
 * or crop step.
 */
public class ImageSelectorActivity extends Activity {

    /**
     * Unlike the library's own gallery grid, the system picker is shown here. The returned paths
     * name copies made in the app's cache rather than the picked images, so each pick leaves a new
     * file there.
     */
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("MaxSelectNum", 9) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra("ShowCamera", true)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                ClipData clip = data.getClipData();
                int max = getIntent().getIntExtra("MaxSelectNum", 9);
                if (clip != null) {
                    // The system picker takes no count, so picks past MaxSelectNum are dropped
                    // here without notice.
                    for (int i = 0; i < clip.getItemCount() && i < max; i++) {
                        paths.add(copy(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData()));
                } else {
                    // A camera app without an output file returns the photo itself.
                    File file = FileUtils.createCropFile(this);
                    OutputStream out = new FileOutputStream(file);
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    CropUtil.closeSilently(out);
                    paths.add(file.getPath());
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("outputList", paths));
        }
        finish();
    }

    private String copy(Uri uri) throws IOException {
        File file = FileUtils.createCropFile(this);
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            CropUtil.closeSilently(in);
            CropUtil.closeSilently(out);
        }
        return file.getPath();
    }
}
