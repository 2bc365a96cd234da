/*
 * Success and error callbacks for the datingHer request. The success result is typed as Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IDatingHerView extends IView {

    void datingHerCorrect(Object object);
    void datingHerError(String str);
}
