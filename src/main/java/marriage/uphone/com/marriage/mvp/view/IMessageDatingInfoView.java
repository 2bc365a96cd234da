/*
 * Callbacks for five separate requests: MessageDatingInfo and JoinList loads, then accept, close
 * and punchClock actions that return untyped Object. Each pair reports success or an error string
 * on its own.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.JoinList;
import marriage.uphone.com.marriage.entitiy.MessageDatingInfo;

public interface IMessageDatingInfoView extends IView {

    void datingInfoCorrect(MessageDatingInfo messageDatingInfo);
    void datingInfoError(String str);

    void joinListCorrect(JoinList joinList);
    void joinListError(String str);

    void datingAcceptCorrect(Object object);
    void datingAcceptError(String str);

    void datingCloseCorrect(Object object);
    void datingCloseError(String str);

    void punchClockCorrect(Object object);
    void punchClockError(String str);

}
