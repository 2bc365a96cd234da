/*
 * Robolectric tests that drive the main screen's "me" tab and every screen it opens, checking both
 * what the views show and what the stub server's JSON state holds afterwards. Each test signs in
 * and reaches the tab through mine, then moves between screens with next and open from DatingTest.
 * Pickers and other launches for a result are answered by hand through the shadow activity, and
 * dialogs are read through the most recently shown one. Tests seed and read server data through
 * StubServer.state(), where user(id) maps a user id onto its array position.
 */
package marriage.uphone.com.marriage.dating.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.dating.DatingTest;
import marriage.uphone.com.marriage.ui.activity.AgreementActivity;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.capital.CashWithdrawalActivity;
import marriage.uphone.com.marriage.ui.activity.mine.PersonalDataActivity;
import marriage.uphone.com.marriage.ui.activity.mine.SystemSetupActivity;
import marriage.uphone.com.marriage.ui.activity.mine.WorkListActivity;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.HttpUrl;
import marriage.uphone.com.marriage.widget.PickerView;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;
import stubserver.StubServer;

/** Dating app, the "me" tab: profile, album, wallet, membership, security cards, comments, feedback, messages. */
@RunWith(RobolectricTestRunner.class)
public class DatingMeTest extends DatingTest {

    /**
     * JUnit runs this after every test, including failed ones, so a test that stopped midway
     * cannot leave the next one starting already logged in.
     */
    @After
    public void loggedOut() {
        // set by the main screen; a new process starts without it
        MyApplication.setLogIn(false);
    }

    /** The user signed in, on the main screen's "me" tab. */
    private MainActivity mine(String mobile) throws Exception {
        // Sign-in happens before the activity is created, so the main screen starts with this
        // account already in place.
        signInDating(mobile);
        MainActivity main = open(MainActivity.class);
        // The main screen opens on another tab, and the "me" views used by the tests belong to the
        // tab selected here.
        click(main, R.id.id_rb_mine);
        return main;
    }

    private static JsonObject user(int id) {
        // Ids are 1-based and stored in order, so user(1) is element 0. Gson hands back the live
        // object, so adding or removing fields on the result changes what the server answers next.
        return StubServer.state().getAsJsonObject("dating").getAsJsonArray("users").get(id - 1).getAsJsonObject();
    }

