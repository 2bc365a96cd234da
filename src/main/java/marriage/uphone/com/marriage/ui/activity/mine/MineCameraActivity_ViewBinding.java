/*
 * Connects MineCameraActivity's annotated fields to views found by id in the given root, and
 * routes clicks on the head photo, the setup label and the return button to onViewClicked. Each
 * clickable view is kept in a field so unbind can remove its listener later. unbind also nulls the
 * activity's view fields and may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class MineCameraActivity_ViewBinding implements Unbinder {
  private MineCameraActivity target;

  private View headPhotoView;

  private View setupView;

  private View returnView;

  public MineCameraActivity_ViewBinding(MineCameraActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineCameraActivity_ViewBinding(final MineCameraActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has the wrong type throws, and the message names
    // the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_head_photo, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_photo, "field 'mIvHeadPortrait'", ImageView.class);
    headPhotoView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLevelAppearance = Utils.findRequiredViewAsType(source, R.id.id_tv_level_appearance, "field 'mTvLevelAppearance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_setup, "field 'mTvSetup' and method 'onViewClicked'");
    target.mTvSetup = Utils.castView(view, R.id.id_tv_setup, "field 'mTvSetup'", TextView.class);
    setupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_photo, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    // The return button has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineCameraActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHeadPortrait = null;
    target.mTvLevelAppearance = null;
    target.mTvSetup = null;
    target.mRecyclerViewPhoto = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    setupView.setOnClickListener(null);
    setupView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
