/*
 * Delivers a MaxBeauty result on success, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.MaxBeauty;

public interface IMaxBeautyView extends IView {
    void getMaxBeautyCorrect(MaxBeauty maxBeauty);
    void getMaxBeautyError(String str);
}
