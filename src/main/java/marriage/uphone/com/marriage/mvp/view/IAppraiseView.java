/*
 * Success and failure callbacks for an appraise request. Success delivers an untyped Object.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IAppraiseView extends IView {

    void appraiseCorrect(Object object);
    void appraiseError(String str);
}
