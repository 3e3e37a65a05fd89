/*
 * A post's media file: url, MIME type, width and height, and a map of cookies.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Map;

public class DsApiPostMedia {
    public String url;
    public String mimeType;
    public int width;
    public int height;
    public Map<String, String> cookies;
}
