// Stand-in for Aliyun number authentication's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth):
// no carrier is asked; the environment counts as available and getVerifyToken hands the auth
// listener, on the main looper, the SDK's success JSON {"code":"600000","msg":..,"token":..} with
// the fixed local token LOCAL_TOKEN, which the stub server exchanges for a number.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    public static final String LOCAL_TOKEN = "local-one-click-token";

    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public boolean checkEnvAvailable() {
        return true;
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        main.post(() -> listener.onTokenSuccess("local"));
    }

    public void getVerifyToken(int timeout) {
        main.post(() -> listener.onTokenSuccess("{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"" + LOCAL_TOKEN + "\"}"));
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
