/*
 * One notification sent to the user: headline, body, documents and image, an optional post, survey
 * or newsletter id, and its acknowledgement and read state. Its priority is private and read only
 * through getPriority.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;
import java.util.List;

public class DsApiUserNotification {
    public long id;
    public Date sentDate;
    public List<DsApiDocumentInfo> documents;
    public Date scheduledDate;
    public String headline;
    public String body;
    // null: sent in the community's name
    public DsApiUserOverview sender;
    public boolean requireAck;
    public Date acknowledgedDate;
    public DsApiPost post;
    public DsApiSurveyWithAnswers survey;
    public String newsletterId;
    // set on a notification that tells of a broadcast
    public long broadcastId;
    public DsApiImageInfo image;
    public boolean read;

    private DsApiEnums.UserNotificationPriorityEnum priority;

    public DsApiEnums.UserNotificationPriorityEnum getPriority() {
        return priority;
    }
}
