package com.garlevio.android.voicestorm.applink;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;

/** The screen an app link opens and the extras to open it with. */
public class DeepLinkResult {
    private final ActivityNavigator.NavigationTarget target;
    private final BundleBuilder extras;

    DeepLinkResult(ActivityNavigator.NavigationTarget target, BundleBuilder extras) {
        this.target = target;
        this.extras = extras;
    }

    public ActivityNavigator.NavigationTarget getTarget() {
        return target;
    }

    public BundleBuilder getExtras() {
        return extras;
    }

    /** The extra under key, or defaultValue when the link has none. */
    @SuppressWarnings("unchecked")
    public <T> T getExtra(String key, T defaultValue) {
        Object value = extras.build().get(key);
        return value != null ? (T) value : defaultValue;
    }
}
