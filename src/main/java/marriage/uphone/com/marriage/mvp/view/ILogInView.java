/*
 * Success and failure callbacks for logging in. The success result is a plain Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface ILogInView extends IView {

    void logInCorrect(Object object);
    void logInError(String str);
}
