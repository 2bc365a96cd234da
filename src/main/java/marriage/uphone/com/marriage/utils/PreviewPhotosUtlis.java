/*
 * Lazily created singleton that opens ImagePreActivity to show a list of image strings, starting
 * at a given index, through UiManager.
 */
package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import marriage.uphone.com.marriage.ui.activity.ImagePreActivity;

/**
 * 大图预览
 */

public class PreviewPhotosUtlis {

    private static PreviewPhotosUtlis instance = null;
    private PreviewPhotosUtlis() {
    }

    public static PreviewPhotosUtlis getInstance() {
        if (instance == null) {
            // Locks on a string literal; literals are interned, so the lock is shared with any
            // other code that synchronizes on the same text.
            synchronized ("synchronized"){
                if (instance == null) {
                    instance = new PreviewPhotosUtlis();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for an empty list. A null list, or any failure while starting the activity, is
     * caught and only printed. The position is passed on as given, without a check against the
     * list size.
     */
    public void previewPhotos(Activity activity, ArrayList<String> imgList, int position) {
        try {
            if (imgList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("imagePosition", position);
                bundle.putStringArrayList("imageList", imgList);
                UiManager.startActivity(activity, ImagePreActivity.class,bundle);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
