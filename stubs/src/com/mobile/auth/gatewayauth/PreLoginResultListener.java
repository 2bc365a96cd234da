// Stand-in for Aliyun number authentication's PreLoginResultListener (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
