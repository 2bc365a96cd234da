/*
 * Binds ImagePreActivity's title, counter and pager views by id into its fields. A debounced click
 * on the return view is routed to onViewClicked. unbind clears the fields and the listener.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.imagepicker.view.HackyViewPager;

public class ImagePreActivity_ViewBinding implements Unbinder {
  private ImagePreActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View idIvReturnView;

  /**
   * Uses the decor view as the search root, so the layout must already be set.
   */
  public ImagePreActivity_ViewBinding(ImagePreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreActivity_ViewBinding(final ImagePreActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_title, "field 'tvActionBarTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mMainPreImage = Utils.findRequiredViewAsType(source, R.id.vp_main_preImage, "field 'mMainPreImage'", HackyViewPager.class);
    // Lookup fails if the id is absent. This view gets a listener only and is never assigned to a
    // field.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    idIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreActivity target = this.target;
    // Throws on a repeated unbind, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.mTvTitle = null;
    target.mMainPreImage = null;

    idIvReturnView.setOnClickListener(null);
    idIvReturnView = null;
  }
}
