/*
 * Shows a user's profile page as a fragment. Once its activity exists it binds to SocketService
 * and registers on the EventBus, then asks ProfilePresenter for the profile, the albums, the
 * videos and, for one's own profile, the visitor history. Each request carries a type constant,
 * and loadDataSucceed branches on that constant to fill the banner, tabs, counters, follow button
 * and call buttons. The call and message buttons stay unclickable until the profile response
 * decides, from both users' types and the viewed user's status, which of them may be used. A video
 * or voice tap first creates an order, and a successful order opens the matching call screen; the
 * block, unfollow, remark, recharge and phone-binding dialogs are built on first use and reused.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.AlbumsAdapter;
import marriage.uphone.com.marriage.adapter.BaseVideoAndAlbumAdapter;
import marriage.uphone.com.marriage.adapter.GiftAdapter;
import marriage.uphone.com.marriage.adapter.ProfileBadgeAdapter;
import marriage.uphone.com.marriage.adapter.ProfileIntimacyRankAdapter;
import marriage.uphone.com.marriage.adapter.VideosAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.AlbumListBean;
import marriage.uphone.com.marriage.bean.FollowOrRemoveBean;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.bean.ProfileBean;
import marriage.uphone.com.marriage.bean.ProfileRecordBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.SweetHeartBean;
import marriage.uphone.com.marriage.bean.TokenBean;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.bean.VideoListBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.event.BossInformEvent;
import marriage.uphone.com.marriage.event.LoginEvent;
import marriage.uphone.com.marriage.event.LogoutEvent;
import marriage.uphone.com.marriage.presenter.ProfilePresenter;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.ModificationNameRequest;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.request.ProfileRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.VideoCallRequest;
import marriage.uphone.com.marriage.request.VideoListRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.service.SocketServiceConnection;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.AlbumListActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.CoverSettingActivity;
import marriage.uphone.com.marriage.view.activity.EditInformationActivity;
import marriage.uphone.com.marriage.view.activity.FollowAndFansActivity;
import marriage.uphone.com.marriage.view.activity.HeadPortraitActivity;
import marriage.uphone.com.marriage.view.activity.IntimacyRankActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileBadgeActivity;
import marriage.uphone.com.marriage.view.activity.ReceiveGiftActivity;
import marriage.uphone.com.marriage.view.activity.ReportProfileActivity;
import marriage.uphone.com.marriage.view.activity.ShortVideoPlayActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import marriage.uphone.com.marriage.view.activity.VideoListActivity;
import marriage.uphone.com.marriage.view.activity.VoiceChatActivity;
import marriage.uphone.com.marriage.view.inf.IProfileView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views and for every dialog button it wires up, and as the
 * IProfileView that the presenter calls back with the request type it was given, so onClick and
 * loadDataSucceed are the two places where most behaviour is routed.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, IProfileView {
    private View view;
    /**
     * Built during field initialisation with this fragment as its view, so every presenter result
     * comes back through prepareRequest, loadCompleted, loadDataSucceed or loadDataError.
     */
    private ProfilePresenter mPresenter = new ProfilePresenter(this);
    private BGABanner mBannerView;
    /**
     * Banner source list. After setProfile has run, index 0 holds the portrait and album URLs
     * follow it; only getProfileData empties it, so the two responses add to the same list in
     * either order.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Tells setProfile whether slot 0 of photos already holds the portrait, so a second profile
     * response (after a cover edit, for example) replaces it instead of stacking another copy in
     * front.
     */
    private boolean portraitInserted = false;
    private TextView mNickname;
    private TextView mNickname2;
    private TextView mShowId;
    /**
     * Last profile response, or null before the first one arrives; most click cases return early
     * while it is null, and the order, chat, remark and intimacy paths read the viewed user's data
     * from its dataCollection.
     */
    private ProfileBean bean;
    private TextView mIntro;
    private TextView mAgeAndSex;
    private TextView mUserStatus;
    private ImageView mProfileCamera;
    private ImageView mProfileMore;
    private TextView mProfileFollowNum;
    private TextView mProfileFansNum;

    private LinearLayout mFunctionArea;
    private LinearLayout mFunctionArea2;
    private ImageView rlVoice;
    private ImageView rlMessage;
    private LinearLayout rlVideo2;
    private LinearLayout rlVoice2;
    private LinearLayout rlMessage2;
    private View profile_video;
    private ImageView profile_follow_status;

    /**
     * Request type tags handed to the presenter and echoed back to the callbacks; loadDataSucceed
     * picks its branch by comparing against them, and the remark branch there compares against the
     * literal 22, which equals REQUEST_MODIFICATION_NAME.
     */
    private static final int REQUEST_USER_PROFILE = 1;
    private static final int REQUEST_BLOCK_USER = 2;
    private static final int REQUEST_CREATE_ORDER = 3;
    private static final int REQUEST_REMOVE = 4;
    private static final int REQUEST_FOLLOW = 5;
    private static final int REQUEST_COVER_OPERATE = 6;
    private static final int REQUEST_EDIT_USER_INFO = 7;
    private static final int CALL_VIDEO_REQ = 8;
    private static final int REQUEST_BIND_CODE = 9;
    private static final int REQUEST_BIND_PHONE = 16;
    private static final int REQUEST_BIND_CODE_2 = 17;
    private static final int REQUEST_BIND_PHONE_2 = 18;
    private static final int REQUEST_GET_VIDEO_LIST=19;
    private static final int REQUEST_GET_ALBUM_LIST=20;
    private static final int REQUEST_OVER_HISTORY=21;
    private static final int REQUEST_MODIFICATION_NAME = 22;
    /**
     * Argument key read in onCreate; when it is true, the back button starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP instead of going back or finishing the host.
     */
    public static final String RETURN_MIAN = "RETURN_MIAN";
    private CustomBottomDialog dialog;
    private ImageView answerRateIcon;

    private LinearLayout mAnswerAndPrice;
    private TextView mAnswerRate;
    private SimpleDraweeView mLevel;
    private ImageView profileVipState;
    private TextView tvAudioUnitPrice;
    private TextView tvVideoUnitPrice;
    private View tvAudioUnitPriceView;
    private View tvVideoUnitPriceView;
    private RecyclerView mAlbumContainer;
    private RecyclerView mVideoContainer;
    private RecyclerView mGiftContainer;
    private View mTokenGiftArea;
    private View mAlbumVideoArea;
    private View mGiftArea;
    private ImageView mAlbumPlaceHolder;
    private ImageView mVideoPlaceHolder;

    private AlbumsAdapter mAlbumAdapter;
    private VideosAdapter mVideoAdapter;
    private GiftAdapter mGiftAdapter;
    private RecyclerView profile_intimacy_rank_container;
    private ProfileIntimacyRankAdapter profileIntimacyRankAdapter;
    private ProfileBadgeAdapter mTokenAdapter;


    private List<TokenBean> mTokens = new ArrayList<>();
    private List<String> mGifts = new ArrayList<>();
    private List<VideoBean> mVideos = new ArrayList<>();
    private List<String> mAlbums = new ArrayList<>();
    private List<SweetHeartBean> sweetHeartBeans = new ArrayList<>();


    private View mVideoArea;
    private View mAlbumArea;
    private View profile_intimacy_rank;
    private SlidingTabLayout profileTabLayout;
    private ViewPager profile_viewpager;


    /**
     * The viewed user's status, copied from each profile response; the video button handler goes
     * on to create an order only when it equals 2.
     */
    private int userStatus;
    /**
     * The viewed user's type from the profile; setProfile chooses its layout branch on it, and
     * setAnswerRate hides the rate when it is 0.
     */
    private int userType;
    private String session;
    /**
     * The logged-in user's type, read in initData; it orders the buyer and seller ids and the call
     * flag of a video order, and createOrder stops at once when it is 1.
     */
    private int myUserType = 0;
    private CustomAlertDialog commonDialog;

    protected SocketServiceConnection connection;
    /**
     * Stays -1 until arguments supply an id; initData loads data only for ids above 0, so a
     * missing or zero id leaves the page empty.
     */
    private int userId = -1;
    private boolean ifReturnMain = false;
    private CustomBottomDialog bindPhoneDialog;
    private EditText mInputPhoneNum;
    private EditText mInputVerificationCode;
    private Button mGetSmsCode;
    private Button mBindCommit;
    private TimeCount timeCount;
    private TextView bindTips;
    /**
     * Set by createOrder before the order request goes out (1 from the video button, 2 from the
     * voice button) and read again when the order response arrives to pick which call screen to
     * open.
     */
    private int orderType =0;
    private TextView tipRechargeContent = null;//提示充值内容
    private CustomAlertDialog tipRechargeDialog;//提示充值dialog

    private SimpleDraweeView profileVideoPortrait;
    private ScrollView profileScroll;
    private View profileVideoPortraitView;
    private Button nicknameCommit;
    private EditText nicknameEditText;
    private Dialog nicknameDialog;

    /**
     * Trimmed text of the last remark request; when that request succeeds it is stored in
     * RemarksUtil.remarkMap for this user, or removed from it when empty.
     */
    private String remark = "";
    /**
     * Remark found when the remark dialog opens; while it is non-null the commit button stays
     * enabled even for empty input, which lets an existing remark be cleared.
     */
    private String oldRemark = null;

    /**
     * Attached to the verification-code field when the bind dialog is built; after each edit it
     * enables the commit button only while the trimmed code has at least one character.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getBindVerificationCode().length() >= 1) {
                mBindCommit.setEnabled(true);
            } else {
                mBindCommit.setEnabled(false);
            }
        }
    };
    /**
     * Visitor records from the history response, kept so that setProfile can pass them to the info
     * tab when that tab is created after the history has already arrived.
     */
    private ArrayList<ProfileRecordBean.Data> recordList;
    /**
     * Switches both the code request and the bind request to the presenter's compel variants; it
     * is set true from the dialog shown after result 10033, and once true it stays so for later
     * requests from this fragment.
     */
    private boolean ifCompel=false;

    /**
     * Reads the target user id, defaulting to 0 (which initData treats as nothing to load), and
     * the return-to-main flag from the arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt("profile_user_id", 0);
            ifReturnMain = getArguments().getBoolean(RETURN_MIAN, false);
        }
    }

    public boolean isIfReturnMain() {
        return ifReturnMain;
    }

    public void setIfReturnMain(boolean ifReturnMain) {
        this.ifReturnMain = ifReturnMain;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because initViews and initBanner look up their
        // views through it later.
        view = inflater.inflate(R.layout.activity_profile, container, false);
        return view;
    }

    /**
     * Service binding and event registration come first, then initViews, then initData, which
     * needs the found views; onDestroy undoes the binding and the registration.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        connection = new SocketServiceConnection();
        Intent intent = new Intent(getActivity(), SocketService.class);
        getActivity().bindService(intent, connection, Service.BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    /**
     * Copies the user id as soon as arguments are attached, before onCreate runs; Bundle.getInt
     * returns 0 when the key is missing.
     */
    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            userId = bundle.getInt("profile_user_id");
        }
    }

    /**
     * Finds every view of the page, routes clicks to onClick, builds the list adapters, and makes
     * the chat buttons unclickable and the follow button disabled until setProfile decides their
     * state.
     */
    private void initViews() {
        profile_video = view.findViewById(R.id.profile_video);
        rlVoice = view.findViewById(R.id.voice_chat_rl);
        rlMessage = view.findViewById(R.id.message_chat_rl);

        profile_follow_status = (ImageView) view.findViewById(R.id.profile_follow_status);
        rlVideo2 = (LinearLayout) view.findViewById(R.id.view_chat_rl_view2);
        rlVoice2 = (LinearLayout) view.findViewById(R.id.voice_chat_rl_text_view2);
        rlMessage2 = (LinearLayout) view.findViewById(R.id.message_chat_rl_view2);

        profileScroll = (ScrollView) view.findViewById(R.id.profileScroll);
        profileVideoPortrait = (SimpleDraweeView) view.findViewById(R.id.profileVideoPortrait);
        profileVideoPortraitView = view.findViewById(R.id.profileVideoPortraitView);
        // This overlay forwards its taps to the video button through onClick, and only while that
        // button is clickable.
        view.findViewById(R.id.profileVideoPortraitViewClick).setOnClickListener(this);

        profile_intimacy_rank_view = view.findViewById(R.id.profile_intimacy_rank_view);
        profile_intimacy_rank = view.findViewById(R.id.profile_intimacy_rank);
        profile_intimacy_rank_container = (RecyclerView) view.findViewById(R.id.profile_intimacy_rank_container);
        serviceScore = (RatingBar) view.findViewById(R.id.service_score);
        mNickname = (TextView) view.findViewById(R.id.profile_nickname);
        mNickname2 = (TextView) view.findViewById(R.id.profile_nickname2);
        mShowId = (TextView) view.findViewById(R.id.profile_show_id);
        mIntro = (TextView) view.findViewById(R.id.profile_desc);
        mAgeAndSex = (TextView) view.findViewById(R.id.profile_age_and_sex);
        mUserStatus = (TextView) view.findViewById(R.id.profile_user_status);
        mProfileCamera = (ImageView) view.findViewById(R.id.profile_camera);
        mProfileMore = (ImageView) view.findViewById(R.id.profile_more);
        mProfileFollowNum = (TextView) view.findViewById(R.id.profile_follow_num);
        mProfileFansNum = (TextView) view.findViewById(R.id.profile_fans_num);
        mFunctionArea = (LinearLayout) view.findViewById(R.id.profile_function_area);
        mFunctionArea2 = (LinearLayout) view.findViewById(R.id.profile_function_area2);
        mAnswerRate = view.findViewById(R.id.profile_answer_rate);
        mLevel = view.findViewById(R.id.profile_level);
        profileVipState = view.findViewById(R.id.profileVipState);
        answerRateIcon = view.findViewById(R.id.profile_answer_rate_icon);


        mGiftContainer = view.findViewById(R.id.profile_gift_container);
        mAlbumContainer = view.findViewById(R.id.profile_album_container);
        mVideoContainer = view.findViewById(R.id.profile_video_container);
        mTokenGiftArea = view.findViewById(R.id.profile_token_gift);
        mAlbumVideoArea = view.findViewById(R.id.profile_album_video);
        mGiftArea = view.findViewById(R.id.profile_gift_area);
        mAlbumPlaceHolder = view.findViewById(R.id.profile_album_placeholder);
        mVideoPlaceHolder = view.findViewById(R.id.profile_video_placeholder);
        mAnswerAndPrice = view.findViewById(R.id.profile_answer_rate_and_price);
        tvAudioUnitPrice = view.findViewById(R.id.audio_chat_unit_price);
        tvVideoUnitPrice = view.findViewById(R.id.video_chat_unit_price);
        tvAudioUnitPriceView = view.findViewById(R.id.audio_chat_unit_price_view);
        tvVideoUnitPriceView = view.findViewById(R.id.video_chat_unit_price_view);
        mVideoArea = view.findViewById(R.id.profile_video_area);
        mAlbumArea = view.findViewById(R.id.profile_album_area);
        profileTabLayout = (SlidingTabLayout) view.findViewById(R.id.profileTabLayout);
        profile_viewpager = (ViewPager) view.findViewById(R.id.profile_viewpager);

        rlMessage.setOnClickListener(this);
        profile_video.setOnClickListener(this);
        rlVoice.setOnClickListener(this);
        profile_follow_status.setOnClickListener(this);
        rlMessage2.setOnClickListener(this);
        rlVideo2.setOnClickListener(this);
        rlVoice2.setOnClickListener(this);
        mProfileCamera.setOnClickListener(this);
        mProfileMore.setOnClickListener(this);
        profile_intimacy_rank.setOnClickListener(this);
        mVideoArea.setOnClickListener(this);
        mAlbumArea.setOnClickListener(this);
        mGiftArea.setOnClickListener(this);
        view.findViewById(R.id.profile_back).setOnClickListener(this);
        initContainers();

        // 聊天数据拿到前 按钮不可用
        profile_video.setClickable(false);
        rlVoice.setClickable(false);
        rlMessage.setClickable(false);
        rlVideo2.setClickable(false);
        rlVoice2.setClickable(false);
        rlMessage2.setClickable(false);

        // 详情数据拿到前 关注按钮不可用
        profile_follow_status.setEnabled(false);
    }

    /**
     * Each horizontal list draws one of the field lists that the setX methods change in place
     * before notifying the adapter; an item click or a finger lift on the list triggers the click
     * of its section, so a tap on the list opens the same screen as a tap on the section.
     */
    private void initContainers() {
        mGiftAdapter = new GiftAdapter(getContext(), mGifts);
        mGiftContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGiftContainer.setAdapter(mGiftAdapter);

        mVideoAdapter = new VideosAdapter(getContext(), mVideos);
        mVideoContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoContainer.setAdapter(mVideoAdapter);

        mAlbumAdapter = new AlbumsAdapter(getContext(), mAlbums);
        mAlbumContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAlbumContainer.setAdapter(mAlbumAdapter);

        profileIntimacyRankAdapter = new ProfileIntimacyRankAdapter(sweetHeartBeans, getActivity());
        profile_intimacy_rank_container.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        profile_intimacy_rank_container.setAdapter(profileIntimacyRankAdapter);
        profileIntimacyRankAdapter.setOnItemClickListener(new ProfileIntimacyRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                profile_intimacy_rank.performClick();
            }
        });

        mVideoAdapter.setOnItemClickListener(new BaseVideoAndAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                mVideoArea.performClick();
            }
        });
        mAlbumAdapter.setOnItemClickListener(new BaseVideoAndAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                mAlbumArea.performClick();
            }
        });
        mGiftAdapter.setOnItemClickListener(new BaseVideoAndAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                mGiftArea.performClick();
            }
        });
        // Returning false lets the RecyclerView still receive the touch, so the list keeps
        // scrolling while a finger lift also opens the section.
        mVideoContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mVideoArea.performClick();
                }
                return false;
            }
        });
        mAlbumContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mAlbumArea.performClick();
                }
                return false;
            }
        });
        mGiftContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mGiftArea.performClick();
                }
                return false;
            }
        });
    }

    /**
     * Also runs again on each login event, which re-reads the user type and session. It hides the
     * camera, the more button and the combined bar, shows one of the two button bars based on
     * which features are on, and loads the profile when the id is above 0.
     */
    private void initData() {
        FunctionUtil.setIsVideo(profile_video);
        myUserType = UserDataUtils.getUserType(getContext());
        session = UserDataUtils.getSession(getContext());
        mProfileCamera.setVisibility(View.GONE);
        mProfileMore.setVisibility(View.GONE);
        mFunctionArea.setVisibility(View.GONE);
        // With all three features on, the combined bar is used; otherwise the second bar shows one
        // button per enabled feature. With video and IM on and voice off, for example, the second
        // bar shows video and message and hides voice.
        if (FunctionUtil.isVideo() && FunctionUtil.isIm() && FunctionUtil.isVoice()) {
            //视频私聊语音三个电话功能都开通的情况
            mFunctionArea.setVisibility(View.VISIBLE);
            mFunctionArea2.setVisibility(View.GONE);
        } else {
            mFunctionArea.setVisibility(View.GONE);
            mFunctionArea2.setVisibility(View.VISIBLE);
            if (FunctionUtil.isVideo()) {
                rlVideo2.setVisibility(View.VISIBLE);
            } else {
                rlVideo2.setVisibility(View.GONE);
            }
            if (FunctionUtil.isIm()) {
                rlMessage2.setVisibility(View.VISIBLE);
            } else {
                rlMessage2.setVisibility(View.GONE);
            }
            if (FunctionUtil.isVoice()) {
                rlVoice2.setVisibility(View.VISIBLE);
            } else {
                rlVoice2.setVisibility(View.GONE);
            }
        }
        if (userId > 0) {
            getProfileData();
        }
    }

    /**
     * Starts a full reload: it clears the banner list and the portrait flag so the new responses
     * rebuild slot 0, scrolls to the top, switches between own and other controls, and fires the
     * profile, album, video and history requests.
     */
    public void getProfileData() {
        photos.clear();
        portraitInserted = false;
        profileScroll.scrollTo(0, 0);

        if (userId == UserDataUtils.getUserId(getActivity())) {
            showPersonalProfile();
        } else {
            showOtherPersonalProfile();
        }
        getUserProfile(userId);
        // The album request goes out 200 ms later through a Handler on the calling thread's
        // looper; because setProfile puts the portrait in front whichever response arrives first,
        // the banner order does not rely on this delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAlbumsList();
            }
        }, 200);
        getVideoList();
        getUserOverHistory(userId);
    }

    /**
     * Skips the reload when the same id is already shown: with 5 loaded, a call with 5 does
     * nothing, while a call with 7 stores 7 and reloads everything.
     */
    public void getProfileData(int userId) {
        if (this.userId == userId) {
            return;
        }
        this.userId = userId;
        getProfileData();
    }

    /**
     * Uses the session cached by initData; with a null or empty session it opens the login screen
     * and returns false, so the calling click case does nothing more.
     */
    private boolean checkLoginStatus() {
        if (session == null || session.isEmpty()) {
            intentToLoginActivity();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Delivered on the main thread; initData re-reads the session and user type and reloads the
     * profile if an id is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        initData();
    }

    /**
     * Dropping the cached session makes the next guarded click open the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LogoutEvent logoutEvent) {
        session = null;
    }

    /**
     * Undoes the binding and the registration made in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unbindService(connection);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs after each album response. It finds the banner again and sets its delegate and adapter,
     * and the mBannerView field it stores lets later setProfile calls refresh the banner too; a
     * tap opens the full-screen pager at the same position, and a page change logs a tracking
     * event.
     */
    private void initBanner(List<String> photos) {
        // 配置图片加载
        mBannerView = (BGABanner) view.findViewById(R.id.profile_banner_view);
        mBannerView.setAutoPlayAble(false);
        mBannerView.setDelegate(new BGABanner.Delegate<RelativeLayout, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, String model, int position) {
                showBigPhoto(position);
            }
        });
        mBannerView.setAdapter(new BGABanner.Adapter<RelativeLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, String model, int position) {
                SimpleDraweeView photoView = (SimpleDraweeView) itemView.findViewById(R.id.profile_photos);
                ImageView playVideo = (ImageView) itemView.findViewById(R.id.profile_video_play);
                playVideo.setVisibility(View.GONE);

                // blurred small image shown while the full image loads
                Uri smallUri = Uri.parse(PictureUtil.resize(model, "_50-"));
                // setOldController lets Fresco reuse the controller already on the drawee when the
                // banner binds a recycled item view.
                Uri fullUri = Uri.parse(model);
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(smallUri)
                        .setPostprocessor(new IterativeBoxBlurPostProcessor(5))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setLowResImageRequest(request)
                        .setImageRequest(ImageRequest.fromUri(fullUri))
                        .setOldController(photoView.getController())
                        .build();

                photoView.setController(controller);
            }
        });
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TrackEvent.onTrack(getContext(), "slide_album", R.string.talking_data_slide_album);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Models are the URL strings themselves, and no tip texts are given.
        mBannerView.setData(R.layout.layout_profile_item, photos, null);
    }

    /**
     * The loading indicator belongs to the host, which must be a BaseAppCompatActivity; the call
     * is skipped when the fragment is detached.
     */
    @Override
    public void prepareRequest(int requestType) {
        if (getActivity() == null) {
            return;
        }
        ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
    }

    /**
     * Pairs with prepareRequest and is skipped in the same way when no activity is attached.
     */
    @Override
    public void loadCompleted(int requestType) {
        if (getActivity() == null) {
            return;
        }
        ((BaseAppCompatActivity) getActivity()).dismissLoading();
    }

    /**
     * Dispatches each presenter result by its request type, casting data to that request's bean;
     * everything is skipped once the fragment has no activity.
     */
    @Override
    public void loadDataSucceed(int requestType, Object data) {
        if (getActivity() == null) {
            return;
        }
        if (requestType == REQUEST_USER_PROFILE) {
            // The bean is stored whatever its result code, but only code 1002 updates the page.
            bean = (ProfileBean) data;
            if (bean.resultCode == 1002) {
                setProfile(bean);
            }
        } else if (requestType == REQUEST_BLOCK_USER) {
            BaseBean result = (BaseBean) data;
            // After result 1203 the follow button is drawn as not followed: setFollowStatus(2)
            // shows the follow icon and tags the button with operation 1.
            if (1203 == result.resultCode) {
                ToastUtil.showShortMessage(getContext(), R.string.profile_block_succeed);
                setFollowStatus(2);
            } else {
                Log.i("ABC", "拉黑失败");
            }
        } else if (requestType == REQUEST_CREATE_ORDER) {
            // Result 1100 is handled as a placed order: the viewed user's info is saved, a video
            // IM message is created and sent, and orderType chooses between the video path and the
            // voice path. The other listed codes show a dialog, and any code not listed is
            // ignored.
            OrderBean order = (OrderBean) data;
            Log.e("*****", "resultCode*********:" + order.resultCode);
            if (order.resultCode == 1100) {
                if (order.dataCollection == null) {
                    return;
                }
                Log.e("*****", "order19999:" + order.dataCollection.getOrderRedisId());
                if (getActivity() == null) {
                    return;
                }
                // Uses the profile bean, not the order, for the peer's data; the order's redis id
                // must be numeric text because it is parsed with Integer.parseInt.
                saveUserInfo(bean.dataCollection);
                IMMessage message = NimUtil.createVideoMsg(getContext(), bean.dataCollection.yunxinId);
                NimUtil.sendVideoMsg(message);
                if(orderType ==1) {
                    // Announces the call over the bound socket service before the video screen
                    // opens; the binder must already be connected when the order arrives.
                    connection.getSocketBinder().emitVideoCalls(getActivity(), bean.dataCollection.id, Integer.parseInt(order.dataCollection.getOrderRedisId()), message.getUuid(), 1, 1);
                    Intent video = new Intent(getActivity(), VideoChatActivity.class);
                    video.putExtra("VIDEO_ORDER", Integer.parseInt(order.dataCollection.getOrderRedisId()));
                    video.putExtra("VIDEO_MSG_ID", message.getUuid());
                    video.putExtra("toUserId", bean.dataCollection.id);
                    video.putExtra("toYunXinId", bean.dataCollection.yunxinId);
                    video.putExtra("toPortrait", order.dataCollection.getCalledPortrait());
                    video.putExtra("toPrice", order.dataCollection.getPrice());
                    video.putExtra("toNickName", order.dataCollection.getCalledNickName());
                    video.putExtra("toGradeUrl", order.dataCollection.getCalledGradeUrl());
                    video.putExtra("toGradeHeadUrl", order.dataCollection.getCalledGradeHeadUrl());
                    video.putExtra("toUserType", order.dataCollection.getCalledUserType());
                    video.putExtra("userGrade", order.dataCollection.getCallingGrade());
                    video.putExtra("ORDER_DATA", order.dataCollection);
                    getActivity().startActivity(video);
                }else  if(orderType ==2){
                        // For voice, the call is announced through a presenter request instead of
                        // the socket, and the voice screen then receives the IM message and its
                        // uuid directly.
                        VideoCallRequest videoCallRequest = new VideoCallRequest(getContext(), bean.dataCollection.id, Integer.parseInt(order.dataCollection.getOrderRedisId()), "", 1, 2);
                        mPresenter.callVideoReq(videoCallRequest, CALL_VIDEO_REQ);
                    intentToVoiceChatActivity(order.dataCollection.getOrderRedisId(),order.dataCollection.getPrice(),message,order.dataCollection.getCalledGradeHeadUrl());


                }

                Log.e("*****", "order*********:" + message.getUuid());
            } else if (order.resultCode == 11003) {
                // A balance problem gets the recharge dialog, which can open the recharge page,
                // while the other codes only show their matching text in the shared confirm
                // dialog.
                initRechargeDialog(getString(R.string.profile_balance_not_enable));
            } else if (order.resultCode == 11004) {
                showCommonDialog(getString(R.string.code_11004));
            } else if (order.resultCode == 11005) {
                showCommonDialog(getString(R.string.code_11005));
            } else if (order.resultCode == 11007) {
                showCommonDialog(getString(R.string.code_11007));
            } else if (order.resultCode == 11011) {
                showCommonDialog(getString(R.string.code_11011));
            } else if (order.resultCode == 11012) {
                showCommonDialog(getString(R.string.code_11012));
            } else if (order.resultCode == 11022) {
                showCommonDialog(getString(R.string.code_11022));
            } else if (order.resultCode == 11023) {
                showCommonDialog(getString(R.string.code_11023));
            }

        } else if (requestType == REQUEST_FOLLOW) {
            // Result 1200 updates the button with the status the server returns; the work is
            // posted to the main looper, and a result of 1 or 3 also offers to open the follow
            // list.
            FollowOrRemoveBean result = (FollowOrRemoveBean) data;
            if (result.resultCode == 1200) {
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setFollowStatus(result.dataCollection);
                        if (result.dataCollection==1||result.dataCollection==3){
                            initOpenNotifyDialog();

                        }
                    }
                });
            }
        } else if (requestType == REQUEST_REMOVE) {
            FollowOrRemoveBean result1 = (FollowOrRemoveBean) data;
            // Result 1201 draws the button as not followed again, so the next tap sends a follow.
            if (result1.resultCode == 1201) {
                setFollowStatus(2);
            }
        } else if (requestType == REQUEST_BIND_CODE) {
            // Result 1600 starts the resend countdown; result 10033 asks the user whether to
            // continue with the compel flow, and other codes change nothing.
            SmsBean result = (SmsBean) data;
            if (result.resultCode == 1600) {
                startCountdown();
            }else if (result.resultCode == 10033){//多号验证
                showCompelBindDailog();
            }
        } else if (requestType == REQUEST_BIND_PHONE) {
            // Result 1007 closes the dialog and stores the bound flag as 1; the click handlers
            // check for the value 2 before opening the bind dialog.
            BaseBean result = (BaseBean) data;
            if (result.resultCode == 1007) {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                UserDataUtils.setUserIsBind(getContext(), 1);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
            }
        }else if (requestType == REQUEST_BIND_CODE_2) {
            // The compel variants are handled like the normal ones except that result 10033 is not
            // checked here.
            SmsBean result = (SmsBean) data;
            if (result.resultCode == 1600) {
                startCountdown();
            }
        } else if (requestType == REQUEST_BIND_PHONE_2) {
            BaseBean result = (BaseBean) data;
            if (result.resultCode == 1007) {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                UserDataUtils.setUserIsBind(getContext(), 1);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
            }
        } else if (requestType == REQUEST_GET_VIDEO_LIST) {
            // With result 1003 and at least one video, two tabs are built, the second titled with
            // the count (three videos give a second title ending in " 3"), and the videos go to
            // the second tab's fragment; any other result builds the info tab alone.
            VideoListBean result = (VideoListBean) data;
            if (result.resultCode == 1003) {
                if (result.dataCollection.size()>0){
                    List<String> arrayList = new ArrayList<>() ;
                    arrayList.add("介绍");
                    arrayList.add("视频 "+result.dataCollection.size());
                    initProjects(arrayList);
                    // fragmentMap holds the pages that getItem has created so far, which is how
                    // this code reaches the video tab's fragment.
                    ProfileVideoFragment profileVideoFragment= (ProfileVideoFragment) ((SectionsPagerAdapter) profile_viewpager.getAdapter()).fragmentMap.get(1);
                    profileVideoFragment.setData(result.dataCollection);
                }else {
                    List<String> arrayList = new ArrayList<>() ;
                    arrayList.add("介绍");
                    initProjects(arrayList);
                }
            }else {
                List<String> arrayList = new ArrayList<>() ;
                arrayList.add("介绍");
                initProjects(arrayList);
            }
            // the tabs exist now: the info tab gets the profile (and visitors) if they came first
            if (bean!=null && bean.resultCode == 1002){
                setProfile(bean);
            }
        }else if (requestType == REQUEST_GET_ALBUM_LIST) {
            // Album URLs are added after whatever photos already holds. If the profile came first,
            // [portrait] becomes [portrait, a, b]; if the albums come first, [a, b] later becomes
            // [portrait, a, b] in setProfile.
            AlbumListBean result = (AlbumListBean) data;
            if (result.resultCode == 1003) {
                for (int i = 0; i < result.dataCollection.size(); i++) {
                    photos.add(result.dataCollection.get(i).url);
                }
                initBanner(photos);
            }
        }else if (requestType == REQUEST_OVER_HISTORY) {
            // The records are kept in recordList and, if the tabs and the info fragment already
            // exist, pushed to it on the UI thread; otherwise setProfile passes them on once the
            // tabs exist.
            ProfileRecordBean result = (ProfileRecordBean) data;
            if (result.resultCode == 1003 && result.dataCollection!=null) {
                recordList = new ArrayList<>();
                recordList.addAll(result.dataCollection);
                if (profile_viewpager.getAdapter()!=null){
                    final ProfileInfoFragment profileInfoFragment= (ProfileInfoFragment) ((SectionsPagerAdapter) profile_viewpager.getAdapter()).fragmentMap.get(0);
                    if (profileInfoFragment!=null){

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                profileInfoFragment.setRecordInfo(recordList);
                            }
                        });
                    }
                }
            }
        }else if (requestType == 22){
            // On result 1003 the remark is stored in or removed from the shared remark map under
            // this user id, and the name row is redrawn through setNickName, which shows the
            // remark first.
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.resultCode == 1003){
                if (remark.length() > 0) {
                    RemarksUtil.remarkMap.put(userId, remark);
                } else {
                    RemarksUtil.remarkMap.remove(userId);
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setNickName(bean.dataCollection.nickName);
                        ToastUtil.makeText(getContext(), R.string.profile_modification_name_succeed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Stores the peer's id as a string, nickname, portrait, IM id, grade icon and user type as one
     * JSON string in shared preferences under the IM id, replacing any earlier entry for that id.
     */
    private void saveUserInfo(ProfileBean.Data data) {
        Map<String, Object> uinfoParams = new HashMap<>();
        uinfoParams.put("userid", "" + data.id);
        uinfoParams.put("nickname", data.nickName);
        uinfoParams.put("headurl", data.portrait);
        uinfoParams.put("netid", data.yunxinId);
        uinfoParams.put("gradeHeadUrl", data.gradeHeadUrl);//等级图标
        uinfoParams.put("userType", data.userType);
        JSONObject uinfo = new JSONObject(uinfoParams);
        SharedPreferenceUtil.put(getContext(), data.yunxinId, uinfo.toString());
    }

    /**
     * Only hides the loading indicator and prints the error; the page keeps whatever state it had,
     * and no message reaches the user.
     */
    @Override
    public void loadDataError(int requestType, Throwable error) {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
        error.printStackTrace();
    }

    /**
     * The buyer and seller ids swap with the caller's own type. A type 0 user with id 10 viewing
     * user 20 gets buyer "10" and seller "20"; any other type gets them reversed. bean must be
     * loaded.
     */
    public String getBuyerId() {
        String result = "";
        if (myUserType == 0) {
            result = "" + UserDataUtils.getUserId(getContext());
        } else {
            result = "" + bean.dataCollection.id;
        }
        return result;
    }

    public String getSellerId() {
        String result = "";
        if (myUserType == 0) {
            result = "" + bean.dataCollection.id;
        } else {
            result = "" + UserDataUtils.getUserId(getContext());
        }
        return result;
    }

    /**
     * Type 0 users send flag "1" and any other type sends "2", matching the side getBuyerId
     * assigns.
     */
    public String getCallFlag() {
        String result = "";
        if (myUserType == 0) {
            result = "1";
        } else {
            result = "2";
        }
        return result;
    }

    /**
     * Does nothing until a profile is loaded or when the logged-in user is type 1. Only types 1
     * and 2 build a request: a video order uses the role helpers, and a voice order always puts
     * the caller first and the viewed user second.
     */
    public void createOrder(int type) {
        if (bean == null || bean.dataCollection == null) {
            return;
        }
        if (myUserType == 1) {
            return;
        }
        orderType = type;
        CreateOrderRequest request = null;
        if (type==1){
            request = new CreateOrderRequest(getBuyerId(), getSellerId(), getCallFlag(), type, "");
        }else if (type ==2){
            request = new CreateOrderRequest(""+UserDataUtils.getUserId(getContext()), ""+bean.dataCollection.id, "1", type, "1");
        }
        mPresenter.createOrder(request, REQUEST_CREATE_ORDER);
    }

    /**
     * Also used to refresh after a cover or info edit returns OK and after certain event bus
     * notices; the response runs setProfile again.
     */
    public void getUserProfile(int userId) {
        ProfileRequest request = new ProfileRequest(userId);
        mPresenter.userProfile(request, REQUEST_USER_PROFILE);
    }

    /**
     * Visitor history is requested only when the page shows the logged-in user's own profile, and
     * the request carries no user id.
     */
    private void getUserOverHistory(int userId) {
        if (userId == UserDataUtils.getUserId(getContext())) {
            ProfileRecordRequest request = new ProfileRecordRequest();
            mPresenter.getUserOverHistory(request, REQUEST_OVER_HISTORY);
        }
    }

    /**
     * Event types 4 and 8 refresh the profile, and only when the page shows the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBossInformEvent(BossInformEvent event) {
        int type = event.getType();
        if (type == 4 || type == 8) {
            if (userId == UserDataUtils.getUserId(getContext())) {
                getUserProfile(userId);
            }
        }
    }

    /**
     * One handler for page views and dialog buttons alike, since the dialogs register this
     * fragment as their listener; the call and message cases check, in order, for a loaded
     * profile, a session and a bound phone before acting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_panel_close:
                bindPhoneDialog.dismiss();
                break;
            case R.id.bind_phone_commit:
                bindPhone();
                break;
            case R.id.bind_phone_get_verification_code:
                getSmsCode();
                break;
            case R.id.block_cancel:
                dialog.dismiss();
                break;
            case R.id.block_confirm:
                dialog.dismiss();
                blockUser();
                break;
            // The request is sent before the dialog closes; its result updates the remark map and
            // the name row in loadDataSucceed.
            case R.id.edit_nickname_commit:
                modificationRemarks();
                nicknameDialog.dismiss();
                break;
            // A bound flag of 2 opens the bind dialog with its tips hidden instead of the chat.
            case R.id.message_chat_rl:
            case R.id.message_chat_rl_view2:
                if (bean == null) {
                    return;
                }
                if (checkLoginStatus()) {
                    if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                        showBindDialog(false);
                        return;
                    }
                    intentToChatActivity();
                }
                break;
            // Forwards to the video button only once setProfile or setFunctionButton has made it
            // clickable.
            case R.id.profileVideoPortraitViewClick:
                if (profile_video.isClickable()) {
                    profile_video.performClick();
                }
                break;
            // Own profile opens cover settings for a result with data type 0 (video uses 1);
            // anyone else's opens their album list.
            case R.id.profile_album_area:
                if (userId == UserDataUtils.getUserId(getContext())) {
                    intentToCoverSettingActivity(0);
                } else {
                    intentToAlbumListActivity();
                }
                break;
            // With the return flag set, MainActivity is started with CLEAR_TOP; otherwise a
            // MainActivity host handles its own back press and any other host is finished.
            case R.id.profile_back:
                if (ifReturnMain) {
                    Intent i = new Intent(getActivity(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Activity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).onBackPressed();
                    } else {
                        activity.finish();
                    }
                }
                break;
            case R.id.profile_blacklist:
                dismissMore();
                if (checkLoginStatus()) {
                    showBlockDialog();
                }
                break;
            case R.id.profile_camera:
                if (checkLoginStatus()) {
                    checkCameraPermission();
                }
                break;
            // The button's tag is the operation the next tap sends, set by setFollowStatus: 1
            // follows at once, 2 first asks in the unfollow dialog. A status of 3 tags 2, so a tap
            // opens the dialog and confirming sends a remove.
            case R.id.profile_follow_status:
                if (bean == null) {
                    return;
                }
                if (checkLoginStatus()) {
                    int followStatus = (int) v.getTag();
                    if (followStatus == 2) {
                        showUnfollowDialog();
                        break;
                    }
                    onFollowOrRemoveClick(userId, followStatus);
                }
                break;
            case R.id.profile_gift_area:
                intentToGiftActivity();
                break;
            case R.id.profile_intimacy_rank:
                intentToIntimacyRankActivity();
                break;
            case R.id.profile_modification_name:
                inputNickname();
                dismissMore();
                break;
            case R.id.profile_more:
                showOthersMoreDialog();
                break;
            case R.id.profile_more_cancel:
                dismissMore();
                break;
            case R.id.profile_report:
                dismissMore();
                if (checkLoginStatus()) {
                    intentToReportActivity();
                }
                break;
            // Besides the common guards, a video call needs the viewed user's status to be 2; the
            // order is created only after the video permission check finishes.
            case R.id.profile_video:
            case R.id.view_chat_rl_view2:

                if (bean == null) {
                    return;
                }
                if (userStatus != 2) {
                    return;
                }
                if (checkLoginStatus()) {
                    if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                        showBindDialog(false);
                        return;
                    }
                    PermissionUtils.checkVideoPermission(getContext(), new PermissionUtils.PermissionListener() {
                        @Override
                        public void onFinish() {
                            createOrder(1);
                        }
                    });
                }
                break;
            // Own profile opens cover settings with data type 1; anyone else's opens their video
            // list.
            case R.id.profile_video_area:
                if (userId == UserDataUtils.getUserId(getContext())) {
                    intentToCoverSettingActivity(1);
                } else {
                    intentToVideoListActivity();
                }
                break;
            case R.id.unfollow_cancel:
                unFollowDialog.dismiss();
                break;
            // Confirming sends operation 2, which onFollowOrRemoveClick routes to the remove
            // branch.
            case R.id.unfollow_confirm:
                unFollowDialog.dismiss();
                onFollowOrRemoveClick(userId, 2);
                break;
            case R.id.voice_chat_rl:
            case R.id.voice_chat_rl_text_view2:
                if (bean == null) {
                    return;
                }
                if (checkLoginStatus()) {
                    if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                        showBindDialog(false);
                        return;
                    }
                    createVoiceOrder();
                }
                break;
        }
    }

    /**
     * orderType is set to 2 once the voice permission check finishes, and createOrder stores the
     * same value again before sending.
     */
    private void createVoiceOrder() {
        PermissionUtils.checkVoicePermission(getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void onFinish() {
                orderType = 2;
                createOrder(orderType);
            }
        });
    }

    /**
     * Built on first use and reused; its confirm button closes it and then sends the block
     * request.
     */
    private void showBlockDialog() {
        if (dialog == null) {
            dialog = new CustomBottomDialog(getContext(), R.layout.layout_block_dialog);
            dialog.findViewById(R.id.block_confirm).setOnClickListener(this);
            dialog.findViewById(R.id.block_cancel).setOnClickListener(this);
        }
        dialog.show();
    }

    private void checkCameraPermission() {
        PermissionUtils.checkCameraPermission(getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void onFinish() {
                intentToHeadPortraitActivity();
            }
        });
    }

    /**
     * Draws a whole profile response. It copies status and type, places the portrait first in the
     * banner list, sets the rating, enables the buttons that the combination of user types allows,
     * fills the text rows, and finally the VIP badge and info tab when the tabs exist.
     */
    public void setProfile(ProfileBean bean) {
        ProfileBean.Data data = bean.dataCollection;
        userStatus = data.status;
        userType = data.userType;
        // The first call after getProfileData puts the portrait in front of whatever is already in
        // photos, and later calls replace it in place. Only getProfileData empties the list, so the
        // album response can land either before or after this and the portrait still comes first.
        if (portraitInserted) {
            photos.set(0, bean.dataCollection.portrait);
        } else {
            photos.add(0, bean.dataCollection.portrait);
            portraitInserted = true;
        }
        // The banner only exists after the first album response; until then the portrait just
        // waits in photos for initBanner.
        if (mBannerView != null) {
            mBannerView.setData(R.layout.layout_profile_item, photos, null);
        }
        // A missing score shows zero stars; otherwise intValue drops any fraction, so 4.7 would
        // show four stars.
        if (data.score == null) {
            serviceScore.setVisibility(View.VISIBLE);
            serviceScore.setRating(0);
        } else {
            serviceScore.setRating(data.score.intValue());
            serviceScore.setVisibility(View.VISIBLE);
        }
        profileVideoPortraitView.setVisibility(View.GONE);
        // A type 0 profile hides the ranking, album and video, price and gift sections. A type 0
        // viewer gets every chat button unclickable; any other viewer gets follow, message and
        // voice enabled and the video button through setFunctionButton.
        if (userType == 0) {
            profile_intimacy_rank_view.setVisibility(View.GONE);
            mAlbumVideoArea.setVisibility(View.GONE);
            mAnswerAndPrice.setVisibility(View.GONE);
            if (UserDataUtils.getUserType(getContext()) == 0) {
                rlVoice.setClickable(false);
                rlVoice2.setClickable(false);
                rlMessage.setClickable(false);
                rlMessage2.setClickable(false);
                profile_video.setClickable(false);
                rlVideo2.setClickable(false);
            } else {
                profile_follow_status.setEnabled(true);
                rlMessage.setClickable(true);
                rlMessage2.setClickable(true);
                rlVoice.setClickable(true);
                rlVoice2.setClickable(true);
                setFunctionButton(data.status);
            }
            mGiftArea.setVisibility(View.GONE);
        } else {
            mAlbumVideoArea.setVisibility(View.GONE);
            mAnswerAndPrice.setVisibility(View.VISIBLE);
            setGifts(data.giftIcons);
            setVideos(data.videos);
            setAlbums(data.album);
            setAnswerRate(data.answerRate);
            tvVideoUnitPrice.setText(getString(R.string.profile_unit_price, data.price));
            tvAudioUnitPrice.setText(getString(R.string.profile_unit_price, data.audioPrice));
            if (MyApplication.auditState) {
                tvVideoUnitPriceView.setVisibility(View.GONE);
                tvAudioUnitPriceView.setVisibility(View.GONE);
            } else {
                tvVideoUnitPriceView.setVisibility(View.VISIBLE);
                tvAudioUnitPriceView.setVisibility(View.VISIBLE);
            }
            setFunctionButton(data.status);

            // This comes after setFunctionButton, which made the video buttons clickable, so a
            // type 1 viewer ends with every chat button unclickable; other viewers get the buttons
            // and, with the video feature on, the delayed portrait bubble.
            if (UserDataUtils.getUserType(getContext()) == 1) {
                rlVoice.setClickable(false);
                rlVoice2.setClickable(false);
                rlMessage.setClickable(false);
                rlMessage2.setClickable(false);
                profile_video.setClickable(false);
                rlVideo2.setClickable(false);
            } else {
                profile_follow_status.setEnabled(true);
                rlVoice.setClickable(true);
                rlVoice2.setClickable(true);
                rlMessage.setClickable(true);
                rlMessage2.setClickable(true);
                if (FunctionUtil.isVideo()) {
                    profileVideoPortrait.setImageURI(PictureUtil.resize(data.portrait, "_100-"));
                    showBubble();
                }
            }
        }

        // The nickname is shortened through formatNickname with a limit argument of 14 before
        // setNickName decides whether a remark replaces it.
        setNickName(StringUtils.formatNickname(data.nickName, 14, true));
        setShowId(data.showId);
        setUserIntro(data.intro);
        setUserAgeAndSex(data.age, data.sex);
        setUserStatus(data.status);
        setFollowAndFansNum(data.followNum, data.fansNum);
        setFollowStatus(data.followStatus);

        // gradeIcon must be non-null; an empty value leaves the previous level image in place.
        if (!data.gradeIcon.isEmpty()){
            mLevel.setImageURI(data.gradeIcon);
        }
        // Before the video-list response has built the tabs, the VIP badge and the info tab are
        // left for later; that response calls setProfile again once the tabs exist.
        if (profile_viewpager.getAdapter()==null){
            return;
        }
        profileVipState.setVisibility(View.GONE);
        // The VIP badge appears only for a type 0 profile whose isSuperVip is 1; a null flag
        // counts as no badge.
        if (data.userType==0){
            if (data.isSuperVip!=null&&data.isSuperVip==1){
                profileVipState.setVisibility(View.VISIBLE);
            }
        }
        // Page 0 is the info fragment that getItem created; if the visitor history arrived
        // earlier, its records go to that fragment too.
        final ProfileInfoFragment profileInfoFragment= (ProfileInfoFragment) ((SectionsPagerAdapter) profile_viewpager.getAdapter()).fragmentMap.get(0);
        profileInfoFragment.setProfileBean(bean);
        if (recordList!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    profileInfoFragment.setRecordInfo(recordList);
                }
            });
        }
    }

    /**
     * Waits three seconds on the calling thread's looper before running the bubble animation.
     */
    public void showBubble(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showBubbleAnimation();
            }
        }, 3000);
    }

    /**
     * Returns at once while the bubble is visible, so repeated calls do not stack. The bubble
     * rises from 46 dp below to 4 dp above as it fades in over 400 ms, bobs four times between -4
     * and +4 dp at 800 ms each, then falls back and fades out over 400 ms, 4000 ms of movement in
     * all.
     */
    public void showBubbleAnimation(){
        if (profileVideoPortraitView.getVisibility()==View.VISIBLE){
            return;
        }
        if (getActivity()!=null){
            profileVideoPortraitView.setVisibility(View.VISIBLE);
        }
        float top = DensityUtil.dip2px(46);
        float offset = DensityUtil.dip2px(4);
        AnimatorSet profileVideoPortraitViewAnimator = new AnimatorSet();
        ObjectAnimator animatorUpFirst = ObjectAnimator.ofFloat(profileVideoPortraitView, "translationY", top, -offset);
        ObjectAnimator animatorShowFirst = ObjectAnimator.ofFloat(profileVideoPortraitView, "alpha",0f, 1f);
        animatorUpFirst.setDuration(400);
        // play().with() starts each fade together with its rise or fall, and playSequentially
        // chains the six movement animators one after another.
        profileVideoPortraitViewAnimator.play(animatorUpFirst).with(animatorShowFirst);

        ObjectAnimator animatorDown1 = ObjectAnimator.ofFloat(profileVideoPortraitView, "translationY", -offset, offset);
        animatorDown1.setDuration(800);
        ObjectAnimator animatorUp1 = ObjectAnimator.ofFloat(profileVideoPortraitView, "translationY", offset, -offset);
        animatorUp1.setDuration(800);
        ObjectAnimator animatorDown2 = ObjectAnimator.ofFloat(profileVideoPortraitView, "translationY", -offset, offset);
        animatorDown2.setDuration(800);
        ObjectAnimator animatorUp2 = ObjectAnimator.ofFloat(profileVideoPortraitView, "translationY", offset, -offset);
        animatorUp2.setDuration(800);

        ObjectAnimator animatorUpEnd = ObjectAnimator.ofFloat(profileVideoPortraitView, "translationY", -offset, top);
        ObjectAnimator animatorShowEnd = ObjectAnimator.ofFloat(profileVideoPortraitView, "alpha", 1f, 0f);
        animatorUpEnd.setDuration(400);
        profileVideoPortraitViewAnimator.play(animatorUpEnd).with(animatorShowEnd);

        profileVideoPortraitViewAnimator.playSequentially(animatorUpFirst,animatorDown1,animatorUp1,animatorDown2,animatorUp2,animatorUpEnd);
        profileVideoPortraitViewAnimator.start();
        profileVideoPortraitViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Hides the bubble again when the set ends, so the visibility check at the top lets a
            // later call run once more.
            @Override
            public void onAnimationEnd(Animator animator) {
                if (getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            profileVideoPortraitView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * A null or empty address becomes the placeholder text from resources.
     */
    private String formatAddress(String address) {
        if (address == null || address.isEmpty()) {
            return getString(R.string.profile_address_empty);
        } else {
            return address;
        }
    }

    /**
     * Distances below 0.1 show "0.1", those above 99 show "99+", and the rest get one decimal in
     * the default locale, so 3.456 shows as "3.5"; null gives an empty string.
     */
    private String formatDistance(Double distance) {
        if (distance != null) {
            if (distance < 0.1) {
                return getString(R.string.profile_distance, "0.1");
            } else if (distance > 99) {
                return getString(R.string.profile_distance, "99+");
            } else {
                return getString(R.string.profile_distance, String.format("%.1f", distance));
            }
        } else {
            return "";
        }
    }

    /**
     * For an empty list, the whole token and gift section is hidden if the gift area is already
     * gone, and otherwise just the gift area; a non-empty list shows the area and refreshes the
     * adapter.
     */
    private void setGifts(List<String> gifts) {
        mGifts.clear();
        if (gifts == null || gifts.size() == 0) {

            if (mGiftArea.getVisibility() == View.GONE) {
                mTokenGiftArea.setVisibility(View.GONE);
            }else {
                mGiftArea.setVisibility(View.GONE);
            }
        } else {
            mGiftArea.setVisibility(View.VISIBLE);
            mGifts.addAll(gifts);
            mGiftAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Refills the list the ranking adapter reads and notifies it when there are entries.
     */
    private void setIntimacyRank(List<SweetHeartBean> sweetHeart) {
        sweetHeartBeans.clear();
        if (sweetHeart == null || sweetHeart.size() == 0) {
            profile_intimacy_rank_view.setVisibility(View.GONE);
        } else {
            profile_intimacy_rank_view.setVisibility(View.GONE);
            sweetHeartBeans.addAll(sweetHeart);
            profileIntimacyRankAdapter.notifyDataSetChanged();
        }

    }

    /**
     * An empty list shows the placeholder image; otherwise the list is copied into the adapter's
     * own list and the adapter is notified.
     */
    private void setAlbums(List<String> albums) {
        mAlbums.clear();
        if (albums == null || albums.size() == 0) {
            mAlbumPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            mAlbumPlaceHolder.setVisibility(View.GONE);
            mAlbums.addAll(albums);
            mAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as setAlbums, for the video list and its placeholder.
     */
    private void setVideos(List<VideoBean> videos) {
        mVideos.clear();
        if (videos == null || videos.size() == 0) {
            mVideoPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            mVideoPlaceHolder.setVisibility(View.GONE);
            mVideos.addAll(videos);
            mVideoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A remark stored for the viewed user takes the main line and the real name moves in
     * parentheses to the second line; a remark "A" with nickname "B" shows "A" and "(B)". bean
     * must be loaded for the lookup.
     */
    @Override
    public void setNickName(String nickName) {
        String remarks = RemarksUtil.remarkMap.get(bean.dataCollection.id);
        if (remarks != null && remarks.length() > 0) {
            mNickname.setText(remarks);
            mNickname2.setText("("+nickName+")");
            mNickname2.setVisibility(View.VISIBLE);
        } else {
            mNickname2.setVisibility(View.GONE);
            mNickname.setText(nickName);
        }
    }

    @Override
    public void setShowId(String showId) {
        // The show id is inserted into a formatted resource string.
        mShowId.setText(getString(R.string.profile_show_id, showId));
    }

    @Override
    public void setUserIntro(String intro) {
        mIntro.setText(intro);
    }

    /**
     * Sex "1" gets the male icon and any other value, null included, the female one; bounds are
     * set because setCompoundDrawables draws nothing without them.
     */
    @Override
    public void setUserAgeAndSex(String age, String sex) {
        mAgeAndSex.setText(age);
        Drawable drawable;
        if ("1".equals(sex)) {
            drawable = getResources().getDrawable(R.drawable.icon_male);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_female);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mAgeAndSex.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Status 1 and 3 get their own text and background, and every other value falls back to the
     * free style; the local string here hides the field of the same name.
     */
    @Override
    public void setUserStatus(int status) {
        String userStatus = "";
        int userStatusBg;
        if (status == 1) {
            userStatus = getString(R.string.user_status_no_disturb);
            userStatusBg = R.drawable.profile_user_status_no_distrub;
        } else if (status == 3) {
            userStatus = getString(R.string.user_status_busy);
            userStatusBg = R.drawable.profile_user_status_busy;
        } else {
            userStatus = getString(R.string.user_status_free);
            userStatusBg = R.drawable.profile_user_status_free;
        }
        mUserStatus.setText(userStatus);
        mUserStatus.setBackgroundResource(userStatusBg);
    }

    /**
     * Built on first use. The rename entry shows only when viewing someone else, the profile is
     * loaded and the two users' types differ: a type 0 user viewing a type 1 profile sees it, two
     * type 0 users do not.
     */
    public void showOthersMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new CustomBottomDialog(getActivity(), R.layout.layout_profile_more);
            moreDialog.findViewById(R.id.profile_report).setOnClickListener(this);
            moreDialog.findViewById(R.id.profile_blacklist).setOnClickListener(this);
            moreDialog.findViewById(R.id.profile_more_cancel).setOnClickListener(this);
            moreDialog.findViewById(R.id.profile_modification_name).setOnClickListener(this);
        }
        if (userId != UserDataUtils.getUserId(getContext()) && bean != null && bean.dataCollection.userType != UserDataUtils.getUserType(getContext())) {
            moreDialog.findViewById(R.id.profile_modification_name).setVisibility(View.VISIBLE);
        } else {
            moreDialog.findViewById(R.id.profile_modification_name).setVisibility(View.GONE);
        }
        moreDialog.show();
    }

    /**
     * Safe to call before the dialog exists, which the report, block and rename cases rely on.
     */
    private void dismissMore() {
        if (moreDialog != null) {
            moreDialog.dismiss();
        }
    }

    /**
     * Own profile shows the camera and hides the more button and the combined bar.
     */
    @Override
    public void showPersonalProfile() {
        mProfileCamera.setVisibility(View.VISIBLE);
        mProfileMore.setVisibility(View.GONE);
        mFunctionArea.setVisibility(View.GONE);
    }

    /**
     * Another user's profile shows the more button, and the combined bar only when video, IM and
     * voice are all on.
     */
    @Override
    public void showOtherPersonalProfile() {
        mProfileCamera.setVisibility(View.GONE);
        mProfileMore.setVisibility(View.VISIBLE);
        if (FunctionUtil.isVideo() && FunctionUtil.isIm() && FunctionUtil.isVoice()) {
            //视频私聊语音三个功能都开通的时候
            mFunctionArea.setVisibility(View.VISIBLE);
        } else {
            mFunctionArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFollowAndFansNum(int followNum, int fansNum) {
        mProfileFollowNum.setText(String.valueOf(followNum));
        mProfileFansNum.setText(String.valueOf(fansNum));
    }

    /**
     * Picks the icon and stores as the tag the operation the next tap sends: statuses 1 and 3 tag
     * 2 (unfollow), while 2 and any other value tag 1 (follow).
     */
    @Override
    public void setFollowStatus(int followStatus) {
        switch (followStatus) {
            case 1:
                profile_follow_status.setImageResource(R.drawable.icon_profile_ygz);
                profile_follow_status.setTag(2);
                break;
            case 2:
                profile_follow_status.setImageResource(R.drawable.icon_profile_gz);
                profile_follow_status.setTag(1);
                break;
            case 3:
                profile_follow_status.setImageResource(R.drawable.icon_profile_xfgz);
                profile_follow_status.setTag(2);
                break;
            default:
                profile_follow_status.setImageResource(R.drawable.icon_profile_gz);
                profile_follow_status.setTag(1);
                break;
        }
    }
    /**
     * Hidden for type 0 profiles; otherwise the rate is divided by 100 with integer division, so
     * 8750 shows as 87.
     */
    @Override
    public void setAnswerRate(int answerRate) {
        if (userType == 0) {
            mAnswerRate.setVisibility(View.GONE);
            answerRateIcon.setVisibility(View.GONE);
        } else {
            answerRateIcon.setVisibility(View.VISIBLE);
            mAnswerRate.setVisibility(View.VISIBLE);
            mAnswerRate.setText(getString(R.string.answer_rate, answerRate / 100));
        }
    }

    /**
     * Status 1, 2 or 3 picks the backgrounds, and any other value leaves them unchanged; both
     * video buttons are made clickable in every case, though the click handler still requires
     * status 2.
     */
    @Override
    public void setFunctionButton(int status) {
        if (status == 1) {
            profile_video.setBackgroundResource(R.drawable.bg_profile_video_disturb);
            rlVideo2.setBackgroundColor(getResources().getColor(R.color.color_ADB1B8));
            rlVoice2.setBackgroundColor(getResources().getColor(R.color.color_ADB1B8));
        } else if (status == 2) {
            profile_video.setBackgroundResource(R.drawable.bg_profile_video_online);
            rlVideo2.setBackgroundColor(getResources().getColor(R.color.color_90DA44));
            rlVoice2.setBackgroundColor(getResources().getColor(R.color.color_90DA44));
        } else if (status == 3) {
            profile_video.setBackgroundResource(R.drawable.bg_profile_video_busy);
            rlVideo2.setBackgroundColor(getResources().getColor(R.color.color_FF8A8A));
            rlVoice2.setBackgroundColor(getResources().getColor(R.color.color_FF8A8A));
        }
        profile_video.setClickable(true);
        rlVideo2.setClickable(true);
    }

    private void blockUser() {
        BlacklistOperateRequest blacklistOperateRequest = new BlacklistOperateRequest(1, userId);
        mPresenter.blockUser(blacklistOperateRequest, REQUEST_BLOCK_USER);
    }

    /**
     * Operation 2 is sent under REQUEST_REMOVE and anything else under REQUEST_FOLLOW, which
     * decides which result branch and code the response is checked against.
     */
    private void onFollowOrRemoveClick(int userId, int operation) {
        FollowOrRemoveRequest followOrRemoveRequest = new FollowOrRemoveRequest(operation, userId);
        if (operation == 2) {
            mPresenter.followOrRemove(followOrRemoveRequest, REQUEST_REMOVE);
        } else {
            mPresenter.followOrRemove(followOrRemoveRequest, REQUEST_FOLLOW);
        }
    }

    /**
     * Opens the full-screen pager over the same photos list as the banner, so a position taken
     * from the banner points at the same image.
     */
    private void showBigPhoto(int position) {
        new PhotoPagerConfig.Builder(getActivity())             // activity or Fragment
                .setBigImageUrls(photos)     // 一共展示的图片Url
                .setPosition(position)                              // 初始定位位置
                .setOpenDownAnimate(false)                          // 是否开启下拉动画
                .build();
    }

    /**
     * Needs a loaded profile; passes its id, portrait and sweetHeart value to the ranking screen.
     */
    private void intentToIntimacyRankActivity() {
        Intent intent = new Intent(getActivity(), IntimacyRankActivity.class);
        intent.putExtra("PROFILE_ID", bean.dataCollection.id);
        intent.putExtra("PROFILE_PROTRAIT", bean.dataCollection.portrait);
        intent.putExtra("INTIMACY_VALUE",bean.dataCollection.sweetHeart);
        startActivity(intent);
    }

    /**
     * The token list is passed as Serializable, which holds for the ArrayList it is created as.
     */
    private void intentToTokenActivity() {
        Intent intent = new Intent(getActivity(), ProfileBadgeActivity.class);
        intent.putExtra("TOKEN_LIST", (Serializable) mTokens);
        intent.putExtra("USER_ID", bean.dataCollection.id);
        startActivity(intent);
    }

    private void intentToGiftActivity() {
        Intent intent = new Intent(getActivity(), ReceiveGiftActivity.class);
        intent.putExtra("profileId", userId);
        startActivity(intent);
    }

    private void intentToVideoListActivity() {
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        intent.putExtra("profileId", userId);
        startActivity(intent);
    }

    private void intentToAlbumListActivity() {
        Intent intent = new Intent(getActivity(), AlbumListActivity.class);
        intent.putExtra("profileId", userId);
        startActivity(intent);
    }

    /**
     * Started for a result; onActivityResult reloads the profile when the screen returns
     * RESULT_OK.
     */
    private void intentToCoverSettingActivity(int dataType) {
        Intent intent = new Intent(getActivity(), CoverSettingActivity.class);
        intent.putExtra("dataType", dataType);
        intent.putExtra("userId", userId);
        startActivityForResult(intent, REQUEST_COVER_OPERATE);
    }

    /**
     * The first photo is used as the cover, so the profile needs at least one photo.
     */
    private void intentToShortVideoPlayActivity(ProfileBean.Data data) {
        Intent intent = new Intent(getActivity(), ShortVideoPlayActivity.class);
        intent.putExtra("path", data.videoUrl);
        intent.putExtra("coverpath", data.photos.get(0));
        startActivity(intent);
    }

    private void intentToReportActivity() {
        Intent intent = new Intent(getActivity(), ReportProfileActivity.class);
        intent.putExtra("complainedUserId", userId);
        startActivity(intent);
    }

    private void intentToEditUserInfoActivity() {
        Intent intent = new Intent(getActivity(), EditInformationActivity.class);
        startActivityForResult(intent, REQUEST_EDIT_USER_INFO);
    }

    private void intentToHeadPortraitActivity() {
        Intent intent = new Intent(getActivity(), HeadPortraitActivity.class);
        startActivity(intent);
    }
    /**
     * Returns without a loaded profile or with an empty order id; otherwise saves the peer's info
     * and opens the voice screen as caller, and price must be integer text for Integer.parseInt.
     */
    private void intentToVoiceChatActivity(String orderId, String price, IMMessage message,String calledGradeHeadUrl) {
        if (bean == null || bean.dataCollection == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        ProfileBean.Data data = null;
        data = bean.dataCollection;
        saveUserInfo(data);
        VoiceChatActivity.skipActivity(getActivity(), false, true,
                Integer.parseInt(price), data.gradeIcon, data.nickName,
                data.portrait, data.id, orderId, message,message.getUuid(),
                calledGradeHeadUrl, ""+data.userType);
    }

    /**
     * With isHaveSmallVideo equal to 1 the chat header uses the second photo, otherwise the first,
     * so photos must hold two entries in the first case.
     */
    private void intentToChatActivity() {
        if (bean == null || bean.dataCollection == null) {
            return;
        }
        String headUrl = "";
        if (bean.dataCollection.isHaveSmallVideo == 1) {
            headUrl = bean.dataCollection.photos.get(1);
        } else {
            headUrl = bean.dataCollection.photos.get(0);
        }
        // 进入聊天界面
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("CHAT_ID", bean.dataCollection.id);
        intent.putExtra("CHAT_NICK_NAME", bean.dataCollection.nickName);
        intent.putExtra("CHAT_PORTRAIT", headUrl);
        intent.putExtra("CHAT_YUNXIN_ID", bean.dataCollection.yunxinId);
        intent.putExtra("CHAT_GRADE_HEAD_URL", bean.dataCollection.gradeHeadUrl);
        intent.putExtra("CHAT_USERTYPE", ""+bean.dataCollection.userType);
        startActivity(intent);
    }

    private void intentToLoginActivity() {
        Intent intent = new Intent(getContext(), LoginHomeActivity.class);
        startActivity(intent);
    }

    /**
     * The dialog is built once and reused; only its message text changes between calls.
     */
    private void showCommonDialog(String dialogInfo) {
        if (commonDialog == null) {
            commonDialog = new CustomAlertDialog(getActivity(), R.layout.layout_confirm_dialog);
            commonDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            });
        }
        ((TextView)commonDialog.findViewById(R.id.confirm_content)).setText(dialogInfo);
        commonDialog.show();
    }

    /**
     * Built on first use; its buttons route to the unfollow cases in onClick.
     */
    private void showUnfollowDialog() {
        if (unFollowDialog == null) {
            unFollowDialog = new CustomBottomDialog(getActivity(), R.layout.layout_unfollow_dialog);
            unFollowDialog.findViewById(R.id.unfollow_confirm).setOnClickListener(this);
            unFollowDialog.findViewById(R.id.unfollow_cancel).setOnClickListener(this);
        }
        unFollowDialog.show();
    }

    /**
     * Built once; its confirm button opens the recharge web page and its cancel button only closes
     * it, and the message is replaced on every call.
     */
    private void initRechargeDialog(String tipRecharge) {
        if (tipRechargeDialog == null) {
            tipRechargeDialog = new CustomAlertDialog(getActivity(), R.layout.layout_operater_dialog);
            tipRechargeDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                }
            });
            ((TextView) tipRechargeDialog.findViewById(R.id.operator_confirm)).setText(R.string.video_recharge_goto);
            tipRechargeDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                    Intent intent = new Intent(getActivity(), LoboWebViewActivity.class);
                    intent.putExtra("WEB_TITLE", getActivity().getString(R.string.recharge_title));
                    intent.putExtra("OPERATION_TYPE", 1);
                    intent.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
                    startActivity(intent);
                }
            });
            tipRechargeContent = (TextView) tipRechargeDialog.findViewById(R.id.operator_content);
        }
        tipRechargeContent.setText(tipRecharge);
        tipRechargeDialog.show();
    }

    /**
     * Either edit screen returning OK triggers a profile reload; since portraitInserted is already
     * set, slot 0 of the banner is replaced rather than duplicated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COVER_OPERATE && resultCode == Activity.RESULT_OK) {
            getUserProfile(userId);
        } else if (requestCode == REQUEST_EDIT_USER_INFO && resultCode == Activity.RESULT_OK) {
            getUserProfile(userId);
        }
    }

    /**
     * Built on first use, so the text watcher is attached once; the argument only shows or hides
     * the tips line.
     */
    private void showBindDialog(boolean type){
        if (bindPhoneDialog ==null){
            bindPhoneDialog = new CustomBottomDialog(getActivity(),R.layout.layout_bind_phone);
            bindPhoneDialog.findViewById(R.id.bind_panel_close).setOnClickListener(this);
            mGetSmsCode = (Button) bindPhoneDialog.findViewById(R.id.bind_phone_get_verification_code);
            mBindCommit = (Button) bindPhoneDialog.findViewById(R.id.bind_phone_commit);
            mInputPhoneNum = (EditText) bindPhoneDialog.findViewById(R.id.bind_input_phone_num);
            mInputVerificationCode = (EditText) bindPhoneDialog.findViewById(R.id.bind_input_verify_code);
            bindTips = (TextView) bindPhoneDialog.findViewById(R.id.bind_tips);
            mGetSmsCode.setOnClickListener(this);
            mBindCommit.setOnClickListener(this);
            mInputVerificationCode.addTextChangedListener(textWatcher);
        }
        if (type ) {
            bindTips.setVisibility(View.VISIBLE);
        } else {
            bindTips.setVisibility(View.GONE);
        }
        bindPhoneDialog.show();
    }
    /**
     * Reads the trimmed code from the bind dialog, which must already be built.
     */
    public String getBindVerificationCode() {
        return mInputVerificationCode.getText().toString().trim();
    }

    public String getBindPhoneNum() {
        return mInputPhoneNum.getText().toString().trim();
    }

    /**
     * A 60 second countdown with one second ticks on the get-code button; the same TimeCount is
     * reused for each resend.
     */
    private void startCountdown() {
        if (timeCount == null) {
            timeCount = new TimeCount(60 * 1000, 1000, mGetSmsCode);
        }
        timeCount.start();
        mGetSmsCode.setText(R.string.bind_phone_reget_verification_code);
    }
    /**
     * An invalid number shows an error and sends nothing; otherwise the code request goes to the
     * normal or compel presenter method according to ifCompel.
     */
    private void getSmsCode() {
        String num = getBindPhoneNum();
        if (!StringUtils.checkPhone(num)) {
            ToastUtil.showShortMessage(getActivity(), R.string.bind_phone_num_err);
            return;
        }
        SmsRequest smsRequest = new SmsRequest(num, String.valueOf(3));
        if (ifCompel) {
            mPresenter.getSmsCodeCfcompel(smsRequest, REQUEST_BIND_CODE_2);
        } else {
            mPresenter.getSmsCode(smsRequest, REQUEST_BIND_CODE);
        }
    }

    /**
     * Sends the phone and the trimmed code, using the compel variant and its request type when
     * ifCompel is set.
     */
    private void bindPhone() {
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest("----", getBindPhoneNum(), getBindVerificationCode());
        if (ifCompel) {
            mPresenter.bindPhoneOfCompel(bindPhoneRequest, REQUEST_BIND_PHONE_2);
        } else {
            mPresenter.bindPhone(bindPhoneRequest, REQUEST_BIND_PHONE);
        }
    }
    /**
     * A new dialog is made on every call; continuing turns on compel mode and requests the code
     * again through the compel method.
     */
    public void showCompelBindDailog(){
        final CustomAlertDialog compelDialog = new CustomAlertDialog(getActivity(), R.layout.layout_operater_dialog);
        (compelDialog.findViewById(R.id.operator_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
            }
        });
        ((TextView) compelDialog.findViewById(R.id.operator_confirm)).setText(R.string.compel_go_on);
        (compelDialog.findViewById(R.id.operator_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
                ifCompel = true;
                getSmsCode();
            }
        });

        TextView content = (TextView) compelDialog.findViewById(R.id.operator_content);
        content.setTextSize(14);
        content.setText(R.string.compel_bind_tip);
        compelDialog.show();
    }
    /**
     * Copies the titles into an array and puts a fresh adapter on the pager, replacing any earlier
     * tabs and the fragment map they held, then binds the tab strip to those titles.
     */
    private void initProjects(List<String> default_profile_menu) {
        if (getActivity() == null) {
            return;
        }
        String[] mTitles = new String[default_profile_menu.size()];
        for (int i = 0; i < default_profile_menu.size(); i++) {
            Log.e("----", "initProjects: " + default_profile_menu.get(i));
            mTitles[i] = default_profile_menu.get(i);
        }
        if (profile_viewpager==null){
            profile_viewpager.findViewById(R.id.profile_viewpager);
        }
        profile_viewpager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(),default_profile_menu));
        profileTabLayout.setViewPager(profile_viewpager,mTitles);
        profileTabLayout.notifyDataSetChanged();
    }
    /**
     * A logged-in user's own id is added to the request; the user id shown and the constant 2 are
     * sent in both cases.
     */
    public void getVideoList(){
        VideoListRequest videoListRequest;
        if (checkSession()){
            videoListRequest = new VideoListRequest(userId,2,UserDataUtils.getUserId(getActivity()));
        }else {
            videoListRequest = new VideoListRequest(userId,2);
        }
        mPresenter.getVideoList(videoListRequest,REQUEST_GET_VIDEO_LIST);
    }
    public void getAlbumsList(){
        AlbumListRequest videoListRequest;
        videoListRequest = new AlbumListRequest(userId);
        mPresenter.getAlbumsList(videoListRequest,REQUEST_GET_ALBUM_LIST);
    }
    /**
     * Reads the stored session each time, unlike checkLoginStatus, which uses the value cached in
     * initData.
     */
    private boolean checkSession() {
        String session = UserDataUtils.getSession(getContext());
        return session != null && !session.isEmpty();
    }

    /**
     * Both views are found in initViews together with the other page views.
     */
    private View profile_intimacy_rank_view;
    private RatingBar serviceScore;

    private TextView openNotifyContent = null;
    private CustomAlertDialog openNotifyDialog;
    private CustomBottomDialog unFollowDialog;
    /**
     * Created on first use by showUnfollowDialog and showOthersMoreDialog and reused after that.
     */
    private CustomBottomDialog moreDialog;

    /**
     * Shown after a follow result of 1 or 3; built once, and its confirm button opens the follow
     * and fans screen with type 1.
     */
    private void initOpenNotifyDialog() {
        if (openNotifyDialog == null) {
            openNotifyDialog = new CustomAlertDialog(getActivity(), R.layout.layout_operater_dialog);
            TextView cancelText = (TextView) openNotifyDialog.findViewById(R.id.operator_cancel);
            cancelText.setText(R.string.profile_follow_btn_cancel);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNotifyDialog.dismiss();
                }
            });
            TextView id = (TextView) openNotifyDialog.findViewById(R.id.operator_confirm);
            id.setText(R.string.profile_follow_btn_open);
            openNotifyDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNotifyDialog.dismiss();
                    intentToFollowAndFansActivity(1);
                }
            });

            openNotifyContent = (TextView) openNotifyDialog.findViewById(R.id.operator_content);
            openNotifyContent.setTextSize(16);
            openNotifyContent.setText(R.string.profile_follow_tip);
        }

        openNotifyDialog.show();
    }
    private void intentToFollowAndFansActivity(int type) {
        Intent followIntent = new Intent(getContext(), FollowAndFansActivity.class);
        followIntent.putExtra("follow_and_fans_type", type);
        startActivity(followIntent);
    }

    /**
     * Page count and titles come from the menu list. Page 0 is the info fragment and any other
     * page the video fragment, and each created page is recorded in fragmentMap by position so
     * that the outer fragment can push data into it.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> mMenus;
        private Map<Integer, BaseFragment> fragmentMap;

        public SectionsPagerAdapter(FragmentManager fm, List<String> menus) {
            super(fm);
            fragmentMap = new HashMap<>();
            mMenus = menus;
        }

        @Override
        public Fragment getItem(int position) {
            // The info page receives the bean as it is when the page is created, which can still
            // be null; setProfile later passes the loaded profile to it.
            BaseFragment fragment = null;
            if (position==0){
                fragment= new ProfileInfoFragment(bean);
            }else {
                fragment= new ProfileVideoFragment(userId);
            }
            // A page the pager creates again replaces its older entry under the same position.
            fragmentMap.put(position, fragment);
            return fragment;
        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return mMenus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMenus.get(position);
        }
    }


    /**
     * The trimmed text may be empty, which asks to clear the remark; the map is updated only when
     * the response reports success.
     */
    private void modificationRemarks() {
        remark = "" + nicknameEditText.getText().toString().trim();
        ModificationNameRequest modificationNameRequest = new ModificationNameRequest(bean.dataCollection.id, remark);
        mPresenter.modificationRemarks(modificationNameRequest, REQUEST_MODIFICATION_NAME);
    }

    /**
     * Reads the current remark first so the commit button state matches it. The dialog is built
     * once at full width on the bottom edge with its own animation; its watcher enables commit for
     * non-empty text or when a remark already exists.
     */
    public void inputNickname() {
        oldRemark = RemarksUtil.remarkMap.get(userId);
        if (nicknameDialog == null) {
            nicknameDialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_edit_nickname, null);
            Window window = nicknameDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.CustomDialogAnim);
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            nicknameDialog.setContentView(layout);
            nicknameCommit = (Button) nicknameDialog.findViewById(R.id.edit_nickname_commit);
            nicknameCommit.setOnClickListener(this);
            nicknameDialog.findViewById(R.id.edit_nickname_close).setOnClickListener(this);
            nicknameEditText = (EditText) nicknameDialog.findViewById(R.id.edit_nickname_edit);
            ((TextView) nicknameDialog.findViewById(R.id.edit_nickname_tip)).setText(R.string.profile_modification_name);
            nicknameEditText.setHint(R.string.profile_ramarks_tip);
            nicknameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // an existing remark may be cleared, so commit stays enabled then
                    if (nicknameEditText.getText().toString().trim().length() >= 1) {
                        nicknameCommit.setEnabled(true);
                    } else {
                        if (oldRemark != null) {
                            nicknameCommit.setEnabled(true);
                        } else {
                            nicknameCommit.setEnabled(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable edit) {
                }
            });
            nicknameDialog.show();
        } else {
            nicknameDialog.show();
        }

        // Runs on every open because the watcher only reacts to edits, so text left from an
        // earlier opening would otherwise keep a stale button state.
        if (oldRemark != null) {
            nicknameCommit.setEnabled(true);
        } else {
            nicknameCommit.setEnabled(false);
        }
    }
}
