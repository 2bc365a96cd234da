/*
 * Collects free-text feedback and sends it, with the user id and token, through
 * FeedbackPresenterIml. A TextWatcher keeps a live "n/100" counter and removes typing beyond the
 * limit. The submit button is disabled while a request is pending, and the presenter's success or
 * error callback turns it back on. On success the text is also cleared and the screen closes after
 * the toast.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.mvp.presenter.iml.FeedbackPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IFeedbackView;
import marriage.uphone.com.marriage.utils.MyToastUtil;

public class FeedbackActivity extends MyBaseActivity implements IFeedbackView {
    /**
     * The 100-character limit, compared with the text length in afterTextChanged; it matches the
     * "/100" shown by the counter.
     */
    private static final double MAX_LENGTH = 100;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_btn_submission)
    Button mBtnSubmission;
    @BindView(R.id.id_et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.id_tv_input_number)
    TextView mTvInputNumber;

    FeedbackPresenterIml feedbackPresenterIml;
    MyApplication myApplication;

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        myApplication=MyApplication.getMyApplication();
        feedbackPresenterIml=new FeedbackPresenterIml(this,myApplication.getHttpClient(),this);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("意见反馈");
    }

    @Override
    protected void initListener() {
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text as it was before the edit; afterTextChanged measures this saved
                // sequence against the limit.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvInputNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtFeedback.getSelectionStart();
                editEnd = mEtFeedback.getSelectionEnd();
                if (temp.length() > MAX_LENGTH) {
                    Toast.makeText(FeedbackActivity.this,
                            "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                            .show();
                    // Removes the character just before the cursor: with the cursor at 101, it
                    // deletes the range 100 to 101.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    // setText runs this watcher again. setSelection then puts the cursor where the
                    // removed character was.
                    mEtFeedback.setText(s);
                    mEtFeedback.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;

            case R.id.id_btn_submission:
                submission();
                break;
        }
    }

    private void submission() {
        String content = mEtFeedback.getText().toString();
        // Only an exactly empty string is refused; text made only of spaces is still sent.
        if ("".equals(content)){
            MyToastUtil.showMakeTextShort(this, "请输入意见");
        }else {
            feedbackPresenterIml.feedback(myApplication.getUserId_2(),myApplication.getToken(),content);
            // Disabling the button blocks duplicate submissions until feedbackCorrect or
            // feedbackError enables it again.
            mBtnSubmission.setEnabled(false);
        }
    }

    @Override
    public void feedbackCorrect(Object status) {
        mBtnSubmission.setEnabled(true);
        // Clearing the field also fires the watcher, which resets the counter to 0/100.
        mEtFeedback.setText("");
        // status must be a String here, or the cast throws. finish is passed to the toast helper
        // as its callback.
        MyToastUtil.showMakeTextShort(this, (String) status, this::finish);
    }

    @Override
    public void feedbackError(String msg) {
        mBtnSubmission.setEnabled(true);

        MyToastUtil.showMakeTextShort(this, msg);
    }
}
