// Stand-in for MobTech's SMSSDK (cn.smssdk): a working replacement backed by the stub server, whose
// base URL is the key "sms" of the app's assets/server.properties (read through the context given
// to MobSDK.init).
//   POST {sms}send   form phone, country       -> {"ok":true}
//   POST {sms}verify form phone, country, code -> {"ok":true|false}
// Requests run off the main thread; every registered EventHandler gets afterEvent on the main
// thread with RESULT_COMPLETE and data (false for a sent code: no smart check; {phone, country}
// for a checked code), or RESULT_ERROR and the Throwable.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final List<EventHandler> HANDLERS = new ArrayList<>();

    public static void setAskPermisionOnReadContact(boolean ask) {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.remove(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (HANDLERS) {
            HANDLERS.clear();
        }
    }

    public static void getVerificationCode(String country, String phone) {
        request(EVENT_GET_VERIFICATION_CODE, "send", new FormBody.Builder().add("phone", phone).add("country", country), false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        request(EVENT_SUBMIT_VERIFICATION_CODE, "verify",
                new FormBody.Builder().add("phone", phone).add("country", country).add("code", code),
                new HashMap<>(Map.of("phone", phone, "country", country)));
    }

    private static void request(int event, String path, FormBody.Builder form, Object done) {
        Context context = MobSDK.getContext();
        new Thread(() -> {
            int result = RESULT_COMPLETE;
            Object data = done;
            try {
                Properties settings = new Properties();
                try (InputStream in = context.getAssets().open("server.properties")) {
                    settings.load(in);
                }
                Request request = new Request.Builder().url(settings.getProperty("sms") + path).post(form.build()).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!new JSONObject(response.body().string()).optBoolean("ok")) {
                        throw new IOException(event == EVENT_SUBMIT_VERIFICATION_CODE ? "verification code mismatch" : "code not sent");
                    }
                }
            } catch (Exception e) {
                result = RESULT_ERROR;
                data = e;
            }
            int outcome = result;
            Object payload = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                List<EventHandler> handlers;
                synchronized (HANDLERS) {
                    handlers = new ArrayList<>(HANDLERS);
                }
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, outcome, payload);
                }
            });
        }).start();
    }
}
