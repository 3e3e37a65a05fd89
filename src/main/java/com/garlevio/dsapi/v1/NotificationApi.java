package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiUserNotifications;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls of the user's notifications. Synchronous.
 */
public class NotificationApi {

    /** A page of count notifications older than beforeId (0: the newest). */
    public static DsApiResponse<DsApiUserNotifications> getNotifications(long beforeId, int count) {
        return call("getNotifications", params("beforeId", beforeId, "count", count), DsApiUserNotifications.class);
    }
}
