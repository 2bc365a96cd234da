/*
 * Extends IBaseView with three void methods, and showImageLoader takes an Activity, a request
 * code, a count limit, three flags and a crop width.
 */
package marriage.uphone.com.marriage.view.inf;

import android.app.Activity;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IVideoAuthView extends IBaseView {
    //显示获取图片
    void showImageLoader(Activity activity, int requestCode, int maxNum, boolean showCamera, boolean isImageCrop, boolean isCircleCrop, int cropImageWidth);

    //设置上传视频
    void setVideoCover(String url,String coverUrl);

    //上传图片
    void setPortrait(String url);
}
