// Stand-in for AMap 2D's AMapUtils (com.amap.api.maps2d): navigation needs the AMap app, which this
// stand-in never finds, so it answers as the SDK does when the app is missing.
package com.amap.api.maps2d;

import android.content.Context;

import com.amap.api.maps2d.model.NaviPara;

public class AMapUtils {

    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        throw new AMapException("AMap app not installed");
    }
}
