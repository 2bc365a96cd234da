// Stand-in for AMap 2D's AMapException (com.amap.api.maps2d).
package com.amap.api.maps2d;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
