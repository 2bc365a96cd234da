/*
 * Receives DatingOthers on success, the same type that IDatingOthersView and IDatingMyJoinView
 * use.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.DatingOthers;

public interface IDatingMeView extends IView {

    void datingMeCorrect(DatingOthers datingOthers);
    void datingMeError(String str);

}
