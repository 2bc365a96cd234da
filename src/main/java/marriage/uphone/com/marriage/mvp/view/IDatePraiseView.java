/*
 * Success and failure of the good request, each reported as a plain string.
 */
package marriage.uphone.com.marriage.mvp.view;

public interface IDatePraiseView extends IView {

    void goodCorrect(String str);
    void goodError(String str);
}
