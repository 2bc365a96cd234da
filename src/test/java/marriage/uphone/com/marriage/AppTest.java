package marriage.uphone.com.marriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.LoginAccountActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import stubserver.StubServer;

/**
 * What every test shares: the stub server (fresh from its seed), the permissions a user
 * grants, and the host's part of running the app: its looper and the activities it starts.
 */
public abstract class AppTest {

    /** Seeded users of the stub server (stubs/server/data.json), password 123456. */
    protected static final String VIDEO_USER = "13800000001";
    protected static final String DATING_USER = "13900000001";
    protected static final String PASSWORD = "123456";

    protected Application app;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // a new process starts outside review mode; Robolectric keeps the app's statics between tests
        MyApplication.auditState = false;
        // the activities of earlier tests are still subscribed to the app's EventBus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // a device has an id; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void stopServer() {
        if (SocketService.getInstance() != null) {
            // the app's logout closes the socket; else its reconnects would reach the next test
            UserDataUtils.exitApp(app, false);
        }
        // the SMS screens of a test are gone with it, and their MobSMS handlers too
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
        StubServer.stop();
    }

    /**
     * Robolectric only records the services the app starts: this runs the SocketService the app
     * started (its socket logs in to the stub server) and binds the activities opened after it to it.
     */
    protected SocketService startSocket() throws InterruptedException {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
            assertNotNull("the app started no SocketService", intent);
        } while (!intent.getComponent().getClassName().equals(SocketService.class.getName()));
        SocketService service = Robolectric.buildService(SocketService.class, intent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        for (int wait = 0; wait < 100 && !service.socketConnectState(); wait++) {
            run(Duration.ofMillis(100));
        }
        run();
        return service;
    }

    /** Lets the app run: the main looper, its timers, and the answers of the stub server. */
    protected static void run(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static void run() throws InterruptedException {
        run(Duration.ofSeconds(1));
    }

    /** Lets the app run until the condition holds (answers may take a while on a busy machine); fails after 15 s. */
    protected static void until(BooleanSupplier condition, String what) throws InterruptedException {
        for (long start = System.currentTimeMillis(); !condition.getAsBoolean(); run(Duration.ofMillis(100))) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() - start < 15000);
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        run();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return open(type, new Intent(app, type));
    }

    /** The activity this one started last (the one on top), now created and running; null if none. */
    protected static Activity next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (shadowOf(from).getNextStartedActivity() != null) {
            // earlier ones lie below it
        }
        return next == null ? null : open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The fragments of the screen, with the pages that each of them holds in turn. */
    protected static List<Fragment> fragments(Activity activity) {
        List<Fragment> all = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        for (int k = 0; k < all.size(); k++) {
            all.addAll(all.get(k).getChildFragmentManager().getFragments());
        }
        return all;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        run();
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The call screen from started last is a video call of caller to anchor, on the test's first order. */
    protected static void assertVideoCallPlaced(Activity from, int caller, int anchor) {
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(anchor, call.getIntExtra("toUserId", 0));
        JsonObject order = StubServer.state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(caller, order.get("buyerId").getAsInt());
        assertEquals(anchor, order.get("sellerId").getAsInt());
        assertEquals(order.get("orderRedisId").getAsInt(), call.getIntExtra("VIDEO_ORDER", 0));
    }

    /** Picks the gift at place on the first of the gift pages (the list pages in root). */
    protected static void pickGift(View root, int pages, int place) {
        RecyclerView pager = root.findViewById(pages);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 800);
        GridView grid = pager.getChildAt(0).findViewById(R.id.new_gift_gridview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 800);
        grid.performItemClick(grid.getChildAt(place), place, place);
    }

    /** Logs in to the video-chat app with phone and password, as a user does on its login screen. */
    protected void signInVideoChat(String phone) throws Exception {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.login_account_type_phone);
        type(login, R.id.login_account_phone_num, phone);
        type(login, R.id.login_password_step_input, PASSWORD);
        click(login, R.id.btn_login);
        run();
        assertFalse(UserDataUtils.getSession(app).isEmpty());
    }

    /** Signs up to the video-chat app by one-click login (the carrier's number of data.json "oneClick"); answers the new user's id. */
    protected int signUpVideoChat() throws Exception {
        click(open(LoginHomeActivity.class), R.id.login_account_shortcut);
        assertFalse(UserDataUtils.getSession(app).isEmpty());
        return UserDataUtils.getUserId(app);
    }

    /** Logs in to the dating app with mobile and password on its login screen, which it answers. */
    protected Activity signInDating(String mobile) throws Exception {
        Activity login = open(marriage.uphone.com.marriage.ui.activity.user.LoginActivity.class);
        type(login, R.id.id_et_mobile, mobile);
        type(login, R.id.id_et_password, PASSWORD);
        click(login, R.id.id_btn_login);
        run();
        assertFalse(MyApplication.getMyApplication().getToken().isEmpty());
        return login;
    }
}
