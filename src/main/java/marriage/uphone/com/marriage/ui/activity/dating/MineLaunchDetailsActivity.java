/*
 * Shows the details of a dating appointment the current user started, identified by the
 * "dating_id" intent extra. Each onResume asks the info presenter for the date, and
 * datingInfoCorrect fills the views and hands off to one layout method per status value. For a
 * pending date it either loads a paged join list or starts a background poller, which becomes a UI
 * countdown once the check-in window opens. Fields such as info, user1 and user2 are set by that
 * callback and read later by click handlers, while the refresh, loadMore and page fields and the
 * notice and show fields pair requests with their asynchronous replies.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.JoinListRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.entitiy.JoinList;
import marriage.uphone.com.marriage.entitiy.MessageDatingInfo;
import marriage.uphone.com.marriage.entitiy.UserH5;
import marriage.uphone.com.marriage.mvp.presenter.iml.AppraisePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.MessageDatingInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.UserH5PresenterIml;
import marriage.uphone.com.marriage.mvp.view.IAppraiseView;
import marriage.uphone.com.marriage.mvp.view.IMessageDatingInfoView;
import marriage.uphone.com.marriage.mvp.view.IUserH5View;
import marriage.uphone.com.marriage.ui.activity.news.UserHomepageActivity;
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.LocationUtlis;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RelativeDateFormat;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.dialog.CommentDialog;
import marriage.uphone.com.marriage.widget.dialog.MapDialog;
import marriage.uphone.com.marriage.widget.dialog.ServiceIntroductionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我发起的约会详情
 */
public class MineLaunchDetailsActivity extends MyBaseActivity implements IMessageDatingInfoView, IUserH5View, IAppraiseView {

