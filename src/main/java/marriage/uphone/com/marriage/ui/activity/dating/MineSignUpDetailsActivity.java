/*
 * Shows one dating appointment for the signed-in user and lets them clock in at the venue, open a
 * map, read clock-in instructions and rate the date. The dating id comes from the launching
 * intent. Each onResume, and each tap on the refresh icon, asks MessageDatingInfoPresenterIml for
 * the details; datingInfoCorrect stores them in info, user1 and user2, then picks one of four
 * layout methods by status 1 to 4. For status 1, a background thread calls setSignInView each
 * second until the clock-in window opens, and then a CountDownTimer on the UI thread counts the
 * window down; signIn submits a punch only when the device is under 101 m from the venue. Separate
 * presenter callbacks handle the instruction text, the punch result and the rating, and onDestroy
 * stops both the timer and the polling thread.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.LogUtils;

import java.util.Date;

import marriage.uphone.com.marriage.R;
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
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.LocationUtlis;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RelativeDateFormat;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.dialog.CommentDialog;
import marriage.uphone.com.marriage.widget.dialog.MapDialog;
import marriage.uphone.com.marriage.widget.dialog.ServiceIntroductionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MineSignUpDetailsActivity extends MyBaseActivity implements IMessageDatingInfoView, IUserH5View, IAppraiseView {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.id_iv_status)
    ImageView mIvStatus;
    @BindView(R.id.id_tv_status)
    TextView mTvStatus;
    @BindView(R.id.id_ll_card_notification)
    RelativeLayout mLlCardNotification;
    @BindView(R.id.id_ll_sign_in_result)
    LinearLayout mLlSignInResult;
    @BindView(R.id.id_ll_sign_in)
    LinearLayout mLlSignIn;
    @BindView(R.id.id_tv_date_punch_card)
    TextView mTvDatePunchCard;
    @BindView(R.id.id_ll_dating_time)
    LinearLayout mLlDatingTime;
    @BindView(R.id.id_ll_dating_address)
    LinearLayout mLlDatingAddress;
    @BindView(R.id.id_tv_comment)
    TextView mTvComment;
    @BindView(R.id.id_iv_arrive_dating_address)
    ImageView mIvArriveDatingAddress;
    @BindView(R.id.id_tv_card_notification)
    TextView mTvCardNotification;
    @BindView(R.id.id_tv_mine_sign_in_result)
    TextView mTvMineSignInResult;
    @BindView(R.id.id_iv_mine_sign_in_result)
    ImageView mIvMineSignInResult;
    @BindView(R.id.id_tv_she_sign_in_result)
    TextView mTvSheSignInResult;
    @BindView(R.id.id_iv_she_sign_in_result)
    ImageView mIvSheSignInResult;
    @BindView(R.id.id_tv_punch_time)
    TextView mTvPunchTime;
    @BindView(R.id.id_tv_sign_in_fail)
    TextView mTvSignInFail;
    @BindView(R.id.id_iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.id_tv_fee_type)
    TextView mTvFeeType;
    @BindView(R.id.id_tv_dating_title)
    TextView mTvDatingTitle;
    @BindView(R.id.id_ll_dating_title)
    LinearLayout mLlDatingTitle;
    @BindView(R.id.id_ll_fee_type)
    LinearLayout mLlFeeType;
    @BindView(R.id.id_iv_mine_head_photo)
    ImageView mIvMineHeadPhoto;
    @BindView(R.id.id_tv_mine_nickname)
    TextView mTvMineNickname;
    @BindView(R.id.id_iv_she_head_photo)
    ImageView mIvSheHeadPhoto;
    @BindView(R.id.id_tv_she_nickname)
    TextView mTvSheNickname;
    @BindView(R.id.id_tv_dating_time)
    TextView mTvDatingTime;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_tv_security_level)
    TextView mTvSecurityLevel;
    @BindView(R.id.id_ll_security_level)
    LinearLayout mLlSecurityLevel;
    @BindView(R.id.id_tv_need_security_level)
    TextView mTvNeedSecurityLevel;
    @BindView(R.id.id_ll_need_security_level)
    LinearLayout mLlNeedSecurityLevel;

    /**
     * Read from the launching intent in initView, 0 when the extra is missing, and sent as a
     * string in every request about this date.
     */
    int dating_id;
    MyApplication myApplication;
    MessageDatingInfoPresenterIml messageDatingInfoPresenterIml;
    /**
     * Cached device position from the application, replaced whenever an AMapLocationBus event
     * arrives; signIn needs it to be set.
     */
    private AMapLocation aMapLocation;
    /**
     * Non-null only while a refresh started by the user is pending; the detail and error callbacks
     * dismiss it and reset it to null.
     */
    private RadishDialog radishDialog;
    private CountDownTimer countDownTimer;
    /**
     * Filled by datingInfoCorrect; signIn, datingAddress and the status layout methods read it, so
     * they assume a detail response has already arrived.
     */
    private MessageDatingInfo.DataBean.InfoBean info;
    private MessageDatingInfo.DataBean.InfoBean.User1Bean user1;
    private MessageDatingInfo.DataBean.InfoBean.User2Bean user2;
    /**
     * Instruction text from the H5 request started in initView; null until userH5Correct succeeds.
     */
    private String content;
    /**
     * False means the user tapped the card notification before content arrived, so userH5Correct
     * should open the dialog once it does; showing the dialog sets it back to true.
     */
    private boolean show = true;


    @Override
    protected int initLayout() {
        return R.layout.activity_mine_sign_up_details;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        dating_id = getIntent().getIntExtra("dating_id", 0);
        myApplication = MyApplication.getMyApplication();
        aMapLocation = myApplication.getAMapLocation();
        messageDatingInfoPresenterIml = new MessageDatingInfoPresenterIml(this, myApplication.getHttpClient(), this);
        // The response goes to userH5Correct, which fills content for the card notification
        // dialog.
        new UserH5PresenterIml(this, myApplication.getHttpClient(), this).h5("7");
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("约会详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean registerEventBus() {
        // onEvent depends on this activity receiving event-bus posts, which this hook turns on.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the details each time the screen returns to the foreground, so the display
        // follows the server's current state.
        datingInfo();
    }

    private void datingInfo() {
        LogUtils.e("====getUserId=" + myApplication.getUserId_2());
        messageDatingInfoPresenterIml.datingInfo(String.valueOf(dating_id), myApplication.getUserId_2(), myApplication.getToken());
    }


    @OnClick({R.id.id_ll_sign_in, R.id.id_iv_return, R.id.id_iv_arrive_dating_address, R.id.id_tv_card_notification, R.id.id_iv_refresh, R.id.id_tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_sign_in:
                signIn();
                break;
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_iv_arrive_dating_address:
                datingAddress();
                break;
            case R.id.id_tv_card_notification:
                // When the text has not loaded yet, the tap is remembered in show and the dialog
                // opens later from userH5Correct.
                if (StringUtils.isNotEmpty(content)) {
                    showServiceIntroductionDialog();
                } else {
                    show = false;
                }
                break;
            case R.id.id_iv_refresh:
                // Keeping the dialog in radishDialog makes datingInfoCorrect show a success toast;
                // loads started by onResume leave it null and stay silent.
                radishDialog = BaseShowDialog.showWaitForDialog(this, "刷新中");
                datingInfo();
                break;
            case R.id.id_tv_comment:
                CommentDialog dialog = new CommentDialog(this);
                // The rating text from the dialog is posted with the current user, token and
                // dating id; the outcome arrives in appraiseCorrect or appraiseError.
                dialog.setCallback(content -> {
                    AppraisePresenterIml appraisePresenterIml = new AppraisePresenterIml(this, myApplication.getHttpClient(), this);
                    appraisePresenterIml.appraise(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), content);
                });
                dialog.show();
                break;
        }
    }

    private void showServiceIntroductionDialog() {
        ServiceIntroductionDialog dialog = new ServiceIntroductionDialog(this);
        dialog.setContent(content, getString(R.string.carding_instructions));
        show = true;
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionArray, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionArray, grantResults);
        // Passes the grant results on to EasyPermissions so its callbacks on this activity are
        // invoked.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissionArray, grantResults, this);
    }

    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    private void signIn() {
        // Requires info to hold numeric lon and lat strings and aMapLocation to be set;
        // Double.valueOf throws on a null or non-numeric string, and nothing in this method
        // catches it.
        String lon = info.getLon();
        String lat = info.getLat();
        double datingLongitude = Double.valueOf(lon);
        double datingLatitude = Double.valueOf(lat);
        double longitude = aMapLocation.getLongitude();
        double latitude = aMapLocation.getLatitude();

        LogUtils.i("datingLon=" + lon);
        LogUtils.i("datingLat=" + lat);
        LogUtils.i("mineLog=" + longitude);
        LogUtils.i("mineLat=" + latitude);

        // The result is treated as metres, as the toast text shows, with the venue as the first
        // point; for example 80.5 passes the check below, while 150.0 produces a toast quoting
        // that distance.
        double distance = LocationUtlis.DistanceOfTwoPointsM(datingLatitude, datingLongitude, latitude, longitude);
        LogUtils.i("distance=" + distance);
        if (distance < 101) {
            // The punch time is sent as Unix seconds, dividing the millisecond clock by 1000.
            messageDatingInfoPresenterIml.punchClock(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), String.valueOf(new Date().getTime() / 1000));
        } else {
            MyToastUtil.showMakeTextShort(this, "未到达约会地点，距离约会地点" + distance + "m");
        }
    }

    private void datingAddress() {
        // Any failure, such as info not loaded yet or a coordinate that will not parse, is caught
        // and only printed, so the tap then does nothing.
        try {
            MapDialog dialog = new MapDialog(this);
            dialog.setAddress(Double.valueOf(info.getLat()), Double.valueOf(info.getLon()), info.getAddress());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // Clearing threadShow ends the polling loop at its next check, at most about a second
        // later.
        threadShow = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void datingInfoCorrect(MessageDatingInfo info) {
        try {
            if (null != radishDialog) {
                radishDialog.dismiss();
                radishDialog = null;
                MyToastUtil.showMakeTextShort(this, "刷新成功");
            }
            // The refresh and comment entries start hidden on every load; only status 1 shows
            // refresh again and only status 2 shows comment again.
            mIvRefresh.setVisibility(View.GONE);
            mTvComment.setVisibility(View.GONE);

            this.info = info.getData().getInfo();

            // Dating time arrives in seconds; multiplying by 1000L keeps the conversion to
            // milliseconds in long arithmetic.
            mTvDatingTime.setText(DateUtils.convertToString(this.info.getDating_time() * 1000L, "yyyy-MM-dd HH:mm"));

            // Empty strings leave the layout's existing text in place rather than clearing it.
            if (StringUtils.isNotEmpty(this.info.getAddress())) {
                mTvAddress.setText(this.info.getAddress());
            }

            if (StringUtils.isNotEmpty(this.info.getTitle())) {
                mTvDatingTitle.setText(this.info.getTitle());
            }

            if (StringUtils.isNotEmpty(this.info.getFee_type())) {
                mTvFeeType.setText(this.info.getFee_type());
            }
            // Four cases: a level with use_privilege 1 shows the level plus an in-use note, a
            // level alone shows just the level card, no level with privilege 1 shows only the
            // in-use note, and no level without privilege hides the row.
            int use_privilege = this.info.getUse_privilege();
            String security_level = this.info.getSecurity_level();
            if (StringUtils.isNotEmpty(security_level)) {
                mLlSecurityLevel.setVisibility(View.VISIBLE);
                if (use_privilege == 1) {
                    mTvSecurityLevel.setText(security_level + "保障卡（特权使用中)");
                } else {
                    mTvSecurityLevel.setText(security_level + "保障卡");
                }
            } else {
                mLlSecurityLevel.setVisibility(View.GONE);
                if (use_privilege == 1) {
                    mTvSecurityLevel.setText("特权使用中");
                    mLlSecurityLevel.setVisibility(View.VISIBLE);
                }
            }
            // Values other than 1 and 2 leave the row's visibility as it was.
            int need_security = this.info.getNeed_security();
            if (need_security == 1) {
                mLlNeedSecurityLevel.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(this.info.getNeed_security_level())) {
                    mTvNeedSecurityLevel.setText(this.info.getNeed_security_level());
                }
            } else if (need_security == 2) {
                mLlNeedSecurityLevel.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(this.info.getContent())) {
                mTvContent.setText(this.info.getContent());
            }

            /**
             * 用户信息
             */
            try {
                // Each user block has its own try, so a missing user1 still lets user2 and the
                // status display run; the status methods below read both users again.
                user1 = this.info.getUser1();
                if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(), mIvMineHeadPhoto, 200);
                }
                if (StringUtils.isNotEmpty(user1.getNickname())) {
                    mTvMineNickname.setText(user1.getNickname());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                user2 = this.info.getUser2();
                if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(), mIvSheHeadPhoto, 200);
                }
                if (StringUtils.isNotEmpty(user2.getNickname())) {
                    mTvSheNickname.setText(user2.getNickname());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /**
             * 状态
             */
            int status = this.info.getStatus();
            // Status 1 is waiting, 2 success, 3 failed and 4 closed; any other value only updates
            // the status name text below.
            if (1 == status) {//待约会
                ImageLoaderManager.loadImage(this, R.mipmap.waiting_for_appointments, mIvStatus);
                waitingDate();
                mIvRefresh.setVisibility(View.VISIBLE);
            } else if (2 == status) {//约会成功
                ImageLoaderManager.loadImage(this, R.mipmap.waiting_for_appointments, mIvStatus);
                datingSuccess();
                mTvComment.setVisibility(View.VISIBLE);
            } else if (3 == status) {//约会失败
                ImageLoaderManager.loadImage(this, R.mipmap.dating_failure, mIvStatus);
                datingFailure();
            } else if (4 == status) {//约会关闭
                ImageLoaderManager.loadImage(this, R.mipmap.dating_failure, mIvStatus);
                appointmentClosed();
            }
            mTvStatus.setText(this.info.getStatus_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1未开始
     */
    private void waitingDate() {
        try {
            // The clock-in area is shown only when is_dating is 1; otherwise the card notification
            // is hidden and no polling starts.
            int is_dating = info.getIs_dating();
            if (1 == is_dating) {
                mLlCardNotification.setVisibility(View.VISIBLE);
                mLlSignIn.setVisibility(View.GONE);
                mLlSignInResult.setVisibility(View.GONE);

                setSignInLayoutView();
            } else {
                mLlCardNotification.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置打卡
     */
    @SuppressLint("SetTextI18n")
    private void setSignInLayoutView() {
        // Here the first result row takes user2's clock time and photo, and user1's values fill
        // the second row only when user2 has already clocked in.
        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, (user2.getHead_photo()), mIvMineSignInResult, 200);
            }
            if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
                mTvSheSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
                if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, (user1.getHead_photo()), mIvSheSignInResult, 200);
                }
            }
        } else {
            // No clock-in yet: the button starts gray and disabled, showing 60:00 (the full window
            // length), until setSignInView opens the window.
            mLlSignIn.setVisibility(View.VISIBLE);
            mLlSignIn.setBackground(getDrawable(R.drawable.shape_gray_fd_radius_50));
            mLlSignIn.setEnabled(false);
            mTvPunchTime.setText("60:00");
            // threadShow stops a second polling thread from starting, since every onResume and
            // refresh can reach this point again.
            if (threadShow) {
                return;
            }
            threadShow = true;
            // The loop runs off the UI thread; setSignInView touches views only through
            // runOnUiThread.
            new Thread(() -> {
                while (threadShow) {
                    setSignInView();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * True while a polling thread runs; set by setSignInLayoutView and cleared by setSignInView or
     * onDestroy.
     */
    boolean threadShow;

    /**
     * 打卡时间窗口为约会时间前后各30分钟：
     * 在窗口内启用打卡按钮并倒计时剩余时间，超过窗口后停止轮询。
     */
    @SuppressLint("SetTextI18n")
    private void setSignInView() {
        // time is 30 minutes (1,800,000 ms), so the window runs from 30 minutes before to 30
        // minutes after the dating time. Example: with the date 10 minutes away, surplusTime is 40
        // minutes, inside 0 to 60, so the button is enabled; 45 minutes before the date,
        // surplusTime is 75 minutes and polling continues.
        long time = 1000 * 60 * 30;
        long datingTime_just_time30 = info.getDating_time() * 1000L + time;
        long current_time = new Date().getTime();
        long surplusTime = datingTime_just_time30 - current_time;
        LogUtils.i("datingTime_just_time30=" + datingTime_just_time30);
        LogUtils.i("current_time=" + current_time);
        LogUtils.i("surplusTime=" + surplusTime);
        LogUtils.i("(0 < surplusTime) =" + (0 < surplusTime));
        LogUtils.i("(surplusTime < time60) =" + (surplusTime < time * 2));

        // 如果当前时间大于约会可以打卡时间
        if (surplusTime < 0) {
            // Once the window end has passed, the loop stops and the button stays disabled; a
            // surplusTime of exactly 0 matches neither test, so the next tick ends polling.
            threadShow = false;
        }

        // 可以打卡
        if (0 < surplusTime && surplusTime < time * 2) {
            // Polling stops as soon as the window opens; from here the CountDownTimer drives the
            // display.
            threadShow = false;
            runOnUiThread(() -> {
                mLlSignIn.setBackground(getDrawable(R.drawable.shape_red_fd_radius_50));
                mLlSignIn.setEnabled(true);
                // Cancelling any earlier timer leaves a single countdown writing to mTvPunchTime.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }

                // Counts the remaining window down in one-second ticks; onFinish does nothing, so
                // the last tick's text and the enabled button remain until the next load.
                countDownTimer = new CountDownTimer(surplusTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtils.i("millisUntilFinished=" + millisUntilFinished);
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
     * 2约会成功
     */
    @SuppressLint("SetTextI18n")
    private void datingSuccess() {
        // Here user1 fills the first result row and user2 the second, each only when a clock time
        // is present.
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.VISIBLE);

        /**
         * 设置我的打卡数据
         */
        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, (user1.getHead_photo()), mIvMineSignInResult, 200);
            }
        }
        /**
         * 设置对方打卡数据
         */
        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
            mTvSheSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, (user2.getHead_photo()), mIvSheSignInResult, 200);
            }
        }

        // The rating entry depends on user2's inviter_appraise: 0 offers rating in blue, and any
        // other value shows it as rated, disabled and gray.
        if (user2.getInviter_appraise() == 0) {
            mTvComment.setText("评价");
            mTvComment.setTextColor(getResources().getColor(R.color.blue4f));
        } else {
            mTvComment.setText("已评价");
            mTvComment.setEnabled(false);
            mTvComment.setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    /**
     * 3约会失败
     */
    @SuppressLint("SetTextI18n")
    private void datingFailure() {
        // If user2 clocked in, the first result row shows that time; otherwise a failure line
        // appears that says only the user missed when user1 has a clock time, or says that both
        // the user and user1's nickname missed.
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, (user2.getHead_photo()), mIvMineSignInResult, 200);
            }
        } else {
            mTvSignInFail.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
                mTvSignInFail.setText("你没有打卡");
            } else {
                mTvSignInFail.setText("你跟" + user1.getNickname() + "都没有打卡");
            }
        }
    }

    /**
     * 4约会关闭
     */
    @SuppressLint("SetTextI18n")
    private void appointmentClosed() {
        // Same layout as datingFailure, with the roles of user1 and user2 swapped.
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, (user1.getHead_photo()), mIvMineSignInResult, 200);
            }
        } else {
            mTvSignInFail.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
                mTvSignInFail.setText("你没有打卡");
            } else {
                mTvSignInFail.setText("你跟" + user2.getNickname() + "都没有打卡");
            }
        }
    }

    @Override
    public void datingInfoError(String message) {
        // A failed load closes any refresh dialog, then shows the message with finish passed as
        // the toast's callback.
        if (null != radishDialog) {
            radishDialog.dismiss();
            radishDialog = null;
        }
        MyToastUtil.showMakeTextShort(this, message, this::finish);
    }

    @Override
    public void datingAcceptCorrect(Object result) {

    }

    @Override
    public void datingAcceptError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }

    @Override
    public void datingCloseCorrect(Object result) {
        // The result is cast to String for the toast, and finish is passed as the toast's
        // callback.
        MyToastUtil.showMakeTextShort(this, (String) result, this::finish);
    }

    @Override
    public void datingCloseError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }

    @Override
    public void punchClockCorrect(Object result) {
        // The result is cast to String for the toast; stopping the countdown and hiding the button
        // before reloading lets the next load show the clock-in time in the result row.
        MyToastUtil.showMakeTextShort(this, (String) result);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        mLlSignIn.setVisibility(View.GONE);
        datingInfo();
    }

    @Override
    public void punchClockError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }


    @Override
    public void joinListCorrect(JoinList joinList) {

    }

    @Override
    public void joinListError(String message) {

    }

    @Override
    public void userH5Correct(UserH5 userH5) {
        // Status 1 means success, so content is kept, and a tap made before it arrived (show is
        // false) opens the dialog now.
        if (userH5.getStatus() == 1) {
            content = userH5.getData().getContent();
            if (!show) {
                showServiceIntroductionDialog();
            }
        } else {
            ToastUtil.show(this, userH5.getMsg());
        }
    }

    @Override
    public void userH5Error(String message) {
        ToastUtil.show(this, message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        // Runs on the main thread and pulls the fresh position from the application rather than
        // from the event object, so signIn uses the latest fix.
        aMapLocation = myApplication.getAMapLocation();
    }

    @Override
    public void appraiseCorrect(Object result) {
        MyToastUtil.showMakeTextShort(this, (String) result);
        // Marks the entry as rated, matching what datingSuccess does for an existing rating,
        // without reloading the details.
        mTvComment.setText("已评价");
        mTvComment.setEnabled(false);
        mTvComment.setTextColor(getResources().getColor(R.color.gray9));
    }

    @Override
    public void appraiseError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }
}
