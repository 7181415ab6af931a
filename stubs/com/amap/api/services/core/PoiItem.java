// Stand-in for the location service's point of interest.
package com.amap.api.services.core;

public class PoiItem {

    private String title;

    public PoiItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
