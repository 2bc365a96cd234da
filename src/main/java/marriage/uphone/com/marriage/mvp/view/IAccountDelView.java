/*
 * Callbacks that report whether account deletion succeeded or failed, both as strings.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IAccountDelView extends IView {

    void accountDelCorrect(String str);

    void accountDelError(String str);
}
