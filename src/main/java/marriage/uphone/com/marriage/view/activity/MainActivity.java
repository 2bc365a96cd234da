/*
 * Hosts the app's bottom tabs, building each tab's fragment from the audit flag and the
 * FunctionUtil switches. A tab with no fragment is hidden. All fragments are added hidden in one
 * transaction, and selectTab shows one and caps the rest at STARTED. Startup sends the version,
 * VIP and advert requests, and runs onLogin when a session exists. Every answer returns through
 * loadDataSucceed, keyed by request code, and each case checks its own success code before acting.
 * EventBus login, logout, message and ranking events update the badge, the socket binding and the
 * fragments.
 */
package marriage.uphone.com.marriage.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.AdvertBean;
import marriage.uphone.com.marriage.bean.CallMsgTimeBean;
import marriage.uphone.com.marriage.bean.CheckVersionBean;
import marriage.uphone.com.marriage.bean.IsPerfectBean;
import marriage.uphone.com.marriage.bean.SettingFlutterBean;
import marriage.uphone.com.marriage.bean.UserRemarksInfoBean;
import marriage.uphone.com.marriage.bean.VipStateBean;
import marriage.uphone.com.marriage.event.LoginEvent;
import marriage.uphone.com.marriage.event.LogoutEvent;
import marriage.uphone.com.marriage.event.MsgEvent;
import marriage.uphone.com.marriage.event.UpdateRankingAfterStateChange;
import marriage.uphone.com.marriage.presenter.MainPresenter;
import marriage.uphone.com.marriage.request.AdvertRequest;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.IsPerfectRequest;
import marriage.uphone.com.marriage.request.LbsRequest;
import marriage.uphone.com.marriage.request.PushRequest;
import marriage.uphone.com.marriage.request.SetPwdRequest;
import marriage.uphone.com.marriage.request.UserRemarksInfoRequest;
import marriage.uphone.com.marriage.request.VIPStateRequest;
import marriage.uphone.com.marriage.service.DownloadService;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.fragment.HomeAuditFragment;
import marriage.uphone.com.marriage.view.fragment.HomeFragment;
import marriage.uphone.com.marriage.view.fragment.MessageFragment;
import marriage.uphone.com.marriage.view.fragment.NewPersonalFragment;
import marriage.uphone.com.marriage.view.fragment.NewRankListFragment;
import marriage.uphone.com.marriage.view.fragment.PersonalAuditFragment;
import marriage.uphone.com.marriage.view.fragment.VideoShowAndProfleFragment;
import marriage.uphone.com.marriage.view.fragment.VideoShowFragment;
import marriage.uphone.com.marriage.view.inf.IMainView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：首页、小视频、排行、消息、我的 五个标签；审核模式用审核版首页与我的
 */
public class MainActivity extends BaseAppCompatActivity implements IMainView, View.OnClickListener {

    /**
     * These indexes address both tabs and fragments, so their order must match the two arrays.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_VIDEO = 1;
    private static final int TAB_RANK = 2;
    private static final int TAB_MSG = 3;
    private static final int TAB_ME = 4;

    /**
     * Each presenter call carries one of these codes; loadDataSucceed switches on it, so the codes
     * must stay distinct.
     */
    private static final int REQUEST_POPUP_ADVERT = 1;
    private static final int REQUEST_UPLOAD_ADDRESS = 2;
    private static final int REQUEST_VERSION_CHECK = 3;
    private static final int REQUEST_IS_PERFECT = 4;
    private static final int REQUEST_SET_PWD = 5;
    private static final int REQUEST_PUSH = 6;
    private static final int REQUEST_CALL_MSG_TIME = 7;
    private static final int REQUEST_VIP_STATE = 8;
    private static final int REQUEST_REMARKS = 9;
    private static final int REQUEST_FLUTTER = 10;

