package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiDivisions;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiTypeAhead;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.dsapi.v1.type.DsApiUserPermissionsInfo;

import java.util.Date;
import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls on broadcasts: their audience, sending or scheduling one, viewing and acknowledging it.
 * Synchronous.
 */
public class BroadcastApi {

    /** Managers (users with reports) whose name contains the query. */
    public static DsApiResponse<DsApiTypeAhead> searchReportingManagers(String query) {
        return call("searchReportingManagers", params("query", query), DsApiTypeAhead.class);
    }

    /** Users and groups whose name contains the query; users only from the divisions, if any. */
    public static DsApiResponse<DsApiTypeAhead> searchRecipients(List<Long> divisionIds, String query) {
        return call("searchRecipients", params("divisionIds", divisionIds, "query", query), DsApiTypeAhead.class);
    }

    /** The divisions the user may broadcast to, among other per-division permissions. */
    public static DsApiResponse<DsApiUserPermissionsInfo> getUserPermissionsInfo() {
        return call("getUserPermissionsInfo", params(), DsApiUserPermissionsInfo.class);
    }

    public static DsApiResponse<DsApiDivisions> getDivisions() {
        return call("getDivisions", params(), DsApiDivisions.class);
    }

    /** Stores an image (base64 data) for a broadcast; the answer holds its url. */
    public static DsApiResponse<DsApiImageInfo> uploadBroadcastImage(String mimeType, String data) {
        return call("uploadBroadcastImage", params("mimeType", mimeType, "data", data), DsApiImageInfo.class);
    }

    /**
     * Sends a broadcast, or schedules it when scheduledDate is set. The audience is the
     * recipients if any, else the divisions if any, else the organization scope (searchType) of
     * the manager (managerId, or the sender), else every member. senderId null: the community.
     */
    public static DsApiResponse<DsApiUserNotification> sendBroadcast(String headline, String body,
            DsApiEnums.UserNotificationPriorityEnum priority, Long senderId, boolean requireAck,
            String postId, String imageUrl, String searchType, Long managerId, List<Long> divisionIds,
            List<DsApiTypeAheadResult> recipients, Boolean[] channels, Date scheduledDate) {
        return call("sendBroadcast", params("headline", headline, "body", body, "priority", priority,
                "senderId", senderId, "requireAck", requireAck, "postId", postId, "imageUrl", imageUrl,
                "searchType", searchType, "managerId", managerId, "divisionIds", divisionIds,
                "recipients", recipients, "channels", channels, "scheduledDate", scheduledDate),
                DsApiUserNotification.class);
    }

    /** A broadcast as its recipient (or sender) sees it. */
    public static DsApiResponse<DsApiUserNotification> getBroadcast(long broadcastId) {
        return call("getBroadcast", params("broadcastId", broadcastId), DsApiUserNotification.class);
    }

    /** Records that the user acknowledged the broadcast; the answer is the broadcast. */
    public static DsApiResponse<DsApiUserNotification> acknowledgeBroadcast(long broadcastId) {
        return call("acknowledgeBroadcast", params("broadcastId", broadcastId), DsApiUserNotification.class);
    }
}
