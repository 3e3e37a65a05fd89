/*
 * Tests the Feed tab of HomeActivity: category pages, search, likes, bookmarks, the post menu,
 * polls, overlay tips, category subscription and stale-answer handling. openFeed resets
 * PostRepository's static state, signs in, builds HomeActivity and selects the feed tab. list
 * forces a layout of the feed RecyclerView so its child views exist, and titleAt and card read
 * cards from those children. feed finds the FeedFragment, so tests can call its refresh, search
 * and paging methods directly. Tests that need more data edit the seed JSON, restart the server on
 * it and repoint DsApiSettings before opening the feed.
 */
package com.garlevio.android.voicestorm.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.subscriptions.PostStreamLoader;
import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.DsApiSettings;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Feed tab of the home screen (jobs 1-8 of the feed), signed in against the stand-in server. */
public class FeedJobsTest extends AppTestBase {
    /**
     * Set by openFeed and read by every helper, so each helper needs openFeed to have run.
     */
    private HomeActivity activity;

    private void openFeed(String user, String password, Intent intent) throws Exception {
        // the repository is static: each test starts as a fresh app does
        PostRepository.selectCategory(0);
        PostRepository.setCategories(null, 0);
        PostRepository.clearPosts();
        signIn(user, password);
        // The caller's Intent is passed through so that feed-list extras reach the activity.
        // setup() runs it to resume before the tab switch.
        activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // the Home tab comes first; the feed is the next tab
        activity.getTabLayout().getTabAt(1).select();
        // Selecting the tab starts the first page load, which this wait lets finish.
        awaitJobs();
    }

    private void openFeed() throws Exception {
        openFeed("alice", "Garden42", new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.feed_list);
        // Width exactly 1080, height at most 40000, then laid out 40000 tall. RecyclerView creates
        // views only for rows it lays out, so this gives the cards these tests look at real child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    private String titleAt(int position) {
        // position is a child index, not an adapter position. With the list unscrolled the two
        // agree.
        return ((TextView) list().getChildAt(position).findViewById(R.id.post_title)).getText().toString();
    }

