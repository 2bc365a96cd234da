/*
 * Delivers a DatingOthers result for myJoin, or an error string on failure.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.DatingOthers;

public interface IDatingMyJoinView extends IView {
    void myJoinCorrect(DatingOthers datingOthers);
    void myJoinError(String str);

}
