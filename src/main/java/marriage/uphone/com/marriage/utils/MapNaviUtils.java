/*
 * Builds route-planning deep-link URIs for three map apps and launches each one with an
 * ACTION_VIEW intent bound to that app's package. openMap picks the builder by package name and
 * always passes a zero start latitude, so no start parameters are ever written. Destination
 * coordinates arrive in GCJ-02. Only the Baidu path converts them to BD09 through GCJ02ToBD09
 * before writing them into the URI. isInstallPackage lets callers check for an app first, because
 * the launch methods call startActivity directly and catch nothing.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import marriage.uphone.com.marriage.R;

public class MapNaviUtils {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";// 高德地图包
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";// 百度地图包
    public static final String PN_TENCENT_MAP = "com.tencent.map";// 腾讯地图包
    /**
     * These keys name the entries of the map built in openMap, and invokeQQMap reads the same keys
     * back.
     */
    private static final String GCJO2_LNG = "gd_lng";
    private static final String GCJO2_LAT = "gd_lat";
    private static final String DESTINATION = "destination";

    /**
     * 打开对应的地图
     *
     * @param context 上下文
     * @param pnName  地图包的名称
     */
    public static void openMap(Context context, String pnName, double endLat, double endLng, String address) {
        Map map = new HashMap();
        map.put(GCJO2_LNG, endLng);
        map.put(GCJO2_LAT, endLat);
        map.put(DESTINATION, address);

        // Switching on a String throws NullPointerException when pnName is null, and any other
        // unmatched name launches nothing.
        switch (pnName) {
            case PN_GAODE_MAP:
                MapNaviUtils.openGaoDeNavi(context, 0, 0, null, endLat, endLng, address);
                break;
            case PN_BAIDU_MAP:
                MapNaviUtils.openBaiDuNavi(context, 0, 0, null, endLat, endLng, address);
                break;
            case PN_TENCENT_MAP:
                MapNaviUtils.openTencentMap(context, 0, 0, null, endLat, endLng, address);
                break;
        }
    }

    /**
     * 判断高德地图是否安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断百度地图是否安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断应用是否安装该包
     *
     * @param packageName 包名
     */
    public static boolean isInstallPackage(String packageName) {
        // An app counts as installed only if the directory /data/data/<packageName> exists, as
        // File.exists sees it from this process.
        File file = new File("/data/data/" + packageName);
        return file.exists();
    }

    /**
     * 百度地图坐标转高德地图
     * bd latlng转换为 gcj latlng
     */
    public static LatLng BD09ToGCJ02(LatLng latlng) {
        // Removes the BD09 offset first (0.0065 from longitude, 0.006 from latitude), then
        // corrects the radius z and the angle t with small sine and cosine terms before converting
        // back from polar form.
        double x = latlng.longitude - 0.0065, y = latlng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double t = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double lat = z * Math.sin(t);
        double lng = z * Math.cos(t);
        return new LatLng(lat, lng);
    }

    /**
     * 高德地图坐标转百度地图
     * gcj latlng转换为 bd latlng
     */
    public static LatLng GCJ02ToBD09(LatLng latlng) {
        // Mirrors BD09ToGCJ02: the corrections go onto the radius and angle first and the offset
        // is added last. The correction terms depend on different inputs in each direction, so the
        // two methods undo each other only approximately.
        double x = latlng.longitude, y = latlng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 打开高德地图应用 导航功能
     */
    public static void openGaoDeNavi(Context context, double startlat, double startlon, String sourceApplication,
                                     double endLat, double endLng, String title) {

        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?sourceApplication=maxuslife");

        // A start latitude of exactly 0.0 means there is no start point, and sname/slat/slon are
        // left out. For example, endLat 31.2, endLng 121.5, title "A B" and no start give
        // ...&dlat=31.2&dlon=121.5&dname=A%20B&dev=0&t=0.
        if (0.0 != startlat) {
            stringBuffer.append("&sname=").append(sourceApplication).append("&slat=").append(startlat)
                    .append("&slon=").append(startlon);
        }

        stringBuffer.append("&dlat=").append(endLat)
                .append("&dlon=").append(endLng)
                .append("&dname=").append(Uri.encode(title))
                .append("&dev=").append(0)
                .append("&t=").append(0);


        String url = stringBuffer.toString();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Binding the intent to a package means it resolves only inside that app, and
        // startActivity throws ActivityNotFoundException if no matching activity exists.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

    }


    /**
     * 打开百度地图导航功能
     */
    public static void openBaiDuNavi(Context context, double startlat, double startlon, String sourceApplication,
                                     double endLat, double endLng, String title) {

        //终点的坐标
        LatLng endBD = GCJ02ToBD09(new LatLng(endLat, endLng));
        // Baidu takes BD09, so the GCJ-02 destination is converted above, and a start point is
        // converted the same way below.
        double endBDLat = endBD.latitude;
        double endBDLng = endBD.longitude;
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?mode=driving&");
        //起点坐标
        if (startlat != 0) {
            // This runs only when startlat is nonzero. The start name is appended as given, while
            // the destination title below goes through Uri.encode.
            LatLng startBD = GCJ02ToBD09(new LatLng(startlat, startlon));
            double startBDLat = startBD.latitude;
            double startBDLng = startBD.longitude;
            stringBuffer.append("origin=latlng:").append(startBDLat).append(",").append(startBDLng).append("|name:").append(sourceApplication);
        }

        // The destination is written as latlng:lat,lng|name:title using the converted BD09 values.
        stringBuffer.append("&destination=latlng:").append(endBDLat).append(",").append(endBDLng)
                .append("|name:").append(Uri.encode(title));

        String uri = stringBuffer.toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 调用腾讯地图路线规划
     *
     * @param context
     * @param map     目的地名称及高德坐标
     */
    private static void invokeQQMap(Context context, Map map) {
        // Builds the route URI from the DESTINATION, GCJO2_LAT and GCJO2_LNG entries that openMap
        // puts in the map, with the app_name string in braces as the referer. Any exception,
        // including one from startActivity, is caught and dropped.
        try {
            Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive&to="
                    + map.get(DESTINATION)
                    + "&tocoord="
                    + map.get(GCJO2_LAT)
                    + ","
                    + map.get(GCJO2_LNG)
                    + "&referer={"
                    + context.getString(R.string.app_name) + "}");
            Intent mIntent = new Intent();
            mIntent.setData(mUri);
            context.startActivity(mIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 打开腾讯地图导航功能
     */
    public static void openTencentMap(Context context, double startlat, double startlon, String sourceApplication,
                                      double endLat, double endLng, String title) {
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?");
        stringBuffer.append("type=drive&policy=0&referer=zhongshuo");

        // Coordinates go to Tencent without conversion, and a zero startlat again leaves out from
        // and fromcoord.
        if (startlat != 0) {
            stringBuffer.append("&from=").append(sourceApplication)
                    .append("&fromcoord=").append(startlat).append(",").append(startlon);
        }

        stringBuffer.append("&to=").append(Uri.encode(title)).append("&tocoord=").append(endLat).append(",").append(endLng);

        String uri = stringBuffer.toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

}
