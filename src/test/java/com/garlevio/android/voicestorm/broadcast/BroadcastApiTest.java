package com.garlevio.android.voicestorm.broadcast;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.dsapi.v1.BroadcastApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.NotificationApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The broadcast calls against the stand-in server: the audience rules, send, schedule, view, acknowledge. */
public class BroadcastApiTest extends AppTestBase {

    private static DsApiResponse<DsApiUserNotification> send(String headline, List<Long> divisions,
                                                             List<DsApiTypeAheadResult> recipients, Date scheduled) {
        return BroadcastApi.sendBroadcast(headline, "Body", DsApiEnums.UserNotificationPriorityEnum.Urgent, null, true,
                null, null, null, null, divisions, recipients, new Boolean[]{true, false, false, null, null}, scheduled);
    }

    @Test
    public void sentBroadcastReachesTheGroupAndIsAcknowledged() {
        signIn("alice", "Garden42");
        DsApiTypeAheadResult group = BroadcastApi.searchRecipients(null, "night").result.results.get(0);
        assertEquals("Group", group.type);

        DsApiUserNotification sent = send("Shift change", null, Collections.singletonList(group), null).result;
        assertNotNull(sent.sentDate);

        signIn("carol", "Stone19y");
        assertEquals("Shift change", NotificationApi.getNotifications(0, 10).result.notifications.get(0).headline);
        DsApiUserNotification seen = BroadcastApi.getBroadcast(sent.id).result;
        assertNull(seen.sender);
        assertNull(seen.acknowledgedDate);
        assertNotNull(BroadcastApi.acknowledgeBroadcast(sent.id).result.acknowledgedDate);
    }

    @Test
    public void scheduledBroadcastIsStoredWithItsDateAndNotYetDelivered() {
        signIn("alice", "Garden42");
        Date later = new Date(System.currentTimeMillis() + 86400000L);
        DsApiUserNotification scheduled = send("Later", Arrays.asList(2L), null, later).result;

        assertEquals(later.getTime() / 1000, BroadcastApi.getBroadcast(scheduled.id).result.scheduledDate.getTime() / 1000);
        assertNull(scheduled.sentDate);
        signIn("carol", "Stone19y");
        assertEquals("not_found", BroadcastApi.getBroadcast(scheduled.id).error.code);
    }

    @Test
    public void headlineIsRequiredAndDivisionsMustBeAllowed() {
        signIn("alice", "Garden42");
        assertEquals("bad_request", send(" ", null, null, null).error.code);
        assertEquals("forbidden", send("Hi", Arrays.asList(3L), null, null).error.code);
        assertEquals(Arrays.asList(1L, 2L), BroadcastApi.getUserPermissionsInfo().result.editBroadcast);
    }
}
