// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
package com.tencent.imsdk;

public class TIMSdkConfig {

    /** The app id is not needed by the stand-in. */
    public TIMSdkConfig(int sdkAppId) {
    }
}
