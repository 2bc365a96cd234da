/*
 * Binds the views of AppointmentDetailsActivity's layout to the activity's fields and routes
 * clicks on five of those views to the activity's single onViewClicked method. The constructor
 * looks up each required view under a root view and assigns it to the matching field. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind() reverses both steps, clearing the activity's fields and detaching the listeners. It may
 * be called only once per binding.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

/**
 * Holds the link between one activity instance and its views, from construction until unbind() is
 * called.
 */
public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind(); unbind() uses a null value here to detect and
     * reject a second call.
     */
    private AppointmentDetailsActivity target;

    /**
     * These five fields keep each view that received a click listener, so that unbind() can detach
     * the listener later; views without listeners are not kept here.
     */
    private View view2131297060;
    private View view2131297251;
    private View view2131296988;
    private View view2131296746;
    private View view2131296603;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required-view lookups below fail.
     */
    public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source and fills the target's fields. Each description string
     * names the field or method involved and appears in the error when a required view is absent
     * or has the wrong type.
     */
    public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
        target.mRecyclerViewPhotoList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_photo_list, "field 'mRecyclerViewPhotoList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mEtReply = Utils.findRequiredViewAsType(source, R.id.id_et_reply, "field 'mEtReply'", EditText.class);
        // The view is fetched untyped first so that the same reference can be cast into the typed
        // field, stored for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.id_btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view, R.id.id_btn_send, "field 'mBtnSend'", Button.class);
        view2131297060 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so the activity must tell the source
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_iv_head_photo, "field 'mIvUserHeadPortrait' and method 'onViewClicked'");
        target.mIvUserHeadPortrait = Utils.castView(view, R.id.id_iv_head_photo, "field 'mIvUserHeadPortrait'", ImageView.class);
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.id_tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.id_tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.id_tv_age, "field 'mTvAge'", TextView.class);
        target.mIvMember = Utils.findRequiredViewAsType(source, R.id.id_iv_member, "field 'mIvMember'", ImageView.class);
        target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.id_tv_credit, "field 'mTvCredit'", TextView.class);
        target.mTvDatingTime = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_time, "field 'mTvDatingTime'", TextView.class);
        target.mLlDatingTime = Utils.findRequiredViewAsType(source, R.id.id_ll_dating_time, "field 'mLlDatingTime'", LinearLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.id_ll_address, "field 'mLlAddress'", LinearLayout.class);
        target.mLlDatingTitle = Utils.findRequiredViewAsType(source, R.id.id_ll_dating_title, "field 'mLlDatingTitle'", LinearLayout.class);
        target.mTvDatingTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_dating_title, "field 'mTvDatingTitle'", TextView.class);
        target.mTvFeeType = Utils.findRequiredViewAsType(source, R.id.id_tv_fee_type, "field 'mTvFeeType'", TextView.class);
        target.mLlFeeType = Utils.findRequiredViewAsType(source, R.id.id_ll_fee_type, "field 'mLlFeeType'", LinearLayout.class);
        target.mTvSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_security_level, "field 'mTvSecurityLevel'", TextView.class);
        target.mLlSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_ll_security_level, "field 'mLlSecurityLevel'", LinearLayout.class);
        target.mTvNeedSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_tv_need_security_level, "field 'mTvNeedSecurityLevel'", TextView.class);
        target.mLlNeedSecurityLevel = Utils.findRequiredViewAsType(source, R.id.id_ll_need_security_level, "field 'mLlNeedSecurityLevel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_btn_sign_up_immediately, "field 'mBtnSignUpImmediately' and method 'onViewClicked'");
        target.mBtnSignUpImmediately = Utils.castView(view, R.id.id_btn_sign_up_immediately, "field 'mBtnSignUpImmediately'", Button.class);
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
        target.mTvAllComments = Utils.findRequiredViewAsType(source, R.id.id_tv_all_comments, "field 'mTvAllComments'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_cb_good_count, "field 'mCbGoodCount' and method 'onViewClicked'");
        target.mCbGoodCount = Utils.castView(view, R.id.id_cb_good_count, "field 'mCbGoodCount'", CheckBox.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.id_tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        // The return icon gets a click listener only; the activity has no field for it, which is
        // why unbind() detaches its listener but clears no target field for it.
        view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a second
        // unbind() reaches the null check and throws instead of running twice.
        AppointmentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer refers to any of its views after
        // unbinding.
        target.mTvTitle = null;
        target.mRecyclerViewComment = null;
        target.mRecyclerViewPhotoList = null;
        target.mSmartRefreshLayout = null;
        target.mEtReply = null;
        target.mBtnSend = null;
        target.mIvUserHeadPortrait = null;
        target.mTvNickname = null;
        target.mTvCreateTime = null;
        target.mTvDistance = null;
        target.mTvAge = null;
        target.mIvMember = null;
        target.mTvCredit = null;
        target.mTvDatingTime = null;
        target.mLlDatingTime = null;
        target.mTvAddress = null;
        target.mLlAddress = null;
        target.mLlDatingTitle = null;
        target.mTvDatingTitle = null;
        target.mTvFeeType = null;
        target.mLlFeeType = null;
        target.mTvSecurityLevel = null;
        target.mLlSecurityLevel = null;
        target.mTvNeedSecurityLevel = null;
        target.mLlNeedSecurityLevel = null;
        target.mBtnSignUpImmediately = null;
        target.mTvContent = null;
        target.mTvAllComments = null;
        target.mCbGoodCount = null;
        target.mTvCommentCount = null;

        // Each anonymous listener captures the activity, so detaching it removes the path from the
        // view back to the activity before the stored reference is dropped.
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
        view2131297251.setOnClickListener(null);
        view2131297251 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
    }
}
