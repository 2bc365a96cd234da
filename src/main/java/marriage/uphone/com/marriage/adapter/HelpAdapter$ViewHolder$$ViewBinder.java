/*
 * Connects HelpAdapter.ViewHolder fields to their views: bind finds the tv_help and rl_help views
 * in source, casts them and stores them on the holder, and unbind clears both fields.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;

public class HelpAdapter$ViewHolder$$ViewBinder<T extends HelpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_help, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    target.tvHelp = null;
    target.relativeLayout = null;
  }
}
