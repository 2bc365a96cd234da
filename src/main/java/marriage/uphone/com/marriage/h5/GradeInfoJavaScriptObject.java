/*
 * Exposes three methods to page script through JavascriptInterface: opening price settings,
 * switching the user's online status, and switching ranking-list status. The status switch hops to
 * the main looper, checks VIP access, sets the new status on the SocketService singleton, then
 * asks the server through changePing; the acknowledgement either leads to setUserStateView, which
 * posts an OnlineStateEvent for statuses 1 and 2, or restores the saved status. The ranking switch
 * only forwards its string as a RankingOnlineStateEvent after the same VIP check, with no server
 * call.
 */
package marriage.uphone.com.marriage.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import marriage.uphone.com.marriage.base.BaseJavaScript;
import marriage.uphone.com.marriage.event.OnlineStateEvent;
import marriage.uphone.com.marriage.event.RankingOnlineStateEvent;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.activity.PriceSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GradeInfoJavaScriptObject extends BaseJavaScript {

    public GradeInfoJavaScriptObject(Activity activity) {
        super(activity);
    }

    /**
     * Starts PriceSettingActivity straight from mContext on whichever thread the page script
     * called from, with no VIP check.
     */
    @JavascriptInterface
    public void changeUnitPrice() {
        Intent intent = new Intent(mContext, PriceSettingActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void cloakingStatusSwitch(final String onLineState) {
        // Bridge methods are invoked on a WebView background thread, so the work is moved onto the
        // main looper before the service is touched.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Returns without changing any status when the VIP check fails.
                if (!VIPUtil.checkVipFunction(mContext)) return;
                if (SocketService.getInstance() == null) return;
                // Saved so the local status can be rolled back if the server rejects the change.
                final int tempStatue = SocketService.getInstance().getUserOnlineStatus();
                // The status is set before the server replies; a non-numeric onLineState makes
                // Integer.valueOf throw NumberFormatException inside this Runnable.
                SocketService.getInstance().setUserOnlineStatus(Integer.valueOf(onLineState));
                // The acknowledgement's first argument is read as JSON text carrying resultCode.
                SocketService.getInstance().changePing(mContext, new SocketService.AckListener() {
                    @Override
                    public void call(Object... args) {
                        try {
                            // A reply that is not a JSON object or lacks resultCode throws
                            // JSONException, which is only printed, so the new status stays in
                            // place.
                            JSONObject jsonObj = new JSONObject("" + args[0]);
                            int resultCode = jsonObj.getInt("resultCode");
                            // 1701: status change accepted; otherwise restore the previous status
                            if (resultCode == 1701) {
                                setUserStateView();
                            } else {
                                // Only the local status is rolled back; no OnlineStateEvent is
                                // posted on rejection.
                                SocketService.getInstance().setUserOnlineStatus(tempStatue);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Not exposed to script; reads the status again on the main looper and posts an
     * OnlineStateEvent only for statuses 2 and 1, so any other value posts nothing.
     */
    public void setUserStateView() {
        if (SocketService.getInstance() == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.e("******", "SocketService.getInstance():" + SocketService.getInstance().getUserOnlineStatus());
                // Example: a request with onLineState "2" answered with 1701 leaves the status at
                // 2 here, so OnlineStateEvent(2) is posted.
                if (SocketService.getInstance().getUserOnlineStatus() == 2) {
                    EventBus.getDefault().post(new OnlineStateEvent(2));
                } else if (SocketService.getInstance().getUserOnlineStatus() == 1) {
                    EventBus.getDefault().post(new OnlineStateEvent(1));
                }
            }
        });
    }

    /**
     * 改变排行榜状态
     */
    @JavascriptInterface
    public void rankingListCloakingStatusSwitch(final String state) {
        // Same main-looper hop as cloakingStatusSwitch; the state text goes to event subscribers
        // without parsing or server contact.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Posts nothing when the VIP check fails.
                if (!VIPUtil.checkVipFunction(mContext)) {
                    return;
                } else {
                    EventBus.getDefault().post(new RankingOnlineStateEvent(state));
                }
            }
        });
    }
}
