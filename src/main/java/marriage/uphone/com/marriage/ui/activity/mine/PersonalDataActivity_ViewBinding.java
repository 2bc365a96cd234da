/*
 * Connects PersonalDataActivity to its layout. The constructor finds the nine required views,
 * stores them in the activity's fields, and attaches to eight clickable views listeners that all
 * call onViewClicked, which picks the action by view id. The clickable views are also kept here so
 * that unbind can detach their listeners and clear every reference. The one-argument constructor
 * searches the window's decor view, so it needs the content view set first.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.FlowLayout;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind call sees this null and throws.
     */
    private PersonalDataActivity target;

    /**
     * Kept only so unbind can remove each listener. They are not read anywhere else.
     */
    private View view7f09036d;
    private View view7f09038d;
    private View view7f09037c;
    private View view7f09038f;
    private View view7f090382;
    private View view7f0903aa;
    private View view7f090378;
    private View view7f09032a;

    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails when the id is missing from the layout or has
        // another type. The quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.id_et_user_name, "field 'mEtUserName'", EditText.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.id_tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.id_tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.id_tv_height, "field 'mTvHeight'", TextView.class);
        target.mTvEduca = Utils.findRequiredViewAsType(source, R.id.id_tv_choose_diploma, "field 'mTvEduca'", TextView.class);
        target.mTvWork = Utils.findRequiredViewAsType(source, R.id.id_tv_work, "field 'mTvWork'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view7f09036d = view;
        // DebouncingOnClickListener drops clicks that come right after another, so a quick double
        // tap on save does not send two edit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_gender, "method 'onViewClicked'");
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_birthday, "method 'onViewClicked'");
        view7f09037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_height, "method 'onViewClicked'");
        view7f09038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_choose_diploma, "method 'onViewClicked'");
        view7f090382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_work, "method 'onViewClicked'");
        view7f0903aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_address, "method 'onViewClicked'");
        view7f090378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_preservation, "method 'onViewClicked'");
        view7f09032a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // Guards against a double unbind. this.target is cleared before the fields, so a later
        // call throws at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtUserName = null;
        target.mTvGender = null;
        target.mTvBirthday = null;
        target.mTvHeight = null;
        target.mTvEduca = null;
        target.mTvWork = null;
        target.mTvAddress = null;
        target.mFlowLayout = null;

        // Detaching the listeners stops the views holding references to the activity through them
        // after unbinding.
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
        view7f09037c.setOnClickListener(null);
        view7f09037c = null;
        view7f09038f.setOnClickListener(null);
        view7f09038f = null;
        view7f090382.setOnClickListener(null);
        view7f090382 = null;
        view7f0903aa.setOnClickListener(null);
        view7f0903aa = null;
        view7f090378.setOnClickListener(null);
        view7f090378 = null;
        view7f09032a.setOnClickListener(null);
        view7f09032a = null;
    }
}
