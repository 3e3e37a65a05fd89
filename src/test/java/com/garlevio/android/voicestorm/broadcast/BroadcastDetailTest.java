/*
 * Opens the broadcast detail screen as the recipient, with the intent the navigator builds from a
 * broadcast id. It checks the shown fields, that back is held until an urgent broadcast is
 * acknowledged, and that a broadcast carrying a newsletter opens it. open waits for the screen's
 * background load before returning.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.dsapi.v1.BroadcastApi;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A received broadcast as its notification opens it (NavigationTarget.ViewBroadcastDetail). */
public class BroadcastDetailTest extends AppTestBase {

    private ViewBroadcastDetailActivity open(long broadcastId) throws Exception {
        Intent intent = ActivityNavigator.intentFor(RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.ViewBroadcastDetail,
                BundleBuilder.create().putLong("com.garlevio.android.voicestorm.BroadcastId", broadcastId).build(), 0);
        ViewBroadcastDetailActivity activity = Robolectric.buildActivity(ViewBroadcastDetailActivity.class, intent).setup().get();
        awaitJobs();
        return activity;
    }

    /**
     * Reads a TextView's text by id within the given screen.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void urgentBroadcastIsShownAndAcknowledgedNewsletterOpens() throws Exception {
        signIn("carol", "Stone19y");
        ViewBroadcastDetailActivity activity = open(1);
        View screen = activity.findViewById(R.id.broadcast_detail_view);
        assertEquals("Bob Lin", text(screen, R.id.broadcast_sender_name));
        assertEquals("Flu shots this week", text(screen, R.id.broadcast_title));
        assertTrue(text(screen, R.id.broadcast_body).contains("Bring your badge."));
        // The priority icon shows because broadcast 1 is urgent.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.broadcast_priority_icon).getVisibility());

        activity.onBackPressed();
        // Before acknowledgement, back is swallowed and the screen stays open.
        assertFalse(activity.isFinishing());
        screen.findViewById(R.id.broadcast_cta).performClick();
        // awaitJobs lets the acknowledgement reach the server before its date is read back.
        awaitJobs();
        assertNotNull(BroadcastApi.getBroadcast(1).result.acknowledgedDate);
        activity.onBackPressed();
        // After acknowledgement, back finishes the screen.
        assertTrue(activity.isFinishing());

        // Tapping broadcast 2's attachment starts the newsletter screen with its newsletter id,
        // read back from the application's shadow.
        open(2).findViewById(R.id.broadcast_attachment_view_root).performClick();
        assertEquals("n1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("BUNDLE_NEWSLETTER_ID"));
    }
}
