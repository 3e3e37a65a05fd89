/*
 * Bookmarks one post through PostApi as a signed-in user, opens the bookmark screen with the
 * intent the navigator builds and checks the rendered rows. The server already holds one other
 * bookmark, so the list has two rows, with the one just added first. Clicking the second row opens
 * its post.
 */
package com.garlevio.android.voicestorm.bookmark;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bookmark snackbar's "view items": alice's bookmarked posts, newest first; a tap opens the post. */
public class BookmarkTest extends AppTestBase {

    @Test
    public void listsBookmarksAndOpensThePost() throws Exception {
        signIn("alice", "Garden42");
        PostApi.addBookmark(1, DsApiEnums.BookmarkTypeEnum.Post, "p1", DsApiEnums.UserActivitySourceEnum.Android,
                DsApiEnums.UserActivityReasonEnum.Organic, null);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class, ActivityNavigator.intentFor(
                RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.Bookmark, null, 0)).setup().get();
        // Waits for the screen's background load before the list is read.
        awaitJobs();
        RecyclerView list = activity.findViewById(R.id.bookmark_list);
        // The test window never lays the list out, and RecyclerView only creates rows during
        // layout, so without this getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New clinic opens", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("We are hiring nurses", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Row 1 is the older bookmark, post p2.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlevio.android.voicestorm.viewpost.ViewPostFullActivity", next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("com.garlevio.android.voicestorm.PostId"));
    }
}
