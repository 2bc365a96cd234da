/*
 * Connects the views of the fragment's inflated layout to its fields and sends their clicks to one
 * handler. bind looks up each required view by resource id in source through the finder, casts it
 * to the field's declared type and stores it on target. Thirteen of the views also get a
 * debouncing click listener that passes the clicked view to target.onViewClicked, which tells them
 * apart by id. unbind sets each of the 21 fields back to null, so bind must run after the layout
 * is inflated and before any field is read, and unbind must come after the last read.
 */
package marriage.uphone.com.marriage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.MarqueeText;

/**
 * Typed on T extends MeFragment, so the same binder also serves subclasses that inherit these
 * fields and the click handler.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns fields in layout-lookup order, reusing one local view variable for every lookup; each
   * description string only labels what the id is needed for, and findRequiredView uses it in the
   * exception it throws when the id is absent from source, so no field is ever left null after a
   * successful bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_head_iv, "field 'meHeadIv'");
    target.meHeadIv = finder.castView(view, R.id.me_head_iv, "field 'meHeadIv'");
    view = finder.findRequiredView(source, R.id.me_username, "field 'meUsername'");
    target.meUsername = finder.castView(view, R.id.me_username, "field 'meUsername'");
    view = finder.findRequiredView(source, R.id.me_gengduo_iv, "field 'meGengduoIv'");
    target.meGengduoIv = finder.castView(view, R.id.me_gengduo_iv, "field 'meGengduoIv'");
    view = finder.findRequiredView(source, R.id.me_yue_tv, "field 'meYueTv'");
    target.meYueTv = finder.castView(view, R.id.me_yue_tv, "field 'meYueTv'");
    view = finder.findRequiredView(source, R.id.me_dongjie_tv, "field 'meDongjieTv'");
    target.meDongjieTv = finder.castView(view, R.id.me_dongjie_tv, "field 'meDongjieTv'");
    // The description names both the field and the method because this one view feeds the field
    // and receives the click listener attached right after the cast.
    view = finder.findRequiredView(source, R.id.me_chongzhi_bt, "field 'meChongzhiBt' and method 'onViewClicked'");
    target.meChongzhiBt = finder.castView(view, R.id.me_chongzhi_bt, "field 'meChongzhiBt'");
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the previous one, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the view that was tapped; every listener calls the same target method, which
          // branches on p0.getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_tixian_bt, "field 'meTixianBt' and method 'onViewClicked'");
    target.meTixianBt = finder.castView(view, R.id.me_tixian_bt, "field 'meTixianBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_pipeijilu_ll, "field 'mePipeijiluLl' and method 'onViewClicked'");
    target.mePipeijiluLl = finder.castView(view, R.id.me_pipeijilu_ll, "field 'mePipeijiluLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_starpipei_ll, "field 'meStarpipeiLl' and method 'onViewClicked'");
    target.meStarpipeiLl = finder.castView(view, R.id.me_starpipei_ll, "field 'meStarpipeiLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_mymessage_ll, "field 'meMymessageLl' and method 'onViewClicked'");
    target.meMymessageLl = finder.castView(view, R.id.me_mymessage_ll, "field 'meMymessageLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_friendslist_ll, "field 'meFriendslistLl' and method 'onViewClicked'");
    target.meFriendslistLl = finder.castView(view, R.id.me_friendslist_ll, "field 'meFriendslistLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_tousuguanli_ll, "field 'meTousuguanliLl' and method 'onViewClicked'");
    target.meTousuguanliLl = finder.castView(view, R.id.me_tousuguanli_ll, "field 'meTousuguanliLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_xiaofeiliushui_ll, "field 'meXiaofeiliushuiLl' and method 'onViewClicked'");
    target.meXiaofeiliushuiLl = finder.castView(view, R.id.me_xiaofeiliushui_ll, "field 'meXiaofeiliushuiLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_xitongshezhi_ll, "field 'meXitongshezhiLl' and method 'onViewClicked'");
    target.meXitongshezhiLl = finder.castView(view, R.id.me_xitongshezhi_ll, "field 'meXitongshezhiLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.me_lianxikefu_ll, "field 'meLianxikefuLl' and method 'onViewClicked'");
    target.meLianxikefuLl = finder.castView(view, R.id.me_lianxikefu_ll, "field 'meLianxikefuLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The header row is clickable as a whole, not just the avatar inside it.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The share and month-card rows use the same forwarding as the other entries; their different
    // behaviour lives entirely in the handler's switch.
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yueka, "field 'yueka' and method 'onViewClicked'");
    target.yueka = finder.castView(view, R.id.yueka, "field 'yueka'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The last three views are display-only and get no listener: a text filled from the server
    // reply, the new-message dot and the month-card marker.
    view = finder.findRequiredView(source, R.id.me_mianze, "field 'meMianze'");
    target.meMianze = finder.castView(view, R.id.me_mianze, "field 'meMianze'");
    view = finder.findRequiredView(source, R.id.iv_hongdian, "field 'ivHongdian'");
    target.ivHongdian = finder.castView(view, R.id.iv_hongdian, "field 'ivHongdian'");
    view = finder.findRequiredView(source, R.id.iv_yueka, "field 'ivYueKa'");
    target.ivYueKa = finder.castView(view, R.id.iv_yueka, "field 'ivYueKa'");
  }

  /**
   * Clears exactly the fields bind assigned; after this, code in the fragment that runs late must
   * null-check a view before using it.
   */
  @Override public void unbind(T target) {
    target.meHeadIv = null;
    target.meUsername = null;
    target.meGengduoIv = null;
    target.meYueTv = null;
    target.meDongjieTv = null;
    target.meChongzhiBt = null;
    target.meTixianBt = null;
    target.mePipeijiluLl = null;
    target.meStarpipeiLl = null;
    target.meMymessageLl = null;
    target.meFriendslistLl = null;
    target.meTousuguanliLl = null;
    target.meXiaofeiliushuiLl = null;
    target.meXitongshezhiLl = null;
    target.meLianxikefuLl = null;
    target.rlHead = null;
    target.fenxiang = null;
    target.yueka = null;
    target.meMianze = null;
    target.ivHongdian = null;
    target.ivYueKa = null;
  }
}
