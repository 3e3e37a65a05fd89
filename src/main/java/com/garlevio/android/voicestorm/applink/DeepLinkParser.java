package com.garlevio.android.voicestorm.applink;

import android.net.Uri;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;

import java.util.List;

/**
 * Reads an app link, {@code https://<host>/app/<NavigationTarget>?Name=value&...}, as the screen it
 * opens; each query parameter becomes the extra "com.garlevio.android.voicestorm.Name" ("true" and
 * "false" as booleans).
 */
public class DeepLinkParser {
    private static final String EXTRA_PREFIX = "com.garlevio.android.voicestorm.";

    /** Null when the link is not an app link or names no screen. */
    public static DeepLinkResult parse(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || !"app".equals(segments.get(0))) {
            return null;
        }
        ActivityNavigator.NavigationTarget target;
        try {
            target = ActivityNavigator.NavigationTarget.valueOf(segments.get(1));
        } catch (IllegalArgumentException e) {
            return null;
        }
        BundleBuilder extras = BundleBuilder.create();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
                extras.putBoolean(EXTRA_PREFIX + name, Boolean.parseBoolean(value));
            } else {
                extras.putString(EXTRA_PREFIX + name, value);
            }
        }
        return new DeepLinkResult(target, extras);
    }
}
