/*
 * Shows the signed-in user's personal center in its audit-mode layout: avatar, blurred header
 * background, ID, nickname, follow and fan counts, level icon and answer rate, plus entries to the
 * profile, follow and fan lists, feedback, blacklist and settings. onCreateView inflates the
 * layout and initView binds the views and click listeners. onActivityCreated and reset then call
 * getPersonalUserInfo, which hands a request to PersonalPresenter under REQUEST_USER_INFO. The
 * presenter reports back through the IPersonalView callbacks, and a successful load stores the
 * data in mUserInfo, renders it in initData and saves it through UserDataUtils. The follow and fan
 * list screens are started for result, and a count they return is added to the displayed follow
 * number.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.UserInfoBean;
import marriage.uphone.com.marriage.presenter.PersonalPresenter;
import marriage.uphone.com.marriage.request.UserInfoRequest;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.BlackListActivity;
import marriage.uphone.com.marriage.view.activity.EditInformationActivity;
import marriage.uphone.com.marriage.view.activity.FeedbackActivity;
import marriage.uphone.com.marriage.view.activity.FollowAndFansActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.SettingsActivity;
import marriage.uphone.com.marriage.view.inf.IPersonalView;

/*
* 审核模式下的个人中心
 */
public class PersonalAuditFragment extends BaseFragment implements View.OnClickListener, IPersonalView {

    /*
    Request codes
     */
    private static final int REQUEST_USER_INFO = 2;
    /**
     * Both codes are passed to startActivityForResult and matched again in onActivityResult, while
     * REQUEST_USER_INFO tags the presenter request so loadDataSucceed can recognise its answer.
     */
    private static final int REQUEST_FOLLOW_COUNT = 8;
    private static final int REQUEST_FANS_COUNT = 9;


