package marriage.uphone.com.marriage.entitiy;

import java.io.Serializable;

/**
 * A place found by the POI search: its name is the dating address, the text below it the full
 * street address.
 */
public class PoiAddressBean implements Serializable {
    private double longitude;
    private double latitude;
    private String detailAddress;
    private String text;

    public PoiAddressBean(double longitude, double latitude, String title, String snippet, String provinceName, String cityName, String adName) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.detailAddress = title;
        this.text = provinceName + cityName + adName + snippet;
    }

    public double getLongitude() {
        return longitude;
    }
    public double getLatitude() {
        return latitude;
    }
    public String getDetailAddress() {
        return detailAddress;
    }
    public String getText() {
        return text;
    }
}
