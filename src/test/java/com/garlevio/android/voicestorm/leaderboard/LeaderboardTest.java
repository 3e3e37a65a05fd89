/*
 * Opens LeaderBoardListActivity from the intent ActivityNavigator builds for Leaderboards and
 * checks that each row shows a board's name and alice's rank in it. It then follows the first
 * row's click into LeaderBoardRankActivity and checks the rank header and the user list. Both
 * activities load their data in jobs, so awaitJobs follows each setup before any view is read.
 */
package com.garlevio.android.voicestorm.leaderboard;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's Leaderboards: alice's rank in each, then one leaderboard's ranking. */
public class LeaderboardTest extends AppTestBase {

    @Test
    public void listsLeaderboardsWithRankAndOpensARanking() throws Exception {
        signIn("alice", "Garden42");
        LeaderBoardListActivity list = Robolectric.buildActivity(LeaderBoardListActivity.class, ActivityNavigator.intentFor(
                RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.Leaderboards, null, 0)).setup().get();
        awaitJobs();
        // The table has one row per leaderboard; in each row, child 0 is the board's name and
        // child 1 the rank.
        ViewGroup table = list.findViewById(R.id.all_leaderboards_table);
        assertEquals(2, table.getChildCount());
        assertEquals("Top sharers", text(table.getChildAt(0), 0));
        assertEquals("#2", text(table.getChildAt(0), 1));
        assertEquals("#1", text(table.getChildAt(1), 1));

        // The click only records an intent, so the rank activity is built by hand from that
        // captured intent.
        table.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        LeaderBoardRankActivity rank = Robolectric.buildActivity(LeaderBoardRankActivity.class, next).setup().get();
        awaitJobs();
        assertEquals("Your rank: #2", ((TextView) rank.findViewById(R.id.leaderboard_my_rank_name)).getText().toString());
        RecyclerView users = findList((ViewGroup) rank.findViewById(R.id.container));
        // RecyclerView creates its row views only after measure and layout; measure spec 0 is
        // UNSPECIFIED, and the 1000 by 2000 bounds give the rows room. Without this, getChildAt(0)
        // would return null.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        assertEquals(3, users.getAdapter().getItemCount());
        assertEquals("Bob Lin", ((TextView) users.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    /**
     * Assumes the row is a ViewGroup whose child at index is a TextView; if not, the cast throws.
     */
    private static String text(android.view.View row, int index) {
        return ((TextView) ((ViewGroup) row).getChildAt(index)).getText().toString();
    }

    /**
     * Depth-first search over the children in order. It goes down into each child group before
     * moving to the next sibling and returns the first RecyclerView it finds, or null if there is
     * none.
     */
    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
