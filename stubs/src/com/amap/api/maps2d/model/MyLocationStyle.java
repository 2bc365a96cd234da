// Stand-in for AMap's MyLocationStyle (com.amap.api.maps2d.model): only the member this app calls.
package com.amap.api.maps2d.model;

public class MyLocationStyle {

    public MyLocationStyle interval(long interval) {
        return this;
    }
}
