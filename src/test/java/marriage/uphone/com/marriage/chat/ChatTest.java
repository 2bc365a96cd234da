/*
 * Robolectric tests that drive the app's chat screens against the JSON state of StubServer: the
 * message tab, one-to-one chats, gifts, video calls, call records and the secretary chat. Most
 * tests sign in, which also starts the socket, and then seed or edit server state directly (users,
 * blacks, money, orders). They drive views through the click, type, open, next and run helpers
 * from AppTest, then check both the screen and what the IM relay holds for the receiving account
 * through its poll endpoint. SocketAck.isIMFree is static, so it is reset after every test.
 */
package marriage.uphone.com.marriage.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.anim.GiftAnimation;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.emitter.SocketAck;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import stubserver.StubServer;

/**
 * Chat of the video-chat app (NIM stand-in relaying through the stub server's /im/): the message tab,
 * one-to-one chat, call records. User 10001 (小明, yx10001) talks to anchors 20001 (小雨) and 20002 (可可).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTest {

    /**
     * Searches from the activity's decor view, so any RecyclerView in the window can be named by
     * id.
     */
    private static View row(Activity activity, int list, String text) {
        return row(activity.getWindow().getDecorView(), list, text);
    }

    /** The row of the list (RecyclerView id) under root that shows text somewhere in it. */
    private static View row(View root, int list, String text) {
        // Without measure and layout the RecyclerView has bound no rows, so getChildCount would
        // give nothing to search. The 10000-pixel height lets many rows bind at once; a row that
        // would lie below that height is not found.
        RecyclerView recycler = root.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        // Only rows currently attached as children are checked, and the first one whose subtree
        // shows the text is returned.
        for (int k = 0; k < recycler.getChildCount(); k++) {
            if (has(recycler.getChildAt(k), text)) {
                return recycler.getChildAt(k);
            }
        }
        // Failing with an AssertionError makes a missing row a test failure rather than a null
        // that breaks later.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Matches only a TextView that is shown and whose whole text equals text. A hidden badge or a
     * text that merely contains it does not count, and groups are searched depth first.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                if (has(((ViewGroup) view).getChildAt(k), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Throws if id is absent under root or is not a TextView, which fails the calling test at the
     * lookup.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The value is set from the socket's login answer and lives in a static field, so without this
     * reset one test's free-message state would leak into the next.
     */
    @After
    public void noFreeMessages() {
        // set from the socket's login answer; it outlives the test
        SocketAck.isIMFree = 0;
    }

    /** Signs in; the login starts the socket service. */
    private void signIn() throws Exception {
        // The socket is started only after the sign-in, because the login is what gives it a user.
        signInVideoChat(VIDEO_USER);
        startSocket();
    }

    /** The chat with a user, opened as a profile's message button opens it. */
    private ChatActivity chat(int userId) throws Exception {
        // The extras are read from the user's entry in server state, so nickname, portrait, IM
        // account and type match what the server would report for that id.
        JsonObject u = user(userId);
        Intent intent = new Intent(app, ChatActivity.class);
        intent.putExtra(ChatActivity.CHAT_ID, userId);
        intent.putExtra(ChatActivity.CHAT_NICK_NAME, u.get("nickName").getAsString());
        intent.putExtra(ChatActivity.CHAT_PORTRAIT, u.get("portrait").getAsString());
        intent.putExtra(ChatActivity.CHAT_YUNXIN_ID, u.get("yunxinAccid").getAsString());
        intent.putExtra(ChatActivity.CHAT_USERTYPE, u.get("userType").getAsString());
        return open(ChatActivity.class, intent);
    }

    /**
     * Linear scan of the state's users array. The returned object is the element held in that
     * array, so properties added through it (money, imFee, blacks) change the state itself.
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
     * Replaces the whole blacks list of userId. Called with no ids it stores an empty array, which
     * is how the tests lift a block, for example blacks(me).
     */
    private static void blacks(int userId, int... blocked) {
        JsonArray list = new JsonArray();
        for (int id : blocked) {
            list.add(id);
        }
        user(userId).add("blacks", list);
    }

    /** What the IM relay holds for account, as its client polls it. */
    private static JsonArray received(String account) throws Exception {
        // The port comes from the stub.port system property, defaulting to 8090. after=0 asks for
        // every message from the start, so the array holds all messages sent to account during the
        // test.
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("stub.port", 8090) + "/im/poll?account=" + account + "&after=0");
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    /**
     * Types into the input and presses send, the same path a user takes.
     */
    private static void send(ChatActivity chat, String text) throws Exception {
        type(chat, R.id.chat_text, text);
        click(chat, R.id.chat_send_msg);
    }

    @Test
    public void messageTabShowsConversations() throws Exception {
        // At sign-in the user has one unread message from 20001 plus the system account's welcome,
        // hence a tab badge of 2.
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_msg);
        View row = row(main, R.id.msg_recycler, "你好呀，在吗？");
        assertEquals("小雨", text(row, R.id.msg_list_nickname));
        assertEquals("1", text(row, R.id.msg_list_num));
        // and the welcome of the system account
        assertEquals("2", text(main, R.id.main_tab_msg_num));
        // The app only sees the new message once its client polls the relay, so the scheduler is
        // advanced four seconds before the row is looked up again.
        StubServer.sendIm("yx20001", "yx10001", "text", "还在吗");
        run(Duration.ofSeconds(4));
        row = row(main, R.id.msg_recycler, "还在吗");
        // The same conversation now has two unread, and the tab badge goes from 2 to 3 instead of
        // adding a row.
        assertEquals("2", text(row, R.id.msg_list_num));
        // the system account's conversation stays beside it
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.msg_recycler)).getAdapter().getItemCount());
        assertEquals("3", text(main, R.id.main_tab_msg_num));
        // Tapping the avatar opens the profile of 20001, while tapping the row itself opens the
        // chat.
        row.findViewById(R.id.msg_list_img).performClick();
        assertEquals(20001, shadowOf(main).getNextStartedActivity().getIntExtra("profile_user_id", 0));
        row.performClick();
        Activity chat = next(main);
        assertEquals(ChatActivity.class, chat.getClass());
        row(chat, R.id.chat_list_recyclerView, "还在吗");
        // read now: the welcome is left
        assertEquals("1", text(main, R.id.main_tab_msg_num));
    }

    @Test
    public void textWithEmojiGoesOutAndTheAnswerShows() throws Exception {
        // The fee is set before sign-in so the price dialog can be checked for the value 3.
        user(10001).addProperty("imFee", 3);
        signIn();
        ChatActivity chat = chat(20001);
        type(chat, R.id.chat_text, "你好");
        click(chat, R.id.icon_chat_emoji);
        ViewPager faces = chat.findViewById(R.id.vp_contains);
        // Only GridView pages of the ViewPager hold faces; clicking item 0 of the first such page
        // appends the face's code to the input text.
        for (int k = 0; k < faces.getChildCount(); k++) {
            if (faces.getChildAt(k) instanceof GridView) {
                ((GridView) faces.getChildAt(k)).performItemClick(null, 0, 0);
                break;
            }
        }
        assertEquals("你好[微笑]", text(chat, R.id.chat_text));
        click(chat, R.id.chat_send_msg);
        // free messages left today: the greeting is sent once the user agrees
        assertEquals(app.getString(R.string.chat_msg_price, "3"), dialogText(R.id.confirm_content));
        // Nothing reaches the relay while the price dialog is still open; the message goes out
        // only after confirm.
        assertEquals(0, received("yx20001").size());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_confirm);
        JsonObject sent = received("yx20001").get(0).getAsJsonObject();
        assertEquals("yx10001", sent.get("from").getAsString());
        assertEquals("你好[微笑]", sent.get("content").getAsString());
        assertEquals("小明", sent.getAsJsonObject("ext").get("nickname").getAsString());
        row(chat, R.id.chat_list_recyclerView, "你好[微笑]");
        StubServer.sendIm("yx20001", "yx10001", "text", "在的");
        run(Duration.ofSeconds(4));
        row(chat, R.id.chat_list_recyclerView, "在的");
    }

    @Test
    public void blockedAndUnpaidMessagesAreRefused() throws Exception {
        // a new user: no free message, no diamonds
        int me = signUpVideoChat();
        startSocket();
        ChatActivity chat = chat(20001);
        // Order matters: first the sender blocks 20001, then 20001 blocks the sender. Each case
        // must show its own tip row in the chat.
        blacks(me, 20001);
        send(chat, "一");
        row(chat, R.id.chat_list_recyclerView, app.getString(R.string.chat_msg_black_you_tip));
        blacks(me);
        blacks(20001, me);
        send(chat, "二");
        row(chat, R.id.chat_list_recyclerView, app.getString(R.string.chat_msg_black_me_tip));
        blacks(20001);
        send(chat, "三");
        assertEquals(app.getString(R.string.code_13004), ShadowToast.getTextOfLatestToast());
        // Ten is exactly the price of one message here: after sending, the balance is 0 and only
        // the fourth message reached the relay.
        StubServer.recharge(me, 10);
        send(chat, "四");
        JsonArray sent = received("yx20001");
        assertEquals(1, sent.size());
        assertEquals("四", sent.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(0, user(me).get("money").getAsInt());
    }

    @Test
    public void giftIsPaidAndShownAndOneAboveTheBalanceAsksToRecharge() throws Exception {
        signIn();
        ChatActivity chat = chat(20001);
        click(chat, R.id.chatGift);
        // The signed-in user starts with 500; gift 0 costs 10, so 500 becomes 490 both on screen
        // and in state.
        assertEquals("500", text(chat, R.id.chat_gift_user_balance));
        // send before a gift is picked sends nothing
        click(chat, R.id.chat_send_gift_btn);
        assertEquals(500, user(10001).get("money").getAsInt());
        pickGift(chat.getWindow().getDecorView(), R.id.chat_gift_recycler, 0);
        click(chat, R.id.chat_send_gift_btn);
        assertEquals("490", text(chat, R.id.chat_gift_user_balance));
        assertEquals(490, user(10001).get("money").getAsInt());
        row(chat, R.id.chat_list_recyclerView, "玫瑰");
        JsonObject sent = received("yx20001").get(0).getAsJsonObject();
        assertEquals("custom", sent.get("type").getAsString());
        // A gift goes out as a custom message whose content is a JSON string; its data.picName
        // carries the gift's name.
        assertEquals("玫瑰", JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject()
                .getAsJsonObject("data").get("picName").getAsString());

        // Gift 2 costs more than the 490 left, so the balance stays and a recharge dialog appears
        // instead. Its confirm opens the web page at RECHARGE_H5.
        pickGift(chat.getWindow().getDecorView(), R.id.chat_gift_recycler, 2);
        click(chat, R.id.chat_send_gift_btn);
        assertEquals(490, user(10001).get("money").getAsInt());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.video_recharge_13004), text(dialog.getWindow().getDecorView(), R.id.operator_content));
        click(dialog.getWindow().getDecorView(), R.id.operator_confirm);
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(ServerConfig.RECHARGE_H5, web.getStringExtra("WEB_URL"));
    }

    @Test
    public void comboGiftSentAgainAfterReopeningTheChatCountsOn() throws Exception {
        // the host takes longer between two taps than a user does
        int comboTime = GiftAnimation.comboTime;
        // comboTime is static and is set to 60000 ms so both sends fall inside one combo. The
        // finally block restores it so later tests see the normal value.
        GiftAnimation.comboTime = 60000;
        try {
            reopenedCombo();
        } finally {
            GiftAnimation.comboTime = comboTime;
        }
    }

    private void reopenedCombo() throws Exception {
        signIn();
        ChatActivity chat = chat(20001);
        click(chat, R.id.chatGift);
        pickGift(chat.getWindow().getDecorView(), R.id.chat_gift_recycler, 3);
        click(chat, R.id.chat_send_gift_btn);
        // Finishing and reopening the chat checks that the combo count survives a new
        // ChatActivity.
        chat.finish();
        // within the combo time, the same gift from the chat opened again
        chat = chat(20001);
        click(chat, R.id.chatGift);
        pickGift(chat.getWindow().getDecorView(), R.id.chat_gift_recycler, 3);
        click(chat, R.id.chat_send_gift_btn);
        // Gift 3 costs 1, so two sends take 500 to 498. The row showing 2 is the combo count
        // continuing from the first send.
        assertEquals(498, user(10001).get("money").getAsInt());
        row(chat, R.id.chat_list_recyclerView, "2");
    }

    private File file(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // Writes three bytes so the file exists and is not empty when the app reads the path.
        // Calling it again with the same name gives the same path.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    private static void touch(View view, int action) {
        // Builds an event at x=10, y=10 with down and event time 0 and no meta state, and sends it
        // through the normal touch dispatch of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void voicePictureAndVideoGoOut() throws Exception {
        signIn();
        ChatActivity chat = chat(20001);
        click(chat, R.id.chat_voice);
        // Holding the voice button for three seconds before release is what produces the 3'
        // duration row.
        touch(chat.findViewById(R.id.chat_voice_view), MotionEvent.ACTION_DOWN);
        run(Duration.ofSeconds(3));
        touch(chat.findViewById(R.id.chat_voice_view), MotionEvent.ACTION_UP);
        run();
        row(chat, R.id.chat_list_recyclerView, "3'");

        click(chat, R.id.chatPhoto);
        ArrayList<String> pictures = new ArrayList<>(List.of(file("a.png").getPath()));
        // Answers the picker the chat just started, as a picker returning one chosen path in
        // outputList would.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputList", pictures));
        run();
        click(chat, R.id.chatCamera);
        // The camera result carries the video path, its cover path and a duration given as the
        // string 05.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("path", file("v.mp4").getPath()).putExtra("coverpath", file("v.jpg").getPath()).putExtra("duration", "05"));
        run();

        JsonArray sent = received("yx20001");
        // The three messages arrive in send order, so index 0 is the voice message, 1 the picture
        // and 2 the video.
        assertEquals(3, sent.size());
        String[] types = {"audio", "image", "video"};
        for (int k = 0; k < 3; k++) {
            assertEquals(types[k], sent.get(k).getAsJsonObject().get("type").getAsString());
        }
        assertEquals(file("a.png").getPath(), JsonParser.parseString(sent.get(1).getAsJsonObject().get("content").getAsString())
                .getAsJsonObject().get("path").getAsString());
    }

    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    @Test
    public void callButtonPlacesAVideoCallOrSaysWhyNot() throws Exception {
        signIn();
        // With a balance of 0 the call button shows the balance dialog and creates no call.
        user(10001).addProperty("money", 0);
        ChatActivity chat = chat(20001);
        click(chat, R.id.chatVideo);
        assertEquals(app.getString(R.string.profile_balance_not_enable), dialogText(R.id.operator_content));
        user(10001).addProperty("money", 500);
        click(chat, R.id.chatVideo);
        JsonArray orders = StubServer.state().getAsJsonArray("orders");
        // The newest order is the one this tap created; its orderRedisId must be the VIDEO_ORDER
        // extra passed to VideoChatActivity.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(10001, order.get("callingUserId").getAsInt());
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(order.get("orderRedisId").getAsInt(), call.getIntExtra("VIDEO_ORDER", 0));
        assertEquals(20001, call.getIntExtra("toUserId", 0));
    }

    @Test
    public void secretaryChatOffersTheFaqAndSendsWithoutAnOrder() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_msg);
        // The secretary's conversation is found by its display name from resources rather than by
        // a user id.
        row(main, R.id.msg_recycler, app.getString(R.string.chat_lobo_server_name)).performClick();
        ChatActivity chat = (ChatActivity) next(main);
        assertEquals(app.getString(R.string.chat_lobo_server_name), text(chat, R.id.tv_title_title));
        // The FAQ dialog is already open when the secretary chat appears; its image opens H5_FAQ
        // in the web page.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.faq_img);
        assertEquals(ServerConfig.H5_FAQ, shadowOf(chat).getNextStartedActivity().getStringExtra("WEB_URL"));
        send(chat, "怎么充值？");
        // The text goes to the account NimUtil.SYSTEM_BUYER, and the test makes no price check or
        // order for it.
        assertEquals("怎么充值？", received(NimUtil.SYSTEM_BUYER).get(0).getAsJsonObject().get("content").getAsString());
    }

    /** A call from one user to another, connected for seconds (0: missed). */
    private static void call(int from, int to, int seconds) {
        // Creates the orders array the first time, so calls can be seeded before anything else has
        // made one.
        JsonArray orders = StubServer.state().getAsJsonArray("orders");
        if (orders == null) {
            StubServer.state().add("orders", orders = new JsonArray());
        }
        JsonObject order = new JsonObject();
        // Ids count up from the array size, so the first seeded call gets "1001" and the second
        // "1002". They are stored as strings.
        order.addProperty("orderRedisId", String.valueOf(1001 + orders.size()));
        order.addProperty("callingUserId", from);
        order.addProperty("calledUserId", to);
        order.addProperty("duration", seconds);
        order.addProperty("createTime", System.currentTimeMillis());
        orders.add(order);
    }

    @Test
    public void callRecordsShowMissedAndConnectedCalls() throws Exception {
        // Two missed calls from 20002 and one connected 95-second call to 20001 involve user
        // 10001. The call from 20003 to 10002 must not count for 10001.
        call(20002, 10001, 0);
        call(20002, 10001, 0);
        call(10001, 20001, 95);
        call(20003, 10002, 0);
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_msg);
        // The badge shows 2: only the two missed calls, not the connected one nor the other
        // user's.
        assertEquals("2", text(main, R.id.msg_call_num));
        click(main, R.id.msg_call_records);
        Activity records = next(main);
        List<Fragment> tabs = ((FragmentActivity) records).getSupportFragmentManager().getFragments();
        // The first tab groups missed calls by caller, so 20002 shows once with (2). The second
        // tab shows the connected call to 20001.
        View missed = row(tabs.get(0).getView(), R.id.callRecordsList, "可可");
        assertEquals("(2)", text(missed, R.id.itemCallNum));
        row(tabs.get(1).getView(), R.id.callRecordsList, "小雨").performClick();
        assertEquals(20001, shadowOf(records).getNextStartedActivity().getIntExtra("profile_user_id", 0));
        // seen: back on the tab the count is gone
        click(main, R.id.main_tab_home);
        click(main, R.id.main_tab_msg);
        assertFalse(main.findViewById(R.id.msg_call_num).isShown());
    }

    @Test
    public void conversationsAreDeletedAndMarkedRead() throws Exception {
        // The message from 20002 is sent before sign-in, so the tab starts at 3: one from 20001,
        // the welcome and this one.
        StubServer.sendIm("yx20002", "yx10001", "text", "哈喽");
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_msg);
        assertEquals("3", text(main, R.id.main_tab_msg_num));
        // In edit mode a row tap selects it for deletion rather than opening the chat.
        click(main, R.id.msg_edit);
        row(main, R.id.msg_recycler, "哈喽").performClick();
        click(main, R.id.msg_delete);
        // Deleting the conversation removes its one unread from the badge, 3 to 2.
        assertEquals("2", text(main, R.id.main_tab_msg_num));
        // the other conversation and the system account's stay
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.msg_recycler)).getAdapter().getItemCount());
        // Read-all hides both the tab badge and each row's count.
        click(main, R.id.msg_read_all);
        assertFalse(main.findViewById(R.id.main_tab_msg_num).isShown());
        assertFalse(row(main, R.id.msg_recycler, "你好呀，在吗？").findViewById(R.id.msg_list_num).isShown());
    }
}
