// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): the host's styling (font sizes).
package io.adaptivecards.objectmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class HostConfig {
    private final JSONObject json;

    public HostConfig() {
        this(new JSONObject());
    }

    private HostConfig(JSONObject json) {
        this.json = json;
    }

    public static HostConfig DeserializeFromString(String jsonText) {
        try {
            return new HostConfig(new JSONObject(jsonText));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The text size in sp for a TextBlock "size" (default, small, medium, large, extraLarge). */
    public int getFontSize(String size) {
        JSONObject sizes = json.optJSONObject("fontSizes");
        int fallback = sizes != null ? sizes.optInt("default", 14) : 14;
        return sizes != null && size != null ? sizes.optInt(size, fallback) : fallback;
    }
}
