/*
 * Shows the signed-in user's successful matches as a paged, pull-to-refresh list and keeps a local
 * LitePal copy of each fetched record. initLogic wires the adapter, a broadcast receiver and
 * load-more, then initData fetches page `page`, caches each record as a StudentInfo row (insert or
 * conditional update) and fills the adapter. Adapter callbacks open other screens, start a chat or
 * friend request, or begin a meeting check. The meeting check runs in order: pengmian stores the
 * clicked record in the onClick fields, meet starts a one-shot location fix, the listener posts
 * the coordinates, and a status of 1 leads to postaddress and then a reload. Both the listener and
 * postaddress read the onClick fields, so they must be set before meet runs.
 */
package marriage.uphone.com.marriage.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.adev.fragment.BaseFragment;
import com.base.adev.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.Date;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.ChatActivity;
import marriage.uphone.com.marriage.activity.PipeijiluActivity;
import marriage.uphone.com.marriage.activity.ShangchuanActivity;
import marriage.uphone.com.marriage.activity.ShengsuActivity;
import marriage.uphone.com.marriage.activity.YuehuitimeActivity;
import marriage.uphone.com.marriage.adapter.PipeisuccseeAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeiJiluBean;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.util.DensityUtil;
import marriage.uphone.com.marriage.util.FriendshipInfo;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.Message;
import marriage.uphone.com.marriage.util.PipeiSuccesItem;
import marriage.uphone.com.marriage.util.TextMessage;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Also acts as the friendship view for FriendshipManagerPresenter, so friend-request results
 * arrive through onAddFriend, onDelFriend and onChangeGroup.
 */
