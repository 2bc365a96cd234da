/*
 * Delivers a DatingOthers result on success, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.DatingOthers;

public interface IDatingOthersView extends IView {

    void datingOthersCorrect(DatingOthers datingOthers);
    void datingOthersError(String str);

}
