/*
 * Extends IBaseView with showImageLoader, which takes an Activity, a request code, a maximum
 * count, three flags and a crop width.
 */
package marriage.uphone.com.marriage.view.inf;

import android.app.Activity;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IHeadPortraitView extends IBaseView {
    void showImageLoader(Activity activity, int requestCode, int maxNum, boolean showCamera, boolean isImageCrop, boolean isCircleCrop, int cropImageWidth);
    void setHeadPortrait(String HeadPortraitUrl,int i);
}
