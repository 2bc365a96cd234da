/*
 * Outcome callbacks for loading CreateDatingView data and for the creation request itself, whose
 * success result is untyped.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.CreateDatingView;

public interface ICreateDatingView extends IView {

    void createDatingViewCorrect(CreateDatingView createDatingView);
    void createDatingViewError(String str);

    void createDatingCorrect(Object object);
    void createDatingError(String str);
}