    private MainPresenter presenter = new MainPresenter(this);
    private View tabBar;
    private TextView[] tabs = new TextView[5];
    private TextView msgNum;
    /**
     * A null entry means the tab is not offered. Home and Me are always filled, which the casts in
     * resetFragments and onBackPressed depend on.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * Stays -1 until the first selectTab, which then has no previous fragment to hide.
     */
    private int current = -1;
    /**
     * The result of bindService. Unbinding happens only while this is true, and logout resets it
     * so onDestroy does not unbind twice.
     */
    private boolean bound;
    /**
     * Remembered between getDurationByUserId and its answer. A second call before the first answer
     * replaces it.
     */
    private String callMsgId;
    /**
     * Kept after the version check so the dialog and the download button can read its data.
     */
    private CheckVersionBean versionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        tabBar = findViewById(R.id.main_tab_bar);
        tabs[TAB_HOME] = findViewById(R.id.main_tab_home);
        tabs[TAB_VIDEO] = findViewById(R.id.main_tab_video);
        tabs[TAB_RANK] = findViewById(R.id.main_tab_rank);
        tabs[TAB_MSG] = findViewById(R.id.main_tab_msg);
        tabs[TAB_ME] = findViewById(R.id.main_tab_me);
        msgNum = findViewById(R.id.main_tab_msg_num);

