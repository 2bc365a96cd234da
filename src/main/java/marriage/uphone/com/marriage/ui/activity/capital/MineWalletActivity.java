/*
 * Shows the user's wallet balance and links to the withdrawal, withdrawal record and capital
 * details screens. initView requests the balance from BursePresenterIml, and burseCorrect formats
 * it behind a yuan sign. A balance that fails to parse leaves the text unchanged. Navigation goes
 * through onViewClicked, which passes the target activity class to UiManager.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Burse;
import marriage.uphone.com.marriage.mvp.presenter.iml.BursePresenterIml;
import marriage.uphone.com.marriage.mvp.view.IBurseView;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.UiManager;

/**
 * 我的钱包
 */

public class MineWalletActivity extends MyBaseActivity implements IBurseView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_capital)
    TextView mTvCapital;
    @Override
    protected int initLayout() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected void initLayoutBefore() {
        // 设置透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
            MyApplication myApplication=MyApplication.getMyApplication();
            BursePresenterIml bursePresenterIml=new BursePresenterIml(this,myApplication.getHttpClient(),this);
            // The reply arrives in burseCorrect or burseError.
            bursePresenterIml.burse(myApplication.getUserId_2(),myApplication.getToken());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
            mTvTitle.setText("我的钱包");
    }

    @Override
    protected void initListener() {
        }

    @OnClick({R.id.id_iv_return, R.id.id_ll_cash_withdrawal, R.id.id_ll_withdrawals_record, R.id.id_ll_capital_details})
    public void onViewClicked(View view) {
        // Each case matches a click registered by the binding class; any other id is ignored.
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_ll_cash_withdrawal:
                //提现
                UiManager.startActivity(this,CashWithdrawalActivity.class);
                break;
            case R.id.id_ll_withdrawals_record:
                //提现记录
                UiManager.startActivity(this,WithdrawalsRecordActivity.class);
                break;
            case R.id.id_ll_capital_details:
                //资金明细
                UiManager.startActivity(this,CapitalDetailsActivity.class);
                break;
        }
    }

    @Override
    public void burseCorrect(Burse burse) {
        try {
            // Double.valueOf throws on a null or non-numeric balance; the catch then leaves
            // mTvCapital as it was.
            Double aDouble = Double.valueOf(burse.getData().getBurse());
            // The amount is passed to BigDecimalUtlis with 2 as its second argument, and the yuan
            // sign is added in front.
            mTvCapital.setText("￥"+BigDecimalUtlis.numberRetainPosition(aDouble,2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void burseError(String message) {

    }
}
