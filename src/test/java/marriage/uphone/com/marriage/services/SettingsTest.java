/*
 * Drives SettingsActivity and FeedbackActivity through their buttons and checks both the screens
 * and the StubServer records the clicks change. The package-visible static helpers user, text and
 * dialog are reused by the other test classes of this package. The tests cover the permission and
 * agreement pages and the WebView's link routing, the cache size shown and cleared, a version
 * check that leads to a DownloadService run and an install intent, the smart-recommend switch that
 * gates recharge banners, the online-reminder switch, and feedback validation. Each test signs in
 * first, apart from the helpers, and reads results back from the shared server state.
 */
package marriage.uphone.com.marriage.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.service.DownloadService;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.view.activity.AgreementActivity;
import marriage.uphone.com.marriage.view.activity.FeedbackActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.SettingsActivity;
import stubserver.StubServer;

/** The settings screen of the video-chat app (logout and write-off: account/MainScreenTest) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * Scans the server's users array linearly and returns the live JsonObject. Tests can therefore
     * change seeded fields before an action and read the server's updates after it. An unknown id
     * throws AssertionError naming the id instead of returning null.
     */
    static JsonObject user(int id) {
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not under v.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The views of the shown dialog that holds the view id, or null. */
    static View dialog(int id) {
        // getShownDialogs also lists dialogs that have since been dismissed, so isShowing filters
        // those out. The first showing dialog that holds the id wins, and its decor view lets
        // callers look up any view inside it. A null result is what the version test relies on to
        // show that no dialog appeared.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Settings as the personal centre opens them, for a user who accepts online reminders. */
    private SettingsActivity settings() throws Exception {
        signInVideoChat(VIDEO_USER);
        // acceptOnlineRemind 1 in the intent is why the online-reminder checkbox starts checked in
        // onlineReminderSwitch.
        return open(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("acceptOnlineRemind", 1));
    }

    private Intent started(SettingsActivity settings, int id) throws Exception {
        // Robolectric's getNextStartedActivity pops the oldest queued intent. An intent left from
        // an earlier click would be returned before this click's intent, so each call here
        // consumes exactly one intent. Returns null if the click started nothing.
        click(settings, id);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void permissionPageAndAgreements() throws Exception {
        SettingsActivity settings = settings();
        // The system-permission row and the notification row both open the same permission H5 URL,
        // passed as agreement_h5_url.
        Intent permission = started(settings, R.id.settings_system_permission);
        assertEquals(ServerConfig.H5_SYSTEM_USER_PERMISSION, permission.getStringExtra("agreement_h5_url"));
        Intent notifications = started(settings, R.id.settings_set_notification);
        assertEquals(ServerConfig.H5_SYSTEM_USER_PERMISSION, notifications.getStringExtra("agreement_h5_url"));
        AgreementActivity page = open(AgreementActivity.class, permission);
        assertEquals(app.getString(R.string.agreement_permission_title), text(page, R.id.tv_title_title));
        // Opened from settings, the agreement page hides its next-step button.
        assertEquals(View.GONE, page.findViewById(R.id.agreement_next_step).getVisibility());
        WebView web = page.findViewById(R.id.agreement_web_view);
        assertEquals(ServerConfig.H5_SYSTEM_USER_PERMISSION, shadowOf(web).getLastLoadedUrl());
        // a link to another site opens outside the page that holds the native bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/other");
        // The external link leaves the WebView's last loaded URL unchanged and is handed on as a
        // started intent whose data host is example.org.
        assertEquals(ServerConfig.H5_SYSTEM_USER_PERMISSION, shadowOf(web).getLastLoadedUrl());
        assertEquals("example.org", shadowOf(page).getNextStartedActivity().getData().getHost());
        // A URL under the permission page's own address, here with a query added, is loaded in the
        // same WebView instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerConfig.H5_SYSTEM_USER_PERMISSION + "?page=2");
        assertEquals(ServerConfig.H5_SYSTEM_USER_PERMISSION + "?page=2", shadowOf(web).getLastLoadedUrl());

        // The two agreement rows open LoboWebViewActivity with WEB_URL and WEB_TITLE extras,
        // unlike the permission rows, which use agreement_h5_url.
        Intent terms = started(settings, R.id.login_agreement);
        assertEquals(LoboWebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(ServerConfig.H5_REGISTER_AGREEMENT, terms.getStringExtra("WEB_URL"));
        assertEquals(app.getString(R.string.agreement_user_title), terms.getStringExtra("WEB_TITLE"));
        Intent privacy = started(settings, R.id.login_agreement0);
        assertEquals(ServerConfig.H5_PRIVACY_AGREEMENT, privacy.getStringExtra("WEB_URL"));
        assertEquals(app.getString(R.string.agreement_privacy_title), privacy.getStringExtra("WEB_TITLE"));
    }

    @Test
    public void clearCacheDeletesTheFilesItCounts() throws Exception {
        // Chooses external storage when it reports mounted, and the cache directory otherwise, so
        // the picture folder exists under either storage state.
        File root = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory() : app.getCacheDir();
        File pictures = new File(root, "GuoWei/pictures"), files = new File(app.getFilesDir(), "gifts");
        pictures.mkdirs();
        files.mkdirs();
        // 1048576 bytes is 1 MB and the gift file's 524288 bytes is 0.5 MB. Both are counted, so
        // the screen must show 1.5MB.
        Files.write(new File(pictures, "a.jpg").toPath(), new byte[1048576]);
        Files.write(new File(files, "b.svga").toPath(), new byte[524288]);
        SettingsActivity settings = settings();
        assertEquals("1.5MB", text(settings, R.id.settings_cache));

        click(settings, R.id.settings_clear_cache);
        // until waits instead of asserting at once, because the size label only changes after
        // clearing finishes. "0.0KB" is the label for an empty cache.
        until(() -> text(settings, R.id.settings_cache).equals("0.0KB"), "an empty cache");
        // The picture file is deleted, but the gifts directory still exists after the clear.
        assertFalse(new File(pictures, "a.jpg").exists());
        assertTrue(files.isDirectory());
    }

    @Test
    public void anUpdateIsDownloadedFromTheServerAndInstalled() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.settings_check_version);
        // With the seeded version record no newer version is offered, so no dialog holding
        // version_confirm is showing.
        assertNull("no newer version, no dialog", dialog(R.id.version_confirm));

        // Raises the server's version record to code 2, "2.0.3", a description and updateType 1.
        // With these values the dialog shows the number and description, and the download starts
        // with force false.
        JsonObject version = StubServer.state().getAsJsonObject("version");
        version.addProperty("versionCode", 2);
        version.addProperty("versionNum", "2.0.3");
        version.addProperty("description", "修复已知问题");
        version.addProperty("updateType", 1);
        click(settings, R.id.settings_check_version);
        View offer = dialog(R.id.version_confirm);
        assertEquals("2.0.3", text(offer, R.id.version_dialog_version));
        assertEquals("修复已知问题", text(offer, R.id.version_desc));
        click(offer, R.id.version_confirm);
        assertEquals(app.getString(R.string.settings_downloading), ShadowToast.getTextOfLatestToast());
        Intent download;
        // Skips services started earlier, for example during sign-in, until the DownloadService
        // intent is reached. If none was started, download becomes null and getComponent throws.
        do {
            download = shadowOf(app).getNextStartedService();
        } while (!download.getComponent().getClassName().equals(DownloadService.class.getName()));
        assertEquals(version.get("updateUrl").getAsString(), download.getStringExtra("apkUrl"));
        assertFalse(download.getBooleanExtra("force", true));

        // Drains the application-level queue of started activities, so the next intent peeked or
        // taken is the installer.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // Robolectric does not run started services by itself, so the service is built with the
        // captured intent and its start is driven by hand, with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity on the
        // next line returns the same one.
        until(() -> shadowOf(app).peekNextStartedActivity() != null, "the installer");
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is exposed through the app's FileProvider authority under the external_files
        // path, as Download/download.apk.
        assertEquals("content://marriage.uphone.com.marriage.fileprovider/external_files/Download/download.apk", install.getDataString());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download.apk");
        // Opens the downloaded file as a zip archive and requires the manifest entry's bytes to
        // contain versionName="2.0.3", which proves the file written is the one the server
        // offered. A missing entry makes getEntry return null and the read throw.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes()).contains("versionName=\"2.0.3\""));
        }
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The first posted notification's title must be the download-progress string formatted
        // with 100.
        assertEquals(app.getString(R.string.settings_download_percents, 100), shadowOf(shown.get(0)).getContentTitle().toString());
    }

    @Test
    public void bannersShowOnlyWhileSmartRecommendIsOn() throws Exception {
        signInVideoChat(VIDEO_USER);
        // The socket is started as well, since the recharge banner is checked after
        // StubServer.recharge rather than through an HTTP reply.
        startSocket();
        SettingsActivity settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("acceptOnlineRemind", 1));
        // the device reports the settings on top
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, SettingsActivity.class);
        // setTasks makes the activity manager report SettingsActivity as the top activity of the
        // only running task.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        // The smart-recommend switch starts selected for this user.
        assertTrue(settings.findViewById(R.id.settingFlutter).isSelected());
        // the banners laid over the screen (each slides in and out again)
        List<View> banners = new ArrayList<>();
        ((ViewGroup) settings.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Each child added to the content frame is a container, and its first child is
                // recorded as the banner, so the list grows by one for each banner shown.
                banners.add(((ViewGroup) child).getChildAt(0));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // Turning the switch off sets the server's floating field to 0. A recharge by user 10002,
        // followed by five seconds of run time, must add no banner.
        click(settings, R.id.settingFlutter);
        assertFalse(settings.findViewById(R.id.settingFlutter).isSelected());
        assertEquals(0, user(10001).get("floating").getAsInt());
        StubServer.recharge(10002, 100);
        run(Duration.ofSeconds(5));
        assertTrue(banners.isEmpty());

        // Turning it back on sets floating to 1 and stores true under a preference key that ends
        // in the user id, here 10001.
        click(settings, R.id.settingFlutter);
        assertEquals(1, user(10001).get("floating").getAsInt());
        assertEquals(true, SharedPreferenceUtil.get(app, "user_if_flutter10001", false));
        StubServer.recharge(10002, 100);
        // until waits for the banner to be added. Its nickname and amount views must match the
        // recharge by 10002 of 100.
        until(() -> !banners.isEmpty(), "the recharge banner");
        assertEquals("阿强", text(banners.get(0), R.id.recharge_notify_user));
        assertEquals("100", text(banners.get(0), R.id.recharge_notify_money));
    }

    @Test
    public void onlineReminderSwitch() throws Exception {
        SettingsActivity settings = settings();
        // The checkbox starts checked because of the acceptOnlineRemind 1 extra. Unchecking it
        // sends 2 to the server, and checking it again sends 1.
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_online_notify)).isChecked());
        click(settings, R.id.cb_online_notify);
        assertEquals(2, user(10001).get("acceptOnlineRemind").getAsInt());
        click(settings, R.id.cb_online_notify);
        assertEquals(1, user(10001).get("acceptOnlineRemind").getAsInt());
    }

    @Test
    public void feedbackIsSavedAndAnEmptyOrTooLongOneRefused() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.settings_feedback);
        FeedbackActivity feedback = (FeedbackActivity) next(settings);
        // Submitting with no text shows the empty-content toast.
        click(feedback, R.id.txt_title_operator);
        assertEquals(app.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());

        // 201 characters exceed the 200 shown in the counter, which reads "201/200". Submitting is
        // then refused with the failure toast.
        type(feedback, R.id.feedback_content, "卡".repeat(201));
        assertEquals("201/200", text(feedback, R.id.feedback_count));
        click(feedback, R.id.txt_title_operator);
        assertEquals(app.getString(R.string.feedback_feedback_failed), ShadowToast.getTextOfLatestToast());
        // The refused submission writes no feedback array to the server, and the screen stays
        // open.
        assertFalse(StubServer.state().has("feedback"));
        assertFalse(feedback.isFinishing());

        // type replaces the over-long text. A valid submission is saved with the user id, the
        // content and an appVersion of "2.0.2", shows the success toast, and finishes the screen.
        type(feedback, R.id.feedback_content, "视频卡顿");
        click(feedback, R.id.txt_title_operator);
        assertEquals(app.getString(R.string.feedback_feedback_succeed), ShadowToast.getTextOfLatestToast());
        JsonObject saved = StubServer.state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("10001 视频卡顿 2.0.2", saved.get("userId").getAsInt() + " " + saved.get("content").getAsString() + " "
                + saved.get("appVersion").getAsString());
        assertTrue(feedback.isFinishing());
    }
}
