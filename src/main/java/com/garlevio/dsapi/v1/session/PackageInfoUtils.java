package com.garlevio.dsapi.v1.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept on the device: stored booleans, and tips or pop-ups that are shown only once.
 */
public class PackageInfoUtils {
    private static final String PREFERENCES = "com.garlevio.dsapi.v1.preferences";

    /** True the first time it is asked for a key, false from then on. */
    public static boolean shouldShow(Context context, String key) {
        SharedPreferences preferences = preferences(context);
        String shownKey = "shown_" + key;
        if (preferences.getBoolean(shownKey, false)) {
            return false;
        }
        preferences.edit().putBoolean(shownKey, true).apply();
        return true;
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
