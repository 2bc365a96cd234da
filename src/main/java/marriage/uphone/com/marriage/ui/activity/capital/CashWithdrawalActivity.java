/*
 * Runs the withdrawal screen. On every resume it asks the presenter for the user's withdrawal view
 * (whether an account is bound, its name, the account and the balance) and for the user's mobile
 * number. withdrawViewCorrect chooses between a "bind an account" panel and an account panel that
 * shows the balance. The withdraw button checks the entered amount against the balance and opens a
 * verification dialog for the mobile number; when that dialog confirms, the withdraw request is
 * sent, and success shows a prompt that leads to the withdrawal records. The presenter callbacks
 * fill the fields withdrawViewDataBean, burse and mobile, and the click handling reads them.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.WithdrawView;
import marriage.uphone.com.marriage.mvp.presenter.iml.CashWithdrawalPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICashWithdrawalView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.dialog.IdentityVerificationDialog;
import marriage.uphone.com.marriage.widget.dialog.PresentationPromptDialog;

/**
 * 提现
 */
public class CashWithdrawalActivity extends MyBaseActivity implements ICashWithdrawalView {
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_ll_withdrawals_account)
    LinearLayout mLlWithdrawalsAccount;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.id_ll_withdraw_view)
    LinearLayout mLlWithdrawView;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_tv_balance)
    TextView mTvBalance;
    @BindView(R.id.id_btn_cash_withdrawal)
    Button mBtnCashWithdrawal;

    MyApplication myApplication;
    CashWithdrawalPresenterIml cashWithdrawalPresenterIml;

    /**
     * Null until the first successful withdraw-view response arrives; the click handling relies on
     * that null to ignore taps made too early.
     */
    private WithdrawView.DataBean withdrawViewDataBean;
    /**
     * The amount captured when the button is pressed; the dialog callback sends this value, not
     * whatever is in the field at that later time.
     */
    private String price;
    private String mobile;
    /**
     * Balance text from the server, assigned only when is_bind is 1.
     */
    private String burse;

    @Override
    protected int initLayout() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        cashWithdrawalPresenterIml = new CashWithdrawalPresenterIml(this, myApplication.getHttpClient(), this);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("提现");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        // Querying again on every resume means that returning from WithdrawalsAccountActivity
        // shows a newly bound or edited account.
        super.onResume();
        String user_id_2 = myApplication.getUserId_2();
        String token = myApplication.getToken();
        cashWithdrawalPresenterIml.withdrawView(user_id_2, token);
        cashWithdrawalPresenterIml.getMobile(user_id_2, token);
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_cash_withdrawal, R.id.id_ll_withdraw_view, R.id.id_ll_withdrawals_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_ll_withdraw_view:
                // Taps made before any account data has loaded are ignored.
                if (withdrawViewDataBean == null) {
                    break;
                }
                // Opens the account screen filled in with the current real name and account, so
                // they can be edited.
                Bundle bundle = new Bundle();
                bundle.putString("alipay_realname", withdrawViewDataBean.getAlipay_realname());
                bundle.putString("alipay_account", withdrawViewDataBean.getAlipay_account());
                UiManager.startActivity(CashWithdrawalActivity.this, WithdrawalsAccountActivity.class, bundle);
                break;
            case R.id.id_ll_withdrawals_account:
                // The unbound panel opens the same account screen with no extras.
                withdrawalsAccount();
                break;
            case R.id.id_btn_cash_withdrawal:
                // A withdrawal needs loaded data with a non-empty account; otherwise the else
                // branch prompts the user to add one.
                if (withdrawViewDataBean != null && StringUtils.isNotEmpty(withdrawViewDataBean.getAlipay_account())) {
                    // The button is disabled for the length of the check to block double submits,
                    // and is re-enabled on every path out: a parse failure, an amount that is too
                    // large, or after the dialog is shown.
                    mBtnCashWithdrawal.setEnabled(false);
                    price = mEtPrice.getText().toString().trim();
                    double burseDouble = Double.valueOf(burse);
                    double priceDouble;
                    try {
                        // For example, an empty field or "abc" throws NumberFormatException, which
                        // only re-enables the button.
                        priceDouble = Double.valueOf(price);
                    } catch (NumberFormatException e) {
                        // an empty or non-numeric amount is ignored
                        mBtnCashWithdrawal.setEnabled(true);
                        break;
                    }
                    // The amount is accepted when it is at most the balance. With a balance of
                    // "100.00", an amount of "100" compares as 100.0 == 100.0 and opens the
                    // dialog, while "100.5" shows the balance toast.
                    if (priceDouble == burseDouble || burseDouble > priceDouble) {
                        showIdentityVerificationDialog();
                    } else {
                        MyToastUtil.showMakeTextShort(CashWithdrawalActivity.this, "提现资金大于余额");
                        mBtnCashWithdrawal.setEnabled(true);
                    }
                } else {
                    // The toast's callback opens the account screen directly.
                    MyToastUtil.showMakeTextShort(CashWithdrawalActivity.this, "你还没有提现账户，请立即填写", () -> withdrawalsAccount());
                }
                break;
        }
    }

    /**
     * Opens the account screen without extras, used when no account is bound yet.
     */
    private void withdrawalsAccount() {
        UiManager.startActivity(CashWithdrawalActivity.this, WithdrawalsAccountActivity.class);
    }

    /**
     * 身份验证弹框
     */
    private void showIdentityVerificationDialog() {
        IdentityVerificationDialog identityVerificationDialog = new IdentityVerificationDialog(CashWithdrawalActivity.this);
        // The dialog shows the mobile number from getMobileCorrect; if that call has not returned,
        // the value is null.
        identityVerificationDialog.setMobile(mobile);
        identityVerificationDialog.setCallback(new IdentityVerificationDialog.Callback() {
            @Override
            public void setVerificationCode() {
                // Runs only after the dialog reports that verification succeeded, and uses the
                // price captured at click time.
                cashWithdrawalPresenterIml.withdraw(myApplication.getUserId_2(), myApplication.getToken(), price);
            }
        });
        identityVerificationDialog.show();
        // The button is enabled again as soon as the dialog appears, not when the withdraw result
        // comes back.
        mBtnCashWithdrawal.setEnabled(true);
    }

    @Override
    public void withdrawViewCorrect(WithdrawView withdrawView) {
        withdrawViewDataBean = withdrawView.getData();
        int is_bind = withdrawViewDataBean.getIs_bind();
        // 0 shows the bind prompt and 1 shows the account panel; any other value leaves both
        // panels as they were.
        if (is_bind == 0) {
            mLlWithdrawalsAccount.setVisibility(View.VISIBLE);
            mLlWithdrawView.setVisibility(View.GONE);
        } else if (is_bind == 1) {
            burse = withdrawViewDataBean.getBurse();
            mLlWithdrawView.setVisibility(View.VISIBLE);
            mLlWithdrawalsAccount.setVisibility(View.GONE);

            mTvName.setText(withdrawViewDataBean.getAlipay_realname());
            mTvMobile.setText(withdrawViewDataBean.getAlipay_account());
            mTvBalance.setText("可用余额" + burse + "元");
        }
    }

    @Override
    public void withdrawViewError(String msg) {
        // On error the screen falls back to the bind prompt, but withdrawViewDataBean keeps any
        // earlier value.
        mLlWithdrawalsAccount.setVisibility(View.VISIBLE);
        mLlWithdrawView.setVisibility(View.GONE);
    }

    @Override
    public void getMobileCorrect(Object msg) {
        // Assumes that the presenter delivers the mobile number as a String.
        mobile = (String) msg;
    }

    @Override
    public void getMobileError(String msg) {

    }

    @Override
    public void withdrawCorrect(Object msg) {
        PresentationPromptDialog presentationPromptDialog = new PresentationPromptDialog(CashWithdrawalActivity.this);
        // Shows the server's success message; the dialog's callback closes this screen and then
        // opens the withdrawal records.
        presentationPromptDialog.setContent((String) msg);
        presentationPromptDialog.setCallback(new PresentationPromptDialog.Callback() {
            @Override
            public void withdrawalsRecord() {
                finish();
                UiManager.startActivity(CashWithdrawalActivity.this, WithdrawalsRecordActivity.class);
            }
        });
        presentationPromptDialog.show();
    }

    @Override
    public void withdrawError(String msg) {
        // A failed withdraw only shows the server's message; the amount entered stays in the
        // field.
        MyToastUtil.showMakeTextShort(CashWithdrawalActivity.this, msg);
    }
}
