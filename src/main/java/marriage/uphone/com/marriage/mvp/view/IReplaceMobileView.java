/*
 * Outcome pairs for three requests: getMobile, checkNewMobile and editMobile. Each success result
 * is untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IReplaceMobileView extends IView {

    void getMobileCorrect(Object object);

    void getMobileError(String str);

    void checkNewMobileCorrect(Object object);

    void checkNewMobileError(String str);

    void editMobileCorrect(Object object);

    void editMobileError(String str);

}
