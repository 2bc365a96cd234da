// Stand-in for ImagePicker (com.linchaolong.android.imagepicker): only the members this app calls.
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery and/or the camera (asking for the camera permission first),
 * then crops it as the callback configures and hands both Uris to the callback.
 */
public class TailoringImagePicker {

    private static final int REQUEST_PICK = 0x3A1;
    private static final int REQUEST_CAMERA_PERMISSION = 0x3A2;

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public abstract void cropConfig(CropImage.ActivityBuilder builder);

        public abstract void onCropImage(Uri imageUri);

        public abstract void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults);
    }

    private Callback mCallback;
    private Intent mWaitingForPermission;

    public void startGallery(Activity activity, Callback callback) {
        mCallback = callback;
        activity.startActivityForResult(gallery(), REQUEST_PICK);
    }

    public void startCamera(Activity activity, Callback callback) {
        withCamera(activity, callback, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public void startChooser(Activity activity, Callback callback) {
        Intent chooser = Intent.createChooser(gallery(), null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        withCamera(activity, callback, chooser);
    }

    private static Intent gallery() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private void withCamera(Activity activity, Callback callback, Intent intent) {
        mCallback = callback;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } else {
            mWaitingForPermission = intent;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION || mWaitingForPermission == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(mWaitingForPermission, REQUEST_PICK);
        } else {
            mCallback.onPermissionDenied(requestCode, permissions, grantResults);
        }
        mWaitingForPermission = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            // The camera intents here set no output file, so a camera photo arrives as Android's
            // small thumbnail and is cropped at that size.
            Uri picked = data.getData();
            Bitmap image;
            if (picked != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(picked)) {
                    image = BitmapFactory.decodeStream(in);
                }
            } else {
                // A camera app without an output file returns the photo itself.
                image = data.getParcelableExtra("data");
                picked = save(activity, image);
            }
            mCallback.onPickImage(picked);
            CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
            mCallback.cropConfig(builder);
            // The library opens a crop screen and reports the crop in a later activity result;
            // here the crop runs with no screen, and both callbacks are called within this call.
            mCallback.onCropImage(save(activity, builder.crop(image)));
        } catch (IOException e) {
            Log.w("TailoringImagePicker", "image not read", e);
        }
    }

    private static Uri save(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
