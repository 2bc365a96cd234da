/*
 * Drives the withdrawal flow through one model built from the HttpClient. It lists past
 * withdrawals by page, reads withdrawal info, loads withdraw-view data, fetches the mobile number,
 * binds an Alipay account and requests a withdrawal. The four public constructors differ only in
 * which view interface they store, so each instance serves one screen and the other three view
 * fields stay null. Every method routes its outcome to exactly one of those views through
 * runOnUiThread. A caller should therefore only invoke the methods whose view it supplied.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.WithdrawInfo;
import marriage.uphone.com.marriage.entitiy.WithdrawView;
import marriage.uphone.com.marriage.entitiy.WithdrawalsRecord;
import marriage.uphone.com.marriage.mvp.model.iml.CashWithdrawalModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ICashWithdrawalPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IBindAlipayView;
import marriage.uphone.com.marriage.mvp.view.ICashWithdrawalView;
import marriage.uphone.com.marriage.mvp.view.IMyWithdrawView;
import marriage.uphone.com.marriage.mvp.view.IWithdrawInfoView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 提现接口presenter的实现类
 */

public class CashWithdrawalPresenterIml implements ICashWithdrawalPresenter {


    /**
     * Created once per presenter in the private constructor and shared by all six request methods.
     */
    private CashWithdrawalModelIml cashWithdrawalModelIml;

    /**
     * Receives the results of withdrawView, getMobile and withdraw; only the ICashWithdrawalView
     * constructor sets it.
     */
    private ICashWithdrawalView cashWithdrawalView;

    /**
     * Receives bindAlipay results; only the IBindAlipayView constructor sets it.
     */
    private IBindAlipayView bindAlipayView;

    /**
     * Receives myWithdraw results; only the IMyWithdrawView constructor sets it.
     */
    private IMyWithdrawView myWithdrawView;

    /**
     * Receives withdrawInfo results; only the IWithdrawInfoView constructor sets it.
     */
    private IWithdrawInfoView withdrawInfoView;

    private Activity activity;

    /**
     * The overload is chosen at compile time from the static type of the view argument. An object
     * whose type implements two of these view interfaces makes the call ambiguous unless it is
     * cast to one of them.
     */
    public CashWithdrawalPresenterIml(Activity activity, HttpClient httpClient, IBindAlipayView bindAlipayView) {
       this(activity,httpClient);
        this.bindAlipayView = bindAlipayView;
    }

    public CashWithdrawalPresenterIml(Activity activity, HttpClient httpClient, ICashWithdrawalView cashWithdrawalView) {
        this(activity,httpClient);
        this.cashWithdrawalView = cashWithdrawalView;
    }

    public CashWithdrawalPresenterIml(Activity activity, HttpClient httpClient, IMyWithdrawView myWithdrawView) {
        this(activity,httpClient);
        this.myWithdrawView = myWithdrawView;
    }

    public CashWithdrawalPresenterIml(Activity activity, HttpClient httpClient, IWithdrawInfoView withdrawInfoView) {
        this(activity,httpClient);
        this.withdrawInfoView = withdrawInfoView;
    }

    /**
     * Common setup for all four public constructors. It stores the Activity and creates the model
     * before the chosen view is assigned.
     */
    private CashWithdrawalPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        cashWithdrawalModelIml = new CashWithdrawalModelIml(httpClient);
    }

    @Override
    public void myWithdraw(String userId, String token, String page) {
        cashWithdrawalModelIml.myWithdraw(userId, token,page, new IPresenter.ICallback<WithdrawalsRecord>() {
            @Override
            public void correct(WithdrawalsRecord withdrawalsRecord) {
                activity.runOnUiThread(() -> {
                    myWithdrawView.myWithdrawCorrect(withdrawalsRecord);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    myWithdrawView.myWithdrawdError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    myWithdrawView.againError(s);
                });
            }
        });
    }

    @Override
    public void withdrawInfo(String userId) {
        cashWithdrawalModelIml.withdrawInfo(userId, new IPresenter.ICallback<WithdrawInfo>() {
            @Override
            public void correct(WithdrawInfo withdrawInfo) {
                activity.runOnUiThread(() -> {
                    withdrawInfoView.withdrawInfoCorrect(withdrawInfo);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    withdrawInfoView.withdrawInfoError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    withdrawInfoView.againError(s);
                });
            }
        });
    }

    @Override
    public void withdrawView(String userId, String token) {
        cashWithdrawalModelIml.withdrawView(userId, token, new IPresenter.ICallback<WithdrawView>() {
            @Override
            public void correct(WithdrawView withdrawView) {

                activity.runOnUiThread(() -> {
                    cashWithdrawalView.withdrawViewCorrect(withdrawView);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    cashWithdrawalView.withdrawViewError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    cashWithdrawalView.againError(s);
                });
            }
        });
    }

    @Override
    public void getMobile(String userId, String token) {
        // This is a raw callback, so the mobile result arrives at getMobileCorrect as an untyped
        // Object.
        cashWithdrawalModelIml.getMobile(userId, token, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> {
                    cashWithdrawalView.getMobileCorrect(o);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    cashWithdrawalView.getMobileError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    cashWithdrawalView.againError(s);
                });
            }
        });
    }

    @Override
    public void bindAlipay(String userId, String token, String account, String name) {
        cashWithdrawalModelIml.bindAlipay(userId, token, account, name, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> {
                    bindAlipayView.bindAlipayCorrect(o);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    bindAlipayView.bindAlipayError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    bindAlipayView.againError(s);
                });
            }
        });
    }

    @Override
    public void withdraw(String userId, String token, String money) {
        cashWithdrawalModelIml.withdraw(userId, token, money, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> {
                    cashWithdrawalView.withdrawCorrect(o);
                });
            }

            @Override
            public void error(String s) {

                activity.runOnUiThread(() -> {
                    cashWithdrawalView.withdrawError(s);
                });

            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    // All three requests that report to cashWithdrawalView share this againError
                    // handler.
                    cashWithdrawalView.againError(s);
                });
            }
        });
    }
}
