// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): authorisation is never granted;
// authV2 answers as Alipay does when the user cancels (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.cancelled();
    }
}
