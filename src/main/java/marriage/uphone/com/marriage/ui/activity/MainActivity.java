/*
 * Hosts the app's five bottom tabs, showing one fragment at a time in id_frame_layout as the radio
 * group changes or as a "module" extra in the launching intent asks for a screen. On setup it
 * requests the user's profile and an IM signature from the server. The signature is used to log in
 * to Tencent IM, and the profile's nickname, head photo and gender are then pushed to the IM
 * profile. With the listed permissions held it starts an AMap location client whose fixes are
 * stored in MyApplication and announced over EventBus, as are network changes. Leaving takes two
 * back presses within two seconds, and destruction stops location and, when ActivityCollector
 * holds no MainActivity, logs out of IM and stops the message service.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.bus.NetworkBus;
import marriage.uphone.com.marriage.bus.TuikitBus;
import marriage.uphone.com.marriage.entitiy.PersonalCenter;
import marriage.uphone.com.marriage.mvp.presenter.iml.LogInPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.PersonalCenterPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IPersonalCenterView;
import marriage.uphone.com.marriage.mvp.view.ITimSigView;
import marriage.uphone.com.marriage.service.NewMessagesService;
import marriage.uphone.com.marriage.ui.activity.capital.MineMemberActivity;
import marriage.uphone.com.marriage.ui.activity.dating.DatingManagementActivity;
import marriage.uphone.com.marriage.ui.activity.matching.WhoLikesMeActivity;
import marriage.uphone.com.marriage.ui.activity.mine.SystemSetupActivity;
import marriage.uphone.com.marriage.ui.activity.nearby.GreetingNearbyActivity;
import marriage.uphone.com.marriage.ui.fragment.HomePageFragment;
import marriage.uphone.com.marriage.ui.fragment.MatchingFragment;
import marriage.uphone.com.marriage.ui.fragment.MineFragment;
import marriage.uphone.com.marriage.ui.fragment.NearbyFragment;
import marriage.uphone.com.marriage.ui.fragment.NewsFragment;
import marriage.uphone.com.marriage.utils.DialogUtils;
import marriage.uphone.com.marriage.utils.NotificationsUtils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.utils.network.NetworkType;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenters created in initView report back through these interfaces: ITimSigView for the IM
 * signature, IPersonalCenterView for the profile, and the permission callbacks for the location
 * permission request.
 */
public class MainActivity extends MyBaseActivity implements EasyPermissions.PermissionCallbacks, ITimSigView, IPersonalCenterView {
    @BindView(R.id.id_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.id_rb_home_page)
    RadioButton mRbHomePage;
    @BindView(R.id.id_rb_nearby)
    RadioButton mRbNearby;
    @BindView(R.id.id_rb_matching)
    RadioButton mRbMatching;
    @BindView(R.id.id_rb_news)
    RadioButton mRbNews;
    @BindView(R.id.id_rb_mine)
    RadioButton mRbMine;

