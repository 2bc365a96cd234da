/*
 * Success and failure callbacks for registration. The success result is a plain Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IRegisterView extends IView {
    void registerCorrect(Object object);
    void registerError(String str);

}
