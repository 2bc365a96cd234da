/*
 * Robolectric tests drive the main screen's "me" tab and the screens it opens against a stub
 * server whose in-memory JSON state, from StubServer.state(), is both seeded before and checked
 * after UI actions. A test usually edits a seed user record, signs in through me(), taps grid
 * entries or views, and then asserts on rendered text, toasts, started intents and the server's
 * copy of the user. The helpers chain: me() signs in and starts the socket service, tap() finds
 * grid entries by label, pick() and back() feed activity results to waiting screens, and served()
 * fetches uploaded bytes for comparison. Every test that edits seed properties does so before
 * calling me().
 */
package marriage.uphone.com.marriage.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.emitter.EngineEventHandler;
import marriage.uphone.com.marriage.emitter.EngineEventObserver;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.AgreementActivity;
import marriage.uphone.com.marriage.view.activity.FollowWechatActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.PersonalDataActivity;
import marriage.uphone.com.marriage.view.activity.ProfitActivity;
import marriage.uphone.com.marriage.view.activity.ShortVideoPreviewActivity;
import marriage.uphone.com.marriage.view.activity.VideoPreviewActivity;
import marriage.uphone.com.marriage.view.fragment.PersonalAuditFragment;
import marriage.uphone.com.marriage.widget.wheel.WheelView;
import stubserver.StubServer;

