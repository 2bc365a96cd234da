/*
 * Checks what the video-chat main screen and the screens around it do with and without a session.
 * Each test first shapes the stub server's state, such as user fields, version, pop-up or
 * location, and then opens a screen, so the requests made while it starts see that state. Results
 * are read back from the server's records, the local session and the dialogs that show. The one
 * static flag set here, MyApplication.auditState, is reset in a finally block.
 */
package marriage.uphone.com.marriage.account;

import static marriage.uphone.com.marriage.account.LoginTest.dialogWith;
import static marriage.uphone.com.marriage.account.LoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.NoviceVideoActivity;
import marriage.uphone.com.marriage.view.activity.SettingsActivity;
import stubserver.StubServer;

/** What the main screen does for a signed-in user, the intro video it can open, logout and the expired session. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    /**
     * Text of a view inside a dialog; the view must be a TextView or the cast fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void housekeepingOfASignedInUser() throws Exception {
        // The server record is changed before the sign-in and before main opens, so the main
        // screen's first requests already return the remark and the floating setting.
        JsonObject me = user("mobilePhone", VIDEO_USER);
        JsonObject remarks = new JsonObject();
        remarks.addProperty("20001", "雨雨");
        me.add("remarks", remarks);
        me.addProperty("floating", 0);
        // A server version code of 2 leads to the update dialog checked below, which must show
        // 2.0.2.
        StubServer.state().getAsJsonObject("version").addProperty("versionCode", 2);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        // The location is simulated before main opens; the server then holds its longitude and
        // latitude as the strings 116.4 and 39.9.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        signInVideoChat(VIDEO_USER);

        MainActivity main = open(MainActivity.class);
        assertEquals("116.4", me.get("longitude").getAsString());
        assertEquals("39.9", me.get("latitude").getAsString());
        // The token uploaded must equal the one stored on the device under push_token, which
        // defaults to the empty string.
        assertEquals(SharedPreferenceUtil.get(app, "push_token", ""), me.get("pushToken").getAsString());
        assertEquals("雨雨", RemarksUtil.remarkMap.get(20001));
        // The key ends in the user id 10001, so the flag is kept per user; main must have stored
        // it as false.
        assertEquals(false, SharedPreferenceUtil.get(app, "user_if_flutter10001", true));
        assertEquals("0", UserDataUtils.getPhotoPerfect(app));
        assertEquals("2.0.2", text(dialogWith(R.id.version_dialog_version), R.id.version_dialog_version));
        assertTrue(dialogWith(R.id.main_advert_img).isShowing());
        startSocket();
        assertEquals(2, me.get("status").getAsInt());
    }

    @Test
    public void thePopUpAdOpensTheIntroVideoThenLogin() throws Exception {
        // isExternalLink 3, with a class name in linkToUrl, makes the pop-up ad open that activity
        // when tapped.
        JsonObject popup = StubServer.state().getAsJsonObject("popup");
        popup.addProperty("isExternalLink", 3);
        popup.addProperty("linkToUrl", "NoviceVideoActivity");
        popup.addProperty("content", "");
        signInVideoChat(VIDEO_USER);
        MainActivity main = open(MainActivity.class);
        click(dialogWith(R.id.main_advert_img).getWindow().getDecorView(), R.id.main_advert_img);

        NoviceVideoActivity video = (NoviceVideoActivity) next(main);
        // The tips dialog is confirmed before the bottom button is pressed.
        assertEquals(app.getString(R.string.novice_video_first_tips), text(dialogWith(R.id.confirm_content), R.id.confirm_content));
        click(dialogWith(R.id.confirm_confirm).getWindow().getDecorView(), R.id.confirm_confirm);
        click(video, R.id.novice_bottom);
        // The bottom button leads to the login home and finishes the video screen.
        assertTrue(next(video) instanceof LoginHomeActivity);
        assertTrue(video.isFinishing());
    }

    @Test
    public void theFirstStartShowsTheSplashAdAfterTheAgreement() throws Exception {
        // The splash in the ui package shows the agreement dialog and then the permission dialog,
        // and only after both does it start the ad splash in the view package.
        Activity splash = open(marriage.uphone.com.marriage.ui.activity.SplashActivity.class);
        click(dialogWith(R.id.operator_confirm).getWindow().getDecorView(), R.id.operator_confirm);
        click(dialogWith(R.id.jurisdiction_close).getWindow().getDecorView(), R.id.jurisdiction_close);
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(marriage.uphone.com.marriage.view.activity.SplashActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("imageUrl").endsWith("/img/splash.png"));
        // back on the ad leaves the app: the countdown opens nothing afterwards
        ActivityController<?> screen = Robolectric.buildActivity(marriage.uphone.com.marriage.view.activity.SplashActivity.class, ad).setup();
        // Back is pressed on the ad screen before it is torn down, so its countdown must start
        // nothing later.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // Four seconds of looper time let the countdown run out; the ad screen must still have
        // started no activity.
        run(Duration.ofSeconds(4));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void logoutTakesTheUserOffline() throws Exception {
        signInVideoChat(VIDEO_USER);
        startSocket();
        JsonObject me = user("mobilePhone", VIDEO_USER);
        assertEquals(2, me.get("status").getAsInt());
        SettingsActivity settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("acceptOnlineRemind", 1));
        // The write-off entry stays hidden outside review mode.
        assertEquals(View.GONE, settings.findViewById(R.id.writeOff).getVisibility());

        click(settings, R.id.settings_logout);
        assertTrue(UserDataUtils.getSession(app).isEmpty());
        assertTrue(settings.isFinishing());
        // Logout sets the server status to 0, after the socket had set it to 2.
        assertEquals(0, me.get("status").getAsInt());
    }

    @Test
    public void writeOffInReviewModeConfirmsTwiceThenLogsOut() throws Exception {
        signInVideoChat(VIDEO_USER);
        startSocket();
        // auditState is static and would carry over into later tests, so the finally block sets it
        // back.
        MyApplication.auditState = true;
        try {
            SettingsActivity settings = open(SettingsActivity.class);
            click(settings, R.id.writeOff);
            click(dialogWith(R.id.operator_confirm).getWindow().getDecorView(), R.id.operator_confirm);
            Dialog last = dialogWith(R.id.confirm_confirm);
            assertEquals(app.getString(R.string.settings_logout_tip1), text(last, R.id.confirm_content));
            // After the first confirmation the session is still there; only the second
            // confirmation logs the user out.
            assertFalse(UserDataUtils.getSession(app).isEmpty());
            click(last.getWindow().getDecorView(), R.id.confirm_confirm);
            assertTrue(UserDataUtils.getSession(app).isEmpty());
            assertTrue(settings.isFinishing());
        } finally {
            MyApplication.auditState = false;
        }
    }

    @Test
    public void anExpiredSessionIsLoggedOutWithAPrompt() throws Exception {
        signInVideoChat(VIDEO_USER);
        // Resetting the server forgets the session the device holds, so the main screen's first
        // request meets an unknown session.
        StubServer.reset();
        open(MainActivity.class);
        assertTrue(UserDataUtils.getSession(app).isEmpty());
        assertEquals(app.getString(R.string.session_invalid), text(dialogWith(R.id.confirm_content), R.id.confirm_content));
    }
}
