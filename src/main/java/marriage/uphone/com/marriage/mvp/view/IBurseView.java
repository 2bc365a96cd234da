/*
 * Receives a Burse on success, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.Burse;

public interface IBurseView extends IView {

    void burseCorrect(Burse burse);
    void burseError(String str);

}
