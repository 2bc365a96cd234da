/*
 * Unlike the other views, success here carries an int code rather than an object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface ICheckMobileView extends IView {

    void checkMobileCorrect(int code);

    void checkMobileError(String str);

}
