/*
 * Lets the user enter or edit the Alipay real name and account used for withdrawals. initData
 * prefills the two fields from the intent extras "alipay_realname" and "alipay_account" when
 * present. The confirm button runs determine, which checks that both fields are non-empty and
 * sends them with the user id and token through bindAlipay. The presenter answers through
 * bindAlipayCorrect, which shows the returned message and closes the screen, or through
 * bindAlipayError, which shows the message and keeps the screen open for another try.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.mvp.presenter.iml.CashWithdrawalPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IBindAlipayView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;

public class WithdrawalsAccountActivity extends MyBaseActivity implements IBindAlipayView {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_et_full_name)
    EditText mEtFullName;
    @BindView(R.id.id_et_account)
    EditText mEtAccount;
    /**
     * Values passed in by the caller, null when the extras are absent; used only to prefill the
     * fields.
     */
    private String alipay_realname;
    private String alipay_account;

    @Override
    protected int initLayout() {
        return R.layout.activity_withdrawals_account;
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
        mTvTitle.setText(getString(R.string.txt_cash_withdrawal));
    }

    @Override
    protected void initData() {
        alipay_realname = getIntent().getStringExtra("alipay_realname");
        alipay_account = getIntent().getStringExtra("alipay_account");
        // Only non-empty extras overwrite the fields, so a missing extra leaves the layout's
        // default text.
        if (StringUtils.isNotEmpty(alipay_realname)){
            mEtFullName.setText(alipay_realname);
        }
        if (StringUtils.isNotEmpty(alipay_account)){
            mEtAccount.setText(alipay_account);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_determine:
                determine();
                break;
        }
    }

    private void determine() {
        String fullName = mEtFullName.getText().toString();
        String account = mEtAccount.getText().toString();
        // Only an exactly empty string is rejected, so whitespace passes. The name is checked
        // first, so with both fields empty only the name message appears.
        if ("".equals(fullName)) {
            MyToastUtil.showMakeTextShort(this, "姓名不能为空");
            return;
        }
        if ("".equals(account)) {
            MyToastUtil.showMakeTextShort(this, "账户不能为空");
            return;
        }

        // The account goes before the name, in the order bindAlipay takes its parameters.
        cashWithdrawalPresenterIml.bindAlipay(myApplication.getUserId_2(),myApplication.getToken(),account,fullName);
    }

    CashWithdrawalPresenterIml cashWithdrawalPresenterIml;
    MyApplication myApplication;

    @Override
    public void bindAlipayCorrect(Object object) {
        // The cast expects the presenter to pass the server message as a String on success.
        String msg = (String) object;
        MyToastUtil.showMakeTextShort(this,msg);
        finish();
    }

    @Override
    public void bindAlipayError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
    }
}
