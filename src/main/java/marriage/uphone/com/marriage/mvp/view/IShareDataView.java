/*
 * Delivers ShareData on success, or an error string when loading fails.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.ShareData;

public interface IShareDataView extends IView {

    void shareDataCorrect(ShareData shareData);
    void shareDataError(String str);
}
