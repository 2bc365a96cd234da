/*
 * Binds a web view, a linear layout and a title text into WebViewActivity fields, and calls the
 * activity's no-argument onViewClicked() when the return icon is tapped. unbind() clears these
 * bindings and may run only once.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import marriage.uphone.com.marriage.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f09036d;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_web_view, "field 'mWebView'", WebView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_relayout_view, "field 'mRelativeLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_return, "method 'onViewClicked'");
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRelativeLayout = null;
    target.mTvTitle = null;

    // Detaching the listener removes the return view's path back to the activity through the
    // anonymous listener.
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
  }
}
