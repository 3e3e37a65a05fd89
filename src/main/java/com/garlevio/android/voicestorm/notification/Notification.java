package com.garlevio.android.voicestorm.notification;

import androidx.annotation.Nullable;

import com.garlevio.dsapi.v1.type.DsApiUserOverview;

/**
 * Rules on the user's notifications and broadcasts.
 */
public class Notification {

    /** Sent in the community's name: no sender, or no real user behind it. */
    public static boolean isSystemSender(@Nullable DsApiUserOverview sender) {
        return sender == null || sender.userId <= 0;
    }
}
