/*
 * Supplies shared behaviour for the app's screens. On start each screen registers with EventBus,
 * and recharge, chat and video-chat screens also attach a draggable banner built from
 * DragUtil.SUSPEND_DATA, whose taps go through bannerSkip to an outside app, an in-app web page or
 * a named activity. EventBus handlers show gift animations, full-screen notices and queued flutter
 * notices; the queue in events plays one notice at a time, with ifPlayAnimation as the idle flag
 * and onAnimationEnd pulling the next notice. A loading dialog, a bottom-sheet web view and
 * session checks that send the user to LoginHomeActivity are also provided, and onDestroy
 * unregisters from EventBus and calls the subclass's unSubscribe.
 */
package marriage.uphone.com.marriage.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.anim.GiftNotificationAnimation;
import marriage.uphone.com.marriage.anim.ShowAnmation;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.BadgeNotificationBean;
import marriage.uphone.com.marriage.bean.BannerBean;
import marriage.uphone.com.marriage.bean.FlutterType;
import marriage.uphone.com.marriage.bean.OnlineFlutterBean;
import marriage.uphone.com.marriage.event.FullScreenFlutterEvent;
import marriage.uphone.com.marriage.event.FullScreenNotifyEvent;
import marriage.uphone.com.marriage.event.NewGiftEvent;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.h5.JavaScriptOpen;
import marriage.uphone.com.marriage.service.SocketServiceConnection;
import marriage.uphone.com.marriage.utils.DataStatisticsUtil;
import marriage.uphone.com.marriage.utils.DragUtil;
import marriage.uphone.com.marriage.utils.FrescoImageLoader;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.activity.BaseEngineActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.RechargeActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import marriage.uphone.com.marriage.view.activity.VoiceChatActivity;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.FullScreenNotifyView;
import marriage.uphone.com.marriage.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends Activity implements GiftNotificationAnimation.AnimationEndListener {

    /**
     * Created anew in each onCreate; subclasses reach it as a protected field.
     */
    protected SocketServiceConnection connection;
    /**
     * Holds at most one loading dialog: showLoading cancels any earlier one before making a new
     * one, and dismissLoading closes it without clearing the field.
     */
    protected LoadingDialog progressDialog;

    /**
     * Called from onDestroy after super.onDestroy, so subclasses release their own subscriptions
     * there.
     */
    public abstract void unSubscribe();

    public void updataData(){}

    /**
     * Stores the listener in a static field, so it is shared by every screen and the last caller
     * wins; onDestroy of any BaseActivity sets it back to null.
     */
    public void setShortcutLoginListener(ShortcutLoginListener shortcutLoginListener) {
        BaseActivity.shortcutLoginListener = shortcutLoginListener;
    }

    private static ShortcutLoginListener shortcutLoginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("CurrentPage--->" + getClass().getSimpleName());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        connection = new SocketServiceConnection();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check makes repeated onStart calls harmless, since EventBus throws when
        // the same subscriber registers twice; any exception is only printed.
        try {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every start, so the banner is built on the first start and only refreshed with
        // current data on later ones.
        initDrag();


    }

    public interface ShortcutLoginListener {
        void doShortcutLogin(String args);
    }

    /**
     * True when the stored session string is non-empty; banner taps use this to decide whether to
     * send the user to login.
     */
    public boolean checkSessions() {
        return !(UserDataUtils.getSession(this).isEmpty());
    }

    public void showLogin() {
        Intent intent = new Intent(this, LoginHomeActivity.class);
        startActivity(intent);
    }

    private WebView webView;
    private CustomBottomDialog webDialog;
    private View dsView = null;
    private TextView webTitle;
    private int dragIndex = 0;
    public boolean ifPlayAnimation=true;

    private void initDrag() {
        // Users of type 1 never get the floating banner.
        if (UserDataUtils.getUserType(this) == 1)
            return;
        if (!(this instanceof RechargeActivity) && !(this instanceof ChatActivity) && !(this instanceof VideoChatActivity)) {//充值，聊天，视频聊天，悬浮框显示
            return;
        }
        // dsView belongs to this instance, so each qualifying screen inflates its own view once
        // and later starts only swap the images.
        if (dsView == null) {//悬浮框第一次添加
            if (DragUtil.SUSPEND_DATA == null || DragUtil.SUSPEND_DATA.size() <= 0)//没有数据，隐藏
                return;
            if (MyApplication.auditState)//免审
                return;
            // The click callback sends users without a session to login, and otherwise opens the
            // SUSPEND_DATA entry at dragIndex, the page last selected.
            dsView = DragUtil.addView(this, R.layout.layout_video_drag, R.id.bannerDragView, new DragUtil.ClickListener() {
                @Override
                public void click() {
                    if (!checkSessions()) {
                        showLogin();
                        return;
                    }
                    bannerSkip(dragIndex);
                }
            });
            Banner banner = dsView.findViewById(R.id.bannerView);
            // URLs are copied in SUSPEND_DATA order, so banner page N matches SUSPEND_DATA.get(N)
            // in bannerSkip; with three entries, page 2 opens the third entry.
            ArrayList<String> list = new ArrayList<>();
            List<BannerBean.Data> listImgs = DragUtil.SUSPEND_DATA;
            for (int i = 0; i < listImgs.size(); i++) {
                list.add(listImgs.get(i).imgUrl);
            }
            banner.setImageLoader(new FrescoImageLoader());
            //设置图片集合
            banner.setBannerStyle(1);
            banner.setImages(list);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // Only onPageSelected matters: it records the shown page in dragIndex for the click
            // callback.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    dragIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {//悬浮框非第一次添加
            if (DragUtil.SUSPEND_DATA == null || DragUtil.SUSPEND_DATA.size() <= 0)//没有数据，隐藏
                return;
            if (MyApplication.auditState)//免审
                return;
            if (DragUtil.SUSPEND_DATA != null && DragUtil.SUSPEND_DATA.size() > 0) {
                // Refreshes the existing banner with the current URLs instead of adding a second
                // view.
                Banner banner = dsView.findViewById(R.id.bannerView);
                ArrayList<String> list = new ArrayList<>();
                List<BannerBean.Data> listImgs = DragUtil.SUSPEND_DATA;
                for (int i = 0; i < listImgs.size(); i++) {
                    list.add(listImgs.get(i).imgUrl);
                }
                banner.update(list);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    protected void onResume() {
        super.onResume();
        // Each resume and pause is reported to MobclickAgent so analytics can track time on this
        // screen.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void showLoading(int resString) {
        // Does nothing once the screen is finishing; resString is a string resource id used as the
        // dialog text.
        if (!isFinishing()) {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }
            progressDialog = new LoadingDialog(this, getResources().getString(resString));
            // Any exception from show is swallowed, which leaves progressDialog set but not shown.
            try {
                progressDialog.show();
            } catch (Exception e) {

            }

        }

    }

    /**
     * Loads link in the web view when it has the host and scheme of start, the page that the screen
     * opened; any other link goes to the app that handles it.
     */
    protected void loadSameSiteOrOpenOutside(WebView view, String link, String start) {
        Uri target = Uri.parse(link);
        Uri from = Uri.parse(start);
        // Host and scheme must both match, ignoring case; a link with the same host but http while
        // start is https, or a link with no host at all, goes to ACTION_VIEW instead.
        if (target.getHost() != null && target.getHost().equalsIgnoreCase(from.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(from.getScheme())) {
            //使用WebView加载显示url
            view.loadUrl(link);
            return;
        }
        // If no app handles the link, the exception is printed and nothing else happens.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, target));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void dismissLoading() {
        // While the screen is alive the dismiss is posted to the main looper so callers may be on
        // any thread; the runnable checks the field again because it may change before the
        // runnable runs.
        if (!isFinishing()) {
            if (null != progressDialog) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        } else if (null != progressDialog) {
            progressDialog.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is static, so this clears it even when another screen set it.
        shortcutLoginListener = null;
        unSubscribe();
        try {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this instanceof IBaseView) {
            Log.e("****", "IChatView");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGiftEvent(NewGiftEvent giftEvent) {
        if (!BaseEngineActivity.isRun && isTopActivity(this)) {
            ShowAnmation.getInstance().showGiftAnim(giftEvent.getNickName(), this, giftEvent.getBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenNotifyEvent(FullScreenNotifyEvent notifyEvent) {
        // Posting defers the top check to a later main-loop turn; every registered screen gets the
        // event, but only the one on top shows the view.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isTopActivity(BaseActivity.this)) {
                    FullScreenNotifyView fullScreenNotifyView = new FullScreenNotifyView(BaseActivity.this, notifyEvent);
                    fullScreenNotifyView.show();
                }
            }
        });
    }

    /**
     * Queue of notices waiting to play, created when the first notice is accepted; animationStart
     * always takes the entry at index 0.
     */
    private List<FullScreenFlutterEvent> events;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenNotifyGiftEvent(FullScreenFlutterEvent event) {
        // The preference key is user_if_flutter followed by the user id; when it is absent or
        // false the event is dropped, not queued.
        boolean ifFlutter = (boolean) SharedPreferenceUtil.get(this, "user_if_flutter" + UserDataUtils.getUserId(this), false);
        if (!ifFlutter) {
            return;
        }

        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(event);
        animationStart();

    }

    /**
     * ifPlayAnimation true means idle. Example: two events arrive while this screen is on top; the
     * first call sets the flag false and plays, the second finds the flag false and leaves its
     * event queued, and onAnimationEnd resets the flag and plays the second.
     */
    public void animationStart() {
        if (events.size() <= 0) {//无数据不播放
            ifPlayAnimation = true;
            return;
        }
        if (!ifPlayAnimation) {//正在播放
            // A busy screen that has gone to the background discards everything queued and marks
            // itself idle again.
            if (!isTopActivity(this)) {//界面不在前台
                events.clear();
                ifPlayAnimation = true;
            }
            return;
        } else {
            // stays true when the notice is dropped because another screen is on top
            ifPlayAnimation = !isTopActivity(this);
        }

        // The head is removed before the type check, so an event whose type matches no branch, or
        // that comes up while another screen is on top, is discarded.
        FullScreenFlutterEvent event = events.get(0);
        events.remove(0);

        if (event.type == FlutterType.BADGE) {
            if (isTopActivity(this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A badgeType other than 0 falls through to the treasure animation, and a
                        // userType other than 0 to the B variant.
                        BadgeNotificationBean bean = GsonUtil.convertClass(event.json, BadgeNotificationBean.class);//badgeType   荣誉是0   宝物是1
                        if (bean.badgeType == 0) {
                            if (bean.userType == 0) {//c端
                                GiftNotificationAnimation.setHonorBadgeFlutterC(BaseActivity.this, bean, BaseActivity.this);
                            } else {//b端
                                GiftNotificationAnimation.setHonorBadgeFlutterB(BaseActivity.this, bean, BaseActivity.this);
                            }
                        } else {
                            if (bean.userType == 0) {//c端
                                GiftNotificationAnimation.setTreasureBadgeFlutterC(BaseActivity.this, bean, BaseActivity.this);
                            } else {//b端
                                GiftNotificationAnimation.setTreasureBadgeFlutterB(BaseActivity.this, bean, BaseActivity.this);
                            }
                        }
                    }
                });
            }
        } else if (event.type == FlutterType.GIFT) {
            if (isTopActivity(this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GiftNotificationAnimation.setGiftFlutter(BaseActivity.this, event.json, BaseActivity.this);
                    }
                });
            }
        } else if (event.type == FlutterType.RECHARGE) {
            if (isTopActivity(this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GiftNotificationAnimation.setRechargeFlutter(BaseActivity.this, event.json, BaseActivity.this);
                    }
                });
            }
        } else if (event.type == FlutterType.ONLINE) {
            if (isTopActivity(this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OnlineFlutterBean bean = GsonUtil.convertClass(event.json, OnlineFlutterBean.class);
                        GiftNotificationAnimation.setOnlineFlutter(BaseActivity.this, bean, BaseActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onAnimationEnd() {
        ifPlayAnimation = true;
        animationStart();
    }

    private boolean isTopActivity(Activity activity) {
        // Reads the top activity of the most recent task and tests whether this activity is an
        // instance of that class, so a superclass name on top also counts as a match.
        ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        String className = rti.get(0).topActivity.getClassName();
        try {
            if (Class.forName(className).isInstance(activity)) {
                return true;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    public void bannerSkip(int position) {
        // position indexes DragUtil.SUSPEND_DATA directly, and the click is counted under
        // bannerClickNum before any jump; an isExternalLink value outside 1 to 3 only counts the
        // click.
        BannerBean.Data data = DragUtil.SUSPEND_DATA.get(position);
        DataStatisticsUtil.dataStatistic("bannerClickNum");
        switch (data.isExternalLink) {
            case 1://外部连接
                Uri uri = Uri.parse(data.linkToUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case 2://内嵌h5
                // On a video chat screen the page opens in a bottom dialog so the screen stays in
                // front; elsewhere it goes to LoboWebViewActivity with the URL and title as
                // extras.
                if (this instanceof VideoChatActivity) {
                    showWebView(data);
                    return;
                }
                Intent i = new Intent(this, LoboWebViewActivity.class);
                i.putExtra("WEB_URL", data.linkToUrl);
                i.putExtra("WEB_TITLE", data.title);
                startActivity(i);
                break;
            case 3://app内部
                // In-app jumps are refused with a toast on video and voice chat screens; elsewhere
                // linkToUrl is the activity name and content holds its JSON extras.
                if (this instanceof VideoChatActivity || this instanceof VoiceChatActivity) {
                    ToastUtil.makeText(this, R.string.overturn_error_tip, Toast.LENGTH_LONG).show();
                    return;
                }
                openActivity(data.linkToUrl, data.content);
                break;
        }
    }

    /**
     * session校验
     */
    public boolean checkBaseSession() {
        return !(UserDataUtils.getSession(this).isEmpty());
    }

    /**
     * 跳转app内部界面
     *
     * @param activityName
     * @param params
     */
    public void openActivity(String activityName, String params) {
        // Blank names return silently; without a session the user is sent to login instead of the
        // target.
        if (activityName == null || activityName.trim().length() <= 0) {
            return;
        }
        if (!checkBaseSession()) {
            Intent intent = new Intent(this, LoginHomeActivity.class);
            startActivity(intent);
            return;
        }
        // OverturnActivity is replaced by the super-VIP dialog when both VIPUtil checks return
        // true.
        if (activityName.equals("OverturnActivity")) {
            if (VIPUtil.isBuySupperVIP(this) && VIPUtil.getOverTurn(this)) {
                VIPUtil.showSupperDialog(this);
                return;
            }
        }
        try {
            // The short name is resolved under the view.activity subpackage of the app package; a
            // name that matches no class ends in the printed ClassNotFoundException and no screen
            // opens.
            activityName = getPackageName() + ".view.activity." + activityName;
            Intent intent = new Intent(this, Class.forName(activityName));
            if (params != null && params.trim().length() > 0) {
                // Each JSON value becomes an extra: Double and Float values are cut to int, so 2.9
                // arrives as 2, and anything else that is not an Integer is put as its string
                // form.
                Map<String, Object> map = GsonUtil.jsonToMap(params);
                Set set = map.entrySet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry mEntry = (Map.Entry) iterator.next();
                    String key = (String) mEntry.getKey();
                    if (mEntry.getValue() instanceof Integer) {
                        intent.putExtra(key, (int) mEntry.getValue());
                    } else if (mEntry.getValue() instanceof Double) {
                        intent.putExtra(key, (int) ((Double) mEntry.getValue()).doubleValue());
                    } else if (mEntry.getValue() instanceof Float) {
                        intent.putExtra(key, (int) ((Float) mEntry.getValue()).floatValue());
                    } else {
                        intent.putExtra(key, mEntry.getValue() + "");
                    }
                }
            }
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWebView(BannerBean.Data data) {
        // The dialog and its web view are built once per screen and reused; later calls only load
        // the new URL and set the title.
        if (webDialog == null) {
            webDialog = new CustomBottomDialog(this, R.layout.dialog_banner_web);
            webDialog.findViewById(R.id.invitation_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webDialog.dismiss();
                }
            });
            webTitle = webDialog.findViewById(R.id.webTitle);
            webView = webDialog.findViewById(R.id.web_view);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // The page gets two JavaScript bridges, named lobo and android.
            webView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");
            webView.addJavascriptInterface(new GradeInfoJavaScriptObject(this), "android");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebViewClient(new WebViewClient() {
                // A link stays inside the view only when its host equals the current page's host
                // exactly; any other non-null link goes to ACTION_VIEW. Returning true means the
                // WebView never follows a link by itself.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String current = view.getUrl();
                    String host = url == null ? null : Uri.parse(url).getHost();
                    if (current != null && host != null && host.equals(Uri.parse(current).getHost())) {
                        view.loadUrl(url);
                    } else if (url != null) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            });
        }
        webView.loadUrl(data.linkToUrl);
        webTitle.setText(data.title);
        webDialog.show();
    }
}
