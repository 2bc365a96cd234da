/*
 * Posts two notification requests with user_id and token: the list, parsed into SystemSetup, and
 * one message by id, parsed into Message. ModelCallback sends status 1 to correct, 9 to againError
 * and any other status to error.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Message;
import marriage.uphone.com.marriage.entitiy.SystemSetup;
import marriage.uphone.com.marriage.mvp.model.IMessageModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * System notifications.
 */
public class MessageModelIml implements IMessageModel {

    private HttpClient httpClient;

    public MessageModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void myMessage(String userId, String token, String isLoca, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // is_loca is forwarded as given, and this class does not interpret it.
            params.put("is_loca", isLoca);
            // The list answer is parsed as SystemSetup rather than Message, so its JSON must
            // follow that class's fields.
            httpClient.post(HttpUrl.getMyMessageUrl(), params, new ModelCallback(callback, SystemSetup.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void messageInfo(String userId, String token, String messageId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("message_id", messageId);
            // message_id picks the notification, and a status 1 answer is parsed whole into
            // Message.
            httpClient.post(HttpUrl.getMessageInfoUrl(), params, new ModelCallback(callback, Message.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
