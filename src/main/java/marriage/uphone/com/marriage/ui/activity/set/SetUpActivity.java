/*
 * Settings screen that sends each tapped row to its own destination: password, mobile number,
 * account cancellation, or logging out through CommentUtil.startLogin. Only the title is bound as
 * a field. Every row reaches the single onViewClicked handler, which picks the action by view id.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.utils.CommentUtil;
import marriage.uphone.com.marriage.utils.UiManager;

/**
 * 设置: change password, change mobile, cancel the account, log out.
 */
public class SetUpActivity extends MyBaseActivity {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.id_iv_return, R.id.id_rl_modify_password, R.id.id_rl_modify_phone, R.id.id_rl_cancellation_account, R.id.id_btn_log_out})
    public void onViewClicked(View view) {
        // A view id outside the five listed does nothing.
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_rl_modify_password:
                // Each row opens its screen without extras, and this screen is not finished when
                // it does.
                UiManager.startActivity(this, ModifyPasswordActivity.class);
                break;
            case R.id.id_rl_modify_phone:
                UiManager.startActivity(this, ModifyPhoneActivity.class);
                break;
            case R.id.id_rl_cancellation_account:
                UiManager.startActivity(this, CancellationAccountActivity.class);
                break;
            case R.id.id_btn_log_out:
                // Forgets the session and closes every screen; MainActivity's onDestroy logs out
                // of IM and stops NewMessagesService.
                CommentUtil.startLogin(this);
                break;
        }
    }
}
