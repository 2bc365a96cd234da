/*
 * Extends IBaseView with showImageLoader, which takes an Activity, a request code, a count, three
 * flags and a width, plus three other-reason methods.
 */
package marriage.uphone.com.marriage.view.inf;

import android.app.Activity;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IReportView extends IBaseView {
    void showImageLoader(Activity activity, int requestCode, int maxNum, boolean showCamera, boolean isCrop, boolean enableCompress, int cropImageWidth);

    void onOtherReasonSelect();
    void onOtherReasonUnSelect();
    String getOtherReason();
}
