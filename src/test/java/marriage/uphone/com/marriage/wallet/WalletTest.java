/*
 * Robolectric tests of the app's money screens against the stub server: recharge, VIP and noble
 * purchases, the diamond bill, earnings with Alipay binding, and the invite share. Each test signs
 * in, reaches a screen through the me tab, a web page's JavaScript bridge or a direct launch, acts
 * on it, and checks both the screen and the stub server's state, most often the last order in its
 * payments array. The bridge helper returns the object a page would call, so tests call the bridge
 * methods directly in place of page script. signIn also starts the socket service that the login
 * requests.
 */
package marriage.uphone.com.marriage.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseJavaScript;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.h5.GradeInfoJavaScriptObject;
import marriage.uphone.com.marriage.h5.ProfitJavaScriptObject;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.BuyVIPActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.DiamondsRecordActivity;
import marriage.uphone.com.marriage.view.activity.DiamondsRecordDetailsActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.NobleModalActivity;
import marriage.uphone.com.marriage.view.activity.ProfitActivity;
import marriage.uphone.com.marriage.view.activity.RechargeActivity;
import marriage.uphone.com.marriage.view.activity.RechargeWebViewActivity;
import marriage.uphone.com.marriage.view.activity.ShareActivity;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;
import stubserver.StubServer;

