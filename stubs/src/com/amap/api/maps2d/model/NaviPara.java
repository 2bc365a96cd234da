// Stand-in for AMap 2D's NaviPara (com.amap.api.maps2d.model): only the members this app calls.
package com.amap.api.maps2d.model;

public class NaviPara {

    public void setTargetPoint(LatLng targetPoint) {
    }

    public void setNaviStyle(int naviStyle) {
    }
}