    private PostView card(String postId) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            PostView card = list.getChildAt(i).findViewById(R.id.post_view);
            // Each card's tag holds its DsApiPost, so the post id identifies it. Children without
            // a post_view, such as message rows, are skipped.
            if (card != null && postId.equals(((DsApiPost) card.getTag()).postId)) {
                return card;
            }
        }
        // On a miss, the error lists each child's class and any text, showing what the list held
        // instead.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) b.append(list.getChildAt(i).getClass().getSimpleName()).append(list.getChildAt(i) instanceof TextView ? ((TextView) list.getChildAt(i)).getText() : "").append(";");
        throw new AssertionError("no card of " + postId + " in " + list.getAdapter().getItemCount() + ": " + b);
    }

    private FeedFragment feed() {
        // Returns the first FeedFragment among the activity's fragments. Other tabs' fragments are
        // skipped.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) {
                return (FeedFragment) f;
            }
        }
        throw new AssertionError("no feed");
    }

    @Test
    public void categoryFeedLoadsPagesAndSwitchesCategory() throws Exception {
        openFeed();
        Spinner spinner = activity.findViewById(R.id.toolbar_spinner);
        assertEquals(3, spinner.getAdapter().getCount()); // News, Careers and "manage"
        // The first category shows three posts with the clinic post on top.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("New clinic opens", titleAt(0));
        // This wait covers the next-page request that the layout above started.
        awaitJobs();
        // the last card asked for the next page, which is empty: the end stays the end
        assertEquals(View.GONE, activity.findViewById(R.id.lower_feed_loading).getVisibility());
        assertEquals(3, list().getAdapter().getItemCount());

        // Position 1 selects the second category, whose posts replace the first's.
        spinner.setSelection(1);
        awaitJobs();
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("We are hiring nurses", titleAt(0));

        // Refresh reloads the selected category, so its post stays on top rather than the feed
        // going back to the first category.
        feed().onRefresh();
        awaitJobs();
        assertEquals("We are hiring nurses", titleAt(0));
    }

    @Test
    public void userWithoutCategoriesSeesTheEmptyMessage() throws Exception {
        // This user subscribes to no categories, so the first child is a plain TextView carrying
        // the empty-subscriptions message.
        openFeed("carol", "Stone19y", new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View row = list().getChildAt(0);
        assertEquals(activity.getString(R.string.empty_subscriptions_label), ((TextView) row).getText().toString());
    }

    @Test
    public void searchListsMatchesAndReturnsToTheFeed() throws Exception {
        openFeed();
        // Search replaces the feed with matches, and hiring matches one post.
        feed().onSearchStart("hiring");
        awaitJobs();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("We are hiring nurses", titleAt(0));

        // With no match, the progress message view carries the no-results text instead of a list
        // row.
        feed().onSearchStart("zebra");
        awaitJobs();
        assertEquals(activity.getString(R.string.search_post_no_results),
                ((TextView) activity.findViewById(R.id.fragment_progress_message)).getText().toString());

        // Collapsing search brings back the category feed.
        feed().onSearchCollapsed();
        awaitJobs();
        assertEquals("New clinic opens", titleAt(0));
    }

    @Test
    public void searchNextPageHoldsTheNextMatch() throws Exception {
        // 30 posts match "ward round": a first page of 25, then the 26th onward.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Adds thirty copies of the third seeded post, with ids w1 to w30 and titles Ward round 1
        // to 30, so the query matches all thirty.
        for (int i = 1; i <= 30; i++) {
            JsonObject post = seed.getAsJsonArray("posts").get(2).deepCopy().getAsJsonObject();
            post.addProperty("postId", "w" + i);
            post.addProperty("title", "Ward round " + i);
            seed.getAsJsonArray("posts").add(post);
        }
        // The server is restarted on the edited seed, and the API is pointed at its new URL.
        server.stop();
        server = StubServer.start(0, new StringReader(seed.toString()));
        DsApiSettings.getInstance().setBaseUrl(server.getBaseUrl());
        openFeed();
        // The activity's query text is set first, as typing would, and the search is then started
        // on the fragment.
        activity.onQueryTextChange("ward round");
        feed().onSearchStart("ward round");
        awaitJobs();
        // The first page stops at 25. fetchMorePosts brings the rest, making 30, and index 25
        // holds the 26th match.
        assertEquals(25, list().getAdapter().getItemCount());
        feed().fetchMorePosts();
        awaitJobs();
        assertEquals(30, list().getAdapter().getItemCount());
        assertEquals("Ward round 26", PostRepository.getSearchPosts().get(25).title);
    }

    @Test
    public void likeAndUnlikeReachTheServerAndTheCard() throws Exception {
        openFeed();
        // Liking p1 sets the server flag and raises the card's count from 3 to 4. The second tap
        // undoes both and must show no dialog.
        card("p1").findViewById(R.id.discussion_view_like_check_box).performClick();
        awaitJobs();
        assertTrue(PostApi.getPost("p1", 465, null).result.isLikedByUser);
        assertEquals("4 likes", ((TextView) card("p1").findViewById(R.id.like_count_text)).getText().toString());

        card("p1").findViewById(R.id.discussion_view_like_check_box).performClick();
        awaitJobs();
        assertFalse(PostApi.getPost("p1", 465, null).result.isLikedByUser);
        assertEquals("3 likes", ((TextView) card("p1").findViewById(R.id.like_count_text)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() == null);

        // With the server stopped the like request fails. The check box ends enabled and
        // unchecked, as it was before the tap, and an error dialog is showing.
        server.stop();
        card("p1").findViewById(R.id.discussion_view_like_check_box).performClick();
        awaitJobs();
        View like = card("p1").findViewById(R.id.discussion_view_like_check_box);
        assertTrue(like.isEnabled());
        assertFalse(((android.widget.CheckBox) like).isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bookmarkIsStoredAndConfirmed() throws Exception {
        openFeed();
        // Add and remove show different snackbar texts, so each tap's outcome is identified by its
        // text.
        card("p1").findViewById(R.id.bookmark_post).performClick();
        awaitSnackbar(activity.getString(R.string.feed_bookmark_post_add_bookmark));
        assertTrue(PostApi.getPost("p1", 465, null).result.isBookmarkedByUser);
        // the first snackbar goes before the second tap, so the second one does not queue behind it
        for (int ii = 0; ii < 1000 && activity.findViewById(com.google.android.material.R.id.snackbar_text) != null; ++ii) {
            // Each step lets 10 ms of real time pass and advances the main looper's clock by the
            // same amount.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }

        card("p1").findViewById(R.id.bookmark_post).performClick();
        awaitSnackbar(activity.getString(R.string.feed_bookmark_post_remove_bookmark));
        assertFalse(PostApi.getPost("p1", 465, null).result.isBookmarkedByUser);
    }

    /** Runs the main thread in short steps until a snackbar shows the text; it hides again after a while. */
    private void awaitSnackbar(String text) throws InterruptedException {
        // Up to 500 steps of 10 ms, about five seconds, before failing. Returns as soon as the
        // text matches.
        for (int ii = 0; ii < 500; ++ii) {
            TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            if (snackbar != null && text.equals(snackbar.getText().toString())) {
                return;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        fail("no snackbar: " + text);
    }

    @Test
    public void postMenuOpensCategoriesAndMovesTheFeed() throws Exception {
        openFeed();
        // The post menu is an AlertDialog list whose first item opens the categories screen.
        card("p1").findViewById(R.id.menu_post).performClick();
        awaitJobs();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals(activity.getString(R.string.dialog_title_view_categories), items.getAdapter().getItem(0).toString());
        // A null view at position 0 is enough to run the list's item click handler.
        items.performItemClick(null, 0, 0);
        awaitJobs();
        // Categories is started for a result, so it is read from the activity shadow's result
        // queue.
        Intent categories = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CategoriesActivity.class.getName(), categories.getComponent().getClassName());
        assertEquals("p1", categories.getStringExtra("com.garlevio.android.voicestorm.PostId"));

        // Answering with category 11 makes the feed switch to it, so its top post comes first.
        shadowOf(activity).receiveResult(categories, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_CATEGORY_ID", 11L));
        awaitJobs();
        assertEquals("We are hiring nurses", titleAt(0));
    }

    @Test
    public void reportStartsAnEmailToTheReportAddress() throws Exception {
        openFeed();
        card("p1").findViewById(R.id.menu_post).performClick();
        awaitJobs();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Report is the last menu item, so its position is the count minus one.
        items.performItemClick(null, items.getCount() - 1, 0);
        awaitJobs();
        // The email goes through a chooser. The email Intent itself is wrapped in the chooser's
        // EXTRA_INTENT, and its first recipient must be the report address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("reports@sutter.example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void quickPollVoteShowsTheResults() throws Exception {
        openFeed();
        PostView poll = card("p4");
        View choices = poll.findViewById(R.id.quick_poll_choices);
        ((android.view.ViewGroup) choices).getChildAt(1).findViewById(R.id.quick_poll_view_original).performClick();
        awaitJobs();
        assertEquals(43, PostApi.getPost("p4", 465, null).result.survey.answers.get(0).optionId);
        // The card is looked up again after the vote because it is rebound, and the second choice
        // now shows its result view.
        View second = ((android.view.ViewGroup) card("p4").findViewById(R.id.quick_poll_choices)).getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.quick_poll_view_result).getVisibility());
    }

    @Test
    public void imagePollVoteShowsTheResults() throws Exception {
        openFeed();
        ((Spinner) activity.findViewById(R.id.toolbar_spinner)).setSelection(1);
        awaitJobs();
        // each option is a picture and a vote button under it
        ViewGroup options = (ViewGroup) ((ViewGroup) card("p5").findViewById(R.id.post_image_quick_poll)).getChildAt(0);
        options.getChildAt(3).performClick();
        awaitJobs();
        assertEquals(47, PostApi.getPost("p5", 465, null).result.survey.answers.get(0).optionId);
        options = (ViewGroup) ((ViewGroup) card("p5").findViewById(R.id.post_image_quick_poll)).getChildAt(0);
        assertEquals(activity.getString(R.string.quick_poll_percent, 100), ((TextView) options.getChildAt(3)).getText().toString());
        assertFalse(options.getChildAt(1).isEnabled());
    }

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tips' background image is decoded
    public void overlayTipsShowOnce() throws Exception {
        openFeed();
        // Opening the feed starts the overlay tips screen.
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(OverlayTipsActivity.class.getName(), tips.getComponent().getClassName());
        // the tips point at the home screen's views; earlier tests' home screens stay registered
        ToolbarActivity.getActivities().removeIf(other -> other != activity);
        // Built from the recorded Intent so that it gets the same extras.
        Activity overlay = Robolectric.buildActivity(OverlayTipsActivity.class, tips).setup().get();
        TextView message = (TextView) findText(overlay.getWindow().getDecorView(), overlay.getString(R.string.overlay_message));
        assertOnScreen(message);
        // white text on its background stays readable
        int background = ((BitmapDrawable) message.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(Color.luminance(message.getCurrentTextColor()) - Color.luminance(background) > 0.5f);
        assertOnScreen(overlay.findViewById(R.id.overlay_tips_got_it_button));
        overlay.findViewById(R.id.overlay_tips_got_it_button).performClick();
        assertTrue(overlay.isFinishing());
        Spinner spinner = activity.findViewById(R.id.toolbar_spinner);
        spinner.setSelection(1);
        awaitJobs();
        // Changing category after Got it starts no further activity, so the tips are not shown
        // again.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void feedListSubscribesAndUnsubscribesTheCategory() throws Exception {
        // These extras open HomeActivity as the list of category 11 with a subscribe button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("com.garlevio.android.voicestorm.FeedList", true)
                .putExtra("com.garlevio.android.voicestorm.CategoryId", 11L)
                .putExtra("com.garlevio.android.voicestorm.ActivityTitle", "Careers");
        openFeed("bob", "River77x", intent);
        assertEquals("We are hiring nurses", titleAt(0));
        TextView button = activity.findViewById(R.id.category_subscription_button);
        // Subscribing raises user 2's category count on the server to two. Unsubscribing asks for
        // confirmation first, and after it the count drops back to one.
        button.performClick();
        awaitJobs();
        assertEquals(2, com.garlevio.dsapi.v1.FeedApi.getCategories(2).result.categories.size());

        button.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitJobs();
        assertEquals(1, com.garlevio.dsapi.v1.FeedApi.getCategories(2).result.categories.size());
    }

    @Test
    public void openingACardOpensThePost() throws Exception {
        openFeed();
        // Tapping the card's inner container opens the full post screen with p1 as the post id
        // extra.
        card("p1").findViewById(R.id.post_inner_view_container).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garlevio.android.voicestorm.viewpost.ViewPostFullActivity", post.getComponent().getClassName());
        assertEquals("p1", post.getStringExtra("com.garlevio.android.voicestorm.PostId"));
    }
    @Test
    public void postsAnsweredForAnotherCategoryAreDropped() throws Exception {
        openFeed();
        // a first page of Careers, asked for as the feed does, comes back while News is selected
        PostStreamLoader.getOrAddInstance(feed().getParentFragmentManager()).loadPosts(
                feed().createCallback("onPostsCategory").withArgs(11L), 11L, 465, Boolean.FALSE, 0, 5);
        awaitJobs();
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("New clinic opens", titleAt(0));
    }

    @Test
    public void aCategoryIsStaleUntilItsPostsAreLoaded() {
        // Selecting 10 makes the category stale until its posts are set. Selecting 11 makes it
        // stale again.
        PostRepository.clearPosts();
        PostRepository.selectCategory(10);
        assertTrue(PostRepository.isCategoryStale());
        PostRepository.setCategoryPosts(new java.util.ArrayList<>());
        assertFalse(PostRepository.isCategoryStale());
        PostRepository.selectCategory(11);
        assertTrue(PostRepository.isCategoryStale());
        PostRepository.setCategoryPosts(new java.util.ArrayList<>());
        // Setting the posts cleared the stale state, and refreshNotifications(11) marks the
        // category stale once more.
        PostRepository.refreshNotifications(11);
        assertTrue(PostRepository.isCategoryStale());
    }
}