    /** A picture on the device, as a picker hands it over. */
    private String picture(String name) throws Exception {
        // The file goes in the app's cache directory, and the returned path is what the picker
        // result carries.
        File file = new File(app.getCacheDir(), name);
        // Try-with-resources closes the stream before the path is returned, so the upload reads a
        // complete file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 60x80 bitmap is enough to be a decodable image. The quality argument has no effect
            // for PNG.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Answers the image picker the activity opened with these pictures. */
    private static void pick(Activity activity, String... paths) throws InterruptedException {
        // This consumes the newest launch for a result, so each pick answers exactly one picker
        // the activity started since the last such call.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's answer is RESULT_OK with the chosen paths under "selectItems", in the order
        // given. Passing two paths uploads two photos in one go.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(paths))));
        run();
    }

    /**
     * Returns the index-th match in depth-first, child order. In the address dialog, indices 0, 1
     * and 2 are the three NumberPicker columns from left to right. A list shorter than index + 1
     * throws.
     */
    private static <T extends View> T find(View root, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> found) {
        // Descent stops at a matching view, so matches nested inside a match are never returned. A
        // DatePicker's own inner parts are never picked up when searching for DatePicker.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                collect(((ViewGroup) root).getChildAt(k), type, found);
            }
        }
    }

    private static View dialog() {
        // This is always the newest dialog. Tests call it again after each click that may open
        // another dialog, instead of reusing an earlier view.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Turns a column of the address picker as a finger does. */
    private static void turn(NumberPicker column, int value) {
        int old = column.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new values, as a real scroll would.
        column.setValue(value);
        // Columns without a listener are just set.
        if (shadowOf(column).getOnValueChangeListener() != null) {
            shadowOf(column).getOnValueChangeListener().onValueChange(column, old, value);
        }
    }

    private static JsonArray orders() {
        // Orders are created when the user opens a payment, whether or not it is paid. The
        // membership and card tests count them.
        return StubServer.state().getAsJsonObject("dating").getAsJsonArray("orders");
    }

    @Test
    public void mePageShowsHeaderPhotosSharesAndOpensAboutAndTerms() throws Exception {
        MainActivity main = mine(DATING_USER);
        assertEquals("Lily", text(main, R.id.id_tv_nickname));
        assertEquals("信用100   赴约概率：80%", text(main, R.id.id_tv_credit));
        assertEquals("400-800-1234", text(main, R.id.id_tv_service_customer));
        assertEquals("1", text(main, R.id.id_tv_unread));
        // the head photo and the album open in the preview
        click(main, R.id.id_iv_head_photo);
        // The preview is opened with a list of image URLs. For the head photo that list holds only
        // the server's head_photo.
        Activity preview = next(main);
        assertEquals(List.of(user(1).get("head_photo").getAsString()), preview.getIntent().getStringArrayListExtra("imageList"));
        // Slot 2 shows the album's first photo, because slot 1 is the add tile.
        click(main, R.id.id_iv_photo2);
        assertEquals(List.of(user(1).getAsJsonArray("photos").get(0).getAsJsonObject().get("photo").getAsString()),
                next(main).getIntent().getStringArrayListExtra("imageList"));
        // the first slot adds a photo to the album
        click(main, R.id.id_iv_photo1);
        // The upload is asynchronous, so the test waits for the success tip before checking the
        // server.
        pick(main, picture("new.png"));
        until(() -> "图片上传成功".equals(tip()), "the upload");
        okTip();
        // The album held one photo before the upload, so it now holds two.
        assertEquals(2, user(1).getAsJsonArray("photos").size());
        click(main, R.id.id_iv_photo3);
        // After the upload, slot 3 shows the new photo, and the preview gets the whole album of
        // two, not only the photo clicked.
        assertEquals(2, next(main).getIntent().getStringArrayListExtra("imageList").size());
        // share to WeChat, and to QQ, which answers
        click(main, R.id.id_ll_share);
        // Sharing to WeChat leaves nothing to assert. Only the QQ share below produces a toast.
        click(dialog(), R.id.id_tv_share_wx);
        click(main, R.id.id_ll_share);
        click(dialog(), R.id.id_tv_share_qq);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // about us, and the terms to read
        click(main, R.id.id_ll_about);
        Activity about = next(main);
        assertEquals("关于我们", text(about, R.id.id_tv_title));
        assertEquals(HttpUrl.getAboutUrl(), shadowOf((WebView) about.findViewById(R.id.id_web_view)).getLastLoadedUrl());
        click(main, R.id.id_ll_agreement);
        Activity terms = next(main);
        assertEquals(AgreementActivity.class, terms.getClass());
        // The terms screen is chosen by the "type" extra, and the "me" tab asks for "1".
        assertEquals("1", terms.getIntent().getStringExtra("type"));
    }

    @Test
    public void editPersonalData() throws Exception {
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_iv_personal_data);
        Activity data = next(main);
        assertEquals("Lily", text(data, R.id.id_et_user_name));
        assertEquals("女", text(data, R.id.id_tv_gender));
        assertEquals("165cm", text(data, R.id.id_tv_height));
        assertEquals("专科", text(data, R.id.id_tv_choose_diploma));
        assertEquals("IT/互联网", text(data, R.id.id_tv_work));
        assertEquals("北京市北京市朝阳区", text(data, R.id.id_tv_address));

        click(data, R.id.id_ll_gender);
        click(dialog(), R.id.id_tv_male);
        click(dialog(), R.id.id_btn_determine);
        click(data, R.id.id_ll_birthday);
        // DatePicker months are zero-based, so (1996, 2, 8) is March 8 and is saved as
        // "1996-03-08".
        find(dialog(), DatePicker.class, 0).updateDate(1996, 2, 8);
        click(dialog(), R.id.tv_finish);
        // the height wheel moved up by five
        click(data, R.id.id_ll_height);
        PickerView wheel = dialog().findViewById(R.id.id_picker_view);
        // The distance between wheel items is 36 sp turned into pixels. Pressing at 5 steps and
        // moving to 0 drags the wheel up by five items, from 165 to 170 cm.
        float step = 36 * app.getResources().getDisplayMetrics().scaledDensity;
        // MotionEvent.obtain(downTime, eventTime, action, x, y, meta): only y matters here.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5 * step, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        click(dialog(), R.id.id_tv_determine);
        click(data, R.id.id_ll_choose_diploma);
        ((ListView) dialog().findViewById(R.id.id_list_view)).performItemClick(null, 3, 3);
        // the job from its list
        click(data, R.id.id_ll_work);
        // The job list is opened for a result. The test opens it itself with that intent and hands
        // its result back below.
        ShadowActivity.IntentForResult asked = shadowOf(data).getNextStartedActivityForResult();
        Activity works = open(WorkListActivity.class, asked.intent);
        assertEquals(List.of("IT/互联网", "金融", "教育", "医疗"), rows(works, R.id.id_recycler_view_work_list, R.id.id_tv_work));
        // Row 2, the third job, is saved as work_id "3".
        row(works, R.id.id_recycler_view_work_list, 2).performClick();
        click(works, R.id.id_btn_determine);
        shadowOf(data).receiveResult(asked.intent, shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());
        // the address: 广东省 深圳市 南山区
        click(data, R.id.id_ll_address);
        View wheels = dialog();
        // Columns are turned left to right, so each later column is set after the earlier one has
        // fired its change listener.
        turn(find(wheels, NumberPicker.class, 0), 2);
        turn(find(wheels, NumberPicker.class, 1), 1);
        turn(find(wheels, NumberPicker.class, 2), 1);
        // The positive button of the address AlertDialog confirms the choice. run() follows before
        // the label is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run();
        assertEquals("广东省深圳市南山区", text(data, R.id.id_tv_address));

        click(data, R.id.id_btn_preservation);
        assertEquals("修改成功", tip());
        okTip();
        // Dismissing the success tip finishes the screen.
        assertTrue(data.isFinishing());
        JsonObject u = user(1);
        assertEquals(1, u.get("gender").getAsInt());
        assertEquals("1996-03-08", u.get("birthday").getAsString());
        assertEquals(170, u.get("height").getAsInt());
        assertEquals(4, u.get("educa").getAsInt());
        assertEquals("3", u.get("work_id").getAsString());
        assertEquals(440305, u.get("district_code").getAsInt());
        assertEquals("南山区", u.get("district").getAsString());
        assertEquals("[1,3]", u.get("hobby_ids").toString());
        // the gender may be changed once only
        data = open(PersonalDataActivity.class);
        assertEquals("本科", text(data, R.id.id_tv_choose_diploma));
        click(data, R.id.id_ll_gender);
        // After one change, the gender row answers with a tip instead of opening the dialog.
        assertEquals("已经修改性别", tip());
    }

    @Test
    public void albumPhotosAddedPreviewedDeletedAndHeadPhotoChanged() throws Exception {
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_tv_camera);
        Activity album = next(main);
        assertEquals("颜值85", text(album, R.id.id_tv_level_appearance));
        // the add tile, then two pictures
        click(row(album, R.id.id_recycler_view_photo, 0), R.id.id_rl_add_photo);
        pick(album, picture("a.png"), picture("b.png"));
        until(() -> "图片上传成功".equals(tip()), "the upload");
        okTip();
        assertEquals(3, user(1).getAsJsonArray("photos").size());
        assertEquals(4, list(album, R.id.id_recycler_view_photo).getAdapter().getItemCount());
        // the third photo in the preview
        row(album, R.id.id_recycler_view_photo, 3).performClick();
        Activity preview = next(album);
        // Row 3 is the third photo, so the preview title reads "3/3".
        assertEquals("3/3", text(preview, R.id.tv_actionBar_title));
        // edit mode: delete the first photo
        click(album, R.id.id_tv_setup);
        assertEquals("完成", text(album, R.id.id_tv_setup));
        // In edit mode, row 1 is the first photo. Deleting it leaves 2 on the server and 3 items
        // in the adapter.
        click(row(album, R.id.id_recycler_view_photo, 1), R.id.id_iv_delete);
        assertEquals("删除成功", tip());
        okTip();
        assertEquals(2, user(1).getAsJsonArray("photos").size());
        assertEquals(3, list(album, R.id.id_recycler_view_photo).getAdapter().getItemCount());
        // a photo already gone from the server: the delete fails and the list keeps it
        user(1).getAsJsonArray("photos").remove(0);
        click(row(album, R.id.id_recycler_view_photo, 1), R.id.id_iv_delete);
        assertEquals("照片不存在", tip());
        // On that failure the adapter still counts 3, because the row is removed only on success.
        assertEquals(3, list(album, R.id.id_recycler_view_photo).getAdapter().getItemCount());
        okTip();
        // a new head photo, cropped
        click(album, R.id.id_iv_head_photo);
        Intent chooser = shadowOf(album).getNextStartedActivityForResult().intent;
        // The head photo chooser answers with a file URI as its data.
        shadowOf(album).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture("head.png")))));
        run();
        assertEquals("修改成功", tip());
        // The server stores an upload under a path containing "/files/", so this shows the head
        // photo was replaced by the uploaded file.
        assertTrue(user(1).get("head_photo").getAsString().contains("/files/"));
    }

    @Test
    public void walletBindsAlipayWithdrawsWithSmsCheckAndListsRecords() throws Exception {
        // One spending record is seeded. The details list shows it as the sign, ￥ and the amount:
        // "-￥30.00".
        user(1).add("records", JsonParser.parseString("[{create_time:'2026-12-01 10:00', title:'开通月度会员', mark:'-', amount:'30.00'}]"));
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_rl_wallet);
        Activity wallet = next(main);
        assertEquals("￥25.50", text(wallet, R.id.id_tv_capital));
        click(wallet, R.id.id_ll_capital_details);
        Activity details = next(wallet);
        assertEquals(List.of("-￥30.00"), rows(details, R.id.id_recycler_view_capital_details, R.id.id_tv_money));
        // no Alipay account yet: the app asks for one
        click(wallet, R.id.id_ll_cash_withdrawal);
        Activity cash = next(wallet);
        // Without a bound account, the account row is shown on the withdrawal screen.
        assertTrue(cash.findViewById(R.id.id_ll_withdrawals_account).isShown());
        click(cash, R.id.id_btn_cash_withdrawal);
        assertEquals("你还没有提现账户，请立即填写", tip());
        okTip();
        // Dismissing the tip opens the account binding screen.
        Activity account = next(cash);
        click(account, R.id.id_btn_determine);
        // An empty name is rejected before anything is sent.
        assertEquals("姓名不能为空", tip());
        type(account, R.id.id_et_full_name, "李丽");
        type(account, R.id.id_et_account, "lily@example.com");
        click(account, R.id.id_btn_determine);
        assertEquals("绑定成功", tip());
        assertTrue(account.isFinishing());
        assertEquals("lily@example.com", user(1).get("alipay_account").getAsString());

        cash = open(CashWithdrawalActivity.class);
        assertEquals("lily@example.com", text(cash, R.id.id_tv_mobile));
        assertEquals("可用余额25.50元", text(cash, R.id.id_tv_balance));
        // One cent over the balance of 25.50 is refused on the device.
        type(cash, R.id.id_et_price, "25.51");
        click(cash, R.id.id_btn_cash_withdrawal);
        assertEquals("提现资金大于余额", tip());
        okTip();
        // 20 yuan, after the SMS code sent to the account's mobile
        type(cash, R.id.id_et_price, "20");
        click(cash, R.id.id_btn_cash_withdrawal);
        View check = dialog();
        assertTrue(((TextView) check.findViewById(R.id.id_tv_tips)).getText().toString().contains("139****0001"));
        click(check, R.id.id_btn_get_code);
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this mobile.
        until(() -> StubServer.smsCode(DATING_USER) != null, "the SMS code");
        String code = StubServer.smsCode(DATING_USER);
        ((EditText) check.findViewById(R.id.id_et_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(check, R.id.id_btn_verification);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the balance untouched.
        assertEquals("25.50", user(1).get("burse").getAsString());
        ((EditText) check.findViewById(R.id.id_et_code)).setText(code);
        click(check, R.id.id_btn_verification);
        assertEquals("提现申请已提交", ((TextView) dialog().findViewById(R.id.id_tv_content)).getText().toString());
        // 25.50 − 20 = 5.50, taken off only after the right code.
        assertEquals("5.50", user(1).get("burse").getAsString());
        // a second withdrawal in a new check: the server gets it once, and not the first again
        click(dialog(), R.id.id_btn_got_it);
        type(cash, R.id.id_et_price, "2");
        click(cash, R.id.id_btn_cash_withdrawal);
        ((EditText) dialog().findViewById(R.id.id_et_code)).setText(code);
        click(dialog(), R.id.id_btn_verification);
        // The same code is accepted again. 5.50 − 2 = 3.50, and exactly two withdrawals on the
        // server show the first was not resent.
        assertEquals("3.50", user(1).get("burse").getAsString());
        assertEquals(2, StubServer.state().getAsJsonObject("dating").getAsJsonArray("withdrawals").size());
        // the records and their details
        click(dialog(), R.id.id_btn_withdrawals_record);
        // Going to the records from the result dialog closes the withdrawal screen.
        assertTrue(cash.isFinishing());
        Activity records = next(cash);
        // Both new withdrawals are listed as pending.
        assertEquals(List.of("审核中", "审核中"), rows(records, R.id.id_recycler_view_withdrawals_record, R.id.id_tv_state));
        row(records, R.id.id_recycler_view_withdrawals_record, 0).performClick();
        Activity detail = next(records);
        assertEquals("李丽", text(detail, R.id.id_tv_realname));
        assertEquals("lily@example.com", text(detail, R.id.id_tv_account));
        assertEquals("审核中", text(detail, R.id.id_tv_status));
    }

    @Test
    public void membershipOrderedButNeverPaid() throws Exception {
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_rl_vip);
        Activity member = next(main);
        // The user is not a member, so no remaining time is shown.
        assertEquals("未开通", text(member, R.id.id_tv_remaining_date));
        assertEquals(List.of("月度会员", "季度会员", "年度会员"), rows(member, R.id.id_recycler_view_vip, R.id.id_tv_date));
        click(member, R.id.id_tv_information_service);
        // The service terms are loaded into a WebView as data, not from a URL.
        assertEquals("会员可无限次喜欢、查看谁喜欢我。",
                shadowOf((WebView) dialog().findViewById(R.id.id_web_content)).getLastLoadDataWithBaseURL().data);
        // WeChat Pay: WeChat comes back unpaid
        click(row(member, R.id.id_recycler_view_vip, 0), R.id.id_tv_opening);
        // The dialog title is built from the plan name and its price.
        assertEquals("开通会员：月度会员￥30.00", ((TextView) dialog().findViewById(R.id.id_tv_title)).getText().toString());
        click(dialog(), R.id.id_rb_we_chat);
        click(dialog(), R.id.id_btn_determine);
        // The WeChat route only starts its entry activity, and no result comes back to the test.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        // Alipay: cancelled
        click(row(member, R.id.id_recycler_view_vip, 2), R.id.id_tv_opening);
        // With no method clicked, determine takes the Alipay route, whose cancellation comes back
        // as a toast.
        click(dialog(), R.id.id_btn_determine);
        until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), "Alipay's answer");
        // Each payment attempt made an order, the second being the yearly plan, even though
        // neither was paid.
        assertEquals(2, orders().size());
        assertEquals("开通年度会员", orders().get(1).getAsJsonObject().get("title").getAsString());
        assertEquals(0, user(1).get("is_vip").getAsInt());
        // Membership and balance are unchanged by unpaid orders.
        assertEquals("25.50", user(1).get("burse").getAsString());
    }

    @Test
    public void securityCardsOrderedAndMyCardsListed() throws Exception {
        // One level-1 card is seeded, so the screen counts one card.
        user(1).add("cards", JsonParser.parseString("[{usid:5, security_sn:'SC100005', security_level:1, amount:'99.00', name:'铜卡'}]"));
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_rl_security_card);
        Activity cards = next(main);
        assertEquals("1张", text(cards, R.id.id_tv_number_cards));
        assertEquals(List.of("赠送1个月会员", "赠送3个月会员", "赠送永久会员"), rows(cards, R.id.id_recycler_view_security_cards_opening, R.id.id_tv_discount));
        click(row(cards, R.id.id_recycler_view_security_cards_opening, 2), R.id.id_tv_opening);
        // Row 2 is the gold card, and its title joins the card name, price and bonus.
        assertEquals("购买保障卡：金卡￥999.00赠送永久会员", ((TextView) dialog().findViewById(R.id.id_tv_title)).getText().toString());
        click(dialog(), R.id.id_btn_determine);
        until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), "Alipay's answer");
        assertEquals("购买金卡", orders().get(0).getAsJsonObject().get("title").getAsString());
        // The cancelled purchase added no card.
        assertEquals(1, user(1).getAsJsonArray("cards").size());
        // my cards, by kind
        click(cards, R.id.id_tv_see);
        Activity mine = next(cards);
        assertEquals(List.of("1张"), rows(mine, R.id.id_recycler_view_my_security, R.id.id_tv_grade1_number));
        // Cards are grouped by level. Opening the first group lists each card by serial number.
        click(row(mine, R.id.id_recycler_view_my_security, 0), R.id.id_ll_grade);
        assertEquals(List.of("编号：SC100005"), rows(mine, R.id.id_recycler_view_security_card, R.id.id_tv_number));
    }

    @Test
    public void commentOnMyDateAnswered() throws Exception {
        // The second user is signed in, whose date has the comment to answer.
        MainActivity main = mine("13900000002");
        click(main, R.id.id_ll_comment_reply);
        Activity comments = next(main);
        assertEquals(List.of("几点呀？"), rows(comments, R.id.id_recycler_view_comment_reply, R.id.id_tv_content));
        assertEquals(List.of("周末一起喝咖啡"), rows(comments, R.id.id_recycler_view_comment_reply, R.id.id_tv_replay_content));
        click(row(comments, R.id.id_recycler_view_comment_reply, 0), R.id.id_tv_reply);
        Activity reply = next(comments);
        assertEquals("Lily", text(reply, R.id.id_tv_nickname));
        click(reply, R.id.id_btn_send);
        // An empty reply is refused before sending.
        assertEquals("回复内容不能为空", tip());
        okTip();
        type(reply, R.id.id_et_content, "三点见");
        click(reply, R.id.id_btn_send);
        assertEquals("回复成功", tip());
        okTip();
        assertTrue(reply.isFinishing());
        // The reply is appended to the first comment's thread on the first date, so it sits at
        // index 1 with user_id 2.
        JsonArray thread = StubServer.state().getAsJsonObject("dating").getAsJsonArray("datings").get(0).getAsJsonObject()
                .getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("comment_list");
        assertEquals("三点见", thread.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(2, thread.get(1).getAsJsonObject().get("user_id").getAsInt());
    }

    @Test
    public void feedbackSent() throws Exception {
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_ll_feedback);
        Activity feedback = next(main);
        click(feedback, R.id.id_btn_submission);
        assertEquals("请输入意见", tip());
        okTip();
        type(feedback, R.id.id_et_feedback, "很好用");
        // The counter shows characters typed against the 100 limit: three characters give "3/100".
        assertEquals("3/100", text(feedback, R.id.id_tv_input_number));
        click(feedback, R.id.id_btn_submission);
        assertEquals("提交成功", tip());
        okTip();
        assertTrue(feedback.isFinishing());
        assertEquals("很好用", StubServer.state().getAsJsonObject("dating").getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void systemMessageReadThenLogOutInSettings() throws Exception {
        // Ten read messages (ids 2 to 11) join the one seeded unread message, eleven in all, one
        // more than a page.
        for (int k = 2; k <= 11; k++) {
            user(1).getAsJsonArray("messages").add(JsonParser.parseString("{message_id:" + k + ", content:'通知" + k + "', create_time:1700000000, is_read:1}"));
        }
        MainActivity main = mine(DATING_USER);
        click(main, R.id.id_ll_system_setup);
        Activity messages = next(main);
        // ten a page, the next on pulling up
        assertEquals(10, rows(messages, R.id.id_recycler_view_system_setup, R.id.id_tv_information).size());
        ((SmartRefreshLayout) messages.findViewById(R.id.id_smart_refresh_layout_system_setup)).autoLoadMore();
        run();
        List<String> all = rows(messages, R.id.id_recycler_view_system_setup, R.id.id_tv_information);
        // The list keeps server order: the seeded message first and id 11 at index 10.
        assertEquals(List.of("欢迎加入，完善资料可提高约会成功率", "通知11"), List.of(all.get(0), all.get(10)));
        assertTrue(row(messages, R.id.id_recycler_view_system_setup, 0).findViewById(R.id.id_tv_unread).isShown());
        row(messages, R.id.id_recycler_view_system_setup, 0).performClick();
        Activity notice = next(messages);
        assertEquals("欢迎加入，完善资料可提高约会成功率", text(notice, R.id.id_tv_information));
        // create_time is in seconds, so it is multiplied by 1000 before formatting, then the fixed
        // suffix is added.
        assertEquals(DateUtils.convertToString(1700000000000L, "yyyy-MM-dd HH:mm:ss") + "消息通知", text(notice, R.id.id_tv_time));
        // Opening the notice marks it read on the server.
        assertEquals(1, user(1).getAsJsonArray("messages").get(0).getAsJsonObject().get("is_read").getAsInt());
        // read: the mark is gone from the list and the badge from the "me" tab
        messages = open(SystemSetupActivity.class);
        assertFalse(row(messages, R.id.id_recycler_view_system_setup, 0).findViewById(R.id.id_tv_unread).isShown());
        // A fresh main screen reloads the unread count, and with nothing unread the badge is
        // hidden.
        main = mine(DATING_USER);
        assertFalse(main.findViewById(R.id.id_tv_unread).isShown());
        // settings: log out
        click(main, R.id.id_iv_set_up);
        Activity setUp = next(main);
        click(setUp, R.id.id_btn_log_out);
        // Logging out finishes the main screen, opens the login screen and clears the stored
        // token.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApplication.getMyApplication().getToken());
    }
}
