/*
 * Reports a checked Burse on success, or an error message string.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.Burse;

public interface ICheckBurseView extends IView {

    void checkBurseCorrect(Burse burse);
    void checkBurseError(String str);
}
