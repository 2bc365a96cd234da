/*
 * Shows the signed-in user's personal centre and routes from it to most account screens. A
 * presenter loads the profile when the fragment is created and each time it resumes;
 * loadDataSucceed sorts every reply by its request code, and a good user-info reply stores
 * mUserInfo and runs initData. initData fills the header, the VIP and online-state views and the
 * function grid. Header taps and the buttons inside the bind-phone and invitation dialogs all come
 * to onClick, while grid taps go to the adapter listener. Some actions first need a bound phone,
 * which is handled by a bind dialog with an SMS-code step whose normal or forced variant is chosen
 * by ifCompel. The online-state toggle goes through SocketService.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PersonalItemAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.BalanceBean;
import marriage.uphone.com.marriage.bean.ChatUserBean;
import marriage.uphone.com.marriage.bean.PersonalItemBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.UserInfoBean;
import marriage.uphone.com.marriage.bean.VipTimeBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.presenter.PersonalPresenter;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.InvitationRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.UserInfoRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.PerfectDialogUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.ViewUtils;
import marriage.uphone.com.marriage.view.activity.AgreementActivity;
import marriage.uphone.com.marriage.view.activity.BlackListActivity;
import marriage.uphone.com.marriage.view.activity.BrowsingHistoryActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.EditInformationActivity;
import marriage.uphone.com.marriage.view.activity.FeedbackActivity;
import marriage.uphone.com.marriage.view.activity.FollowAndFansActivity;
import marriage.uphone.com.marriage.view.activity.FollowWechatActivity;
import marriage.uphone.com.marriage.view.activity.HeadPortraitActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MyBadgeActivity;
import marriage.uphone.com.marriage.view.activity.OverturnActivity;
import marriage.uphone.com.marriage.view.activity.PersonalDataActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ProfitActivity;
import marriage.uphone.com.marriage.view.activity.SettingsActivity;
import marriage.uphone.com.marriage.view.activity.VideoPreviewActivity;
import marriage.uphone.com.marriage.view.inf.IPersonalView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */

public class NewPersonalFragment extends BaseFragment implements IPersonalView,View.OnClickListener{

    /**
     * Request codes tag each presenter call and each startActivityForResult so that
     * loadDataSucceed and onActivityResult can tell the replies apart. Each value must stay
     * distinct from the others, including REQUEST_BUY_VIP and REQUEST_GIVE_VIP_TIME, which are
     * declared further down.
     */
    private static final int REQUEST_BALANCE = 1;
    private static final int REQUEST_USER_INFO = 2;
    private static final int REQUEST_INVITATION = 3;
    private static final int REQUEST_BIND_CODE = 4;
    private static final int REQUEST_BIND_PHONE = 5;
    private static final int REQUEST_AUTH_VIDEO_CODE = 6;
    private static final int REQUEST_RECHARGE_CODE = 7;
    private static final int REQUEST_FOLLOW_COUNT = 8;
    private static final int REQUEST_FANS_COUNT = 9;
    /**
     * The _2 codes mark the forced-binding variants of the SMS and bind requests. They are used
     * when ifCompel is true, so those replies are handled apart from REQUEST_BIND_CODE and
     * REQUEST_BIND_PHONE.
     */
    private static final int REQUEST_BIND_CODE_2 = 16;
    private static final int REQUEST_BIND_PHONE_2 = 17;

    /**
     * Built with this fragment as its view; each result comes back through loadDataSucceed
     * together with the request code it was sent with.
     */
    private PersonalPresenter presenter = new PersonalPresenter(this);
    private SimpleDraweeView personal_level;
    private CustomStrokeRoundView strokeRoundView;
    private ImageView personal_header_edit;
    /**
     * Latest profile from the server. It stays null until the first user-info reply with result
     * code 1003, and onClick ignores every tap while it is null.
     */
    private UserInfoBean.Data mUserInfo;
    private View personal_go_vip_view;
    private TextView personal_id_answer_rate;
    private ImageView personal_online_state;
    private TextView personal_online_state_text;
    private View personal_online_state_view;
    private TextView personal_follow;
    private TextView personal_fans;
    private TextView personal_id;
    private TextView personal_nickname;
    private CardView itemCardView;
    private TextView personal_go_vip;
    private SVGAImageView personal_channel_vip;
    /**
     * Backing list for the function grid. initFunction gives this same list instance to the
     * adapter, so initData clears and refills it in place and then notifies the adapter rather
     * than assigning a new list.
     */
    private List<PersonalItemBean> functionItems = new ArrayList<>();
    private PersonalItemAdapter mFunctionAdapter;
    private CustomBottomDialog bindPhoneDialog,invitationDialog;
    private Button mGetSmsCode, mBindCommit;
    private EditText mInputPhoneNum, mInputVerificationCode;
    /**
     * Last text typed in the invitation field. Each change updates it, and getInvitationCode reads
     * it when the commit button is tapped.
     */
    private String invitationCodeText;
    /**
     * Created on the first successful SMS-code reply and reused for every later one.
     */
    private TimeCount timeCount;
    private TextView bindTips;
    private int userId;
    private View view;
    private View personalNoChannelVip;
    private TextView vipPersonalTip;
    private ImageView personal_head_portrait_edit;
    private View personal_lqlw;
    private View personal_answer_rate_view;
    private static final int REQUEST_BUY_VIP = 18;
    private static final int REQUEST_GIVE_VIP_TIME = 19;
    private View personal_info_edit;


