/*
 * Collects free-text feedback and submits it. A text watcher keeps the character counter in step
 * with the input, and the title bar's operator button triggers the submission. Submission sends
 * the user id, the text and the device model through FeedbackPresenter, which reports back through
 * the IFeedbackView callbacks. Result code 1900 shows success and closes the screen, while 19001
 * or an error shows a failure toast.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.presenter.FeedbackPresenter;
import marriage.uphone.com.marriage.request.FeedbackRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IFeedbackView;
import marriage.uphone.com.marriage.widget.CustomTitleView;

public class FeedbackActivity extends BaseActivity implements IFeedbackView,View.OnClickListener {

    private CustomTitleView mTitleView;
    private EditText mFeedbackContent;
    private TextView mContentCount;

    /**
     * Built during field initialisation with this activity as its view, so it already exists when
     * onCreate runs.
     */
    private FeedbackPresenter mPresenter = new FeedbackPresenter(this);
    private static final int REQUEST_USER_FEEDBACK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback2);
        initView();
    }

    private void initView() {
        mFeedbackContent = (EditText) findViewById(R.id.feedback_content);
        mTitleView = (CustomTitleView) findViewById(R.id.feedback_title_view);
        mContentCount = (TextView) findViewById(R.id.feedback_count);
        // Makes this activity the listener for the title's operator button, which onClick then
        // matches by view id.
        mTitleView.setOnOperatorClick(this);
        mFeedbackContent.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_title_operator:
                TrackEvent.onTrack(this,"submit_feedback",R.string.talking_data_submit_feedback);
                userFeedback();
                break;
        }
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object object) {
        dismissLoading();
        switch (requestCode){
            case REQUEST_USER_FEEDBACK:
                BaseBean baseBean = (BaseBean) object;
                // Any other result code does nothing: no toast appears and the screen stays open.
                if (baseBean.resultCode == 1900){
                    ToastUtil.showShortMessage(FeedbackActivity.this,R.string.feedback_feedback_succeed);
                    finish();
                }else if (baseBean.resultCode == 19001){
                    ToastUtil.showShortMessage(FeedbackActivity.this,R.string.feedback_feedback_failed);
                }
                break;
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        dismissLoading();
        ToastUtil.showShortMessage(FeedbackActivity.this,R.string.feedback_feedback_failed);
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
            // Runs after every edit, so 12 characters show as 12/200.
            int len = mFeedbackContent.getText().toString().length();
            setContentCount(len);
        }
    };

    @Override
    public void setContentCount(int count) {
        // The 200 is only displayed; nothing in this class enforces it.
        mContentCount.setText(count + "" + "/200");
    }

    @Override
    public String getContent() {
        return mFeedbackContent.getText().toString();
    }

    /**
     * 用户反馈
     */
    private void userFeedback(){
        String content = getContent();
        // Only a completely empty string is rejected; text made only of whitespace is still sent.
        if (content.isEmpty()){
            ToastUtil.showShortMessage(FeedbackActivity.this,R.string.feedback_content_empty);
            return;
        }
        int userId = UserDataUtils.getUserId(FeedbackActivity.this);
        // The second and last arguments are fixed literals, and Build.MODEL supplies the device
        // model.
        FeedbackRequest request = new FeedbackRequest(userId,1,content,Build.MODEL,"2.0.2");
        mPresenter.userFeedback(request,REQUEST_USER_FEEDBACK);
    }
}