    /**
     * mFollow's text is parsed back into an int in onActivityResult, so it has to hold a plain
     * number, as initData writes it.
     */
    private TextView mShowId, mNickname, mFans, mFollow;
    private int userId;
    private SimpleDraweeView header, mHeaderBg, mLevel;
    private LinearLayout mLLFeedback, mLLBlackList, mLLSettings;
    private RelativeLayout personalTopView;
    private TextView personal_id_answer_rate;
    private View personalAnswerRateView;
    /**
     * Stays null until the first successful user-info load, and initData reads every displayed
     * field from it.
     */
    private UserInfoBean.Data mUserInfo;
    /**
     * Built with this fragment as its view, so every presenter callback comes back to the methods
     * below.
     */
    private PersonalPresenter presenter = new PersonalPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout attributes from XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_personal_center_audit, null);
        initView(view);
        return view;
    }

    @Override
    public String getBalanceText() {
        // In this audit-mode screen the balance, invitation and phone-binding members of
        // IPersonalView return null or do nothing.
        return null;
    }

    @Override
    public void setBalance(String data) {

    }

    @Override
    public String getInvitationCode() {
        return null;
    }

    @Override
    public void bindInvitation(String data) {

    }

    @Override
    public String getBindVerificationCode() {
        return null;
    }

    @Override
    public String getBindPhoneNum() {
        return null;
    }

    private void initView(View view) {
        userId = UserDataUtils.getUserId(getContext());
        header = (SimpleDraweeView) view.findViewById(R.id.personal_header);
        mShowId = (TextView) view.findViewById(R.id.personal_id);
        mNickname = (TextView) view.findViewById(R.id.personal_nickname);
        mFans = (TextView) view.findViewById(R.id.personal_fans);
        mFollow = (TextView) view.findViewById(R.id.personal_follow);
        mHeaderBg = (SimpleDraweeView) view.findViewById(R.id.header_bg);
        personalTopView = (RelativeLayout) view.findViewById(R.id.personal_top_view);
        mLevel = (SimpleDraweeView) view.findViewById(R.id.personal_level);
        personal_id_answer_rate = (TextView) view.findViewById(R.id.personal_id_answer_rate);
        personalAnswerRateView = view.findViewById(R.id.personal_answer_rate_view);
        mLLFeedback = (LinearLayout) view.findViewById(R.id.personal_fb);
        mLLBlackList = (LinearLayout) view.findViewById(R.id.personal_bl);
        mLLSettings = (LinearLayout) view.findViewById(R.id.personal_st);

        // Every listener is this fragment, so all taps go through onClick, which dispatches on the
        // view id.
        view.findViewById(R.id.personal_head_portrait_edit).setOnClickListener(this);
        view.findViewById(R.id.personal_header_area).setOnClickListener(this);
        view.findViewById(R.id.personal_follow_panel).setOnClickListener(this);
        view.findViewById(R.id.personal_fans_panel).setOnClickListener(this);
        mLLFeedback.setOnClickListener(this);
        mLLBlackList.setOnClickListener(this);
        mLLSettings.setOnClickListener(this);
    }

    public void reset() {
        // Calling reset re-requests the user info so the header shows the latest server data.
        getPersonalUserInfo(); //刷新个人资料
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts only after the views were bound in onCreateView, because initData
        // writes to them when the answer arrives.
        getPersonalUserInfo(); //拉取个人资料
    }


    public void getPersonalUserInfo() {
        // The result comes back asynchronously through loadDataSucceed or loadDataError with
        // REQUEST_USER_INFO as the request code.
        UserInfoRequest request = new UserInfoRequest("-----");
        presenter.getPersonalUserInfo(request, REQUEST_USER_INFO);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the edit button and the header area open the profile, but only the header-area
            // tap is tracked.
            case R.id.personal_head_portrait_edit: //头像编辑
                intentToProfileActivity();
                break;
            case R.id.personal_header_area://头像区域
                TrackEvent.onTrack(getContext(), "personal_image_click", R.string.talking_data_personal_image_click);
                intentToProfileActivity();
                break;
            case R.id.personal_follow_panel://关注列表
                TrackEvent.onTrack(getContext(), "follow_list_click", R.string.talking_data_follow_list_click);
                // Type 1 opens the follow list and type 2 the fan list, and
                // intentToFollowAndFansActivity turns the type into the request code.
                intentToFollowAndFansActivity(1);
                break;
            case R.id.personal_fans_panel://粉丝列表
                TrackEvent.onTrack(getContext(), "fans_list_click", R.string.talking_data_fans_list_click);
                intentToFollowAndFansActivity(2);
                break;
            case R.id.personal_fb://反馈
                TrackEvent.onTrack(getContext(), "feedback_click", R.string.talking_data_feedback_click);
                intentToFeedbackActivity();
                break;
            case R.id.personal_bl://黑名单
                TrackEvent.onTrack(getContext(), "blacklist_click", R.string.talking_data_blacklist_click);
                intentToBlackListActivity();
                break;
            case R.id.personal_st://设置
                TrackEvent.onTrack(getContext(), "person_center_setting_click", R.string.talking_data_person_center_setting_click);
                intentToSettingsActivity();
                break;

        }
    }

    private void intentToProfileActivity() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        // The user id is read again from stored user data rather than taken from the userId field.
        intent.putExtra("profile_user_id", UserDataUtils.getUserId(getActivity()));
        startActivity(intent);
    }

    private void intentToBlackListActivity() {
        startActivity(new Intent(getActivity(), BlackListActivity.class));
    }

    private void intentToFollowAndFansActivity(int type) {
        Intent intent = new Intent(getActivity(), FollowAndFansActivity.class);
        intent.putExtra("follow_and_fans_type", type);
        // For example, type 1 starts with code 8 (REQUEST_FOLLOW_COUNT), and any other type starts
        // with code 9 (REQUEST_FANS_COUNT).
        startActivityForResult(intent, type == 1 ? REQUEST_FOLLOW_COUNT : REQUEST_FANS_COUNT);
    }

    private void intentToEditUserInfoActivity() {
        Intent intent = new Intent(getActivity(), EditInformationActivity.class);
        intent.putExtra("IS_HAVE_NEXT", true);
        intent.putExtra("DIAMOND_BALANCE", mUserInfo.money);
        startActivity(intent);
    }

    private void intentToSettingsActivity() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }


    private void intentToFeedbackActivity() {
        startActivity(new Intent(getContext(), FeedbackActivity.class));
    }

    @Override
    public void prepareRequest(int requestCode) {
        // The loading indicator lives on the host activity, which is cast to
        // BaseAppCompatActivity, and the null check skips it when the fragment is detached.
        if (getActivity() != null)
            ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        if (getActivity() != null)
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object data) {

        if (requestCode == REQUEST_USER_INFO) {
            UserInfoBean bean = (UserInfoBean) data;
            // Only a result code of 1003 is handled, and any other code leaves the screen and the
            // stored user data unchanged.
            if (bean.resultCode == 1003) {
                mUserInfo = bean.dataCollection;
                initData();
                // The data is saved after rendering, so stored user data matches what the screen
                // now shows.
                UserDataUtils.saveUserData(getContext(), mUserInfo);
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        // A failed request only dismisses the indicator, and the previously shown data stays on
        // screen.
        if (getActivity() != null)
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the follow list and the fan list go through this same branch.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_FOLLOW_COUNT || requestCode == REQUEST_FANS_COUNT)) {
            if (data != null) {
                int count = data.getIntExtra("count", 0);
                // A missing extra defaults to 0, and a count of 0 leaves the text untouched.
                if (count != 0) {
                    // For example, a shown value of "12" and a returned count of 3 give 15.
                    int newCount = Integer.valueOf(mFollow.getText().toString()) + count;
                    mFollow.setText(String.valueOf(newCount));
                }
            }
        }
    }

    private void initData() {
        // The background stays hidden until the posted runnable below has sized it.
        mHeaderBg.setVisibility(View.GONE);
        int userType = mUserInfo.userType;
        UserDataUtils.setUserType(getContext(), userType);
        mShowId.setText(getString(R.string.profile_show_id, mUserInfo.showId));
        mNickname.setText(StringUtils.formatNickname(mUserInfo.nickName, 14, true));
        mFollow.setText(String.valueOf(mUserInfo.followNum));
        mFans.setText(String.valueOf(mUserInfo.fansNum));
        String portrait = mUserInfo.portrait;

        // Posting to the main-thread Handler runs this after the current layout pass, so
        // personalTopView has measured dimensions that the background can copy to cover the whole
        // top area before it is made visible.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final int topWidth = personalTopView.getMeasuredWidth();
                final int topHeight = personalTopView.getMeasuredHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderBg.getLayoutParams();
                params.width = topWidth;
                params.height = topHeight;
                mHeaderBg.setLayoutParams(params);
                mHeaderBg.setVisibility(View.VISIBLE);
            }
        });

        // The same portrait URL is passed through PictureUtil.resize with different suffix
        // arguments for the avatar and for the blurred background.
        header.setImageURI(PictureUtil.resize(portrait, "_100-"));
        // The background is blurred with 5 box-blur iterations at radius 12.
        showUrlBlur(mHeaderBg, PictureUtil.resize(portrait, "_200-"), 5, 12); //背景虚化
        //等级显示
        if (mUserInfo.gradeIcon != null && !mUserInfo.gradeIcon.isEmpty()) {
            mLevel.setImageURI(mUserInfo.gradeIcon);
            mLevel.setVisibility(View.VISIBLE);
        } else {
            mLevel.setVisibility(View.GONE);
        }

        //回答率
        if (userType == 0) {
            // A userType of 0 hides the answer-rate row, and any other type shows it.
            personalAnswerRateView.setVisibility(View.GONE);
        } else {
            personalAnswerRateView.setVisibility(View.VISIBLE);
            try {
                // Integer division drops the remainder, so an answerRate of 8550 is shown as
                // "85%".
                int rate = mUserInfo.answerRate / 100;
                personal_id_answer_rate.setText(rate + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载网络图片，然后模糊处理
     *
     * @param draweeView   目标控件
     * @param url          url
     * @param iterations   模糊系数
     * @param blurRadius   模糊半径
     */
    public static void showUrlBlur(SimpleDraweeView draweeView, String url, int iterations, int blurRadius) {
        // Any exception from parsing the URL or building the request is caught and logged, and the
        // view keeps its current image.
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Passing the old controller lets Fresco reuse the view's existing controller when it
            // swaps in the new request.
            draweeView.setController(builder
                    .setOldController(draweeView.getController())
                    .setImageRequest(request)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
