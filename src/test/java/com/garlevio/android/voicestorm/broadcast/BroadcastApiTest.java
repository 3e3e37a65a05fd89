/*
 * Calls BroadcastApi directly as a signed-in user, with no screen, to check which broadcasts the
 * server refuses. send fixes every argument except the headline and the target divisions.
 */
package com.garlevio.android.voicestorm.broadcast;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.dsapi.v1.BroadcastApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The server's broadcast rules the compose screen rests on: a headline is required, divisions must be allowed. */
public class BroadcastApiTest extends AppTestBase {

    private static DsApiResponse<DsApiUserNotification> send(String headline, List<Long> divisions) {
        return BroadcastApi.sendBroadcast(headline, "Body", DsApiEnums.UserNotificationPriorityEnum.Urgent, null, true,
                null, null, null, null, divisions, null, new Boolean[]{true, false, false, null, null}, null);
    }

    @Test
    public void headlineIsRequiredAndDivisionsMustBeAllowed() {
        signIn("alice", "Garden42");
        // A headline that is only a space counts as missing.
        assertEquals("bad_request", send(" ", null).error.code);
        assertEquals("forbidden", send("Hi", Arrays.asList(3L)).error.code);
        // The permission info lists only divisions 1 and 2 as editable, consistent with division 3
        // being refused.
        assertEquals(Arrays.asList(1L, 2L), BroadcastApi.getUserPermissionsInfo().result.editBroadcast);
    }
}
