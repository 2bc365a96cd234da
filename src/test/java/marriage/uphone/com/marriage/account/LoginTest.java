/*
 * Signs in to the video-chat app by each route its login screens offer, and checks both sides of
 * the result. One side is the server record found by user(), the other the local session, the
 * stored user id and the screens that finish. The static helpers are shared with the other account
 * tests: user reads the stub server's user list, dialogWith waits for a dialog holding a view, and
 * returnResult delivers a child screen's result to its parent. Wrong codes and passwords are tried
 * before right ones, so each refusal must leave the session empty and the screen open.
 */
package marriage.uphone.com.marriage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.ForgetPwdActivity;
import marriage.uphone.com.marriage.view.activity.LoginAccountActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.RegionActivity;
import stubserver.StubServer;

/** Login to the video-chat app: one-tap, WeChat, SMS code with a dialing region, password, reset by SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /** The number the stub carrier vouches for behind the one-click stand-in's token (data.json "oneClick"). */
    private static final String CARRIER_NUMBER = "13800000009";

    /** The stub server's video-chat user whose key holds value, or null. */
    static JsonObject user(String key, String value) {
        // Returns the first user whose value under key, read as a string, equals value; numeric
        // fields compare as their text, so ("userId", "10002") finds user 10002.
        for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The dialog showing now that holds the view id. */
    static Dialog dialogWith(int id) throws InterruptedException {
        // until polls the lookup; the dialog is then looked up once more, because the lambda's
        // result is not kept.
        until(() -> shown(id) != null, "a dialog with " + id);
        return shown(id);
    }

    private static Dialog shown(int id) {
        // getShownDialogs also lists dialogs shown earlier and since dismissed, so isShowing
        // filters those out; the first match in list order wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Hands the result of child, started for a result by parent, back to parent. */
    static void returnResult(Activity parent, Activity child) throws InterruptedException {
        // The child must have called finish, or there would be no result to hand back.
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request, along with the result code and data the
        // child set; run then lets the parent process them.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        run();
    }

    /** The main screen without a session sends a protected action (call records) to the login home. */
    static LoginHomeActivity loginFromMain(MainActivity main) throws Exception {
        // Call records need a session, so without one the main screen starts the login home; the
        // cast fails if anything else was started.
        click(main, R.id.main_tab_msg);
        click(main, R.id.msg_call_records);
        return (LoginHomeActivity) next(main);
    }

    @Test
    public void oneTapLoginRegistersTheCarrierNumberThenSetsAPassword() throws Exception {
        MainActivity main = open(MainActivity.class);
        LoginHomeActivity home = loginFromMain(main);
        click(home, R.id.login_account_shortcut);

        // One-tap sign-in registers a user under the number the server ties to the token,
        // CARRIER_NUMBER.
        JsonObject me = user("mobilePhone", CARRIER_NUMBER);
        assertNotNull(me);
        assertEquals(me.get("userId").getAsInt(), UserDataUtils.getUserId(app));
        assertTrue(home.isFinishing());
        // NIM logged in: its welcome message waits unread; the socket logs in and the user is online
        assertEquals(1, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        // The socket login is what marks the user online on the server, status 2.
        startSocket();
        assertEquals(2, me.get("status").getAsInt());

        // a new account has no password: the main screen asks for one
        Dialog setPwd = dialogWith(R.id.main_set_pwd_edit);
        ((EditText) setPwd.findViewById(R.id.main_set_pwd_edit)).setText("654321");
        click(setPwd.getWindow().getDecorView(), R.id.main_set_pwd_confirm);
        // exitApp drops the local session, so the password login below shows that the new password
        // was saved on the server.
        UserDataUtils.exitApp(app, false);
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.login_account_type_phone);
        type(login, R.id.login_account_phone_num, CARRIER_NUMBER);
        type(login, R.id.login_password_step_input, "654321");
        click(login, R.id.btn_login);
        assertEquals(me.get("userId").getAsInt(), UserDataUtils.getUserId(app));
    }

    @Test
    public void aOneTapTokenWithoutANumberLeadsToPhoneLogin() throws Exception {
        // With the oneClick entry gone the token resolves to no number, so no session is made and
        // the phone login screen opens.
        StubServer.state().remove("oneClick");
        LoginHomeActivity home = open(LoginHomeActivity.class);
        click(home, R.id.login_account_shortcut);
        assertTrue(UserDataUtils.getSession(app).isEmpty());
        assertTrue(next(home) instanceof LoginAccountActivity);
    }

    @Test
    public void weChatLoginRegistersTheWeChatIdentity() throws Exception {
        LoginHomeActivity home = open(LoginHomeActivity.class);
        // the entry is hidden by the code (GONE in every state); its listener stays registered
        click(home, R.id.login_account_type_wechat);

        JsonObject me = user("openId", "2:local-weixin");
        assertNotNull(me);
        assertEquals("本地用户", me.get("nickName").getAsString());
        assertEquals(me.get("userId").getAsInt(), UserDataUtils.getUserId(app));
        assertTrue(home.isFinishing());
    }

    @Test
    public void smsLoginWithADialingRegionAndAWrongCodeRefused() throws Exception {
        LoginHomeActivity home = open(LoginHomeActivity.class);
        click(home, R.id.login_account_type_code);
        LoginAccountActivity login = (LoginAccountActivity) next(home);

        // The region picker is started for a result; the search narrows its list to one entry, and
        // clicking that entry finishes the picker.
        click(login, R.id.login_account_phone_view);
        RegionActivity regions = (RegionActivity) next(login);
        type(regions, R.id.region_search_text, "日本");
        click(regions, R.id.region_search_btn);
        ListView list = regions.findViewById(R.id.region_list);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // Only after the result is delivered does the region code on the login screen change to
        // +81.
        returnResult(login, regions);
        assertEquals("+81", text(login, R.id.login_account_phone_region));

        type(login, R.id.login_account_phone_num, VIDEO_USER);
        click(login, R.id.login_get_verify_code);
        String code = StubServer.smsCode(VIDEO_USER);
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000, and
        // 000000 otherwise.
        type(login, R.id.login_input_verify_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        // The wrong code gets the code_10006 message, no session is made and the screen stays
        // open.
        assertEquals(app.getString(R.string.code_10006), ShadowToast.getTextOfLatestToast());
        assertTrue(UserDataUtils.getSession(app).isEmpty());
        assertFalse(login.isFinishing());

        type(login, R.id.login_input_verify_code, code);
        click(login, R.id.btn_login);
        // 10001 is VIDEO_USER's id in the server data.
        assertEquals(10001, UserDataUtils.getUserId(app));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginHomeActivity home = open(LoginHomeActivity.class);
        click(home, R.id.login_account_type_password);
        LoginAccountActivity login = (LoginAccountActivity) next(home);
        type(login, R.id.login_account_phone_num, VIDEO_USER);
        // 1234567 is not PASSWORD, so it gets the same refusal as a wrong SMS code.
        type(login, R.id.login_password_step_input, "1234567");
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.code_10006), ShadowToast.getTextOfLatestToast());
        assertTrue(UserDataUtils.getSession(app).isEmpty());
        assertFalse(login.isFinishing());

        type(login, R.id.login_password_step_input, PASSWORD);
        click(login, R.id.btn_login);
        assertEquals(10001, UserDataUtils.getUserId(app));
    }

    @Test
    public void resetThePasswordBySms() throws Exception {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = (ForgetPwdActivity) next(login);
        type(forget, R.id.login_account_phone_num, VIDEO_USER);
        click(forget, R.id.forget_password_get_verify_code);
        String code = StubServer.smsCode(VIDEO_USER);
        type(forget, R.id.forget_password_new_password, "abcdef");
        // The same trick as the SMS login: a code sure to differ from the one sent.
        type(forget, R.id.forget_password_verification_code_input, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.forget_password_commit);
        assertEquals(app.getString(R.string.login_password_verify_code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());

        type(forget, R.id.forget_password_verification_code_input, code);
        click(forget, R.id.forget_password_commit);
        // A successful reset also signs the user in, so id 10001 is stored.
        assertEquals(10001, UserDataUtils.getUserId(app));
        // The forget screen was started by login, and handing back its result makes login finish
        // too.
        returnResult(login, forget);
        assertTrue(login.isFinishing());

        // the new password is the one that logs in now
        UserDataUtils.exitApp(app, false);
        LoginAccountActivity again = open(LoginAccountActivity.class);
        click(again, R.id.login_account_type_phone);
        type(again, R.id.login_account_phone_num, VIDEO_USER);
        // After the reset the old PASSWORD must fail, which leaves the session empty.
        type(again, R.id.login_password_step_input, PASSWORD);
        click(again, R.id.btn_login);
        assertTrue(UserDataUtils.getSession(app).isEmpty());
        type(again, R.id.login_password_step_input, "abcdef");
        click(again, R.id.btn_login);
        assertEquals(10001, UserDataUtils.getUserId(app));
    }
}
