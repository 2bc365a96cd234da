// Not a vendor class: the client of the stub server's IM API, shared by the stand-ins for NetEase NIM
// (com.netease.nimlib.sdk) and Tencent IM (com.tencent.imsdk). Base URL = key "im" of assets/server.properties.
//   POST {im}send  form from, to, type (text|image|audio|video|custom|tip|notification), content[, ext]
//                  -> {"id":"<msg id>","time":<ms>}
//   GET  {im}poll?account=<me>&after=<ms>  -> [{"id","from","to","type","content","time"[,"ext"]}, ...]
//   GET  {im}friends?account=<me>  -> [{"identifier","nick","face"}, ...] (Tencent IM friends)
// Requests run on OkHttp's threads; results are handed over on the main looper.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImServer {

    public interface Listener {
        void onMessages(List<JSONObject> messages);
    }

    public interface SendCallback {
        /** answer is null when error is set. */
        void onResult(JSONObject answer, Exception error);
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long POLL_MS = 3000;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String base;
    private String account;
    private long after;
    private Listener listener;
    private Runnable poller;

    public ImServer(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("server.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        base = properties.getProperty("im");
    }

    public void send(String from, String to, String type, String content, Map<String, Object> ext,
                     final SendCallback callback) {
        if (from == null) {
            MAIN.post(() -> callback.onResult(null, new IOException("not logged in")));
            return;
        }
        FormBody.Builder form = new FormBody.Builder()
                .add("from", from).add("to", to).add("type", type).add("content", content == null ? "" : content);
        if (ext != null && !ext.isEmpty()) {
            form.add("ext", new JSONObject(ext).toString());
        }
        call(new Request.Builder().url(base + "send").post(form.build()).build(),
                (answer, error) -> MAIN.post(() -> callback.onResult(answer, error)), false);
    }

    /** Polls now and then every few seconds for messages sent to account, until stopPolling or another account. */
    public void startPolling(String account, Listener listener) {
        if (!account.equals(this.account)) {
            after = 0;
        }
        this.account = account;
        this.listener = listener;
        if (poller != null) {
            MAIN.removeCallbacks(poller);
        }
        poller = new Runnable() {
            @Override
            public void run() {
                poll(this);
            }
        };
        MAIN.post(poller);
    }

    public void stopPolling() {
        if (poller != null) {
            MAIN.removeCallbacks(poller);
        }
        poller = null;
        account = null;
    }

    public void friends(String account, final SendCallback callback) {
        HttpUrl url = HttpUrl.get(base + "friends").newBuilder().addQueryParameter("account", account).build();
        call(new Request.Builder().url(url).build(), (answer, error) -> MAIN.post(() -> callback.onResult(answer, error)), true);
    }

    private void poll(final Runnable loop) {
        HttpUrl url = HttpUrl.get(base + "poll").newBuilder()
                .addQueryParameter("account", account).addQueryParameter("after", String.valueOf(after)).build();
        call(new Request.Builder().url(url).build(), (answer, error) -> MAIN.post(() -> {
            if (loop != poller) {
                return;
            }
            if (answer != null) {
                JSONArray array = answer.optJSONArray("list");
                List<JSONObject> messages = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject message = array.optJSONObject(i);
                    after = Math.max(after, message.optLong("time"));
                    messages.add(message);
                }
                if (!messages.isEmpty()) {
                    listener.onMessages(messages);
                }
            }
            MAIN.postDelayed(loop, POLL_MS);
        }), true);
    }

    /** Runs the request; the answer (an array is wrapped as {"list":[...]}) reaches callback on an OkHttp thread. */
    private static void call(Request request, final SendCallback callback, final boolean array) {
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String text = body.string();
                    callback.onResult(array ? new JSONObject().put("list", new JSONArray(text)) : new JSONObject(text), null);
                } catch (IOException | JSONException e) {
                    callback.onResult(null, e);
                }
            }
        });
    }
}
