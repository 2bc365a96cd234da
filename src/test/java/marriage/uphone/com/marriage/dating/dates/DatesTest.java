/*
 * Drives the dating screens under Robolectric against a stub server whose JSON state the tests
 * read and edit directly. Helpers find the "datings" array, look up or append datings, and give
 * user 1 a security card. Each test edits that state first, then signs user 1 in through main. It
 * opens or navigates to a screen, acts on its views, and checks both what the screen shows and
 * what the state holds afterwards. State edited after a screen has opened is picked up only after
 * a refresh click, as the sign-in test does when it moves the dating.
 */
package marriage.uphone.com.marriage.dating.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.dating.DatingTest;
import marriage.uphone.com.marriage.service.NewMessagesService;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.appointment.AppointmentDetailsActivity;
import marriage.uphone.com.marriage.ui.activity.dating.AboutMineDetailsActivity;
import marriage.uphone.com.marriage.ui.activity.dating.DatingManagementActivity;
import marriage.uphone.com.marriage.ui.activity.dating.MineLaunchDetailsActivity;
import marriage.uphone.com.marriage.ui.activity.dating.MineSignUpDetailsActivity;
import stubserver.StubServer;

/** Dating app: the main screen, nearby dates, publishing, details, my dates and running a date. */
@RunWith(RobolectricTestRunner.class)
public class DatesTest extends DatingTest {

    /**
     * Runs before each test. Clearing the static field works because EventBus.getDefault builds a
     * new instance when it finds defaultInstance null.
     */
    @Before
    public void atTheFirstDate() throws Exception {
        // the device is at 三里屯太古里, the place of the seeded dating 1
        aroundTheDevice(39.9338, 116.454);
        // a fresh event bus: the screens of earlier tests stay registered on the old one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is not public, so reflection must lift the access check before it can be
        // written.
        bus.setAccessible(true);
        // For a static field the first argument (the target object) is ignored; the second clears
        // the stored bus.
        bus.set(null, null);
    }

    /** User 1 (Lily) signed in, on the main screen. */
    private MainActivity main(Intent intent) throws Exception {
        // Signing in comes before opening, so the activity starts with user 1 already signed in.
        signInDating(DATING_USER);
        // A null intent falls back to a bare MainActivity intent; callers pass their own only to
        // add extras such as "module".
        return open(MainActivity.class, intent == null ? new Intent(app, MainActivity.class) : intent);
    }

    /**
     * Re-read from StubServer.state() on every call; the tests add to this array and read back
     * what the screens sent.
     */
    private static JsonArray datings() {
        return StubServer.state().getAsJsonObject("dating").getAsJsonArray("datings");
    }

