// Stand-in for PhotoPicker (com.awen.photo): only the members this app calls.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * build() opens the app's own image viewer (ImagePreActivity, which pages through "imageList"
 * from "imagePosition") on the big images.
 */
public class PhotoPagerConfig {

    public static class Builder {

        private final Activity mActivity;
        private ArrayList<String> mBigImageUrls;
        private int mPosition;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> bigImageUrls) {
            mBigImageUrls = bigImageUrls;
            return this;
        }

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        /** The viewer has no pull-down-to-close gesture. */
        public Builder setOpenDownAnimate(boolean openDownAnimate) {
            return this;
        }

        public PhotoPagerConfig build() {
            mActivity.startActivity(new Intent()
                    .setClassName(mActivity, "marriage.uphone.com.marriage.ui.activity.ImagePreActivity")
                    .putStringArrayListExtra("imageList", mBigImageUrls)
                    .putExtra("imagePosition", mPosition));
            return new PhotoPagerConfig();
        }
    }
}
