/*
 * Connects SecurityCardsOpeningActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view from the source, which is the window's decor view by
 * default, and assigns the four view fields. It attaches debouncing listeners that forward clicks
 * from the return icon, the information-service text and the see text to onViewClicked. Those
 * three views are kept so unbind can detach their listeners; unbind works once and throws if
 * called again.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class SecurityCardsOpeningActivity_ViewBinding implements Unbinder {
    private SecurityCardsOpeningActivity target;

    /**
     * Click views kept only so unbind can remove their listeners.
     */
    private View view2131297133;
    private View view2131297327;
    private View view2131297374;

    public SecurityCardsOpeningActivity_ViewBinding(SecurityCardsOpeningActivity target) {
        // Uses the decor view as the lookup root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityCardsOpeningActivity_ViewBinding(final SecurityCardsOpeningActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        // The information-service view is both a field and a click target, so it is looked up
        // once, cast for the field, and stored for unbind.
        view = Utils.findRequiredView(source, R.id.id_tv_information_service, "field 'mTvInformationService' and method 'onViewClicked'");
        target.mTvInformationService = Utils.castView(view, R.id.id_tv_information_service, "field 'mTvInformationService'", TextView.class);
        view2131297327 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNumberCards = Utils.findRequiredViewAsType(source, R.id.id_tv_number_cards, "field 'mTvNumberCards'", TextView.class);
        target.mRecyclerViewSecurityCardsOpening = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_security_cards_opening, "field 'mRecyclerViewSecurityCardsOpening'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_see, "method 'onViewClicked'");
        view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecurityCardsOpeningActivity target = this.target;
        // Nulling target first makes a second unbind throw rather than act on fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvInformationService = null;
        target.mTvNumberCards = null;
        target.mRecyclerViewSecurityCardsOpening = null;

        // Detaching the listeners stops the views from holding a reference to the activity.
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
        view2131297374.setOnClickListener(null);
        view2131297374 = null;
    }
}
