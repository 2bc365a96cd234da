/*
 * Success and failure callbacks for myMessage. The success result arrives as an untyped Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IMyMessageView extends IView {

    void myMessageCorrect(Object object);
    void myMessageError(String str);
}
