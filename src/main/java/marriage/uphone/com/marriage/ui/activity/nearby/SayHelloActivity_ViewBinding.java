/*
 * Connects SayHelloActivity's annotated fields to the views in its layout and wires the three
 * clickable views to onViewClicked. Each lookup must find its view, or binding fails with the
 * given field description. The clickable views are kept in fields so that unbind can detach their
 * listeners, and unbind also clears the activity's view fields.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class SayHelloActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is how a second unbind is detected.
   */
  private SayHelloActivity target;

  /**
   * The three View fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131297104;

  private View view2131297133;

  private View view2131297068;

  public SayHelloActivity_ViewBinding(SayHelloActivity target) {
    // The window's decor view serves as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SayHelloActivity_ViewBinding(final SayHelloActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; the cast that follows checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.id_iv_head_photo, "field 'mIvHeadPhoto' and method 'onViewClicked'");
    target.mIvHeadPhoto = Utils.castView(view, R.id.id_iv_head_photo, "field 'mIvHeadPhoto'", ImageView.class);
    view2131297104 = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards the
    // view so the switch in onViewClicked can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname and input views are bound with no listener, so only three views get click
    // handlers.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "field 'idIvReturn' and method 'onViewClicked'");
    target.idIvReturn = Utils.castView(view, R.id.id_iv_return, "field 'idIvReturn'", ImageView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtInputNews = Utils.findRequiredViewAsType(source, R.id.id_et_input_news, "field 'mEtInputNews'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.id_btn_send, "field 'mTvSend'", Button.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SayHelloActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPhoto = null;
    target.mTvNickname = null;
    target.idIvReturn = null;
    target.mEtInputNews = null;
    target.mTvSend = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
