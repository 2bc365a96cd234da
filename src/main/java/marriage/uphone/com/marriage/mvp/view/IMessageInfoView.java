/*
 * Success and failure callbacks for messageInfo. The success result is typed as Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IMessageInfoView extends IView {

    void messageInfoCorrect(Object object);
    void messageInfoError(String str);
}