    /**
     * Tab fragments in radio-button order: 0 home page, 1 nearby, 2 matching, 3 news, 4 mine.
     * setFragment, setRadioGroupCheck and the radio listener all rely on this order, so adding a
     * tab means changing all three.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    private FragmentManager mFragmentManager;
    /**
     * Opened in initView and committed in initData to attach the first tab; later tab switches
     * open their own transactions.
     */
    private FragmentTransaction mTransaction;
    private MyApplication myApplication;
    private LogInPresenterIml logInPresenterIml;
    /**
     * Null until indexCorrect runs; modifySelfProfile does nothing while it is null.
     */
    private PersonalCenter personalCenter;
    /**
     * Set only by setFragment, so it stays null until the first tab switch.
     */
    private Fragment showFragment;
    /**
     * All five must already be held for initView to start location directly; otherwise they are
     * requested together under request code 1.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String TAG = "MainActivity";


    public AMapLocationClient mLocationClient = null;
    /**
     * Null results are ignored. Error code 0 means a fix, which is stored on MyApplication before
     * AMapLocationBus is posted; the event is built with no arguments, so subscribers reach the
     * fix through MyApplication. Any other code is only logged.
     */
    public AMapLocationListener mLocationListener = location -> {

        if (null != location) {
            if (location.getErrorCode() == 0) {
                myApplication.setAMapLocation(location);
                LogUtils.i("lat=" + location.getLatitude() + "lon=" + location.getLongitude());
                EventBus.getDefault().post(new AMapLocationBus());
            } else {
                //定位失败
                Log.e("AmapError", "LOCATION_PERMISSIONS Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }

        }

    };
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Called from initView when the permissions are already held, or from onPermissionsGranted.
     * Each call builds a new client and replaces mLocationClient, which onDestroy later stops and
     * destroys.
     */
    private void setAMapLocationClient() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        // The timeout is in milliseconds, so 30000 is 30 seconds.
        mLocationOption.setHttpTimeOut(30000);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void initLayoutBefore() {
        // FLAG_TRANSLUCENT_STATUS first exists at API level 19; older devices keep an opaque
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to the current tab fragment. Because showFragment is only set by
        // setFragment, nothing is forwarded before the first tab switch.
        if (showFragment != null) {
            showFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initView() {
        notifyManager();
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        myApplication = MyApplication.getMyApplication();
        // Both presenters answer on this activity: the personal-center request lands in
        // indexCorrect or indexError, and logInPresenterIml is used by initData to fetch the IM
        // signature.
        logInPresenterIml = new LogInPresenterIml(this, myApplication.getHttpClient(), this);
        new PersonalCenterPresenterIml(this, myApplication.getHttpClient(), this).index(myApplication.getUserId_2(), myApplication.getToken());

        //权限
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Location starts here only when every permission is already held; otherwise it waits
            // for onPermissionsGranted.
            setAMapLocationClient();
        } else {
            // If the user refuses, onPermissionsDenied closes this activity.
            EasyPermissions.requestPermissions(this, "为了您能更正常的使用约个会需要以下权限", 1, permissions);
        }
        // Sets the application-wide log-in flag once the main screen is set up.
        MyApplication.setLogIn(true);
    }

    private void notifyManager() {
        // Shown when the view is initialised, only if notifications are currently disabled.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            DialogUtils.dialogShow(this, "您还没有打开消息通知，现在去打开？");
        }
    }

    @Override
    protected void initTitle() {
        // Started here and stopped only in onDestroy, and only when ActivityCollector reports no
        // MainActivity.
        startService(new Intent(this, NewMessagesService.class));

    }

    @Override
    protected void initData() {
        fragmentList.add(new HomePageFragment());
        // Only the home fragment is attached now; the other four are created below but first
        // attached by setFragment. The commit uses the transaction opened in initView, so initView
        // must have run before this.
        mTransaction.add(R.id.id_frame_layout, fragmentList.get(0));
        mTransaction.commit();
        fragmentList.add(new NearbyFragment());
        fragmentList.add(new MatchingFragment());
        fragmentList.add(new NewsFragment());
        fragmentList.add(new MineFragment());
        // Must match the fragment attached above; otherwise the first switch would remove the
        // wrong fragment.
        indext = 0;
        // The answer arrives in getTimSigCorrect or getTimSigError.
        logInPresenterIml.getTimSig(myApplication.getUserId_2(), myApplication.getToken());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Any exception during the jump is caught and printed, so a bad extra does not stop the
        // resume.
        try {
            String module = getIntent().getStringExtra("module");
            // Clearing the extra right after reading it keeps a later onResume with the same
            // intent from repeating the jump.
            getIntent().putExtra("module", "");
            if (StringUtils.isNotEmpty(module)) {
                LogUtils.i(module);
                setJumpActivity(module);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a module name to a detail screen plus the tab shown beneath it; unknown names do
     * nothing. For example, "dating_join" opens DatingManagementActivity with flag 2 and switches
     * to tab 3 (news). "dating" and "dating_others" both use flag 0.
     */
    private void setJumpActivity(String module) {
        switch (module) {

            case "message":
                setJumpMessage();
                break;
            case "dating":
                setJumpDating(0);
                break;
            case "dating_others":
                setJumpDating(0);
                break;
            case "dating_me":
                setJumpDating(1);
                break;
            case "dating_join":
                setJumpDating(2);
                break;
            case "like_me":
                setJumpLikeMe();
                break;
            case "say_hello":
                setJumpSayHello();
                break;
            case "system_msg":
                setJumpSystemMsg();
                break;
            case "vip":
                setJumpvip();
                break;
            default:
                break;

        }
    }

    private void setJumpMessage() {
        setFragment(3);
    }

    private void setJumpDating(int flag) {
        Bundle bundle = new Bundle();
        // The target screen reads this from the bundle under the key "flag".
        bundle.putInt("flag", flag);
        UiManager.startActivity(this, DatingManagementActivity.class, bundle);
        setFragment(3);
    }

    private void setJumpLikeMe() {
        UiManager.startActivity(this, WhoLikesMeActivity.class);
        setFragment(2);
    }

    private void setJumpSayHello() {
        UiManager.startActivity(this, GreetingNearbyActivity.class);
        setFragment(1);
    }

    private void setJumpSystemMsg() {
        UiManager.startActivity(this, SystemSetupActivity.class);
        setFragment(4);
    }

    private void setJumpvip() {
        UiManager.startActivity(this, MineMemberActivity.class);
        // Checking the mine button already switches to tab 4 through the radio listener, so the
        // setFragment(4) after it finds indext already 4 and returns.
        mRadioGroup.check(R.id.id_rb_mine);
        setFragment(4);
    }

    /**
     * Keeps the bottom bar in step with a tab chosen in code; positions outside 0 to 4 leave it
     * unchanged.
     */
    private void setRadioGroupCheck(int position) {
        switch (position) {
            case 0:
                mRadioGroup.check(R.id.id_rb_home_page);
                break;
            case 1:
                mRadioGroup.check(R.id.id_rb_nearby);
                break;
            case 2:
                mRadioGroup.check(R.id.id_rb_matching);
                break;
            case 3:
                mRadioGroup.check(R.id.id_rb_news);
                break;
            case 4:
                mRadioGroup.check(R.id.id_rb_mine);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // User taps reach setFragment through this listener, and each button id maps to the same
        // position as in fragmentList.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.id_rb_home_page:
                    setFragment(0);
                    break;
                case R.id.id_rb_nearby:
                    setFragment(1);
                    break;
                case R.id.id_rb_matching:
                    setFragment(2);
                    break;
                case R.id.id_rb_news:
                    setFragment(3);
                    break;
                case R.id.id_rb_mine:
                    setFragment(4);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionArray, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionArray, grantResults);
        // EasyPermissions turns the result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissionArray, grantResults, this);

    }

    private long firstTime = 0;//用于判断两次点击的事件间隔并初始化为0

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime;

        secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key is always consumed. Example: with firstTime at 0, the first press shows
            // the toast and stores its time, say 10000. A second press at 11500 is 1500 ms later,
            // under 2000, so ActivityCollector.finishAll closes every activity. A press at 12500
            // would show the toast again and restart the two-second window.
            if (secondTime - firstTime < 2000) {
                // 关闭app
                ActivityCollector.finishAll();
            } else {

                ToastUtil.show(getApplicationContext(), "再按一次返回键退出");

                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Position of the attached tab fragment; set to 0 in initData and updated only by setFragment.
     */
    private int indext;

    /**
     * Switches the bottom bar and the shown fragment to a position from 0 to 4, in fragmentList
     * order; asking for the current position only re-checks its button.
     */
    public void setFragment(int position) {
        // Checking the button first matters. When the checked id changes, the radio listener
        // re-enters setFragment with the same position, and that nested call does the swap and
        // sets indext. This outer call then sees position == indext and returns, so the swap runs
        // once.
        setRadioGroupCheck(position);
        LogUtils.i("position=" + position);
        if (position == indext) {
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        fragmentTransaction.remove(fragmentList.get(indext));

        fragmentTransaction.replace(R.id.id_frame_layout, fragmentList.get(position));
        showFragment = fragmentList.get(position);

        fragmentTransaction.commit();
        indext = position;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Location starts only after the request succeeds; perms holds the permissions that were
        // granted.
        setAMapLocationClient();
        LogUtils.i("perms" + perms.toString());
        LogUtils.i("onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial closes the main screen.
        finish();
        LogUtils.i("onPermissionsDenied");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("onDestroy");
        // The IM logout and service stop below run only when ActivityCollector returns no
        // MainActivity.
        Activity activity = ActivityCollector.getActivity(MainActivity.class);
        // The client exists only if location was started, so it stays null when the permissions
        // were never granted.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        LogUtils.i("activity=" + activity);
        if (activity == null) {
            // A logout failure is only logged, and success needs no action.
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    //错误码 code 和错误描述 desc，可用于定位请求失败原因
                    LogUtils.i("logout failed. code: " + code + " errmsg: " + desc);
                }

                @Override
                public void onSuccess() {

                }
            });
            stopService(new Intent(this, NewMessagesService.class));
        }

    }

    @Override
    public void getTimSigCorrect(Object personalInfo) {
        LogUtils.i("getTimSigCorrect");
        // The signature result must be a String; any other type throws ClassCastException here. It
        // is saved on MyApplication before the login uses it.
        String userSig = (String) personalInfo;
        myApplication.setUserSig(userSig);
        String userId = myApplication.getUserId_2();
        LogUtils.i(userId);
        LogUtils.i(userSig);
        // On success TuikitBus is posted and the profile is pushed; on failure there is only a log
        // line.
        TIMManager.getInstance().login(
                userId,
                userSig,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.i("login failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("TAG onSuccess ");

                        //登录成功后，广播通知
                        EventBus.getDefault().post(new TuikitBus());

                        modifySelfProfile();

                    }

                });

    }

    /**
     * Sends the stored profile's nickname, head photo and gender to the IM profile. Both
     * indexCorrect and the IM login success call it, because either may finish first. It returns
     * early until the profile has arrived, and a failed update is only logged.
     */
    private void modifySelfProfile() {

        LogUtils.i("login succ");
        //设置自己的资料
        if (personalCenter == null) {
            return;
        }
        // Expects the response to carry data and user; if either were null this line would throw.
        PersonalCenter.DataBean.UserBean user = personalCenter.getData().getUser();

        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", user.getNickname());//设置昵称

        profile.put("Tag_Profile_IM_Image", user.getHead_photo());
        profile.put("Tag_Profile_IM_Gender", user.getGender());

        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("modifySelfProfile success");
            }
        });


    }

    @Override
    public void getTimSigError(String message) {
        // A failed signature request only shows a short toast, and no IM login is attempted.
        MyToastUtil.showMakeTextShort(this, message);
    }

    @Override
    public void indexCorrect(PersonalCenter personalCenter) {
        LogUtils.i("indexCorrect");
        // Stored before modifySelfProfile reads it; if the IM login finishes later, its success
        // callback pushes the profile again.
        this.personalCenter = personalCenter;
        modifySelfProfile();

    }

    @Override
    public void onNetDisconnected() {
        LogUtils.i("网络断开连接 ");
        // Network changes are rebroadcast on EventBus: a NetworkBus with no type for a disconnect,
        // and one carrying the new NetworkType for a connect.
        EventBus.getDefault().post(new NetworkBus());
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        EventBus.getDefault().post(new NetworkBus(networkType));
        LogUtils.i("网络连接 =" + networkType);
    }


    @Override
    public void indexError(String msg) {

    }
}
