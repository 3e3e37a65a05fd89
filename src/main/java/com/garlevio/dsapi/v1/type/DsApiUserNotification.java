package com.garlevio.dsapi.v1.type;

import java.util.Date;
import java.util.List;

public class DsApiUserNotification {
    public long id;
    public Date sentDate;
    public List<DsApiDocumentInfo> documents;

    private DsApiEnums.UserNotificationPriorityEnum priority;

    public DsApiEnums.UserNotificationPriorityEnum getPriority() {
        return priority;
    }
}
