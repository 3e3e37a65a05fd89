package com.garlevio.android.voicestorm.custompage;

import com.garlevio.dsapi.v1.DsApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls of custom pages. Synchronous.
 */
public class CustomPageApi {

    /** The page's sections, in display order. */
    public static DsApiResponse<List<CustomPageItem>> getCustomPage(String pageId) {
        return call("getCustomPage", params("pageId", pageId), new TypeToken<List<CustomPageItem>>() {}.getType());
    }

    /** Runs a card's script; the result is the script's HTTP status code. */
    public static DsApiResponse<Integer> runScript(String scriptId) {
        return call("runScript", params("scriptId", scriptId), Integer.class);
    }
}
