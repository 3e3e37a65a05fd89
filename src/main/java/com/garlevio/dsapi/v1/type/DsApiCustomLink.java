/*
 * Describes one custom link: id, name, url, image, custom page id, and a display mode read through
 * its getter.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiCustomLink {
    public long id;
    public String name;
    public String url;
    public String image;
    public String customPageId;

    private DsApiEnums.DisplayModeEnum displayMode;

    public DsApiEnums.DisplayModeEnum getDisplayMode() {
        return displayMode;
    }
}
