/*
 * Opens the manage-subscriptions screen for a signed-in user, subscribes to the second category
 * through its button, and checks the change in the button, on the server and in the app's post
 * repository. The list is laid out by hand because its rows only exist after layout, and laid out
 * again after the click so the row shows the new state.
 */
package com.garlevio.android.voicestorm.subscriptions;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.customviews.SubscriptionButton;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feed spinner's "manage subscriptions": bob follows Careers too, on the server and in the feed's categories. */
public class ManageFeedTest extends AppTestBase {

    @Test
    public void switchingACategoryFollowsItOnTheServerAndInTheFeed() throws Exception {
        signIn("bob", "River77x");
        ManageFeedActivity activity = Robolectric.buildActivity(ManageFeedActivity.class, ActivityNavigator.intentFor(
                RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.ManageFeedActivity, null, 0)).setup().get();
        awaitJobs();
        RecyclerView list = activity.findViewById(R.id.subscriptions_list);
        // measure(0, 0) passes UNSPECIFIED for both sides, so the list sizes to its content before
        // it is laid out in a 1000 by 2000 box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Two categories are listed: the first already subscribed, the second showing Subscribe.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(button(list, 0).isSubscribed());
        SubscriptionButton careers = button(list, 1);
        assertEquals("Subscribe", careers.getText().toString());

        // The click subscribes on the server in a background job, which awaitJobs lets finish.
        careers.performClick();
        awaitJobs();
        list.layout(0, 0, 1000, 2000);
        assertTrue(button(list, 1).isSubscribed());
        // Both the server's category list and the repository's count now hold two categories, and
        // the repository is marked to refresh its categories.
        assertEquals(2, FeedApi.getCategories(2).result.categories.size());
        assertEquals(2, PostRepository.getCategoryCount());
        assertTrue(PostRepository.needsCategoryRefresh());
    }

    /**
     * Reads the subscribe button of a laid-out row by child index.
     */
    private static SubscriptionButton button(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.subscribe_button);
    }
}
