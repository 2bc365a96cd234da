/*
 * Shows short banner notifications over an activity for recharges, gifts, badges and online users.
 * Each public setter calls showAinmation to put a layout on screen and start a timed
 * slide-and-fade, then fills the returned view's children from its data. showAinmation wraps the
 * inflated layout in a full-screen RelativeLayout laid over the window content. When the animation
 * set ends, it detaches that wrapper and calls the caller's AnimationEndListener. No state is kept
 * between calls, so two banners started together each get their own wrapper at the same spot.
 */
package marriage.uphone.com.marriage.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.BadgeNotificationBean;
import marriage.uphone.com.marriage.bean.FlutterGiftBean;
import marriage.uphone.com.marriage.bean.FlutterRechargeBean;
import marriage.uphone.com.marriage.bean.OnlineFlutterBean;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;

public class GiftNotificationAnimation {
    /**
     * Inflates the layout into an overlay on the activity window, slides it in,
     * holds it, fades it out and then removes the overlay.
     */
    public static View showAinmation(final int layoutId, final Activity activity, final GiftNotificationAnimation.AnimationEndListener listener) {

        if (activity == null) {
            return null;
        }

        // Inflated with no parent, so its layout params are set by hand below.
        final View view = LayoutInflater.from(activity).inflate(layoutId, null);
        final RelativeLayout layout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layout.setLayoutParams(layoutParams);

        // Places the banner near the top-left corner, 8 and 37 dip in from the left and top,
        // converted through DensityUtil.dip2px.
        RelativeLayout.LayoutParams pram = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int left = DensityUtil.dip2px(8);
        int top = DensityUtil.dip2px(37);
        pram.leftMargin = left;
        pram.topMargin = top;
        view.setLayoutParams(pram);
        layout.addView(view);

        // Adding to the window is skipped for a finishing activity; this wrapper is the layer that
        // is removed again when the animation ends.
        if (!activity.isFinishing()) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            activity.getWindow().addContentView(layout, params);
        }
        // translationX starts at the full screen width, so the banner begins just past the right
        // edge and slides to its laid-out place.
        float width = MyApplication.screenWidth;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(view, "translationX", width, 0);
        showAnim.setDuration(600);
        // A 0-to-0 translation works as a timed pause. Played in order, the steps take 600 + 2400
        // + 300 = 3300 ms, after which the banner is fully transparent.
        ObjectAnimator waitAnim = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        waitAnim.setDuration(2400);
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        hideAnim.setDuration(300);
        animatorSet.playSequentially(showAnim, waitAnim, hideAnim);

        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Removal only happens while the activity is live. The wrapper is emptied, hidden
                // and then taken out of its parent, so nothing stays stacked over the content.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            layout.removeAllViews();
                            layout.removeAllViewsInLayout();
                            layout.clearDisappearingChildren();
                            layout.setVisibility(View.GONE);
                            // Checked again inside the runnable, because the activity may start
                            // finishing between posting and running.
                            if (!activity.isFinishing()) {
                                ((ViewGroup) layout.getParent()).removeView(layout);
                            }
                        }
                    });
                }

                // Called in both cases, after the removal has been posted.
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        return view;
    }

    public static void setRechargeFlutter(final Activity activity, String info, final AnimationEndListener listener) {

        // info is JSON text, parsed into FlutterRechargeBean through GsonUtil.
        FlutterRechargeBean flutterRechargeBean = GsonUtil.convertClass(info,FlutterRechargeBean.class);

        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_recharge_notify,activity,listener);

        TextView textViewName = view.findViewById(R.id.recharge_notify_user);
        TextView textViewMoney = view.findViewById(R.id.recharge_notify_money);

        // String concatenation turns each field into text, so a null field shows as null and a
        // number is not taken by setText as a string resource id.
        textViewName.setText(""+flutterRechargeBean.nickName);
        textViewMoney.setText(""+flutterRechargeBean.money);

    }

    public static void setGiftFlutter(final Activity activity, String info, final AnimationEndListener listener) {
        // info is parsed the same way, into FlutterGiftBean.
        FlutterGiftBean flutterGiftBean = GsonUtil.convertClass(info,FlutterGiftBean.class);
        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_gift_flutter_c,activity,listener);

        SimpleDraweeView goddess = view.findViewById(R.id.giftFlutterPortraitB);
        SimpleDraweeView yonghu = view.findViewById(R.id.giftFlutterPortraitC);
        SimpleDraweeView jianglijianglijiang = view.findViewById(R.id.giftFlutterImg);
        TextView goddessName = view.findViewById(R.id.giftFlutterNameB);
        TextView yonghuName = view.findViewById(R.id.giftFlutterNameC);

        // Both head URLs go through PictureUtil.resize with the suffix "_50-" before loading; the
        // gift image URL is loaded as given. toHeadUrl and userName go to the B views, and
        // fromHeadUrl and fromUserName go to the C views.
        String goddessur = PictureUtil.resize(flutterGiftBean.toHeadUrl,  "_50-");
        String yonghuurl = PictureUtil.resize(flutterGiftBean.fromHeadUrl,  "_50-");

        goddess.setImageURI(goddessur);
        yonghu.setImageURI(yonghuurl);
        jianglijianglijiang.setImageURI(flutterGiftBean.giftUrl);
        goddessName.setText(flutterGiftBean.userName);
        yonghuName.setText(flutterGiftBean.fromUserName);

    }

    /**
     * The badge setters share one pattern: the badge image comes from finishUrl, then the nickname
     * is set, then a tip is built by formatting the badge name into a string resource.
     */
    public static void setHonorBadgeFlutterB(final Activity activity, BadgeNotificationBean badgeNotificationBean, final AnimationEndListener listener) {
        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_honor_badge_flutter_b,activity,listener);

        SimpleDraweeView huizhang = view.findViewById(R.id.giftBadgeImg);

        TextView yonghuName = view.findViewById(R.id.badgeFlutterName);

        TextView shuoming = view.findViewById(R.id.badgeFlutterTip);

        huizhang.setImageURI(badgeNotificationBean.finishUrl);
        yonghuName.setText(badgeNotificationBean.nickName);

        // getString with an argument formats name into badge_flutter_honor_tip_b.
        // setHonorBadgeFlutterC uses the same layout and differs only in taking
        // badge_flutter_honor_tip_c.
        shuoming.setText(activity.getString(R.string.badge_flutter_honor_tip_b,badgeNotificationBean.name));

    }

    public static void setHonorBadgeFlutterC(final Activity activity, BadgeNotificationBean badgeNotificationBean, final AnimationEndListener listener) {
        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_honor_badge_flutter_b,activity,listener);

        SimpleDraweeView huizhang = view.findViewById(R.id.giftBadgeImg);

        TextView yonghuName = view.findViewById(R.id.badgeFlutterName);

        TextView shuoming = view.findViewById(R.id.badgeFlutterTip);

        huizhang.setImageURI(badgeNotificationBean.finishUrl);
        yonghuName.setText(badgeNotificationBean.nickName);

        shuoming.setText(activity.getString(R.string.badge_flutter_honor_tip_c,badgeNotificationBean.name));
    }

    public static void setTreasureBadgeFlutterB(final Activity activity, BadgeNotificationBean badgeNotificationBean, final AnimationEndListener listener) {
        // The treasure variants use different layouts: layout_badge_flutter_c here, and
        // layout_badge_treasure_flutter_c in setTreasureBadgeFlutterC.
        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_badge_flutter_c,activity,listener);

        SimpleDraweeView huizhang = view.findViewById(R.id.giftBadgeImg);

        TextView yonghuName = view.findViewById(R.id.badgeFlutterName);

        TextView shuoming = view.findViewById(R.id.badgeFlutterTip);

        huizhang.setImageURI(badgeNotificationBean.finishUrl);
        yonghuName.setText(badgeNotificationBean.nickName);

        shuoming.setText(activity.getString(R.string.badge_flutter_treasure_tip_b,badgeNotificationBean.name));
    }

    public static void setTreasureBadgeFlutterC(final Activity activity, BadgeNotificationBean badgeNotificationBean,final AnimationEndListener listener) {
        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_badge_treasure_flutter_c,activity,listener);

        SimpleDraweeView huizhang = view.findViewById(R.id.giftBadgeImg);

        TextView yonghuName = view.findViewById(R.id.badgeFlutterName);

        TextView shuoming = view.findViewById(R.id.badgeFlutterTip);

        huizhang.setImageURI(badgeNotificationBean.finishUrl);
        yonghuName.setText(badgeNotificationBean.nickName);

        shuoming.setText(activity.getString(R.string.badge_flutter_treasure_tip_b,badgeNotificationBean.name));
    }

    /**
     * Shows the user's portrait, resized like the gift heads, with a border image loaded from
     * finishUrl and the nickname.
     */
    public static void setOnlineFlutter(final Activity activity, OnlineFlutterBean onlineFlutterBean, final AnimationEndListener listener) {
        View view = GiftNotificationAnimation.showAinmation(R.layout.layout_online_flutter,activity,listener);

        SimpleDraweeView touxiang = view.findViewById(R.id.giftPortraitImg);

        SimpleDraweeView toukuang = view.findViewById(R.id.giftPortraitBorder);

        TextView yonghuName = view.findViewById(R.id.onlineFlutterName);

        touxiang.setImageURI(PictureUtil.resize(onlineFlutterBean.headUrl,"_50-"));

        toukuang.setImageURI(onlineFlutterBean.finishUrl);

        yonghuName.setText(onlineFlutterBean.nickName);
    }


    /**
     * Called once per banner from the animation set's end callback, after the overlay removal has
     * been posted.
     */
    public static interface AnimationEndListener {
        void onAnimationEnd();
    }

}
