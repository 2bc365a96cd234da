/*
 * Success and failure callbacks for the forgetPassword request. The success result is typed as
 * Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IForgetPasswordView extends IView {

    void forgetPasswordCorrect(Object object);
    void forgetPasswordError(String str);
}
