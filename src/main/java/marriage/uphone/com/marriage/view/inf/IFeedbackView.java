/*
 * Extends IBaseView with a String getter and a void setter that takes an int length.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IFeedbackView extends IBaseView {
    String getContent();
    void setContentCount(int length);
}
