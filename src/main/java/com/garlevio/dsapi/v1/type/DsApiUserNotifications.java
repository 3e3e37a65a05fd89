package com.garlevio.dsapi.v1.type;

import java.util.List;

/** A page of the user's notifications, newest first, with the count not yet read. */
public class DsApiUserNotifications {
    public List<DsApiUserNotification> notifications;
    public DsApiCursors cursors;
    public int unreadCount;
}
