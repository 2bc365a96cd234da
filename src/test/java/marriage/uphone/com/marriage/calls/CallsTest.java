/*
 * Plays calls between the app and Peer objects, which are other users signed in to the stub server
 * over HTTP, each with its own socket. The tests check screens, socket events and the server's
 * orders, balances and incomes. elapse drives time one second at a time, moving together the main
 * looper, the RxJava computation scheduler (swapped for a TestScheduler in callTimers) and the
 * server clock. Call screens are built by screen from the intents the app starts and torn down by
 * destroy once they finish. hangUpAll closes every peer socket and resets the hooks and
 * BaseEngineActivity.isRun after each test; endedCall, rate and evaluate set up the settlement and
 * rating screens without a live call.
 */
package marriage.uphone.com.marriage.calls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.emitter.EngineEventHandler;
import marriage.uphone.com.marriage.service.CustomIntentService;
import marriage.uphone.com.marriage.view.activity.BaseEngineActivity;
import marriage.uphone.com.marriage.view.activity.EvaluateActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import marriage.uphone.com.marriage.view.activity.VoiceChatActivity;
import marriage.uphone.com.marriage.widget.RoundFileProgressBar;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

/**
 * Calls of the video-chat app. The app is one side of a call; the other side is a Peer: a user signed
 * in to the stub server with a socket of its own, as its app would be. The Agora stand-in carries no
 * media, so the test tells the app's engine handler when the other side joins the channel, as Agora does.
 * The call timers (RxJava's computation scheduler) and the clock the stub server bills by run on test time.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest extends AppTest {

    /**
     * The anchor's phone number; she is user 20001, the id whose profile the tests open and call.
     */
    private static final String ANCHOR = "13800000011";
    /**
     * Handed out as the computation scheduler, so the call timers move only when elapse advances
     * it.
     */
    private final TestScheduler timers = new TestScheduler();
    /**
     * Each Peer adds itself here before waiting for its socket login, so hangUpAll closes its
     * socket even when that wait fails.
     */
    private final List<Peer> peers = new ArrayList<>();

    /** The other side of a call, signed in over HTTP with its own socket. */
    private class Peer {
        /**
         * Come from the HTTP login; the session signs later posts and socket messages.
         */
        final String session;
        final int userId;
        final Socket socket;
        /**
         * Socket events arrive on the socket's own thread, so this list is only touched under its
         * lock.
         */
        final List<String[]> events = new ArrayList<>();

        Peer(String phone) throws Exception {
            // The reply's dataCollection holds the session and userId that the peer uses from then
            // on.
            JsonObject login = CallsTest.post("user/userLogin/login", "type=4&userMobile=" + phone + "&password=" + PASSWORD)
                    .getAsJsonObject("dataCollection");
            session = login.get("session").getAsString();
            userId = login.get("userId").getAsInt();
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            // The socket port comes from -Dstub.socketPort, 8091 by default; only the websocket
            // transport is used.
            socket = IO.socket("http://127.0.0.1:" + Integer.getInteger("stub.socketPort", 8091), options);
            // Listeners are added before connect, so no event sent right after login is missed.
            for (String event : new String[]{"videoCallRequest", "voiceMoneyNotice", "gratuity300"}) {
                socket.on(event, args -> {
                    synchronized (events) {
                        events.add(new String[]{event, String.valueOf(args[0])});
                    }
                });
            }
            CountDownLatch in = new CountDownLatch(1);
            // socket.io queues an emit made before connect and sends it once connected; the
            // server's ack releases the latch.
            socket.emit("login300", new JSONObject().put("session", session).toString(), (Ack) answer -> in.countDown());
            socket.connect();
            peers.add(this);
            // The test fails unless the socket login is acked within 15 s.
            assertTrue(in.await(15, TimeUnit.SECONDS));
        }

        JsonObject post(String path, String form) throws Exception {
            // Adds this peer's session to each form it posts.
            return CallsTest.post(path, form + "&session=" + session);
        }

        /** Calls the user as its app does (orderType 1 video, 2 voice): the order, then the request to the called side. */
        int call(int toUserId, int orderType) throws Exception {
            // The order is made first; its orderRedisId is the id that the request and later
            // heartbeats refer to.
            JsonObject order = post("order/createOrder.do", "buyerId=" + userId + "&sellerId=" + toUserId + "&callFlag=1&orderType=" + orderType + "&key=key");
            int orderId = order.getAsJsonObject("dataCollection").get("orderRedisId").getAsInt();
            JSONObject request = new JSONObject().put("fromUserId", userId).put("toUserId", toUserId).put("orderId", orderId)
                    .put("type", 1).put("yunxinMsgId", "").put("yunxinId", "yx" + userId).put("orderType", orderType);
            // A video request goes over the socket with the session inside it; a voice request
            // goes over HTTP, where post adds the session.
            if (orderType == 1) {
                socket.emit("videoCallRequest", request.put("session", session).toString());
            } else {
                post("order/videoCallRequestHttp.do", form(request));
            }
            // run lets the app handle the incoming request before the test looks for its ringing
            // screen.
            run();
            return orderId;
        }

        /** The last event of that name the peer received, or null. */
        String received(String event) {
            synchronized (events) {
                // Searched from the newest, so a later event of the same name, such as a hang-up
                // after the ring, wins.
                for (int k = events.size() - 1; k >= 0; k--) {
                    if (events.get(k)[0].equals(event)) {
                        return events.get(k)[1];
                    }
                }
            }
            return null;
        }
    }

    private static String form(JSONObject fields) {
        StringJoiner form = new StringJoiner("&");
        fields.keys().forEachRemaining(k -> form.add(k + "=" + fields.opt(k)));
        return form.toString();
    }

    private static JsonObject post(String path, String form) throws Exception {
        // Posts to /api/<path> on the stub server's HTTP port, -Dstub.port or 8090, and parses the
        // whole reply as one JSON object.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("stub.port", 8090) + "/api/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed request fails the test.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Before
    public void callTimers() {
        // Every request for the computation scheduler returns the same TestScheduler, so interval
        // and timer operators never tick on real time.
        RxJavaHooks.setOnComputationScheduler(s -> timers);
        // the ring tone plays (a long one: the shadow player never ends it during a test)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @After
    public void hangUpAll() {
        peers.forEach(p -> p.socket.close());
        // RxJavaHooks.reset restores the real schedulers; isRun is static on the call screen base
        // class and would otherwise carry over into the next test.
        RxJavaHooks.reset();
        BaseEngineActivity.isRun = false;
    }

    /** Lets seconds of call time pass: the app's call timers and the stub server's clock. */
    private void elapse(int seconds) throws InterruptedException {
        // Time moves one second per round, so a one-second timer fires once each round,
        // interleaved with the looper and the server, not all at once after a jump.
        for (int s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            timers.advanceTimeBy(1, TimeUnit.SECONDS);
            // StubServer.elapse takes milliseconds, so 1000 a round keeps the server's billing
            // clock in step with the app's.
            StubServer.elapse(1000);
            // A short pause lets server and socket threads act on this second before the next one.
            Thread.sleep(5);
        }
        run();
    }

    /** The call screen from started, running; its controller ends it as the system does once it finishes. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> screen(Intent started) throws Exception {
        // The class is read from the started intent, so one helper builds either a video or a
        // voice screen; setup runs it through to visible.
        ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started).setup();
        run();
        return screen;
    }

    /** Ends a finished screen as the system does. */
    private static void destroy(ActivityController<?> screen) throws InterruptedException {
        // Only a screen that finished itself is torn down, as the system would after finish.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        run();
    }

    /** A finger tap on the item at position of a list. */
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        // measure and layout give the list a 1080×1200 box; without a layout the list has no child
        // views to hit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        View item = list.getChildAt(position);
        // The touch lands in the middle of the item, in the list's coordinates.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        run();
    }

    /** The voice call placed from the anchor's profile, answered by her. */
    private ActivityController<VoiceChatActivity> voiceCallAnswered(Peer anchor) throws Exception {
        // VIDEO_USER, id 10001, calls anchor 20001 by voice from her profile.
        signInVideoChat(VIDEO_USER);
        startSocket();
        Activity profile = open(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001));
        click(profile, R.id.voice_chat_rl);
        ActivityController<VoiceChatActivity> screen = screen(shadowOf(profile).getNextStartedActivity());
        JSONObject ring = new JSONObject(anchor.received("videoCallRequest"));
        // The ring must reach the anchor with type 1, orderType 2 (voice) and caller 10001, joined
        // here into "1 2 10001".
        assertEquals("1 2 10001", ring.getInt("type") + " " + ring.getInt("orderType") + " " + ring.getInt("fromUserId"));
        // Reporting that 20001 joined the channel makes the call answered; run lets the screen
        // handle it.
        EngineEventHandler.getInstance().onUserJoined(20001, 0);
        run();
        return screen;
    }

    /** A video call of 95 s from the user caller to anchor 20001, ended; it cost 60 diamonds. */
    private static void endedCall(int caller) {
        JsonObject order = new JsonObject();
        // 95 s shows as 01:35 and totalFee 60 as the amount spent, on both the settlement and the
        // rating screen.
        for (Object[] kv : new Object[][]{{"orderRedisId", "1001"}, {"orderId", 7}, {"buyerId", caller}, {"sellerId", 20001}, {"callingUserId", caller},
                {"calledUserId", 20001}, {"orderType", 1}, {"price", 30}, {"status", 4}, {"duration", 95}, {"totalFee", 60}, {"sellerIncome", 30}}) {
            // Every value is stored as a string; getAsInt on such a primitive parses it, so
            // readers still get numbers.
            order.addProperty((String) kv[0], String.valueOf(kv[1]));
        }
        // A fresh orders array replaces any earlier one, so this order is the only one and
        // lastOrder returns it.
        StubServer.state().add("orders", new JsonArray());
        StubServer.state().getAsJsonArray("orders").add(order);
    }

    private static JsonObject user(int id) {
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        // A missing user fails here with its id, rather than as a null later.
        throw new AssertionError("no user " + id);
    }

    private static JsonObject lastOrder() {
        var orders = StubServer.state().getAsJsonArray("orders");
        // The newest order; the orders array must not be empty.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static JsonObject order(int orderRedisId) {
        for (JsonElement o : StubServer.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderRedisId").getAsInt() == orderRedisId) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderRedisId);
    }

    private static String dialogText(int id) {
        // Reads from the most recent dialog, so a check made right after a dialog opens sees that
        // dialog and not an earlier one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void videoCallFromProfileIsPaidEachMinuteBegun() throws Exception {
        // The anchor signs in first, so her peer records the ring.
        Peer anchor = new Peer(ANCHOR);
        signInVideoChat(VIDEO_USER);
        startSocket();
        // 20 is less than the 30 a video minute costs (see the answer below), so the call is
        // refused with the balance dialog.
        user(10001).addProperty("money", 20);
        Activity profile = open(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001));
        click(profile, R.id.profile_video);
        assertEquals(app.getString(R.string.profile_balance_not_enable), dialogText(R.id.operator_content));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.operator_confirm);
        // Confirming opens the web recharge page, whose address is passed in WEB_URL.
        assertEquals(ServerConfig.RECHARGE_H5, shadowOf(profile).getNextStartedActivity().getStringExtra("WEB_URL"));

        // enough for three minutes and a bit: the heartbeats warn from the first minute on
        user(10001).addProperty("money", 110);
        click(profile, R.id.profile_video);
        ActivityController<VideoChatActivity> screen = screen(shadowOf(profile).getNextStartedActivity());
        VideoChatActivity call = screen.get();
        assertEquals("小雨", text(call, R.id.calling_user_name));
        JSONObject ring = new JSONObject(anchor.received("videoCallRequest"));
        // The ring carries the id of the order the call just created on the server.
        assertEquals(lastOrder().get("orderRedisId").getAsInt(), ring.getInt("orderId"));
        assertEquals("1 10001", ring.getInt("type") + " " + ring.getInt("fromUserId"));

        // the anchor answers: Agora tells that she joined the channel; the first minute is paid
        EngineEventHandler.getInstance().onUserJoined(20001, 0);
        run();
        // Answering pays the first minute: 110 − 30 leaves 80 to show, and 30 is shown as spent.
        assertEquals("80", text(call, R.id.gift_user_balance));
        assertEquals("30", text(call, R.id.video_cost_diamond));
        // Second 61 begins the second minute, so spent becomes 60 and the server balance 110 − 60
        // = 50. That is one more minute's worth, and the heartbeat dialog reports it as 1.
        elapse(61);
        assertEquals("01:01", text(call, R.id.video_call_time));
        assertEquals(String.format(app.getString(R.string.video_beat), "1"), dialogText(R.id.operator_content));
        assertEquals("60", text(call, R.id.video_cost_diamond));
        assertEquals(50, user(10001).get("money").getAsInt());
        assertEquals(830, user(20001).get("income").getAsInt());

        click(call, R.id.video_hang_up);
        // The hang-up reaches the anchor as a videoCallRequest event of type 2.
        until(() -> anchor.received("videoCallRequest").contains("\"type\":2"), "the hang-up at the anchor");
        // Status 4 is what an ended, billed call leaves; a refused or missed call leaves 2.
        assertEquals(4, lastOrder().get("status").getAsInt());
        destroy(screen);
        // After the call screen is destroyed, the rating screen it started must name the anchor
        // and this order.
        Intent rate = shadowOf(call).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(20001, rate.getIntExtra(EvaluateActivity.CALLED_USER_ID, 0));
        assertEquals(lastOrder().get("orderId").getAsInt(), rate.getIntExtra(EvaluateActivity.ORDER_ID, 0));
    }

    @Test
    public void musicPickedInAVideoCallIsDownloadedAndMixedIn() throws Exception {
        new Peer(ANCHOR);
        signInVideoChat(VIDEO_USER);
        startSocket();
        Activity profile = open(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001));
        click(profile, R.id.profile_video);
        ActivityController<VideoChatActivity> screen = screen(shadowOf(profile).getNextStartedActivity());
        VideoChatActivity call = screen.get();
        EngineEventHandler.getInstance().onUserJoined(20001, 0);
        run();
        click(call, R.id.video_menu_bgm);
        View track = ((RecyclerView) call.findViewById(R.id.video_bgm_list)).getLayoutManager().findViewByPosition(1);
        assertEquals("海边.wav", ((TextView) track.findViewById(R.id.video_bgm_text)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) track.findViewById(R.id.video_bgm_text)).getCurrentTextColor());
        click(track, R.id.video_bgm_view);
        // Robolectric only records the service the app starts: it runs here as the system runs it
        Intent download;
        // Services started earlier are skipped until the download service's intent comes up.
        do {
            download = shadowOf(app).getNextStartedService();
        } while (!download.getComponent().getClassName().equals(CustomIntentService.class.getName()));
        // startCommand hands the intent to the service; the file may still be written on another
        // thread, hence the wait below.
        Robolectric.buildService(CustomIntentService.class, download).create().startCommand(0, 1);
        byte[] served;
        // The same URL is read here as well, to know the bytes and length the saved file must
        // have.
        try (InputStream in = new URL(download.getStringExtra(CustomIntentService.PARAM_URL)).openStream()) {
            served = in.readAllBytes();
        }
        // The track is saved in the app's external music folder under its own name.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "海边.wav");
        until(() -> file.length() == served.length, "the download");
        run();
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        // the track's ring is full; the engine (a stand-in carrying no sound) was given the file to mix in
        Field progress = RoundFileProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(track.findViewById(R.id.video_bgm_bar)));
    }

    @Test
    public void unansweredCallGivesUpAfterThirtySeconds() throws Exception {
        Peer anchor = new Peer(ANCHOR);
        signInVideoChat(VIDEO_USER);
        startSocket();
        Activity profile = open(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001));
        click(profile, R.id.profile_video);
        ActivityController<VideoChatActivity> screen = screen(shadowOf(profile).getNextStartedActivity());
        // After 28 seconds the call is still ringing.
        elapse(28);
        assertFalse(screen.get().isFinishing());
        // One more second ends it: the anchor gets a type 3 event, the order ends in status 2, and
        // no rating screen is started.
        elapse(1);
        until(() -> anchor.received("videoCallRequest").contains("\"type\":3"), "the missed call at the anchor");
        destroy(screen);
        assertEquals(2, lastOrder().get("status").getAsInt());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void incomingVideoCallIsRefusedAndVoiceCallAnswered() throws Exception {
        // Here the app is on the anchor's side, signed in as 20001, and the peer 10001 calls her.
        signInVideoChat(ANCHOR);
        startSocket();
        Peer caller = new Peer(VIDEO_USER);
        int video = caller.call(20001, 1);
        // The incoming ring starts the call screen from the application, so its intent is read
        // from the app's shadow.
        ActivityController<VideoChatActivity> ringing = screen(shadowOf(app).getNextStartedActivity());
        assertEquals("小明", text(ringing.get(), R.id.calling_user_name));
        click(ringing.get(), R.id.btn_calling_hang_up);
        // String.valueOf turns a not-yet-received event (null) into "null", so until keeps polling
        // instead of throwing.
        until(() -> String.valueOf(caller.received("videoCallRequest")).contains("\"type\":2"), "the refusal at the caller");
        destroy(ringing);
        assertEquals(2, order(video).get("status").getAsInt());

        int voice = caller.call(20001, 2);
        ActivityController<VoiceChatActivity> screen = screen(shadowOf(app).getNextStartedActivity());
        VoiceChatActivity call = screen.get();
        assertEquals("小明", text(call, R.id.calling_user_name));
        click(call, R.id.btn_calling_answer);
        // in the channel the caller is there already; the caller's app starts the billing
        EngineEventHandler.getInstance().onUserJoined(10001, 0);
        // In a voice call the caller's heartbeat starts the billing; after it the anchor's screen
        // shows 10.
        caller.post("order/voiceCallHeartBeat.do", "userId=10001&orderRedisId=" + voice);
        run();
        assertEquals("10", text(call, R.id.voice_cost_diamond));
        // A gift of 99, sent over the caller's socket with type 3 and the voice order id, raises
        // the anchor's shown total from 10 to 59.
        caller.socket.emit("gratuity300", new JSONObject().put("fromUserId", 10001).put("toUserId", 20001).put("gratuityConfigId", 2)
                .put("money", 99).put("orderId", String.valueOf(voice)).put("type", 3).put("key", "key").put("session", caller.session).toString());
        run();
        assertEquals("59", text(call, R.id.voice_cost_diamond));
        elapse(60);
        assertEquals("01:00", text(call, R.id.voice_call_time));
        // A minute later her screen reads 69; after the caller hangs up (type 2 over HTTP) her
        // income must be 800 plus those 69.
        assertEquals("69", text(call, R.id.voice_cost_diamond));

        caller.post("order/videoCallRequestHttp.do", "fromUserId=10001&toUserId=20001&orderId=" + voice + "&type=2&orderType=2");
        run();
        destroy(screen);
        assertEquals(4, order(voice).get("status").getAsInt());
        assertEquals(800 + 69, user(20001).get("income").getAsInt());
    }

    @Test
    public void voiceCallWithGiftIsBilledAndRatedAfterHangUp() throws Exception {
        Peer anchor = new Peer(ANCHOR);
        ActivityController<VoiceChatActivity> screen = voiceCallAnswered(anchor);
        VoiceChatActivity call = screen.get();
        // After the answer the caller's screen shows a balance of 480 with 20 spent, and the
        // anchor's socket has received voiceMoneyNotice 10.
        assertEquals("480", text(call, R.id.gift_user_balance));
        assertEquals("20", text(call, R.id.voice_cost_diamond));
        assertEquals("10", anchor.received("voiceMoneyNotice"));

        click(call, R.id.voice_menu_gift);
        // Gift 0 costs 10: the balance goes from 480 to 470, spent from 20 to 30, and the anchor
        // receives gratuityConfigId 1.
        pickGift(call.getWindow().getDecorView(), R.id.video_buyer_gift_recycler, 0);
        click(call, R.id.send_gift_btn);
        assertEquals("470", text(call, R.id.gift_user_balance));
        assertEquals("30", text(call, R.id.voice_cost_diamond));
        assertEquals(1, new JSONObject(anchor.received("gratuity300")).getInt("gratuityConfigId"));
        elapse(60);
        assertEquals("01:00", text(call, R.id.voice_call_time));
        // One more minute adds 20, so spent is 50 and the server balance is 480 − 10 − 20 = 450.
        assertEquals("50", text(call, R.id.voice_cost_diamond));
        assertEquals(450, user(10001).get("money").getAsInt());

        click(call, R.id.voice_shut_down);
        until(() -> anchor.received("videoCallRequest").contains("\"type\":2"), "the hang-up at the anchor");
        destroy(screen);
        Intent rate = shadowOf(call).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(lastOrder().get("orderId").getAsInt(), rate.getIntExtra(EvaluateActivity.ORDER_ID, 0));
    }

    @Test
    public void giftAboveBalanceOffersRechargeAndAnEmptyBalanceEndsTheCall() throws Exception {
        // With 60 and 20 a voice minute, paying the first minute on answer leaves 40.
        user(10001).addProperty("money", 60);
        Peer anchor = new Peer(ANCHOR);
        ActivityController<VoiceChatActivity> screen = voiceCallAnswered(anchor);
        VoiceChatActivity call = screen.get();
        assertEquals("40", text(call, R.id.gift_user_balance));
        click(call, R.id.voice_menu_gift);
        // Gift 1 costs more than the 40 left, so the recharge offer shows instead of the gift
        // being sent.
        pickGift(call.getWindow().getDecorView(), R.id.video_buyer_gift_recycler, 1);
        click(call, R.id.send_gift_btn);
        assertEquals(app.getString(R.string.video_recharge_13004), dialogText(R.id.operator_content));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.operator_confirm);
        Dialog recharge = ShadowDialog.getLatestDialog();
        // Recharge option 1 is the 30 one, as the pending payment recorded below shows.
        tap(recharge.findViewById(R.id.video_recharge_recycler), 1);
        click(recharge.getWindow().getDecorView(), R.id.video_recharge_alipay);
        click(recharge.getWindow().getDecorView(), R.id.recharge_money_btn);
        run();
        // Alipay's stand-in never pays: the order stays pending, the failure shows
        var payments = StubServer.state().getAsJsonArray("payments");
        JsonObject payment = payments.get(payments.size() - 1).getAsJsonObject();
        assertEquals("30 alipay pending", payment.get("money").getAsInt() + " " + payment.get("via").getAsString() + " " + payment.get("status").getAsString());
        assertEquals("30", dialogText(R.id.video_recharge_failed_num));

        // 40 diamonds last two minutes more: the heartbeat warns, then the call ends when they are spent
        elapse(30);
        // 40 at 20 a minute is two minutes, which the heartbeat dialog reports.
        assertEquals(String.format(app.getString(R.string.video_beat), "2"), dialogText(R.id.operator_content));
        // 150 more seconds run past the paid time: the call ends itself, the balance reaches 0 and
        // the order ends in status 4.
        elapse(150);
        until(() -> anchor.received("videoCallRequest").contains("\"type\":2"), "the end of the call at the anchor");
        destroy(screen);
        assertEquals(0, user(10001).get("money").getAsInt());
        assertEquals(4, lastOrder().get("status").getAsInt());
    }

    @Test
    public void settlementShowsTheCallAndGivesTheAnchorALabel() throws Exception {
        // The settlement reads the order that endedCall stores: 95 s shown as 01:35, with 60
        // spent.
        endedCall(10001);
        signInVideoChat(VIDEO_USER);
        MainActivity main = open(MainActivity.class);
        // opened by its name, as a banner or a page does
        main.openActivity("ClearingActivity", "{\"ORDER_ID\":7,\"CALLED_USER_ID\":20001,\"CREATE_ORDER_ID\":1001}");
        Activity settlement = next(main);
        run();
        assertEquals("小雨 01:35 60", text(settlement, R.id.clearing_video_nickname) + " " + text(settlement, R.id.clearing_video_time)
                + " " + text(settlement, R.id.clearing_video_expense));
        GridView labels = settlement.findViewById(R.id.clearing_video_label_list), users = settlement.findViewById(R.id.clearing_video_recommend_list);
        // Three labels and three recommended users are shown, and the first recommendation is not
        // the anchor just called.
        assertEquals(3, labels.getAdapter().getCount());
        assertEquals(3, users.getAdapter().getCount());
        assertNotEquals(20001, ((ClearingVideoBean.User) users.getAdapter().getItem(0)).id);
        click(settlement, R.id.clearing_video_refresh);
        // A null view is enough for performItemClick to pick position 2 as a tap would.
        labels.performItemClick(null, 2, 2);
        // The id is read after refresh and pick, so it is the label actually chosen.
        int label = ((ClearingVideoBean.Lable) labels.getAdapter().getItem(2)).id;
        click(settlement, R.id.clearing_video_confirm);
        assertTrue(settlement.isFinishing());
        // The anchor's first given label holds that label id and the caller 10001.
        JsonObject given = user(20001).getAsJsonArray("givenLabels").get(0).getAsJsonObject();
        assertEquals(label + " 10001", given.get("labelId").getAsInt() + " " + given.get("fromUserId").getAsInt());
    }

    /** The rating screen as the call screen opens it after the call of endedCall. */
    private Activity rate() throws Exception {
        Bundle call = new Bundle();
        // The same ids endedCall stores: order 7, anchor 20001 and orderRedisId 1001.
        call.putInt(EvaluateActivity.ORDER_ID, 7);
        call.putInt(EvaluateActivity.CALLED_USER_ID, 20001);
        call.putInt(EvaluateActivity.CREATER_ORDER_ID, 1001);
        return open(EvaluateActivity.class, new Intent(app, EvaluateActivity.class).putExtras(call));
    }

    /** Picks the tags at places and gives stars, then confirms. */
    private static void evaluate(Activity rate, int stars, int... places) throws InterruptedException {
        // Tags are clicked by their index among the tag layout's children.
        for (int place : places) {
            ((ViewGroup) rate.findViewById(R.id.tagLayout)).getChildAt(place).performClick();
        }
        ((RatingBar) rate.findViewById(R.id.evaluateStar)).setRating(stars);
        click(rate, R.id.evaluateConfirm);
    }

    @Test
    public void ratingNeedsALabelAndTakesStarsFromVips() throws Exception {
        // The caller here is 10002, the account of 13800000002, whose stars are kept below.
        endedCall(10002);
        signInVideoChat("13800000002");
        Activity rate = rate();
        assertEquals("小雨 01:35 60", text(rate, R.id.clearing_video_nickname) + " " + text(rate, R.id.clearing_video_time)
                + " " + text(rate, R.id.clearing_video_expense));
        // Stars with no tag are refused with the evaluate_commit_tip toast.
        evaluate(rate, 4);
        assertEquals(app.getString(R.string.evaluate_commit_tip), ShadowToast.getTextOfLatestToast());
        // Tags at places 0 and 2 are stored as label ids 1 and 3, with the score as the string
        // "4".
        evaluate(rate, 4, 0, 2);
        assertEquals(app.getString(R.string.evaluate_commit_tip0), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
        JsonArray scores = user(20001).getAsJsonArray("scores");
        assertEquals("{\"fromUserId\":10002,\"score\":\"4\",\"labelIds\":[1,3]}", scores.get(0).toString());

        // without VIP the stars are not sent
        signInVideoChat(VIDEO_USER);
        // For 10001, 5 stars and tag 1 are stored as score null and label id 2.
        evaluate(rate(), 5, 1);
        assertEquals("{\"fromUserId\":10001,\"score\":null,\"labelIds\":[2]}", scores.get(1).toString());
    }
}
