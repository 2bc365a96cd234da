package marriage.uphone.com.marriage.event;

/**
 * Posted by the Alipay result handler after an authorisation, with the auth code to bind.
 */
public class AlipayAuthEvent {

    private final boolean authSucceed;
    private final String authCode;

    public AlipayAuthEvent(boolean authSucceed, String authCode) {
        this.authSucceed = authSucceed;
        this.authCode = authCode;
    }

    public boolean isAuthSucceed() {
        return authSucceed;
    }

    public String getAuthCode() {
        return authCode;
    }
}
