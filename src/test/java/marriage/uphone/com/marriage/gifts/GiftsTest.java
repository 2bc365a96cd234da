/*
 * Robolectric tests that drive the gift panel on a short video, the full-screen notices and the
 * video-call report against StubServer, then read its JSON state to check balances, incomes and
 * complaint records. Each test signs in through the AppTest helpers, opens screens and starts the
 * socket. It then uses onTop so a screen counts as the top task where notices render, and until or
 * run to wait for results that arrive later. post and session play other users' clients by calling
 * the HTTP API directly. After each test, forgetPanelAndAnimations clears the static singletons
 * and the static message list.
 */
package marriage.uphone.com.marriage.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;
import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.anim.GiftAnimation2;
import marriage.uphone.com.marriage.anim.ShowAnmation;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.utils.GiftDialogUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.view.activity.BaseEngineActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.FeedbackActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ShortVideoPlayActivity;
import stubserver.StubServer;

/**
 * The gift panel (GiftDialogUtil) on a short video of anchor 20001 (小雨), sent by user 10001 (小明, 500 diamonds),
 * the report of a video call, and the full-screen notices every screen shows of what others do.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest extends AppTest {

    /**
     * Runs after every test in the same JVM; without it the next test could reuse a panel, an
     * animation or queued gift messages bound to activities of this one.
     */
    @After
    public void forgetPanelAndAnimations() throws Exception {
        // process-wide singletons that hold the screens and gift messages of this test
        for (Class<?> type : new Class<?>[]{GiftDialogUtil.class, ShowAnmation.class, GiftAnimation2.class}) {
            // A declared field whose type is its own class is taken as the singleton instance; it
            // is nulled with a null target, as for a static field.
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // The list is found by its private name through reflection, so renaming the field in
        // NimUtil makes this method throw NoSuchFieldException after every test.
        Field sent = NimUtil.class.getDeclaredField("imMessagesList");
        sent.setAccessible(true);
        ((List<?>) sent.get(null)).clear();
        // Resets the static flag so the next test does not begin with the engine activity marked
        // as running.
        BaseEngineActivity.isRun = false;
    }

    /**
     * Searches StubServer's users array in order and returns the live object, so addProperty on
     * the result changes what the server answers from then on; an unknown id fails the test with
     * that id in the message.
     */
    private static JsonObject user(int userId) {
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == userId) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the view
     * is not there yet, so tests wait with until before reading notice views.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The device's task list: activity is on top (the notices show only there); frames follow the clock, as a screen's do. */
    private void onTop(Activity activity) {
        // With the Choreographer paused, frame callbacks run only as Robolectric's clock advances,
        // so notice animations progress and end in step with until and run.
        ShadowChoreographer.setPaused(true);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        // Replaces the shadow ActivityManager's task list with one task whose top activity is the
        // given screen; the app's top-screen check then sees only that activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** A call of the video-chat API as another user's app makes it. */
    private static JsonObject post(String path, String form) throws Exception {
        // setDoOutput turns the request into a POST with the form as its body; the form is sent as
        // given, so its values must already be URL-safe.
        HttpURLConnection c = (HttpURLConnection) new URL(ServerConfig.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reads the whole response and parses it as a JSON object; a non-object answer or an HTTP
        // error status throws and fails the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Logs in with type 4 and the shared PASSWORD and returns dataCollection.session, the token
     * that post then sends to act as that phone's user.
     */
    private static String session(String phone) throws Exception {
        return post("user/userLogin/login", "type=4&userMobile=" + phone + "&password=" + PASSWORD)
                .getAsJsonObject("dataCollection").get("session").getAsString();
    }

    @Test
    public void giftsFromTheVideoPanelArePaidShownAndCombinedAndOneAboveTheBalanceIsNot() throws Exception {
        // The order matters: sign in, open the main screen and start the socket before the video
        // screen, so server notices reach this client.
        signInVideoChat(VIDEO_USER);
        open(MainActivity.class);
        startSocket();
        // the intent of a video in a profile's video list
        JsonObject video = user(20001).getAsJsonArray("videos").get(0).getAsJsonObject();
        Intent intent = new Intent(app, ShortVideoPlayActivity.class);
        intent.putExtra("path", video.get("videoUrl").getAsString());
        intent.putExtra("coverpath", video.get("coverUrl").getAsString());
        intent.putExtra(ShortVideoPlayActivity.VIDEO_BEAN, new Gson().fromJson(video, VideoBean.class));
        ShortVideoPlayActivity play = open(ShortVideoPlayActivity.class, intent);
        onTop(play);
        click(play, R.id.short_video_gift_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View panel = dialog.getWindow().getDecorView();
        // The panel dialog must span the full display width.
        assertEquals(panel.getResources().getDisplayMetrics().widthPixels, panel.getWidth());
        assertEquals("500", text(panel, R.id.gift_user_balance));

        // Gift 0 costs 10 diamonds: the balance goes 500 to 490 and the video's gift count shows
        // 10.
        pickGift(panel, R.id.video_buyer_gift_recycler, 0);
        click(panel, R.id.send_gift_btn);
        until(() -> "10".equals(text(play, R.id.short_video_gift_number)), "the gift on the video");
        assertEquals("490", text(panel, R.id.gift_user_balance));
        assertEquals(490, user(10001).get("money").getAsInt());
        assertEquals(805, user(20001).get("income").getAsInt());
        // the server tells everyone, the sender too
        until(() -> play.findViewById(R.id.giftFlutterNameB) != null, "the gift notice");
        assertEquals("小雨", text(play, R.id.giftFlutterNameB));
        assertEquals("小明", text(play, R.id.giftFlutterNameC));

        // a combo gift tapped twice counts up on one banner
        pickGift(panel, R.id.video_buyer_gift_recycler, 3);
        // Two clicks with no wait between them, so both sends reach the banner as one combo; it
        // reads 2 and the balance drops from 490 to 488, 1 per tap.
        panel.findViewById(R.id.send_gift_btn).performClick();
        panel.findViewById(R.id.send_gift_btn).performClick();
        until(() -> play.findViewById(R.id.combo_anim_gift_num) != null && "2".equals(text(play, R.id.combo_anim_gift_num)), "the combo");
        assertEquals("棒棒糖", text(play, R.id.combo_anim_gift_text));
        assertEquals(488, user(10001).get("money").getAsInt());

        // 跑车 costs 520: refused, and the panel's recharge opens the wallet
        pickGift(panel, R.id.video_buyer_gift_recycler, 2);
        // Gift 2 costs 520, more than 488, so the server refuses with code 13004; the balance
        // stays 488 and the video count stays 12, the 10 plus the two 1s.
        click(panel, R.id.send_gift_btn);
        until(() -> app.getString(R.string.code_13004).equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        assertEquals(488, user(10001).get("money").getAsInt());
        assertEquals("12", text(play, R.id.short_video_gift_number));
        // The recharge link starts LoboWebViewActivity on RECHARGE_H5 and closes the gift dialog.
        click(panel, R.id.gift_go_to_rechrge);
        Intent web = shadowOf(play).getNextStartedActivity();
        assertEquals(LoboWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerConfig.RECHARGE_H5, web.getStringExtra("WEB_URL"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noticesOfGiftsRechargesBadgesAndUsersOnlineShowOnTheScreen() throws Exception {
        // Here user 10001 only watches; other users act through post, StubServer and a second
        // socket.
        signInVideoChat(VIDEO_USER);
        MainActivity main = open(MainActivity.class);
        startSocket();
        onTop(main);

        // User 10002 (phone 13800000002) sends gift config 2 to 20001 over HTTP; resultCode 1003
        // is what this test expects for an accepted order.
        assertEquals(1003, post("gratuity/createOrder.do", "session=" + session("13800000002")
                + "&toUserId=20001&gratuityConfigId=2&type=1").get("resultCode").getAsInt());
        until(() -> main.findViewById(R.id.giftFlutterNameB) != null, "the gift notice");
        assertEquals("小雨", text(main, R.id.giftFlutterNameB));
        assertEquals("阿强", text(main, R.id.giftFlutterNameC));

        // 阿强's first 100 diamonds: the recharge, then the treasure badge it earns
        StubServer.recharge(10002, 100);
        // A first recharge of 100 by user 10002 produces the recharge notice, and later the
        // treasure badge notice for the badge it earns.
        until(() -> main.findViewById(R.id.recharge_notify_user) != null, "the recharge notice");
        assertEquals("阿强", text(main, R.id.recharge_notify_user));
        assertEquals("100", text(main, R.id.recharge_notify_money));
        until(() -> main.findViewById(R.id.badgeFlutterTip) != null, "the badge notice");
        assertEquals("阿强", text(main, R.id.badgeFlutterName));
        assertEquals(app.getString(R.string.badge_flutter_treasure_tip_b, "初露锋芒"), text(main, R.id.badgeFlutterTip));

        // 小雨, whom 小明 follows, comes online
        String login = "{\"session\":\"" + session("13800000011") + "\"}";
        // A second socket client logs in as user 20001 by emitting login300 with her session once
        // connected; 10001 follows her, so the main screen shows her online notice.
        Socket her = IO.socket(ServerConfig.SOCKET_URL);
        her.on(Socket.EVENT_CONNECT, args -> her.emit("login300", login));
        her.connect();
        until(() -> main.findViewById(R.id.onlineFlutterName) != null, "the online notice");
        assertEquals("小雨", text(main, R.id.onlineFlutterName));
        // Closes the second client so it does not stay connected into later tests.
        her.close();
    }

    @Test
    public void aNoticeDroppedBehindAnotherScreenLeavesTheNextOnesToShow() throws Exception {
        signInVideoChat(VIDEO_USER);
        MainActivity main = open(MainActivity.class);
        startSocket();
        Activity feedback = open(FeedbackActivity.class);
        String gift = "session=" + session("13800000002") + "&toUserId=20001&gratuityConfigId=2&type=1";
        // each gift's notice shows on the screen on top, and the screen below drops it
        for (Activity top : new Activity[]{main, feedback, main}) {
            onTop(top);
            post("gratuity/createOrder.do", gift);
            until(() -> top.findViewById(R.id.giftFlutterNameB) != null, "the gift notice");
            until(() -> top.findViewById(R.id.giftFlutterNameB) == null, "the end of the notice");
        }
    }

    @Test
    public void noNoticesForAUserWhoTurnedThemOff() throws Exception {
        // Set before sign-in so the app reads floating 0 for user 10001 when it loads the profile.
        user(10001).addProperty("floating", 0);
        signInVideoChat(VIDEO_USER);
        MainActivity main = open(MainActivity.class);
        startSocket();
        onTop(main);
        StubServer.recharge(10002, 100);
        // Three seconds of clock time for the recharge notice to appear if it were going to.
        run(Duration.ofSeconds(3));
        assertNull(main.findViewById(R.id.recharge_notify_user));
    }

    @Test
    public void aVideoCallIsReportedWithTheReasonChosen() throws Exception {
        // User 10001 calls user 20001; the chat intent carries her server record's nick name,
        // portrait, yunxin id and user type.
        signInVideoChat(VIDEO_USER);
        startSocket();
        JsonObject her = user(20001);
        Intent intent = new Intent(app, ChatActivity.class);
        intent.putExtra(ChatActivity.CHAT_ID, 20001);
        intent.putExtra(ChatActivity.CHAT_NICK_NAME, her.get("nickName").getAsString());
        intent.putExtra(ChatActivity.CHAT_PORTRAIT, her.get("portrait").getAsString());
        intent.putExtra(ChatActivity.CHAT_YUNXIN_ID, her.get("yunxinAccid").getAsString());
        intent.putExtra(ChatActivity.CHAT_USERTYPE, her.get("userType").getAsString());
        ChatActivity chat = open(ChatActivity.class, intent);
        // the device plays the ring
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        click(chat, R.id.chatVideo);
        Activity call = next(chat);
        click(call, R.id.video_report);
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = reasons.findViewById(R.id.video_report_list);
        // Measuring and laying out the list creates its child rows; without this getChildAt
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        // Picks the reason at position 1; the server's record must then show the reason checked
        // below.
        list.performItemClick(list.getChildAt(1), 1, 1);
        click(reasons, R.id.video_report_commit);
        until(() -> app.getString(R.string.report_profile_report_succeed).equals(ShadowToast.getTextOfLatestToast()), "the report");
        // The first complaint recorded must name 20001 and carry the call's VIDEO_ORDER extra as
        // orderRedisId.
        JsonObject report = StubServer.state().getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals("辱骂他人", report.get("reason").getAsString());
        assertEquals(20001, report.get("complainedUserId").getAsInt());
        assertEquals(call.getIntent().getIntExtra("VIDEO_ORDER", 0), report.get("orderRedisId").getAsInt());
    }
}
