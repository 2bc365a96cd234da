// Stand-in for AMap 2D's CameraUpdateFactory (com.amap.api.maps2d): only the member this app calls.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
