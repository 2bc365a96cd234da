/*
 * Tests the dating app's messaging against the stub server and its IM relay. Setup resets the
 * state to that of a fresh process and makes the two seed users match. Each test signs in as one
 * of them and builds the main screen, with the message service, on its news tab. It then checks
 * conversation rows, chat lines, the matched user's page and JPush notification routing. Helpers
 * lay lists out at a fixed size so rows exist, read the first row or the chat lines, and poll the
 * relay over HTTP. The field main keeps news()'s controller so resumeMain() can reuse that screen.
 */
package marriage.uphone.com.marriage.dating.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.dating.DatingTest;
import marriage.uphone.com.marriage.service.NewMessagesService;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.news.ChatInterfaceActivity;
import marriage.uphone.com.marriage.ui.activity.news.MessageLaunchAppointmentActivity;
import marriage.uphone.com.marriage.ui.activity.news.UserHomepageActivity;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;
import stubserver.StubServer;

/**
 * Dating app: conversations and friends (Tencent IM stand-in), chat, a matched user's page (invite to a
 * date, unmatch), JPush. Lily (user 1) and Tom (user 2) are matched here; the seed holds Tom's message to Lily.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingChatTest extends DatingTest {

    /**
     * Tom's mobile. DATING_USER signs in as Lily, whose list opens with Tom's conversation.
     */
    private static final String TOM = "13900000002";

    /**
     * Set only by news(), so resumeMain() must follow a news() call in the same test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void freshProcess() throws Exception {
        // Shifts the seed's users, dates and places by their offset from this point to the
        // device's position, keeping their distances.
        aroundTheDevice(39.9338, 116.454);
        // a new process has no login, no IM session, conversations or IM listeners
        MyApplication.setLogIn(false);
        // Both callbacks ignore the result; the logout only ends any IM session left by an earlier
        // test.
        TIMManager im = TIMManager.getInstance();
        im.logout(new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        });
        // TIMManager is a singleton that outlives one test. Its private conversations and
        // listeners are cleared by reflection, each treated as a Map or else cast to a List.
        for (String name : new String[]{"conversations", "listeners"}) {
            Field field = TIMManager.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(im);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((List<?>) value).clear();
            }
        }
        // Tom likes Lily in the seed: Lily likes him back, they match
        user(0).add("likes", JsonParser.parseString("[2]"));
    }

    /**
     * k indexes the users array; it is not a user id.
     */
    private static JsonObject user(int k) {
        return StubServer.state().getAsJsonObject("dating").getAsJsonArray("users").get(k).getAsJsonObject();
    }

    /** Signed in as mobile, the main screen on its news tab, with the message service running. */
    private MainActivity news(String mobile) throws Exception {
        // Order matters: sign in, build main through setup, create the message service, run
        // pending work, and only then switch to the news tab.
        signInDating(mobile);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Robolectric.buildService(NewMessagesService.class).create();
        run();
        click(main.get(), R.id.id_rb_news);
        return main.get();
    }

    /** Back on the main screen from another one. */
    private void resumeMain() throws InterruptedException {
        main.pause().resume();
        run();
    }

    /**
     * The width is exact and the height is at most 20000 pixels, so every row gets laid out and
     * becomes a child to read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The texts of the views ids in the first row of the list, "-" for a hidden one. */
    private static List<String> firstRow(Activity activity, int list, int... ids) {
        // After layout, child 0 is the top row, so this reads the first conversation.
        View row = list(activity, list).getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            TextView view = row.findViewById(id);
            // A view that is not VISIBLE reads "-", so a hidden unread badge compares as "-".
            out.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-");
        }
        return out;
    }

    private static List<String> conversation(Activity main) {
        // Gives [nickname, last message, unread count] of the top conversation.
        return firstRow(main, R.id.id_recycler_view_news, R.id.id_tv_nickname, R.id.id_tv_information, R.id.id_tv_unread);
    }

    /** The lines the chat screen shows. */
    private static List<String> messages(Activity chat) {
        // Casts each laid-out message child to TextView; any other child type would throw.
        RecyclerView list = laidOut(((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout());
        List<String> out = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            out.add(((TextView) list.getChildAt(k)).getText().toString());
        }
        return out;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            T found = find(((ViewGroup) root).getChildAt(k), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the IM relay holds for account. */
    private static JsonArray received(String account) throws Exception {
        // The port comes from the stub.port system property, 8090 if unset. The relay's reply is
        // parsed as a JSON array.
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("stub.port", 8090) + "/im/poll?account=" + account + "&after=0");
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    /** The tip the app shows once the server has answered. */
    private static String answer() throws InterruptedException {
        // Waits until the newest dialog is one with a message view, not another kind, before
        // reading its text.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null, "the answer");
        return tip();
    }

    @Test
    public void friendOpensChatAndSentMessageShows() throws Exception {
        MainActivity main = news(TOM);
        // Lily, matched, has no conversation yet: she is in the friends row
        assertEquals(1, list(main, R.id.id_recycler_view_new_friend).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_tv_new_message).getVisibility());
        click(list(main, R.id.id_recycler_view_new_friend).getChildAt(0), R.id.id_iv_head_photo);
        Activity chat = next(main);
        assertTrue(chat instanceof ChatInterfaceActivity);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertEquals("Lily", layout.getTitleBar().getMiddleTitle().getText().toString());
        find(layout, EditText.class).setText("周六下午有空吗");
        find(layout, Button.class).performClick();
        run();
        assertEquals(List.of("周六下午有空吗"), messages(chat));
        // Index 1 is the message just sent; index 0 is Tom's seeded message to Lily.
        JsonObject sent = received("1").get(1).getAsJsonObject();
        assertEquals("2", sent.get("from").getAsString());
        assertEquals("周六下午有空吗", sent.get("content").getAsString());
        // back on the list: the conversation with Lily, no friend left without one
        chat.finish();
        resumeMain();
        // After the chat closes and main resumes, the conversation shows Lily with the sent text
        // and no unread badge, and the friends row disappears.
        assertEquals(List.of("Lily", "周六下午有空吗", "-"), conversation(main));
        assertEquals(View.GONE, main.findViewById(R.id.id_ll_new_friend).getVisibility());
    }

    @Test
    public void securityCardIsPickedFromChat() throws Exception {
        MainActivity main = news(TOM);
        click(list(main, R.id.id_recycler_view_new_friend).getChildAt(0), R.id.id_iv_head_photo);
        Activity chat = next(main);
        ViewGroup input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        // The security-card button is the input layout's last child.
        Button action = (Button) input.getChildAt(input.getChildCount() - 1);
        assertEquals(app.getString(R.string.chat_security_card), action.getText().toString());
        action.performClick();
        Activity cards = next(chat);
        run();
        // Choosing the first owned card sets the label and fills the card list.
        list(cards, R.id.id_recycler_view_my_security).getChildAt(0).performClick();
        assertEquals(app.getString(R.string.security_card) + "铜卡", text(cards, R.id.id_tv_security_card));
        View card = list(cards, R.id.id_recycler_view_security_card).getChildAt(0);
        assertEquals("编号：SC100001", ((TextView) card.findViewById(R.id.id_tv_number)).getText().toString());
        card.performClick();
        // The row is fetched again after the click, because list() lays the list out anew.
        assertTrue(((CompoundButton) list(cards, R.id.id_recycler_view_security_card).getChildAt(0).findViewById(R.id.id_iv_shape)).isChecked());
    }

    @Test
    public void messageFromTheOtherSideShowsAndCountsUnread() throws Exception {
        MainActivity main = news(DATING_USER);
        assertEquals(List.of("Tom", "Hi Lily，周末有空一起喝咖啡吗？", "1"), conversation(main));
        StubServer.sendIm("2", "1", "text", "周六见");
        until(() -> conversation(main).get(1).equals("周六见"), "Tom's new message");
        // The relay message becomes the last line and raises the unread count from 1 to 2.
        assertEquals("2", conversation(main).get(2));
        // read in the chat, the count is gone
        list(main, R.id.id_recycler_view_news).getChildAt(0).performClick();
        Activity chat = next(main);
        assertEquals(List.of("Hi Lily，周末有空一起喝咖啡吗？", "周六见"), messages(chat));
        StubServer.sendIm("2", "1", "text", "我订了位子");
        // The open chat receives the new message live, without being reopened.
        until(() -> messages(chat).size() == 3, "the message in the open chat");
        chat.finish();
        resumeMain();
        assertEquals(List.of("Tom", "我订了位子", "-"), conversation(main));
    }

    @Test
    public void matchedUserPageInvitesToDate() throws Exception {
        MainActivity main = news(DATING_USER);
        click(list(main, R.id.id_recycler_view_news).getChildAt(0), R.id.id_iv_head_photo);
        // child() records the request intent, and back() needs it to return the page's result.
        Activity page = child(main);
        assertTrue(page instanceof UserHomepageActivity);
        assertEquals("Tom", text(page, R.id.id_tv_nickname));
        assertEquals("信用90", text(page, R.id.id_tv_credit));
        click(page, R.id.id_rl_bottom);
        Activity launch = next(page);
        assertTrue(launch instanceof MessageLaunchAppointmentActivity);
        type(launch, R.id.id_tv_dating_title, "吃火锅");
        click(launch, R.id.id_btn_determine);
        // The launch screen checks its fields one at a time: fee type first here, then time below.
        assertEquals("请设置约会费用方式", tip());
        okTip();
        click(launch, R.id.id_ll_fee_type);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.id_list_view)).performItemClick(null, 0, 0);
        type(launch, R.id.id_et_dating_content, "海底捞");
        click(launch, R.id.id_tv_address);
        Activity map = child(launch);
        // The keyword search is run before confirming, and the chosen place is stored as the
        // date's address.
        type(map, R.id.et_keyword, "三里屯");
        run();
        click(map, R.id.id_tv_determine);
        back(launch, map);
        click(launch, R.id.id_btn_determine);
        assertEquals("请设置约会时间", tip());
        okTip();
        click(launch, R.id.id_tv_dating_time);
        // The time dialog is confirmed at its preset value. The stored dating_time must equal the
        // text the screen shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run();
        click(launch, R.id.id_btn_determine);
        assertEquals("发布成功", answer());
        okTip();
        assertTrue(launch.isFinishing());
        JsonArray datings = StubServer.state().getAsJsonObject("dating").getAsJsonArray("datings");
        JsonObject d = datings.get(datings.size() - 1).getAsJsonObject();
        // Every field is compared as a string, ids included.
        assertEquals(List.of("1", "2", "吃火锅", "1", "三里屯太古里", text(launch, R.id.id_tv_dating_time)), List.of(d.get("user_id").getAsString(),
                d.get("invitee").getAsString(), d.get("title").getAsString(), d.get("fee_type").getAsString(), d.get("address").getAsString(),
                d.get("dating_time").getAsString()));
    }

    @Test
    public void unmatchOnUserPageEndsTheConversation() throws Exception {
        MainActivity main = news(DATING_USER);
        click(list(main, R.id.id_recycler_view_news).getChildAt(0), R.id.id_iv_head_photo);
        Activity page = child(main);
        click(page, R.id.id_iv_relieve);
        click(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.tv_note_delete);
        // Unmatching goes through the popup's delete item and then the dialog's confirm button.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.id_tv_no_speech);
        assertEquals("已解除匹配", answer());
        assertEquals("[]", user(0).get("likes").toString());
        // Both users' likes are emptied, so neither side still likes the other.
        assertEquals("[]", user(1).get("likes").toString());
        okTip();
        back(main, page);
        // Back on main, the conversation list is empty and the new-message view shows.
        assertEquals(0, list(main, R.id.id_recycler_view_news).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_tv_new_message).getVisibility());
    }

    @Test
    public void pushRegistersAndNotificationOpensModule() throws Exception {
        // the id JPush broadcast at start goes with the login to the server
        signInDating(DATING_USER);
        // The registration id that JPush reports is sent with the login and stored as the user's
        // cid.
        assertEquals(JPushInterface.getRegistrationID(app), user(0).get("cid").getAsString());
        // Drains every started intent, so the checks below see only what the notification starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen the login started
        }
        // not logged in (no main screen yet): the login screen, which hands the module on
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"module\":\"message\"}");
        app.sendBroadcast(opened);
        run();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("message", next.getStringExtra("module"));
        // the login screen signs in with the kept token and opens the main screen with the module
        Activity login = open(LoginActivity.class, next);
        assertEquals("message", shadowOf(login).getNextStartedActivity().getStringExtra("module"));
        // logged in: the main screen on the module's tab
        open(MainActivity.class);
        app.sendBroadcast(opened);
        run();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening main with the forwarded intent checks the news tab.
        Activity shown = open(MainActivity.class, next);
        assertTrue(((CompoundButton) shown.findViewById(R.id.id_rb_news)).isChecked());
        // a notification without a module opens nothing and closes nothing
        app.sendBroadcast(new Intent(opened).putExtra("cn.jpush.android.EXTRA", "{}"));
        run();
        // A notification without a module starts nothing, and the open main screen stays.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shown.isFinishing());
    }
}
