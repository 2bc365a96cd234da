/*
 * Checks the socket's login, heartbeat pings and online status, the MiPush registration and
 * notification receiver, and the shutdown broadcast. It observes all of them through fields on the
 * server's user record: pings counts pings received and status holds the online status. online()
 * first clears SocketAck's static ping executor by reflection, then signs in, starts the socket
 * and waits for two pings. Tests that begin with it therefore start from a connection that has
 * already sent a heartbeat.
 */
package marriage.uphone.com.marriage.services;

import static marriage.uphone.com.marriage.services.SettingsTest.dialog;
import static marriage.uphone.com.marriage.services.SettingsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.constants.Constants;
import marriage.uphone.com.marriage.emitter.SocketAck;
import marriage.uphone.com.marriage.service.XiaoMiMessageReceiver;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.CoverSettingActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.WelcomeActivity;
import stubserver.StubServer;

/** The socket (login, heartbeat, online status), push registrations and notifications, and shutdown. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest extends AppTest {

    /**
     * Returns 0 while the server has recorded no ping for the user, since the field is absent
     * until the first ping.
     */
    private static int pings(int userId) {
        return user(userId).has("pings") ? user(userId).get("pings").getAsInt() : 0;
    }

    /** Signs in with the socket running, once its first heartbeat (1 s after the login) has gone. */
    private void online(String phone, int userId) throws Exception {
        // the ping schedule is started once a process; a new process has none
        Field schedule = SocketAck.class.getDeclaredField("executorService");
        // The field is static, so get and set take null as the instance. setAccessible lets the
        // test read and reset it whatever its access modifier is.
        schedule.setAccessible(true);
        // An executor left from an earlier test in the same JVM is shut down and the field
        // cleared, so this login starts its own schedule, as the comment above requires.
        if (schedule.get(null) != null) {
            ((ExecutorService) schedule.get(null)).shutdownNow();
            schedule.set(null, null);
        }
        signInVideoChat(phone);
        startSocket();
        // The condition uses at least two rather than exactly two, because more heartbeats may
        // arrive before the condition is polled.
        until(() -> pings(userId) >= 2, "the ping at login, then the first heartbeat");
    }

    private static MiPushMessage push(String content) {
        // Only the content is set. The receiver is given a JSON string such as {"type":"1"} and
        // chooses its action from that type.
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        return message;
    }

    @Test
    public void theSocketLogsInWithTheLastChosenStatusThenBeats() throws Exception {
        // The chosenStatus is set on the server before login, and the socket login must leave
        // status equal to it, here 1.
        user(10001).addProperty("chosenStatus", 1);
        online(VIDEO_USER, 10001);
        assertEquals(1, user(10001).get("status").getAsInt());
    }

    @Test
    public void aSessionTheServerForgotEndsAtTheSocketLogin() throws Exception {
        signInVideoChat(VIDEO_USER);
        // reset() drops the server's state after sign-in, so the session the app holds is unknown
        // when the socket logs in.
        StubServer.reset();
        startSocket();
        // That failed socket login logs the user out: the stored session becomes empty and the
        // stored user id becomes -1.
        until(() -> UserDataUtils.getSession(app).isEmpty(), "the logout");
        assertEquals(-1, UserDataUtils.getUserId(app));
    }

    @Test
    public void anAnchorWithoutPhotosStaysDoNotDisturb() throws Exception {
        // Gives anchor 20001 an empty album before signing in as that anchor by phone number.
        user(20001).add("album", new JsonArray());
        online("13800000011", 20001);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_me);
        View centre = null;
        // Takes the view of the first visible fragment, which after the tab click is the personal
        // centre, since the other fragments are hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            centre = centre == null && f.isVisible() ? f.getView() : centre;
        }
        click(centre, R.id.personal_online_state);
        // Tapping the online-state control leaves status at 1 and shows the photo prompt instead.
        assertEquals(1, user(20001).get("status").getAsInt());
        View perfect = dialog(R.id.operator_confirm);
        assertEquals(app.getString(R.string.perfect_photo_tip), SettingsTest.text(perfect, R.id.operator_content));
        click(perfect, R.id.operator_confirm);
        Intent photos = shadowOf(main).getNextStartedActivity();
        // Confirming the prompt opens CoverSettingActivity with dataType 0.
        assertEquals(CoverSettingActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(0, photos.getIntExtra("dataType", -1));
    }

    @Test
    public void pushRegistrationsOfASignedInUser() throws Exception {
        signInVideoChat(VIDEO_USER);
        // The signed-in user has no pushToken on the server until registration completes.
        assertFalse(user(10001).has("pushToken"));
        // MiPush answers the registration the app asks for when it starts
        MiPushClient.registerPush(app, Constants.MI_APP_ID, Constants.MI_APP_KEY);
        run();
        // The token the app saves under push_token must be the one uploaded to the server for user
        // 10001.
        assertEquals(SharedPreferenceUtil.get(app, "push_token", ""), user(10001).get("pushToken").getAsString());
    }

    @Test
    public void miPushNotificationsPingAndOpenTheAppWhenItIsNotRunning() throws Exception {
        online(VIDEO_USER, 10001);
        // before holds the ping count after online(), so the wait below succeeds only on a ping
        // triggered by the arrived notification.
        int before = pings(10001);
        XiaoMiMessageReceiver receiver = new XiaoMiMessageReceiver();
        receiver.onNotificationMessageArrived(app, push("{\"type\":\"1\"}"));
        until(() -> pings(10001) > before, "the ping of an arrived notification");

        // Drains the activities started so far, so the null check that follows concerns only the
        // click.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        receiver.onNotificationMessageClicked(app, push("{\"type\":\"1\"}"));
        assertNull("the app runs: nothing opens", shadowOf(app).getNextStartedActivity());
        // only the push service's process runs
        ActivityManager.RunningAppProcessInfo pushService = new ActivityManager.RunningAppProcessInfo();
        pushService.processName = app.getPackageName() + ":pushservice";
        // With only the push service's process listed, the receiver treats the app as not running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(pushService));
        // A type 3 click opens nothing even then. A type 1 click starts WelcomeActivity.
        receiver.onNotificationMessageClicked(app, push("{\"type\":\"3\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        receiver.onNotificationMessageClicked(app, push("{\"type\":\"1\"}"));
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the receiver starts the activity from the
        // application context, which is not an activity.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aShutdownLeavesTheUserDoNotDisturb() throws Exception {
        online(VIDEO_USER, 10001);
        // After online() the status is 2. The shutdown broadcast must bring it to 1.
        assertEquals(2, user(10001).get("status").getAsInt());
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        until(() -> user(10001).get("status").getAsInt() == 1, "status 1");
    }
}
