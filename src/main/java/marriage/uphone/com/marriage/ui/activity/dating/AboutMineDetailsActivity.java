/*
 * Shows the details of one date between the current user and another user and lets the user accept
 * or refuse it, pick a security card, check in at the meeting place, open the map and leave a
 * review. Every reload goes through datingInfo(). Its result arrives in datingInfoCorrect, which
 * stores info, user1 and user2 and picks one of four layouts by the date's status. The click
 * handlers, the polling thread and the countdown all read those stored fields. Other presenter
 * callbacks either reload through datingInfo() or finish the activity, and onEvent keeps
 * aMapLocation current for the check-in distance test.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.content.Intent;
import android.os.Bundle;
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
import marriage.uphone.com.marriage.ui.activity.appointment.AvailableSecurityCardActivity;
import marriage.uphone.com.marriage.ui.activity.capital.SecurityCardsOpeningActivity;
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
 * 和我相关的详情界面
 */

public class AboutMineDetailsActivity extends MyBaseActivity implements IMessageDatingInfoView, IUserH5View, IAppraiseView {


    /**
     * Views bound by ButterKnife from activity_about_mine_details. The status branches in
     * datingInfoCorrect show or hide the LinearLayout and RelativeLayout groups, and the TextViews
     * inside them take the server values.
     */
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.id_iv_status)
    ImageView mIvStatus;
    @BindView(R.id.id_iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.id_tv_status)
    TextView mTvStatus;
    @BindView(R.id.id_tv_comment)
    TextView mTvComment;
    @BindView(R.id.id_ll_dating_time)
    LinearLayout mLlDatingTime;
    @BindView(R.id.id_tv_dating_time)
    TextView mTvDatingTime;
    @BindView(R.id.id_ll_dating_address)
    LinearLayout mLlDatingAddress;
    @BindView(R.id.id_iv_arrive_dating_address)
    ImageView mIvArriveDatingAddress;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_ll_dating_title)
    LinearLayout mLlDatingTitle;
    @BindView(R.id.id_tv_dating_title)
    TextView mTvDatingTitle;
    @BindView(R.id.id_ll_security_level)
    LinearLayout mLlSecurityLevel;
    @BindView(R.id.id_tv_security_level)
    TextView mTvSecurityLevel;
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
    /**
     * Tapping this text opens the service introduction, or defers it until the text has loaded
     * (see the show field).
     */
    @BindView(R.id.id_tv_card_notification)
    TextView mTvCardNotification;
    @BindView(R.id.id_ll_card_notification)
    RelativeLayout mLlCardNotification;
    @BindView(R.id.id_tv_date_punch_card)
    TextView mTvDatePunchCard;
    @BindView(R.id.id_tv_punch_time)
    TextView mTvPunchTime;
    @BindView(R.id.id_iv_mine_sign_in_result)
    ImageView mIvMineSignInResult;
    @BindView(R.id.id_tv_mine_sign_in_result)
    TextView mTvMineSignInResult;
    @BindView(R.id.id_iv_she_sign_in_result)
    ImageView mIvSheSignInResult;
    @BindView(R.id.id_tv_she_sign_in_result)
    TextView mTvSheSignInResult;
    /**
     * Visible while the date is still being arranged; waitingDate and the other status branches
     * toggle it.
     */
    @BindView(R.id.id_ll_waiting_date)
    LinearLayout mLlWaitingDate;
    @BindView(R.id.id_ll_sign_in_result)
    LinearLayout mLlSignInResult;
    /**
     * Row that opens the security card picker; shown only when the date needs a card
     * (need_security == 1) and is still being arranged.
     */
    @BindView(R.id.id_ll_need_security_card)
    LinearLayout mLlNeedSecurityCard;
    @BindView(R.id.id_tv_number_card)
    TextView mTvNumberCard;
    /**
     * Check-in button. It starts gray and disabled, and setSignInView turns it red and enabled
     * once the check-in window opens.
     */
    @BindView(R.id.id_ll_sign_in)
    LinearLayout mLlSignIn;
    @BindView(R.id.id_tv_sign_in_fail)
    TextView mTvSignInFail;
    @BindView(R.id.id_ll_fee_type)
    LinearLayout mLlFeeType;
    @BindView(R.id.id_tv_fee_type)
    TextView mTvFeeType;

    /**
     * 约会id
     */
    private int dating_id;
    /**
     * Latest date payload from datingInfoCorrect, replaced on every reload. The click handlers and
     * the polling thread read it, so they work on whatever was loaded last.
     */
    private MessageDatingInfo.DataBean.InfoBean info;
    private MessageDatingInfoPresenterIml messageDatingInfoPresenterIml;
    private MyApplication myApplication;
    /**
     * Body text of the h5 page requested in initView. It stays null until userH5Correct gets
     * status 1.
     */
    private String content;
    /**
     * user1 fills the "mine" avatar and nickname in datingInfoCorrect. The status branches do not
     * always use the same slot for it.
     */
    private MessageDatingInfo.DataBean.InfoBean.User1Bean user1;
    /**
     * user2 fills the "she" avatar and nickname in datingInfoCorrect, and its clock time decides
     * which layout setSignInLayoutView builds.
     */
    private MessageDatingInfo.DataBean.InfoBean.User2Bean user2;
    /**
     * Set only during a manual refresh. If it is non-null when datingInfoCorrect runs, that method
     * shows the "刷新成功" toast, so reloads from onResume stay silent.
     */
    private RadishDialog radishDialog;
    /**
     * Id of the card picked in AvailableSecurityCardActivity. refuseAndAccept turns null into an
     * empty string before sending it.
     */
    private String usid;
    /**
     * true--同意约会
     * false--拒绝约会
     */
    private boolean appointment;
    /**
     * At most one timer runs: it is cancelled before it is replaced, after a successful check-in
     * and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Current device location used by signIn. It is read at creation and refreshed by onEvent.
     */
    private AMapLocation aMapLocation;
    /**
     * Level of the picked card: 0 until a pick comes back, -1 when the result has no level.
     * waitingDate shows the picked level only when this is above 0.
     */
    private int security_level;
    /**
     * Stays true unless the notice is tapped before content has loaded. In that case it becomes
     * false, and userH5Correct opens the dialog as soon as the text arrives.
     * showServiceIntroductionDialog sets it back to true.
     */
    private boolean show = true;


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_about_mine_details;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the extra is missing, and the server is then asked for date 0.
        dating_id = getIntent().getIntExtra("dating_id", 0);
        myApplication = MyApplication.getMyApplication();
        aMapLocation = myApplication.getAMapLocation();
        // One presenter serves the info, accept and check-in requests, so all their callbacks land
        // in this activity's view methods.
        messageDatingInfoPresenterIml = new MessageDatingInfoPresenterIml(this, myApplication.getHttpClient(), this);
        // The h5 text is requested only once per activity instance; the result comes back in
        // userH5Correct or userH5Error.
        new UserH5PresenterIml(this, myApplication.getHttpClient(), this).h5("7");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("约会详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads every time the activity comes to the foreground, including the first time and
        // the return from the card picker or purchase screens.
        datingInfo();
    }

    private void datingInfo() {
        // The date id is sent as a string, together with the user id and token from the
        // application.
        messageDatingInfoPresenterIml.datingInfo(String.valueOf(dating_id), myApplication.getUserId_2(), myApplication.getToken());
    }

    @OnClick({R.id.id_iv_return, R.id.id_tv_comment, R.id.id_iv_arrive_dating_address,
            R.id.id_iv_refresh, R.id.id_btn_refuse, R.id.id_btn_accept, R.id.id_ll_need_security_card, R.id.id_ll_sign_in, R.id.id_tv_card_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:

                finish();
                break;
            case R.id.id_tv_comment:
                CommentDialog dialog = new CommentDialog(this);
                // Each submitted review uses a new AppraisePresenterIml. The reply goes to
                // appraiseCorrect or appraiseError.
                dialog.setCallback((s) -> {
                    new AppraisePresenterIml(this, myApplication.getHttpClient(), this)
                            .appraise(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), s);
                });
                dialog.show();
                break;
            case R.id.id_iv_arrive_dating_address:
                datingAddress();
                break;
            case R.id.id_iv_refresh:
                // The dialog is kept in the field so that datingInfoCorrect or datingInfoError can
                // dismiss it when the reply comes.
                radishDialog = BaseShowDialog.showWaitForDialog(this, "刷新中");
                datingInfo();
                break;
            case R.id.id_btn_refuse:
                // Set the flag before calling refuseAndAccept, because both that method and
                // datingAcceptCorrect read it.
                appointment = false;
                refuseAndAccept();
                break;
            case R.id.id_btn_accept:
                appointment = true;
                refuseAndAccept();
                break;
            case R.id.id_ll_need_security_card:
                needSecurityCard();
                break;
            case R.id.id_ll_sign_in:
                signIn();
                break;
            case R.id.id_tv_card_notification:
                // If the text has already loaded, the dialog opens right away. Otherwise the flag
                // makes userH5Correct open it later.
                if (StringUtils.isNotEmpty(content)) {
                    showServiceIntroductionDialog();
                } else {
                    this.show = false;
                }
                break;
        }
    }

    private void showServiceIntroductionDialog() {
        ServiceIntroductionDialog serviceIntroductionDialog1 = new ServiceIntroductionDialog(this);
        // The loaded h5 content is the body and the carding_instructions string is the second
        // argument.
        serviceIntroductionDialog1.setContent(content, getString(R.string.carding_instructions));
        this.show = true;
        serviceIntroductionDialog1.show();
    }

    /**
     * Sends "1" to accept or "0" to refuse. When the date needs a card (need_security == 1),
     * accepting is blocked with a toast until a card id is picked. Otherwise an empty id is sent.
     * Any exception, for example when info is not loaded yet, is printed and then ignored.
     */
    private void refuseAndAccept() {
        try {
            if (usid == null) {
                usid = "";
            }
            if (appointment) {
                if (info.getNeed_security() == 1) {
                    if (StringUtils.isNotEmpty(usid)) {
                        messageDatingInfoPresenterIml.datingAccept(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), "1", usid);
                    } else {
                        MyToastUtil.showMakeTextShort(this, "请选择保障卡");
                    }
                } else {
                    messageDatingInfoPresenterIml.datingAccept(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), "1", usid);
                }
            } else {
                messageDatingInfoPresenterIml.datingAccept(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), "0", usid);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void needSecurityCard() {
        // With at least one card, the picker opens with request code 4 and its result comes back
        // in onActivityResult. With no cards, SecurityCardsOpeningActivity opens instead, and
        // onResume reloads afterwards.
        if (info.getSecurity_count() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("dating_id", String.valueOf(dating_id));
            UiManager.startActivityForResult(this, AvailableSecurityCardActivity.class, bundle, 4);
        } else {
            UiManager.startActivity(this, SecurityCardsOpeningActivity.class);
        }
    }

    /**
     * Parses the meeting place coordinates from strings and measures the distance to the current
     * location. Example: 80 m is below 101, so punchClock is sent. 150 m shows the toast
     * "…距离约会地点150.0m" with the raw double.
     */
    private void signIn() {
        String lon = info.getLon();
        String lat = info.getLat();
        double lonValue = Double.valueOf(lon);
        double latValue = Double.valueOf(lat);
        double longitude = aMapLocation.getLongitude();
        double latitude = aMapLocation.getLatitude();
        LogUtils.i("lon=" + lonValue);
        LogUtils.i("lat=" + latValue);
        LogUtils.i("mineLog=" + longitude);
        LogUtils.i("mineLat=" + latitude);
        // Arguments go latitude before longitude: the meeting place first, then the device. The
        // result is compared in metres.
        double DistanceOfTwoPointsM = LocationUtlis.DistanceOfTwoPointsM(latValue, lonValue, latitude, longitude);
        if (DistanceOfTwoPointsM < 101) {
            // The check-in time is sent in whole Unix seconds, for example 5,432 ms becomes "5".
            messageDatingInfoPresenterIml.punchClock(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), String.valueOf(new Date().getTime() / 1000));
        } else {
            MyToastUtil.showMakeTextShort(this, "未到达约会地点，距离约会地点" + DistanceOfTwoPointsM + "m");
        }
    }

    private void datingAddress() {
        try {
            MapDialog mapDialog = new MapDialog(this);
            // The map takes latitude first. A string that cannot be parsed, or info that is not
            // loaded yet, ends up in the catch block and no dialog appears.
            mapDialog.setAddress(Double.valueOf(info.getLat()), Double.valueOf(info.getLon()), info.getAddress());
            mapDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started in needSecurityCard (request code 4) when it returns
        // result code 100.
        if (4 == requestCode && resultCode == 100) {
            try {
                // Defaults to -1 when the extra is missing. usid is still read, so the card id can
                // change even though the label does not.
                security_level = data.getIntExtra("security_level", -1);
                usid = data.getStringExtra("usid");
                if (security_level > 0) {
                    usid = data.getStringExtra("usid");
                    runOnUiThread(() -> {
                        // This label lasts only until the next reload. waitingDate rebuilds it
                        // from the security_level field, so the picked level stays visible after
                        // onResume.
                        mTvNumberCard.setText("选择" + security_level + "级保障卡");
                        LogUtils.i("选择" + security_level + "级保障卡");
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected boolean registerEventBus() {
        // Registers the activity on the event bus so that onEvent receives location updates.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Makes the polling thread's loop condition false, so the thread stops after its current
        // one-second sleep.
        threadShow = false;
    }

    @Override
    public void joinListCorrect(JoinList joinList) {

    }

    @Override
    public void joinListError(String message) {

    }

    @Override
    public void datingInfoCorrect(MessageDatingInfo messageDatingInfo) {
        try {
            if (radishDialog != null) {
                radishDialog.dismiss();
                radishDialog = null;
                MyToastUtil.showMakeTextShort(this, "刷新成功");
            }
            // Hidden by default. Status 1 shows the refresh icon again and status 2 shows the
            // review button again.
            mIvRefresh.setVisibility(View.GONE);
            mTvComment.setVisibility(View.GONE);
            mLlWaitingDate.setVisibility(View.VISIBLE);
            info = messageDatingInfo.getData().getInfo();
            // The server time is in seconds. The 1000L literal makes the multiplication long, so
            // it cannot overflow int before formatting.
            mTvDatingTime.setText(DateUtils.convertToString(info.getDating_time() * 1000L,"yyyy-MM-dd HH:mm"));
            if (StringUtils.isNotEmpty(info.getAddress())) {
                mTvAddress.setText(info.getAddress());
            }
            if (StringUtils.isNotEmpty(info.getTitle())) {
                mTvDatingTitle.setText(info.getTitle());
            }
            if (StringUtils.isNotEmpty(info.getFee_type())) {
                mTvFeeType.setText(info.getFee_type());
            }
            // A use_privilege of 1 adds the privilege note. When there is no level text, the row
            // shows only the privilege note, and only in that case.
            int useSecurityLevel = info.getUse_privilege();
            String security_level = info.getSecurity_level();
            if (StringUtils.isNotEmpty(security_level)) {
                mLlSecurityLevel.setVisibility(View.VISIBLE);
                if (useSecurityLevel == 1) {
                    mTvSecurityLevel.setText(security_level + "保障卡（特权使用中)");
                } else {
                    mTvSecurityLevel.setText(security_level + "保障卡");
                }

            } else {
                mLlSecurityLevel.setVisibility(View.GONE);
                if (useSecurityLevel == 1) {
                    mTvSecurityLevel.setText("特权使用中");
                    mLlSecurityLevel.setVisibility(View.VISIBLE);
                }

            }

            // need_security values other than 1 and 2 leave the row's visibility unchanged.
            int need_security = info.getNeed_security();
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

            // Each user is loaded in its own try block, so a missing user1 still lets user2 and
            // the status layout render.
            try {
                user1 = info.getUser1();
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
                user2 = info.getUser2();
                if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(), mIvSheHeadPhoto, 200);
                }
                if (StringUtils.isNotEmpty(user2.getNickname())) {
                    mTvSheNickname.setText(user2.getNickname());
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Status 1 builds the arranging or check-in layout, 2 the success layout, 3 the
            // failure layout and 4 the closed layout. Any other value keeps the shared defaults
            // set above.
            int status = info.getStatus();
            if (1 == status) {
                ImageLoaderManager.loadImage(this, R.mipmap.waiting_for_appointments, mIvStatus);
                waitingDate();
                mIvRefresh.setVisibility(View.VISIBLE);
            } else if (2 == status) {
                ImageLoaderManager.loadImage(this, R.mipmap.waiting_for_appointments, mIvStatus);
                datingSuccess();
                mTvComment.setVisibility(View.VISIBLE);
            } else if (3 == status) {
                ImageLoaderManager.loadImage(this, R.mipmap.dating_failure, mIvStatus);
                datingFailure();
            } else if (4 == status) {
                ImageLoaderManager.loadImage(this, R.mipmap.dating_failure, mIvStatus);
                appointmentClosed();
            }


            // The status label always comes from the server's status_name, including for statuses
            // that no branch handles.
            mTvStatus.setText(info.getStatus_name());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * With is_dating 1 it shows the check-in layout. Otherwise it shows the arranging layout with
     * the card row. Example: 3 cards and none picked shows "3张可用". After picking a level-2 card it
     * shows "选择2级保障卡". 0 cards shows "0张可用".
     */
    private void waitingDate() {

        try {
            int is_dating = info.getIs_dating();
            if (1 == is_dating) {
                mLlWaitingDate.setVisibility(View.GONE);
                mLlCardNotification.setVisibility(View.VISIBLE);
                mLlSignIn.setVisibility(View.GONE);
                mLlSignInResult.setVisibility(View.GONE);
                mLlNeedSecurityCard.setVisibility(View.GONE);
                setSignInLayoutView();
            } else {
                mLlWaitingDate.setVisibility(View.VISIBLE);
                int need_security = info.getNeed_security();
                if (need_security == 1) {
                    mLlNeedSecurityCard.setVisibility(View.VISIBLE);
                } else if (need_security == 2) {
                    mLlNeedSecurityCard.setVisibility(View.GONE);
                }
                int security_count = info.getSecurity_count();
                if (security_count > 0) {
                    if (this.security_level > 0) {
                        mTvNumberCard.setText("选择" + security_level + "级保障卡");
                    } else {
                        mTvNumberCard.setText(security_count + "张可用");
                    }

                } else {
                    mTvNumberCard.setText("0张可用");
                }
                mLlCardNotification.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared between the UI thread and the polling thread, so it is volatile. setSignInView clears
     * it once the window opens or has passed, and onDestroy clears it too.
     */
    volatile boolean threadShow;
    /**
     * Holds the most recent polling thread. An older thread sees the mismatch in its loop
     * condition and exits, so each reload that calls setSignInLayoutView leaves at most one poller
     * running.
     */
    private volatile Thread signInThread;

    /**
     * If user2 already has a clock time, the results are shown with user2 in the "mine" row and
     * user1 in the "she" row. Otherwise the check-in button stays gray and disabled showing
     * "60:00", and a thread checks the window once per second.
     */
    private void setSignInLayoutView() {
        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {

            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(), mIvMineSignInResult, 200);
            }
            if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
                mTvSheSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
                if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                    ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(), mIvSheSignInResult, 200);
                }
            }
        } else {
            mLlSignIn.setVisibility(View.VISIBLE);
            mLlSignIn.setBackground(getDrawable(R.drawable.shape_gray_fd_radius_50));
            mLlSignIn.setEnabled(false);
            mTvPunchTime.setText("60:00");
            threadShow = true;
            signInThread = new Thread(() -> {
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
     * Runs on the polling thread. The window closes 30 minutes after the date time, and l is the
     * time left until then. Example: 70 min left keeps polling. 59 min left stops polling, enables
     * the button and counts down from 59:00. A negative l stops polling and leaves the button
     * disabled. An l of exactly 0 matches neither check, and the next pass sees a negative value.
     */
    private void setSignInView() {
        long dating_time0 = info.getDating_time() * 1000L;
        long dating_time1 = dating_time0 + 30 * 60 * 1000;
        long time = new Date().getTime();
        long l = dating_time1 - time;
        if (l < 0) {
            threadShow = false;
        }
        if (0 < l && l < 60 * 60 * 1000) {
            threadShow = false;
            // View changes must happen on the main thread, so the button change and the
            // CountDownTimer are posted there. l is captured as it was at this check.
            runOnUiThread(() -> {
                mLlSignIn.setBackground(getDrawable(R.drawable.shape_red_fd_radius_50));
                mLlSignIn.setEnabled(true);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Ticks once a second and formats the remaining time. onFinish is empty, so the
                // text stays on the last tick and the button stays enabled.
                countDownTimer = new CountDownTimer(l, 1000) {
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
     * Shows user1's clock time in the "mine" row and user2's in the "she" row. The review button
     * follows user2's inviter_appraise: 0 keeps it as blue "评价", any other value disables it as
     * gray "已评价". datingInfoCorrect makes it visible after this returns.
     */
    private void datingSuccess() {
        mLlWaitingDate.setVisibility(View.GONE);
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(), mIvMineSignInResult, 200);
            }
        }
        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
            mTvSheSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(), mIvSheSignInResult, 200);
            }
        }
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
     * If user2 has a clock time, it appears in the "mine" row. Otherwise the failure text says
     * "你没有打卡" when user1 has checked in, or names user1 when neither has.
     */
    private void datingFailure() {
        mLlWaitingDate.setVisibility(View.GONE);
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(user2.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user2.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user2.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user2.getHead_photo(), mIvMineSignInResult, 200);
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
     * Works like datingFailure with the two users swapped. user1's clock time fills the "mine"
     * row, and the failure text names user2 when neither has checked in.
     */
    private void appointmentClosed() {
        mLlWaitingDate.setVisibility(View.GONE);
        mLlCardNotification.setVisibility(View.VISIBLE);
        mLlSignIn.setVisibility(View.GONE);
        mLlSignInResult.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(user1.getInviter_clock_time())) {
            mLlSignInResult.setVisibility(View.VISIBLE);
            mTvMineSignInResult.setText("打卡时间：" + user1.getInviter_clock_time());
            if (StringUtils.isNotEmpty(user1.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user1.getHead_photo(), mIvMineSignInResult, 200);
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
        // Dismisses any refresh dialog, then closes the activity once the error toast's callback
        // runs.
        if (radishDialog != null) {
            radishDialog.dismiss();
            radishDialog = null;
        }
        MyToastUtil.showMakeTextShort(this, message, () -> {
            finish();
        });
    }

    @Override
    public void datingCloseCorrect(Object obj) {
        // The server message is cast to String. The activity finishes after the toast.
        MyToastUtil.showMakeTextShort(this, (String) obj, () -> {
            finish();
        });
    }

    @Override
    public void datingCloseError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }

    @Override
    public void datingAcceptCorrect(Object obj) {
        // Accepting reloads the date to show its new state. Refusing leaves the screen.
        if (appointment) {
            datingInfo();
        } else {
            finish();
        }
    }

    @Override
    public void datingAcceptError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }

    @Override
    public void punchClockCorrect(Object obj) {
        // Stops the countdown and hides the button, then reloads so the layout shows the check-in
        // results.
        MyToastUtil.showMakeTextShort(this, (String) obj);
        if (countDownTimer != null) {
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
    public void userH5Correct(UserH5 obj) {
        // On status 1 the text is stored. If the notice was tapped earlier (show is false), the
        // dialog opens now. Any other status shows the server's message.
        if (obj.getStatus() == 1) {
            content = obj.getData().getContent();
            if (!show) {
                showServiceIntroductionDialog();
            }

        } else {
            ToastUtil.show(this, obj.getMsg());
        }

    }

    @Override
    public void userH5Error(String error) {
        ToastUtil.show(this, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        aMapLocation = myApplication.getAMapLocation();
    }

    @Override
    public void appraiseCorrect(Object obj) {
        MyToastUtil.showMakeTextShort(this, (String) obj);
        mTvComment.setText("已评价");
        mTvComment.setEnabled(false);
        mTvComment.setTextColor(getResources().getColor(R.color.gray9));
    }

    @Override
    public void appraiseError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
    }
}