    /**
     * Scans linearly, comparing "dating_id" as an int. Returns null when no id matches, so a
     * caller that chains .get on the result throws. For example, dating(1) finds the entry whose
     * dating_id is 1.
     */
    private static JsonObject dating(int id) {
        for (int k = 0; k < datings().size(); k++) {
            if (datings().get(k).getAsJsonObject().get("dating_id").getAsInt() == id) {
                return datings().get(k).getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a dating to the server; user 2 (Tom) and user 1 (Lily) are the seeded users. */
    private static JsonObject addDating(String json) {
        JsonObject d = JsonParser.parseString("{title:'散步', address:'三里屯太古里', lat:" + LAT + ", lon:" + LON
                + ", dating_time:'2026-12-30 18:00', fee_type:'1', need_security:2, status:1, " + json + "}").getAsJsonObject();
        // Appending to the live array makes the dating visible to later server calls.
        datings().add(d);
        return d;
    }

    /** Gives user 1 a security card of that level. */
    private static void giveCard(int usid, int level) {
        // Replaces the "cards" array of the first user with a single card. For example,
        // giveCard(7, 2) yields usid 7, security_sn "SC7", level 2 and name "2级卡". A second call
        // replaces the first card rather than adding one.
        StubServer.state().getAsJsonObject("dating").getAsJsonArray("users").get(0).getAsJsonObject().add("cards", JsonParser.parseString(
                "[{usid:" + usid + ", security_sn:'SC" + usid + "', security_level:" + level + ", amount:'99.00', name:'" + level + "级卡'}]"));
    }

    @Test
    public void mainScreenSignsInToImAndFollowsDeepLink() throws Exception {
        // The "module" extra is the deep link that main follows after start-up.
        MainActivity main = main(new Intent(app, MainActivity.class).putExtra("module", "dating_me"));
        // The IM login user is "1", matching the signed-in user 1.
        assertEquals("1", TIMManager.getInstance().getLoginUser());
        assertEquals(LAT, MyApplication.getMyApplication().getAMapLocation().getLatitude(), 0);
        // The first service started by the app is expected to be NewMessagesService.
        assertEquals(NewMessagesService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the IM profile carries the user's nickname
        String[] nick = new String[1];
        // An empty message to user "2" is sent only to reach the sender profile. The one-slot
        // array lets the anonymous callback store a result, since a captured local must be
        // effectively final.
        TIMMessage message = new TIMMessage();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2").sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            public void onSuccess(TIMMessage sent) {
                sent.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                    public void onSuccess(TIMUserProfile profile) {
                        nick[0] = profile.getNickName();
                    }

                    public void onError(int code, String desc) {
                    }
                });
            }

            public void onError(int code, String desc) {
            }
        });
        // The nickname is read only after run(), which the test calls before checking what the
        // callbacks stored.
        run();
        assertEquals("Lily", nick[0]);
        // module dating_me opens my dates on the "about me" tab
        Activity dates = next(main);
        assertTrue(dates instanceof DatingManagementActivity);
        assertTrue(((CompoundButton) dates.findViewById(R.id.id_rb_about_me)).isChecked());
    }

    @Test
    public void homeListsNearbyDatesWithFiltersAndLikes() throws Exception {
        MainActivity main = main(null);
        // Row 1 of this list is dating 1, the one liked below.
        assertEquals(List.of("看场电影", "周末一起喝咖啡"), rows(main, R.id.id_recycler_view_home_page, R.id.id_tv_activity));
        // like 周末一起喝咖啡: the server holds it and the list shows it
        click(row(main, R.id.id_recycler_view_home_page, 1), R.id.id_cb_good_count);
        // "goods" holds the ids of users who liked the dating; "[1]" means user 1.
        assertEquals("[1]", dating(1).get("goods").toString());
        CompoundButton good = row(main, R.id.id_recycler_view_home_page, 1).findViewById(R.id.id_cb_good_count);
        assertTrue(good.isChecked());
        // The like count shown on the checkbox rises to 1.
        assertEquals("1", good.getText().toString());
        // only dates that ask for a security card
        click(main, R.id.id_iv_screen);
        // The filter opens as a dialog, so the test reaches it as the latest dialog.
        Dialog screen = ShadowDialog.getLatestDialog();
        ((CompoundButton) screen.findViewById(R.id.id_switch_security_card)).setChecked(true);
        // The button lives in the dialog's window, so the click starts from its decor view. After
        // filtering only "看场电影" remains, so only that dating needs a card.
        click(screen.getWindow().getDecorView(), R.id.id_btn_determine);
        assertEquals(List.of("看场电影"), rows(main, R.id.id_recycler_view_home_page, R.id.id_tv_activity));
    }

    @Test
    public void publishDateWithPlaceFeeAndSecurityCards() throws Exception {
        // The card has to exist before sign-in, so the launch screen can offer it.
        giveCard(7, 2);
        MainActivity main = main(null);
        click(main, R.id.id_tv_main_btn);
        Activity launch = next(main);
        // Submitting the empty form reports the first missing field, the title. The time is
        // reported later, once title, content, fee and place are set.
        click(launch, R.id.id_btn_determine);
        assertEquals("请设置约会标题", tip());
        okTip();
        type(launch, R.id.id_tv_dating_title, "吃火锅");
        type(launch, R.id.id_et_dating_content, "海底捞");
        click(launch, R.id.id_ll_fee_type);
        ListView fees = ShadowDialog.getLatestDialog().findViewById(R.id.id_list_view);
        // Position 1 is the second fee option. It shows as "邀请方负责" and is sent as fee_type "2"
        // (checked near the end).
        fees.performItemClick(null, 1, 1);
        assertEquals("邀请方负责", text(launch, R.id.id_tv_fee_type));
        // the place: searched on the map
        click(launch, R.id.id_tv_address);
        Activity map = child(launch);
        type(map, R.id.et_keyword, "三里屯");
        run();
        // Searching "三里屯" yields two places; the confirm click keeps the first.
        assertEquals(List.of("三里屯太古里", "星巴克(三里屯店)"), rows(map, R.id.recyclerView, R.id.id_tv_detailAddress));
        click(map, R.id.id_tv_determine);
        // back returns from the map child activity to launch, carrying the chosen place.
        back(launch, map);
        assertEquals("三里屯太古里", text(launch, R.id.id_tv_address));
        click(launch, R.id.id_btn_determine);
        assertEquals("请设置约会时间", tip());
        okTip();
        click(launch, R.id.id_tv_dating_time);
        // Accepting the picker's default time means the stored value is checked against the shown
        // text, not a fixed string.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // my own card: level 2
        click(launch, R.id.id_ll_security_cards);
        Activity cards = child(launch);
        ((CompoundButton) cards.findViewById(R.id.id_switch_security_card)).setChecked(true);
        // Opens the grade row of the first card group, then picks its first card, the level 2 card
        // with usid 7.
        click(row(cards, R.id.id_recycler_view_my_security, 0), R.id.id_ll_grade);
        row(cards, R.id.id_recycler_view_security_card, 0).performClick();
        click(cards, R.id.id_btn_determine);
        back(launch, cards);
        assertEquals("2级", text(launch, R.id.id_tv_security_cards));
        // the partner's cards: levels 1 and 2 (3 and above are above mine)
        click(launch, R.id.id_ll_counterpart_security_card);
        Activity invited = child(launch);
        ((CompoundButton) invited.findViewById(R.id.id_switch_security_card)).setChecked(true);
        // Three rows are clicked, but only levels 1 and 2 stay selected, as the result below
        // shows.
        for (int level = 0; level < 3; level++) {
            row(invited, R.id.id_recycler_view_invited_security_cards, level).performClick();
        }
        click(invited, R.id.id_btn_determine);
        back(launch, invited);
        assertEquals("1级,2级", text(launch, R.id.id_tv_counterpart_security_card));

        click(launch, R.id.id_btn_determine);
        assertEquals("发布成功", tip());
        okTip();
        assertTrue(launch.isFinishing());
        // The new dating is the last entry of the array.
        JsonObject d = datings().get(datings().size() - 1).getAsJsonObject();
        assertEquals("吃火锅", d.get("title").getAsString());
        assertEquals("三里屯太古里", d.get("address").getAsString());
        assertEquals(LAT, d.get("lat").getAsDouble(), 0);
        assertEquals(text(launch, R.id.id_tv_dating_time), d.get("dating_time").getAsString());
        assertEquals("2", d.get("fee_type").getAsString());
        // inviter_usid is the usid of the chosen own card.
        assertEquals("7", d.get("inviter_usid").getAsString());
        // The partner levels are sent joined by a comma, giving "1,2".
        assertEquals("1,2", d.get("need_security_level").getAsString());
    }

    @Test
    public void dateDetailsCommentsRepliesAndLikes() throws Exception {
        main(null);
        // dating_id goes in as the String "1" here. The AboutMine and MineLaunch screens below
        // receive an int instead.
        Activity details = open(AppointmentDetailsActivity.class, new Intent(app, AppointmentDetailsActivity.class).putExtra("dating_id", "1"));
        assertEquals("周末一起喝咖啡", text(details, R.id.id_tv_dating_title));
        assertEquals("邀请方负责", text(details, R.id.id_tv_fee_type));
        // Dating 1 asks for no card, hence "不需要".
        assertEquals("不需要", text(details, R.id.id_tv_need_security_level));
        assertEquals(List.of("几点呀？"), rows(details, R.id.id_recycler_view_comment, R.id.id_tv_content));
        type(details, R.id.id_et_reply, "我也想去");
        click(details, R.id.id_btn_send);
        // A new comment is listed first, above the older one.
        assertEquals(List.of("我也想去", "几点呀？"), rows(details, R.id.id_recycler_view_comment, R.id.id_tv_content));
        // The header counts both comments.
        assertEquals("全部评论(2)", text(details, R.id.id_tv_all_comments));
        click(details, R.id.id_cb_good_count);
        assertEquals("[1]", dating(1).get("goods").toString());
        assertEquals("1", text(details, R.id.id_cb_good_count));
        // the thread of the first comment, and a reply to it
        row(details, R.id.id_recycler_view_comment, 1).performClick();
        Activity thread = next(details);
        assertEquals("几点呀？", text(thread, R.id.id_tv_content));
        assertEquals(List.of("下午三点"), rows(thread, R.id.id_recycler_view_comment_list, R.id.id_tv_content));
        type(thread, R.id.id_et_reply, "好的");
        click(thread, R.id.id_btn_send);
        assertEquals("回复成功", tip());
        okTip();
        // In the thread a reply goes last, unlike the details list, where new comments go first.
        assertEquals(List.of("下午三点", "好的"), rows(thread, R.id.id_recycler_view_comment_list, R.id.id_tv_content));
    }

    @Test
    public void signUpWithOrWithoutSecurityCard() throws Exception {
        giveCard(7, 1);
        main(null);
        // dating 1 asks for no card: signed up at once
        Activity details = open(AppointmentDetailsActivity.class, new Intent(app, AppointmentDetailsActivity.class).putExtra("dating_id", "1"));
        click(details, R.id.id_btn_sign_up_immediately);
        assertEquals("报名成功", tip());
        // Once signed up, the button text turns to the enrolment string.
        assertEquals(app.getString(R.string.enrolment), text(details, R.id.id_btn_sign_up_immediately));
        // Without a card the join records an empty usid.
        assertEquals("", dating(1).getAsJsonArray("joins").get(0).getAsJsonObject().get("usid").getAsString());
        // dating 2 asks for a level 1-3 card: pick one
        details = open(AppointmentDetailsActivity.class, new Intent(app, AppointmentDetailsActivity.class).putExtra("dating_id", "2"));
        // The level shown is "1级", the lowest level of the range.
        assertEquals("1级", text(details, R.id.id_tv_security_level));
        click(details, R.id.id_btn_sign_up_immediately);
        // On a dating that needs a card, signing up opens the card picker as a child. The sign-up
        // completes once the test returns from it.
        Activity cards = child(details);
        click(row(cards, R.id.id_recycler_view_my_security, 0), R.id.id_ll_grade);
        row(cards, R.id.id_recycler_view_security_card, 0).performClick();
        click(cards, R.id.id_btn_determine);
        back(details, cards);
        assertEquals("报名成功", tip());
        // This time the join carries the chosen card's usid 7.
        assertEquals("7", dating(2).getAsJsonArray("joins").get(0).getAsJsonObject().get("usid").getAsString());
    }

    @Test
    public void myDatesShowLaunchedAboutMeAndJoined() throws Exception {
        // Dating 5 is launched by user 1. Dating 6 is launched by user 2 and invites user 1.
        addDating("dating_id:5, user_id:1, invitee:0, title:'我发起的'");
        addDating("dating_id:6, user_id:2, invitee:1, title:'邀请我的'");
        // Adding user 1 to dating 1's joins is what lists it under the signed-up tab.
        dating(1).getAsJsonArray("joins").add(JsonParser.parseString("{user_id:1, usid:''}"));
        main(null);
        Activity dates = open(DatingManagementActivity.class);
        assertEquals(List.of("我发起的"), rows(dates, R.id.id_recycler_view_appointment, R.id.id_tv_title));
        assertEquals(List.of("待赴约"), rows(dates, R.id.id_recycler_view_appointment, R.id.id_tv_status));
        click(dates, R.id.id_rb_about_me);
        assertEquals(List.of("邀请我的"), rows(dates, R.id.id_recycler_view_appointment, R.id.id_tv_title));
        click(dates, R.id.id_rb_i_signed_up);
        assertEquals(List.of("周末一起喝咖啡"), rows(dates, R.id.id_recycler_view_appointment, R.id.id_tv_title));
        row(dates, R.id.id_recycler_view_appointment, 0).performClick();
        // The click is checked through the shadow's next started intent; that activity is not
        // created.
        assertEquals(MineSignUpDetailsActivity.class.getName(), shadowOf(dates).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invitationAcceptedWithCardOrRefused() throws Exception {
        giveCard(7, 1);
        // Dating 5 asks for a level 1 card. Dating 6 keeps the default need_security 2, so
        // accepting it needs none.
        addDating("dating_id:5, user_id:2, invitee:1, need_security:1, need_security_level:'1,'");
        addDating("dating_id:6, user_id:2, invitee:1");
        main(null);
        Activity about = open(AboutMineDetailsActivity.class, new Intent(app, AboutMineDetailsActivity.class).putExtra("dating_id", 5));
        // The single level 1 card is counted as usable.
        assertEquals("1张可用", text(about, R.id.id_tv_number_card));
        click(about, R.id.id_btn_accept);
        // Accepting before choosing a card is refused with a tip.
        assertEquals("请选择保障卡", tip());
        okTip();
        click(about, R.id.id_ll_need_security_card);
        Activity cards = child(about);
        click(row(cards, R.id.id_recycler_view_my_security, 0), R.id.id_ll_grade);
        row(cards, R.id.id_recycler_view_security_card, 0).performClick();
        click(cards, R.id.id_btn_determine);
        back(about, cards);
        // The refresh shows a tip, which is dismissed before the card label is read.
        click(about, R.id.id_iv_refresh);
        okTip();
        assertEquals("选择1级保障卡", text(about, R.id.id_tv_number_card));
        click(about, R.id.id_btn_accept);
        // Accepting stores accepted 1 and the card's usid as invitee_usid.
        assertEquals(1, dating(5).get("accepted").getAsInt());
        assertEquals("7", dating(5).get("invitee_usid").getAsString());
        // accepted: the page turns to signing in on site
        assertEquals(View.VISIBLE, about.findViewById(R.id.id_ll_card_notification).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.id_ll_waiting_date).getVisibility());

        Activity other = open(AboutMineDetailsActivity.class, new Intent(app, AboutMineDetailsActivity.class).putExtra("dating_id", 6));
        click(other, R.id.id_btn_refuse);
        // Refusing sets status 3 and closes the page.
        assertEquals(3, dating(6).get("status").getAsInt());
        assertTrue(other.isFinishing());
    }

    @Test
    public void aLikeThenMoreCommentsKeepsTheFirstPage() throws Exception {
        // Adds ten comments, with dcid 2 to 11, so dating 1 holds eleven comments across more than
        // one page.
        for (int k = 2; k <= 11; k++) {
            dating(1).getAsJsonArray("comments").add(JsonParser.parseString("{dcid:" + k + ", user_id:2, content:'评论" + k + "', create_time:'2026-12-10 10:00', comment_list:[]}"));
        }
        main(null);
        Activity details = open(AppointmentDetailsActivity.class, new Intent(app, AppointmentDetailsActivity.class).putExtra("dating_id", "1"));
        // The like comes before the load-more, so the load must still find the first page intact.
        click(details, R.id.id_cb_good_count);
        ((SmartRefreshLayout) details.findViewById(R.id.id_smart_refresh_layout)).autoLoadMore();
        run();
        List<String> all = rows(details, R.id.id_recycler_view_comment, R.id.id_tv_content);
        // All 11 comments appear once each, newest ("评论11") first and the original comment last.
        assertEquals(11, all.size());
        assertEquals(List.of("评论11", "几点呀？"), List.of(all.get(0), all.get(10)));
    }

    @Test
    public void launchedDateListsParticipantsAndCloses() throws Exception {
        // Tom (user 2) has joined user 1's dating 5 without a card.
        addDating("dating_id:5, user_id:1, invitee:0, joins:[{user_id:2, usid:''}]");
        main(null);
        Activity mine = open(MineLaunchDetailsActivity.class, new Intent(app, MineLaunchDetailsActivity.class).putExtra("dating_id", 5));
        assertEquals(List.of("Tom"), rows(mine, R.id.id_recycler_view_join_list, R.id.id_tv_nickname));
        click(mine, R.id.id_btn_closing_appointments);
        assertEquals("约会已关闭", tip());
        // Closing sets status 4, and the tip appears before the page finishes.
        assertEquals(4, dating(5).get("status").getAsInt());
        okTip();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void signInOnSiteNavigateAndRate() throws Exception {
        // Tom's date that I joined and he chose me for; it starts in 10 minutes, 1 km north, and he is there
        String soon = LocalDateTime.now().plusMinutes(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        JsonObject d = addDating("dating_id:5, user_id:2, invitee:1, accepted:1, joins:[{user_id:1, usid:''}], clock:{'2':'"
                + soon + "'}, dating_time:'" + soon + "', lat:" + (LAT + 0.009));
        main(null);
        Activity joined = open(MineSignUpDetailsActivity.class, new Intent(app, MineSignUpDetailsActivity.class).putExtra("dating_id", 5));
        // run() comes before the sign-in row is checked for being shown and enabled.
        run();
        assertTrue(joined.findViewById(R.id.id_ll_sign_in).isShown());
        assertTrue(joined.findViewById(R.id.id_ll_sign_in).isEnabled());
        click(joined, R.id.id_ll_sign_in);
        // About 1 km away, sign-in is refused with a tip that begins with the distance message.
        assertTrue(tip().startsWith("未到达约会地点，距离约会地点"));
        okTip();
        // no map app is installed: the dialog offers to install one
        click(joined, R.id.id_iv_arrive_dating_address);
        Dialog map = ShadowDialog.getLatestDialog();
        // With no map app found, only the install option shows.
        assertEquals(View.VISIBLE, map.findViewById(R.id.id_tv_install_map).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.id_tv_gould_map).getVisibility());
        map.dismiss();
        // the date moves to where I am
        d.addProperty("lat", LAT);
        click(joined, R.id.id_iv_refresh);
        run();
        click(joined, R.id.id_ll_sign_in);
        assertEquals("打卡成功", tip());
        okTip();
        // With both users clocked in, the status becomes 2 and user "1" gains a clock entry.
        assertEquals(2, d.get("status").getAsInt());
        assertTrue(d.getAsJsonObject("clock").has("1"));
        // both signed in: rate the date
        assertEquals("评价", text(joined, R.id.id_tv_comment));
        click(joined, R.id.id_tv_comment);
        Dialog rate = ShadowDialog.getLatestDialog();
        ((CompoundButton) rate.findViewById(R.id.id_rb_comment_difference)).setChecked(true);
        click(rate.getWindow().getDecorView(), R.id.id_btn_determine);
        // The chosen rating is stored under user "1" in "appraise" as "3".
        assertEquals("3", d.getAsJsonObject("appraise").get("1").getAsString());
        assertEquals("已评价", text(joined, R.id.id_tv_comment));
    }
}
