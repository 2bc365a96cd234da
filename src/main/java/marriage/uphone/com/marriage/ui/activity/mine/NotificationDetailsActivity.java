/*
 * Shows one notification. The message id from the starting intent is sent to the message
 * presenter, and messageInfoCorrect fills in the content text and a time line built from the
 * message's creation time. The return button finishes the activity.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Message;
import marriage.uphone.com.marriage.mvp.presenter.iml.MessagePresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMessageInfoView;
import marriage.uphone.com.marriage.utils.DateUtils;

public class NotificationDetailsActivity extends MyBaseActivity implements IMessageInfoView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_information)
    TextView mTvInformation;

    private String message_id;
    private MyApplication myApplication;
    MessagePresenterIml messagePresenterIml;
    @Override
    protected int initLayout() {
        return R.layout.activity_notification_details;
    }

    @Override
    protected void initBundle() {
        // initView uses this id for the request; getStringExtra gives null when the extra is
        // absent.
        message_id = getIntent().getStringExtra("message_id");
    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();

        messagePresenterIml = new MessagePresenterIml(this,myApplication.getHttpClient(),this);

        // The request is skipped when the id is an empty string.
        if (!"".equals(message_id)){
            messagePresenterIml.messageInfo(myApplication.getUserId_2(),myApplication.getToken(),message_id);
        }
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("通知详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.id_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
        }
    }

    @Override
    public void messageInfoCorrect(Object o) {
        Message.DataBean value = ((Message)o).getData();
        mTvInformation.setText(value.getContent());
        try {
            // The seconds value is multiplied by 1000 before formatting: a create_time of 90
            // becomes 90000 ms. The formatted time is followed by the 消息通知 suffix.
            long title = value.getCreate_time();
            try {
                // create_time 以秒为单位
                mTvTime.setText(DateUtils.convertToString(title * 1000, "yyyy-MM-dd HH:mm:ss") + "消息通知");
            } catch (Exception e) {
                // A formatting failure only leaves the time line unset; the content has already
                // been shown above.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request shows nothing to the user.
     */
    @Override
    public void messageInfoError(String error) {

    }
}
