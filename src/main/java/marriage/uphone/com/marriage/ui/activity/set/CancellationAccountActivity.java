/*
 * Shows the account cancellation screen and picks which cancellation path to offer based on the
 * user's wallet balance. initView asks CheckBursePresenterIml for the balance, using the stored
 * user id and token, and the answer comes back through checkBurseCorrect or checkBurseError. A
 * positive balance shows the balance panel and hides the plain cancel button; otherwise the
 * reverse happens. Both cancel buttons lead to LogouVerificationActivity for SMS confirmation.
 */
package marriage.uphone.com.marriage.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Burse;
import marriage.uphone.com.marriage.mvp.presenter.iml.CheckBursePresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICheckBurseView;
import marriage.uphone.com.marriage.ui.activity.capital.CashWithdrawalActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;

public class CancellationAccountActivity extends MyBaseActivity implements ICheckBurseView{

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_cancellation_warning)
    TextView mTvCancellationWarning;
    @BindView(R.id.id_ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.id_btn_cancellation)
    Button mBtnCancellation;

    CheckBursePresenterIml checkBursePresenterIml;
    MyApplication myApplication;

    @Override
    protected int initLayout() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("账户注销");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        checkBursePresenterIml = new CheckBursePresenterIml(this,myApplication.getHttpClient(),this);
        // The request is sent as soon as the views are set up. Until an answer arrives, the panel
        // and the button keep the visibility the layout gives them.
        checkBursePresenterIml.checkBurse(myApplication.getUserId_2(),myApplication.getToken());
    }

    @OnClick({R.id.id_iv_return , R.id.id_btn_cancellation,R.id.id_btn_balance_cancellation,R.id.id_btn_go_to_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_cancellation:
            // Both cancel buttons, with or without a balance, go to the same verification screen;
            // the balance only changes what this screen shows.
            case R.id.id_btn_balance_cancellation:
                UiManager.startActivity(this,LogouVerificationActivity.class);
                break;
            case R.id.id_btn_go_to_cash:
                UiManager.startActivity(this, CashWithdrawalActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void checkBurseCorrect(Burse data) {
        try {
            // The balance arrives as a string. For "12.50", burse is 12.5 and the balance branch
            // runs; for "0" or "0.00" it is 0 and the plain cancel branch runs. A negative value
            // also takes the plain branch.
            double burse = Double.valueOf(data.getData().getBurse());
            if (burse>0) {
                mLlBalance.setVisibility(View.VISIBLE);
                mBtnCancellation.setVisibility(View.GONE);
                mTvCancellationWarning.setText("注销后账户数据将无法找回，请在注销前确认账户余额已处理完成。");
            }else {
                mLlBalance.setVisibility(View.GONE);
                mBtnCancellation.setVisibility(View.VISIBLE);
                mTvCancellationWarning.setText("注销后账户数据将无法找回");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkBurseError(String data) {
        // The presenter's error text is shown to the user unchanged.
        MyToastUtil.showMakeTextShort(this,data);
    }
}
