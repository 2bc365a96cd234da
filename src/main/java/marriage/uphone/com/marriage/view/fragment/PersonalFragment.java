/*
 * Shows the signed-in user's personal centre: header, balance, follow and fan counts, grade
 * progress and a grid of function entries that depends on the user type. onActivityCreated builds
 * the grid and views, then asks PersonalPresenter for the balance and the user info. The presenter
 * reports back through prepareRequest, loadCompleted, loadDataSucceed and loadDataError, keyed by
 * the REQUEST_ constants. A user-info reply with resultCode 1003 fills mUserInfo and runs
 * initData, and until then onClick ignores every tap. Phone binding runs through a lazily built
 * bottom dialog, and ifCompel switches the SMS and bind calls to their compel variants.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PersonalItemAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.BalanceBean;
import marriage.uphone.com.marriage.bean.PersonalItemBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.UserInfoBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.event.OnlineRemindEvent;
import marriage.uphone.com.marriage.presenter.PersonalPresenter;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.InvitationRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.UserInfoRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.MD5;
import marriage.uphone.com.marriage.utils.PerfectDialogUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.utils.ViewUtils;
import marriage.uphone.com.marriage.view.activity.AgreementActivity;
import marriage.uphone.com.marriage.view.activity.BlackListActivity;
import marriage.uphone.com.marriage.view.activity.DiamondsRecordActivity;
import marriage.uphone.com.marriage.view.activity.EditInformationActivity;
import marriage.uphone.com.marriage.view.activity.FollowAndFansActivity;
import marriage.uphone.com.marriage.view.activity.FollowWechatActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.NobleModalActivity;
import marriage.uphone.com.marriage.view.activity.OverturnActivity;
import marriage.uphone.com.marriage.view.activity.PersonalDataActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ProfitActivity;
import marriage.uphone.com.marriage.view.activity.RechargeActivity;
import marriage.uphone.com.marriage.view.activity.SettingsActivity;
import marriage.uphone.com.marriage.view.activity.VideoPreviewActivity;
import marriage.uphone.com.marriage.view.inf.IPersonalView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalFragment extends BaseFragment implements IPersonalView, View.OnClickListener {

    private TextView mBalance;
    private TextView mShowId;
    private TextView mNickname;
    private TextView mFollow;
    private TextView mFans;
    private TextView personalIdAnswerRate;
    private View personalAnswerRateView;
    private RelativeLayout mDiamondPanel;
    private SimpleDraweeView mHeaderBg;
    private SimpleDraweeView mLevel;
    private RelativeLayout personalTopView;
    private TextView personalVipStart;
    private TextView personalVipEnd;
    private ProgressBar personalVipProgress;
    private View view;
    private CustomBottomDialog invitationDialog;
    private CustomBottomDialog bindPhoneDialog;
    /**
     * Holds the last text typed in the invitation dialog, kept current by its TextWatcher; it
     * stays null until the user types.
     */
    private String invitationCodeText;
    private PersonalItemAdapter mFunctionAdapter;

    private Button mGetSmsCode;
    private Button mBindCommit;
    private EditText mInputPhoneNum;
    private EditText mInputVerificationCode;
    private TextView bindTips;

    // 请求余额
    private static final int REQUEST_BALANCE = 0x01;
    // 用户信息
    private static final int REQUEST_USER_INFO = 0x02;
    // 邀请码
    private static final int REQUEST_INVITATION = 0x03;
    // 短信验证码
    private static final int REQUEST_BIND_CODE = 0x04;
    /**
     * Used instead of REQUEST_BIND_CODE when ifCompel is set, so loadDataSucceed can treat the
     * compel SMS reply separately; this branch only starts the countdown and does not reopen the
     * compel prompt.
     */
    private static final int REQUEST_BIND_CODE_2 = 0x10;
    // 绑定手机号
    private static final int REQUEST_BIND_PHONE = 0x05;
    /**
     * Compel counterpart of REQUEST_BIND_PHONE; its reply is handled the same way as a normal
     * bind.
     */
    private static final int REQUEST_BIND_PHONE_2 = 0x11;
    // 视频认证协议
    private static final int REQUEST_AUTH_VIDEO_CODE = 0x06;
    // 充值
    private static final int REQUEST_RECHARGE_CODE = 0x07;
    // 关注
    private static final int REQUEST_FOLLOW_COUNT = 0x08;
    // 粉丝
    private static final int REQUEST_FANS_COUNT = 0x09;

    /**
     * Presenter calls come back to this fragment as IPersonalView, with the same what code that
     * was passed in.
     */
    private PersonalPresenter presenter = new PersonalPresenter(this);
    private List<PersonalItemBean> functionItems = new ArrayList<>();
    /**
     * Created once, on the first successful SMS request, and cancelled in onDestroyView.
     */
    private TimeCount timeCount;

    /**
     * Null until the first user-info reply with resultCode 1003; onClick, onlineRemindEvent and
     * several navigation methods depend on it being set.
     */
    private UserInfoBean.Data mUserInfo;
    /**
     * Read from UserDataUtils in initView, before getBalance uses it to build the signed request.
     */
    private int userId;
    private CustomStrokeRoundView viewStrokeRound;
    //vip标志
    private ImageView personal_channel_vip;
    private View personal_go_vip_view;
    private ImageView userStateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Matched by the unregister in onDestroyView; registering again without it would make
        // EventBus throw for this subscriber.
        EventBus.getDefault().register(this);
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // initFunction runs before initView, so the grid adapter exists before any user-info reply
        // can reach initData and call notifyDataSetChanged.
        initFunction();
        initView();
        getPersonalUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlineRemindEvent(OnlineRemindEvent event) {
        // Replies that arrive before user info has loaded are dropped; after that, the stored flag
        // stays current, and intentToSettingsActivity passes it on.
        if (mUserInfo != null && event != null) {
            mUserInfo.acceptOnlineRemind = event.acceptOnlineRemind;
        }
    }

    /**
     * Finds the views again, reloads the balance through initView, and fetches the user info,
     * which rebuilds the grid.
     */
    public void reset() {
        initView();
        getPersonalUserInfo();
    }

    private void initFunction() {
        // This local RecyclerView shadows the field named view, so the field is reached as
        // this.view.
        RecyclerView view = this.view.findViewById(R.id.personal_function_view);
        // Three columns; for example, seven items fill two full rows plus one item on a third row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        //设置图片与图片之间的间隙
        SpacesItemDecoration decoration = new SpacesItemDecoration(10, 10, 10, 10);
        view.addItemDecoration(decoration);
        view.setLayoutManager(layoutManager);
        view.setHasFixedSize(true);
        mFunctionAdapter = new PersonalItemAdapter(functionItems);
        view.setAdapter(mFunctionAdapter);
        mFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cases use the same numbers that initData passes as the third
                // PersonalItemBean argument. A tag that is not an Integer would throw on this
                // cast, and numbers without a case, such as 3's neighbours 6 to 8, fall to
                // default.
                switch ((int) view.getTag()) {
                    case 0:
                        TrackEvent.onTrack(getContext(), "apply_master_certification_clicked",
                                R.string.talking_data_apply_master_certification_clicked);
                        videoAuth();
                        break;
                    case 1:
                        // When VIP-of-channel is on, tag 1 opens the grade detail page; otherwise
                        // it opens NobleModalActivity, matching the two labels initData can give
                        // the same item.
                        if (VIPUtil.getVIPOfChannel(getContext())) {
                            intentToGradetailActivity();
                        } else {
                            intentToNobleModalActivity();
                        }
                        break;
                    case 2:
                        TrackEvent.onTrack(getContext(), "profits_click",
                                R.string.talking_data_profits_click);
                        intentToProfitActivity();
                        break;
                    case 3:
                        intentToPersonalDataActivity();
                        break;
                    case 4:
                        intentToShareActivity();
                        break;
                    case 5:
                        TrackEvent.onTrack(getContext(), "blacklist_click",
                                R.string.talking_data_blacklist_click);
                        intentToOverturnActivity();
                        break;
                    case 9:
                        // The preview opens only from onFinish, which PermissionUtils calls once
                        // the video permission check completes.
                        PermissionUtils.checkVideoPermission(getContext(), new PermissionUtils.PermissionListener() {
                            @Override
                            public void onFinish() {
                                intentToVideoPreviewActivity();
                            }
                        });
                        break;
                    case 10:
                        invitation();
                        break;
                    case 22:
                        Intent intent = new Intent(getActivity(), FollowWechatActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView() {
        // Re-read on every initView, so reset picks up a changed user id before getBalance signs
        // the request.
        userId = UserDataUtils.getUserId(getContext());
        mBalance = view.findViewById(R.id.personal_balance);
        mDiamondPanel = view.findViewById(R.id.personal_diamonds_panel);
        mShowId = view.findViewById(R.id.personal_id);
        mNickname = view.findViewById(R.id.personal_nickname);
        userStateView = view.findViewById(R.id.personal_user_state);
        mFans = view.findViewById(R.id.personal_fans);
        mFollow = view.findViewById(R.id.personal_follow);
        mHeaderBg = view.findViewById(R.id.header_bg);
        personalTopView = view.findViewById(R.id.personal_top_view);
        mLevel = view.findViewById(R.id.personal_level);
        personalVipStart = view.findViewById(R.id.personal_vip_start);
        personalVipEnd = view.findViewById(R.id.personal_vip_end);
        personalVipProgress = view.findViewById(R.id.personal_vip_progress);
        personalIdAnswerRate = view.findViewById(R.id.personal_id_answer_rate);
        personalAnswerRateView = view.findViewById(R.id.personal_answer_rate_view);
        viewStrokeRound = (CustomStrokeRoundView) view.findViewById(R.id.strokeRoundView);
        personal_channel_vip = view.findViewById(R.id.personal_channel_vip);
        personal_go_vip_view = view.findViewById(R.id.personal_go_vip_view);
        view.findViewById(R.id.personal_head_portrait_edit).setOnClickListener(this);
        view.findViewById(R.id.personal_recharge).setOnClickListener(this);
        view.findViewById(R.id.personal_diamonds_record).setOnClickListener(this);
        view.findViewById(R.id.personal_settings).setOnClickListener(this);
        view.findViewById(R.id.personal_header_area).setOnClickListener(this);
        view.findViewById(R.id.personal_follow_panel).setOnClickListener(this);
        view.findViewById(R.id.personal_fans_panel).setOnClickListener(this);
        view.findViewById(R.id.personal_vip_progress_desc).setOnClickListener(this);
        view.findViewById(R.id.personal_go_vip).setOnClickListener(this);
        userStateView.setOnClickListener(this);
        // The balance request starts here, separately from the user-info request, so the balance
        // can show before mUserInfo exists.
        getBalance();
        initUserSateView();
        // The grade progress bar and its description are hidden only for a VIP-of-channel build
        // with a type-0 user; every other combination shows them.
        if (VIPUtil.getVIPOfChannel(getActivity())) {
            if (UserDataUtils.getUserType(getContext()) == 0) {
                view.findViewById(R.id.personal_vip_progress).setVisibility(View.GONE);
                view.findViewById(R.id.personal_vip_progress_desc).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.personal_vip_progress).setVisibility(View.VISIBLE);
                view.findViewById(R.id.personal_vip_progress_desc).setVisibility(View.VISIBLE);
            }
        } else {
            view.findViewById(R.id.personal_vip_progress).setVisibility(View.VISIBLE);
            view.findViewById(R.id.personal_vip_progress_desc).setVisibility(View.VISIBLE);
        }
    }

    public void initUserSateView(){
        if(UserDataUtils.getUserType(getContext())==0){
            userStateView.setVisibility(View.GONE);
        }else{
            userStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Called only after a successful user-info reply. It stores the user type, rebuilds
     * functionItems from scratch, fills the header texts and images, and sets the grade and
     * answer-rate views. Example: a user of type 1 with overseeIncomeStatus 1, displayUserReport 1
     * and isShowInvite 1 gets items 2, 3, 4, 5, 9, 10 and finally 22.
     */
    private void initData() {
        // Hidden until the posted runnable below has sized it to the top panel, so the blurred
        // image never shows at a stale size.
        mHeaderBg.setVisibility(View.GONE);
        int userType = mUserInfo.userType;
        // Saved before anything else reads it, because initView, the VIP checks further down and
        // initUserSateView all use the stored type instead of mUserInfo.
        UserDataUtils.setUserType(getContext(), userType);
        // Clearing first keeps repeated replies, for example after reset, from piling up duplicate
        // entries.
        functionItems.clear();
        if (userType == 0) {
            mDiamondPanel.setVisibility(View.VISIBLE);
            // For type-0 users, the apply-anchor item depends on FunctionUtil.isAudit, and the VIP
            // or driving item depends on the channel VIP check, or otherwise on
            // FunctionUtil.isDriver.
            if (FunctionUtil.isAudit()) {
                functionItems.add(new PersonalItemBean(getString(R.string.personal_become_anchor),
                        R.drawable.icon_video_auth, 0));
            }
            if (VIPUtil.getVIPOfChannel(getActivity())) {
                functionItems.add(new PersonalItemBean(getString(R.string.vip_permission), R.drawable.icon_driving, 1));
            } else {
                if (FunctionUtil.isDriver()) {
                    functionItems.add(new PersonalItemBean(getString(R.string.driving_permission), R.drawable.icon_driving, 1));
                }
            }
        } else {
            mDiamondPanel.setVisibility(View.GONE);
            // Income and data items for other user types each depend on a server flag being
            // exactly 1.
            if (mUserInfo.overseeIncomeStatus == 1) {
                functionItems.add(new PersonalItemBean(getString(R.string.personal_profit),
                        R.drawable.icon_personal_profit, 2));
            }
            if (mUserInfo.displayUserReport == 1) {
                functionItems.add(new PersonalItemBean(getString(R.string.personal_data),
                        R.drawable.icon_data, 3));
            }
        }
        functionItems.add(new PersonalItemBean(getString(R.string.personal_share),
                R.drawable.icon_personal_share, 4));
        functionItems.add(new PersonalItemBean(getString(R.string.personal_blank_list),
                R.drawable.icon_personal_black_list, 5));
        // The video setting item, tag 9, appears only for user type 1, not for every non-zero
        // type.
        if (userType == 1) {
            functionItems.add(new PersonalItemBean(getString(R.string.personal_video_seting),
                    R.drawable.icon_personal_set_beauty, 9));
        }
        if (mUserInfo.isShowInvite == 1) {
            functionItems.add(new PersonalItemBean(getString(R.string.personal_input_code),
                    R.drawable.icon_invitation_code, 10));
        }
        mShowId.setText(getString(R.string.profile_show_id, mUserInfo.showId));
        mNickname.setText(StringUtils.formatNickname(mUserInfo.nickName, 14, true));
        mFollow.setText(String.valueOf(mUserInfo.followNum));
        mFans.setText(String.valueOf(mUserInfo.fansNum));
        final String portrait = mUserInfo.portrait;
        // Posting defers the sizing until after the current message, giving personalTopView a
        // chance to be measured; the header background is made visible only inside the runnable.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int width = personalTopView.getMeasuredWidth();
                int height = personalTopView.getMeasuredHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderBg.getLayoutParams();
                params.width = width;
                params.height = height;
                mHeaderBg.setLayoutParams(params);
                mHeaderBg.setVisibility(View.VISIBLE);
            }
        });
        // Draws the portrait with 5 blur passes of radius 12 behind the header.
        showUrlBlur(mHeaderBg, PictureUtil.resize(portrait, "_200-"), 5, 12);
        if (mUserInfo.gradeIcon == null || mUserInfo.gradeIcon.isEmpty()) {
            mLevel.setVisibility(View.GONE);
        } else {
            mLevel.setImageURI(mUserInfo.gradeIcon);
            mLevel.setVisibility(View.VISIBLE);
        }
        // The user type goes in as a string together with the grade frame URL and a resized
        // portrait.
        viewStrokeRound.setAllPic(mUserInfo.userType + "", mUserInfo.gradeHeadUrl, PictureUtil.resize(mUserInfo.portrait, "_100-"));

        setUserStateView();
        personalVipStart.setText(String.format(getString(R.string.personal_vip), mUserInfo.gradeInfo.name));
        personalVipEnd.setText(String.format(getString(R.string.personal_vip), mUserInfo.gradeInfo.nextName));
        int percentage;
        try {
            // The server sends the fraction as a string. For example, "0.35" becomes 35; a null or
            // unparsable value falls back to 10.
            percentage = (int) (Float.parseFloat(mUserInfo.gradeInfo.percentage) * 100);
        } catch (Exception e) {
            percentage = 10;
        }
        personalVipProgress.setProgress(percentage);
        if (userType == 0) {
            personalAnswerRateView.setVisibility(View.GONE);
        } else {
            personalAnswerRateView.setVisibility(View.VISIBLE);
            try {
                // answerRate is divided by 100 with integer division. For example, 9550 becomes 95
                // and shows as "95%".
                int i = mUserInfo.answerRate;
                i = i / 100;
                personalIdAnswerRate.setText(i + "" + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tells the grid adapter that functionItems has been rebuilt above.
        mFunctionAdapter.notifyDataSetChanged();

        // This block decides mLevel's final visibility, overriding the earlier gradeIcon check.
        // The VIP-of-channel type-0 case hides the level and shows either the channel VIP badge or
        // the go-VIP entry, depending on isBuyVIP.
        if (VIPUtil.getVIPOfChannel(getContext()) && UserDataUtils.getUserType(getActivity()) == 0) {
            mLevel.setVisibility(View.GONE);
            if (VIPUtil.isBuyVIP(getContext())) {
                personal_channel_vip.setVisibility(View.GONE);
                personal_go_vip_view.setVisibility(View.VISIBLE);
            } else {
                personal_channel_vip.setVisibility(View.VISIBLE);
                personal_go_vip_view.setVisibility(View.GONE);
            }
        } else {
            mLevel.setVisibility(mUserInfo.gradeIcon == null || mUserInfo.gradeIcon.isEmpty() ? View.GONE : View.VISIBLE);
            personal_go_vip_view.setVisibility(View.GONE);
            personal_channel_vip.setVisibility(View.GONE);
        }

        // Tag 22 opens FollowWechatActivity from the grid. It is appended after every other item
        // and after notifyDataSetChanged has already run.
        functionItems.add(new PersonalItemBean(getString(R.string.wechat_gzh),
                R.drawable.icon_gzh, 22));
    }

    /**
     * 设置模糊效果
     *
     * @param draweeView view
     * @param url        url地址
     * @param iterations 迭代次数
     * @param blurRadius 模糊度
     */
    public static void showUrlBlur(SimpleDraweeView draweeView, String url, int iterations, int blurRadius) {
        try {
            // Fresco applies IterativeBoxBlurPostProcessor after decoding. Passing the old
            // controller lets the view reuse it instead of building a new one.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius)).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController()).setImageRequest(request).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*设置用户状态*/
    public void setUserStateView() {
        // Does nothing when SocketService has no instance, so the icon stays as it was.
        if(SocketService.getInstance()==null){
            return;
        }
        // The update goes through the main looper so it is safe to call from the socket
        // acknowledgement in changeUserState.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("******","SocketService.getInstance():"+SocketService.getInstance().getUserOnlineStatus());
                // Status 2 shows the free icon and 1 the do-not-disturb icon; any other status
                // leaves the icon unchanged.
                if (SocketService.getInstance().getUserOnlineStatus() == 2) {
                    userStateView.setImageResource(R.drawable.icon_free);
                } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
                    userStateView.setImageResource(R.drawable.icon_dont_disturb);
                }
            }
        });
    }

    /*切换用户状态*/
    private void changeUserState() {
        if(SocketService.getInstance()==null){
            return;
        }
        // The old status is kept so the acknowledgement can restore it if the server does not
        // reply with 1701.
        final int tempStatue = SocketService.getInstance().getUserOnlineStatus();
        // Toggles 2 to 1 and 1 to 2, and turns any other value into 2.
        if (SocketService.getInstance().getUserOnlineStatus() == 2) {
            SocketService.getInstance().setUserOnlineStatus(1);
        } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
            SocketService.getInstance().setUserOnlineStatus(2);
        } else {
            SocketService.getInstance().setUserOnlineStatus(2);
        }
        // Either check can force status 1 and show its own dialog; when both photo and video are
        // incomplete, both dialogs are shown.
        if("0".equals(UserDataUtils.getPhotoPerfect(getActivity()))){
            SocketService.getInstance().setUserOnlineStatus(1);//如果资料不完善就说明是忙碌勿扰
            PerfectDialogUtil.showPerfectDialog(getActivity(),0);
        }
        if("0".equals(UserDataUtils.getVideoPerfect(getActivity()))){
            SocketService.getInstance().setUserOnlineStatus(1);//如果资料不完善就说明是忙碌勿扰
            PerfectDialogUtil.showPerfectDialog(getActivity(),1);
        }
        // changePing sends the new status. On resultCode 1701 the icon is refreshed; on any other
        // code the old status is put back. A JSON parse failure is only printed and leaves the new
        // status in place.
        SocketService.getInstance().changePing(getActivity(), new SocketService.AckListener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject object = new JSONObject(args[0] + "");
                    if (object.getInt("resultCode") == 1701) {
                        setUserStateView();
                    }else{
                        SocketService.getInstance().setUserOnlineStatus(tempStatue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops the SMS countdown so it no longer updates the button after the view is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Every click, including the dialog buttons that register this listener, is ignored until
        // user info has loaded; ViewUtils.isFastClick then drops rapid repeats.
        if (mUserInfo == null) {
            return;
        }
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.personal_user_state:
                TrackEvent.onTrack(getContext(), "person_center_doNotSwitchClick",
                        R.string.talking_data_person_center_dont_switch_click);
                changeUserState();
                break;
            case R.id.personal_head_portrait_edit:
                intentToProfileActivity();
                break;
            case R.id.personal_recharge:
                TrackEvent.onTrack(getContext(), "person_center_recharge_click",
                        R.string.talking_data_person_center_recharge_click);
                intentToRechargeActivity();
                break;
            case R.id.personal_diamonds_record:
                intentToDiamondsRecordActivity();
                break;
            case R.id.personal_settings:
                TrackEvent.onTrack(getContext(), "person_center_setting_click",
                        R.string.talking_data_person_center_setting_click);
                intentToSettingsActivity();
                break;
            case R.id.personal_header_area:
                TrackEvent.onTrack(getContext(), "personal_image_click",
                        R.string.talking_data_personal_image_click);
                intentToProfileActivity();
                break;
            case R.id.personal_follow_panel:
                TrackEvent.onTrack(getContext(), "follow_list_click",
                        R.string.talking_data_follow_list_click);
                // Type 1 opens the follow list and type 2 the fan list;
                // intentToFollowAndFansActivity maps them to REQUEST_FOLLOW_COUNT or
                // REQUEST_FANS_COUNT.
                intentToFollowAndFansActivity(1);
                break;
            case R.id.personal_fans_panel:
                TrackEvent.onTrack(getContext(), "fans_list_click",
                        R.string.talking_data_fans_list_click);
                intentToFollowAndFansActivity(2);
                break;
            case R.id.personal_vip_progress_desc:
                intentToGradetailActivity();
                break;
            case R.id.personal_go_vip:
                Intent intent = new Intent(getActivity(), LoboWebViewActivity.class);
                intent.putExtra("WEB_TITLE", getActivity().getString(R.string.personal_vip_title));
                intent.putExtra("WEB_URL", ServerConfig.VIP_H5);
                getActivity().startActivity(intent);
                break;
            case R.id.invitation_close:
                if (invitationDialog != null) {
                    invitationDialog.dismiss();
                }
                break;
            case R.id.invitation_commit:
                TrackEvent.onTrack(getContext(), "inviting_code_input_submit",
                        R.string.talking_data_inviting_code_input_submit);
                bindInvitation(getInvitationCode());
                break;
            case R.id.bind_panel_close:
                // This button lives in the bind dialog, so bindPhoneDialog has been created
                // whenever this case is reached.
                bindPhoneDialog.dismiss();
                break;
            case R.id.bind_phone_commit:
                TrackEvent.onTrack(getContext(), "number_binding_click",
                        R.string.talking_data_number_binding_click);
                bindPhone();
                break;
            case R.id.bind_phone_get_verification_code:
                getSmsCode();
                break;
            default:
                break;
        }
    }

    private void intentToNobleModalActivity() {
        startActivity(new Intent(getContext(), NobleModalActivity.class));
    }

    private void intentToPersonalDataActivity() {
        startActivity(new Intent(getContext(), PersonalDataActivity.class));
    }

    private void intentToSettingsActivity() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        // Carries the latest flag, which onlineRemindEvent keeps up to date.
        intent.putExtra("acceptOnlineRemind", mUserInfo.acceptOnlineRemind);
        startActivity(intent);
    }

    private void intentToGradetailActivity() {
        Intent intent = new Intent(getContext(), LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getActivity().getString(R.string.personal_gradetail));
        intent.putExtra("WEB_URL", ServerConfig.H5_GRADETAIL);
        startActivity(intent);
    }

    private void intentToShareActivity() {
        // isBindPhone 2 means the phone is not bound yet; the share page is opened only after
        // binding, and the tracked event differs for type-0 users and all others.
        if (mUserInfo != null && mUserInfo.isBindPhone == 2) {
            showBindDialog(false);
        } else {
            if (mUserInfo != null && mUserInfo.userType == 0) {
                TrackEvent.onTrack(getContext(), "c_shares_money_click",
                        R.string.talking_data_c_shares_money_click);
            } else {
                TrackEvent.onTrack(getContext(), "b_shares_money_click",
                        R.string.talking_data_b_shares_money_click);
            }
            Intent intent = new Intent(getActivity(), ProfitActivity.class);
            intent.putExtra("title", getActivity().getString(R.string.personal_share));
            intent.putExtra("refresh", "javascript:refreshShare()");
            intent.putExtra("url", ServerConfig.H5_SHARE_MONEY);
            startActivity(intent);
        }
    }

    private void intentToProfitActivity() {
        Intent intent = new Intent(getActivity(), ProfitActivity.class);
        intent.putExtra("title", getActivity().getString(R.string.profit_title));
        intent.putExtra("refresh", "javascript:refreshProfit()");
        intent.putExtra("url", ServerConfig.H5_PROFIT);
        startActivity(intent);
    }

    /**
     * 跳转到视频协议的界面
     */
    private void intentToAgreementActivity() {
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        intent.putExtra("agreement_h5_url", ServerConfig.H5_AUTH_VIDEO_AGREEMENT);
        intent.putExtra("agreement_type", 1);
        // The result arrives in onActivityResult, where RESULT_OK marks the video audit as in
        // progress.
        startActivityForResult(intent, REQUEST_AUTH_VIDEO_CODE);
    }

    /**
     * 跳转到充值的界面
     */
    private void intentToRechargeActivity() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        startActivityForResult(intent, REQUEST_RECHARGE_CODE);
    }

    /**
     * 跳转到钻石流水的界面
     */
    private void intentToDiamondsRecordActivity() {
        Intent intent = new Intent(getActivity(), DiamondsRecordActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到设置个人资料的界面
     */
    private void intentToProfileActivity() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("profile_user_id", UserDataUtils.getUserId(getActivity()));
        startActivity(intent);
    }

    /**
     * 跳转到黑名单的界面
     */
    private void intentToBlackListActivity() {
        Intent intent = new Intent(getActivity(), BlackListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到视频预览的界面
     */
    private void intentToVideoPreviewActivity() {
        Intent intent = new Intent(getActivity(), VideoPreviewActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到OverturnActivity界面
     */
    private void intentToOverturnActivity() {
        Intent intent = new Intent(getActivity(), OverturnActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到关注和粉丝的界面
     */
    private void intentToFollowAndFansActivity(int type) {
        Intent intent = new Intent(getActivity(), FollowAndFansActivity.class);
        intent.putExtra("follow_and_fans_type", type);
        // Uses a separate request code for each list, so onActivityResult knows which counter to
        // overwrite.
        startActivityForResult(intent,
                (type == 1 ? REQUEST_FOLLOW_COUNT : REQUEST_FANS_COUNT));
    }

    /**
     * 跳转到补填用户信息的界面
     */
    private void intentToEditUserInfoActivity() {
        Intent intent = new Intent(getActivity(), EditInformationActivity.class);
        intent.putExtra("IS_HAVE_NEXT", true);
        // Passes the balance on to the edit flow together with the flag telling it another step
        // follows.
        intent.putExtra("DIAMOND_BALANCE", mUserInfo.money);
        startActivity(intent);
    }

    /**
     * 请求视频认证
     */
    private void videoAuth() {
        // Statuses 3, 4 and 6 only show a toast. Otherwise the checks run in order: unbound phone
        // opens the bind dialog with tips, an incomplete profile (getIsPerfect 2) opens the
        // editor, and a balance of 1000 or more is refused. Only a user passing all three reaches
        // the agreement page.
        if (mUserInfo.isVideoAudit == 3) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_checking);
        } else if (mUserInfo.isVideoAudit == 4) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_checking4);
        } else if (mUserInfo.isVideoAudit == 6) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_checking6);
        } else {
            if (mUserInfo.isBindPhone == 2) {
                ToastUtil.showShortMessage(getActivity(), R.string.personal_video_auth_bind_err);
                showBindDialog(true);
            } else if (UserDataUtils.getIsPerfect(getActivity()) == 2) {
                ToastUtil.showShortMessage(getContext(), R.string.personal_video_auth_complete_user_info_err);
                intentToEditUserInfoActivity();
            } else {
                if (mUserInfo.money >= 1000) {
                    ToastUtil.showShortMessage(getContext(), R.string.personal_video_auth_balance_above_max);
                } else {
                    intentToAgreementActivity();
                }
            }
        }
    }


    @Override
    public void prepareRequest(int what) {
        // Loading is shown and dismissed through the host activity, which must be a
        // BaseAppCompatActivity; when the fragment is detached, nothing happens.
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
        }
    }

    @Override
    public void loadCompleted(int what) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void loadDataSucceed(int what, Object object) {
        if (what == REQUEST_BALANCE) {
            BalanceBean bean = (BalanceBean) object;
            // The balance comes back in dataCollection and is shown through setBalance's number
            // formatting.
            setBalance(String.valueOf(bean.dataCollection));
        } else if (what == REQUEST_USER_INFO) {
            UserInfoBean bean = (UserInfoBean) object;
            // Only resultCode 1003 is treated as success; any other code leaves mUserInfo and the
            // screen as they were.
            if (bean.resultCode == 1003) {
                mUserInfo = bean.dataCollection;
                initData();
                UserDataUtils.saveUserData(getContext(), mUserInfo);
            }
        } else if (what == REQUEST_INVITATION) {
            BaseBean bean = (BaseBean) object;
            int resultCode = bean.resultCode;
        } else if (what == REQUEST_BIND_CODE) {
            SmsBean bean = (SmsBean) object;
            // 1600 starts the 60 s countdown. 10033 opens the compel prompt, whose confirmation
            // requests the code again through the compel path.
            if (bean.resultCode == 1600) {
                startCountdown();
            } else if (bean.resultCode == 10033){
                showCompelBindDailog();
            }
        } else if (what == REQUEST_BIND_PHONE) {
            BaseBean bean = (BaseBean) object;
            // 1007 is success: the dialog is cancelled and the bound state is set both on
            // mUserInfo and in UserDataUtils, so later share, invite and recharge checks skip the
            // bind dialog.
            if (bean.resultCode == 1007) {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                mUserInfo.isBindPhone = 1;
                UserDataUtils.setUserIsBind(getContext(), 1);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
            }
        } else if(what==REQUEST_BIND_CODE_2){
            SmsBean bean = (SmsBean) object;
            if (bean.resultCode == 1600) {
                startCountdown();
            }
        }else if(what==REQUEST_BIND_PHONE_2){
            BaseBean bean = (BaseBean) object;
            if (bean.resultCode == 1007) {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                mUserInfo.isBindPhone = 1;
                UserDataUtils.setUserIsBind(getContext(), 1);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
            }
        }
    }

    @Override
    public void loadDataError(int what, Throwable error) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_RECHARGE_CODE) {
                // 充值回调，未绑定手机号时弹出绑定框
                if (mUserInfo != null && mUserInfo.isBindPhone == 2) {
                    showBindDialog(false);
                }
            } else if (requestCode == REQUEST_AUTH_VIDEO_CODE) {
                // Marks the audit as in progress locally, so the next tap on the certification
                // item shows the checking toast without a refresh.
                mUserInfo.isVideoAudit = 3;
            } else if (requestCode == REQUEST_FANS_COUNT || requestCode == REQUEST_FOLLOW_COUNT) {
                if (data != null) {
                    int changedCount = data.getIntExtra("count", 0);
                    int totalRow = data.getIntExtra("totalRow", 0);
                    if (requestCode == REQUEST_FANS_COUNT) {
                        mFans.setText(String.valueOf(totalRow));
                    } else if (requestCode == REQUEST_FOLLOW_COUNT) {
                        mFollow.setText(String.valueOf(totalRow));
                    }
                    // A non-zero count is added to the follow counter no matter which list
                    // returned. For example, with "12" shown and count 2, it becomes "14".
                    // Integer.valueOf throws if the follow text is not a plain integer.
                    if (changedCount != 0) {
                        int following = Integer.valueOf(mFollow.getText().toString()) + changedCount;
                        mFollow.setText(String.valueOf(following));
                    }
                }
            }
        }
    }

    @Override
    public void setBalance(String balance) {
        String text = StringUtils.parseNumber(balance);
        mBalance.setText(text);
    }

    @Override
    public String getBalanceText() {
        return mBalance.getText().toString();
    }

    @Override
    public void bindInvitation(String code) {
        // Accepts exactly six characters. For example, "ABC12" is rejected with a toast, and so is
        // a null code when nothing was typed.
        if (code == null || code.length() != 6) {
            ToastUtil.showShortMessage(Objects.requireNonNull(getActivity()), R.string.input_invitation);
        } else {
            InvitationRequest request = new InvitationRequest(code);
            presenter.bindInvitation(request, REQUEST_INVITATION);
            // The dialog closes as soon as the request is sent, before any reply arrives.
            invitationDialog.dismiss();
        }
    }

    @Override
    public String getInvitationCode() {
        return invitationCodeText;
    }

    @Override
    public String getBindVerificationCode() {
        // Trimmed, so input made only of spaces counts as empty for the commit button's watcher.
        return mInputVerificationCode.getText().toString().trim();
    }

    @Override
    public String getBindPhoneNum() {
        return mInputPhoneNum.getText().toString().trim();
    }

    /**
     * 获取余额
     */
    public void getBalance() {
        // The signature is the MD5 of the user id followed by a fixed suffix, sent alongside the
        // id.
        String paramString = userId + "BALANCE_SIGN_SALT_PLACEHOLDER";
        String md5String = MD5.encryption(paramString);
        BalanceRequest request = new BalanceRequest(String.valueOf(userId), md5String);
        presenter.getBalance(request, REQUEST_BALANCE);
    }

    /**
     * 获取用户信息
     */
    public void getPersonalUserInfo() {
        // The response is handled by loadDataSucceed under REQUEST_USER_INFO.
        UserInfoRequest request = new UserInfoRequest("-----");
        presenter.getPersonalUserInfo(request, REQUEST_USER_INFO);
    }

    /**
     * 接收余额更新通知
     *
     * @param balance 余额
     */
    public void onUpdateBalanceEvent(int balance) {
        setBalance(String.valueOf(balance));
    }

    /**
     * 邀请码
     */
    private void invitation() {
        // As with sharing, an unbound phone gets the bind dialog instead of the invitation dialog.
        if (mUserInfo != null && mUserInfo.isBindPhone == 2) {
            showBindDialog(false);
        } else {
            // The dialog and its listeners are built once and reused on later calls, which only
            // call show.
            if (invitationDialog == null) {
                invitationDialog = new CustomBottomDialog(getActivity(), R.layout.layout_input_invitation_code);
                invitationDialog.findViewById(R.id.invitation_close).setOnClickListener(this);
                final Button invitationCommit = (Button) invitationDialog.findViewById(R.id.invitation_commit);
                final EditText invitationCode = (EditText) invitationDialog.findViewById(R.id.invitation_code);
                invitationCommit.setOnClickListener(this);
                invitationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        TrackEvent.onTrack(getContext(), "inviting_code_input_close",
                                R.string.talking_data_inviting_code_input_close);
                        // Clearing the field on dismiss fires onTextChanged with empty text, which
                        // resets invitationCodeText to "" and disables the commit button for the
                        // next opening.
                        invitationCode.setText("");
                    }
                });
                invitationCode.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        invitationCodeText = "" + s;
                        if (invitationCodeText.length() > 0) {
                            invitationCommit.setEnabled(true);
                        } else {
                            invitationCommit.setEnabled(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                invitationDialog.show();
            } else {
                invitationDialog.show();
            }
        }
    }


    /**
     * 绑定手机号弹出框
     *
     * @param isTips 为true时显示提示文案
     */

    private void showBindDialog(boolean isTips) {
        // The bind dialog and its views are created on first use; the mGetSmsCode, mBindCommit and
        // input fields stay null until then.
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new CustomBottomDialog(getActivity(), R.layout.layout_bind_phone);
            bindPhoneDialog.findViewById(R.id.bind_panel_close).setOnClickListener(this);
            mGetSmsCode = (Button) bindPhoneDialog.findViewById(R.id.bind_phone_get_verification_code);
            mBindCommit = (Button) bindPhoneDialog.findViewById(R.id.bind_phone_commit);
            mInputPhoneNum = (EditText) bindPhoneDialog.findViewById(R.id.bind_input_phone_num);
            mInputVerificationCode = (EditText) bindPhoneDialog.findViewById(R.id.bind_input_verify_code);
            bindTips = (TextView) bindPhoneDialog.findViewById(R.id.bind_tips);
            mGetSmsCode.setOnClickListener(this);
            mBindCommit.setOnClickListener(this);
            mInputVerificationCode.addTextChangedListener(textWatcher);
            bindPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Each dismissal drops compel mode, so a reopened dialog starts on the normal
                    // SMS and bind calls.
                    ifCompel = false;
                }
            });
        }
        // Only the video-certification path passes true and shows the tips text; the share, invite
        // and recharge paths hide it.
        if (isTips) {
            bindTips.setVisibility(View.VISIBLE);
        } else {
            bindTips.setVisibility(View.GONE);
        }
        bindPhoneDialog.show();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Commit is enabled once at least one non-space character is entered in the
            // verification code field; the phone field is not checked here.
            if (getBindVerificationCode().length() >= 1) {
                mBindCommit.setEnabled(true);
            } else {
                mBindCommit.setEnabled(false);
            }
        }
    };

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        /**
         * 参数 分别为 总时长、 间隔时长、 点击的按钮
         */
        if (timeCount == null) {
            // Runs for 60 seconds with one-second ticks on the get-code button; later calls
            // restart the same instance.
            timeCount = new TimeCount(60000L, 1000L, mGetSmsCode);
        }
        timeCount.start();
        mGetSmsCode.setText(R.string.bind_phone_reget_verification_code);
    }

    /**
     * Set only by confirming the compel prompt and cleared when the bind dialog is dismissed; it
     * selects which presenter methods and request codes getSmsCode and bindPhone use.
     */
    private boolean ifCompel=false;

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        String phoneNum = getBindPhoneNum();
        // An invalid number stops here with a toast, and no request is sent.
        if (!StringUtils.checkPhone(phoneNum)) {
            ToastUtil.showShortMessage(getActivity(), R.string.bind_phone_num_err);
            return;
        }
        // The second SmsRequest argument is the fixed value 3.
        SmsRequest request = new SmsRequest(phoneNum, String.valueOf(3));
        if(ifCompel){
            presenter.getSmsCodeCfcompel(request,REQUEST_BIND_CODE_2);
        }else{
            presenter.getSmsCode(request, REQUEST_BIND_CODE);
        }

    }

    /**
     * 提交
     */
    private void bindPhone() {
        // Sends the trimmed phone number and code; the reply is handled under REQUEST_BIND_PHONE
        // or REQUEST_BIND_PHONE_2, depending on ifCompel.
        BindPhoneRequest request = new BindPhoneRequest("----", getBindPhoneNum(), getBindVerificationCode());
        if(ifCompel){
            presenter.bindPhoneOfCompel(request,REQUEST_BIND_PHONE_2);
        }else{
            presenter.bindPhone(request, REQUEST_BIND_PHONE);
        }

    }



    /*提示框*/
    public void showCompelBindDailog() {
        // A new dialog is built on every call. Cancel only dismisses it and leaves ifCompel false.
        final CustomAlertDialog compelDialog = new CustomAlertDialog(getActivity(), R.layout.layout_operater_dialog);
        compelDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
            }
        });
        ((TextView)compelDialog.findViewById(R.id.operator_confirm)).setText(R.string.compel_go_on);
        compelDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
                // ifCompel must be set before getSmsCode runs so the repeated request goes through
                // getSmsCodeCfcompel with REQUEST_BIND_CODE_2.
                ifCompel=true;
                getSmsCode();
            }
        });
        TextView view=((TextView) compelDialog.findViewById(R.id.operator_content));
        view.setTextSize(14);
        view.setText(R.string.compel_bind_tip);
        compelDialog.show();
    }
}