    /**
     * Inflates the layout and keeps its root in view. initView and initFunction look up their
     * widgets through that field, so this must run before onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_center5, container, false);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The order matters. initView binds the widgets first. initFunction then creates
        // mFunctionAdapter, which must exist before a user-info reply reaches initData and calls
        // notifyDataSetChanged on it. setUserStateView needs the online-state views that initView
        // has already bound.
        initView();
        initFunction();
        getPersonalUserInfo();
        setUserStateView();

        // Notification permission is requested only when MyApplication.auditState is false and a
        // non-empty session is stored.
        String session = UserDataUtils.getSession(getActivity());
        if (!MyApplication.auditState && session != null && session.length() > 0) {
            PermissionUtils.requestNotification(getActivity());
        }

    }

    /**
     * Binds every header widget from view and registers this fragment as the click listener for
     * the header area, both edit buttons, the follow and fans panels, the VIP button and the
     * online-state icon. reset calls it again to rebind.
     */
    private void initView() {

        userId = UserDataUtils.getUserId(getContext());

        personal_nickname = view.findViewById(R.id.personal_nickname);
        personal_level = view.findViewById(R.id.personal_level);
        strokeRoundView = view.findViewById(R.id.strokeRoundView);
        personal_head_portrait_edit = view.findViewById(R.id.personal_head_portrait_edit);
        personal_id = view.findViewById(R.id.personal_id);
        personal_answer_rate_view = view.findViewById(R.id.personal_answer_rate_view);
        personal_id_answer_rate = view.findViewById(R.id.personal_id_answer_rate);
        personal_follow = view.findViewById(R.id.personal_follow);
        personal_fans = view.findViewById(R.id.personal_fans);
        personal_go_vip_view = view.findViewById(R.id.personal_go_vip_view);
        personal_go_vip = view.findViewById(R.id.personal_go_vip);
        personal_channel_vip = view.findViewById(R.id.personal_channel_vip);
        personalNoChannelVip = view.findViewById(R.id.personalNoChannelVip);
        vipPersonalTip = view.findViewById(R.id.vipPersonalTip);

        personal_online_state = view.findViewById(R.id.personal_online_state);
        personal_online_state_text = view.findViewById(R.id.personal_online_state_text);
        personal_online_state_view = view.findViewById(R.id.personal_online_state_view);
        personal_lqlw = view.findViewById(R.id.personal_lqlw);

        personal_info_edit = view.findViewById(R.id.personal_info_edit);

        itemCardView = view.findViewById(R.id.itemCardView);

        //头像部分
        view.findViewById(R.id.personal_header_area).setOnClickListener(this);
        view.findViewById(R.id.personal_head_portrait_edit).setOnClickListener(this);
        //关注粉丝
        view.findViewById(R.id.personal_follow_panel).setOnClickListener(this);
        view.findViewById(R.id.personal_fans_panel).setOnClickListener(this);
        //开通会员
        view.findViewById(R.id.personal_go_vip).setOnClickListener(this);
        //编辑头像
        view.findViewById(R.id.personal_header_edit).setOnClickListener(this);
        //在线切换
        view.findViewById(R.id.personal_online_state).setOnClickListener(this);
    }