public class PipeiSuccessFragment extends BaseFragment implements FriendshipManageView {
    private RecyclerView rv_list;
    private SwipeRefreshLayout              swipeLayout;
    /**
     * Holds the most recent instance, assigned in initView, so each new view overwrites it.
     */
    public static PipeiSuccessFragment fragment;
    private boolean isLoadData = false;
    /**
     * One-based page number sent with every list request. Load-more increments it, refresh resets
     * it to 1, and loadFailed steps it back after a failed later page.
     */
    public int page = 1;
    /**
     * Read when the fragment is constructed and read again in onResume, so requests carry the
     * current userid and token.
     */
    private Login login= MyApplication.getLogin();
    /**
     * The clicked record's id, sent by the location listener. It stays an empty string until
     * pengmian sets it.
     */
    private String onClickId="";
    /**
     * Set by both liaotian and pengmian; read by onAddFriend, editflag and postaddress as the
     * other user.
     */
    private String onClickUid = "";
    private String onClickGrade = "";

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Fires once per meet() call because the client is set to one-shot mode. It posts the clicked
     * id and the device coordinates. Status 1 continues to postaddress. Status 2, 3 and 4 only
     * toast: timed out, arrive first, and not yet meeting time. Any other status does nothing.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("TAG", "onLocationChanged: ");
            // Anonymous HttpUtils subclasses supply the response callbacks. Nothing is sent until
            // clicent() is called on the built object.
            HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/timeout/meet",getContext(),getActivity()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShortToast(getContext(),"请检查您的网络连接");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d("TAGpipei", "onResponse: "+response);
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        // A missing or non-integer status throws JSONException, which is only
                        // printed, so the user sees no message.
                        int status=jsonObject.getInt("status");
                        if (status==1) {
                            postaddress();
                        } else if (status == 2) {
                            ToastUtils.showShortToast(getContext(), "已超时");
                        } else if (status == 3) {
                            ToastUtils.showShortToast(getContext(), "请到达目的地再确认");
                        } else if (status == 4) {
                            ToastUtils.showShortToast(getContext(), "还未到约会时间");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Coordinates are turned into strings by concatenation, and onClickId is whatever
            // pengmian stored last.
            httpUtils.addParam("userid",login.getUserid()).addParams("token",login.getToken())
                    .addParams("id",onClickId)
                    .addParams("longitude",aMapLocation.getLongitude()+"")
                    .addParams("latitude",aMapLocation.getLatitude()+"");
            httpUtils.clicent();
        }
    };

    private PipeisuccseeAdapter pipeisuccseeAdapter;
    private FriendshipManagerPresenter presenter;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the inherited view field as well as returned.
        view = inflater.inflate(R.layout.pipeisuccess_fragment, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        fragment = this;
        rv_list = (RecyclerView) view.findViewById(R.id.base_rv_list);
        swipeLayout = view.findViewById(R.id.base_swipe_refresh_lay);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The next setRefreshing(false) clears this again at once, so the spinner stays hidden
        // until a user pull starts onRefresh.
        swipeLayout.setRefreshing(true);// 显示刷新进度圈 进入界面自动刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        swipeLayout.setRefreshing(false);
        // Friend requests made from the liaotian dialog go through this presenter, and it reports
        // back to this fragment.
        presenter = new FriendshipManagerPresenter(this);

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initLogic() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建并注册广播接收器
        IntentFilter dynamic_filter = new IntentFilter();
        // Any broadcast with this action reloads the current page through MyBroadcastReceiver. The
        // receiver is registered on the activity and removed in onDestroy.
        dynamic_filter.addAction("panhouye");//添加动作
        dynamicReceiver = new MyBroadcastReceiver();
        getActivity().registerReceiver(dynamicReceiver, dynamic_filter);
        pipeisuccseeAdapter = new PipeisuccseeAdapter(getContext(), new PipeiSuccesItem() {
            @Override
            public void shensu(String uid,String id) {
                Intent intent=new Intent(getActivity(), ShengsuActivity.class);
                intent.putExtra("sig","0");
                intent.putExtra("uid",uid);
                intent.putExtra("id",id);
                startActivity(intent);
            }

            @Override
            public void liaotian(String uid) {
                // Stored so onAddFriend knows whom to greet once the request result arrives.
                onClickUid=uid;
                MyApplication.userhead = "userid" + uid;
                ///是否已经是好友：
                boolean isFriend = FriendshipInfo.getInstance().isFriend("userid" + uid);
                if(isFriend){
                    ChatActivity.navToChat(context, "userid" + uid, TIMConversationType.C2C);
                }else {
                    new CircleDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setTitle("是否添加")
                            .setInputHint("请输入附加消息")
                            .setInputHeight(DensityUtil.dip2px(getContext(),60))
                            .configInput(new ConfigInput() {
                                @Override
                                public void onConfig(InputParams params) {

                                }
                            })
                            .setNegative("否", null)
                            .setPositiveInput("是", new OnInputClickListener() {
                                @Override
                                public void onClick(String text, View v) {
                                    presenter.addFriend("userid"+uid,"","默认分组",text);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void dizhi(final String flag,final String id, String ycity, String meet_time, final String buserid, final String content, final String grade,
                              final String longitude, final String latitude, final String content1,
                              final String meet_time1, final String yprovince, final String ycity1, final String yarea, final String yaddress,
                              final String addtime, final String building) {
                Intent intent=new Intent(getActivity(), YuehuitimeActivity.class);
                intent.putExtra("dizhi",ycity);
                intent.putExtra("shijian",meet_time);
                intent.putExtra("id",id);
                intent.putExtra("uid",buserid); //buserid
                intent.putExtra("content",content);
                intent.putExtra("flag",flag);
                intent.putExtra("grade",grade);
                intent.putExtra("longitude",longitude);
                intent.putExtra("latitude",latitude);
                intent.putExtra("meet_time",meet_time);

                intent.putExtra("yprovince",yprovince);
                intent.putExtra("ycity",ycity);
                intent.putExtra("yarea",yarea);
                intent.putExtra("yaddress",yaddress);
                intent.putExtra("content",content);
                intent.putExtra("addtime",addtime);
                intent.putExtra("building",building);
                startActivity(intent);

            }

            @Override
            public void shangchuan(String id, String buserid) {
                Intent i = new Intent(getContext(), ShangchuanActivity.class);
                i.putExtra("buserid", buserid);
                i.putExtra("id", id);
                startActivity(i);
            }

            @Override
            public void pengmian(String uid, String id, String grade, String addtime) {
                Log.d("TAGdingwei", "pengmian: ");
                onClickId=id;
                onClickUid=uid;
                onClickGrade=grade;
                onClickAddtime=addtime;
                meet();
            }
        });
        pipeisuccseeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; if it fails, loadFailed rolls it back so the same
                // page is asked for again.
                page++;
                initData();
            }
        }, rv_list);
        rv_list.setAdapter(pipeisuccseeAdapter);
        // First load uses page 1, since page starts at 1.
        initData();
    }
    /**
     * Starts one high-accuracy location fix whose result goes to mLocationListener.
     */
    private void meet(){
        // Any client from an earlier click is stopped and destroyed first, so only one client is
        // ever live.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location with once-location-latest makes the client deliver one recent fix and then
        // stop.
        mLocationOption.setOnceLocation(true);//单次定位
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setHttpTimeOut(300*10000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }
    /**
     * Reloads the list whenever the registered broadcast arrives. The context is cast to
     * PipeijiluActivity, so the host activity is expected to be of that type.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null){
                PipeijiluActivity activity=(PipeijiluActivity)context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads the page currently held in page rather than resetting to 1.
                        initData();
                    }
                });
            }
        }
    }
    private MyBroadcastReceiver dynamicReceiver;

    @Override
    public void onResume() {
        super.onResume();
       // Refreshes the cached login so later requests use the current userid and token.
       login = MyApplication.getLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initLogic. The location client is then released and cleared
        // so that no fix arrives after destruction.
        getActivity().unregisterReceiver(dynamicReceiver);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
    /**
     * Requests page `page` of matches. On status 1 it caches every record into StudentInfo and
     * then updates the adapter. Network errors, non-1 statuses and bad JSON all toast and call
     * loadFailed.
     */
    public void initData(){
        HttpUtils httpUtils= new HttpUtils("http://203.0.113.1/index.php/home/index/matchingsuccess",getContext(),getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(getContext(),"请检查您的网络连接");
                loadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("======MATCHINGSUCCESS", "onResponse: "+response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status=jsonObject.getInt("status");
                    if(status==1){
                        PipeiJiluBean bean=new Gson().fromJson(response,PipeiJiluBean.class);
//                        存数据
                        for (int i = 0;bean.getMsg() != null && i<bean.getMsg().size();i++){
                            PipeiJiluBean.MsgBean msgBean=bean.getMsg().get(i);
                            // Flags are compared as numbers: "15" is not cached at all, while "14"
                            // and below are inserted or updated.
                            if ((Integer.parseInt(msgBean.getFlag()) > 14)){
                                //数据库失效
                            }else {
                               // Looks up an existing local row by the server record id; null
                               // means the record has not been stored yet.
                               StudentInfo info= StudentInfo.fandDid(msgBean.getId());
                               if (info==null){
                                   StudentInfo studentInfo=null;
                                   // The flag column keeps "10" as it is and stores every other
                                   // flag as "5", while setFlags below keeps the raw value. For
                                   // example, server flag "12" is stored with flag "5" and flags
                                   // "12".
                                   if(msgBean.getFlag().equals("10")){
                                       studentInfo=new StudentInfo(msgBean.getFlag(),msgBean.getAddtime(),Integer.parseInt(msgBean.getId()),
                                               msgBean.getBuserid(),msgBean.getGrade(),
                                               msgBean.getMeet_time(),msgBean.getLatitude(),msgBean.getLongitude(),login.getUserid()
                                               ,msgBean.getId());
                                   }else{
                                       studentInfo=new StudentInfo("5",msgBean.getAddtime(),Integer.parseInt(msgBean.getId()),
                                               msgBean.getBuserid(),msgBean.getGrade(),
                                               msgBean.getMeet_time(),msgBean.getLatitude(),msgBean.getLongitude(),login.getUserid()
                                               ,msgBean.getId());
                                   }
                                   studentInfo.setYprovince(msgBean.getYprovince());
                                   studentInfo.setYcity(msgBean.getYcity());
                                   studentInfo.setYarea(msgBean.getYarea());
                                   studentInfo.setYaddress(msgBean.getYaddress());
                                   studentInfo.setContent(msgBean.getContent());
                                   studentInfo.setFlags(msgBean.getFlag());
                                   // If the first save reports false, one more save is tried and
                                   // its result is ignored.
                                   boolean isSave = studentInfo.save();
                                   if(isSave){
                                       Log.e("---------info","存储成功");
                                   }else{
                                       boolean save = studentInfo.save();
                                   }

                               }else{
                                   //数据存在就进行更新  不存在就进行入库
                                   Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                   // Seconds since the epoch, to compare with meet_time, which is
                                   // parsed as seconds.
                                   long nowTimestamp = curDate.getTime()/1000;
                                   // 约会结束时间戳 = 开始时间戳 + 3600秒
                                   long endTimestamp = Long.parseLong(msgBean.getMeet_time())+3600;
                                   long startTimestamp = Long.parseLong(msgBean.getMeet_time());
                                   long endTimestamp1 = startTimestamp + 3600;

                                   /**
                                    * 满足以下任一条件且 flag 不大于 11 时更新数据库：
                                    * 1. 约会的时间戳 >= 当前时间戳，即还未到约会时间
                                    * 2. 结束时间戳（约会时间戳 + 3600秒）<= 当前时间戳，即约会已结束
                                    */
                                   if (Long.parseLong(msgBean.getMeet_time()) >= curDate.getTime()/1000 || (endTimestamp1 <= curDate.getTime()/1000) )  {
                                       // Existing rows are updated only before the meeting or once
                                       // its hour is over, and only for flags up to 11. For
                                       // example, with meet_time 1000: at now=500 it updates, at
                                       // now=2000 it skips (1000 < 2000 and 4600 > 2000), and at
                                       // now=5000 it updates because 4600 <= 5000.
                                       if(Integer.parseInt(msgBean.getFlag())>11){

                                       }else{
                                           ContentValues values=new ContentValues();
                                           // Same flag mapping as on insert: "10" stays "10", and
                                           // flags 0–11 other than "10" become "5".
                                           if(msgBean.getFlag().equals("10")){
                                               values.put("flag","10");
                                           }else{
                                               values.put("flag","5");
                                           }
                                           values.put("buserid",msgBean.getBuserid());
                                           values.put("grade",msgBean.getGrade());
                                           values.put("meet_time",msgBean.getMeet_time());
                                           values.put("latitude",msgBean.getLatitude());
                                           values.put("longitude",msgBean.getLongitude());
                                           values.put("yprovince",msgBean.getYprovince());
                                           values.put("ycity",msgBean.getYcity());
                                           values.put("yarea",msgBean.getYarea());
                                           values.put("yaddress",msgBean.getYaddress());
                                           values.put("content",msgBean.getContent());
                                           values.put("addtime",msgBean.getAddtime());
                                           values.put("flags",msgBean.getFlag());
                                           values.put("userid",login.getUserid());
                                           values.put("did",msgBean.getId());

                                           // Updates the row whose LitePal id is info.getId(),
                                           // i.e. the row found by the lookup above.
                                           DataSupport.update(StudentInfo.class,values,info.getId());
                                       }

                                   }
                               }
                            }
                        }
                        // Page 1 replaces the whole list and stops the spinner. Later pages
                        // append, and a page with fewer than 10 items ends load-more. For example,
                        // page 3 with 7 items is appended and then loadMoreEnd; exactly 10 items
                        // calls loadMoreComplete, so another load can trigger.
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                            pipeisuccseeAdapter.setNewData(bean.getMsg());
                        } else {
                            if (bean.getMsg() != null && bean.getMsg().size() > 0) {
                                pipeisuccseeAdapter.addData(bean.getMsg());
                            }
                            if (bean.getMsg() == null || bean.getMsg().size() == 0 ||bean.getMsg().size()<10) {
                                pipeisuccseeAdapter.loadMoreEnd();
                            } else {
                                pipeisuccseeAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Any status other than 1 counts as a failed load, so a later page number
                        // is rolled back.
                        ToastUtils.showShortToast(getContext(),"请求失败");
                        loadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(),"请求失败");
                    loadFailed();
                }
            }
        };
        // userid and token come from the login refreshed in onResume, and page is sent as a
        // decimal string.
        httpUtils.addParam("userid",login.getUserid()).addParams("token",login.getToken())
                .addParams("page",page+"");
        httpUtils.clicent();
    }
    /**
     * Always stops the pull spinner. Only page numbers above 1 are decremented and marked as a
     * failed load-more, so a page 1 failure leaves page at 1.
     */
    private void loadFailed(){
        swipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            pipeisuccseeAdapter.loadMoreFail();
        }
    }

    /**
     * Resets paging so the response replaces the list through setNewData instead of appending.
     */
    private void refresh() {
        page = 1;
        initData();
    }
    /**
     * 添加好友的结果回调，发送打招呼消息
     * @param status
     */
    @Override
    public void onAddFriend(TIMFriendStatus status) {
        // The status argument is not checked: each callback sends the same greeting text to the
        // one-to-one conversation keyed by onClickUid, the last uid chosen in liaotian or
        // pengmian.
        ChatPresenter presenter = new ChatPresenter((ChatView) this, onClickUid, TIMConversationType.C2C);
        Message message = new TextMessage("我们已经是好友了，快来聊天吧！");
        presenter.sendMessage(message.getMessage());
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }
    /**
     * Addtime of the record last chosen through pengmian; editflag and postaddress send it.
     */
    private String onClickAddtime="";
    /**
     * Posts userid, token and the clicked record's buserid, grade and addtime. Status 1 toasts
     * that the user has timed out and reloads the current page. Any other status shows a generic
     * failure, and bad JSON is only printed.
     */
    private void editflag(){
        HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/index/checkflag",getContext(),getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(getContext(),"请检查您的网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAGxiugai", "onResponse: "+response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status=jsonObject.getInt("status");
                    if(status==1){
                        ToastUtils.showShortToast(getContext(),"您已超时");
                        initData();

                    }else{
                        ToastUtils.showShortToast(getContext(),"请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        httpUtils.addParam("userid",login.getUserid()).addParams("token",login.getToken())
                .addParams("buserid",onClickUid)
                .addParams("grade",onClickGrade)
                .addParams("addtime",onClickAddtime);
        httpUtils.clicent();
    }

    /**
     * Runs after the location check returns status 1, using the same clicked-record parameters as
     * editflag.
     */
    private void postaddress(){
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/index/postaddress", getContext(), getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(getContext(),"请检查您的网络连接");
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject =new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 confirms the meeting and reloads the current page. Status 5 asks
                    // the user to confirm the date details. Any other status shows the server's
                    // msg text, and if msg is missing the JSONException is only printed.
                    if(status==1){
                        ToastUtils.showShortToast(getContext(),"碰面成功");
                        initData();
                    } else if (status == 5) {
                        ToastUtils.showShortToast(getContext(),"请确认约会信息");
                    }else {
                        ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid",login.getUserid()).addParams("token",login.getToken())
                .addParams("buserid",onClickUid)
                .addParams("grade",onClickGrade)
                .addParams("addtime",onClickAddtime);
        httpUtils.clicent();
    }
}