/** The video-chat app's "me" tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    /**
     * Phone number used to sign in; the tests that use it read and write stub user 20001, the
     * record its sign-in acts on in these assertions.
     */
    private static final String ANCHOR = "13800000011";

    /**
     * Set by each me() call, and used by tap() and the tests as the screen whose started
     * activities and results are checked.
     */
    private MainActivity main;

    /**
     * Linear scan of the stub state's "users" array that returns the matching JsonObject itself
     * rather than a copy, so addProperty edits change what the server serves and later reads show
     * what the server wrote.
     */
    private static JsonObject user(int id) {
        for (var u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        // An unknown id gives null, and callers that chain get() on it would throw a
        // NullPointerException.
        return null;
    }

    /** Signs in (null: signs up), opens the main screen with its socket connection and shows the "me" tab. */
    private Fragment me(String phone) throws Exception {
        // A null phone creates a fresh account instead of using a seeded one;
        // invitationCodeBindsTheInviter relies on this.
        if (phone == null) {
            signUpVideoChat();
        } else {
            signInVideoChat(phone);
        }
        main = open(MainActivity.class);
        // Robolectric only records services that an activity starts, so the intent MainActivity
        // sent is taken and SocketService is created and started by hand with flags 0 and start id
        // 1.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        click(main, R.id.main_tab_me);
        run();
        // The first visible fragment is taken as the tab shown; in review mode this is a
        // PersonalAuditFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Taps the entry of the personal centre's grid named name; answers the screen it asks for. */
    private Intent tap(Fragment me, int name) throws Exception {
        // getChildCount counts only the views currently attached, so an entry not laid out is not
        // searched and the AssertionError below fires.
        RecyclerView grid = me.getView().findViewById(R.id.personal_function_view);
        for (int k = 0; k < grid.getChildCount(); k++) {
            View item = grid.getChildAt(k);
            // Entries are matched by their displayed label against the string resource, not by
            // position, so reordering the grid does not break callers.
            if (text(item, R.id.function_name).equals(me.getString(name))) {
                item.performClick();
                run();
                // getNextStartedActivity removes the intent it returns, so successive taps each
                // see their own screen; it is null when the tap opened nothing, as when a refusal
                // toast is shown instead.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + me.getString(name));
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity screen, int list, int position) {
        // findViewByPosition returns null for positions not laid out, so the clicks and text reads
        // that follow would then throw.
        return ((RecyclerView) screen.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Used for list rows, where the row view itself takes the click rather than a child found by
     * id.
     */
    private static void press(View view) throws InterruptedException {
        view.performClick();
        run();
    }

    private static View dialog() {
        // Fetched afresh after each action because a new dialog may have replaced the previous
        // one; the decor view lets findViewById reach the dialog's content.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Answers the image picker screen opened last with a picture; answers its bytes. */
    private static byte[] pick(Activity screen) throws Exception {
        // A three-byte temp file stands in for the chosen image; its bytes are read back so
        // callers can compare them with what the server stored.
        File picture = File.createTempFile("pick", ".jpg");
        Files.write(picture.toPath(), new byte[]{7, 8, 9});
        // The picker request is consumed from the screen's started-for-result list and answered
        // with an "outputList" extra holding the one path.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(List.of(picture.getPath()))));
        run();
        return Files.readAllBytes(picture.toPath());
    }

    /** Hands the result child finished with back to the screen that started it. */
    private static void back(Activity child, Activity parent) throws InterruptedException {
        // The child must already have called finish; its own intent identifies which
        // startActivityForResult call the result answers.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        run();
    }

    /** The stub server's copy of a file it served at url. */
    private static byte[] served(String url) throws Exception {
        // Opens the served URL over the network stack; try-with-resources closes the stream even
        // when reading fails.
        try (var in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Seeds user 10002 as super VIP, then checks the account header and that each grid entry opens
     * the expected page URL.
     */
    @Test
    public void personalCentreShowsTheAccountAndOpensItsPages() throws Exception {
        user(10002).addProperty("isSuperVip", 1);
        Fragment me = me("13800000002");
        View centre = me.getView();
        assertEquals("阿强", text(centre, R.id.personal_nickname));
        assertEquals("ID：10002", text(centre, R.id.personal_id));
        // the super VIP's remaining time, in whole days
        assertEquals("剩余 29 天", text(centre, R.id.vipPersonalTip));
        assertEquals("续费会员", text(centre, R.id.personal_go_vip));

        // Each tap consumes one started activity, so every assertion sees the intent of its own
        // tap.
        assertEquals(ServerConfig.RECHARGE_H5, tap(me, R.string.personal_my_qb).getStringExtra("WEB_URL"));
        assertEquals(ServerConfig.H5_GRADETAIL, tap(me, R.string.personal_my_tq).getStringExtra("WEB_URL"));
        Intent share = tap(me, R.string.personal_share);
        assertEquals(ProfitActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(ServerConfig.H5_SHARE_MONEY, share.getStringExtra("url"));
        click(centre, R.id.personal_go_vip);
        assertEquals(ServerConfig.VIP_H5, shadowOf(main).getNextStartedActivity().getStringExtra("WEB_URL"));
    }

    /**
     * Anchor centre: checks the answer rate and income page, then toggles the online state twice
     * and checks both the label and the server's status value.
     */
    @Test
    public void anchorCentreShowsAnswerRateIncomeAndSwitchesStatus() throws Exception {
        Fragment me = me(ANCHOR);
        View centre = me.getView();
        assertEquals("95%", text(centre, R.id.personal_id_answer_rate));
        assertEquals(ServerConfig.H5_PROFIT, tap(me, R.string.personal_my_sy).getStringExtra("url"));
        click(centre, R.id.personal_online_state);
        assertEquals("勿扰", text(centre, R.id.personal_online_state_text));
        assertEquals(1, user(20001).get("status").getAsInt());
        // Half a second of real time passes before the second click on the same control.
        Thread.sleep(500);
        click(centre, R.id.personal_online_state);
        assertEquals("空闲", text(centre, R.id.personal_online_state_text));
        assertEquals(2, user(20001).get("status").getAsInt());
    }

    /**
     * Uses a freshly signed-up account so no inviter is bound before the test.
     */
    @Test
    public void invitationCodeBindsTheInviter() throws Exception {
        Fragment me = me(null);
        tap(me, R.string.personal_input_code);
        View dialog = dialog();
        // only a code of 6 characters is sent
        ((EditText) dialog.findViewById(R.id.invitation_code)).setText("I2000");
        click(dialog, R.id.invitation_commit);
        // The five-character code gets a toast and binds no inviter.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        ((EditText) dialog.findViewById(R.id.invitation_code)).setText("I20001");
        click(dialog, R.id.invitation_commit);
        // The new account's id is read from the app's stored user data because a signed-up user
        // has no fixed seed id.
        assertEquals(20001, user(UserDataUtils.getUserId(app)).get("invitedBy").getAsInt());
    }

    @Test
    public void reviewModeShowsTheReducedCentre() throws Exception {
        // Static flag, so the finally block resets it for later tests that run in the same
        // process.
        MyApplication.auditState = true;
        try {
            Fragment me = me(VIDEO_USER);
            assertTrue(me instanceof PersonalAuditFragment);
            assertEquals("小明", text(me.getView(), R.id.personal_nickname));
            assertEquals("ID：10001", text(me.getView(), R.id.personal_id));
        } finally {
            MyApplication.auditState = false;
        }
    }

    /**
     * Empties the birthday so the picker can be used and the saved value checked.
     */
    @Test
    public void aBirthdayOnTheThirtyFirstTurnedToFebruaryStaysInFebruary() throws Exception {
        user(10001).addProperty("birthday", "");
        click(me(VIDEO_USER).getView(), R.id.personal_head_portrait_edit);
        Activity edit = next(main);
        click(edit, R.id.edit_age_view);
        ViewGroup picker = dialog().findViewById(R.id.edit_birthday_date_picker);
        // the day wheel to the 31st, then the month wheel to February (of 2000, a leap year)
        ((WheelView) picker.getChildAt(2)).setCurrentItem(30);
        ((WheelView) picker.getChildAt(1)).setCurrentItem(1);
        run();
        click(dialog(), R.id.edit_birthday_commit);
        // The 31st chosen before switching to February is stored as the 29th, the last day of
        // February 2000.
        assertEquals("2000-02-29", user(10001).get("birthday").getAsString());
    }

    /**
     * Sets each profile field through its own dialog, then checks both the server record and the
     * edit screen's labels.
     */
    @Test
    public void editNicknameSexBirthdayAndIntroduction() throws Exception {
        // a profile without sex and birthday: both can be set once
        user(10001).addProperty("sex", "");
        user(10001).addProperty("birthday", "");
        click(me(VIDEO_USER).getView(), R.id.personal_head_portrait_edit);
        Activity edit = next(main);

        click(edit, R.id.edit_nickname_view);
        ((EditText) dialog().findViewById(R.id.edit_nickname_edit)).setText("小明同学");
        click(dialog(), R.id.edit_nickname_commit);
        click(edit, R.id.edit_introduce_text);
        ((EditText) dialog().findViewById(R.id.edit_introduce)).setText("爱旅行");
        click(dialog(), R.id.edit_introduce_commit);
        click(edit, R.id.edit_sex_view);
        click(dialog(), R.id.edit_sex_famale);
        click(dialog(), R.id.edit_sex_commit);
        click(edit, R.id.edit_age_view);
        // Committed without moving any wheel, the picker gives 2000-01-01, as asserted below.
        click(dialog(), R.id.edit_birthday_commit);

        JsonObject u = user(10001);
        assertEquals("小明同学", u.get("nickName").getAsString());
        assertEquals("爱旅行", u.get("intro").getAsString());
        // The female choice is stored as "2".
        assertEquals("2", u.get("sex").getAsString());
        assertEquals("2000-01-01", u.get("birthday").getAsString());
        assertEquals("小明同学", text(edit, R.id.edit_nickname_text));
        assertEquals("女", text(edit, R.id.edit_sex_text));
        // The expected age is counted in whole years from 2000-01-01 to today, so the assertion
        // follows the run date rather than a fixed number.
        assertEquals(String.valueOf(java.time.Period.between(java.time.LocalDate.of(2000, 1, 1), java.time.LocalDate.now()).getYears()),
                text(edit, R.id.edit_age_text));
        // once set, sex can't be changed
        click(edit, R.id.edit_sex_view);
        assertEquals("性别设置后不能修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeTheAvatar() throws Exception {
        // The review-status label starts hidden and shows once a new avatar is uploaded.
        click(me(VIDEO_USER).getView(), R.id.personal_header_edit);
        Activity head = next(main);
        assertEquals(View.GONE, head.findViewById(R.id.head_portrait_check_status).getVisibility());
        click(head, R.id.head_portrait_edit);
        byte[] picture = pick(head);
        String portrait = user(10001).get("portrait").getAsString();
        // The portrait URL stored on the server must serve exactly the bytes that were picked.
        assertArrayEquals(picture, served(portrait));
        // a new avatar waits for review, also when the screen opens again
        assertEquals(View.VISIBLE, head.findViewById(R.id.head_portrait_check_status).getVisibility());
        assertEquals("审核中", text(head, R.id.head_portrait_check_status));
        // A fresh instance built from the same intent must show the label as well.
        assertEquals(View.VISIBLE, open(head.getClass(), head.getIntent()).findViewById(R.id.head_portrait_check_status).getVisibility());
    }

    /**
     * The anchor's album starts with two photos: after one upload the array holds three and the
     * new photo is at index 2.
     */
    @Test
    public void albumPhotosUploadCoversAndDeletion() throws Exception {
        click(me(ANCHOR).getView(), R.id.personal_head_portrait_edit);
        Activity edit = next(main);
        click(edit, R.id.edit_up_photo);
        Activity album = next(edit);
        click(row(album, R.id.cover_setting_container, 0), R.id.cover_setting_add);
        byte[] picture = pick(album);
        // The live server array, so the later size checks reflect the server's writes.
        JsonArray photos = user(20001).getAsJsonArray("album");
        assertEquals(3, photos.size());
        String added = photos.get(2).getAsJsonObject().get("url").getAsString();
        assertArrayEquals(picture, served(added));
        // The adapter holds one more item than there are photos; position 0 is the row with the
        // add control.
        assertEquals(4, ((RecyclerView) album.findViewById(R.id.cover_setting_container)).getAdapter().getItemCount());

        click(album, R.id.cover_setting_set);
        Activity covers = next(album);
        // a photo under review can't be a cover
        press(row(covers, R.id.cover_operate_container, 2));
        assertEquals("审核中，暂不能操作", ShadowToast.getTextOfLatestToast());
        press(row(covers, R.id.cover_operate_container, 1));
        click(covers, R.id.cover_operate_confirm);
        // Photo 1 is stored with isCover 1 after the confirm.
        assertEquals(1, photos.get(1).getAsJsonObject().get("isCover").getAsInt());
        click(covers, R.id.img_title_back);
        // The finished cover screen's result goes back to the album screen before its delete
        // button is used.
        back(covers, album);

        click(album, R.id.cover_setting_delete);
        Activity delete = next(album);
        // a cover can't be deleted
        press(row(delete, R.id.cover_operate_container, 0));
        assertEquals("至少保留一张封面", ShadowToast.getTextOfLatestToast());
        // Deleting row 2, the uploaded photo, leaves two photos on the server and two rows in the
        // list.
        press(row(delete, R.id.cover_operate_container, 2));
        click(delete, R.id.cover_operate_confirm);
        assertEquals(2, photos.size());
        assertEquals(2, ((RecyclerView) delete.findViewById(R.id.cover_operate_container)).getAdapter().getItemCount());
    }

    @Test
    public void videoCoverAndDeletion() throws Exception {
        // Adds a second video copied from the first with its own id and unid and isCover 2, the
        // value these assertions use for a video that is not a cover.
        JsonArray videos = user(20001).getAsJsonArray("videos");
        // deepCopy keeps the edits off the first video; the copy itself is added to the server
        // array, so second later shows what the server wrote.
        JsonObject second = videos.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 2);
        second.addProperty("unid", "vod-seed-2");
        second.addProperty("isCover", 2);
        videos.add(second);
        click(me(ANCHOR).getView(), R.id.personal_head_portrait_edit);
        Activity edit = next(main);
        click(edit, R.id.edit_up_video);
        Activity list = next(edit);
        // The list shows one more item than the two videos, as the album list does.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.cover_setting_container)).getAdapter().getItemCount());

        click(list, R.id.cover_setting_set);
        Activity cover = next(list);
        // one cover video only: the current one must be unticked first
        press(row(cover, R.id.cover_operate_container, 1));
        assertEquals("视频数量已达上限", ShadowToast.getTextOfLatestToast());
        press(row(cover, R.id.cover_operate_container, 0));
        press(row(cover, R.id.cover_operate_container, 1));
        click(cover, R.id.cover_operate_confirm);
        // After unticking video 0 and ticking the copy, the two isCover values are swapped.
        assertEquals(2, videos.get(0).getAsJsonObject().get("isCover").getAsInt());
        assertEquals(1, second.get("isCover").getAsInt());
        click(cover, R.id.img_title_back);
        back(cover, list);

        click(list, R.id.cover_setting_delete);
        Activity delete = next(list);
        press(row(delete, R.id.cover_operate_container, 0));
        click(delete, R.id.cover_operate_confirm);
        // Deleting row 0 removes the original video, so only the copy remains.
        assertEquals(1, videos.size());
        assertEquals("vod-seed-2", videos.get(0).getAsJsonObject().get("unid").getAsString());
    }

    /**
     * Follows the anchor application: agreement, portrait, recorded video, submit, then a second
     * application attempt.
     */
    @Test
    public void videoAuthenticationSubmitsPortraitAndRecording() throws Exception {
        Fragment me = me(VIDEO_USER);
        Intent agreement = tap(me, R.string.personal_become_anchor);
        assertEquals(ServerConfig.H5_AUTH_VIDEO_AGREEMENT, agreement.getStringExtra("agreement_h5_url"));
        // tap() only returns the intent, so the agreement screen is built from it here.
        Activity agree = open(AgreementActivity.class, agreement);
        click(agree, R.id.agreement_next_step);
        Activity auth = next(agree);
        // Submitting stays disabled until both a portrait and a video are given; a portrait alone
        // is not enough.
        assertFalse(auth.findViewById(R.id.video_auth_commit).isEnabled());
        click(auth, R.id.video_auth_portrait_add);
        byte[] portrait = pick(auth);
        assertFalse(auth.findViewById(R.id.video_auth_commit).isEnabled());

        click(auth, R.id.video_auth_video_add);
        Activity record = next(auth);
        // The number shown on the recording screen must reach the server as videoNumber.
        String number = text(record.getWindow().getDecorView(), R.id.video_auth_number);
        click(record, R.id.record_custom_progress);
        // Eleven seconds of recording time pass before the preview screen opens.
        run(Duration.ofSeconds(11));
        Activity preview = next(record);
        assertTrue(preview instanceof ShortVideoPreviewActivity);
        click(preview, R.id.record_preview_upload);
        // Results travel back up the chain: preview to recorder to authentication screen.
        back(preview, record);
        back(record, auth);
        click(auth, R.id.video_auth_commit);

        assertEquals("认证视频已提交", ShadowToast.getTextOfLatestToast());
        JsonObject submitted = user(10001).getAsJsonObject("authVideo");
        assertEquals(number, submitted.get("videoNumber").getAsString());
        assertArrayEquals(portrait, served(submitted.get("portrait").getAsString()));
        back(auth, agree);
        // With the application pending, tapping the entry again only shows a toast.
        back(agree, main);
        tap(me, R.string.personal_become_anchor);
        assertEquals("视频认证审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAuthenticationNeedsACompleteProfileAndALowBalance() throws Exception {
        // An empty birthday makes the profile incomplete, so the entry sends the user to the
        // profile editor instead.
        user(10001).addProperty("birthday", "");
        Intent edit = tap(me(VIDEO_USER), R.string.personal_become_anchor);
        assertEquals("请先完善个人资料", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.getBooleanExtra("IS_HAVE_NEXT", false));
        // "next" waits for the profile to be completed
        assertFalse(open(marriage.uphone.com.marriage.view.activity.EditInformationActivity.class, edit)
                .findViewById(R.id.edit_introduce_next).isEnabled());

        // A second sign-in, as user 10002, in the same test: no screen opens and a balance toast
        // explains the refusal.
        assertNull(tap(me("13800000002"), R.string.personal_become_anchor));
        assertEquals("钻石余额不少于1000时不能申请主播认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setCallPricesFromTheGradePage() throws Exception {
        // The grade page is opened from its grid entry and the page's script bridge is called
        // directly to open the price settings.
        Activity page = open(LoboWebViewActivity.class, tap(me(ANCHOR), R.string.personal_my_tq));
        new GradeInfoJavaScriptObject(page).changeUnitPrice();
        Activity prices = next(page);
        // Row 1 of the video price list is the current price, 30, marked as current.
        View current = row(prices, R.id.price_setting_recycler, 1);
        assertEquals("30", text(current, R.id.price_item_price));
        assertEquals(View.VISIBLE, current.findViewById(R.id.price_item_current_price).getVisibility());

        // 100 needs grade 4; the anchor has grade 3
        press(row(prices, R.id.price_setting_recycler, 3));
        click(prices, R.id.unit_price_confirm);
        assertEquals("当前等级不能设置该价格", ShadowToast.getTextOfLatestToast());
        // Row 2 of each list is chosen: 60 for video and 40 for audio, as the server values show
        // below.
        press(row(prices, R.id.price_setting_recycler, 2));
        press(row(prices, R.id.unit_price_audio_recycler_view, 2));
        click(prices, R.id.unit_price_confirm);
        assertEquals(60, user(20001).get("price").getAsInt());
        assertEquals(40, user(20001).get("audioPrice").getAsInt());
        // After saving, confirm is disabled again.
        assertFalse(prices.findViewById(R.id.unit_price_confirm).isEnabled());
    }

    @Test
    public void personalDataReportCountsVisitors() throws Exception {
        // a visit three days ago
        JsonObject visit = new JsonObject();
        visit.addProperty("overUserId", 10001);
        // Three days back in milliseconds: 3 × 86400000 = 259200000.
        visit.addProperty("createTime", System.currentTimeMillis() - 3 * 86400000L);
        JsonArray visitors = new JsonArray();
        visitors.add(visit);
        user(20001).add("visitors", visitors);
        Intent report = tap(me(ANCHOR), R.string.personal_my_sj);
        Activity data = open(PersonalDataActivity.class, report);
        // Row 2 is the visitor row; a visit three days old counts 0 for today but 1 for the week
        // and 1 for the month.
        View row = row(data, R.id.personal_data_list_view, 2);
        assertEquals("访客", text(row, R.id.data_type_name));
        assertEquals("0", text(row, R.id.data_type_day));
        assertEquals("1", text(row, R.id.data_type_week));
        assertEquals("1", text(row, R.id.data_type_month));
    }

    @Test
    public void beautyPreviewOpensFromTheCallSettingsWithTheLicenceRefused() throws Exception {
        Intent intent = tap(me(ANCHOR), R.string.personal_video_seting);
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Built through a controller so that its lifecycle can be driven to destroy after closing.
        ActivityController<VideoPreviewActivity> preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup();
        run();
        // the beauty items load once the preview's channel is joined: FaceUnity refuses the licence
        assertTrue(ShadowLog.getLogsForTag("FURenderer").stream().anyMatch(log -> log.msg.contains("licence refused")));
        // A one-element array because the lambda can only capture an effectively final local.
        boolean[] left = {false};
        // A dynamic proxy stands in for the observer and records whether onLeaveChannel was
        // called; it is installed after setup, so only events from the close onwards are seen.
        EngineEventHandler.getInstance().setEngineEventObserver((EngineEventObserver) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EngineEventObserver.class}, (proxy, method, args) -> {
                    left[0] |= method.getName().equals("onLeaveChannel");
                    return null;
                }));
        click(preview.get(), R.id.preview_video_close);
        assertTrue(preview.get().isFinishing());
        // Robolectric does not run lifecycle steps on its own after finish, so pause, stop and
        // destroy are driven explicitly before the leave is checked.
        preview.pause().stop().destroy();
        run();
        assertTrue("closing leaves the preview's channel", left[0]);
    }

    @Test
    public void followTheWechatAccount() throws Exception {
        // The copy button puts the account name from string resources on the clipboard with a
        // toast; the follow button shows a second toast.
        Activity wechat = open(FollowWechatActivity.class, tap(me(VIDEO_USER), R.string.wechat_gzh));
        click(wechat, R.id.wechat_cope_btn);
        assertEquals("公众号名称已复制，去微信搜索关注", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.wechat_gzh_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(wechat, R.id.wechat_follow_btn);
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
