/*
 * Handles Mi Push callbacks for the app. Each message callback records the content and the first
 * non-empty value among topic, alias and user account in instance fields. A clicked notification
 * whose JSON type is not "3" opens WelcomeActivity if the app is not running, and an arrived
 * notification makes sure SocketService is started and reports the online status through it. A
 * successful registration stores the registration id under push_token and, when a session exists,
 * uploads it through PushPresenter. The IPushView callbacks for that upload are empty, so its
 * outcome is not acted on.
 */
package marriage.uphone.com.marriage.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.presenter.PushPresenter;
import marriage.uphone.com.marriage.request.PushRequest;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.WelcomeActivity;
import marriage.uphone.com.marriage.view.inf.IPushView;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiMessageReceiver extends PushMessageReceiver implements IPushView {
    private static final String TAG = "****MiReceiver";
    private String mRegId;
    private String mReason;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;
    private String mCommand;
    private String mUserAccount;
    private long mResultCode = -1;
    /**
     * Request code passed to PushPresenter for the account upload; the IPushView callbacks below
     * receive it back.
     */
    private static final int REQUEST_PUSH = 1;// 保存push账号
    private SocketService socketService;
    /**
     * Created with this receiver as its view, so the results of its requests come back to the
     * IPushView methods of this class.
     */
    private PushPresenter pushPresenter = new PushPresenter(this);

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only one of topic, alias or account is recorded, in that order of precedence; the other
        // two keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic()))
            mTopic = message.getTopic();
        else if (!TextUtils.isEmpty(message.getAlias()))
            mAlias = message.getAlias();
        else if (!TextUtils.isEmpty(message.getUserAccount()))
            mUserAccount = message.getUserAccount();
        Log.e(TAG, mMessage);
        if (mMessage != null && !mMessage.isEmpty()) {
            JSONObject json;
            try {
                json = new JSONObject(mMessage);
                // getString also converts a numeric type, so both "3" and 3 skip the launch; a
                // missing type key or content that is not JSON throws JSONException, and then
                // nothing is opened.
                if (!json.getString("type").equals("3")) {
                    // 应用未运行时打开启动页
                    if (!MyApplication.getContext().isAppRunning()) {
                        Intent intent = new Intent(context, WelcomeActivity.class);
                        // NEW_TASK is required to start an activity from a receiver's context;
                        // CLEAR_TOP removes any activities above an existing WelcomeActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        if (socketService == null) {
            socketService = SocketService.getInstance();
        }
        // When no instance exists yet, the service is started, but this call sends no ping because
        // socketService is still null; a later notification picks up the instance once onCreate
        // has set it.
        if (socketService == null) {
            Intent service = new Intent(context, SocketService.class);
            context.startService(service);
        }
        // Reports the user's online status on each arrived notification while the service exists.
        // Exceptions from the ping are swallowed so the callback still returns.
        if (context != null && socketService != null) {
            try {
                socketService.sendPing(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, "---onNotificationMessageArrived xiaomi mMessage:" + mMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A short or absent argument list gives null instead of throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 marks success; when a command fails, the fields are left
            // unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // For accept-time, the first argument is stored as the start time and the second
                // as the end time.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.e(TAG, "---onReceiveRegisterResult xiaomi SUCCESS mRegId:" + mRegId);
                // The token is saved locally before the upload, so it is kept even when no session
                // exists and saveAndroidAccount returns early.
                SharedPreferenceUtil.put(context, "push_token", mRegId);
                saveAndroidAccount(context, mRegId);
            }
        }
    }

    /**
     * 保存push账号
     *
     * @param registrationId
     */
    public void saveAndroidAccount(Context context, String registrationId) {
        // With no stored session nothing is uploaded, and the id remains only under push_token.
        String session = UserDataUtils.getSession(context);
        if (session == null || session.isEmpty())
            return;
        int userId = UserDataUtils.getUserId(context);
        String uId = "" + userId;

        // The user id is sent as a decimal string, together with a fixed "1" and the registration
        // id.
        PushRequest pushRequest = new PushRequest(uId, "1", registrationId);
        pushPresenter.saveAndroidAccount(pushRequest, REQUEST_PUSH);
    }

    /**
     * These four IPushView callbacks are empty, so the upload's progress, result and errors are
     * all ignored.
     */
    @Override
    public void prepareRequest(int requestCode) {
    }

    @Override
    public void loadCompleted(int requestCode) {
    }

    @Override
    public void loadDataSucceed(int requestCode, Object data) {
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
    }
}
