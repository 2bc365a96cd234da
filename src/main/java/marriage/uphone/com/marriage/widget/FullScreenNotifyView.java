/*
 * Shows a short notice over an Activity's content. show() inflates a recharge or gift layout
 * chosen by the event type and adds it to the window with addContentView. It then runs a fade-in,
 * a hold and a fade-out in turn and finally removes the view. Each animation set starts the next
 * from its end listener, so the notice lasts about three seconds. The view, Activity and event are
 * kept in fields so the listeners can reach them after show() returns.
 */
package marriage.uphone.com.marriage.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.event.FullScreenNotifyEvent;

public class FullScreenNotifyView {
    private View notifyView = null;
    private Activity activity;
    private FullScreenNotifyEvent event;

    public FullScreenNotifyView(Activity activity, FullScreenNotifyEvent event) {
        this.activity = activity;
        this.event = event;
    }

    public void show() {

        // setFillAfter keeps each set's final alpha after it ends, so the view stays hidden after
        // the fade-out until it is removed.
        final AnimationSet fadeInSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0f, 1.0f);
        fadeInSet.addAnimation(alphaAnimation1);
        fadeInSet.setDuration(500);
        fadeInSet.setFillAfter(true);

        final AnimationSet holdSet = new AnimationSet(true);
        // An alpha of 1.0 to 1.0 changes nothing, so this set acts as a 2000 ms wait between
        // fade-in and fade-out.
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 1.0f);
        holdSet.addAnimation(alphaAnimation2);
        holdSet.setDuration(2000);
        holdSet.setFillAfter(true);

        final AnimationSet fadeoutSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(1.0f, 0f);
        fadeoutSet.addAnimation(alphaAnimation3);
        fadeoutSet.setDuration(500);
        fadeoutSet.setFillAfter(true);

        try {
            // Type 0 fills the recharge layout with the formatted showId and the money value; type
            // 1 fills the gift layout with the user and gift names. Any other type leaves
            // notifyView null, so startAnimation throws, the outer catch prints the exception, and
            // nothing is shown.
            if (event.type == 0) {
                notifyView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_recharge_notify, null, false);
                TextView user = (TextView) notifyView.findViewById(R.id.recharge_notify_user);
                TextView money = (TextView) notifyView.findViewById(R.id.recharge_notify_money);
                user.setText(String.format(activity.getString(R.string.recharge_notify_tip1), event.showId));
                money.setText(event.money + "");
            } else if (event.type == 1) {
                notifyView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_gift_notify, null, false);
                TextView user = (TextView) notifyView.findViewById(R.id.recharge_notify_user);
                TextView gift = (TextView) notifyView.findViewById(R.id.recharge_notify_gift);
                user.setText(event.userName);
                gift.setText(event.giftName);
            }
            // A finishing Activity gets no view added, but the animation calls below still go
            // ahead.
            if (!activity.isFinishing()) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.getWindow().addContentView(notifyView, layoutParams);
            }
            notifyView.startAnimation(fadeInSet);

            fadeInSet.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    notifyView.startAnimation(holdSet);
                }
            });

            holdSet.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    notifyView.startAnimation(fadeoutSet);
                }
            });

            fadeoutSet.setAnimationListener(new MyAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // Removal is posted to a Handler on the current thread's looper instead of
                    // being done here, because onAnimationEnd is called while the view tree is
                    // drawing.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!activity.isFinishing()) {
                                    // The null check skips removal when the view was never
                                    // attached or is already gone.
                                    ViewGroup parent = (ViewGroup) notifyView.getParent();
                                    if (parent != null) {
                                        parent.removeView(notifyView);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A listener that does nothing, so each chained set overrides only onAnimationEnd; as an inner
     * class it keeps a reference to the outer instance.
     */
    class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
