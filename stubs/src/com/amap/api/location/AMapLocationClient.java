// Stand-in for AMap's AMapLocationClient (com.amap.api.location): the device has no location
// service here, so startLocation hands the listener one fixed position on the main looper. It is
// the centre of Shijiazhuang, the city the app falls back to.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static double latitude = 38.0423;
    private static double longitude = 114.5149;
    private static String city = "石家庄市";
    private static String address = "河北省石家庄市长安区";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = new AMapLocation(latitude, longitude, city, address);
        main.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
