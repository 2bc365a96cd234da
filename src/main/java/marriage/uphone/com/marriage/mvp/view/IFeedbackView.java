/*
 * Success and failure callbacks for a feedback submission. The success result is untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IFeedbackView extends IView {
    void feedbackCorrect(Object object);
    void feedbackError(String str);
}
