/*
 * Exercises the app's JavaScript bridge objects by calling their Java methods directly, as a
 * page's script would, and checks the intents, toasts and clipboard text those calls produce. Each
 * test opens a screen, takes the bridge registered on its WebView, invokes bridge methods in page
 * order, and drains the activity's queue of started intents to inspect the one that resulted. The
 * invitation test also fetches the invited-users list over HTTP from the H5 server and builds the
 * chat parameters from that reply. The floating-banner test edits the server's banner record
 * before each pass, then reopens the home and recharge screens and taps the banner.
 */
package marriage.uphone.com.marriage.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseJavaScript;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ProfitActivity;
import marriage.uphone.com.marriage.view.activity.RechargeActivity;
import marriage.uphone.com.marriage.view.activity.RechargeWebViewActivity;
import marriage.uphone.com.marriage.view.activity.WelcomeActivity;
import stubserver.StubServer;

/**
 * The JavaScript bridges, called as the stub server's H5 pages call them (page script calls
 * window.android's method, else window.lobo's: Robolectric's WebView runs no script), and the
 * floating banner of the screens that show it.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest extends AppTest {

    /** The object the page's call(name, ...) reaches in the web view. */
    private static BaseJavaScript bridge(View webView) {
        // getJavascriptInterface returns the object registered on the WebView under that name, or
        // null when none is. The "android" name is tried first and "lobo" is the fallback, so one
        // helper serves screens that register either name.
        Object android = shadowOf((WebView) webView).getJavascriptInterface("android");
        // The cast throws ClassCastException if the registered object is not a BaseJavaScript,
        // which fails the test at the lookup rather than at the first bridge call.
        return (BaseJavaScript) (android != null ? android : shadowOf((WebView) webView).getJavascriptInterface("lobo"));
    }

    /**
     * Pops every intent the activity has started and returns the last one, or null if there were
     * none. Earlier intents are discarded, so each call sees only what was started since the
     * previous call. For example, if a bridge call started A and then B, this returns B and leaves
     * the queue empty.
     */
    private static Intent started(Activity from) {
        // The first poll seeds last, so a single started intent is still returned even though the
        // loop body never runs.
        Intent last = shadowOf(from).getNextStartedActivity(), next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    @Test
    public void invitationPagesCopyTheCodeAndOpenBillsProfilesAndChats() throws Exception {
        // The signed-in user is the one whose session, id 10001 and user type 0 the bridge getters
        // must report in the first assertion.
        signInVideoChat(VIDEO_USER);
        Intent invite = new Intent(app, ProfitActivity.class).putExtra("title", app.getString(R.string.personal_share))
                .putExtra("refresh", "javascript:refreshShare()").putExtra("url", ServerConfig.H5_SHARE_MONEY);
        Activity share = open(ProfitActivity.class, invite);
        // ProfitActivity hosts its page in agreement_web_view, while the list screen below uses
        // web_view, so each screen needs its own id here.
        BaseJavaScript page = bridge(share.findViewById(R.id.agreement_web_view));
        // the page reads the user's data with these
        assertEquals(UserDataUtils.getSession(app) + " 10001 0", page.getSession() + " " + page.getUserId() + " " + page.getUserType());
        // One call must both show the success toast and put the exact code text on the system
        // clipboard. Both effects are checked.
        page.pasteBoard("I10001");
        assertEquals(app.getString(R.string.h5_copy_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("I10001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // rewardBill and nviterBill each start an intent carrying WEB_URL and WEB_TITLE extras.
        // Draining after each call keeps the first intent from being read as the second.
        page.rewardBill();
        Intent bill = started(share);
        assertEquals(ServerConfig.H5_SHARE_PAY_MENTS, bill.getStringExtra("WEB_URL"));
        assertEquals(app.getString(R.string.share_pay_ments), bill.getStringExtra("WEB_TITLE"));
        page.nviterBill();
        Intent invited = started(share);
        assertEquals(ServerConfig.H5_SHARE_PERSON, invited.getStringExtra("WEB_URL"));
        assertEquals(app.getString(R.string.share_person), invited.getStringExtra("WEB_TITLE"));

        // the list of invited users: 阿强's profile and a chat with him
        LoboWebViewActivity list = open(LoboWebViewActivity.class, invited);
        // page now refers to the list screen's bridge, so the session used in the API call comes
        // from that page.
        page = bridge(list.findViewById(R.id.web_view));
        // Removes "#/" from the H5 base URL before appending the API path, then adds the session
        // URL-encoded as a query parameter, since a session may contain characters that are not
        // valid in a query.
        URL api = new URL(ServerConfig.BASE_H5_URL.replace("#/", "") + "api/invited?session=" + URLEncoder.encode(page.getSession(), "UTF-8"));
        JsonObject friend;
        // try-with-resources closes the HTTP stream. The reply must be a JSON array, and element 0
        // is the invited user whose id the profile assertion expects to be 10002.
        try (InputStream in = api.openStream()) {
            friend = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().get(0).getAsJsonObject();
        }
        // openProfile takes the numeric user id, and the started ProfileActivity must carry it as
        // the int extra profile_user_id.
        page.openProfile(friend.get("userId").getAsInt());
        Intent profile = started(list);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(10002, profile.getIntExtra("profile_user_id", 0));
        // Builds the JSON a page passes to openActivity, with its keys named after the
        // ChatActivity extras and its values copied from the API row.
        JsonObject params = new JsonObject();
        params.add("CHAT_ID", friend.get("userId"));
        params.add("CHAT_NICK_NAME", friend.get("nickName"));
        params.add("CHAT_YUNXIN_ID", friend.get("yunxinAccid"));
        params.add("CHAT_PORTRAIT", friend.get("portrait"));
        // userType is added as a string through getAsString, so a numeric 0 becomes "0", which is
        // what getStringExtra(CHAT_USERTYPE) must return below.
        params.addProperty("CHAT_USERTYPE", friend.get("userType").getAsString());
        // openActivity takes a bare activity class name and a JSON string of extras. CHAT_ID must
        // arrive as an int extra, while the nickname, chat account id and user type arrive as
        // strings.
        page.openActivity("ChatActivity", params.toString());
        Intent chat = started(list);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(10002, chat.getIntExtra(ChatActivity.CHAT_ID, 0));
        assertEquals("阿强 yx10002 0", chat.getStringExtra(ChatActivity.CHAT_NICK_NAME) + " "
                + chat.getStringExtra(ChatActivity.CHAT_YUNXIN_ID) + " " + chat.getStringExtra(ChatActivity.CHAT_USERTYPE));
    }

    @Test
    public void theAgreementTipLinksToTheTermsAndTheCashierCancels() throws Exception {
        // Opening the welcome screen shows the agreement tip as a dialog. dialog() finds it by the
        // web_view id it contains and returns its decor view.
        WelcomeActivity welcome = open(WelcomeActivity.class);
        View tip = SettingsTest.dialog(R.id.web_view);
        assertEquals(ServerConfig.H5_AGREEMENT_TIP, shadowOf((WebView) tip.findViewById(R.id.web_view)).getLastLoadedUrl());
        BaseJavaScript page = bridge(tip.findViewById(R.id.web_view));
        // Each skip call starts an intent from the welcome activity. started() drains the queue,
        // so the second check sees only the privacy intent.
        page.skipUserAgreement();
        assertEquals(ServerConfig.H5_REGISTER_AGREEMENT, started(welcome).getStringExtra("WEB_URL"));
        page.skipPrivacyAgreement();
        assertEquals(ServerConfig.H5_PRIVACY_AGREEMENT, started(welcome).getStringExtra("WEB_URL"));

        // The cashier page loads the H5 base URL with "recharge" appended. Its bridge's
        // previousStep must finish the activity.
        Activity cashier = open(RechargeWebViewActivity.class, new Intent(app, RechargeWebViewActivity.class)
                .putExtra("WEB_URL", ServerConfig.BASE_H5_URL + "recharge"));
        bridge(cashier.findViewById(R.id.web_view)).previousStep();
        assertTrue(cashier.isFinishing());
    }

    /**
     * Sends a press and a release at the same point with zero timestamps and no movement between
     * them, so the view gets a full touch sequence through dispatchTouchEvent rather than a
     * performClick call. run() is then called before the caller polls for started intents.
     */
    private static void tap(View v) throws InterruptedException {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        run();
    }

    @Test
    public void theFloatingBannerOpensTheBrowserOrAScreenWithItsParameters() throws Exception {
        // Edits the server's third banner record in place before sign-in, so the first load
        // already sees isExternalLink 1.
        JsonObject floating = StubServer.state().getAsJsonArray("banners").get(2).getAsJsonObject();
        floating.addProperty("isExternalLink", 1);
        signInVideoChat(VIDEO_USER);
        // the home tab loads the floating banners the recharge screen shows
        open(MainActivity.class);
        RechargeActivity recharge = open(RechargeActivity.class);
        // The tap goes to bannerDragView, the floating banner's view on the recharge screen.
        tap(recharge.findViewById(R.id.bannerDragView));
        Intent browser = started(recharge);
        // With isExternalLink 1 the tap starts a plain ACTION_VIEW intent whose data is the
        // banner's linkToUrl, so the link opens outside the app.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(floating.get("linkToUrl").getAsString(), browser.getDataString());

        // Switches the same record to isExternalLink 3, with linkToUrl naming an activity and
        // content holding its extras as JSON. MainActivity and RechargeActivity are reopened so
        // the banners are read again with the new values.
        floating.addProperty("isExternalLink", 3);
        floating.addProperty("linkToUrl", "ProfileActivity");
        floating.addProperty("content", "{\"profile_user_id\":20001}");
        open(MainActivity.class);
        recharge = open(RechargeActivity.class);
        tap(recharge.findViewById(R.id.bannerDragView));
        Intent profile = started(recharge);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The content JSON's profile_user_id of 20001 must reach ProfileActivity as an int extra.
        assertEquals(20001, profile.getIntExtra("profile_user_id", 0));
    }
}
