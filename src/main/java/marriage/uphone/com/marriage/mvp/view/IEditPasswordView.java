/*
 * Exposes only the getMobile request outcome, with success typed as Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IEditPasswordView extends IView {

    void getMobileCorrect(Object object);

    void getMobileError(String str);
}
