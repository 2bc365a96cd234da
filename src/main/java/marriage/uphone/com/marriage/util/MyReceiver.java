/*
 * Handles push broadcasts and keeps local StudentInfo match records in step with the server.
 * onReceive dispatches on the intent action. Custom messages are relayed to the UI by local
 * broadcast. Received notifications carry a JSON "flags" code that either edits or deletes a local
 * record directly or triggers one of three form POSTs. Opened notifications start an activity
 * chosen by the same code. The POST helpers all use the postFormBuilder field that onReceive sets
 * first, and their callbacks write to the LitePal database later, when the requests complete.
 */
package marriage.uphone.com.marriage.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import marriage.uphone.com.marriage.activity.PipeiSuccessActivity;
import marriage.uphone.com.marriage.activity.PipeijiluActivity;
import marriage.uphone.com.marriage.activity.XiaoxiActivity;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeiJiluBean;
import marriage.uphone.com.marriage.bean.PipeizhongBean;
import marriage.uphone.com.marriage.db.StudentInfo;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 自定义 JPush 接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Set to a new POST builder at the start of every onReceive; editFlag, pipeichenggong and
     * zhengzaipipei configure and send it, so they must only run after that assignment.
     */
    private PostFormBuilder postFormBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle;
        postFormBuilder = OkHttpUtils.post();
        try {
            //消息返回的Bundle对象，保存了开发人员在服务器端定义的消息内容和类型
            bundle = intent.getExtras();
            // The bundle is dumped before the action is checked, so a broadcast without extras
            // throws here and is handled by the outer catch.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // The registration id is only logged; nothing stores it.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                //把自定义消息转发给界面
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // Every received notification first marks the saved login as having a new message,
                // persists it and posts it on the EventBus; with no login this step is skipped but
                // the payload is still processed.
                Login login1 = MyApplication.getLogin();
                if (login1 != null) {
                    login1.setHaveNewMsg(true);
                    MyApplication.saveLogin(login1);
                    EventBus.getDefault().post(login1);
                }
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.d("TAG", "onReceive: " + extra);
                // The extra must be a JSON object holding "flags"; otherwise an exception jumps to
                // the outer catch and no flag branch runs, though the login update above has
                // already happened.
                JSONObject jsonObject = new JSONObject(extra);
                //得到的是其中的一个数值
                String flag = jsonObject.getString("flags");
                //判断flag的数值
                if (flag.equals("1")) {
                    String buserid = jsonObject.getString("infoid");
                    StudentInfo info = StudentInfo.fandDid(buserid);
                    if (info == null) {
                        zhengzaipipei();
                    } else {
                        //修改info
                        ContentValues values = new ContentValues();
                        values.put("flag", "2");
                        DataSupport.update(StudentInfo.class, values, info.getId());
                    }
                } else if (flag.equals("2")) {
                    // Flags 2 and 4 do no local lookup and always refresh the success list.
                    pipeichenggong();
                } else if (flag.equals("3")) {
                    String infoid = jsonObject.getString("infoid");
                    StudentInfo info = StudentInfo.fandDid(infoid);
                    if (info == null) {
                        zhengzaipipei();
                    } else {
                        //修改info
                        ContentValues values = new ContentValues();
                        values.put("flag", "1");
                        DataSupport.update(StudentInfo.class, values, info.getId());
                    }
                } else if (flag.equals("4")) {
                    pipeichenggong();
                } else if (flag.equals("5")) {
                    String infoid = jsonObject.getString("infoid");
                    StudentInfo info = StudentInfo.fandDid(infoid);
                    if (info == null) {
                        pipeichenggong();
                    } else {
                        //修改info
                        ContentValues values = new ContentValues();
                        values.put("flag", "5");
                        DataSupport.update(StudentInfo.class, values, info.getId());
                    }
                } else if (flag.equals("6")) {
                } else if (flag.equals("7")) {
                    String infoid = jsonObject.getString("infoid");
                    StudentInfo info = StudentInfo.fandDid(infoid);
                    if (info != null) {
                        editFlag(info);
                    }
                } else if (flag.equals("8")) {
                    String infoid = jsonObject.getString("infoid");
                    String notherinfoid = jsonObject.getString("notherinfoid");
                    if (PipeiSuccessActivity.activity != null) {
                        for (int i = 0; i < PipeiSuccessActivity.activity.successBeens.size(); i++) {
                            if (PipeiSuccessActivity.activity.successBeens.get(i).getBuserid().equals(infoid)) {
                                PipeiSuccessActivity.activity.successBeens.remove(i);
                                // Stepping i back after a removal makes the loop re-check the
                                // element that slid into slot i. For example, with [A, B] and A
                                // removed at i = 0, i goes to -1 and then to 0, so B is still
                                // checked.
                                i--;
                                PipeiSuccessActivity.activity.right(infoid);
                            } else if (PipeiSuccessActivity.activity.successBeens.get(i).getBuserid().equals(notherinfoid)) {
                                PipeiSuccessActivity.activity.successBeens.remove(i);
                                i--;
                                PipeiSuccessActivity.activity.right(notherinfoid);
                            }
                        }
                    }
                } else if (flag.equals("9")) {
                    StudentInfo info;
                    Intent intent2 = new Intent();
                    intent2.setAction("panhouye");
                    context.sendBroadcast(intent2);
                    String infoid = jsonObject.getString("infoid");
                    String notherinfoid = jsonObject.getString("notherinfoid");
                    info = StudentInfo.fandDid(infoid);
                    StudentInfo info1 = StudentInfo.fandDid(notherinfoid);
                    // The infoid record takes precedence: notherinfoid's record is deleted only
                    // when infoid has none locally, and if both are absent nothing is deleted.
                    if (info == null) {
                        if (info1 != null) {
                            DataSupport.delete(StudentInfo.class, info1.getId());
                        }
                    } else {
                        DataSupport.delete(StudentInfo.class, info.getId());
                    }
                } else if (flag.equals("10")) {

                } else if (flag.equals("11")) {

                } else if (flag.equals("12")) {
                    StudentInfo info;
                    Intent intent2 = new Intent();
                    intent2.setAction("panhouye");
                    context.sendBroadcast(intent2);
                    String infoid = jsonObject.getString("infoid");
                    String notherinfoid = jsonObject.getString("notherinfoid");
                    info = StudentInfo.fandDid(infoid);
                    StudentInfo info1 = StudentInfo.fandDid(notherinfoid);
                    if (info == null) {
                        if (info1 != null) {
                            DataSupport.delete(StudentInfo.class, info1.getId());
                        }
                    } else {
                        DataSupport.delete(StudentInfo.class, info.getId());
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.d("TAG", "onReceive: " + extra);
                // The payload format is the same as for received notifications; a missing "flags"
                // ends handling in the outer catch without opening anything.
                JSONObject jsonObject = new JSONObject(extra);
                //得到的是其中的一个数值
                String flag = jsonObject.getString("flags");
                String infoid = "";
                // infoid is optional here: without it the inner catch logs the error and infoid
                // stays empty, which is what flag 1 then passes as "id".
                try {
                    infoid = jsonObject.getString("infoid");
                } catch (JSONException e) {
                    Log.e("======", "infoid:" + e.getMessage().toString());
                }
                ActivityManager mManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Only the top task is requested. When the list or its top activity is
                // unavailable, topClassName is empty, matches no class below, and the activity is
                // started.
                List<ActivityManager.RunningTaskInfo> forGroundActivity = mManager.getRunningTasks(1);
                ActivityManager.RunningTaskInfo currentActivity;
                currentActivity = forGroundActivity == null || forGroundActivity.isEmpty() ? null : forGroundActivity.get(0);
                String topClassName = currentActivity == null || currentActivity.topActivity == null ? "" : currentActivity.topActivity.getClassName();
                if (flag.equals("1")) {
                    // Each target starts only when it is not already the top activity, and the
                    // original push bundle is forwarded as its extras.
                    if (!topClassName.equals(PipeiSuccessActivity.class.getName())) {
                        Intent i = new Intent(context, PipeiSuccessActivity.class);
                        i.putExtras(bundle);
                        i.putExtra("id", infoid);
                        // NEW_TASK is required to start an activity from a receiver context;
                        // CLEAR_TOP brings an existing instance forward by finishing the
                        // activities above it in that task.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                } else if (flag.equals("6") || flag.equals("7") || flag.equals("8")) {
                    if (!topClassName.equals(XiaoxiActivity.class.getName())) {
                        Intent i = new Intent(context, XiaoxiActivity.class);
                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                } else {
                    // Every other flag opens PipeijiluActivity, except flag 3, which opens
                    // nothing.
                    if (!flag.equals("3") && !topClassName.equals(PipeijiluActivity.class.getName())) {
                        Intent i = new Intent(context, PipeijiluActivity.class);
                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra reads as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive error", e);
        }

    }

    /**
     * Posts the record's fields, with the login's userid and token, to the checkflag endpoint and
     * deletes the record locally when any response arrives, whatever its content; on error the
     * record is kept. Expects a saved login, because getLogin's result is used without a null
     * check.
     */
    private void editFlag(final StudentInfo info) {
        Login login = MyApplication.getLogin();
        // The write and read timeouts of 60 * 1000 ms come to 60 seconds; the other two requests
        // use the same values.
        postFormBuilder
                .url("http://203.0.113.1/index.php/home/index/checkflag")
                .addParams("userid", login.getUserid())
                .addParams("grade", info.getGrade())
                .addParams("token", login.getToken())
                .addParams("flag", info.getFlags())
                .addParams("buserid", info.getBuserid())
                .addParams("id", info.getId() + "")
                .addParams("longitude", info.getLongitude())
                .addParams("latitude", info.getLatitude())
                .addParams("addtime", info.getAddtime())
                .build()
                .writeTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAGeditFlag", "onResponse: ");
                        //在数据库中删除
                        DataSupport.delete(StudentInfo.class, info.getId());
                    }
                });
    }

    /**
     * 请求匹配成功的记录并同步到本地数据库
     */
    private void pipeichenggong() {
        // Fetches only page 1 of the success list. With status 1, each entry is inserted if its id
        // is unknown locally, or, when its flag is at most 11, copied over the local record with
        // "flag" set to "5". Errors and other statuses change nothing.
        Login login = MyApplication.getLogin();
        postFormBuilder.url("http://203.0.113.1/index.php/home/index/matchingsuccess")
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addParams("page", "1")
                .build()
                .writeTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                Gson gson = new Gson();
                                PipeiJiluBean bean = gson.fromJson(response, PipeiJiluBean.class);

                                // Entries are matched to local rows with fandDid on the entry id;
                                // the same id is written to "did" on update and passed twice to
                                // the constructor on insert, once parsed as an int.
                                for (int i = 0; i < bean.getMsg().size(); i++) {
                                    DataSupport.findAll(StudentInfo.class);
                                    PipeiJiluBean.MsgBean msgBean = bean.getMsg().get(i);
                                    StudentInfo info = StudentInfo.fandDid(msgBean.getId());
                                    if (info == null) {
                                        //本地没有该记录，保存
                                        StudentInfo info1 = new StudentInfo("5", msgBean.getAddtime(), Integer.parseInt(msgBean.getId()), msgBean.getBuserid(),
                                                msgBean.getGrade(), msgBean.getMeet_time(), msgBean.getLatitude(), msgBean.getLongitude(), login.getUserid(), msgBean.getId());
                                        info1.setYprovince(msgBean.getYprovince());
                                        info1.setYcity(msgBean.getYcity());
                                        info1.setYarea(msgBean.getYarea());
                                        info1.setYaddress(msgBean.getYaddress());
                                        info1.setContent(msgBean.getContent());
                                        info1.setFlags(msgBean.getFlag());
                                        // If the first save returns false, save is tried once more
                                        // and that result is not checked; the two inserts in
                                        // zhengzaipipei do the same.
                                        if (info1.save()) {
                                            Log.e("---------info", "存储成功");
                                        } else {
                                            info1.save();
                                        }
                                    } else {
                                        // Server flags above 11 leave the local record untouched;
                                        // for example "11" updates it and "12" does not. The flag
                                        // is parsed as an int for this comparison.
                                        if (Integer.parseInt(msgBean.getFlag()) <= 11) {
                                            //更新本地记录
                                            ContentValues values = new ContentValues();
                                            // The local "flag" column is forced to "5", while the
                                            // server's own value goes into "flags".
                                            values.put("flag", "5");
                                            values.put("buserid", msgBean.getBuserid());
                                            values.put("grade", msgBean.getGrade());
                                            values.put("meet_time", msgBean.getMeet_time());
                                            values.put("latitude", msgBean.getLatitude());
                                            values.put("longitude", msgBean.getLongitude());
                                            values.put("yprovince", msgBean.getYprovince());
                                            values.put("ycity", msgBean.getYcity());
                                            values.put("yarea", msgBean.getYarea());
                                            values.put("yaddress", msgBean.getYaddress());
                                            values.put("content", msgBean.getContent());
                                            values.put("addtime", msgBean.getAddtime());
                                            values.put("flags", msgBean.getFlag());
                                            values.put("userid", login.getUserid());
                                            values.put("did", msgBean.getId());
                                            DataSupport.update(StudentInfo.class, values, info.getId());
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求正在匹配中的数据并同步到本地数据库
     */
    private void zhengzaipipei() {
        // Fetches the msg and success lists. With status 1, each list that is present replaces the
        // local rows of one flag value: "3" for msg and "2" for success. Errors and other statuses
        // change nothing.
        final Login login = MyApplication.getLogin();
        postFormBuilder.url("http://203.0.113.1/index.php/home/index/matchingnow")
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken())
                .build()
                .writeTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statue = jsonObject.getInt("status");
                            Log.i("===3===", response);
                            if (statue == 1) {
                                Gson gson = new Gson();
                                PipeizhongBean pipeizhongBean = gson.fromJson(response, PipeizhongBean.class);
                                // A null bean or a null list skips only that list's sync; the two
                                // lists are handled independently.
                                if (pipeizhongBean == null || pipeizhongBean.getMsg() == null) {
                                } else {
                                    //删除flag为3的元素
                                    int info = DataSupport.deleteAll(StudentInfo.class, "flag = ?", "3");
                                    Log.e("=======info3", "" + info);
                                    // All flag "3" rows were deleted just before this loop, so
                                    // every msg entry without a row of another flag is re-created
                                    // with "3" passed to the constructor, and ids no longer
                                    // returned drop out.
                                    for (int i = 0; i < pipeizhongBean.getMsg().size(); i++) {
                                        StudentInfo info1 = StudentInfo.fandDid(pipeizhongBean.getMsg().get(i).getId());
                                        if (info1 == null) {
                                            //保存
                                            PipeizhongBean.MsgBean msgBean = pipeizhongBean.getMsg().get(i);
                                            StudentInfo info2 = new StudentInfo("3", msgBean.getAddtime(), Integer.parseInt(msgBean.getId()), "",
                                                    msgBean.getGrade(), "", "", "", login.getUserid(), msgBean.getId());
                                            if (info2.save()) {
                                                Log.e("---------info", "存储成功");
                                            } else {
                                                info2.save();
                                            }
                                        }
                                    }
                                }
                                if (pipeizhongBean == null || pipeizhongBean.getSuccess() == null) {
                                } else {
                                    //删除flag为2的元素
                                    int info = DataSupport.deleteAll(StudentInfo.class, "flag = ?", "2");
                                    Log.e("=======info2", "" + info);
                                    for (int i = 0; i < pipeizhongBean.getSuccess().size(); i++) {
                                        StudentInfo info1 = StudentInfo.fandDid(pipeizhongBean.getSuccess().get(i).getId());
                                        PipeizhongBean.SuccessBean successBean = pipeizhongBean.getSuccess().get(i);
                                        // As with msg, flag "2" rows were deleted first, so new
                                        // entries and previously "2" entries are re-created with
                                        // "2"; only rows holding some other flag reach the else
                                        // branch.
                                        if (info1 == null) {
                                            //添加对象
                                            info1 = new StudentInfo("2", successBean.getAddtime(), Integer.parseInt(successBean.getId()), successBean.getBuserid(),
                                                    successBean.getGrade(), "", "", "", login.getUserid(), successBean.getId());
                                            if (info1.save()) {
                                                Log.e("---------info", "存储成功");
                                            } else {
                                                info1.save();
                                            }
                                        } else {
                                            //更改数据：三小时内为2，超时为1
                                            if (successBean.getYprovince().equals("")) {
                                                // An existing row is re-flagged only when the
                                                // entry's yprovince is empty: it becomes "2" if
                                                // addtime plus 10800 seconds is still after now, and
                                                // "1" otherwise.
                                                Date curDate = new Date(System.currentTimeMillis());
                                                // addtime is in seconds and is compared with the
                                                // current milliseconds divided by 1000. For example,
                                                // addtime 1000 with now at 11000 s gives 11800 >
                                                // 11000, so the flag is "2"; with now at 12000 s it
                                                // becomes "1".
                                                if (Double.parseDouble(successBean.getAddtime()) + Double.parseDouble("10800") > curDate.getTime() / 1000) {
                                                    ContentValues values = new ContentValues();
                                                    values.put("flag", "2");
                                                    DataSupport.update(StudentInfo.class, values, info1.getId());
                                                } else {
                                                    ContentValues values = new ContentValues();
                                                    values.put("flag", "1");
                                                    DataSupport.update(StudentInfo.class, values, info1.getId());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a log string with one line per extra, reading the notification id as an int and
        // the connection change as a boolean; all other keys are read as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and left out of the dump entirely.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each JSON field becomes its own line under the EXTRA key; if parsing fails,
                    // the error is logged and EXTRA contributes nothing.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    //应用在前台时，把自定义消息以本地广播发送给界面
    private void processCustomMessage(Context context, Bundle bundle) {
        // The message is relayed only while the app is flagged as foreground; otherwise the custom
        // message is dropped.
        if (MyApplication.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only when it is non-empty and parses to a JSON object with at
            // least one field; unparsable extras are silently left out, and the message is still
            // sent.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // A local broadcast reaches only receivers registered in this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
