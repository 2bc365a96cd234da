// Stand-in for AMap 2D's Marker (com.amap.api.maps2d.model): only the members this app calls.
package com.amap.api.maps2d.model;

public class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
    }
}
