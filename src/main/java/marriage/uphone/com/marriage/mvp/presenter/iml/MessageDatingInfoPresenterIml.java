/*
 * Runs the dating actions tied to a message: loading the dating details and join list, sending a
 * date request, closing or accepting a date, and clocking in. All requests go through one
 * MessageDatingInfoModelIml created from the HttpClient. Each instance is built for one of two
 * views. The IMessageDatingInfoView constructor serves every method except datingHer, and the
 * IDatingHerView constructor serves only datingHer. Every callback outcome is posted to the UI
 * thread with runOnUiThread before the matching view is called.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.JoinList;
import marriage.uphone.com.marriage.entitiy.MessageDatingInfo;
import marriage.uphone.com.marriage.mvp.model.iml.MessageDatingInfoModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IMessageDatingInfoPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IDatingHerView;
import marriage.uphone.com.marriage.mvp.view.IMessageDatingInfoView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class MessageDatingInfoPresenterIml implements IMessageDatingInfoPresenter {

    private Activity activity ;
    private MessageDatingInfoModelIml messageDatingInfoModelIml ;
    private IMessageDatingInfoView iMessageDatingInfoView ;
    /**
     * This field has the same name as its type. In this class the name resolves to the field, so
     * calls such as IDatingHerView.datingHerCorrect are instance calls on the stored view.
     */
    private IDatingHerView IDatingHerView ;

    /**
     * Sets the view used by datingInfo, joinList, datingClose, datingAccept and both punchClock
     * overloads. IDatingHerView stays null.
     */
    public MessageDatingInfoPresenterIml(Activity activity , HttpClient client , IMessageDatingInfoView iMessageDatingInfoView){
        this(activity , client);
        this.iMessageDatingInfoView = iMessageDatingInfoView ;
    }

    /**
     * Sets only the view that datingHer uses, and iMessageDatingInfoView stays null, so the other
     * methods need the first constructor. The parameter hides the type name in the same way the
     * field does.
     */
    public MessageDatingInfoPresenterIml(Activity activity , HttpClient client , IDatingHerView IDatingHerView){
        this(activity, client);
        this.IDatingHerView = IDatingHerView ;
    }

    /**
     * Runs first for both public constructors, so the model exists before either view field is
     * assigned.
     */
    private MessageDatingInfoPresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        messageDatingInfoModelIml = new MessageDatingInfoModelIml(client);
    }

    @Override
    public void datingInfo(String messageId, String userId, String dateId) {
        // Typed callback, so correct receives a MessageDatingInfo for the given messageId, userId
        // and dateId.
        messageDatingInfoModelIml.datingInfo(messageId, userId, dateId, new IPresenter.ICallback<MessageDatingInfo>() {
            @Override
            public void correct(MessageDatingInfo messageDatingInfo) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.datingInfoCorrect(messageDatingInfo));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.datingInfoError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.againError(error));
            }
        });
    }

    @Override
    public void joinList(String messageId, String userId) {
        // Typed with JoinList. It shares the againError handler with every other method that
        // iMessageDatingInfoView serves.
        messageDatingInfoModelIml.joinList(messageId, userId, new IPresenter.ICallback<JoinList>() {
            @Override
            public void correct(JoinList joinList) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.joinListCorrect(joinList));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.joinListError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.againError(error));
            }
        });
    }

    //约会TA
    @Override
    public void datingHer(String messageId, String userId, String bListId, String content) {
        // Raw callback. The untyped result, bListId and content are not inspected here, and all
        // three outcomes reach the view held in the IDatingHerView field.
        messageDatingInfoModelIml.datingHer(messageId, userId, bListId, content, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> IDatingHerView.datingHerCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> IDatingHerView.datingHerError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> IDatingHerView.againError(error));
            }
        });
    }

    @Override
    public void datingClose(String messageId, String userId, String propId) {

        // propId is forwarded unchanged. Success and failure go to the datingClose handlers, and
        // the third outcome goes to the shared againError.
        messageDatingInfoModelIml.datingClose(messageId, userId, propId, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.datingCloseCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.datingCloseError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.againError(error));
            }
        });
    }

    @Override
    public void datingAccept(String messageId, String userId, String propId, String dstatus, String info) {
        // dstatus and info are forwarded as strings. The presenter does not interpret dstatus and
        // leaves its meaning to the model.
        messageDatingInfoModelIml.datingAccept(messageId, userId, propId, dstatus, info, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.datingAcceptCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.datingAcceptError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.againError(error));
            }
        });
    }

    @Override
    public void punchClock(String messageId, String userId, String punchClock) {

        // The three-argument overload passes a single punchClock value. It uses the same view
        // handlers as the four-argument overload, so the view cannot tell which overload produced
        // a result.
        messageDatingInfoModelIml.punchClock(messageId, userId, punchClock, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.punchClockCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.punchClockError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.againError(error));
            }
        });
    }

    @Override
    public void punchClock(String messageId, String userId, String propId, String punchTime) {
        // This overload adds propId and sends the time as punchTime, calling the model's
        // five-argument punchClock.
        messageDatingInfoModelIml.punchClock(messageId, userId, propId, punchTime, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.punchClockCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.punchClockError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageDatingInfoView.againError(error));
            }
        });
    }


}
