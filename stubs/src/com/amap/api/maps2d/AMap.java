// Stand-in for AMap 2D's AMap controller (com.amap.api.maps2d): only the members this app calls.
// Nothing is drawn, so the settings are accepted and dropped.
package com.amap.api.maps2d;

import android.view.View;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
    }
}
