/*
 * Shows one diamond bill record passed in through the launching Intent, and lets the user open a
 * chat with support. onCreate binds the views and underlines the help link, reads the record, then
 * calls setData. setData picks the header, nickname and an optional extra panel by transaction
 * type, then fills the fields shared by all records. The view interface's loading callbacks are
 * empty, so all content comes from the Intent extra. The data field is read by setData and
 * setSystemTypeUI, so it must be assigned before either runs.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.BillListBean;
import marriage.uphone.com.marriage.bean.ChatUserBean;
import marriage.uphone.com.marriage.utils.DateUtil;
import marriage.uphone.com.marriage.utils.FileUtils;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IDiamondsRecordDetailsView;

public class DiamondsRecordDetailsActivity extends BaseActivity implements IDiamondsRecordDetailsView, View.OnClickListener {
    private TextView mRecordDetailsQuestions;
    private SimpleDraweeView mRecordDetailsHead;
    private TextView mRecordDetailsNickname;
    private TextView mRecordDetailsShowId;
    private TextView mRecordDetailsNumber;
    private LinearLayout mRecordDetailsOther;
    private TextView mRecordDetailsOtherTips;
    private TextView mRecordDetailsOtherContent;
    private TextView mRecordDetailsBillNumber;
    private TextView mRecordDetailsCreateTime;
    private TextView mRecordDetailsBillType;

    /**
     * Record taken from the "diamonds_record_details_data" extra; its fields are dereferenced
     * without null checks.
     */
    private BillListBean.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds_record_details);
        // initView must come first, because setQuestionStyle and setData write to the views it
        // looks up.
        initView();
        setQuestionStyle();

        // The extra must be present, since setData reads data.transactionType straight away.
        data = (BillListBean.Data) getIntent().getSerializableExtra("diamonds_record_details_data");
        setData();
    }

    /**
     * No request is ever made by this screen, so these callbacks have nothing to handle.
     */
    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void loadDataError(int requestCode, Throwable error) {

    }

    @Override
    public void loadDataSucceed(int requestCode, Object result) {
    }

    @Override
    public void prepareRequest(int requestCode) {
    }

    @Override
    public void unSubscribe() {

    }

    private void initView() {
        mRecordDetailsQuestions = (TextView) findViewById(R.id.diamonds_record_details_questions);
        mRecordDetailsHead = (SimpleDraweeView) findViewById(R.id.diamonds_record_details_portrait);
        mRecordDetailsNickname = (TextView) findViewById(R.id.diamonds_record_details_nickname);
        mRecordDetailsShowId = (TextView) findViewById(R.id.diamonds_record_details_show_id);
        mRecordDetailsNumber = (TextView) findViewById(R.id.diamonds_record_details_num);
        mRecordDetailsOther = (LinearLayout) findViewById(R.id.diamonds_record_details_other);
        mRecordDetailsOtherContent = (TextView) findViewById(R.id.diamonds_record_details_other_content);
        mRecordDetailsOtherTips = (TextView) findViewById(R.id.diamonds_record_details_other_tips);
        mRecordDetailsBillNumber = (TextView) findViewById(R.id.diamonds_record_details_bill_number);
        mRecordDetailsCreateTime = (TextView) findViewById(R.id.diamonds_record_details_create_time);
        mRecordDetailsBillType = (TextView) findViewById(R.id.diamonds_record_details_bill_type);

        // Only the help link gets a listener; onClick filters on its id.
        mRecordDetailsQuestions.setOnClickListener(this);
    }

    private void setData() {
        // 按交易类型决定头像、昵称及附加信息面板的显示
        int action_type = data.transactionType;
        LogUtil.info("action_type:" + action_type);

        // The transaction type selects the header layout; anything else in the record is written
        // after the switch for every type.
        switch (action_type) {
            // Types 1, 2, 17 and 18 show the other party and a duration panel, formatted by
            // DateUtil.formatTime from data.duration.
            case 1:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                showOtherPanel(R.string.diamonds_record_details_duration, DateUtil.formatTime(this, data.duration));
                break;
            case 2:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                showOtherPanel(R.string.diamonds_record_details_duration, DateUtil.formatTime(this, data.duration));
                break;
            // Types 3, 4, 19 and 20 show the other party and hide the extra panel.
            case 3:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                hideOtherPanel();
                break;
            case 4:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                hideOtherPanel();
                break;
            // Types 5 and 6 put imCount into a format string, so a count of 12 is passed as "12"
            // to diamonds_record_details_im.
            case 5:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                showOtherPanel(R.string.diamonds_record_details_message_num,
                        getString(R.string.diamonds_record_details_im,
                                String.valueOf(data.imCount)));
                break;
            case 6:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                showOtherPanel(R.string.diamonds_record_details_message_num,
                        getString(R.string.diamonds_record_details_im,
                                String.valueOf(data.imCount)));
                break;
            // System types replace the nickname with the transaction type text, hide the show id,
            // and use a fixed increase or reduction icon instead of a user portrait.
            case 7:
                setSystemTypeUI();
                setHeadPortrait(R.drawable.icon_bill_increase);
                showOtherPanel(R.string.diamonds_record_details_pay_type, data.paymentType);
                break;
            case 8:
                setSystemTypeUI();
                setHeadPortrait(R.drawable.icon_bill_reduction);
                showOtherPanel(R.string.diamonds_record_details_withdraw_account, data.withdrawalUser);
                break;
            // Types 9 to 12 and 15 to 16 never touch the extra panel, so it keeps the visibility
            // set in the layout. The icon and setSystemTypeUI change different views, so their
            // order does not matter.
            case 9:
            case 10:
            case 11:
            case 12:
                setHeadPortrait(R.drawable.icon_bill_increase);
                setSystemTypeUI();
                break;
            case 13:
                setSystemTypeUI();
                setHeadPortrait(R.drawable.icon_bill_reduction);
                showOtherPanel(R.string.diamonds_record_details_activity_type, data.activityType);
                break;
            case 14:
                setSystemTypeUI();
                setHeadPortrait(R.drawable.icon_bill_increase);
                showOtherPanel(R.string.diamonds_record_details_activity_type, data.activityType);
                break;
            case 15:
                setSystemTypeUI();
                setHeadPortrait(R.drawable.icon_bill_reduction);
                break;
            case 16:
                setSystemTypeUI();
                setHeadPortrait(R.drawable.icon_bill_increase);
                break;
            case 17:
            case 18:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                showOtherPanel(R.string.diamonds_record_details_duration, DateUtil.formatTime(this, data.duration));
                break;
            case 19:
            case 20:
                setHeadPortrait(data.tradeUserPortrait);
                setNickname(data.tradeUserNickName);
                hideOtherPanel();
                break;
            // Unknown types leave the header and panel exactly as inflated.
            default:
                break;
        }

        // These fields are set for every type. For system types the show id text is still filled
        // in, but its view stays GONE.
        mRecordDetailsNumber.setText(data.moneyString);
        // tradeUserShowId is the argument to a format string, so "123" becomes that resource's
        // text with 123 substituted.
        mRecordDetailsShowId.setText(getString(R.string.diamonds_record_details_show_id, data.tradeUserShowId));
        mRecordDetailsBillType.setText(data.transactionTypeString);
        mRecordDetailsBillNumber.setText(data.businessId);
        mRecordDetailsCreateTime.setText(DateUtil.formatDate(data.createTime, "yyyy.MM.dd HH:mm:ss"));
    }

    @Override
    public void onClick(View v) {
        // Records a tracking event before navigating to the support chat.
        if (v.getId() == R.id.diamonds_record_details_questions) {
            TrackEvent.onTrack(this, "profits_problem_click", R.string.talking_data_profits_problem_click);
            gotoChat();
        }
    }

    //前往客服中心页面
    private void gotoChat() {
        // User type 0 reads the "sys_buyer" entry, and any other value reads "sys_seller". The
        // stored value is a JSON string that defaults to empty.
        String str_kefu = (String) SharedPreferenceUtil.get(this,
                UserDataUtils.getUserType(this) == 0 ? "sys_buyer" : "sys_seller", "");
        // With no stored support contact, the click does nothing.
        if (!str_kefu.isEmpty()) {
            ChatUserBean chatUserBean = GsonUtil.convertClass(str_kefu, ChatUserBean.class);
            Intent intent = new Intent(this, ChatActivity.class);
            // Any failure while parsing userid, such as a non-numeric value like "abc", falls back
            // to CHAT_ID -1, so the chat still opens.
            try {
                intent.putExtra("CHAT_ID", Integer.parseInt(chatUserBean.userid));
            } catch (Exception e) {
                intent.putExtra("CHAT_ID", -1);
            }
            // The other contact fields are passed through unchanged under their CHAT_ keys.
            intent.putExtra("CHAT_NICK_NAME", chatUserBean.nickname);
            intent.putExtra("CHAT_PORTRAIT", chatUserBean.headurl);
            intent.putExtra("CHAT_YUNXIN_ID", chatUserBean.netid);
            intent.putExtra("CHAT_GRADE_HEAD_URL", chatUserBean.gradeHeadUrl);
            intent.putExtra("CHAT_USERTYPE", chatUserBean.userType);
            startActivity(intent);
        }
    }

    protected void setQuestionStyle() {
        //给咨询添加下划线
        mRecordDetailsQuestions.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRecordDetailsQuestions.getPaint().setAntiAlias(true);
    }

    @Override
    public void showOtherPanel(int resId, String content) {
        // The panel is made visible on each call, so it shows even when the layout starts it
        // hidden. The tip comes from a string resource and the content is shown raw.
        mRecordDetailsOther.setVisibility(View.VISIBLE);
        mRecordDetailsOtherTips.setText(resId);
        mRecordDetailsOtherContent.setText(content);
    }

    @Override
    public void hideOtherPanel() {
        mRecordDetailsOther.setVisibility(View.GONE);
    }

    @Override
    public void setSystemTypeUI() {
        mRecordDetailsShowId.setVisibility(View.GONE);
        mRecordDetailsNickname.setText(data.transactionTypeString);
    }

    @Override
    public void setHeadPortrait(String url) {
        // The portrait is loaded straight from the record's URL string.
        mRecordDetailsHead.setImageURI(url);
    }

    @Override
    public void setHeadPortrait(int resId) {
        // The drawable id is turned into a resource Uri, so the same SimpleDraweeView can show
        // bundled icons as well as remote portraits.
        mRecordDetailsHead.setImageURI(FileUtils.getResUri(resId));
    }

    @Override
    public void setNickname(String nickname) {
        // For system types this text is later overwritten by setSystemTypeUI, which is why those
        // cases never call it.
        mRecordDetailsNickname.setText(nickname);
    }
}
