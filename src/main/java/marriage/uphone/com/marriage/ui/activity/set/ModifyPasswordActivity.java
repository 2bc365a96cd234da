/*
 * Screen for changing the signed-in user's password. The user enters the old password, a new one
 * and the new one again. The screen checks them locally, then sends MD5 hashes of the old and new
 * passwords through EditPasswordPresenterIml. The presenter answers through the IEditPasswordView
 * callbacks, which re-enable the submit button and then either finish the screen or show the
 * error. initView must run before any submit, because it creates the presenter and gets the
 * application object that supplies the user id and token.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.mvp.presenter.iml.EditPasswordPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IEditPasswordView;
import marriage.uphone.com.marriage.utils.MD5Utils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RegexUtil;

/**
* @文件描述：修改密码    
*/
public class ModifyPasswordActivity extends MyBaseActivity implements IEditPasswordView {


    @BindView(R.id.id_tv_title)
    TextView              mTvTitle;
    @BindView(R.id.id_btn_submission)
    Button                mBtnSubmission;
    @BindView(R.id.id_et_old_password)
    EditText              mEtOldPassword;
    @BindView(R.id.id_et_news_password)
    EditText              mEtNewsPassword;
    @BindView(R.id.id_et_again_new_password)
    EditText              mEtAgainNewPassword;
    MyApplication myApplication;
    EditPasswordPresenterIml editPasswordPresenterIml;

    @Override
    protected int initLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        try {
            myApplication = MyApplication.getMyApplication();
            editPasswordPresenterIml = new EditPasswordPresenterIml(this, myApplication.getHttpClient(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getString(R.string.modify_password));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initBundle() {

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
            btnSubmission();
            break;
        }
    }

    /**
     * 确认修改
     */
    private void btnSubmission() {
        // Checks run in a fixed order and stop at the first failure with a toast: old format, new
        // format, new differs from old, repeat matches new. Fields are trimmed, so leading or
        // trailing spaces never count.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        if (RegexUtil.isPassword(oldPassword)) {
            String newPassword = mEtNewsPassword.getText().toString().trim();
            if (RegexUtil.isPassword(newPassword)) {
                if (oldPassword.equals(newPassword)) {
                    MyToastUtil.showMakeTextShort(this, "新旧密码相同");
                } else {
                    String agaibNewPssword = mEtAgainNewPassword.getText().toString().trim();
                    if (newPassword.equals(agaibNewPssword)) {
                        // Only the hashes leave the screen. The button stays disabled until one of
                        // the callbacks below re-enables it, so a second tap cannot send a
                        // duplicate request.
                        editPasswordPresenterIml.editPassword(myApplication.getUserId_2(), myApplication.getToken(), MD5Utils.MD5(oldPassword), MD5Utils.MD5(newPassword));
                        mBtnSubmission.setEnabled(false);
                    } else {
                        MyToastUtil.showMakeTextShort(this, "两次输入密码不相同");
                    }
                }
            } else {
                MyToastUtil.showMakeTextShort(this, "新密码格式不正确");
            }
        } else {
            MyToastUtil.showMakeTextShort(this, "旧密码格式不正确");
        }

    }

    @Override
    public void getMobileCorrect(Object t) {
        mBtnSubmission.setEnabled(true);
        // The confirmation field equalled the new password when the request was sent, so its
        // trimmed text is what the application stores as the current password.
        myApplication.setPassword(mEtAgainNewPassword.getText().toString().trim());
        MyToastUtil.showMakeTextShort(this, (String) t);
        finish();
    }

    @Override
    public void getMobileError(String error) {
        mBtnSubmission.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, error);
    }
}
