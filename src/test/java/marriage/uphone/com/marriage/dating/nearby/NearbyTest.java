/*
 * Robolectric tests for the nearby list and its filter dialog, greetings and replies, quick-match
 * cards and the who-likes-me list, checking both the screens and the stub server's JSON state.
 * Before each test, two more users are added to the server and the device is placed at a fixed
 * position. The RecyclerView helpers lay each list out at a fixed size so row view holders exist
 * before rows are read. child and back share the asked field to play out a launch for a result and
 * its answer. received reads the IM relay over HTTP to see messages that leave the app.
 */
package marriage.uphone.com.marriage.dating.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.dating.DatingTest;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.matching.MatchingUserHomepageActivity;
import marriage.uphone.com.marriage.ui.activity.matching.WhoLikesMeActivity;
import marriage.uphone.com.marriage.ui.activity.nearby.GreetingNearbyActivity;
import marriage.uphone.com.marriage.ui.activity.nearby.NearbyUserHomepageActivity;
import marriage.uphone.com.marriage.ui.activity.nearby.RespondGreetingsActivity;
import marriage.uphone.com.marriage.ui.activity.nearby.SayHelloActivity;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;
import stubserver.StubServer;

/** Dating app: nearby people, greetings, quick match and who likes me. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest extends AppTest {

    /**
     * Set by child and read by back, this holds only the latest launch. A test with nested
     * launches must save and restore it itself.
     */
    private ShadowActivity.IntentForResult asked;

    /**
     * Users 3 and 4 are appended after the users seeded by default, so user(3) and user(4) reach
     * them by position.
     */
    @Before
    public void atLilysPlace() throws Exception {
        // Anna (3): 45 years old, 0.4 km away, no hobby shared with Lily; Tom (2) is 1.6 km away and shares one
        users().add(JsonParser.parseString("{user_id:3, mobile:'13900000003', nickname:'Anna', gender:2, birthday:'1980-05-01', height:160,"
                + " lat:39.92, lon:116.44, head_photo:'', credit:95, dating_rate:50, is_vip:0, beauty:60, hobby_ids:[4], photos:[]}"));
        // Lily is where the device is
        DatingTest.aroundTheDevice(39.9219, 116.4436);
        // Ann (4) signed up through the app (user/register, password 123456): no position until her app sends one
        users().add(JsonParser.parseString("{user_id:4, mobile:'13900000004', pwd:'e10adc3949ba59abbe56e057f20f883e', nickname:'Ann', gender:2,"
                + " gender_edit:1, birthday:'1995-05-20', height:175, head_photo:'', credit:100, dating_rate:0, is_vip:0, beauty:60, burse:'0.00'}"));
    }

    private static JsonArray users() {
        return StubServer.state().getAsJsonObject("dating").getAsJsonArray("users");
    }

    private static JsonObject user(int id) {
        return users().get(id - 1).getAsJsonObject();
    }

    /** Signed in as mobile, on the main screen's tab, once its list has come. */
    private MainActivity main(String mobile, int tab, int list) throws Exception {
        // Waiting for the tab's list means rows can be read right after this returns.
        signInDating(mobile);
        MainActivity main = open(MainActivity.class);
        click(main, tab);
        loaded(main, list);
        return main;
    }

    private static void loaded(Activity activity, int id) throws InterruptedException {
        // The adapter may still be null or empty while the first request is in flight. The string
        // names what was awaited.
        until(() -> list(activity, id).getAdapter() != null && list(activity, id).getAdapter().getItemCount() > 0, "the list");
    }

    private static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(View root, int id) {
        // Each call measures and lays the list out again at 1080x1920, so rows added since the
        // last call get view holders.
        RecyclerView list = root.findViewById(id);
        // Without a layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(Activity activity, int id, int position) {
        // The position must fit in the 1920-pixel laid-out height, or there is no holder to
        // return.
        return list(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view `id` in each row of a list. */
    private static List<String> rows(Activity activity, int list, int id) {
        return rows(activity.getWindow().getDecorView(), list, id);
    }

    private static List<String> rows(View root, int list, int id) {
        RecyclerView view = list(root, list);
        List<String> out = new ArrayList<>();
        // Reads every item, so the whole list has to fit in the laid-out area.
        for (int k = 0; k < view.getAdapter().getItemCount(); k++) {
            out.add(((TextView) view.findViewHolderForAdapterPosition(k).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) throws InterruptedException {
        click(dialog.getWindow().getDecorView(), id);
    }

    /** The app's toasts are tip dialogs: the message of the one on top. */
    private static String tip() {
        // The tip dialog is the latest shown dialog, and its text sits in dialog_message.
        return text(ShadowDialog.getLatestDialog(), R.id.dialog_message);
    }

    /** Drags the right thumb of a range bar (min..max) of the filter dialog to value. */
    private static void slideMax(Dialog dialog, int id, int min, int max, int value) {
        View bar = dialog.findViewById(id);
        // The bar is laid out 1000 pixels wide, so positions can be computed without a real
        // screen.
        bar.layout(0, 0, 1000, 40);
        // r is the thumb inset, 10 dp in pixels, and the track runs from r to 1000 − r. With r =
        // 10, age 40 on 18..50 gives x = 10 + 980 × 22 / 32 = 683.75. The division is in float
        // because r is a float.
        float r = 10 * bar.getResources().getDisplayMetrics().density, x = r + (1000 - 2 * r) * (value - min) / (max - min);
        // The press lands on the right thumb's centre at the far end. The move alone sets the
        // value; no release is sent.
        bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1000 - r, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, 10, 0));
    }

    /** Opens the screen the activity started for a result. */
    private Activity child(Activity parent) throws Exception {
        // The class is loaded from the launch intent's component, so any screen started for a
        // result can be opened without naming it.
        asked = shadowOf(parent).getNextStartedActivityForResult();
        return open(Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class), asked.intent);
    }

    /** Hands the result the child finished with back to the parent. */
    private void back(Activity parent, Activity child) throws Exception {
        // A child that has not finished has no result to give, so this is checked first.
        assertTrue(child.isFinishing());
        // The result goes back under the intent that launched the child, which is what the parent
        // matches on.
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        run();
    }

    /** What the IM relay holds for account, as its client polls it. */
    private static JsonArray received(String account) throws Exception {
        // The port comes from the stub.port system property, 8090 if unset. after=0 asks for
        // everything the account has received.
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("stub.port", 8090) + "/im/poll?account=" + account + "&after=0");
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    @Test
    public void nearbyPeopleWithFiltersAndTheirPage() throws Exception {
        MainActivity main = main(DATING_USER, R.id.id_rb_nearby, R.id.id_recycler_view_nearby);
        // Nearby users are listed nearest first: user 3 at 0.4 km, then user 2 at 1.6 km.
        assertEquals(List.of("Anna", "Tom"), rows(main, R.id.id_recycler_view_nearby, R.id.id_tv_nickname));
        assertEquals(List.of("赴约概率50%", "夫妻相匹配度:25%"), rows(main, R.id.id_recycler_view_nearby, R.id.id_tv_similarity));
        // up to 40 years old
        click(main, R.id.id_iv_screen);
        Dialog screen = ShadowDialog.getLatestDialog();
        // An age limit of 40 filters out user 3, who is 45.
        slideMax(screen, R.id.id_bSeekBar_age, 18, 50, 40);
        assertEquals("18-40", text(screen, R.id.id_tv_age));
        click(screen, R.id.id_btn_determine);
        assertEquals(List.of("Tom"), rows(main, R.id.id_recycler_view_nearby, R.id.id_tv_nickname));

        row(main, R.id.id_recycler_view_nearby, 0).performClick();
        Activity page = next(main);
        assertTrue(page instanceof NearbyUserHomepageActivity);
        assertEquals("Tom", text(page, R.id.id_tv_nickname));
        assertEquals("夫妻相匹配度:25%", text(page, R.id.id_tv_similarity));
        assertEquals("本科", text(page, R.id.id_tv_educa));
        assertEquals("金融", text(page, R.id.id_tv_work));
        assertEquals("北京市东城区", text(page, R.id.id_tv_address));
        ViewGroup common = page.findViewById(R.id.id_flow_layout_common_interest);
        // User 2 shares one hobby with the signed-in user, and it is listed first.
        assertEquals("美食", ((TextView) common.getChildAt(0)).getText().toString());
        click(page, R.id.id_rl_bottom);
        Activity hello = next(page);
        assertTrue(hello instanceof SayHelloActivity);
        assertEquals("Tom", text(hello, R.id.id_tv_nickname));
    }

    @Test
    public void appearanceAndSpouseFiltersAreForVips() throws Exception {
        MainActivity main = main(DATING_USER, R.id.id_rb_nearby, R.id.id_recycler_view_nearby);
        click(main, R.id.id_iv_screen);
        Dialog screen = ShadowDialog.getLatestDialog();
        assertEquals("85", text(screen, R.id.id_tv_my_appearance));
        // The lock shows while the user is not a member.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_iv_lock).getVisibility());
        // the lock offers the membership; WeChat Pay is left unpaid
        click(screen, R.id.id_iv_lock);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(List.of("月度会员", "季度会员", "年度会员"), rows(pay.getWindow().getDecorView(), R.id.id_recycler_view_screen_pay, R.id.id_tv_month));
        click(pay, R.id.id_tv_wx_btn);
        // Choosing WeChat only starts its entry activity, so membership stays unpaid.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, user(1).get("is_vip").getAsInt());

        // a member: unlocked; spouse similarity up to 20%
        user(1).addProperty("is_vip", 1);
        click(main, R.id.id_iv_screen);
        screen = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, screen.findViewById(R.id.id_iv_lock).getVisibility());
        assertEquals("0-100", text(screen, R.id.id_tv_appearance));
        click(screen, R.id.id_rb_intelligence);
        click(screen, R.id.id_rb_spouse);
        // Spouse similarity capped at 20% drops user 2, whose match is 25%, and leaves user 3.
        slideMax(screen, R.id.id_bSeekBar_similarity, 0, 50, 20);
        click(screen, R.id.id_btn_determine);
        assertEquals(List.of("Anna"), rows(main, R.id.id_recycler_view_nearby, R.id.id_tv_nickname));
    }

    @Test
    public void greetingSentAndAnswered() throws Exception {
        // Ann's list is measured from where her app is
        MainActivity ann = main("13900000004", R.id.id_rb_nearby, R.id.id_recycler_view_nearby);
        // User 4 has no position, yet the list still shows every other user.
        assertEquals(List.of("Lily", "Anna", "Tom"), rows(ann, R.id.id_recycler_view_nearby, R.id.id_tv_nickname));
        // The greeting screen is opened directly for user 2 through its "nearby_user_id" extra.
        Activity hello = open(SayHelloActivity.class, new Intent(app, SayHelloActivity.class).putExtra("nearby_user_id", "2"));
        click(hello, R.id.id_btn_send);
        assertEquals("回复内容不能为空", tip());
        type(hello, R.id.id_et_input_news, "你好呀");
        click(hello, R.id.id_btn_send);
        assertEquals("打招呼成功", tip());
        // Confirming the success tip closes the greeting screen.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_submit);
        assertTrue(hello.isFinishing());

        // Tom reads it from the nearby tab and answers
        MainActivity main = main("13900000002", R.id.id_rb_nearby, R.id.id_recycler_view_nearby);
        // The greeting makes user 4 show up in user 2's nearby list.
        assertTrue(rows(main, R.id.id_recycler_view_nearby, R.id.id_tv_nickname).contains("Ann"));
        click(main, R.id.id_tv_main_btn);
        Activity greetings = next(main);
        assertTrue(greetings instanceof GreetingNearbyActivity);
        loaded(greetings, R.id.id_recycler_view_greeter);
        assertEquals(List.of("Ann"), rows(greetings, R.id.id_recycler_view_greeter, R.id.id_tv_nickname));
        assertEquals(List.of("你好呀"), rows(greetings, R.id.id_recycler_view_greeter, R.id.id_tv_content));
        row(greetings, R.id.id_recycler_view_greeter, 0).performClick();
        Activity respond = next(greetings);
        assertTrue(respond instanceof RespondGreetingsActivity);
        assertEquals("你好呀", text(respond, R.id.id_tv_content));
        click(respond, R.id.id_tv_reply);
        assertEquals(View.VISIBLE, respond.findViewById(R.id.id_rl_input_reply).getVisibility());
        assertEquals("Ann", text(respond, R.id.id_tv_reply_nickname));
        type(respond, R.id.id_et_reply_input_news, "你好，Ann");
        click(respond, R.id.id_btn_send);
        assertEquals("回复成功", tip());
        // The reply is read from the IM relay as user 4's client would poll it. The last entry is
        // checked because earlier messages may be there too.
        JsonArray im = received("4");
        JsonObject reply = im.get(im.size() - 1).getAsJsonObject();
        assertEquals("2", reply.get("from").getAsString());
        assertEquals("你好，Ann", reply.get("content").getAsString());
    }

    private static List<String> cards(MainActivity main) {
        return rows(main, R.id.id_recycler_view, R.id.id_tv_nickname);
    }

    @Test
    public void quickMatchFilterAndMutualLike() throws Exception {
        MainActivity main = main(DATING_USER, R.id.id_rb_matching, R.id.id_recycler_view);
        assertEquals(List.of("Anna", "Tom"), cards(main));
        click(main, R.id.id_iv_screen);
        Dialog screen = ShadowDialog.getLatestDialog();
        slideMax(screen, R.id.id_bSeekBar_age, 18, 50, 40);
        click(screen, R.id.id_btn_determine);
        // The same age filter works on the cards, leaving only user 2.
        assertEquals(List.of("Tom"), cards(main));
        // Tom likes Lily already
        click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_like);
        // The like is stored on the server before the match dialog is shown.
        assertEquals("[2]", user(1).get("likes").toString());
        Dialog match = ShadowDialog.getLatestDialog();
        assertEquals("你和Tom已互相喜欢", text(match, R.id.id_tv_mutual_liking));
        click(match, R.id.id_btn_chatting_with);
        // Choosing to chat switches the main screen to its news tab.
        assertTrue(((CompoundButton) main.findViewById(R.id.id_rb_news)).isChecked());
    }

    @Test
    public void twoQuickLikesEachMatchTheirOwnCard() throws Exception {
        // User 3 likes user 1 too, so both likes in this test are mutual.
        user(3).add("likes", JsonParser.parseString("[1]"));
        MainActivity main = main(DATING_USER, R.id.id_rb_matching, R.id.id_recycler_view);
        // the server holds both likes until the second card is swiped too
        Field lock = StubServer.class.getDeclaredField("LOCK");
        lock.setAccessible(true);
        synchronized (lock.get(null)) {
            // The first click removes that card right away, so the second click on row 0 likes the
            // next card.
            click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_like);
            click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_like);
        }
        // Once the lock is released both answers arrive. Each match dialog must name the user of
        // its own card, and a set is compared because their order is not fixed.
        until(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.id_tv_mutual_liking) != null).count() == 2, "both matches");
        assertEquals(Set.of("你和Anna已互相喜欢", "你和Tom已互相喜欢"), ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.id_tv_mutual_liking) != null).map(d -> text(d, R.id.id_tv_mutual_liking)).collect(Collectors.toSet()));
    }

    @Test
    public void passingThroughTheFirstPageOfCardsBringsTheNext() throws Exception {
        // Users 5 to 27, 23 in all, each a little further north by id/1000 degrees, so there are
        // more than one page of cards.
        for (int id = 5; id < 28; id++) {
            users().add(JsonParser.parseString("{user_id:" + id + ", mobile:'139000000" + id + "', nickname:'U" + id + "', gender:2, birthday:'1990-01-01',"
                    + " height:165, lat:" + (DatingTest.LAT + id / 1000.0) + ", lon:" + DatingTest.LON + ", head_photo:'', credit:90, dating_rate:50, is_vip:0, beauty:60,"
                    + " hobby_ids:[], photos:[]}"));
        }
        MainActivity main = main(DATING_USER, R.id.id_rb_matching, R.id.id_recycler_view);
        // The first page holds ten cards.
        assertEquals(10, list(main, R.id.id_recycler_view).getAdapter().getItemCount());
        // Nine passes leave one card, the last of the first page.
        for (int k = 0; k < 9; k++) {
            click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_dislike);
        }
        // the last card of the first page: the next page comes behind it
        until(() -> list(main, R.id.id_recycler_view).getAdapter().getItemCount() > 1, "the next page of cards");
    }

    @Test
    public void likesBeyondTheDailyLimitAskForVipAndPassesAreKept() throws Exception {
        // Free likes per day are cut to one on the server.
        StubServer.state().getAsJsonObject("dating").addProperty("free_likes", 1);
        MainActivity main = main(DATING_USER, R.id.id_rb_matching, R.id.id_recycler_view);
        click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_like);
        // The first like of the day goes to user 3, the first card.
        assertEquals("[3]", user(1).get("likes").toString());
        assertEquals(List.of("Tom"), cards(main));
        // the second like of the day: the card comes back under the membership offer
        click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_like);
        // The second like is refused and the membership offer opens, with the like not stored and
        // the card still there.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.matching_screen_pay_title), text(pay, R.id.id_tv_title));
        assertEquals("[3]", user(1).get("likes").toString());
        assertEquals(List.of("Tom"), cards(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_recycler_view).getVisibility());
        click(pay, R.id.id_iv_cha);
        click(row(main, R.id.id_recycler_view, 0), R.id.id_iv_matching_dislike);
        // A pass is stored under passes, not likes, and removes the card.
        assertEquals("[2]", user(1).get("passes").toString());
        assertEquals(List.of(), cards(main));
    }

    @Test
    public void likeFromTheMatchedUsersPage() throws Exception {
        MainActivity main = main(DATING_USER, R.id.id_rb_matching, R.id.id_recycler_view);
        // Row 0 opens user 3's page for a result.
        row(main, R.id.id_recycler_view, 0).performClick();
        Activity page = child(main);
        assertTrue(page instanceof MatchingUserHomepageActivity);
        assertEquals("Anna", text(page, R.id.id_tv_nickname));
        assertEquals("颜值60", text(page, R.id.id_tv_beauty));
        assertEquals("160cm", text(page, R.id.id_tv_height));
        click(page, R.id.id_iv_matching_like);
        // The page's like goes back to the list as a result, which moves the card away as a like.
        back(main, page);
        // her card goes right: liked
        assertEquals("[3]", user(1).get("likes").toString());
        assertEquals(List.of("Tom"), cards(main));
    }

    @Test
    public void whoLikesMeAndLikeBack() throws Exception {
        MainActivity main = main(DATING_USER, R.id.id_rb_matching, R.id.id_recycler_view);
        // The main button on the matching tab opens the who-likes-me list for a result.
        click(main, R.id.id_tv_main_btn);
        Activity likesMe = child(main);
        assertTrue(likesMe instanceof WhoLikesMeActivity);
        loaded(likesMe, R.id.id_recycler_view_who_likes_me);
        assertEquals(List.of("Tom"), rows(likesMe, R.id.id_recycler_view_who_likes_me, R.id.id_tv_nickname));
        row(likesMe, R.id.id_recycler_view_who_likes_me, 0).performClick();
        // child below overwrites asked with the page's launch, so the list's own launch from main
        // is kept here.
        ShadowActivity.IntentForResult toMain = asked;
        Activity page = child(likesMe);
        assertEquals("Tom", text(page, R.id.id_tv_nickname));
        click(page, R.id.id_iv_matching_like);
        back(likesMe, page);
        assertEquals("[2]", user(1).get("likes").toString());
        // Liking user 2 back empties the who-likes-me list.
        assertEquals(List.of(), rows(likesMe, R.id.id_recycler_view_who_likes_me, R.id.id_tv_nickname));
        Dialog match = ShadowDialog.getLatestDialog();
        assertEquals("你和Tom已互相喜欢", text(match, R.id.id_tv_mutual_liking));
        click(match, R.id.id_btn_chatting_with);
        // asked is restored so the list's result reaches the main screen through its own launch
        // intent.
        asked = toMain;
        back(main, likesMe);
        // The chat choice passed back through the list switches the main screen to its news tab.
        assertTrue(((CompoundButton) main.findViewById(R.id.id_rb_news)).isChecked());
    }
}
