package com.garlevio.android.voicestorm.fcm;

import android.content.Intent;

/**
 * Push notifications of the API server. Screens opened from a notification carry a flag in their
 * intent.
 */
public class DsApiFcmListenerService {
    public static final String EXTRA_FROM_NOTIFICATION = "com.garlevio.android.voicestorm.FromNotification";

    /** True when the screen was opened by tapping a notification. */
    public static boolean isFromNotification(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
    }
}
