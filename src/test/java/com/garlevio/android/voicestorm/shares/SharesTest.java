/*
 * Opens the share lists the drawer leads to, built from the app's navigator intents, and checks
 * the rows each list shows and the screens their buttons start. intent() takes the navigator's
 * intent and adds a share schedule type, SHARED or SCHEDULED, when one is given; list() waits for
 * loading and lays the RecyclerView out so its rows exist as child views; text() reads a TextView
 * inside a row. Each test builds its activity after the sign-in in @Before, reads rows, taps
 * buttons and checks the next started intent.
 */
package com.garlevio.android.voicestorm.shares;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.approved.ApprovedPostActivity;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.enterprise.sutter.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lists the drawer opens, signed in as alice: my shares, scheduled shares, approved posts. */
public class SharesTest extends AppTestBase {
    @Before
    public void signInAlice() {
        signIn("alice", "Garden42");
    }

    private static Intent intent(ActivityNavigator.NavigationTarget target, String shareScheduleType) {
        Intent intent = ActivityNavigator.intentFor(RuntimeEnvironment.getApplication(), target, null, 0);
        // A null type leaves the navigator's intent as it is, which the approved-posts screen
        // uses.
        return shareScheduleType == null ? intent : intent.putExtra("com.garlevio.android.voicestorm.ShareScheduleType", shareScheduleType);
    }

    private static RecyclerView list(Activity activity, int id) throws Exception {
        // Waits for the background loads first so the adapter already has its items when the list
        // is laid out.
        awaitJobs();
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView only creates row views during layout, which the test window doesn't do by
        // itself, so the list is measured at exactly 1000 px wide and at most 4000 px tall, then
        // laid out at that size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a child index among laid-out views; it matches the adapter position because
        // list() lays the list out from its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void mySharesListsPostsWithCommentsAndSharesAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(SharesViewActivity.class, intent(ActivityNavigator.NavigationTarget.MyShares, "SHARED")).setup().get();
        RecyclerView list = list(activity, R.id.shared_post_recycler);
        // The signed-in user has one shared post.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("We are hiring nurses", text(list, 0, R.id.share_overview_title));
        // Each row holds a nested list of the comments shared with that post.
        RecyclerView comments = list.getChildAt(0).findViewById(R.id.share_overview_nested);
        assertTrue(((TextView) comments.getChildAt(0)).getText().toString().contains("We are hiring nurses, apply now."));

        // Sharing again starts SharePostActivity for the row's post, checked by class name and
        // post id extra.
        list.getChildAt(0).findViewById(R.id.share_overview_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlevio.android.voicestorm.sharepost.SharePostActivity", share.getComponent().getClassName());
        assertEquals("p2", share.getStringExtra("com.garlevio.android.voicestorm.PostId"));
    }

    @Test
    public void scheduledSharesAreListedAndOpen() throws Exception {
        // Schedules a share of p1 one day ahead through the API, with 70 as the single id in the
        // list, so the SCHEDULED list has one entry when the screen opens.
        ShareApi.sharePost("p1", Arrays.asList(70L), "Monday!", System.currentTimeMillis() + 86400000L);
        Activity activity = Robolectric.buildActivity(SharesViewActivity.class, intent(ActivityNavigator.NavigationTarget.MyShares, "SCHEDULED")).setup().get();
        RecyclerView list = list(activity, R.id.shared_post_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("New clinic opens", text(list, 0, R.id.share_overview_title));
        // In the scheduled list the nested list shows the scheduled shares, whose text holds the
        // scheduled message.
        RecyclerView shares = list.getChildAt(0).findViewById(R.id.share_overview_nested);
        assertTrue(((TextView) shares.getChildAt(0)).getText().toString().contains("Monday!"));

        // Details opens the post's screen, Edit its share screen.
        list.getChildAt(0).findViewById(R.id.share_overview_scheduled).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlevio.android.voicestorm.viewpost.ViewPostFullActivity", details.getComponent().getClassName());
        assertEquals("p1", details.getStringExtra("com.garlevio.android.voicestorm.PostId"));
        list.getChildAt(0).findViewById(R.id.share_overview_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlevio.android.voicestorm.sharepost.SharePostActivity", edit.getComponent().getClassName());
        assertEquals("p1", edit.getStringExtra("com.garlevio.android.voicestorm.PostId"));
    }

    @Test
    public void approvedPostsShareOnlyWhatMayBeShared() throws Exception {
        Activity activity = Robolectric.buildActivity(ApprovedPostActivity.class, intent(ActivityNavigator.NavigationTarget.ApprovedPosts, null)).setup().get();
        RecyclerView list = list(activity, R.id.approved_post_recycler);
        // Two approved posts are listed, and the second row's share button is hidden, so only the
        // first may be shared.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New clinic opens", text(list, 0, R.id.share_overview_title));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.share_overview_share).getVisibility());

        // Sharing the first row starts a screen whose post id extra is p1.
        list.getChildAt(0).findViewById(R.id.share_overview_share).performClick();
        assertEquals("p1", shadowOf(activity).getNextStartedActivity().getStringExtra("com.garlevio.android.voicestorm.PostId"));
    }
}