        // 审核模式只有审核版首页、消息与我的；其余标签由模块开关决定
        boolean audit = MyApplication.auditState;
        // Home is created in every mode, as either the audit or the normal variant.
        fragments[TAB_HOME] = audit ? new HomeAuditFragment() : new HomeFragment();
        // The video tab needs both a non-audit build and the VOD switch; the rank tab below
        // follows the same pattern with its own switch.
        if (!audit && FunctionUtil.isVod()) {
            fragments[TAB_VIDEO] = new VideoShowAndProfleFragment();
        }
        if (!audit && FunctionUtil.isRank()) {
            fragments[TAB_RANK] = new NewRankListFragment();
        }
        if (FunctionUtil.isIm()) {
            fragments[TAB_MSG] = new MessageFragment();
        }
        // Me, like Home, always exists, so tabs 0 and 4 are never hidden.
        fragments[TAB_ME] = audit ? new PersonalAuditFragment() : new NewPersonalFragment();
        // Hidden tabs are held at STARTED, so only the shown one is resumed (the video stops elsewhere).
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A missing tab is hidden and gets no click listener, so onClick can never select a
            // null fragment.
            if (fragments[i] == null) {
                tabs[i].setVisibility(View.GONE);
                continue;
            }
            tabs[i].setOnClickListener(this);
            // Every fragment is added at once. Switching tabs then only toggles visibility and
            // lifecycle, and each tab's fragment keeps its state.
            transaction.add(R.id.main_content, fragments[i]).hide(fragments[i]).setMaxLifecycle(fragments[i], Lifecycle.State.STARTED);
        }
        // commitNow runs synchronously, so the fragments are attached before selectTab's own
        // commitNow runs.
        transaction.commitNow();
        selectTab(TAB_HOME);

        presenter.checkVersion(new CheckVersionRequest(1, getPackageName()), REQUEST_VERSION_CHECK);
        // A logged-in user's VIP state is requested with the user id; otherwise only the channel
        // is sent.
        presenter.getVipState(checkSessions() ? new VIPStateRequest(StringUtils.getChannel(this), UserDataUtils.getUserId(this))
                : new VIPStateRequest(StringUtils.getChannel(this)), REQUEST_VIP_STATE);
        if (!audit) {
            getPopupAdvert();
        }
        if (checkSessions()) {
            // Login to the messaging service is started before onLogin, which reads its unread
            // count.
            NimUtil.doLogin(this);
            onLogin();
        }
    }

    /**
     * 已登录：连接socket，加载与用户相关的设置
     */
    private void onLogin() {
        Intent service = new Intent(this, SocketService.class);
        // Starting the service before binding keeps it running after an unbind until it is
        // stopped.
        startService(service);
        bound = bindService(service, connection, Context.BIND_AUTO_CREATE);
        presenter.isPerfect(new IsPerfectRequest(), REQUEST_IS_PERFECT);
        presenter.getUserRemarksInfo(new UserRemarksInfoRequest(), REQUEST_REMARKS);
        presenter.getFlutter(new FlutterSettingRequest(), REQUEST_FLUTTER);
        // An empty stored token means no push token yet, and then no registration is sent.
        String token = (String) SharedPreferenceUtil.get(this, "push_token", "");
        if (!token.isEmpty()) {
            presenter.saveAndroidAccount(new PushRequest(UserDataUtils.getUserId(this) + "", "1", token), REQUEST_PUSH);
        }
        uploadLocation();
        // Null is allowed because onMsgEvent ignores its argument; this sets the badge right after
        // login.
        onMsgEvent(null);
    }

    private void selectTab(int index) {
        if (index == current) {
            // 再次点击：首页刷新当前页，小视频刷新列表
            if (index == TAB_HOME && fragments[index] instanceof HomeFragment) {
                ((HomeFragment) fragments[index]).updateMenu();
            } else if (index == TAB_VIDEO) {
                ((VideoShowAndProfleFragment) fragments[index]).refresh();
            }
            // Returning here avoids committing a transaction for a tab that is already shown.
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // The old tab is hidden and capped at STARTED in the same transaction that resumes the
            // new one.
            transaction.hide(fragments[current]).setMaxLifecycle(fragments[current], Lifecycle.State.STARTED);
            tabs[current].setSelected(false);
        }
        transaction.show(fragments[index]).setMaxLifecycle(fragments[index], Lifecycle.State.RESUMED).commitNow();
        tabs[index].setSelected(true);
        current = index;
        // Only the video tab in play mode gets a transparent bar. Every other case, including
        // leaving the video tab, goes back to white.
        if (index == TAB_VIDEO && ((VideoShowAndProfleFragment) fragments[index]).isPlayMode()) {
            setTabTransparent();
        } else {
            setTabNormal();
        }
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by identity; each view appears once in the array, so at most one tab is
        // selected.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    public void goneTab() {
        tabBar.setVisibility(View.GONE);
        // The home fragment is told to hide its own tabs only when it is the normal variant and
        // currently shown. showTab below forwards whenever the normal variant exists.
        if (current == TAB_HOME && fragments[TAB_HOME] instanceof HomeFragment) {
            ((HomeFragment) fragments[TAB_HOME]).goneTab();
        }
    }

    public void showTab() {
        tabBar.setVisibility(View.VISIBLE);
        if (fragments[TAB_HOME] instanceof HomeFragment) {
            ((HomeFragment) fragments[TAB_HOME]).showTab();
        }
    }

    /**
     * Same as showTab.
     */
    public void showFragmentTab() {
        showTab();
    }

    /**
     * 当前是否首页标签
     */
    public boolean checkFragment() {
        // Also false before the first selectTab, when current is -1.
        return current == TAB_HOME;
    }

    public boolean isVideoShowTab() {
        return current == TAB_VIDEO;
    }

    /**
     * 小视频全屏播放时标签栏透明
     */
    public void setTabTransparent() {
        tabBar.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setTabNormal() {
        tabBar.setBackgroundColor(Color.WHITE);
    }

    /**
     * 首页列表收起头部时，首页标签显示为“回到顶部”
     */
    public void setHomeTabStatus(boolean top) {
        // true shows the back-to-top label; false restores the home label.
        tabs[TAB_HOME].setText(top ? R.string.main_tab_top : R.string.main_tab_home);
    }

    @Override
    public void onBackPressed() {
        // The current fragment must extend BaseFragment. A false from toBack means the fragment
        // used the key itself, so the activity stays.
        if (!((BaseFragment) fragments[current]).toBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Session setup runs before the fragments reload, so they load with the new user.
        onLogin();
        resetFragments();
        // isSetPwd 0 means the account has no password yet, so the user is asked to set one.
        if (event.isSetPwd == 0) {
            showSetPwdDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // The socket service is unbound but not stopped here.
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        // The badge is hidden directly, because onMsgEvent would compute 0 anyway once the session
        // is gone.
        msgNum.setVisibility(View.GONE);
        resetFragments();
    }

    /**
     * 消息标签未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // The count is 0 without a session or without a message tab; otherwise it is the messaging
        // service's total unread count.
        int unread = checkSessions() && fragments[TAB_MSG] != null ? NIMClient.getService(MsgService.class).getTotalUnreadCount() : 0;
        msgNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // For example, 120 shows "99+", 5 shows "5"; for 0 the text is set but the badge is
        // hidden.
        msgNum.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /**
     * 榜单隐身状态改变后刷新排行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankingStateChange(UpdateRankingAfterStateChange event) {
        // Also called with null from resetFragments, because the event itself is never read.
        if (fragments[TAB_RANK] != null) {
            ((NewRankListFragment) fragments[TAB_RANK]).reset();
        }
    }

    /**
     * 登录、退出后各标签重新加载
     */
    private void resetFragments() {
        // Anything that is not HomeFragment is treated as HomeAuditFragment, because onCreate only
        // ever creates one of the two.
        if (fragments[TAB_HOME] instanceof HomeFragment) {
            ((HomeFragment) fragments[TAB_HOME]).reset(true);
        } else {
            ((HomeAuditFragment) fragments[TAB_HOME]).reset();
        }
        // 小视频的页面在标签第一次显示时才创建（放在该标签的FragmentManager里）
        if (fragments[TAB_VIDEO] != null) {
            // refresh runs once for each VideoShowFragment found, so a video tab never shown yet
            // is not refreshed.
            for (Fragment f : fragments[TAB_VIDEO].getChildFragmentManager().getFragments()) {
                if (f instanceof VideoShowFragment) {
                    ((VideoShowAndProfleFragment) fragments[TAB_VIDEO]).refresh();
                }
            }
        }
        onRankingStateChange(null);
        if (fragments[TAB_MSG] != null) {
            ((MessageFragment) fragments[TAB_MSG]).reset();
        }
        // Me follows the same two-variant rule as Home.
        if (fragments[TAB_ME] instanceof NewPersonalFragment) {
            ((NewPersonalFragment) fragments[TAB_ME]).reset();
        } else {
            ((PersonalAuditFragment) fragments[TAB_ME]).reset();
        }
    }

    private void showSetPwdDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, R.layout.dialog_main_set_pwd);
        final EditText pwd = dialog.findViewById(R.id.main_set_pwd_edit);
        dialog.findViewById(R.id.main_set_pwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.main_set_pwd_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = pwd.getText().toString().trim();
                // The input is trimmed, and an empty password keeps the dialog open with no
                // request sent.
                if (!text.isEmpty()) {
                    presenter.setPwd(new SetPwdRequest(text), REQUEST_SET_PWD);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 上传最近一次定位
     */
    private void uploadLocation() {
        // Without the coarse location permission nothing is uploaded and no request for the
        // permission is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only a cached network fix is used. With none cached, for example right after boot,
        // nothing is uploaded.
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            return;
        }
        String province = "";
        String city = "";
        try {
            // One address is enough for province and city. If the lookup fails or finds nothing,
            // both stay "" and the coordinates are still sent.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                province = addresses.get(0).getAdminArea();
                city = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Longitude comes before latitude, matching the parameter order of uploadAddress and
        // LbsRequest.
        uploadAddress(province, city, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
    }

    @Override
    public void uploadAddress(String province, String city, String longitude, String latitude) {
        presenter.uploadAddress(new LbsRequest(province, city, longitude, latitude), REQUEST_UPLOAD_ADDRESS);
    }

    /**
     * 通话结束后按订单查询通话时长，更新该通话的云信消息
     */
    @Override
    public void getDurationByUserId(String callingUserId, String calledUserId, String orderId, String msgId) {
        // Stored so the REQUEST_CALL_MSG_TIME answer knows which message to update.
        callMsgId = msgId;
        presenter.getCallMsgTime(new CallTimeRequest(callingUserId, calledUserId, orderId), REQUEST_CALL_MSG_TIME);
    }

    @Override
    public void getPopupAdvert() {
        // The numeric user id becomes a string by concatenation with "".
        presenter.getPopupAdvert(new AdvertRequest(UserDataUtils.getUserId(this) + ""), REQUEST_POPUP_ADVERT);
    }

    @Override
    public void showLoginDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, R.layout.layout_operater_dialog);
        ((TextView) dialog.findViewById(R.id.operator_content)).setText(R.string.session_invalid);
        dialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only confirming opens login; cancelling just closes the dialog.
                showLogin();
            }
        });
        dialog.show();
    }

    private void showAdvert(final AdvertBean.Data data) {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, R.layout.dialog_main_popup_advert);
        SimpleDraweeView image = dialog.findViewById(R.id.main_advert_img);
        // The image is loaded from the advert's URL by the drawee view itself.
        image.setImageURI(data.imgUrl);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 1 外部链接，2 内嵌H5，3 打开页面
                if (data.isExternalLink == 1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.linkToUrl)));
                } else if (data.isExternalLink == 2) {
                    Intent intent = new Intent(MainActivity.this, LoboWebViewActivity.class);
                    // These literal keys match LoboWebViewActivity's WEB_URL and TITLE constants.
                    intent.putExtra("WEB_URL", data.linkToUrl);
                    intent.putExtra("WEB_TITLE", data.title);
                    startActivity(intent);
                } else if (data.isExternalLink == 3) {
                    openActivity(data.linkToUrl, data.content);
                }
            }
        });
        // Any isExternalLink value other than 1, 2 or 3 just closes the dialog.
        dialog.findViewById(R.id.main_advert_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showVersionDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, R.layout.layout_version_dialog);
        ((TextView) dialog.findViewById(R.id.version_dialog_version)).setText(versionBean.dataCollection.versionNum);
        ((TextView) dialog.findViewById(R.id.version_desc)).setText(versionBean.dataCollection.description);
        dialog.findViewById(R.id.version_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.version_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The download starts only after the install-permission check finishes.
                PermissionUtils.checkInstallPermission(MainActivity.this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        ToastUtil.showShortMessage(MainActivity.this, R.string.settings_downloading);
                        Intent service = new Intent(MainActivity.this, DownloadService.class);
                        // DownloadService reads these extras to fetch the APK and decide whether
                        // the update is forced.
                        service.putExtra("apkUrl", versionBean.dataCollection.updateUrl);
                        // updateType 1 是可选升级，其余为强制
                        service.putExtra("force", versionBean.dataCollection.updateType != 1);
                        startService(service);
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_VERSION_CHECK:
                versionBean = (CheckVersionBean) result;
                try {
                    // A dialog needs result code 1900 and a server versionCode above the installed
                    // one. For example, installed 12 with server 13 shows the dialog; installed 13
                    // with server 13 does not.
                    if (versionBean.resultCode == 1900 && getPackageManager().getPackageInfo(getPackageName(), 0).versionCode
                            < versionBean.dataCollection.versionCode) {
                        showVersionDialog();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_POPUP_ADVERT:
                AdvertBean advertBean = (AdvertBean) result;
                // Code 1400 is the advert's success code; with no data, no advert is shown.
                if (advertBean.resultCode == 1400 && advertBean.dataCollection != null) {
                    showAdvert(advertBean.dataCollection);
                }
                break;
            case REQUEST_IS_PERFECT:
                IsPerfectBean perfectBean = (IsPerfectBean) result;
                if (perfectBean.resultCode == 1003 && perfectBean.dataCollection != null) {
                    // The photo and video completion flags are stored for later screens.
                    UserDataUtils.setPhotoPerfect(this, perfectBean.dataCollection.isPhotoPerfect);
                    UserDataUtils.setVideoPerfect(this, perfectBean.dataCollection.isVideoPerfect);
                }
                break;
            case REQUEST_VIP_STATE:
                VipStateBean vipStateBean = (VipStateBean) result;
                if (vipStateBean.resultCode == 1003 && vipStateBean.dataCollection != null) {
                    VIPUtil.saveVIPState(this, vipStateBean.dataCollection.isVip);
                }
                break;
            case REQUEST_REMARKS:
                UserRemarksInfoBean remarksBean = (UserRemarksInfoBean) result;
                if (remarksBean.resultCode == 1003 && remarksBean.dataCollection != null) {
                    for (UserRemarksInfoBean.Data data : remarksBean.dataCollection) {
                        // Remarks are keyed by the other user's id; a repeated id keeps the last
                        // remark in the list.
                        RemarksUtil.remarkMap.put(data.remarksUserId, data.remarks);
                    }
                }
                break;
            case REQUEST_FLUTTER:
                // 悬浮屏（全屏通知）开关，0 关闭
                SettingFlutterBean flutterBean = (SettingFlutterBean) result;
                if (flutterBean.resultCode == 1003 && flutterBean.dataCollection != null) {
                    // The key includes the user id, so each account keeps its own flag. Any
                    // nonzero value is stored as true.
                    SharedPreferenceUtil.put(this, "user_if_flutter" + UserDataUtils.getUserId(this), flutterBean.dataCollection != 0);
                }
                break;
            case REQUEST_CALL_MSG_TIME:
                CallMsgTimeBean timeBean = (CallMsgTimeBean) result;
                // The call message is updated only for a positive duration with code 1104, using
                // the id saved in callMsgId.
                if (timeBean.resultCode == 1104 && timeBean.dataCollection != null && timeBean.dataCollection > 0) {
                    NimUtil.queryMessageByUuid(callMsgId, timeBean.dataCollection);
                }
                break;
        }
    }

    @Override
    public void prepareRequest(int requestCode) {
    }

    @Override
    public void loadDataError(int requestCode, Throwable t) {
    }

    @Override
    public void loadCompleted(int requestCode) {
    }

    @Override
    public void unSubscribe() {
        presenter.unSubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the service is unbound.
        unSubscribe();
        // Unbinding only while bound avoids an IllegalArgumentException for a connection that was
        // never bound or was already released at logout.
        if (bound) {
            unbindService(connection);
        }
    }
}
