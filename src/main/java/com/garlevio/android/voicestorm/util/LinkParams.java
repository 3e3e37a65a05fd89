/*
 * Tests a URL as an in-app destination: matches stores the screen and its extras, which getTarget
 * and getExtras then return, so call it first; the target is null after a false result.
 */
package com.garlevio.android.voicestorm.util;

import android.net.Uri;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.applink.DeepLinkParser;
import com.garlevio.android.voicestorm.applink.DeepLinkResult;

import java.util.List;

/**
 * Reads an in-app link as the screen it opens: an app link (".../app/{NavigationTarget}?...", see
 * DeepLinkParser) or a link to a post of the community (".../posts/{postId}").
 */
public class LinkParams {
    private ActivityNavigator.NavigationTarget target;
    private BundleBuilder bundleBuilder;

    public boolean matches(String url) {
        target = null;
        if (url == null) {
            return false;
        }
        // App links win: a URL that parses as one is never read as a post link.
        DeepLinkResult appLink = DeepLinkParser.parse(Uri.parse(url));
        if (appLink != null) {
            target = appLink.getTarget();
            bundleBuilder = appLink.getExtras();
            return true;
        }
        List<String> segments = Uri.parse(url).getPathSegments();
        // For ".../c/posts/42/x" the segments are [c, posts, 42, x], so i is 1 and the id is "42";
        // a trailing "posts" has no id and fails.
        int i = segments.indexOf("posts");
        if (i < 0 || i + 1 >= segments.size()) {
            return false;
        }
        target = ActivityNavigator.NavigationTarget.ViewPostFull;
        bundleBuilder = BundleBuilder.create().putString("com.garlevio.android.voicestorm.PostId", segments.get(i + 1));
        return true;
    }

    public ActivityNavigator.NavigationTarget getTarget() {
        return target;
    }

    public BundleBuilder getExtras() {
        return bundleBuilder;
    }
}