    /**
     * Created in initView and used for the info, join-list, close and punch-clock requests. Each
     * reply comes back through the matching Correct or Error method of this activity.
     */
    MessageDatingInfoPresenterIml messageDatingInfoPresenterIml;

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.id_ll_dating_time)
    LinearLayout mLlDatingTime;
    @BindView(R.id.id_tv_dating_time)
    TextView mTvDatingTime;
    @BindView(R.id.id_ll_dating_address)
    LinearLayout mLlDatingAddress;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_iv_arrive_dating_address)
    ImageView mIvArriveDatingAddress;
    @BindView(R.id.id_ll_dating_title)
    LinearLayout mLlDatingTitle;
    @BindView(R.id.id_tv_dating_title)
    TextView mTvDatingTitle;
    @BindView(R.id.id_ll_fee_type)
    LinearLayout mLlFeeType;
    @BindView(R.id.id_tv_fee_type)
    TextView mTvFeeType;
    @BindView(R.id.id_tv_security_level)
    TextView mTvSecurityLevel;
    @BindView(R.id.id_ll_security_level)
    LinearLayout mLlSecurityLevel;
    @BindView(R.id.id_ll_need_security_level)
    LinearLayout mLlNeedSecurityLevel;
    @BindView(R.id.id_tv_need_security_level)
    TextView mTvNeedSecurityLevel;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_iv_mine_head_photo)
    ImageView mIvMineHeadPhoto;
    @BindView(R.id.id_tv_mine_nickname)
    TextView mTvMineNickname;
    @BindView(R.id.id_iv_she_head_photo)
    ImageView mIvSheHeadPhoto;
    @BindView(R.id.id_tv_she_nickname)
    TextView mTvSheNickname;
    @BindView(R.id.id_iv_status)
    ImageView mIvStatus;
    @BindView(R.id.id_tv_status)
    TextView mTvStatus;
    @BindView(R.id.id_tv_card_notification)
    TextView mTvCardNotification;
    @BindView(R.id.id_ll_card_notification)
    RelativeLayout mLlCardNotification;
    @BindView(R.id.id_tv_date_punch_card)
    TextView mTvDatePunchCard;
    @BindView(R.id.id_tv_punch_time)
    TextView mTvPunchTime;
    @BindView(R.id.id_ll_sign_in)
    LinearLayout mLlSignIn;
    @BindView(R.id.id_rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.id_btn_closing_appointments)
    Button mBtnClosingAppointments;
    @BindView(R.id.id_iv_mine_sign_in_result)
    ImageView mIvMineSignInResult;
    @BindView(R.id.id_tv_mine_sign_in_result)
    TextView mTvMineSignInResult;
    @BindView(R.id.id_iv_she_sign_in_result)
    ImageView mIvSheSignInResult;
    @BindView(R.id.id_tv_she_sign_in_result)
    TextView mTvSheSignInResult;
    @BindView(R.id.id_ll_sign_in_result)
    LinearLayout mLlSignInResult;
    @BindView(R.id.id_tv_sign_in_fail)
    TextView mTvSignInFail;
    @BindView(R.id.id_tv_comment)
    TextView mTvComment;


    /**
     * Gives the HTTP client, user id, token and the last known location used by every request.
     */
    MyApplication myApplication;
    /**
     * Starts from the application's value and is replaced in onEvent; while it is null, signIn
     * does nothing.
     */
    private AMapLocation aMapLocation;
    /**
     * Read from the intent in initView and defaults to 0 when the extra is absent.
     */
    int dating_id;
    /**
     * Replaced on each successful info load and null until the first one, so signIn and
     * datingAddress depend on that reply.
     */
    private MessageDatingInfo.DataBean.InfoBean info;
    private MessageDatingInfo.DataBean.InfoBean.User1Bean user1;
    private MessageDatingInfo.DataBean.InfoBean.User2Bean user2;
    @BindView(R.id.id_tv_join_no_content)
    TextView mTvJoinNoContent;
    @BindView(R.id.id_rl_join_list)
    RelativeLayout mRelativeLayoutJoinList;
    @BindView(R.id.id_smart_refresh_layout_join_list)
    SmartRefreshLayout mSmartRefreshLayoutJoinList;
    @BindView(R.id.id_recycler_view_join_list)
    RecyclerView mRecyclerViewJoinList;
    /**
     * The adapter holds this same list, so the join-list callbacks change it in place and then
     * call notifyDataSetChanged.
     */
    List<JoinList.DataBean.ListBean> joinListBenList;
    JoinListRecyclerAdapter joinListRecyclerAdapter;

    //打卡检测线程是否继续运行
    volatile boolean threadShow;
    /**
     * Volatile so the polling loop can see when a newer thread has replaced it.
     */
    private volatile Thread signInThread;

    /**
     * Non-null only while a manual refresh is running, which lets datingInfoCorrect show a success
     * toast for that refresh alone.
     */
    private RadishDialog radishDialog;
    /**
     * refresh and loadMore tell joinListCorrect whether to replace or append; both are cleared
     * after every reply. page starts at 1.
     */
    boolean refresh;
    boolean loadMore;
    int page = 1;

    /**
     * Filled by userH5Correct from the h5("7") request made in initView, and stays null until that
     * reply arrives.
     */
    private String notice;
    /**
     * 为false时，打卡须知内容加载完成后弹出显示
     */
    private boolean show = true;

    @Override
    protected boolean registerEventBus() {
        // Returning true signs the activity up for EventBus, so onEvent gets location updates.
        return true;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_launch_details;
    }

    @Override
    protected void initView() {
        LinearLayoutManager recycleViewLinearLayoutManager = new LinearLayoutManager(this);
        recycleViewLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewJoinList.setLayoutManager(recycleViewLinearLayoutManager);
        Intent intent = getIntent();
        // Must be read before any request, because every presenter call sends it as a string.
        dating_id = intent.getIntExtra("dating_id", 0);
        myApplication = MyApplication.getMyApplication();
        aMapLocation = myApplication.getAMapLocation();
        messageDatingInfoPresenterIml = new MessageDatingInfoPresenterIml(this, myApplication.getHttpClient(), this);
        UserH5PresenterIml userH5PresenterIml = new UserH5PresenterIml(this, myApplication.getHttpClient(), this);
        //获取服务介绍
        userH5PresenterIml.h5("7");
    }


    @Override
    protected void initTitle() {
        mTvTitle.setText("约会详情");
    }

    @Override
    protected void initData() {
        joinListBenList = new ArrayList<>();
        // The list must exist before the adapter is built, because the adapter is given this list
        // reference.
        setJoinListRecyclerAdapter();
    }

    private void setJoinListRecyclerAdapter() {
        joinListRecyclerAdapter = new JoinListRecyclerAdapter(this, joinListBenList);
        mRecyclerViewJoinList.setAdapter(joinListRecyclerAdapter);
        joinListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // The clicked position indexes the shared list; the applicant's id is passed as a
            // string, along with the date id.
            int user_id = joinListBenList.get(position).getUser_id();
            Bundle bundle = new Bundle();
            bundle.putString("nearby_user_id", String.valueOf(user_id));
            bundle.putInt("dating_id", dating_id);
            UiManager.startActivity(this, UserHomepageActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutJoinList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more moves page forward before the request. If it fails, joinListError
                // moves it back.
                loadMore = true;
                page++;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = true;
                // Refresh goes back to page 1, so joinListCorrect replaces the whole list.
                page = 1;
                loadingData();
            }
        });
    }

    /**
     * 加载报名列表
     */
    private void loadingData() {
        messageDatingInfoPresenterIml.joinList(String.valueOf(dating_id), String.valueOf(page));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The info is reloaded every time the activity comes back to the front, so the status and
        // check-in views match the server after other screens close.
        datingInfo();
    }

    /**
     * 获得约会信息
     */
    private void datingInfo() {
        messageDatingInfoPresenterIml.datingInfo(String.valueOf(dating_id), myApplication.getUserId_2(), myApplication.getToken());
    }


    @OnClick({R.id.id_iv_return, R.id.id_iv_refresh, R.id.id_iv_arrive_dating_address, R.id.id_btn_closing_appointments, R.id.id_ll_sign_in, R.id.id_tv_card_notification, R.id.id_tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                //返回
                finish();
                break;
            case R.id.id_iv_refresh:
                //刷新
                radishDialog = BaseShowDialog.showWaitForDialog(this, "刷新中");
                datingInfo();
                break;
            case R.id.id_iv_arrive_dating_address:
                //约会地址
                datingAddress();
                break;
            case R.id.id_btn_closing_appointments:
                //关闭约会
                closingAppointments();
                break;
            case R.id.id_ll_sign_in:
                //打卡
                signIn();
                break;
            case R.id.id_tv_card_notification:
                if (StringUtils.isNotEmpty(notice)) {
                    //打卡通知
                    showServiceIntroductionDialog();
                } else {
                    // While the notice text has not arrived, show is set to false, and
                    // userH5Correct opens the dialog once the text comes in.
                    show = false;
                }
                break;
            case R.id.id_tv_comment:
                CommentDialog commentDialog = new CommentDialog(this);
                commentDialog.setCallback(editString -> {
                    // A new appraise presenter is made for each submitted comment; its reply goes
                    // to appraiseCorrect or appraiseError.
                    AppraisePresenterIml appraisePresenterIml = new AppraisePresenterIml(this, myApplication.getHttpClient(), this);
                    appraisePresenterIml.appraise(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), editString);
                });
                commentDialog.show();
                break;
            default:
                break;
        }
    }

    private void showServiceIntroductionDialog() {
        ServiceIntroductionDialog serviceIntroductionDialog = new ServiceIntroductionDialog(this);
        serviceIntroductionDialog.setContent(notice, getString(R.string.carding_instructions));
        // Sets show back to true so that a later h5 reply does not open the dialog a second time.
        show = true;
        serviceIntroductionDialog.show();
    }

    /**
     * 关闭约会
     */
    private void closingAppointments() {
        // On success datingCloseCorrect shows the server message and passes finish to the toast.
        messageDatingInfoPresenterIml.datingClose(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id));
    }

    /**
     * 打卡
     */
    private void signIn() {
        // Check-in is skipped unless info is loaded by datingInfoCorrect, aMapLocation is set,
        // and lon/lat parse as numbers.
        if (info == null || aMapLocation == null) {
            return;
        }
        String datingLon = info.getLon();
        String datingLat = info.getLat();
        double longIt;
        double latIt;
        try {
            // The server sends the coordinates as strings; if either fails to parse, check-in
            // stops after printing the stack trace.
            longIt = Double.valueOf(datingLon);
            latIt = Double.valueOf(datingLat);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        double mineLog = aMapLocation.getLongitude();
        double mineLat = aMapLocation.getLatitude();

        LogUtils.i("datingLon=" + datingLon);
        LogUtils.i("datingLat=" + datingLat);
        LogUtils.i("mineLog=" + mineLog);
        LogUtils.i("mineLat=" + mineLat);

        // Arguments go in the order latitude, longitude, latitude, longitude: the date's point
        // first, then the user's. The log and toast label the result in m.
        double distance = LocationUtlis.DistanceOfTwoPointsM(latIt, longIt, mineLat, mineLog);

        LogUtils.i("distance=" + distance);

        // The limit is strict: 100.9 is accepted and 101 is rejected. The time is sent in whole
        // seconds, so 5,999 ms becomes "5".
        if (distance < 101) {
            messageDatingInfoPresenterIml.punchClock(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id),
                    String.valueOf(new Date().getTime() / 1000));
        } else {
            MyToastUtil.showMakeTextShort(this, "未到达约会地点，距离约会地点" + distance + "m");
        }
    }

    /**
     * 约会地址
     */
    private void datingAddress() {
        // The catch handles a null info or coordinates that fail to parse; in both cases no map
        // dialog appears.
        try {
            MapDialog mapDialog = new MapDialog(this);
            mapDialog.setAddress(Double.valueOf(info.getLat()), Double.valueOf(info.getLon()), info.getAddress());
            mapDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, and clearing threadShow makes the poller leave
        // its loop at its next check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        threadShow = false;
    }

    //获取约会信息成功
    @Override
    public void datingInfoCorrect(MessageDatingInfo messageDatingInfo) {
        // One outer try means a missing field stops the remaining view updates without crashing
        // the screen.
        try {
            if (radishDialog != null) {
                radishDialog.dismiss();
                radishDialog = null;
                MyToastUtil.showMakeTextShort(this, "刷新成功");
            }
            // The refresh icon and comment link are hidden first; status 1 shows the refresh icon
            // again and status 2 shows the comment link again.
            mIvRefresh.setVisibility(View.GONE);
            mTvComment.setVisibility(View.GONE);
            info = messageDatingInfo.getData().getInfo();
            // dating_time is in seconds, and multiplying by 1000L makes it long milliseconds, so
            // 1,000 s becomes 1,000,000 ms without int overflow.
            mTvDatingTime.setText(DateUtils.convertToString(info.getDating_time() * 1000L, "yyyy-MM-dd HH:mm"));
            if (StringUtils.isNotEmpty(info.getAddress())) {
                mTvAddress.setText(info.getAddress());
            }
            if (StringUtils.isNotEmpty(info.getTitle())) {
                mTvDatingTitle.setText(info.getTitle());
            }
            if (StringUtils.isNotEmpty(info.getFee_type())) {
                mTvFeeType.setText(info.getFee_type());
            }

            int useprivilege = info.getUse_privilege();
            String security_level = info.getSecurity_level();
            // With a level, the row shows "<level>保障卡", plus the privilege suffix when
            // use_privilege is 1. Without a level, the row is hidden unless use_privilege is 1,
            // and then it shows only the privilege text.
            if (StringUtils.isNotEmpty(security_level)) {
                mLlSecurityLevel.setVisibility(View.VISIBLE);
                if (useprivilege == 1) {
                    mTvSecurityLevel.setText(security_level + "保障卡（特权使用中)");
                } else {
                    mTvSecurityLevel.setText(security_level + "保障卡");
                }
            } else {
                mLlSecurityLevel.setVisibility(View.GONE);
                if (useprivilege == 1) {
                    mTvSecurityLevel.setText("特权使用中");
                    mLlSecurityLevel.setVisibility(View.VISIBLE);
                }
            }

            int need_security = info.getNeed_security();
            // A value of 1 shows the required-level row and 2 hides it; any other value leaves its
            // earlier visibility.
            if (need_security == 1) {
                mLlNeedSecurityLevel.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(info.getNeed_security_level())) {
                    mTvNeedSecurityLevel.setText(info.getNeed_security_level());
                }
            } else if (need_security == 2) {
                mLlNeedSecurityLevel.setVisibility(View.GONE);

            }

            if (StringUtils.isNotEmpty(info.getContent())) {
                mTvContent.setText(info.getContent());
            }

            //我(发起人)
            try {
                // Each participant is read in its own try, so a null user stops only that block
                // and not the status handling below.
                user1 = info.getUser1();
                if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(),
                            mIvMineHeadPhoto, 200);
                }
                if (StringUtils.isNotEmpty(user1.getNickname())) {
                    mTvMineNickname.setText(user1.getNickname());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //她(被发起人)
            try {
                user2 = info.getUser2();
                if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(),
                            mIvSheHeadPhoto, 200);
                }
                if (StringUtils.isNotEmpty(user2.getNickname())) {
                    mTvSheNickname.setText(user2.getNickname());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Statuses 1 to 4 each choose a layout method; any other value only updates the status
            // text below. Statuses 1 and 2 use the same image.
            int status = info.getStatus();
            if (1 == status) {
                //待赴约
                ImageLoaderManager.loadImage(this, R.mipmap.waiting_for_appointments, mIvStatus);
                waitingDate();

                mIvRefresh.setVisibility(View.VISIBLE);
            } else if (2 == status) {
                //赴约成功
                ImageLoaderManager.loadImage(this, R.mipmap.waiting_for_appointments, mIvStatus);
                datingSuccess();

                mTvComment.setVisibility(View.VISIBLE);
            } else if (3 == status) {
                //约会失败
                ImageLoaderManager.loadImage(this, R.mipmap.dating_failure, mIvStatus);
                datingFailure();

            } else if (4 == status) {
                //约会关闭
                ImageLoaderManager.loadImage(this, R.mipmap.dating_failure, mIvStatus);
                appointmentClosed();
            }

            mTvStatus.setText(info.getStatus_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //待赴约
    private void waitingDate() {
        try {
            mRelativeLayoutJoinList.setVisibility(View.GONE);
            //效验打卡通知是否显示
            int is_dating = info.getIs_dating();
            if (1 == is_dating) {
                mBtnClosingAppointments.setVisibility(View.GONE);
                //显示
                mLlCardNotification.setVisibility(View.VISIBLE);
                mLlSignIn.setVisibility(View.GONE);
                mLlSignInResult.setVisibility(View.GONE);
                //效验打卡结果
                setSignInLayoutView();
            } else {
                //判断是否显示报名列表
                int datingType = info.getDating_type();
                if (1 == datingType) {
                    // This local show hides the field of the same name and has no effect on the
                    // notice dialog.
                    boolean show = false;
                    try {
                        // A null photo, or a null user2 caught as an exception, counts as no
                        // invitee, so the join list is loaded.
                        if (user2.getHead_photo() == null) {
                            show = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        show = true;
                    }
                    if (show) {
                        //获取报名列表刷新数据
                        refresh = true;
                        page = 1;
                        loadingData();

                        mLlCardNotification.setVisibility(View.GONE);
                        mRelativeLayoutJoinList.setVisibility(View.VISIBLE);
                    } else {
                        closeSignInView();
                    }
                } else {
                    closeSignInView();
                }
                mBtnClosingAppointments.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void closeSignInView() {
        mLlCardNotification.setVisibility(View.GONE);
        mRelativeLayoutJoinList.setVisibility(View.GONE);
    }

    /**
     * 设置效验打卡布局
     */
    private void setSignInLayoutView() {
        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(),
                        mIvMineSignInResult, 200);
            }


            // The invitee's time is shown only inside the branch where the initiator already has
            // one.
            if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
                mTvSheSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
                if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(),
                            mIvSheSignInResult, 200);
                }
            }
        } else {
            mLlSignIn.setVisibility(View.VISIBLE);
            mLlSignIn.setBackground(getDrawable(R.drawable.shape_gray_fd_radius_50));
            mLlSignIn.setEnabled(false);
            mTvPunchTime.setText("60:00");

            // This thread re-checks the window once per second until setSignInView or onDestroy
            // clears threadShow. Each call of this method starts a thread that replaces any earlier one.
            threadShow = true;
            signInThread = new Thread(() -> {
                // The identity test ends an older loop as soon as a newer thread is put into
                // signInThread.
                while (threadShow && signInThread == Thread.currentThread()) {
                    setSignInView();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            signInThread.start();
        }
    }

    /**
     * Runs on the poller thread. surplusTime is the dating time plus 30 minutes, minus now. At 20
     * minutes before the date it is 50 minutes, so the button turns on with a 50-minute countdown.
     * At 45 minutes before it is 75 minutes, so polling goes on. At 31 minutes after it is −1
     * minute, so polling stops and the button stays disabled.
     */
    private void setSignInView() {
        long datingTime = info.getDating_time() * 1000L;

        //后30分钟
        long datingTime_just_time30 = datingTime + 30 * 60 * 1000;
        //获得当前时间
        long current_time = new Date().getTime();
        //距离约会时间后30分钟的剩余时间
        long surplusTime = datingTime_just_time30 - current_time;


        LogUtils.i("datingTime_just_time30=" + datingTime_just_time30);
        LogUtils.i("current_time=" + current_time);
        LogUtils.i("surplusTime=" + surplusTime);

        //打卡只能在约会时间前后30分钟内进行
        LogUtils.i("(0 < surplusTime) =" + (0 < surplusTime));
        LogUtils.i("(surplusTime < time60) =" + (surplusTime < 60 * 60 * 1000));

        //超过约会时间30分钟后不能进行打卡（线程关闭）
        if (surplusTime < 0) {
            threadShow = false;
        }

        if (0 < surplusTime && surplusTime < 60 * 60 * 1000) {
            //剩余时间在0-60分钟时
            threadShow = false;
            // View changes must happen on the UI thread. The lambda captures surplusTime as it was
            // worked out on the poller thread.
            runOnUiThread(() -> {
                mLlSignIn.setBackground(getDrawable(R.drawable.shape_red_fd_radius_50));
                mLlSignIn.setEnabled(true);
                // Any earlier timer is cancelled so that only one timer writes to mTvPunchTime.
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
                this.countDownTimer = new CountDownTimer(surplusTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtils.i("millisUntilFinished=" + millisUntilFinished);
                        // onFinish is empty, so the text keeps its last tick and the button stays
                        // enabled once the countdown ends.
                        mTvPunchTime.setText(RelativeDateFormat.formatLongToTimeStr(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
            });
        }
    }

    /**
     * Created in setSignInView and cancelled in onDestroy and punchClockCorrect.
     */
    private CountDownTimer countDownTimer;

    //赴约成功
    private void datingSuccess() {
        mBtnClosingAppointments.setVisibility(View.GONE);
        //显示
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.VISIBLE);

        // Each participant's time and photo appear only when that participant's clock time is not
        // empty.
        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(),
                        mIvMineSignInResult, 200);
            }
        }


        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
            mTvSheSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(),
                        mIvSheSignInResult, 200);
            }
        }

        // A value of 0 leaves the blue "评价" link enabled; any other value disables it and greys it
        // out, matching appraiseCorrect.
        if (user1.getInviter_appraise() == 0) {
            mTvComment.setText("评价");
            mTvComment.setTextColor(getResources().getColor(R.color.blue4f));
        } else {
            mTvComment.setText("已评价");
            mTvComment.setEnabled(false);
            mTvComment.setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    //约会失败
    private void datingFailure() {
        mBtnClosingAppointments.setVisibility(View.GONE);
        //显示
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.GONE);

        // With an initiator clock time, the results row is shown. Without one, the failure text
        // appears, and its wording depends on the invitee.
        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(),
                        mIvMineSignInResult, 200);
            }
        } else {
            mTvSignInFail.setVisibility(View.VISIBLE);
            // A null user2, or an invitee who did check in, gives the message about the user
            // alone; otherwise the invitee's nickname is added.
            if (user2 == null || StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
                mTvSignInFail.setText("你没有打卡");

            } else {
                mTvSignInFail.setText("你跟" + user2.getNickname() + "都没有打卡");
            }
        }
    }

    //约会关闭
    private void appointmentClosed() {
        // Uses the same initiator and invitee logic as datingFailure, for the closed status.
        mBtnClosingAppointments.setVisibility(View.GONE);
        //显示
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(),
                        mIvMineSignInResult, 200);
            }
        } else {
            mTvSignInFail.setVisibility(View.VISIBLE);
            if (user2 == null || StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
                mTvSignInFail.setText("你没有打卡");

            } else {
                mTvSignInFail.setText("你跟" + user2.getNickname() + "都没有打卡");
            }
        }
    }


    @Override
    public void datingInfoError(String error) {
        if (radishDialog != null) {
            radishDialog.dismiss();
            radishDialog = null;
        }

        // The wait dialog is dismissed first, and finish is then passed to the toast utility
        // together with the error text.
        MyToastUtil.showMakeTextShort(this, error, this::finish);
    }


    //报名列表获取成功
    @Override
    public void joinListCorrect(JoinList joinList) {
        // A refresh replaces the list contents and a load more appends to them. Only one of the
        // two flags is set per request.
        if (refresh) {
            joinListBenList.clear();
            joinListBenList.addAll(joinList.getData().getList());
            joinListRecyclerAdapter.notifyDataSetChanged();
        }

        if (loadMore) {
            joinListBenList.addAll(joinList.getData().getList());
            joinListRecyclerAdapter.notifyDataSetChanged();
            // An empty page on load more, such as page 3 returning 0 items, marks the list as
            // having no more data.
            if (joinList.getData().getList().size() == 0) {
                mSmartRefreshLayoutJoinList.finishLoadMoreWithNoMoreData();
            }
        }

        //缺省布局
        if (joinListBenList.size() > 0) {
            mTvJoinNoContent.setVisibility(View.GONE);
        } else {
            mTvJoinNoContent.setText("暂无人报名");
            mTvJoinNoContent.setVisibility(View.VISIBLE);
        }

        // On every success the notice row is hidden and the list container shown, whichever path
        // started the request.
        mLlCardNotification.setVisibility(View.GONE);
        mRelativeLayoutJoinList.setVisibility(View.VISIBLE);

        loadMore = false;
        refresh = false;
        // Both finish calls are made because only one of the two gestures is active, and the flags
        // have already been reset.
        mSmartRefreshLayoutJoinList.finishLoadMore(true);
        mSmartRefreshLayoutJoinList.finishRefresh(true);
    }

    //报名列表获取失败
    @Override
    public void joinListError(String error) {
        if (loadMore) {
            // A failed load more moves page back: page 2 fails, page returns to 1, and the next
            // attempt asks for page 2 again.
            page--;
        }
        loadMore = false;
        refresh = false;

        MyToastUtil.showMakeTextShort(this, error);
        mSmartRefreshLayoutJoinList.finishLoadMore(false);
        mSmartRefreshLayoutJoinList.finishRefresh(false);
    }

    //关闭约会成功
    @Override
    public void datingCloseCorrect(Object object) {
        // The reply object is cast to String and shown, with finish passed as the toast's
        // callback.
        MyToastUtil.showMakeTextShort(this, (String) object, this::finish);
    }

    //关闭约会失败
    @Override
    public void datingCloseError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }

    //接受约会成功
    @Override
    public void datingAcceptCorrect(Object o) {

    }

    //接受约会失败
    @Override
    public void datingAcceptError(String o) {
        MyToastUtil.showMakeTextShort(this, o);
    }

    //打卡成功
    @Override
    public void punchClockCorrect(Object object) {
        MyToastUtil.showMakeTextShort(this, (String) object);
        // The countdown is stopped and the button hidden before datingInfo reloads, so the status
        // and results are drawn again from the server.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        mLlSignIn.setVisibility(View.GONE);
        datingInfo();
    }

    //打卡失败
    @Override
    public void punchClockError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }

    @Override
    public void userH5Correct(UserH5 userH5) {
        // Only status 1 stores the notice text; if the user already tapped the notice (show is
        // false), the dialog opens now.
        if (userH5.getStatus() == 1) {
            notice = userH5.getData().getContent();

            if (!show) {
                showServiceIntroductionDialog();
            }
        } else {
            ToastUtil.show(this, userH5.getMsg());
        }
    }

    @Override
    public void userH5Error(String e) {
        ToastUtil.show(this, e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        // Runs on the main thread and reads the latest location from the application, not from the
        // event object.
        aMapLocation = myApplication.getAMapLocation();
    }

    @Override
    public void appraiseCorrect(Object o) {
        // Shows the server message and then disables and greys the comment link, as datingSuccess
        // does for a date that is already appraised.
        MyToastUtil.showMakeTextShort(this, (String) o);
        mTvComment.setText("已评价");
        mTvComment.setEnabled(false);
        mTvComment.setTextColor(getResources().getColor(R.color.gray9));
    }

    @Override
    public void appraiseError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }

}
