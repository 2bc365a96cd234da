// Stand-in for ImagePicker (com.linchaolong.android.imagepicker): only the members this app calls.
package com.linchaolong.android.imagepicker.cropper;

import android.graphics.Bitmap;

public class CropImage {

    /**
     * The crop settings. The crop is done without an interactive screen: the largest centred
     * rectangle of the aspect ratio, scaled to the requested size.
     */
    public static class ActivityBuilder {

        private int mAspectX;
        private int mAspectY;
        private int mRequestedWidth;
        private int mRequestedHeight;

        /** Only matters for an interactive crop window. */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        /** Only matters for an interactive crop window. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            mRequestedWidth = reqWidth;
            mRequestedHeight = reqHeight;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            mAspectX = aspectRatioX;
            mAspectY = aspectRatioY;
            return this;
        }

        public Bitmap crop(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            if (mAspectX > 0 && mAspectY > 0) {
                if (width * mAspectY > height * mAspectX) {
                    width = height * mAspectX / mAspectY;
                } else {
                    height = width * mAspectY / mAspectX;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            return mRequestedWidth > 0 && mRequestedHeight > 0
                    ? Bitmap.createScaledBitmap(cropped, mRequestedWidth, mRequestedHeight, true) : cropped;
        }
    }
}
