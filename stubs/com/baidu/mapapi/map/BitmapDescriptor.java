// Stand-in for the Baidu map SDK (renderer): an icon for a marker. Nothing is drawn, so it keeps
// only the drawable resource it names.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource id, or 0 for the default marker icon. */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Does nothing in this stub, unlike the real SDK, which frees the icon's bitmap.
     */
    public void recycle() {
    }
}
