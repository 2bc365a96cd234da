/*
 * Runs a background service that every 30 seconds walks the locally stored StudentInfo rows of the
 * logged-in user and acts on each row's flag and stored timestamps. Depending on the flag, it
 * reports a timeout to the server or sets up a geofence around the meeting place. The Handler loop
 * in onCreate dispatches each row to one request method, and that request's callback deletes or
 * rewrites the local row, so a later pass takes a different branch or skips it. A fence created in
 * dingwei makes geoFenceListener register mGeoFenceReceiver, whose enter events call postAddress,
 * which moves the row to flag 7. onDestroy stops the loop and unregisters the receiver if it was
 * registered.
 */
package marriage.uphone.com.marriage.db;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.base.adev.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class TimeService extends Service {
    /**
     * Polling period in milliseconds: 30000 ms is one pass every 30 s. All record times compared
     * below are Unix seconds, not milliseconds.
     */
    private int TIME = 30000;
    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * service, which for a Service is the main thread; every pass of the loop runs there.
     */
    Handler handler = new Handler();
    /**
     * Last flag-5 record found inside its meeting window, stored just before dingwei is called for
     * it.
     */
    private StudentInfo studentInfo;
    /**
     * 广播Action
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    /**
     * Shared between dingwei, which adds fences, and postAddress, which removes one. It must exist
     * before the first tick, which is why onCreate builds it before posting the loop.
     */
    private GeoFenceClient mGeoFenceClient;

    public TimeService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mGeoFenceClient = new GeoFenceClient(this.getApplicationContext());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                        try {
                            // Rescheduling happens before any work, so an exception caught below
                            // or the early return in the flag-2 branch never stops the 30-second
                            // loop.
                            handler.postDelayed(this, TIME);
                            Login login = MyApplication.getLogin();
                            // Reads every stored row on each pass; rows belonging to other users
                            // are filtered out below rather than in the query.
                            List<StudentInfo> newsList1 = DataSupport.findAll(StudentInfo.class);
                            // Upper bound for meet_time in the flag-5 branch, compared as a
                            // double.
                            String time = "11111111110";
                            // Durations in seconds: 10800 s is 3 h, 28800 s is 8 h, 7200 s is 2 h
                            // and 1800 s is 30 min.
                            String nanTime = "10800";//首超
                            String nvTime = "10800";//首超
                            String pipeichaoshiTime = "28800";//二次匹配
                            String chaoshiquerenyuehui_Time = "7200";//超时确认约会
                            String yuehuishijian_daodayuehuididian = "1800";//约会同意
                            for (int i = 0; i < newsList1.size(); i++) {
                                final StudentInfo info = newsList1.get(i);
                                // The per-record try means a bad number in one row, such as an
                                // unparsable addtime, only skips that row for this pass.
                                try {//一条记录出错时其余记录照常检查
                                // Only rows whose userid matches the current login are processed;
                                // the others are left untouched, not deleted.
                                if (info.getUserid().equals(login.getUserid())) {
                                    Date curDate = new Date(System.currentTimeMillis());
                                    if (info.getFlag().equals("1")) {//首超++
                                        // Fires once both 3-hour windows have passed: with addtime
                                        // 1000 the call happens on the first pass where now
                                        // exceeds 1000 + 10800 + 10800 = 22600.
                                        if (curDate.getTime() / 1000 > Integer.parseInt(info.getAddtime()) + Integer.parseInt(nanTime) + Integer.parseInt(nvTime)) {//男超时未配，先执行一次男超时
                                            // Calling run() directly executes the body on the
                                            // handler's thread before the loop moves to the next
                                            // row.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    nanNvChaoshi(info);
                                                }
                                            }).run();

                                        }
                                    } else if (info.getFlag().equals("2")) {
                                        Log.e("=====nvChaoshi", info.getFlags() + "");
                                        Log.e("=====nvChaoshi", (curDate.getTime() / 1000) + "----" + (Integer.parseInt(info.getAddtime()) + Integer.parseInt(nvTime)) + "");
                                        int x = Integer.parseInt(info.getAddtime());
                                        int y = Integer.parseInt(nvTime);
                                        int z = Integer.parseInt(info.getAddtime()) + Integer.parseInt(nvTime);
                                        // With addtime 1000, the first timeout is 11800. Between
                                        // 11800 and 22600 only nvChaoshi is sent; from 22600 on,
                                        // nanNvChaoshi is sent instead.
                                        if ((curDate.getTime() / 1000 > (Integer.parseInt(info.getAddtime()) + Integer.parseInt(nvTime)))) {//女生超时
                                            if (curDate.getTime() / 1000 > Integer.parseInt(info.getAddtime()) + Integer.parseInt(nanTime) + Integer.parseInt(nvTime)) {//男生也该超时,就不执行女生的了
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        nanNvChaoshi(info);//执行男+女超时
                                                    }
                                                }).run();
                                                // This return leaves the whole pass, not just the
                                                // row, so later rows wait for the next tick, which
                                                // was already scheduled at the top.
                                                return;
                                            }
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    nvChaoshi(info);//女超时
                                                }
                                            }).run();
                                        }
                                    } else if (info.getFlag().equals("3")) {//一次匹配
                                        // With addtime 1000, the second-match request starts once
                                        // now exceeds 1000 + 28800 = 29800 and repeats every pass
                                        // until the server answers status 8.
                                        if (curDate.getTime() / 1000 > Integer.parseInt(info.getAddtime()) + Integer.parseInt(pipeichaoshiTime)) {//男一超时未配
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    erCiPiPei(info);
                                                }
                                            }).run();
                                        }
                                    } else if (info.getFlag().equals("4")) {

                                    } else if (info.getFlag().equals("6")) {//地址超时
                                        // With addtime 1000, the address-timeout request starts
                                        // once now exceeds 8200 and is sent again on each later
                                        // pass while the flag stays 6.
                                        if (curDate.getTime() / 1000 > Integer.parseInt(info.getAddtime()) + Integer.parseInt(chaoshiquerenyuehui_Time)) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    diZhiChaoShi(info);
                                                }
                                            }).run();
                                        }
                                    } else if (info.getFlag().equals("5")) {//确认见面
                                        // Both values are parsed as doubles here, but meet_time is
                                        // parsed with Long.parseLong below, so a fractional
                                        // meet_time throws and skips the row.
                                        if (Double.parseDouble(info.getMeet_time()) < Double.parseDouble(time)) {//确认见面和遵守约会之间的判断
                                            long s = curDate.getTime() / 1000;
                                            long ss = Long.parseLong(info.getMeet_time()) + 30 * 60;
                                            long sss = Long.parseLong(info.getMeet_time());
                                            long s1 = sss + Integer.parseInt(yuehuishijian_daodayuehuididian);

                                            // Window is meet_time < now < meet_time + 1800. With
                                            // meet_time 5000, a fence is set up for now from 5001
                                            // to 6799; from 6800 on, editFlag reports the timeout.
                                            // Before 5001, nothing happens.
                                            if ((Long.parseLong(info.getMeet_time()) < (curDate.getTime() / 1000)) && (s1 > (curDate.getTime() / 1000))) {
                                                num = i;
                                                studentInfo = info;
                                                // Called on every pass inside the window; dingwei
                                                // itself skips adding a fence whose customId already
                                                // matches this record's did.
                                                dingwei(info);
                                            } else if (s1 <= curDate.getTime() / 1000) {
                                                editFlag(info);//约会超时
                                            }
                                        }
                                    } else if (info.getFlag().equals("7")) {//遵守约会
                                        long s = curDate.getTime() / 1000;
                                        long ss = Long.parseLong(info.getMeet_time()) + 30 * 60;
                                        long sss = Long.parseLong(info.getMeet_time());
                                        long s1 = sss + Integer.parseInt(yuehuishijian_daodayuehuididian);
                                        // Same window as flag 5, but inside it nothing is done
                                        // because arrival was already confirmed; only the end of
                                        // the window triggers editFlag.
                                        if ((Long.parseLong(info.getMeet_time()) < (curDate.getTime() / 1000)) && (s1 > (curDate.getTime() / 1000))) {

                                        } else if (s1 <= curDate.getTime() / 1000) {
                                            editFlag(info);//约会超时
                                        }
                                    } else if (info.getFlag().equals("10")) {//匹配结束

                                    } else {
                                        // Any flag not handled above is deleted locally, including
                                        // "100", which nanNvChaoshi writes on status 0, so such a
                                        // row disappears on the next pass.
                                        DataSupport.delete(StudentInfo.class, info.getId());
                                    }
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
        };
        // First run comes 30 s after creation, not immediately.
        handler.postDelayed(runnable, TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, which ends the polling loop.
        handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws for a receiver that was never registered, so the flag set by
        // geoFenceListener guards the call.
        if (receiverRegistered) {
            unregisterReceiver(mGeoFenceReceiver);
        }
    }

    /**
     * Runs on a newly started thread so fence lookup and creation stay off the handler's thread.
     * Duplicate fences are prevented by matching each existing fence's customId against the
     * record's did.
     */
    private void dingwei(final StudentInfo info) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GeoFence> fenceList = mGeoFenceClient.getAllGeoFence();
                for (int i = 0; i < fenceList.size(); i++) {
                    String s = fenceList.get(i).getCustomId();
                    if (s.equals(info.getDid())) {
                        return;//该约会的围栏已添加
                    }
                }
                mGeoFenceClient.setActivateAction(7);//进入、离开、停留
                DPoint centerPoint = new DPoint();
                // Latitude and longitude are stored as strings; a non-numeric value throws here
                // and no fence is added.
                centerPoint.setLatitude(Double.parseDouble(info.getLatitude()));
                centerPoint.setLongitude(Double.parseDouble(info.getLongitude()));
                // Radius is 1000 metres and the customId is the record's did, which the receiver
                // later passes back to postAddress to find the record again.
                mGeoFenceClient.addGeoFence(centerPoint, 1000f, info.getDid());
                // Fence events are delivered as broadcasts with this action, which
                // mGeoFenceReceiver filters on.
                mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
                // The listener registers mGeoFenceReceiver once creation reports success.
                mGeoFenceClient.setGeoFenceListener(geoFenceListener);
            }
        }).start();
    }

    /**
     * Reports an expired meeting window for a flag-5 or flag-7 record. The local row is deleted
     * only when the server answers status 1; otherwise it stays and is sent again on the next
     * pass.
     */
    private void editFlag(final StudentInfo info) {
        Login login = MyApplication.getLogin();
        OkHttpUtils.post().url("http://203.0.113.10/index.php/home/index/checkflag")
                .addParams("grade", info.getGrade())
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addParams("flag", info.getFlags())
                .addParams("buserid", info.getBuserid())
                .addParams("id", info.getId() + "")
                .addParams("longitude", info.getLongitude())
                .addParams("latitude", info.getLatitude())
                .addParams("addtime", info.getAddtime())
                .build()
                .writeTimeOut(60000)
                .readTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(getApplicationContext(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAGeditFlag", "onResponse: " + info.toString());
                        Log.d("TAGeditFlag", "onResponse: " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Any other status, or a reply that is not JSON, leaves the row in
                            // place.
                            if (status == 1) {
                                DataSupport.delete(StudentInfo.class, info.getId());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends the full meeting details (place, time, content) when a flag-6 record passes its 2-hour
     * limit.
     */
    private void diZhiChaoShi(final StudentInfo info) {
        Login login = MyApplication.getLogin();
        OkHttpUtils.post().url("http://203.0.113.10/index.php/home/index/confirms")
                .addParams("id", info.getId() + "")
                .addParams("userid", login.getUserid())
                .addParams("buserid", info.getBuserid())
                .addParams("grade", info.getGrade())
                .addParams("token", login.getToken())
                .addParams("longitude", info.getLongitude())
                .addParams("latitude", info.getLatitude())

                .addParams("meet_time", info.getMeet_time())
                .addParams("yprovince", info.getYprovince())
                .addParams("ycity", info.getYcity())
                .addParams("yarea", info.getYarea())
                .addParams("yaddress", info.getYaddress())
                .addParams("content", info.getContent())

                .addParams("addtime", info.getAddtime())
                .build()
                .writeTimeOut(60000)
                .readTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(getApplicationContext(), "请检查网络连接");
                    }

                    // The reply is not read, so the local row keeps flag 6 and the next pass sends
                    // the same request again.
                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * Requests a second match for a flag-3 record past its 8-hour limit; only the user, token and
     * grade are sent.
     */
    private void erCiPiPei(final StudentInfo info) {
        Log.e("======erci", "erCiPiPei");
        Login login = MyApplication.getLogin();
        OkHttpUtils.post().url("http://203.0.113.10/index.php/home/index/nextmatching")
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addParams("grade", info.getGrade())
                .build()
                .writeTimeOut(60000)
                .readTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("======erci", "Error");
                        ToastUtils.showShortToast(getApplicationContext(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("======erci", response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 8 is the only reply that removes the local row; any other
                            // reply leaves it for a retry in 30 s.
                            if (status == 8) {
                                DataSupport.delete(StudentInfo.class, info.getId());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Reports the first timeout for a flag-2 record.
     */
    private void nvChaoshi(final StudentInfo info) {
        Login login = MyApplication.getLogin();
        OkHttpUtils.post().url("http://203.0.113.10/index.php/home/timeout/turn")
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addParams("buserid", info.getBuserid())
                .addParams("grade", info.getGrade())
                .build()
                .writeTimeOut(60000)
                .readTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(getApplicationContext(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Runs for any reply, whatever its status. Setting flag to "10" makes
                        // later passes take the empty flag-10 branch, so the request is sent only
                        // once.
                        ContentValues values = new ContentValues();
                        values.put("flags", "10");
                        values.put("flag", "10");
                        DataSupport.update(StudentInfo.class, values, info.getId());
                    }
                });
    }

    /**
     * Reports that both timeouts have passed, for flag-1 records and late flag-2 records. The
     * outcome depends on the status in the reply.
     */
    private void nanNvChaoshi(final StudentInfo info) {
        Login login = MyApplication.getLogin();
        Log.e("============manOverTime", "flags" + info.getFlags());
        Log.e("============manOverTime", "flag" + info.getFlag());
        OkHttpUtils.post().url("http://203.0.113.10/index.php/home/index/manovertime")
                .addParams("userid", login.getUserid())
                .addParams("addtime", info.getAddtime())
                .addParams("buserid", info.getBuserid())
                .addParams("grade", info.getGrade())
                .build()
                .writeTimeOut(60000)
                .readTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(getApplicationContext(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("============manOverTime", response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Status 1 and 2 delete the row. Status 0 marks it "100", which the
                            // loop's final else deletes on the next pass. Any other status leaves
                            // the flag unchanged, so the request repeats.
                            int status = jsonObject.getInt("status");
                            //status;0、2、1
                            if (status == 1) {//超时处理后更改返回状态
                                DataSupport.delete(StudentInfo.class, info.getId());
                                ToastUtils.showShortToast(getApplicationContext(), "金额扣除成功，匹配信息状态修改成功");
                            } else if (status == 0) {
                                ContentValues values = new ContentValues();
                                values.put("flag", "100");
                                DataSupport.update(StudentInfo.class, values, info.getId());
                            } else if (status == 2) {//经扣费后该member的匹配信息详情删除
                                DataSupport.delete(StudentInfo.class, info.getId());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Index of the record handed to dingwei; reset to -1 once the server accepts an arrival in
     * postAddress.
     */
    int num = -1;
    /**
     * Set the first time a fence is created successfully, so the receiver is registered at most
     * once however many fences are added.
     */
    private boolean receiverRegistered;
    GeoFenceListener geoFenceListener = new GeoFenceListener() {
        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
            // A code of 0 means creation succeeded; any other code only logs.
            if (i == 0) {
                Log.d("TAG", "onGeoFenceCreateFinished:添加围栏成功!!");
                // The filter also matches connectivity changes, but onReceive ignores every action
                // except GEOFENCE_BROADCAST_ACTION.
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(GEOFENCE_BROADCAST_ACTION);
                if (!receiverRegistered) {
                    registerReceiver(mGeoFenceReceiver, filter);
                    receiverRegistered = true;
                }
            } else {
                Log.d("TAG", "onGeoFenceCreateFinished:添加围栏失败!!");
            }
        }
    };

    /**
     * Turns fence broadcasts into arrival reports. Only the enter event (1) triggers a request;
     * the leave event (2) is logged.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                // 接收广播
                final Bundle bundle = intent.getExtras();
                //status标识的是当前的围栏状态，不是触发行为，
                int status = bundle.getInt("event");
                if (status == 1) {
                    Log.d("TAG", "onReceive:进入地理围栏 ");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // customId is the did passed to addGeoFence in dingwei, which
                            // postAddress uses to find the matching record.
                            String customId = bundle.getString("customId");
                            GeoFence fence = bundle.getParcelable("fence");
                            postAddress(customId, fence);
                        }
                    }).run();
                } else if (status == 2) {
                    Log.d("TAG", "onReceive:离开地理围栏 ");
                }
                String fenceId = bundle.getString("fenceid");
            }
        }
    };

    /**
     * Reports arrival at the meeting place. On success it moves the record from flag 5 to flag 7
     * and drops the fence, so the polling loop stops calling dingwei for it and only watches for
     * the window's end.
     */
    private void postAddress(String customId, final GeoFence fence) {
        Login login = MyApplication.getLogin();
        // Looks the record up again by did instead of using the studentInfo field, so each fence
        // event is tied to its own record.
        StudentInfo studentInfo = StudentInfo.fandDid(customId);
        OkHttpUtils.post()
                .url("http://203.0.113.10/index.php/home/index/postaddress")
                .addParams("userid", login.getUserid())
                .addParams("token", login.getToken())
                .addParams("buserid", studentInfo.getBuserid())
                .addParams("grade", studentInfo.getGrade())
                .addParams("addtime", studentInfo.getAddtime())
                .build()
                .writeTimeOut(60000)
                .readTimeOut(60000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(getApplicationContext(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG", "onReceive: " + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Only status 1 changes anything; any other reply keeps flag 5 and the
                            // fence, so a later enter event can report again.
                            if (status == 1) {
                                ContentValues values = new ContentValues();
                                values.put("flag", "7");
                                DataSupport.update(StudentInfo.class, values, studentInfo.getId());
                                num = -1;
                                // Removing the fence stops further events for this meeting;
                                // dingwei does not add it back because the record is no longer
                                // flag 5.
                                mGeoFenceClient.removeGeoFence(fence);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

        }
    };
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
}
