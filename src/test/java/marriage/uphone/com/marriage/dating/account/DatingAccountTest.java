/*
 * Drives the dating app's account screens end to end under Robolectric against the stub server.
 * Each test types and clicks on a screen, then checks three things: the tip dialog the app shows,
 * the next activity it started, and the user record in the server's JSON state. Small helpers read
 * or press the latest dialog, take the next started intent, find a user by mobile and fetch the
 * SMS code the server issued. Order matters: a code can only be read after the click that asks for
 * it, and each started() call consumes the intent it returns.
 */
package marriage.uphone.com.marriage.dating.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.radish.baselibrary.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.ui.activity.AgreementActivity;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.SplashActivity;
import marriage.uphone.com.marriage.ui.activity.set.CancellationAccountActivity;
import marriage.uphone.com.marriage.ui.activity.set.ModifyPasswordActivity;
import marriage.uphone.com.marriage.ui.activity.set.ModifyPhoneActivity;
import marriage.uphone.com.marriage.ui.activity.set.SetUpActivity;
import marriage.uphone.com.marriage.ui.activity.user.DynamicCodeLogonActivity;
import marriage.uphone.com.marriage.ui.activity.user.ForgetPasswordActivity;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;
import marriage.uphone.com.marriage.ui.activity.user.RegisterActivity;
import marriage.uphone.com.marriage.ui.activity.user.WebViewActivity;
import marriage.uphone.com.marriage.utils.HttpUrl;
import marriage.uphone.com.marriage.utils.MD5Utils;
import stubserver.StubServer;

