package marriage.uphone.com.marriage;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.LoginAccountActivity;
import stubserver.StubServer;

/**
 * What every test of a job shares: the stub server (fresh from its seed), the permissions a user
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
        // a device has an id; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void stopServer() {
        StubServer.stop();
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

    /** Logs in to the dating app with mobile and password on its login screen. */
    protected void signInDating(String mobile) throws Exception {
        Activity login = open(marriage.uphone.com.marriage.ui.activity.user.LoginActivity.class);
        type(login, R.id.id_et_mobile, mobile);
        type(login, R.id.id_et_password, PASSWORD);
        click(login, R.id.id_btn_login);
        run();
        assertFalse(MyApplication.getMyApplication().getToken().isEmpty());
    }
}
