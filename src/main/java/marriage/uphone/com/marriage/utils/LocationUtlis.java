/*
 * Computes the distance between two latitude/longitude points on a sphere of the equatorial
 * radius, in metres or in kilometres.
 */
package marriage.uphone.com.marriage.utils;

public class LocationUtlis {

    private static final double EARTH_RADIUS_M = 6378137;

    /**
     * Great-circle (haversine) distance in metres between two points given in degrees.
     */
    public static double DistanceOfTwoPointsM(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        // a and b are the sines of half the latitude and longitude differences; one degree of
        // longitude on the equator gives about 111319 m.
        double a = Math.sin((radLat1 - radLat2) / 2);
        double b = Math.sin(Math.toRadians(lng1 - lng2) / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b));
    }

    public static double DistanceOfTwoPointsKm(double lat1, double lng1, double lat2, double lng2) {
        return DistanceOfTwoPointsM(lat1, lng1, lat2, lng2) / 1000;
    }
}
