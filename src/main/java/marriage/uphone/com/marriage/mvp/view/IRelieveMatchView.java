/*
 * Success and failure callbacks for relieveMatch. The success result is typed as Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IRelieveMatchView extends IView {

    void relieveMatchCorrect(Object object);
    void relieveMatchError(String str);
}
