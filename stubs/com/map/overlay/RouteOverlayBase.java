// Stand-in for the Baidu map overlay utilities (renderer): puts one route on a BaiduMap as a start
// marker, an end marker and the line between them. Nothing is drawn; the map keeps the overlays.
package com.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlayBase implements BaiduMap.OnMarkerClickListener {
    /** Colour of the route line (ARGB). */
    protected static final int LINE_COLOR = 0xAA00A0FF;
    protected static final int LINE_WIDTH = 10;

    protected final BaiduMap baiduMap;
    private RouteLine routeLine;
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public RouteOverlayBase(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The route to show; takes effect at the next addToMap. */
    public void setData(RouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public RouteLine getData() {
        return routeLine;
    }

    /** Icon of the start marker; subclasses give their own. */
    public BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    /** Icon of the end marker; subclasses give their own. */
    public BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    /** The overlays that show the route: start marker, end marker and the line (empty without data). */
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (routeLine == null) {
            return options;
        }
        if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
                    .icon(getStartIcon()).zIndex(10));
        }
        if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(getEndIcon()).zIndex(10));
        }
        if (routeLine.getPoints().size() >= 2) {
            options.add(new PolylineOptions().points(routeLine.getPoints())
                    .width(LINE_WIDTH).color(LINE_COLOR).zIndex(0));
        }
        return options;
    }

    /** Puts the route on the map, replacing what this overlay put there before. */
    public final void addToMap() {
        if (baiduMap == null) {
            return;
        }
        removeFromMap();
        for (OverlayOptions option : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    /** Takes what this overlay put on the map off it again. */
    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves and zooms the map so that the whole route is in view. */
    public void zoomToSpan() {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        // The bounds here come from the route data, so this works before addToMap and takes in
        // every point of the line. Baidu's OverlayManager.zoomToSpan fits only the markers it has
        // put on the map and does nothing when none are there.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : routeLine.getPoints()) {
            builder.include(point);
        }
        if (routeLine.getStarting() != null) {
            builder.include(routeLine.getStarting().getLocation());
        }
        if (routeLine.getTerminal() != null) {
            builder.include(routeLine.getTerminal().getLocation());
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    /** A tap on one of this route's markers is taken (true); other markers are left to others. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return marker != null && overlays.contains(marker);
    }
}
