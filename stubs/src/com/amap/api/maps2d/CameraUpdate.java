// Stand-in for AMap 2D's CameraUpdate (com.amap.api.maps2d).
package com.amap.api.maps2d;

public class CameraUpdate {
}
