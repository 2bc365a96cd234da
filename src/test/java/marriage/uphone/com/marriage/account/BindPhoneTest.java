/*
 * Signs in through the WeChat entry, which yields an account without a phone, then opens anchor
 * 20001's profile and taps chat to reach the bind dialog. The tests fill its number and code
 * fields, using the code the stub server issued for that number. They check the toast, the
 * server's user records and the bind flag stored on the device.
 */
package marriage.uphone.com.marriage.account;

import static marriage.uphone.com.marriage.account.LoginTest.dialogWith;
import static marriage.uphone.com.marriage.account.LoginTest.user;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import marriage.uphone.com.marriage.AppTest;
import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import stubserver.StubServer;

/** A WeChat account has no phone: chatting from a profile asks to bind one first (the bind dialog). */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends AppTest {

    /**
     * The server record of the account that the WeChat sign-in created, found by its openId in
     * signInByWeChat.
     */
    private JsonObject me;

    @Before
    public void signInByWeChat() throws Exception {
        click(open(LoginHomeActivity.class), R.id.login_account_type_wechat);
        me = user("openId", "2:local-weixin");
    }

    /** Opens an anchor's profile and taps its chat button: the bind dialog shows. */
    private View chatFromProfile() throws Exception {
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("profile_user_id", 20001);
        click(open(ProfileActivity.class, intent), R.id.message_chat_rl);
        // Waits until a dialog holding the number field shows, and returns its root view, which
        // holds every field and button of that dialog.
        return dialogWith(R.id.bind_input_phone_num).getWindow().getDecorView();
    }

    private static void enterCode(View bind, String phone) throws InterruptedException {
        ((EditText) bind.findViewById(R.id.bind_input_verify_code)).setText(StubServer.smsCode(phone));
        click(bind, R.id.bind_phone_commit);
    }

    @Test
    public void bindANewNumber() throws Exception {
        // 1380000012 has ten digits, one short of a mobile number, so asking for a code is refused
        // with the number error toast.
        View bind = chatFromProfile();
        ((EditText) bind.findViewById(R.id.bind_input_phone_num)).setText("1380000012");
        click(bind, R.id.bind_phone_get_verification_code);
        assertEquals(app.getString(R.string.bind_phone_num_err), ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.bind_input_phone_num)).setText("13800000123");
        click(bind, R.id.bind_phone_get_verification_code);
        enterCode(bind, "13800000123");
        assertEquals(app.getString(R.string.bind_phone_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("13800000123", me.get("mobilePhone").getAsString());
        // The device now stores the account as bound, read back as 1.
        assertEquals(1, UserDataUtils.getUserIsBind(app));
    }

    @Test
    public void aNumberOfAnotherAccountIsBoundOnlyByForce() throws Exception {
        View bind = chatFromProfile();
        ((EditText) bind.findViewById(R.id.bind_input_phone_num)).setText("13800000002");
        // 13800000002 already belongs to user 10002, so asking for a code first brings up a dialog
        // about binding by force.
        click(bind, R.id.bind_phone_get_verification_code);
        Dialog compel = dialogWith(R.id.operator_confirm);
        assertEquals(app.getString(R.string.compel_bind_tip), ((TextView) compel.findViewById(R.id.operator_content)).getText().toString());
        click(compel.getWindow().getDecorView(), R.id.operator_confirm);

        // After the force dialog is confirmed, the code still goes into the bind dialog, which
        // stays open behind it.
        enterCode(bind, "13800000002");
        assertEquals(app.getString(R.string.bind_phone_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("13800000002", me.get("mobilePhone").getAsString());
        // The force bind takes the number away from user 10002, whose phone becomes empty.
        assertEquals("", user("userId", "10002").get("mobilePhone").getAsString());
    }
}
