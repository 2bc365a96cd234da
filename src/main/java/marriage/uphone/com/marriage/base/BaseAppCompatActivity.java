/*
 * Shared base for activities: it reports resume and pause to MobclickAgent, keeps an EventBus
 * subscription from onStart to onDestroy, and shows gift, notice and flutter events only when this
 * activity is on top of the task. Flutter events go into a FIFO queue. animationStart drains that
 * queue one event at a time, ifPlayAnimation acts as the busy flag, and onAnimationEnd pulls the
 * next entry. On MainActivity and ProfileActivity it also adds a draggable floating banner fed by
 * DragUtil.SUSPEND_DATA, whose clicks route through bannerSkip and openActivity. Subclasses also
 * get a loading dialog and session checks.
 */
package marriage.uphone.com.marriage.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.activity.BaseEngineActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.FullScreenNotifyView;
import marriage.uphone.com.marriage.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements GiftNotificationAnimation.AnimationEndListener {


    /**
     * True means no flutter animation is running and the next queued event may start;
     * animationStart clears it when it starts one, and onAnimationEnd sets it back.
     */
    public boolean ifPlayAnimation = true;
    /**
     * Created fresh in each onCreate and kept for subclasses; nothing in this class binds it.
     */
    protected SocketServiceConnection connection;
    /**
     * The single loading dialog this activity refers to; showLoading replaces it and
     * dismissLoading hides it.
     */
    private LoadingDialog progressDialog;
    /**
     * FIFO queue of pending flutter events, created on the first accepted event; index 0 is the
     * next to play.
     */
    private List<FullScreenFlutterEvent> events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connection = new SocketServiceConnection();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again, so registration is checked
        // first to avoid registering twice; the subscription lasts until onDestroy, which is why
        // the handlers check isTopActivity.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Creates or refreshes the floating banner on every start, so it reflects the current
        // DragUtil.SUSPEND_DATA.
        initDrag0();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the floating banner from its parent view and drops the reference, so a later
        // getdView builds a new one.
        if (dsView != null) {
            ((ViewGroup) dsView.getParent()).removeView(dsView);
            dsView = null;
        }
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGiftEvent(NewGiftEvent event) {
        // Gift animations are skipped entirely while the static BaseEngineActivity.isRun flag is
        // set. Otherwise only the activity currently on top shows them, so a broadcast event does
        // not play in every registered activity.
        if (!BaseEngineActivity.isRun) {
            if (!isTopActivity(this)) {
                return;
            }
            ShowAnmation.getInstance().showGiftAnim(event.getNickName(), this, event.getBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenNotifyEvent(FullScreenNotifyEvent event) {
        // Posting defers the view to a later turn of the main loop, after the current event
        // delivery finishes; the top check runs at that later time, not at delivery.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isTopActivity(BaseAppCompatActivity.this)) {
                    new FullScreenNotifyView(BaseAppCompatActivity.this, event).show();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenNotifyGiftEvent(FullScreenFlutterEvent event) {

        // The opt-in flag is stored per user, so for user id 42 the key is user_if_flutter42. A
        // missing value counts as off, and such events are dropped without being queued.
        boolean isFlutter = (boolean) SharedPreferenceUtil.get(this, "user_if_flutter" + UserDataUtils.getUserId(this), false);

        if (!isFlutter) {
            return;
        }
        // Every accepted event is queued, and animationStart decides whether to play it now or
        // leave it for onAnimationEnd.
        if (events == null) events = new ArrayList<>();
        events.add(event);
        animationStart();
    }

    public void animationStart() {
        /*开始动画效果*/
        if (events.size() <= 0) {
            ifPlayAnimation = true;
        } else {
            if (ifPlayAnimation) {
                // stays true when the notice is dropped because another screen is on top
                ifPlayAnimation = !isTopActivity(this);
                // The head is removed before the type checks. An event of a type not listed below,
                // or one dropped for not being on top, is therefore consumed without playing.
                final FullScreenFlutterEvent event = events.get(0);
                events.remove(0);
                // Each branch repeats the top check, then parses the JSON and starts the animation
                // on the UI thread. This activity is passed as the AnimationEndListener so that
                // onAnimationEnd fires when the animation finishes.
                if (event.type == FlutterType.BADGE) {
                    if (!isTopActivity(this)) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final BadgeNotificationBean bean = GsonUtil.convertClass(event.json, BadgeNotificationBean.class);
                            // Any nonzero badgeType takes the treasure branch, and any nonzero
                            // userType takes the B variant.
                            if (bean.badgeType == 0) {  //荣誉
                                if (bean.userType == 0) {  //用户C
                                    GiftNotificationAnimation.setHonorBadgeFlutterC(BaseAppCompatActivity.this, bean, BaseAppCompatActivity.this);
                                } else {    //用户B
                                    GiftNotificationAnimation.setHonorBadgeFlutterB(BaseAppCompatActivity.this, bean, BaseAppCompatActivity.this);
                                }
                            } else {  //财富
                                if (bean.userType == 0) {  //用户C
                                    GiftNotificationAnimation.setTreasureBadgeFlutterC(BaseAppCompatActivity.this, bean, BaseAppCompatActivity.this);
                                } else {    //用户B
                                    GiftNotificationAnimation.setTreasureBadgeFlutterB(BaseAppCompatActivity.this, bean, BaseAppCompatActivity.this);
                                }
                            }
                        }
                    });
                } else if (event.type == FlutterType.GIFT) {
                    if (!isTopActivity(this)) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GiftNotificationAnimation.setGiftFlutter(BaseAppCompatActivity.this, event.json, BaseAppCompatActivity.this);
                        }
                    });
                } else if (event.type == FlutterType.RECHARGE) {
                    if (!isTopActivity(this)) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GiftNotificationAnimation.setRechargeFlutter(BaseAppCompatActivity.this, event.json, BaseAppCompatActivity.this);
                        }
                    });
                } else if (event.type == FlutterType.ONLINE) {
                    if (!isTopActivity(this)) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OnlineFlutterBean bean = GsonUtil.convertClass(event.json, OnlineFlutterBean.class);
                            GiftNotificationAnimation.setOnlineFlutter(BaseAppCompatActivity.this, bean, BaseAppCompatActivity.this);
                        }
                    });
                }
            } else {
                // While an animation is running, a call from an activity that is no longer on top
                // discards the whole queue and marks it idle; on top, the event simply waits in
                // the queue.
                if (!isTopActivity(this)) {
                    events.clear();
                    ifPlayAnimation = true;
                }
            }
        }
    }

    @Override
    public void onAnimationEnd() {
        Log.e("****" + BaseAppCompatActivity.this.getLocalClassName(), "onAnimationEnd: " + ifPlayAnimation);
        // Marks the activity idle and immediately tries the next queued event, which chains
        // playback through the queue one event at a time.
        ifPlayAnimation = true;
        animationStart();
    }

    /**
     * Compares against the top activity of the first running task. isInstance also returns true
     * when the given activity is a subclass of that top class, and a class name that cannot be
     * loaded yields false.
     */
    private boolean isTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE); //获取应用程序管理器
        ComponentName cn = null;
        cn = am.getRunningTasks(1).get(0).topActivity; //获取当前的activity
        String clsName = cn.getClassName(); //获取类名
        Class cls = null;
        try {
            cls = Class.forName(clsName); //加载类
            if (cls.isInstance(activity)) return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Subclasses release their pending subscriptions here; nothing in this class calls it.
     */
    public abstract void unSubscribe();

    /**
     * Takes a string resource id. It does nothing while finishing, cancels any previous dialog
     * first so only the latest one is tracked, and ignores failures from show.
     */
    public void showLoading(int text) {
        if (!isFinishing()) {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            String message = getResources().getString(text);
            progressDialog = new LoadingDialog(this, message);
            try {
                progressDialog.show();
            } catch (Exception e) {

            }
        }
    }

    public void dismissLoading() {
        // When finishing, the dialog is dismissed at once instead of through a posted task.
        if (isFinishing()) {
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        if (progressDialog == null) {
            return;
        }
        // A zero delay still queues the dismissal on the main looper, so it runs after the current
        // message on the main thread; the field is read again at that time.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }

    /**
     * A non-empty stored session counts as logged in; checkBaseSession applies the same test.
     */
    public boolean checkSessions() {
        return !UserDataUtils.getSession(this).isEmpty();
    }

    public void showLogin() {
        startActivity(new Intent(this, LoginHomeActivity.class));
    }

    /**
     * The floating banner view, present only on MainActivity and ProfileActivity once banner data
     * exists.
     */
    private View dsView;

    /**
     * Returns the banner view, building it on the first call or otherwise reloading its images. It
     * can still be null for other activity types, when there is no data, or when auditState is
     * set.
     */
    public View getdView() {
        if (dsView == null) {
            initDrag0();
        } else {
            // Images are refreshed only when the shared list is non-empty and auditState is off;
            // otherwise the view keeps its old images.
            if (DragUtil.SUSPEND_DATA != null && DragUtil.SUSPEND_DATA.size() > 0 && !MyApplication.auditState) {
                Banner mBanner = (Banner) dsView.findViewById(R.id.bannerView);
                List<BannerBean.Data> banners = DragUtil.SUSPEND_DATA;
                List<String> images = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    images.add(banners.get(i).imgUrl);
                }
                mBanner.update(images);
            }
        }
        return dsView;
    }

    /**
     * Position of the banner page currently shown. The page listener updates it, and a click uses
     * it as the index passed to bannerSkip.
     */
    private int dragIndex = 0;

    private void initDrag0() {
        //只显示在首页和个人中心
        /*创建展示在界面的悬浮banner view控件 满足展示条件：1.是首页 MainActivity 2.个人中心 ProfileActivity 3.有数据请求并且赋值*/
        if (this instanceof MainActivity || this instanceof ProfileActivity) {
            if (dsView == null) {
                // The view is created only when DragUtil.SUSPEND_DATA holds at least one entry and
                // MyApplication.auditState is false.
                if (DragUtil.SUSPEND_DATA != null && DragUtil.SUSPEND_DATA.size() > 0 && !MyApplication.auditState) {
                    // A click opens the entry under dragIndex when a session exists, and otherwise
                    // opens the login screen.
                    dsView = DragUtil.addView(this, R.layout.layout_video_drag, R.id.bannerDragView, new DragUtil.ClickListener() {
                        @Override
                        public void click() {
                            if (checkSessions()) {
                                bannerSkip(dragIndex);
                            } else {
                                showLogin();
                            }
                        }
                    });

                    Banner mBanner = (Banner) dsView.findViewById(R.id.bannerView);

                    // Image URLs are copied in list order, so banner page i matches SUSPEND_DATA
                    // entry i and dragIndex can index the data directly.
                    List<BannerBean.Data> banners = DragUtil.SUSPEND_DATA;
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        images.add(banners.get(i).imgUrl);
                    }

                    mBanner.setImageLoader(new FrescoImageLoader());
                    //设置banner样式
                    mBanner.setBannerStyle(1);
                    //设置图片集合
                    mBanner.setImages(images);
                    //调用最后一个start()方法,设置完所有属性后再调用,否则设置属性无用
                    mBanner.start();

                    mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                }
            } else {
                /*更新 将展示界面的banner view内容更新*/
                if (DragUtil.SUSPEND_DATA != null && DragUtil.SUSPEND_DATA.size() > 0 && !MyApplication.auditState) {
                    if (DragUtil.SUSPEND_DATA != null && DragUtil.SUSPEND_DATA.size() > 0 && !MyApplication.auditState) {
                        Banner mBanner = (Banner) dsView.findViewById(R.id.bannerView);
                        List<BannerBean.Data> banners = DragUtil.SUSPEND_DATA;
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < banners.size(); i++) {
                            images.add(banners.get(i).imgUrl);
                        }
                        mBanner.update(images);
                    }
                }
            }
        }
    }

    /*点击跳转 将内容根据条件跳转*/
    public void bannerSkip(int index) {
        // index must be a valid position in SUSPEND_DATA, and the click is counted first.
        // isExternalLink 1 opens linkToUrl with the system ACTION_VIEW handler, 2 opens it in
        // LoboWebViewActivity with the title, 3 treats linkToUrl as an activity name and content
        // as JSON extras, and any other value does nothing more.
        BannerBean.Data data = DragUtil.SUSPEND_DATA.get(index);
        DataStatisticsUtil.dataStatistic("bannerClickNum");
        switch (data.isExternalLink) {
            case 1:
                Uri uri = Uri.parse(data.linkToUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case 2:
                Intent webIntent = new Intent(this, LoboWebViewActivity.class);
                webIntent.putExtra("WEB_URL",
                        data.linkToUrl);
                webIntent.putExtra("WEB_TITLE",
                        data.title);
                startActivity(webIntent);
                break;
            case 3:
                openActivity(data.linkToUrl, data.content);
                break;
        }
    }

    public boolean checkBaseSession() {
        return !UserDataUtils.getSession(this).isEmpty();
    }

    /**
     * className is a simple name under the app package's view.activity package, so ProfileActivity
     * becomes <package>.view.activity.ProfileActivity. Blank names do nothing, and without a
     * session the login screen opens instead.
     */
    public void openActivity(String className, String params) {
        if (className != null && className.trim().length() > 0) {
            if (!checkBaseSession()) {
                startActivity(new Intent(this, LoginHomeActivity.class));
                return;
            }
            // OverturnActivity opens only for user type 0. A user who bought super VIP and for
            // whom VIPUtil.getOverTurn is true gets the super VIP dialog instead.
            if (className.equals("OverturnActivity")) {
                if (UserDataUtils.getUserType(this) != 0) {  //用户B不可以进行翻牌
                    return;
                }
                if (VIPUtil.isBuySupperVIP(this) && VIPUtil.getOverTurn(this)) {
                    VIPUtil.showSupperDialog(this);
                    return;
                }
            }
            try {
                String fullClassName = getPackageName() + ".view.activity." + className;
                Class<?> activity = Class.forName(fullClassName);
                Intent intent = new Intent(this, activity);
                // Each JSON field becomes an extra. Integer, Double and Float values are truncated
                // to int, so 2.9 becomes 2, and anything else is passed as a string, so true
                // becomes "true".
                if (params != null && params.trim().length() > 0) {
                    Map<String, Object> datas = GsonUtil.jsonToMap(params);
                    for (Map.Entry<String, Object> entry : datas.entrySet()) {
                        String key = entry.getKey();
                        if (entry.getValue() instanceof Integer) {
                            intent.putExtra(key, (int) (Integer) entry.getValue());
                        } else if (entry.getValue() instanceof Double) {
                            intent.putExtra(key, (int) (double) (Double) entry.getValue());
                        } else if (entry.getValue() instanceof Float) {
                            intent.putExtra(key, (int) (float) (Float) entry.getValue());
                        } else {
                            intent.putExtra(key, entry.getValue() + "");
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
    }

    private CustomBottomDialog webDialog;
    private WebView webView;
    private TextView webTitle;

    private void showWebView(BannerBean.Data data) {
        if (webDialog == null) {
            webDialog = new CustomBottomDialog(this, R.layout.dialog_banner_web);

            webDialog.findViewById(R.id.invitation_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webDialog.dismiss();
                }
            });
            webTitle = (TextView) webDialog.findViewById(R.id.webTitle);
            webView = (WebView) webDialog.findViewById(R.id.web_view);
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JavaScriptOpen(this), "lobo");
            webView.addJavascriptInterface(new GradeInfoJavaScriptObject(this), "android");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(0);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //在当前WebView中继续加载链接
                    view.loadUrl(url);
                    return true;
                }
            });
        }

        webView.loadUrl(data.linkToUrl);
        webTitle.setText(data.title);
        webDialog.show();
    }
}
