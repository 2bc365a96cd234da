/*
 * Sends two authenticated form posts through the shared HttpClient, one fetching a page of comment
 * replies and one posting a reply. Each turns the JSON answer into one call on the presenter's
 * ICallback. Both map the status field the same way: 1 goes to correct, 9 to againError, and any
 * other value to error with the server's msg. Transport failures and unparsable bodies end in
 * error with a fixed text, so the caller still gets an error when no usable JSON arrives.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.CommentReply;
import marriage.uphone.com.marriage.mvp.model.ICommentListModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class CommentListModelIml implements ICommentListModel{

    /**
     * Set once by the constructor and used for both requests. It must be non-null, or the outer
     * catch swallows the exception and no callback fires.
     */
    HttpClient httpClient;
    public CommentListModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Posts user_id, token and page to the user comment list URL. A status-1 body is parsed whole
     * into CommentReply and handed to correct.
     */
    @Override
    public void commentList(String uid, String token, String page, final IPresenter.ICallback callback) {

        try {
            String url = HttpUrl.getUserCommentListUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            params.put("page",page);
            httpClient.post(url, params,new Callback(){

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("查询失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read into one string because it is both logged and parsed, and
                    // OkHttp lets a response body be read only once.
                    String string = response.body().string();
                    LogUtils.i(string);
                    CommentReply commentReply;
                    try {
                        Gson gson = new Gson();
                        // If Gson returns null, as it does for an empty body, getStatus throws and
                        // the catch below reports the fixed query-failure text.
                        commentReply = gson.fromJson(string, CommentReply.class);
                        int status = commentReply.getStatus();
                        // Example: a body with status 9 skips correct and hands its msg to
                        // againError, while status 3 would go to error with its msg.
                        if(status == 1){
                            callback.correct(commentReply);
                        }else if(status == 9){
                            callback.againError(commentReply.getMsg());
                        }else{
                            callback.error(commentReply.getMsg());
                        }
                    } catch (Exception e) {
                        // Reached on malformed JSON and also on any exception thrown by the
                        // callback itself, which then gets an additional error call.
                        e.printStackTrace();
                        callback.error("查询失败");
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or submitting the request land here. They are
            // printed, and the callback is not told.
            e.printStackTrace();
        }
    }

    /**
     * Posts user_id, token, the reply target under the key dcid, and content. Success yields the
     * server's msg string rather than a parsed entity.
     */
    @Override
    public void reply(String uid, String token, String replyId,String content, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getReplyUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            params.put("dcid",replyId);
            params.put("content", content);
            httpClient.post(url, params,new Callback(){

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        // Parsed with org.json rather than Gson because only status and msg are
                        // read.
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.getInt("status");
                        // msg is read before branching, so a body without msg throws JSONException
                        // and reaches the catch even when status is 1.
                        String msg = jsonObject.getString("msg");
                        if(status == 1){
                            callback.correct(msg);
                        }else if(status == 9){
                            // Reads msg a second time, and gets the same value as the msg variable
                            // above.
                            callback.againError(jsonObject.getString("msg"));
                        }else{
                            callback.error(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.error("失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
