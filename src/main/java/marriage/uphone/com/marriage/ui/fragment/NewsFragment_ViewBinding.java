/*
 * Connects NewsFragment's annotated view fields and click handler to an inflated view tree, and
 * undoes that link on unbind. The constructor looks each view up by id, assigns it to the
 * fragment, and attaches a click listener that forwards to onViewClicked. unbind nulls those
 * fields and detaches the listener, and works only once.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import marriage.uphone.com.marriage.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View view2131297281;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
     * type, naming the field or method in the message.
     */
    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.id_tv_message, "field 'mTvMessage'", TextView.class);
        target.mTvNewMessage = Utils.findRequiredViewAsType(source, R.id.id_tv_new_message, "field 'mTvNewMessage'", TextView.class);
        target.mSmartRefreshLayoutNews = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_news, "field 'mSmartRefreshLayoutNews'", SmartRefreshLayout.class);
        target.mRecyclerViewNewFriend = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_new_friend, "field 'mRecyclerViewNewFriend'", RecyclerView.class);
        target.mRecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_news, "field 'mRecyclerViewNews'", RecyclerView.class);
        target.mLlNewFriend = Utils.findRequiredViewAsType(source, R.id.id_ll_new_friend, "field 'mLlNewFriend'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_appointment_management, "method 'onViewClicked'");
        view2131297281 = view;
        // DebouncingOnClickListener drops repeat clicks in quick succession, so rapid taps call
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMessage = null;
        target.mTvNewMessage = null;
        target.mSmartRefreshLayoutNews = null;
        target.mRecyclerViewNewFriend = null;
        target.mRecyclerViewNews = null;
        target.mLlNewFriend = null;

        view2131297281.setOnClickListener(null);
        view2131297281 = null;
    }
}