/**
 * Recharge, VIP, noble medals, bills, earnings and sharing of the video-chat app. The pay stand-ins
 * never pay: an order ends signed by the stub server and unpaid; StubServer.recharge completes a top-up.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    /**
     * Phone of the anchor account; in the stub state it is user 20001, whose Alipay id the
     * earnings test checks.
     */
    private static final String ANCHOR = "13800000011";

    /** Signs in and runs the socket service the login starts. */
    private void signIn(String phone) throws Exception {
        signInVideoChat(phone);
        Intent service;
        // Drains every service start queued so far; only SocketService is built, created and given
        // a start command, and any other service is simply dropped from the queue.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(SocketService.class.getName())) {
                // startCommand calls onStartCommand with flags 0 and start id 1; each signIn
                // builds a new service instance.
                Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
            }
        }
        // Runs the work that login and the service queued.
        run();
    }

    /** The "me" tab of the main screen, its function tile named name clicked: the screen it opens. */
    private Activity meTile(int name) throws Exception {
        // Opens a fresh main screen on every call, so each tile click starts from a newly created
        // me tab.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_me);
        RecyclerView tiles = main.findViewById(R.id.personal_function_view);
        // Only laid-out tile children are compared; each label is matched against the string
        // resource's text, and the first match is clicked.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.function_name)).getText().equals(app.getString(name))) {
                tiles.getChildAt(i).performClick();
                // Returns the activity the main screen started from that click.
                return next(main);
            }
        }
        throw new AssertionError("no tile " + app.getString(name));
    }

    /** A finger tap on the row at position of a list. */
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        // The row's left and top are relative to the list, which is the coordinate space the
        // list's touch events use; for example, a row spanning 0 to 1080 across and 200 to 400
        // down is tapped at (540, 300).
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event and then an up event 50 ms later at the same point, dispatched through the
        // list, so the list's own touch handling sees a tap and not only the row's click listener.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // run() lets the work triggered by the tap finish.
        run();
    }

    /** The object a page reaches as window.name in the activity's web view. */
    @SuppressWarnings("unchecked")
    private static <T> T bridge(Activity activity, int webView, String name) {
        // Unchecked cast to whatever type the caller assigns; a wrong type fails with a
        // ClassCastException where the result is used.
        return (T) shadowOf((WebView) activity.findViewById(webView)).getJavascriptInterface(name);
    }

    /** The views of the dialog on screen last that holds the view id. */
    private static View dialog(int id) {
        View found = null;
        // Scans every dialog Robolectric recorded and keeps the last one still showing that holds
        // id, so a newer dialog wins over an older one with the same view; the result is null when
        // none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d.getWindow().getDecorView();
            }
        }
        return found;
    }

    private static JsonObject user(int id) {
        // Answers null for an unknown id, so a following get on the result throws a
        // NullPointerException.
        for (var u : StubServer.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The keys of the last payment order the stub server signed, as "key=value ...". */
    private static String payment(String... keys) {
        // Reads the last entry of the stub server's payments array, which is the order signed most
        // recently.
        JsonArray payments = StubServer.state().getAsJsonArray("payments");
        StringBuilder out = new StringBuilder();
        // Each key is written as key=value followed by a space, and the whole string is then
        // trimmed: keys money and via give "money=30 via=alipay". Every key must exist in the
        // order, or get returns null and the call throws.
        for (String k : keys) {
            out.append(k).append('=').append(payments.get(payments.size() - 1).getAsJsonObject().get(k).getAsString()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void rechargeFromWalletPageStaysUnpaidUntilTopUp() throws Exception {
        signIn(VIDEO_USER);
        // The wallet tile opens a web page at the recharge H5 address.
        Activity wallet = meTile(R.string.personal_my_qb);
        assertEquals(ServerConfig.RECHARGE_H5, shadowOf((WebView) wallet.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Calls the page's lobo bridge as the page itself would, asking for the native recharge
        // screen.
        this.<BaseJavaScript>bridge(wallet, R.id.web_view, "lobo").openActivity("RechargeActivity", "");
        RechargeActivity recharge = (RechargeActivity) next(wallet);
        assertEquals("500", text(recharge, R.id.recharge_balance));

        RecyclerView items = recharge.findViewById(R.id.recharge_recycler_view);
        // Position 1 of the price list is 30.
        assertEquals("¥30", ((TextView) items.getLayoutManager().findViewByPosition(1).findViewById(R.id.recharge_item_money)).getText().toString());
        // A touch tap selects the item; with no pay type chosen, the commit goes to WeChat.
        tap(items, 1);
        click(recharge, R.id.recharge_commit);
        // The WeChat route starts WXPayEntryActivity; the order is type 2 with money 30 and stays
        // pending.
        assertTrue(next(recharge) instanceof WXPayEntryActivity);
        assertEquals("type=2 money=30 via=wechat status=pending", payment("type", "money", "via", "status"));

        // Switching to Alipay signs a new order for the same 30; the Alipay call fails in the
        // test, a failed-pay toast appears, and the balance stays at 500.
        click(recharge, R.id.recharge_checkbox_alipay_rl);
        click(recharge, R.id.recharge_commit);
        run();
        assertEquals("money=30 via=alipay", payment("money", "via"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("500", text(recharge, R.id.recharge_balance));

        // Only StubServer.recharge credits the money: 500 + 30 = 530 after run, along with the
        // success toast.
        StubServer.recharge(10001, 30);
        run();
        assertEquals("530", text(recharge, R.id.recharge_balance));
        assertEquals(app.getString(R.string.recharge_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void singlePayTypeOfferedIsTheOneUsed() throws Exception {
        // Turns WeChat Pay off before sign-in, leaving Alipay as the only pay type offered.
        StubServer.state().getAsJsonObject("payEnable").addProperty("isWxPay", 0);
        signIn(VIDEO_USER);
        RechargeActivity recharge = open(RechargeActivity.class);
        // With a single pay type the checkbox row is hidden and the commit button names Alipay.
        assertEquals(View.GONE, recharge.findViewById(R.id.recharge_checkbox).getVisibility());
        assertEquals(app.getString(R.string.recharge_alipay_commit), text(recharge, R.id.recharge_commit));
        // Position 2 is 98; the order goes to Alipay without the user choosing a type.
        tap(recharge.findViewById(R.id.recharge_recycler_view), 2);
        click(recharge, R.id.recharge_commit);
        assertEquals("money=98 via=alipay", payment("money", "via"));
    }

    @Test
    public void h5CashierGetsOrderFromBridgeAndOnlineStateSwitches() throws Exception {
        // h5Pay set to 1 sends the commit to the web cashier instead of the native pay screens.
        StubServer.state().addProperty("h5Pay", 1);
        signIn(VIDEO_USER);
        RechargeActivity recharge = open(RechargeActivity.class);
        // Position 0 of the price list is 6.
        tap(recharge.findViewById(R.id.recharge_recycler_view), 0);
        click(recharge, R.id.recharge_commit);
        Activity cashier = next(recharge);
        assertTrue(cashier instanceof RechargeWebViewActivity);
        WebView page = cashier.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/#/recharge"));
        GradeInfoJavaScriptObject android = bridge(cashier, R.id.web_view, "android");
        // getPayInfo is looked up and made accessible by reflection; it returns the order as a
        // JSON string, here pay type 1 and money 6.
        java.lang.reflect.Method payInfo = android.getClass().getMethod("getPayInfo");
        payInfo.setAccessible(true);
        JSONObject order = new JSONObject((String) payInfo.invoke(android));
        assertEquals("1 6", order.getInt("payType") + " " + order.getInt("money"));
        // the page's pay link goes to WeChat
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?money=6");
        assertEquals("weixin", shadowOf(cashier).getNextStartedActivity().getData().getScheme());
        assertEquals(500, user(10001).get("money").getAsInt());

        // the online-state bridge of the same pages (grade page): ranking stealth, then "do not disturb"
        android.rankingListCloakingStatusSwitch("1");
        run();
        assertEquals(1, user(10001).get("rankStealth").getAsInt());
        android.cloakingStatusSwitch("1");
        run();
        assertEquals(1, user(10001).get("status").getAsInt());
        // After both switches, the page receives the two states through a javascript: URL that
        // calls refreshGrade.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("refreshGrade({\"onlineStatus\":\"1\",\"rankStatus\":\"1\"})"));
    }

    @Test
    public void buyVipSignsOrderAndPriceFollowsVipState() throws Exception {
        signIn(VIDEO_USER);
        // The VIP page is a LoboWebViewActivity loaded with VIP_H5; its lobo bridge opens the
        // native buy screen.
        Intent vipPage = new Intent(app, LoboWebViewActivity.class).putExtra("WEB_URL", ServerConfig.VIP_H5);
        Activity page = open(LoboWebViewActivity.class, vipPage);
        this.<BaseJavaScript>bridge(page, R.id.web_view, "lobo").openActivity("BuyVIPActivity", "");
        BuyVIPActivity vip = (BuyVIPActivity) next(page);
        RecyclerView plans = vip.findViewById(R.id.vip_list);
        // Three plans, with the one-month plan at position 0.
        assertEquals(3, plans.getAdapter().getItemCount());
        // not a VIP: the full price of a month
        assertEquals("¥30.00", ((TextView) plans.getChildAt(0).findViewById(R.id.item_buy_vip_money)).getText().toString());
        click(vip, R.id.vip_buy_btn);
        // The buy button shows a pay dialog; its WeChat button is found through the dialog helper.
        click(dialog(R.id.buy_vip_btn_weichat), R.id.buy_vip_btn_weichat);
        assertTrue(next(vip) instanceof WXPayEntryActivity);
        // The price is sent in cents, so ¥30.00 becomes 3000, with type 4 and plan configId 1,
        // still pending; the user's VIP state on the server does not change.
        assertEquals("type=4 money=3000 configId=1 status=pending", payment("type", "money", "configId", "status"));
        assertFalse(user(10001).has("isVip"));

        // a VIP renews at 20% off; a gifted super VIP claims it instead of paying
        signIn("13800000002");
        vip = open(BuyVIPActivity.class);
        plans = vip.findViewById(R.id.vip_list);
        assertEquals("¥24.00", ((TextView) plans.getChildAt(0).findViewById(R.id.item_buy_vip_money)).getText().toString());
        assertEquals("剩余 29 天", text(vip, R.id.vip_time));   // 30 days less the seconds gone by
        // Marks the first account as given a 7-day super VIP; signing in again lets the app read
        // the new flags.
        user(10001).addProperty("isGiveSuperVip", 1);
        user(10001).addProperty("giveVipDays", 7);
        signIn(VIDEO_USER);
        vip = open(BuyVIPActivity.class);
        assertEquals(app.getString(R.string.vip_gave_btn), text(vip, R.id.vip_buy_text));
        // Claiming sets isSuperVip both on the server and in the app's stored user data, then
        // closes the screen.
        click(vip, R.id.vip_buy_btn);
        assertEquals(1, user(10001).get("isSuperVip").getAsInt());
        assertEquals(1, UserDataUtils.getIsSupperVIP(app));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void nobleMedalOrderIsSignedForTheMedalShown() throws Exception {
        // A fresh account created through sign-up.
        signUpVideoChat();
        Activity page = open(LoboWebViewActivity.class, new Intent(app, LoboWebViewActivity.class).putExtra("WEB_URL", ServerConfig.VIP_H5));
        this.<BaseJavaScript>bridge(page, R.id.web_view, "lobo").openActivity("NobleModalActivity", "");
        NobleModalActivity noble = (NobleModalActivity) next(page);
        assertEquals("开通价格：68 钻石", text(noble, R.id.buy_explain));
        click(noble, R.id.btn_buy);
        View pay = dialog(R.id.btn_pay);
        // The pay dialog names the first medal.
        assertEquals("开通骑士", ((TextView) pay.findViewById(R.id.driving_type)).getText().toString());
        // Paying by Alipay signs order type 3, money 68, configId 1; the Alipay call then fails
        // with a toast.
        click(pay, R.id.ali_pay);
        click(pay, R.id.btn_pay);
        run();
        assertEquals("type=3 money=68 configId=1 via=alipay", payment("type", "money", "configId", "via"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        ((androidx.viewpager.widget.ViewPager) noble.findViewById(R.id.view_pager)).setCurrentItem(1);
        run();
        assertEquals("开通价格：198 钻石", text(noble, R.id.buy_explain));
        click(noble, R.id.btn_buy);
        // The dialog views found for the first order are clicked again.
        click(pay, R.id.wechat_pay);
        click(pay, R.id.btn_pay);
        assertTrue(next(noble) instanceof WXPayEntryActivity);
        assertEquals("type=3 money=198 configId=2 via=wechat", payment("type", "money", "configId", "via"));
    }

    @Test
    public void billsShowTopUpAndDetailLeadsToCustomerService() throws Exception {
        signIn(VIDEO_USER);
        Activity none = open(DiamondsRecordActivity.class);
        // With no bills yet, the empty view shows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.diamonds_record_empty).getVisibility());
        // Credits 98 before the recharge screen opens, so the bill screen reached from its title
        // button lists that top-up.
        StubServer.recharge(10001, 98);
        RechargeActivity recharge = open(RechargeActivity.class);
        click(recharge, R.id.txt_title_operator);
        Activity bills = next(recharge);
        RecyclerView list = bills.findViewById(R.id.diamonds_record_recycler);
        View row = list.getChildAt(0);
        assertEquals("充值 +98", ((TextView) row.findViewById(R.id.diamonds_record_desc)).getText() + " "
                + ((TextView) row.findViewById(R.id.diamonds_record_num)).getText());
        // The row's detail repeats the type and amount and shows the pay-type tip.
        row.performClick();
        Activity detail = next(bills);
        assertTrue(detail instanceof DiamondsRecordDetailsActivity);
        assertEquals("充值 +98", text(detail, R.id.diamonds_record_details_bill_type) + " " + text(detail, R.id.diamonds_record_details_num));
        assertEquals(app.getString(R.string.diamonds_record_details_pay_type), text(detail, R.id.diamonds_record_details_other_tips));

        // the customer-service account as the message list keeps it
        SharedPreferenceUtil.put(app, "sys_buyer", "{\"userid\":\"\",\"nickname\":\"客服\",\"netid\":\"sys_buyer\",\"userType\":\"1\"}");
        // The questions button opens a chat with the netid stored under the sys_buyer preference.
        click(detail, R.id.diamonds_record_details_questions);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sys_buyer", chat.getStringExtra("CHAT_YUNXIN_ID"));
    }

    @Test
    public void profitBindsAlipayByHandAndUnbindsWithSmsCode() throws Exception {
        // Signed in as the anchor, user 20001 in the stub state.
        signIn(ANCHOR);
        // The extras give the screen its title, the script it runs to refresh, and the H5 earnings
        // page to load.
        Intent earnings = new Intent(app, ProfitActivity.class).putExtra("title", app.getString(R.string.profit_title))
                .putExtra("refresh", "javascript:refreshProfit()").putExtra("url", ServerConfig.H5_PROFIT);
        Activity profit = open(ProfitActivity.class, earnings);
        ProfitJavaScriptObject android = bridge(profit, R.id.agreement_web_view, "android");
        // automatic bind: Alipay refuses the authorisation, the warning offers the manual bind
        android.autoBindAlipay();
        run();
        // The warning's manual-bind button opens the form dialog.
        click(dialog(R.id.profit_bind_manual_bind), R.id.profit_bind_manual_bind);
        View bind = dialog(R.id.manual_bind_commit);
        ((TextView) bind.findViewById(R.id.manual_bind_account)).setText("a@example.com");
        ((TextView) bind.findViewById(R.id.manual_bind_account_repeat)).setText("b@example.com");
        // The account and its repeat differ, so the form refuses with the mismatch toast.
        click(bind, R.id.manual_bind_commit);
        assertEquals(app.getString(R.string.profit_manual_bind_account_unmatch), ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.manual_bind_account_repeat)).setText("a@example.com");
        // Matching entries bind, and the server stores the account as alipayId.
        click(bind, R.id.manual_bind_commit);
        assertEquals(app.getString(R.string.profit_bind_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("a@example.com", user(20001).get("alipayId").getAsString());
        // A third commit while the account is already bound answers with its own toast.
        click(bind, R.id.manual_bind_commit);
        assertEquals(app.getString(R.string.profit_already_bind), ShadowToast.getTextOfLatestToast());

        // Unbinding opens a dialog that asks for an SMS code.
        android.unBindAlipay();
        run();
        View unbind = dialog(R.id.profit_unbind_commit);
        click(unbind, R.id.profit_unbind_get_sms_code);
        // StubServer.smsCode gives the code it sent; the code typed next is a six-digit one that
        // is sure to differ from it.
        String code = StubServer.smsCode(ANCHOR);
        ((TextView) unbind.findViewById(R.id.profit_unbind_input_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        // A wrong code shows the generic failure toast first and then the error code's own
        // message.
        click(unbind, R.id.profit_unbind_commit);
        // then the code's own message
        assertTrue(ShadowToast.showedToast(app.getString(R.string.profit_unbind_failed)));
        assertEquals(app.getString(R.string.code_10006), ShadowToast.getTextOfLatestToast());
        ((TextView) unbind.findViewById(R.id.profit_unbind_input_sms_code)).setText(code);
        // The right code unbinds, and the server's alipayId becomes empty.
        click(unbind, R.id.profit_unbind_commit);
        assertEquals(app.getString(R.string.profit_unbind_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("", user(20001).get("alipayId").getAsString());
    }

    @Test
    public void shareShowsInviteQrCodeAndSharesToWeChat() throws Exception {
        signIn(VIDEO_USER);
        // The share tile opens a web page whose lobo bridge, called directly, starts
        // ShareActivity.
        Activity page = meTile(R.string.personal_share);
        this.<BaseJavaScript>bridge(page, R.id.agreement_web_view, "lobo").toshare();
        Activity share = next(page);
        assertTrue(share instanceof ShareActivity);
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_rq_img)).getDrawable()).getBitmap();
        // Copies the QR bitmap's ARGB pixels row by row for ZXing's luminance source.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Binarises and decodes the image; the decoded link must end with the invite path and the
        // viewer's code for user 10001.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("/h5/#/invite?code=I10001"));
        // Both share targets are shown; the WeChat tap only has to run without throwing.
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_goto_weixin).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_goto_pengyouquan).getVisibility());
        click(share, R.id.share_goto_weixin);
    }
}