    /**
     * Fills the header and rebuilds the function grid from mUserInfo, so it may run only after
     * mUserInfo has been set, as loadDataSucceed does. userType 0 gets the VIP block and a wallet
     * entry. Every other type gets the answer rate, plus income, data and video-setting entries
     * depending on the server flags.
     */
    private void initData() {

        int userType = mUserInfo.userType;

        //昵称
        personal_nickname.setText(StringUtils.formatNickname(mUserInfo.nickName,14,true));

        //等级
        if(mUserInfo.gradeIcon==null||mUserInfo.gradeIcon.isEmpty()){
            // A null or empty grade icon hides the level badge instead of loading a blank image.
            personal_level.setVisibility(View.GONE);
        }else {
            personal_level.setImageURI(mUserInfo.gradeIcon);
            personal_level.setVisibility(View.VISIBLE);
        }

        //头像
        strokeRoundView.setAllPic(mUserInfo.userType+"",mUserInfo.gradeHeadUrl, PictureUtil.resize(mUserInfo.portrait,"_100-"));

        //lobo id
        personal_id.setText(getString(R.string.profile_show_id,mUserInfo.showId));
        // For userType 0 the VIP badge shows when either isSuperVip or isVip is 1. Only when
        // neither is 1 does the no-VIP view show in its place.
        if (userType==0){
            personal_answer_rate_view.setVisibility(View.GONE);
            SVGAParser parser = new SVGAParser(getActivity());
            //超级会员
            if (mUserInfo.isSuperVip==1){
                personal_channel_vip.setVisibility(View.VISIBLE);
                personalNoChannelVip.setVisibility(View.GONE);
            }else {
                //标准会员
                personal_channel_vip.setVisibility(View.GONE);
                if (mUserInfo.isVip == 1){
                    personal_channel_vip.setVisibility(View.VISIBLE);
                    personalNoChannelVip.setVisibility(View.GONE);
                }else {
                    personal_channel_vip.setVisibility(View.GONE);
                    personalNoChannelVip.setVisibility(View.VISIBLE);
                }
            }
            personal_go_vip_view.setVisibility(View.VISIBLE);
            personal_online_state_view.setVisibility(View.GONE);
        }else {
            personal_answer_rate_view.setVisibility(View.VISIBLE);
            try {
                // Integer division by 100 drops the remainder. For example, 9550 gives 95 and the
                // text "95%", and 99 gives "0%".
                int result = mUserInfo.answerRate / 100;
                personal_id_answer_rate.setText(result +"%");
            }catch (Exception e){
                e.printStackTrace();
            }

            personal_channel_vip.setVisibility(View.GONE);
            personal_go_vip_view.setVisibility(View.GONE);
        }

        FunctionUtil.isDriver();

        // 判断是否展示vip
        if (mUserInfo.isSuperVip==1){
            // Super VIPs get the other button text and also trigger a request for their remaining
            // VIP time. The reply to that request fills vipPersonalTip in loadDataSucceed.
            personal_go_vip.setText(R.string.vip_personal_go_to0);
            getVipTime();
        }else {
            personal_go_vip.setText(R.string.vip_personal_go_to);
        }
        //关注
        personal_follow.setText(String.valueOf(mUserInfo.followNum));
        //粉丝
        personal_fans.setText(String.valueOf(mUserInfo.fansNum));

        // The list is rebuilt from scratch on each user-info reply so that entries never pile up
        // across refreshes. The third argument of each PersonalItemBean is the number that the
        // click switch in initFunction handles.
        functionItems.clear();
        if (userType==0){
            functionItems.add(new PersonalItemBean(getString(R.string.personal_my_qb), R.drawable.icon_personal_qb,0));
            // The become-anchor entry, id 10, is added only when FunctionUtil.isAudit() returns
            // true.
            if(FunctionUtil.isAudit()){
                // 成为主播
                functionItems.add(new PersonalItemBean(getString(R.string.personal_become_anchor), R.drawable.icon_personal_cwzb,10));
            }
        }else{
            // The income entry appears only when overseeIncomeStatus is 1, and only in that case
            // does isOcrPre set the info-edit view: 2 shows it and any other value hides it. When
            // the status is not 1, that view keeps whatever visibility it already had.
            if(mUserInfo.overseeIncomeStatus==1){
                functionItems.add(new PersonalItemBean(getString(R.string.personal_my_sy), R.drawable.icon_personal_wdsy,1));
                if(mUserInfo.isOcrPre==2){
                    personal_info_edit.setVisibility(View.VISIBLE);
                }else{
                    personal_info_edit.setVisibility(View.GONE);
                }
            }
            // The data entry, id 3, is listed only when displayUserReport is 1. The video-setting
            // entry after it is always listed for non-zero user types.
            if(mUserInfo.displayUserReport==1){
                functionItems.add(new PersonalItemBean(getString(R.string.personal_my_sj), R.drawable.icon_personal_wdsj,3));
            }
            functionItems.add(new PersonalItemBean(getString(R.string.personal_video_seting), R.drawable.icon_personal_mysz,4));
        }
        // Entries from here on are listed for every user type, in this fixed order, after the
        // type-specific ones above.
        functionItems.add(new PersonalItemBean(getString(R.string.personal_my_tq), R.drawable.icon_personal_tqdj,2));
        functionItems.add(new PersonalItemBean(getString(R.string.personal_eye), R.drawable.icon_personal_eye,12));
        PersonalItemBean item = new PersonalItemBean(getString(R.string.personal_my_badge), R.drawable.icon_personal_badge, 13);
        // The badge entry shows a red dot whenever isBadge is not 0.
        if (mUserInfo.isBadge == 0){
            item.ifRedDot = false;
        }else{
            item.ifRedDot = true;
        }
        functionItems.add(item);
        // The invitation-code entry, id 11, is listed only when isShowInvite is 1.
        if(mUserInfo.isShowInvite==1){
            functionItems.add(new PersonalItemBean(getString(R.string.personal_input_code), R.drawable.icon_personal_yqm,11));
        }
        functionItems.add(new PersonalItemBean(getString(R.string.personal_blank_list), R.drawable.icon_personal_hmd,8));

        functionItems.add(new PersonalItemBean(getString(R.string.personal_share), R.drawable.icon_personal_fxzq,5));
        functionItems.add(new PersonalItemBean(getString(R.string.personal_my_yj), R.drawable.icon_personal_yjfk,7));
        functionItems.add(new PersonalItemBean(getString(R.string.personal_my_sz), R.drawable.icon_personal_sz,6));
        functionItems.add(new PersonalItemBean(getString(R.string.wechat_gzh), R.drawable.icon_gzh,9));

        mFunctionAdapter.notifyDataSetChanged();

        // The gift view depends on the same mUserInfo flags, so it is refreshed on every reload.
        showVipGet();

    }

    /**
     * The reply is handled under REQUEST_GIVE_VIP_TIME in loadDataSucceed.
     */
    private void getVipTime() {
        presenter.getVipTime(REQUEST_GIVE_VIP_TIME);
    }

    /**
     * Shows the gift view only when all three conditions hold: isSuperVip is 0, isGiveSuperVip is
     * 1 and userType is 0. Every other combination hides it. onActivityResult also calls this
     * after a VIP purchase result.
     */
    public void showVipGet() {
        // 是否开通超级会员(0否,1是)
        if (mUserInfo.isSuperVip == 0){
            // 是否完成会员赠送(0否,1是)
            if (mUserInfo.isGiveSuperVip == 1 && mUserInfo.userType== 0 ){
                personal_lqlw.setVisibility(View.VISIBLE);
            }else {
                personal_lqlw.setVisibility(View.GONE);
            }
        }else {
            personal_lqlw.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the function grid in four columns over functionItems, with 10 spacing on each side.
     * Nested scrolling is switched off for the grid and it is made non-focusable.
     */
    private void initFunction() {
        RecyclerView functionView = (RecyclerView)view.findViewById(R.id.personal_function_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        functionView.addItemDecoration(new SpacesItemDecoration(10,10,10,10));
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        functionView.setLayoutManager(gridLayoutManager);
        functionView.setHasFixedSize(true);
        functionView.setNestedScrollingEnabled(false);
        mFunctionAdapter = new PersonalItemAdapter(functionItems);
        functionView.setAdapter(mFunctionAdapter);
        mFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Dispatch uses the integer tag of the clicked view rather than its position,
                // because the order and length of the list change with the user's type and flags.
                // The cases use the same numbers as the ids given to PersonalItemBean in initData,
                // and a number without a case does nothing.
                int tag = (int)view.getTag();
                switch (tag) {
                    case 0: //钱包
                        intentToRechargeActivity();
                        break;
                    case 1:
                        intentToProfitActivity();
                        break;
                    case 2:
                        intentToGradetailActivity();
                        break;
                    case 3:
                        intentToPersonalDataActivity();
                        break;
                    case 4:
                        intentToVideoPreviewActivity();
                        break;
                    case 5:
                        intentToShareActivity();
                        break;
                    case 6:
                        intentToSettingsActivity();
                        break;
                    case 7:
                        gotofeedback();
                        break;
                    case 8:
                        intentToBlackListActivity();
                        break;

                    case 9:
                        intentToWechat();
                        break;
                    case 10://成为主播
                        videoAuth();
                        break;
                    case 11: // 邀请码
                        invitation();
                        break;
                    case 12: // 看过我
                        intentToBrowsingHistoryActivity();
                        break;
                    case 13: // 我的徽章
                        intentToMyBadgeActivity();
                        break;
                }

            }
        });
        functionView.setFocusable(false);

    }

