/*
 * Connects CashWithdrawalActivity's annotated view fields to the views found under a source view.
 * Clicks on the bind-account panel, the account panel, the withdraw button and the return icon are
 * all routed to onViewClicked(View), which switches on the clicked view's id. Each clickable view
 * is kept in a field so that unbind can detach its listener. unbind also nulls every bound field
 * and throws if it is called a second time.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
    private CashWithdrawalActivity target;

    /**
     * These hold the four clickable views, one per click binding, for unbind to clear.
     */
    private View view2131297057;
    private View view2131297192;
    private View view2131297191;
    private View view2131297133;

    @UiThread
    public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        // findRequiredView followed by castView lets the same view serve as both a typed field and
        // a click source.
        view = Utils.findRequiredView(source, R.id.id_ll_withdrawals_account, "field 'mLlWithdrawalsAccount' and method 'onViewClicked'");
        target.mLlWithdrawalsAccount = Utils.castView(view, R.id.id_ll_withdrawals_account, "field 'mLlWithdrawalsAccount'", LinearLayout.class);
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked tell the four sources apart by id.
                target.onViewClicked(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.id_tv_mobile, "field 'mTvMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_withdraw_view, "field 'mLlWithdrawView' and method 'onViewClicked'");
        target.mLlWithdrawView = Utils.castView(view, R.id.id_ll_withdraw_view, "field 'mLlWithdrawView'", LinearLayout.class);
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The amount field and the balance text are fields only and have no click handler.
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.id_tv_balance, "field 'mTvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_btn_cash_withdrawal, "field 'mBtnCashWithdrawal' and method 'onViewClicked'");
        target.mBtnCashWithdrawal = Utils.castView(view, R.id.id_btn_cash_withdrawal, "field 'mBtnCashWithdrawal'", Button.class);
        view2131297057 = view;
        // Debouncing here stops rapid taps on the withdraw button from running the amount check
        // twice before it disables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The return icon is bound only for its click, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashWithdrawalActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mLlWithdrawalsAccount = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mLlWithdrawView = null;
        target.mEtPrice = null;
        target.mTvBalance = null;
        target.mBtnCashWithdrawal = null;

        // Each listener is removed before its reference is dropped, so none of these views keeps
        // the activity reachable.
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
    }
}