/** The dating app's account: terms, login, register, password and mobile changes, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class DatingAccountTest extends AppTest {

    /**
     * The tests expect the server not to know this number at first: login and password reset with
     * it get the unregistered tip, and registration creates the account with it.
     */
    private static final String NEW_MOBILE = "13900000009";

    /** The text of the tips dialog the app shows in place of toasts. */
    private static String tip() {
        // Precondition: the latest dialog must hold a dialog_message view, otherwise findViewById
        // returns null and the getText call in tip(Dialog) throws NullPointerException.
        return tip(ShadowDialog.getLatestDialog());
    }

    /**
     * Taking the dialog as an argument lets changeMobile read every dialog shown after a mark, not
     * only the newest one.
     */
    private static String tip(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    /**
     * Goes through the dialog's decor view because a dialog's views are not in the activity's
     * hierarchy, so click(activity, id) could not reach them.
     */
    private static void closeTip() throws InterruptedException {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_submit);
    }

    /**
     * Same route as closeTip for any id, used for the permission, gender, date and height dialogs.
     */
    private static void clickDialog(int id) throws InterruptedException {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so two calls in a row
     * return successive starts, then null. termsAccepted relies on this to prove a single login
     * start.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Returns the live JsonObject from the server state, so a test can edit it, as cancelAccount
     * does with burse. Returns null once the account is deleted, which the cancellation test
     * asserts.
     */
    private static JsonObject user(String mobile) {
        for (JsonElement u : StubServer.state().getAsJsonObject("dating").getAsJsonArray("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * run() comes first so the code request made by the preceding click has been handled before
     * the server is asked for the code it sent to that number.
     */
    private static String code(String mobile) throws InterruptedException {
        run();
        return StubServer.smsCode(mobile);
    }

    /**
     * Always differs from the real code: 000000 gives 111111, any other code gives 000000.
     */
    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * Sets the server's audit flag to 1 before the splash opens, then runs four seconds of time so
     * the splash has moved on when the caller inspects what it started.
     */
    private Activity splash() throws Exception {
        StubServer.setAudit(1);
        Activity splash = open(SplashActivity.class);
        run(Duration.ofSeconds(4));
        return splash;
    }

    @Test
    public void termsAcceptedOnFirstStartThenReadFromSettings() throws Exception {
        // First start: no agreement is stored yet, so the splash leads to the terms screen without
        // a return arrow. Refusing finishes it and leaves the stored agreement empty.
        Activity terms = next(splash());
        assertEquals(AgreementActivity.class, terms.getClass());
        assertFalse(terms.findViewById(R.id.id_iv_return).isShown());
        click(terms, R.id.tv_no);
        assertTrue(terms.isFinishing());
        assertEquals("", SharedPreferencesHelper.getAgreement());

        // Second start: accepting starts login and stores a non-empty agreement value, which the
        // third start then reads.
        terms = next(splash());
        click(terms, R.id.tv_yes);
        assertEquals(LoginActivity.class.getName(), started(terms));
        assertFalse(SharedPreferencesHelper.getAgreement().isEmpty());

        // accepted once: the next start goes straight to one login screen
        Activity splash = splash();
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertNull(started(splash));

        // the "me" tab opens the terms with type "1": only the return arrow
        terms = open(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("type", "1"));
        assertTrue(terms.findViewById(R.id.id_iv_return).isShown());
        assertFalse(terms.findViewById(R.id.ll_bottom).isShown());
        assertFalse(terms.findViewById(R.id.tv_yes).isShown());
    }

    @Test
    public void loginWithPasswordThenAutoLoginWithStoredToken() throws Exception {
        // After a password login, main is started and the app holds the seed user's id "1". A
        // fresh login screen then finds the stored token, finishes itself and starts main again.
        assertEquals(MainActivity.class.getName(), started(signInDating(DATING_USER)));
        assertEquals("1", MyApplication.getMyApplication().getUserId_2());
        Activity login = open(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void loginRefusesWrongPasswordAndUnknownMobile() throws Exception {
        Activity login = open(LoginActivity.class);
        type(login, R.id.id_et_mobile, DATING_USER);
        type(login, R.id.id_et_password, "654321");
        click(login, R.id.id_btn_login);
        run();
        assertEquals("密码错误", tip());
        // Only the mobile changes here; the wrong password stays typed, so this attempt checks the
        // unknown-number tip.
        type(login, R.id.id_et_mobile, NEW_MOBILE);
        click(login, R.id.id_btn_login);
        assertEquals("账号未注册", tip());
        // Neither failed attempt stores a token, and no screen is started.
        assertEquals("", MyApplication.getMyApplication().getToken());
        assertNull(started(login));
    }

    @Test
    public void loginAsksForPermissionsAndClosesWhenRefused() throws Exception {
        // Denying the camera makes login show its permission dialog. Its next-step button sends
        // the request that is read back below.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Activity login = open(LoginActivity.class);
        clickDialog(R.id.id_tv_next_step);
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        // Builds an answer of the same length as the request with every entry denied, and hands it
        // to the activity as the result for request 1.
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        login.onRequestPermissionsResult(1, asked, refused);
        run();
        // The dialog shown after the refusal offers cancel, which finishes login.
        clickDialog(R.id.id_tv_cancel);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginBySmsCode() throws Exception {
        Activity login = open(LoginActivity.class);
        click(login, R.id.id_tv_dynamic_code_logon);
        Activity byCode = next(login);
        type(byCode, R.id.id_et_mobile, DATING_USER);
        click(byCode, R.id.id_btn_get_code);
        // code() runs the pending request and reads the issued code. wrong() turns it into a sure
        // mismatch, so this login must fail with the wrong-code tip.
        type(byCode, R.id.id_et_code, wrong(code(DATING_USER)));
        click(byCode, R.id.id_btn_login);
        assertEquals("验证码错误", tip());
        type(byCode, R.id.id_et_code, code(DATING_USER));
        click(byCode, R.id.id_btn_login);
        run();
        assertEquals(MainActivity.class.getName(), started(byCode));
        assertFalse(MyApplication.getMyApplication().getToken().isEmpty());
    }

    @Test
    public void registerWithCodeAvatarGenderBirthdayHeight() throws Exception {
        Activity register = open(RegisterActivity.class);
        click(register, R.id.id_tv_user_agreement);
        Activity page = next(register);
        assertEquals("用户协议", text(page, R.id.id_tv_title));
        // The user-agreement link opens the web view screen, titled for the agreement and loaded
        // with the service protocol URL from HttpUrl.
        assertEquals(HttpUrl.getServicePotocolUrl(), shadowOf((WebView) page.findViewById(R.id.id_web_view)).getLastLoadedUrl());

        type(register, R.id.id_et_mobile, NEW_MOBILE);
        type(register, R.id.id_et_password, "abc123");
        click(register, R.id.id_btn_get_code);
        type(register, R.id.id_et_code, code(NEW_MOBILE));
        // Until the agreement checkbox is ticked, next step is refused with a tip. Once it is
        // ticked, the same activity switches to the profile step, shown by its new title.
        click(register, R.id.id_btn_next_step);
        assertEquals("请同意用户协议", tip());
        ((CheckBox) register.findViewById(R.id.id_check_box)).setChecked(true);
        click(register, R.id.id_btn_next_step);
        assertEquals("完善资料", text(register, R.id.id_tv_title));

        type(register, R.id.id_et_nickname, "Ann");
        click(register, R.id.id_ll_gender);
        // Choosing female and confirming is stored on the server as gender 2.
        clickDialog(R.id.id_tv_female);
        clickDialog(R.id.id_btn_determine);
        click(register, R.id.id_ll_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1995, 4, 20) is stored as 1995-05-20, as checked
        // below.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1995, 4, 20);
        clickDialog(R.id.tv_finish);
        click(register, R.id.id_ll_height);
        // The height dialog is confirmed untouched, and the stored height becomes 175.
        clickDialog(R.id.id_tv_determine);
        click(register, R.id.id_btn_submission);
        // Submission is refused while no avatar is set, even with every other field filled.
        assertEquals("请上传头像", tip());

        click(register, R.id.id_iv_head_photo);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.id_list_view);
        // The first entry of the photo-source list starts a picker for a result. Its intent is
        // kept so the result can be delivered to the same request.
        choices.performItemClick(null, 0, 0);
        Intent gallery = shadowOf(register).getNextStartedActivityForResult().intent;
        File image = new File(app.getCacheDir(), "me.png");
        // Writes a real 60x80 PNG to the cache so the register screen has a readable file behind
        // the Uri it gets back.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(register).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        click(register, R.id.id_btn_submission);
        run();
        assertEquals(MainActivity.class.getName(), started(register));
        JsonObject u = user(NEW_MOBILE);
        assertEquals("Ann", u.get("nickname").getAsString());
        assertEquals(2, u.get("gender").getAsInt());
        assertEquals("1995-05-20", u.get("birthday").getAsString());
        assertEquals(175, u.get("height").getAsInt());
        // The uploaded avatar is stored as a server path containing /files/.
        assertTrue(u.get("head_photo").getAsString().contains("/files/"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() throws Exception {
        Activity login = open(LoginActivity.class);
        click(login, R.id.id_tv_forget_password);
        // peek leaves the intent queued for next(login), and keeps the request intent that
        // receiveResult needs later.
        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        Activity forget = next(login);
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        type(forget, R.id.id_et_mobile, NEW_MOBILE);
        click(forget, R.id.id_btn_get_code);
        // The server refuses a code for an unregistered number, so the reset cannot start.
        assertEquals("账号未注册", tip());
        type(forget, R.id.id_et_mobile, DATING_USER);
        click(forget, R.id.id_btn_get_code);
        type(forget, R.id.id_et_code, code(DATING_USER));
        type(forget, R.id.id_et_password, "new456");
        click(forget, R.id.id_btn_submission);
        run();
        assertTrue(forget.isFinishing());
        // The reset screen's result is handed back by hand. Login fills its password field from
        // it, so the next login uses the new password.
        shadowOf(login).receiveResult(asked, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("new456", text(login, R.id.id_et_password));
        click(login, R.id.id_btn_login);
        run();
        assertEquals(MainActivity.class.getName(), started(login));
    }

    /**
     * Signs in first, because the settings entries open screens that need a logged-in user.
     * Returns the screen the clicked entry started.
     */
    private Activity settings(int entry) throws Exception {
        signInDating(DATING_USER);
        Activity setUp = open(SetUpActivity.class);
        click(setUp, entry);
        return next(setUp);
    }

    @Test
    public void changePassword() throws Exception {
        Activity modify = settings(R.id.id_rl_modify_password);
        assertEquals(ModifyPasswordActivity.class, modify.getClass());
        type(modify, R.id.id_et_old_password, "654321");
        type(modify, R.id.id_et_news_password, "abc789");
        type(modify, R.id.id_et_again_new_password, "abc788");
        click(modify, R.id.id_btn_submission);
        // The two new entries are compared before anything goes to the server, so this tip comes
        // before the old password is checked.
        assertEquals("两次输入密码不相同", tip());
        type(modify, R.id.id_et_again_new_password, "abc789");
        click(modify, R.id.id_btn_submission);
        assertEquals("原密码错误", tip());
        type(modify, R.id.id_et_old_password, PASSWORD);
        click(modify, R.id.id_btn_submission);
        assertTrue(modify.isFinishing());
        // The server stores the new password as the lowercase hex MD5 of its text.
        assertEquals(MD5Utils.MD5("abc789").toLowerCase(), user(DATING_USER).get("pwd").getAsString());
    }

    @Test
    public void changeMobile() throws Exception {
        signInDating(DATING_USER);
        Activity setUp = open(SetUpActivity.class);
        click(setUp, R.id.id_rl_modify_phone);
        Intent started = shadowOf(setUp).getNextStartedActivity();
        assertEquals(ModifyPhoneActivity.class.getName(), started.getComponent().getClassName());
        // held to end the screen as the system does once it finishes
        ActivityController<ModifyPhoneActivity> screen = Robolectric.buildActivity(ModifyPhoneActivity.class, started).setup();
        run();
        Activity modify = screen.get();
        // The tip shows the current number with its middle digits masked.
        assertTrue(text(modify, R.id.id_tv_tips).contains("139****0001"));
        // the new number is asked for only once the old one is checked
        assertFalse(modify.findViewById(R.id.id_et_mobile).isShown());
        click(modify, R.id.id_tv_used_get_verification_code);
        type(modify, R.id.id_et_used_verification_code, code(DATING_USER));
        click(modify, R.id.id_btn_next_step);
        // Checking the old number's code reveals the submission row for the new number.
        assertTrue(modify.findViewById(R.id.id_rl_submission).isShown());
        type(modify, R.id.id_et_mobile, "13900000002");
        click(modify, R.id.id_btn_get_code);
        // A number that already belongs to an account is refused before any code is sent.
        assertEquals("该手机号已注册", tip());
        type(modify, R.id.id_et_mobile, "13912341234");
        click(modify, R.id.id_btn_get_code);
        type(modify, R.id.id_et_code, code("13912341234"));
        click(modify, R.id.id_btn_submission);
        run();
        assertEquals("修改成功", tip());
        closeTip();
        assertTrue(modify.isFinishing());
        // Runs the rest of the lifecycle on the finished screen, so the second change below starts
        // with it destroyed.
        screen.pause().stop().destroy();
        // The account keeps its user_id 1; only its mobile changes.
        assertEquals(1, user("13912341234").get("user_id").getAsInt());
        // the login form offers the new number
        assertEquals("13912341234", text(open(LoginActivity.class), R.id.id_et_mobile));
        // only digits 4-7 are masked
        modify = open(ModifyPhoneActivity.class);
        assertTrue(text(modify, R.id.id_tv_tips).contains("139****1234"));
        // a second change: the finished screen no longer hears the SMS answers
        int shown = ShadowDialog.getShownDialogs().size();
        click(modify, R.id.id_tv_used_get_verification_code);
        type(modify, R.id.id_et_used_verification_code, code("13912341234"));
        click(modify, R.id.id_btn_next_step);
        type(modify, R.id.id_et_mobile, "13912345678");
        click(modify, R.id.id_btn_get_code);
        type(modify, R.id.id_et_code, code("13912345678"));
        click(modify, R.id.id_btn_submission);
        run();
        List<String> tips = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            tips.add(tip(dialog));
        }
        // Three tips in order: one per code request, then success. A tip from the destroyed first
        // screen would make this list longer.
        assertEquals(Arrays.asList("正在获取验证码", "正在获取验证码", "修改成功"), tips);
        assertEquals(1, user("13912345678").get("user_id").getAsInt());
    }

    @Test
    public void cancelAccountAfterSmsCheck() throws Exception {
        Activity cancel = settings(R.id.id_rl_cancellation_account);
        assertEquals(CancellationAccountActivity.class, cancel.getClass());
        // With the seed's balance, the balance notice shows and the cancel button is hidden.
        assertTrue(cancel.findViewById(R.id.id_ll_balance).isShown());
        assertFalse(cancel.findViewById(R.id.id_btn_cancellation).isShown());
        // Setting the server's balance to "0.00" and reopening the screen hides the notice and
        // lets cancellation go on.
        user(DATING_USER).addProperty("burse", "0.00");
        cancel = open(CancellationAccountActivity.class);
        assertFalse(cancel.findViewById(R.id.id_ll_balance).isShown());
        click(cancel, R.id.id_btn_cancellation);
        Activity verify = next(cancel);
        click(verify, R.id.id_tv_used_get_verification_code);
        String code = code(DATING_USER);
        type(verify, R.id.id_et_used_verification_code, wrong(code));
        click(verify, R.id.id_btn_determine);
        assertEquals("验证码错误", tip());
        // A wrong code leaves the account in place.
        assertNotNull(user(DATING_USER));
        type(verify, R.id.id_et_used_verification_code, code);
        click(verify, R.id.id_btn_determine);
        run();
        assertNull(user(DATING_USER));
        closeTip();
        // After the account is deleted, closing the tip returns to login with the token cleared.
        assertEquals(LoginActivity.class.getName(), started(verify));
        assertEquals("", MyApplication.getMyApplication().getToken());
    }

    /**
     * Depth-first search that checks the root before its children and returns the first view of
     * the type, or null. Used to reach the DatePicker inside the birthday dialog.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