    private void intentToMyBadgeActivity() {
        Intent intent = new Intent(getActivity(), MyBadgeActivity.class);
        startActivity(intent);
    }

    private void intentToBrowsingHistoryActivity() {
        Intent intent = new Intent(getActivity(), BrowsingHistoryActivity.class);
        startActivity(intent);
    }

    private void intentToOverturnActivity() {
        Intent intent = new Intent(getActivity(), OverturnActivity.class);
        startActivity(intent);
    }

    private void intentToBlackListActivity() {
        Intent intent = new Intent(getActivity(), BlackListActivity.class);
        startActivity(intent);
    }

    private void intentToFeedbackActivity() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the user's acceptOnlineRemind value on to SettingsActivity. It reads mUserInfo, which
     * is always set by the time the grid has entries, since initData fills both.
     */
    private void intentToSettingsActivity() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.putExtra("acceptOnlineRemind",mUserInfo.acceptOnlineRemind);
        startActivity(intent);
    }

    /**
     * Sharing needs a bound phone: when isBindPhone is 2 the bind dialog opens with its tip
     * hidden. Otherwise a tracking event is sent (the c_ event for userType 0, the b_ event for
     * any other type), and the share page opens in ProfitActivity with its title, URL and refresh
     * script.
     */
    private void intentToShareActivity() {

        if (mUserInfo != null && mUserInfo.isBindPhone == 2){
            showBindDialog(false);
        }else {
            if (mUserInfo != null && mUserInfo.userType == 0){
                TrackEvent.onTrack(getContext(), "c_shares_money_click", R.string.talking_data_c_shares_money_click);
            }else {
                TrackEvent.onTrack(getContext(), "b_shares_money_click", R.string.talking_data_b_shares_money_click);
            }
            Intent intent = new Intent(getActivity(), ProfitActivity.class);
            intent.putExtra("title", getActivity().getString(R.string.personal_share));
            intent.putExtra("refresh", "javascript:refreshShare()");
            intent.putExtra("url", ServerConfig.H5_SHARE_MONEY);
            startActivity(intent);
        }

    }

    private void intentToVideoPreviewActivity() {
        // The preview screen opens only from the permission check's onFinish callback.
        PermissionUtils.checkVideoPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(getActivity(), VideoPreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void intentToPersonalDataActivity() {
        Intent intent = new Intent(getContext(), PersonalDataActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the grade-detail page in the web view. The grid's id 2 and the grade-detail view in
     * onClick both lead here.
     */
    private void intentToGradetailActivity() {
        Intent intent = new Intent(getContext(), LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getActivity().getString(R.string.personal_gradetail));
        intent.putExtra("WEB_URL", ServerConfig.H5_GRADETAIL);
        startActivity(intent);
    }

    /**
     * ProfitActivity receives the page URL, a title and the script name it should use to refresh
     * the page.
     */
    private void intentToProfitActivity() {
        Intent intent = new Intent(getActivity(), ProfitActivity.class);
        intent.putExtra("title", getActivity().getString(R.string.profit_title));
        intent.putExtra("refresh", "javascript:refreshProfit()");
        intent.putExtra("url", ServerConfig.H5_PROFIT);
        startActivity(intent);
    }

    /**
     * Opens the recharge page in the web view with OPERATION_TYPE 1.
     */
    private void intentToRechargeActivity() {
        Intent intent = new Intent(getContext(), LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getActivity().getString(R.string.recharge_title));
        // 1 = 充值
        intent.putExtra("OPERATION_TYPE", 1);
        intent.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
        startActivity(intent);
    }

    /**
     * 重置
     */
    public void reset() {
        // Rebinds the header widgets and reloads the profile. The grid and its adapter are left as
        // they are.
        initView();
        getPersonalUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile every time the fragment resumes, so changes made in screens opened
        // from here show up on return.
        getPersonalUserInfo();
    }

    /**
     * Each call sends a fresh request; the reply arrives in loadDataSucceed under
     * REQUEST_USER_INFO.
     */
    public void getPersonalUserInfo() {
        UserInfoRequest request = new UserInfoRequest("-----");
        presenter.getPersonalUserInfo(request, REQUEST_USER_INFO);
    }

    /**
     * 改变用户的在线状态
     */
    private void changeUserState() {
        // Without a SocketService instance the tap does nothing.
        if (SocketService.getInstance()==null){
            return;
        }
        // When the stored photo flag, or after it the video flag, is "0", the status is forced to
        // 1 and the matching completion dialog is shown (argument 0 for photo, 1 for video). The
        // status is then sent with changePing without waiting for an acknowledgement, and the
        // toggle below is skipped.
        if ("0".equals(UserDataUtils.getPhotoPerfect(getActivity()))) {
            SocketService.getInstance().setUserOnlineStatus(1);
            PerfectDialogUtil.showPerfectDialog(getActivity(),0);
            SocketService.getInstance().changePing(getActivity());
            return;
        }
        if ("0".equals(UserDataUtils.getVideoPerfect(getActivity()))) {
            SocketService.getInstance().setUserOnlineStatus(1);
            PerfectDialogUtil.showPerfectDialog(getActivity(),1);
            SocketService.getInstance().changePing(getActivity());
            return;
        }
        // The old status is saved so that a rejected change can be undone. The toggle turns 2 into
        // 1 and 1 into 2, and any other value becomes 2.
        int tempStatue = SocketService.getInstance().getUserOnlineStatus();
        // 2 = 空闲，1 = 勿扰
        if (SocketService.getInstance().getUserOnlineStatus() == 2) {
            SocketService.getInstance().setUserOnlineStatus(1);
        } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
            SocketService.getInstance().setUserOnlineStatus(2);
        } else {
            SocketService.getInstance().setUserOnlineStatus(2);
        }
        // The new status is set locally before it is sent. The first argument of the
        // acknowledgement is parsed as JSON: result code 1701 redraws the status view, and any
        // other code puts the saved status back.
        SocketService.getInstance().changePing(getActivity(),new SocketService.AckListener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject mData = new JSONObject("" + args[0]);
                    int retCode = mData.getInt("resultCode");
                    if (retCode == 1701) {//改变状态成功
                        setUserStateView();
                    } else {//修改失败 还原数值
                        SocketService.getInstance().setUserOnlineStatus(tempStatue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Handles both the header views and the buttons in the bind and invitation dialogs, since
     * those also register this fragment as their listener. Taps are ignored until mUserInfo has
     * loaded, and also when ViewUtils.isFastClick reports a repeated tap.
     */
    @Override
    public void onClick(View v) {
        if (mUserInfo == null) {
            return;
        }
        if (ViewUtils.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.personal_header_area: //头像部分
                intentToProfileActivity();
                break;
            case R.id.personal_follow_panel: //点击关注
                intentToFollowAndFansActivity(1);
                break;
            case R.id.personal_fans_panel: //点击粉丝
                intentToFollowAndFansActivity(2);
                break;
            case R.id.personal_go_vip:
                intentToVIPActivity();
                break;
            case R.id.personal_header_edit: // 编辑头像
                intentToHeadPortraitActivity();
                break;
            case R.id.personal_head_portrait_edit:
                intentToEditUserInfoActivity(false);
                break;
            // bindPhoneDialog exists at this point, because its close button only gets this
            // listener once showBindDialog has built the dialog.
            case R.id.bind_panel_close:
                bindPhoneDialog.dismiss();
                break;
            case R.id.bind_phone_get_verification_code:
                getSmsCode();
                break;
            // bindPhone chooses the normal or the forced endpoint from ifCompel.
            case R.id.bind_phone_commit:
                TrackEvent.onTrack(getContext(), "number_binding_click", R.string.talking_data_number_binding_click);
                bindPhone();
                break;
            case R.id.personal_online_state: //在线状态
                changeUserState();
                break;
            case R.id.personal_vip_progress_desc: //等级详情
                intentToGradetailActivity();
                break;
            case R.id.invitation_close:
                if (invitationDialog != null) {
                    invitationDialog.dismiss();
                }
                break;
            // Tracks the submit first; bindInvitation then checks the code's length before
            // anything is sent.
            case R.id.invitation_commit:
                TrackEvent.onTrack(getContext(), "inviting_code_input_submit", R.string.talking_data_inviting_code_input_submit);
                bindInvitation(getInvitationCode());
                break;
            default:
                break;
        }
    }

    private void invitation() {
        // When isBindPhone is 2 the bind dialog is shown instead. The invitation dialog is built
        // once, with its listeners, and later taps show that same instance again.
        if (mUserInfo != null && mUserInfo.isBindPhone == 2){
            showBindDialog(false);
            return;
        }
        if(invitationDialog==null){
            invitationDialog = new CustomBottomDialog(getActivity(),R.layout.layout_input_invitation_code);
            invitationDialog.findViewById(R.id.invitation_close).setOnClickListener(this);
            Button invitationCommit = invitationDialog.findViewById(R.id.invitation_commit);
            final EditText invitationCode = invitationDialog.findViewById(R.id.invitation_code);
            invitationCommit.setOnClickListener(this);
            // Closing the dialog clears the field. Through the text watcher this also resets
            // invitationCodeText to an empty string and disables the commit button.
            invitationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TrackEvent.onTrack(getContext(), "inviting_code_input_close", R.string.talking_data_inviting_code_input_close);
                    invitationCode.setText("");
                }
            });
            invitationCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Commit stays enabled only while the field holds at least one character; the
                    // exact length is checked later in bindInvitation.
                    invitationCodeText = charSequence+"";

                    if(invitationCodeText.length() > 0){
                        invitationCommit.setEnabled(true);
                    }else{
                        invitationCommit.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            invitationDialog.show();
        }else{
            invitationDialog.show();
        }

    }

    /**
     * Selects the forced-binding SMS and bind endpoints. It is set to true only when the user
     * confirms the forced-bind prompt, and reset to false whenever the bind dialog is dismissed,
     * including after a successful bind.
     */
    private boolean ifCompel = false;

    private void bindPhone() {
        // Reads the phone number and the code from the bind dialog's fields, so that dialog must
        // have been built first.
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest("----",getBindPhoneNum(), getBindVerificationCode());
        if(ifCompel){
            presenter.bindPhoneOfCompel(bindPhoneRequest,REQUEST_BIND_PHONE_2);
        }else{
            presenter.bindPhone(bindPhoneRequest, REQUEST_BIND_PHONE);
        }

    }

    public void intentToWechat() {

        Intent intent = new Intent(getActivity(), FollowWechatActivity.class);
        getActivity().startActivity(intent);
    }

    public void intentToVIPActivity() {
        Intent intent = new Intent(getContext(), LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getActivity().getString(R.string.personal_vip_title));
        intent.putExtra("WEB_URL", ServerConfig.VIP_H5);
        startActivity(intent);
    }

    //关注和粉丝
    private void intentToFollowAndFansActivity(int followType) {
        Intent intent = new Intent(getActivity(), FollowAndFansActivity.class);
        // Follow type 1 maps to REQUEST_FOLLOW_COUNT and any other value to REQUEST_FANS_COUNT, so
        // onActivityResult knows which counter the returned total belongs to.
        int requestCode;
        if (followType == 1){
            requestCode = REQUEST_FOLLOW_COUNT;
        }else {
            requestCode = REQUEST_FANS_COUNT;
        }
        intent.putExtra("follow_and_fans_type", followType);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The checks run in order and the first one that matches stops the rest. Audit states 3, 4 and
     * 6 each show their own toast. isBindPhone 2 opens the bind dialog with its tip shown. An
     * incomplete profile (getIsPerfect returns 2) opens the editor with IS_HAVE_NEXT. A balance of
     * 1000 or more is refused with a toast, so 999 passes and 1000 does not. Only after all of
     * these does the agreement screen open.
     */
    private void videoAuth() {
        if (mUserInfo.isVideoAudit == 3) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_checking);
            return;
        }
        if (mUserInfo.isVideoAudit == 4) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_checking4);
            return;
        }
        if (mUserInfo.isVideoAudit == 6) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_checking6);
            return;
        }
        if (mUserInfo.isBindPhone == 2) {
            ToastUtil.showShortMessage(getActivity(), R.string.personal_video_auth_bind_err);
            showBindDialog(true);
            return;
        }
        if (UserDataUtils.getIsPerfect(getActivity()) == 2) {//未完善
            ToastUtil.showShortMessage(getContext(), R.string.personal_video_auth_complete_user_info_err);

            intentToEditUserInfoActivity(true);
            return;
        }
        if (mUserInfo.money >= 1000) {//超过阈值
            ToastUtil.showShortMessage(getContext(), R.string.personal_video_auth_balance_above_max);
            return;
        }
        intentToAgreementActivity();
    }

    //补充用户信息
    private void intentToEditUserInfoActivity(boolean isHaveNext) {
        Intent intent = new Intent(getActivity(), EditInformationActivity.class);
        // IS_HAVE_NEXT and the balance are sent only on the video-auth path. The header edit
        // button passes false and sends neither extra.
        if(isHaveNext){
            intent.putExtra("IS_HAVE_NEXT",true);
            intent.putExtra("DIAMOND_BALANCE",mUserInfo.money);
        }
        startActivity(intent);
    }

    private void intentToAgreementActivity() {
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        intent.putExtra("agreement_h5_url", ServerConfig.H5_AUTH_VIDEO_AGREEMENT);
        // 1 = 视频认证协议
        intent.putExtra("agreement_type", 1);
        // A RESULT_OK from this screen sets isVideoAudit to 3 in onActivityResult. The next tap on
        // the anchor entry then shows the checking toast, until a reload brings in the server's
        // value.
        startActivityForResult(intent, REQUEST_AUTH_VIDEO_CODE);
    }

    private void intentToHeadPortraitActivity() {
        // The avatar screen opens only from the camera-permission callback.
        PermissionUtils.checkCameraPermission(getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(getActivity(), HeadPortraitActivity.class);
                startActivity(intent);
            }
        });
    }

    private void intentToProfileActivity() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        // Opens the profile screen for the stored id of the signed-in user.
        intent.putExtra("profile_user_id", UserDataUtils.getUserId(getActivity()));
        startActivity(intent);
    }

    /**
     * Dispatches presenter replies by request code. Each branch casts value to the bean type that
     * its own request returns, so every code must be paired with the matching presenter call.
     */
    @Override
    public void loadDataSucceed(int requestCode, Object value) {

            if (requestCode == REQUEST_BALANCE) {
                BalanceBean balanceBean = (BalanceBean) value;
                setBalance(String.valueOf(balanceBean.dataCollection));
            } else if (requestCode == REQUEST_USER_INFO) {
                UserInfoBean userInfoBean = (UserInfoBean) value;
                // Only result code 1003 replaces mUserInfo, refreshes the views and saves the data
                // locally. Any other code keeps the previous profile on screen.
                if(userInfoBean.resultCode==1003){
                    mUserInfo = userInfoBean.dataCollection;
                    initData();
                    UserDataUtils.saveUserData(getContext(),mUserInfo);
                }
            } else if (requestCode == REQUEST_INVITATION) { //绑定邀请码
                BaseBean baseBean = (BaseBean) value;
                int resultCode = baseBean.resultCode;
            } else if (requestCode == REQUEST_BIND_CODE) { //绑定获取验证码
                SmsBean smsBean = (SmsBean) value;
                // 1600 starts the resend countdown. 10033 on this normal path opens the
                // forced-bind prompt, whose confirm button asks for the code again through the
                // forced endpoint.
                if (smsBean.resultCode == 1600) {
                    startCountdown();
                }else if (smsBean.resultCode == 10033){
                    //绑定手机号码操作引导
                    showCompelBindDailog();
                }
            } else if (requestCode == REQUEST_BIND_PHONE) { //绑定手机号
                BaseBean baseBean = (BaseBean) value;
                // 1007 means the phone is now bound. The dialog is cancelled, which also fires its
                // dismiss listener and clears ifCompel, and isBindPhone becomes 1 both in memory
                // and in the stored user data, so later bind checks pass. Any other code shows a
                // failure toast and leaves the dialog open.
                if (baseBean.resultCode == 1007) {
                    ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                    bindPhoneDialog.cancel();
                    mUserInfo.isBindPhone = 1;
                    UserDataUtils.setUserIsBind(getContext(), 1);
                } else {
                    ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
                }
            }else if(requestCode==REQUEST_BIND_CODE_2){//强制绑定获取验证码
                SmsBean smsBean = (SmsBean) value;
                // On the forced path, 1600 starts the countdown and there is no further prompt.
                if (smsBean.resultCode == 1600) {
                    startCountdown();
                }
            }else if(requestCode==REQUEST_BIND_PHONE_2){//强制绑定手机号
                BaseBean baseBean = (BaseBean) value;
                // Handles the reply exactly as the normal bind branch does.
                if (baseBean.resultCode == 1007) {
                    ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                    bindPhoneDialog.cancel();
                    mUserInfo.isBindPhone = 1;
                    UserDataUtils.setUserIsBind(getContext(), 1);
                } else {
                    ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
                }
            } else if (requestCode == REQUEST_GIVE_VIP_TIME) { // 会员剩余时间
                VipTimeBean bean = (VipTimeBean) value;
                if (bean.resultCode == 1003){
                    // The value is divided by the number of milliseconds in a day and cast to a
                    // whole number of days. 172800000 gives 2, and 129600000 (one and a half days)
                    // gives 1 because the cast drops the fraction. Null or 0 leaves the tip
                    // unchanged.
                    if (bean.dataCollection != null && bean.dataCollection != 0) {
                        String day = (int) (bean.dataCollection / (24 * 60 * 60 * 1000f)) + "";
                        vipPersonalTip.setText(getString(R.string.personal_vip_time,day));
                    }
                }
            }
    }

    /**
     * Builds the bind dialog once and keeps its fields and buttons in fields. Every call only sets
     * the tip's visibility before showing the dialog: the tip is shown when isFrom2 is true, as on
     * the video-auth path, and hidden otherwise.
     */
    private void showBindDialog(boolean isFrom2) {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new CustomBottomDialog(getActivity(), R.layout.layout_bind_phone);
            bindPhoneDialog.findViewById(R.id.bind_panel_close).setOnClickListener(this);
            mGetSmsCode = bindPhoneDialog.findViewById(R.id.bind_phone_get_verification_code);
            mBindCommit = bindPhoneDialog.findViewById(R.id.bind_phone_commit);
            mInputPhoneNum = bindPhoneDialog.findViewById(R.id.bind_input_phone_num);
            mInputVerificationCode = bindPhoneDialog.findViewById(R.id.bind_input_verify_code);
            bindTips = bindPhoneDialog.findViewById(R.id.bind_tips);

            mGetSmsCode.setOnClickListener(this);
            mBindCommit.setOnClickListener(this);

            // The bind commit button is enabled and disabled by textWatcher on the
            // verification-code field.
            mInputVerificationCode.addTextChangedListener(textWatcher);
            bindPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ifCompel = false;
                }
            });
        }
        if (isFrom2) {
            bindTips.setVisibility(View.VISIBLE);
        } else {
            bindTips.setVisibility(View.GONE);
        }
        bindPhoneDialog.show();
    }

    private void startCountdown() {
        // TimeCount is created once with 60000, 1000 and the SMS button. Every successful code
        // request restarts it and sets the button to the resend text.
        if (timeCount == null) {
            timeCount = new TimeCount(60000, 1000, mGetSmsCode);
        }
        timeCount.start();
        mGetSmsCode.setText(R.string.bind_phone_reget_verification_code);
    }

    private void getSmsCode() {
        String phoneNum = getBindPhoneNum();
        // A number that StringUtils.checkPhone rejects shows a toast and sends nothing. A valid
        // number goes to the forced or the normal SMS endpoint according to ifCompel, and each
        // endpoint uses its own request code.
        if(!StringUtils.checkPhone(phoneNum)){
            ToastUtil.showShortMessage(getActivity(), R.string.bind_phone_num_err);
        }else {
            SmsRequest request = new SmsRequest(phoneNum, String.valueOf(3));
            if(ifCompel){
                presenter.getSmsCodeCfcompel(request, REQUEST_BIND_CODE_2);
            }else{
                presenter.getSmsCode(request, REQUEST_BIND_CODE);
            }

        }
    }

    /**
     * A new prompt is created on every call. Cancel only closes it. Confirm sets ifCompel and asks
     * for the code again, this time through the forced endpoint under REQUEST_BIND_CODE_2.
     */
    public void showCompelBindDailog() {
        final CustomAlertDialog compelDialog = new CustomAlertDialog(getActivity(), R.layout.layout_operater_dialog);
        compelDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
            }
        });
        TextView confirmBtn = ((TextView) compelDialog.findViewById(R.id.operator_confirm));
        confirmBtn.setText(R.string.compel_go_on);
        compelDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
                ifCompel = true;
                getSmsCode();
            }
        });
        TextView tipText = compelDialog.findViewById(R.id.operator_content);
        tipText.setTextSize(14);
        tipText.setText(R.string.compel_bind_tip);
        compelDialog.show();
    }


    /**
     * Failures are not handled here, so a failed request leaves the screen as it was.
     */
    @Override
    public void loadDataError(int requestCode, Throwable throwable) {

    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void prepareRequest(int requestCode) {

    }

    @Override
    public String getInvitationCode() {
        // Returns null until the invitation field has been edited at least once.
        return invitationCodeText;
    }

    @Override
    public String getBindVerificationCode() {
        // Both getters trim whitespace and read from the bind dialog's fields, so showBindDialog
        // must have run before either is called.
        return mInputVerificationCode.getText().toString().trim();
    }

    @Override
    public String getBindPhoneNum() {
        return mInputPhoneNum.getText().toString().trim();
    }

    @Override
    public void bindInvitation(String invitationCodeText) {
        // Sends the code only when it has exactly 6 characters, then closes the dialog without
        // waiting for the reply. Null or any other length keeps the dialog open and shows a toast.
        // For example, "ABC12" is refused and "ABC123" is sent.
        if(invitationCodeText!=null&&invitationCodeText.length()==6){
            InvitationRequest invitationRequest = new InvitationRequest(invitationCodeText);
            presenter.bindInvitation(invitationRequest, REQUEST_INVITATION);
            // 弹框关闭
            invitationDialog.dismiss();
        }else{
            ToastUtil.showShortMessage(Objects.requireNonNull(getActivity()),R.string.input_invitation);
        }
    }

    /**
     * Enables the bind commit button once the trimmed code has at least one character, so a field
     * holding only spaces keeps the button disabled.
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
            if (getBindVerificationCode().length() >= 1){
                mBindCommit.setEnabled(true);
            }else {
                mBindCommit.setEnabled(false);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; cancelled screens change nothing here.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_RECHARGE_CODE:
                    // After a recharge, a phone that is still unbound (isBindPhone 2) brings up
                    // the bind dialog.
                    if (mUserInfo != null && mUserInfo.isBindPhone == 2){
                        showBindDialog(false);
                    }
                    break;
                    case REQUEST_AUTH_VIDEO_CODE:
                        mUserInfo.isVideoAudit = 3;
                        break;
                case REQUEST_BUY_VIP:
                    // Marks the user as VIP locally and shows the badge straight away, then
                    // refreshes the gift view from the updated flags.
                    mUserInfo.isVip = 1;
                    personal_channel_vip.setVisibility(View.VISIBLE);
                    showVipGet();
                    break;
                case REQUEST_FOLLOW_COUNT:
                case REQUEST_FANS_COUNT:
                    // Both lists return a totalRow that replaces their own counter. A non-zero
                    // count is then added to whatever the follow counter shows. For example,
                    // returning from the fans list with totalRow 20 and count 3, while following
                    // reads 10, sets fans to 20 and following to 13. From the follow list, the
                    // follow counter first becomes totalRow and then count is added to it.
                    if (data != null){
                        int followCount = data.getIntExtra("count", 0);
                        int totalRow = data.getIntExtra("totalRow", 0);
                        if (requestCode == REQUEST_FANS_COUNT){
                            personal_fans.setText(String.valueOf(totalRow));
                        }else if (requestCode == REQUEST_FOLLOW_COUNT){
                            personal_follow.setText(String.valueOf(totalRow));
                        }
                        if (followCount != 0){
                            followCount = Integer.valueOf(personal_follow.getText().toString()) + followCount;
                            personal_follow.setText(String.valueOf(followCount));
                        }
                    }
                    default:
                        break;
            }
        }
    }

    /**
     * Opens a chat with the service account. The account id and the user type sent to the chat
     * depend on the viewer's stored type: type 0 gets the sys_buyer id with type "1", and any
     * other type gets sys_seller with "0". When userid does not parse as an int, CHAT_ID falls
     * back to -1.
     */
    private void gotofeedback() {

        ChatUserBean userInfo = new ChatUserBean();
        userInfo.gradeHeadUrl = "";
        userInfo.headurl = "";
        if (UserDataUtils.getUserType(getActivity()) == 0){
            userInfo.netid = "sys_buyer";
            userInfo.userType = "1";
        }else {
            userInfo.netid = "sys_seller";
            userInfo.userType = "0";
        }
        userInfo.nickname = getString(R.string.chat_lobo_server_name);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        try {
            int CHAT_ID = Integer.parseInt(userInfo.userid);
            intent.putExtra("CHAT_ID", CHAT_ID);
        }catch (Exception e){
            intent.putExtra("CHAT_ID", -1);
        }
        intent.putExtra("CHAT_NICK_NAME", userInfo.nickname);
        intent.putExtra("CHAT_PORTRAIT", userInfo.headurl);
        intent.putExtra("CHAT_YUNXIN_ID", userInfo.netid);
        intent.putExtra("CHAT_GRADE_HEAD_URL", userInfo.gradeHeadUrl);
        intent.putExtra("CHAT_USERTYPE", userInfo.userType);
        startActivity(intent);
    }

    @Override
    public void setBalance(String balance) {

    }

    @Override
    public String getBalanceText() {
        return null;
    }

    public void onUpdateBalanceEvent(int event) {

    }

    /**
     * Does nothing when there is no SocketService instance. Otherwise the update is posted to the
     * main looper, so it runs on the UI thread whichever thread calls it. Status 2 shows the free
     * icon and text, and every other value shows the no-disturb state. The status view is made
     * visible on every call.
     */
    public void setUserStateView() {
        if (SocketService.getInstance()==null){
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.e("******", "SocketService.getInstance():" + SocketService.getInstance().getUserOnlineStatus());
                personal_online_state_view.setVisibility(View.VISIBLE);
                // 2 = 空闲，1 = 勿扰
                if (SocketService.getInstance().getUserOnlineStatus() == 2) {
                    personal_online_state.setImageResource(R.drawable.icon_oo_line_y);
                    personal_online_state_text.setText(R.string.user_status_free);
                } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
                    personal_online_state.setImageResource(R.drawable.icon_off_line_y);
                    personal_online_state_text.setText(R.string.user_status_no_disturb);
                } else {
                    personal_online_state.setImageResource(R.drawable.icon_off_line_y);
                    personal_online_state_text.setText(R.string.user_status_no_disturb);
                }
            }
        });

    }

}
