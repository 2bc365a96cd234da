/*
 * Robolectric tests of the video-chat app's home tabs, banners, search, flip cards, rankings,
 * ranking stealth and a profile's intimacy ranking, run against StubServer. Tests change
 * StubServer's JSON state before signing in, open screens through AppTest helpers, then read what
 * is shown. Rows of RecyclerViews are read by binding adapter holders directly instead of laying
 * out the list. texts walks a view tree and collects the strings of visible TextViews, so most
 * assertions compare ordered lists of strings.
 */
package marriage.uphone.com.marriage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.NewRankingProjectBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.view.activity.IntimacyRankActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.OverturnActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.RechargeWebViewActivity;
import marriage.uphone.com.marriage.view.activity.SearchActivity;
import marriage.uphone.com.marriage.view.activity.WelcomeActivity;
import marriage.uphone.com.marriage.view.fragment.HomeDetailsFragment;
import marriage.uphone.com.marriage.view.fragment.NewRankingTabFragment;
import stubserver.StubServer;

/** Home, search, flip cards, rankings, ranking stealth and a profile's intimacy ranking (video-chat app). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /** The texts of the shown TextViews under v, in layout order. */
    private static List<String> texts(View v) {
        // Depth-first in child order: a view that is GONE or INVISIBLE drops its whole subtree, so
        // the list holds only what the user can see.
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            // The loop runs only for ViewGroups; a TextView that is also a group adds its own text
            // before its children's.
            for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(k)));
            }
        }
        return out;
    }

    /** Row k of a list as its adapter binds it (the placeholder rows are too tall to lay out many). */
    @SuppressWarnings("unchecked")
    private static View row(View list, int k) {
        // Creates and binds a holder for position k outside the layout, so the row view belongs to
        // no parent; clicks on it still run the listeners the adapter set while binding.
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // The holder is made for the item's own view type, so lists mixing headers and items bind
        // each row with its matching layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(k));
        adapter.bindViewHolder(holder, k);
        return holder.itemView;
    }

    private static List<String> rows(View list) {
        // Each call binds fresh holders, so the texts reflect the adapter's data at that moment,
        // for example after a follow changes it.
        List<String> out = new ArrayList<>();
        for (int k = 0; k < ((RecyclerView) list).getAdapter().getItemCount(); k++) {
            out.addAll(texts(row(list, k)));
        }
        return out;
    }

    private static View dialog() {
        // The decor view of the most recently created dialog; tests call this after the action
        // that opens the dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Unlike GiftsTest's lookup, an unknown id returns null here, and the caller's next get fails
     * instead.
     */
    private static JsonObject user(int id) {
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The users whose banner clicks the server counted. */
    private static String bannerClicks() {
        // No statistics object yet gives "[]"; otherwise the JSON text of bannerClickNum, for
        // example "[10001,10001]" after two clicks by user 10001, or "null" if the object lacks
        // that key.
        JsonObject statistics = StubServer.state().getAsJsonObject("statistics");
        return statistics == null ? "[]" : String.valueOf(statistics.get("bannerClickNum"));
    }

    /** A tap (down and up in place), as DragUtil's floating banner takes it. */
    private static void tap(View v) throws InterruptedException {
        // Down and up at the same point (1,1) with zero time between them, so the drag handler
        // sees no movement and treats it as a click.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        run();
    }

    private static void clickBanner(View banner) throws InterruptedException {
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        run();
    }

    private static View homePage(MainActivity main, int index) {
        for (Fragment f : fragments(main)) {
            // Pages are matched by their "index" argument, the tab position; null if that page's
            // fragment has not been created.
            if (f instanceof HomeDetailsFragment && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        return null;
    }

    /** The first sub-tab's page of the ranking tab named tab. */
    private static View rankPage(MainActivity main, String tab) {
        for (Fragment f : fragments(main)) {
            // The tab is matched by the name of the Project passed as the "project" argument; the
            // view returned is that of the tab's first child fragment, its first sub-tab.
            if (f instanceof NewRankingTabFragment && ((NewRankingProjectBean.Project) f.getArguments().getSerializable("project")).name.equals(tab)) {
                return f.getChildFragmentManager().getFragments().get(0).getView();
            }
        }
        return null;
    }

    private MainActivity signedInMain() throws Exception {
        signInVideoChat(VIDEO_USER);
        return open(MainActivity.class);
    }

    @Test
    public void homeListsAnchorsByCategoryAndCountsBannerClicks() throws Exception {
        // User 10001 signed in on the main screen.
        MainActivity main = signedInMain();
        assertEquals(List.of("推荐", "新人", "女神"), texts(main.findViewById(R.id.homeTabLayout)));
        // first tab: its anchors (online first), online top picks and the recommend strip
        View page = homePage(main, 0);
        // Anchors must all appear and 可可 must come before 安琪, the online-first order.
        List<String> list = rows(page.findViewById(R.id.home_project_recycler_view));
        assertTrue(list.toString(), list.containsAll(List.of("小雨", "可可", "安琪", "糖糖", "Mia")));
        assertTrue(list.indexOf("可可") < list.indexOf("安琪"));
        List<String> top = new ArrayList<>();
        for (int id : new int[]{R.id.homeTop1, R.id.homeTop2, R.id.homeTop3}) {
            top.add(((TextView) page.findViewById(id).findViewById(R.id.item_home_name)).getText().toString());
        }
        // Only two anchors fill the three top slots, so the third shows an empty name.
        assertTrue(top.toString(), top.containsAll(List.of("小雨", "可可", "")));
        assertTrue(rows(page.findViewById(R.id.mCustomRecommend)).contains("Mia"));
        List<String> newcomers = rows(homePage(main, 1).findViewById(R.id.home_project_recycler_view));
        // The second tab, newcomers, lists 可可 and 糖糖 but not 小雨.
        assertTrue(newcomers.containsAll(List.of("可可", "糖糖")) && !newcomers.contains("小雨"));

        // the top banner and the floating one open their pages; the server counts each click
        clickBanner(page.findViewById(R.id.home_top_banner));
        // The top banner opens the wallet H5 page in LoboWebViewActivity.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(LoboWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEB_URL").endsWith("/h5/lobohNew/app/wallet/index.html"));
        // The floating banner opens the share page; each of the two clicks is counted for user
        // 10001.
        tap(main.findViewById(R.id.bannerDragView));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("WEB_URL").endsWith("/h5/#/share"));
        assertEquals("[10001,10001]", bannerClicks());
    }

    @Test
    public void bannerClicksOfAGuestAreNotCounted() throws Exception {
        // No sign-in here, so the app runs as a guest.
        MainActivity main = open(MainActivity.class);
        // the floating banner asks a guest to log in first
        tap(main.findViewById(R.id.bannerDragView));
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A guest still reaches the top banner's web page, but neither click is sent to the
        // server, so the statistics stay empty.
        clickBanner(homePage(main, 0).findViewById(R.id.home_top_banner));
        assertEquals(LoboWebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[]", bannerClicks());
    }

    @Test
    public void reviewModeHomeShowsFixedProfilesAndSearch() throws Exception {
        // Review mode is set on the server before WelcomeActivity starts, so the app enters it for
        // the main screen opened next.
        StubServer.setAudit(1);
        open(WelcomeActivity.class);
        try {
            MainActivity main = open(MainActivity.class);
            // Review mode shows a fixed list of six recommended profiles and a three-tab bar.
            assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
            assertEquals(List.of("首页", "消息", "我的"), texts(main.findViewById(R.id.main_tab_bar)));
            row(main.findViewById(R.id.rv_recommend), 0).performClick();
            Activity profile = next(main);
            // The opened profile shows the nick name of the user whose id the click passed as
            // profile_user_id.
            assertEquals(user(profile.getIntent().getIntExtra("profile_user_id", 0)).get("nickName").getAsString(), text(profile, R.id.profile_nickname));
            click(main, R.id.ll_search);
            assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // auditState is static, so it is reset even on failure; otherwise later tests would
            // open in review mode.
            MyApplication.auditState = false;
        }
    }

    @Test
    public void searchUsersAndFollowFromTheResults() throws Exception {
        MainActivity main = signedInMain();
        click(main, R.id.homeSearch);
        SearchActivity search = (SearchActivity) next(main);
        // Before any search the label section is hidden, while the four labels and six
        // recommendations are already loaded.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_label).getVisibility());
        assertEquals(List.of("温柔", "活泼", "女神", "新人"), texts(search.findViewById(R.id.flowlayout)));
        assertEquals(6, ((RecyclerView) search.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());

        TextView input = search.findViewById(R.id.search_input);
        input.setText("无此人");
        // A name with no match shows the empty-result toast.
        click(search, R.id.search_commit);
        assertEquals(app.getString(R.string.search_result_empty), ShadowToast.getTextOfLatestToast());
        input.setText("安琪");
        click(search, R.id.search_commit);
        View results = search.findViewById(R.id.search_recycler);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_result).getVisibility());
        // Row texts in layout order: the two labels, the follow button, then the name.
        assertEquals(List.of("女神", "温柔", "关注", "安琪"), texts(row(results, 0)));
        click(row(results, 0), R.id.search_follow_status);
        // Following writes 20003 into user 10001's follows on the server, and the rebound row
        // shows the followed state.
        assertTrue(user(10001).getAsJsonArray("follows").toString().contains("20003"));
        assertTrue(texts(row(results, 0)).contains("已关注"));
        // unfollowing asks first
        click(row(results, 0), R.id.search_follow_status);
        click(dialog(), R.id.unfollow_confirm);
        assertFalse(user(10001).getAsJsonArray("follows").toString().contains("20003"));
        assertTrue(texts(row(results, 0)).contains("关注"));
    }

    @Test
    public void emptySearchSendsNothingAndLabelsSearchTheirUsers() throws Exception {
        signInVideoChat(VIDEO_USER);
        SearchActivity search = open(SearchActivity.class);
        TextView input = search.findViewById(R.id.search_input);
        // Typing then clearing fires the text watcher, which disables the search button for an
        // empty input.
        input.setText("x");
        input.setText("");
        assertFalse(search.findViewById(R.id.search_commit).isEnabled());
        // The keyboard's search action with an empty input shows no result section and keeps the
        // label recommendations.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run();
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_label_recommend).getVisibility());

        ((ViewGroup) search.findViewById(R.id.flowlayout)).getChildAt(2).performClick();
        run();
        assertEquals("女神", input.getText().toString());
        List<String> found = rows(search.findViewById(R.id.search_recycler));
        assertTrue(found.toString(), found.containsAll(List.of("安琪", "Mia")) && !found.contains("小雨"));
    }

    private OverturnActivity flipFromFloatingBanner() throws Exception {
        // Banner 2 is the floating one; isExternalLink 3 with linkToUrl OverturnActivity makes it
        // open that screen, and it is changed before sign-in so the app loads the edited banner.
        JsonObject floating = StubServer.state().getAsJsonArray("banners").get(2).getAsJsonObject();
        floating.addProperty("isExternalLink", 3);
        floating.addProperty("linkToUrl", "OverturnActivity");
        floating.addProperty("content", "");
        MainActivity main = signedInMain();
        // The socket is started before tapping, so the flip screen runs with a connected client.
        startSocket();
        tap(main.findViewById(R.id.bannerDragView));
        return (OverturnActivity) next(main);
    }

    @Test
    public void flipOnlineAnchorsAndCallOne() throws Exception {
        OverturnActivity flip = flipFromFloatingBanner();
        // the screen shows 11 times the users online (the signed-in user too)
        long online = StubServer.state().getAsJsonArray("users").asList().stream().filter(u -> u.getAsJsonObject().has("status")
                && u.getAsJsonObject().get("status").getAsInt() > 0).count();
        assertEquals("当前 " + online * 11 + " 人在线", text(flip, R.id.onlineNum));
        // A fresh screen offers 9 more changes of cards.
        assertEquals("换一批（剩余9次）", text(flip, R.id.changeBtn));
        RecyclerView grid = flip.findViewById(R.id.overturnRecycler);
        // Each card shows a name then a number: two online anchors with 30 and 20.
        assertEquals(List.of("小雨", "30", "可可", "20"), texts(grid));

        grid.getChildAt(0).performClick();
        run();
        assertTrue(texts(dialog()).contains("确定与小雨视频通话吗？"));
        click(dialog(), R.id.operator_confirm);
        // Confirming the first card places a call from 10001 to 20001, as checked by AppTest.
        assertVideoCallPlaced(flip, 10001, 20001);
    }

    @Test
    public void callingWithoutBalanceLeadsToRechargeAndFlipsRunOut() throws Exception {
        OverturnActivity flip = flipFromFloatingBanner();
        // Money drops to 0 after the screen is open, so the check happens when a call is placed.
        user(10001).addProperty("money", 0);
        RecyclerView grid = flip.findViewById(R.id.overturnRecycler);
        grid.getChildAt(1).performClick();
        run();
        click(dialog(), R.id.operator_confirm);
        run();
        // The insufficient-balance dialog replaces the call confirmation; its confirm opens
        // RECHARGE_H5, and no order with a buyer is created.
        assertTrue(texts(dialog()).contains("余额不足，请先充值"));
        click(dialog(), R.id.operator_confirm);
        Intent recharge = shadowOf(flip).getNextStartedActivity();
        assertEquals(LoboWebViewActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(ServerConfig.RECHARGE_H5, recharge.getStringExtra("WEB_URL"));
        assertFalse(String.valueOf(StubServer.state().get("orders")).contains("buyerId"));

        // the next flip finds no more online anchors: the cards stay
        click(flip, R.id.overturn_change);
        assertEquals("暂时没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals("换一批（剩余8次）", text(flip, R.id.changeBtn));
        assertEquals(List.of("小雨", "30", "可可", "20"), texts(grid));
    }

    @Test
    public void rankingsShowTabsTopThreeAndOwnRank() throws Exception {
        MainActivity main = signedInMain();
        click(main, R.id.main_tab_rank);
        assertEquals(List.of("土豪榜", "魅力榜"), texts(main.findViewById(R.id.rankingTabLayout)));
        // spenders: 阿强 (1500) before 小明 (300), who is second and 1200 behind
        View rich = rankPage(main, "土豪榜");
        // The sub-tab radio group sits two parents above the page, in the tab fragment's layout.
        assertEquals(List.of("总榜"), texts(((View) rich.getParent().getParent()).findViewById(R.id.radioGroup)));
        assertEquals("阿强", ((TextView) rich.findViewById(R.id.homeItemName1)).getText().toString());
        assertEquals("小明", ((TextView) rich.findViewById(R.id.homeItemName2)).getText().toString());
        assertEquals(View.VISIBLE, rich.findViewById(R.id.ranking_list_personal_rank).getVisibility());
        assertEquals("2", ((TextView) rich.findViewById(R.id.ranking_level)).getText().toString());
        // anchors by income: the user has no rank there
        View charm = rankPage(main, "魅力榜");
        assertEquals("小雨", ((TextView) charm.findViewById(R.id.homeItemName1)).getText().toString());
        assertEquals(View.GONE, charm.findViewById(R.id.ranking_list_personal_rank).getVisibility());
    }

    @Test
    public void hideOnTheRankingFromTheGradePage() throws Exception {
        MainActivity main = signedInMain();
        // Opening the ranking tab first keeps its pages loaded so they can reload after the
        // stealth change.
        click(main, R.id.main_tab_rank);
        Intent intent = new Intent(app, RechargeWebViewActivity.class);
        intent.putExtra("WEB_URL", ServerConfig.H5_GRADETAIL);
        RechargeWebViewActivity grade = open(RechargeWebViewActivity.class, intent);
        WebView web = grade.findViewById(R.id.web_view);
        // the page's button calls the bridge
        ((GradeInfoJavaScriptObject) shadowOf(web).getJavascriptInterface("android")).rankingListCloakingStatusSwitch("1");
        run();
        assertEquals(1, user(10001).get("rankStealth").getAsInt());
        // After the server accepts, the page is refreshed through a javascript: URL carrying
        // rankStatus "1".
        assertEquals("javascript:refreshGrade({\"onlineStatus\":\"\",\"rankStatus\":\"1\"})", shadowOf(web).getLastLoadedUrl());
        // the ranking reloads and shows the user as a mystery
        assertEquals("神秘人", ((TextView) rankPage(main, "土豪榜").findViewById(R.id.homeItemName2)).getText().toString());
    }

    @Test
    public void intimacyRankingOfAProfile() throws Exception {
        // A freshly signed-up user, whose id becomes the sender of two of the gifts below.
        String me = String.valueOf(signUpVideoChat());
        JsonArray received = new JsonArray();
        for (String[] gift : new String[][]{{me, "玫瑰"}, {"10002", "爱心"}, {me, "玫瑰"}}) {
            JsonObject g = new JsonObject();
            g.addProperty("fromUserId", Integer.parseInt(gift[0]));
            g.addProperty("giftName", gift[1]);
            received.add(g);
        }
        // 20001 gets two gifts from the new user and one from 10002, and 10002 has ranking stealth
        // on.
        user(20001).add("giftsReceived", received);
        user(10002).addProperty("rankStealth", 1);
        // the profile shows the two who gave and opens their ranking
        ProfileActivity profile = open(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001));
        View info = fragments(profile).stream()
                .filter(f -> f instanceof marriage.uphone.com.marriage.view.fragment.ProfileInfoFragment).findFirst().get().getView();
        // Three gifts from two senders give two entries in the profile's intimacy strip.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.profile_intimacy_rank_container)).getAdapter().getItemCount());
        click(profile, R.id.profile_intimacy_rank);
        IntimacyRankActivity rank = (IntimacyRankActivity) next(profile);
        // 10002 ranks first with 99 but shows as 神秘人 because of stealth; the new user shows as 用户
        // plus the id, with 20, which is also shown as the own value.
        assertEquals(List.of("神秘人", "亲密度 99", "用户" + me, "亲密度 20"), rows(rank.findViewById(R.id.intimacy_rank_recycler)));
        assertEquals("我的亲密度：20", text(rank, R.id.intimacy_rank_value));
    }
}
