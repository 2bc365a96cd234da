/*
 * Requests two kinds of message data through a MessageModelIml built from the HttpClient. Each of
 * the two public constructors sets one view: IMyMessageView serves myMessage and IMessageInfoView
 * serves messageInfo, and the other field stays null. Each method passes a raw callback to the
 * model. Every outcome is posted to the UI thread with runOnUiThread before reaching the view.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.MessageModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IMessagePresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IMessageInfoView;
import marriage.uphone.com.marriage.mvp.view.IMyMessageView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class MessagePresenterIml implements IMessagePresenter {

    private Activity activity ;
    /**
     * Only one of these two view fields is set per instance, depending on which constructor was
     * used.
     */
    private IMyMessageView iMyMessage ;
    private IMessageInfoView iMessageInfoView ;
    private MessageModelIml messageModelIml ;

    public MessagePresenterIml(Activity activity , HttpClient client , IMyMessageView iMyMessage){
        this(activity , client);
        this.iMyMessage = iMyMessage ;
    }

    public MessagePresenterIml(Activity activity , HttpClient client , IMessageInfoView iMessageInfoView){
        this(activity , client);
        this.iMessageInfoView = iMessageInfoView ;
    }



    private MessagePresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        messageModelIml = new MessageModelIml(client);
    }

    @Override
    public void myMessage(String messageId, String userId, String pointter) {

        // pointter is forwarded unchanged to the model. The result arrives as an untyped Object
        // and reaches myMessageCorrect as it is.
        messageModelIml.myMessage(messageId, userId, pointter, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMyMessage.myMessageCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMyMessage.myMessageError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMyMessage.againError(error));
            }
        });

    }

    @Override
    public void messageInfo(String messageTo, String from, String bList) {
        // The model receives messageTo, from and bList by position, so their order here must match
        // its parameter list.
        messageModelIml.messageInfo(messageTo, from, bList, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMessageInfoView.messageInfoCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMessageInfoView.messageInfoError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMessageInfoView.againError(error));
            }
        });
    }
}
