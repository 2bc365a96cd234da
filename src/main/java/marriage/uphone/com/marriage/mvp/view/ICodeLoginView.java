/*
 * Success and error callbacks for code login. The success result is typed as Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface ICodeLoginView extends IView {

    void codeLoginCorrect(Object object);
    void codeLoginError(String str);
}
