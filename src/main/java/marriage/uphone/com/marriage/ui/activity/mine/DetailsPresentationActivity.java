/*
 * Shows the details of one withdrawal, identified by the int extra "withdraw_id". The request is
 * sent from initView as soon as the presenter is built. withdrawInfoCorrect fills the date, name,
 * type, account and status views from the reply, and withdrawInfoError only shows the message as a
 * toast.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.WithdrawInfo;
import marriage.uphone.com.marriage.mvp.presenter.iml.CashWithdrawalPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IWithdrawInfoView;
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.MyToastUtil;

/**
 * 提现详情
 */

public class DetailsPresentationActivity extends MyBaseActivity implements IWithdrawInfoView {
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.id_tv_realname)
    TextView mTvRealname;
    @BindView(R.id.id_tv_withdraw_type)
    TextView mTvWithdrawType;
    @BindView(R.id.id_tv_account)
    TextView mTvAccount;
    @BindView(R.id.id_tv_status)
    TextView mTvStatus;

    CashWithdrawalPresenterIml cashWithdrawalPresenterIml;
    MyApplication myApplication;

    private int withdraw_id;

    @Override
    protected int initLayout() {
        return R.layout.activity_details_presentation;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // If the extra is missing this yields 0, and the request is still sent with "0".
        withdraw_id = getIntent().getIntExtra("withdraw_id", 0);

        myApplication = MyApplication.getMyApplication();
        cashWithdrawalPresenterIml = new CashWithdrawalPresenterIml(this, myApplication.getHttpClient(), this);
        // This is the only request, made once in initView, so the details are not reloaded when
        // the screen resumes.
        cashWithdrawalPresenterIml.withdrawInfo(String.valueOf(withdraw_id));
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("提现详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void withdrawInfoCorrect(WithdrawInfo withdrawInfo) {
        // create_time is treated as seconds. Multiplying by 1000L turns it into milliseconds in
        // long arithmetic, so 60 becomes 60000, which is then formatted as year-month-day
        // hour:minute.
        mTvCreateTime.setText(DateUtils.convertToString(withdrawInfo.getData().getCreate_time()*1000L, "yyyy-MM-dd HH:mm"));
        mTvRealname.setText(withdrawInfo.getData().getRealname());
        // Type and status are shown as the server sends them, with no mapping to other text.
        mTvWithdrawType.setText(withdrawInfo.getData().getWithdraw_type());
        mTvAccount.setText(withdrawInfo.getData().getAccount());
        mTvStatus.setText(withdrawInfo.getData().getStatus());

    }

    @Override
    public void withdrawInfoError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
    }
}
