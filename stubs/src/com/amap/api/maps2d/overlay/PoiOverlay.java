// Stand-in for the AMap demo's PoiOverlay (com.amap.api.maps2d.overlay): the map draws nothing, so
// the overlay has nothing to add or remove.
package com.amap.api.maps2d.overlay;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiOverlay {

    public PoiOverlay(AMap map, List<PoiItem> pois) {
    }

    public void addToMap() {
    }

    public void removeFromMap() {
    }

    public void zoomToSpan() {
    }
}
