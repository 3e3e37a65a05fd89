/*
 * Exercises the comments, likes and shares tabs of the post discussion screen against StubServer
 * data. open signs in, caches the post in PostRepository and asks ActivityNavigator for the
 * discussion screen with the post id and the tab's fragment class; it then builds the recorded
 * Intent. openComments also stores the comments RecyclerView in list, which adapter and row read,
 * so it must run before either of them. row scrolls a comment into view and returns its data
 * binding. serverComments reads p1's comments back from the server, so assertions check what was
 * stored as well as what is shown.
 */
package com.garlevio.android.voicestorm.discussions;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.databinding.CommentViewModel;
import com.garlevio.android.voicestorm.databinding.UserBinding;
import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.DiscussionApi;
import com.garlevio.dsapi.v1.DsApiSettings;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.enterprise.sutter.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's discussion screen, opened as the feed and the post screen open it, against the stand-in server. */
public class DiscussionsTest extends AppTestBase {
    /**
     * Extra key for the post id. It must match the key the discussion screen reads.
     */
    private static final String POST_ID = "com.garlevio.android.voicestorm.PostId";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openComments and looked up again after tab switches, since the fragment's view may
     * then be new.
     */
    private RecyclerView list;

    private ViewDiscussionsActivity open(String postId, Class<?> tab, Bundle extras) throws Exception {
        signIn("alice", "Garden42");
        // The post is fetched and put in PostRepository before navigating, so the screen finds it
        // when it starts.
        PostRepository.putPost(PostApi.getPost(postId, 465, null).result);
        extras.putString(POST_ID, postId);
        // Names the fragment class to show, which selects the tab the screen opens on.
        extras.putString("BUNDLE_NAVIGATE_TO_FRAG", tab.getName());
        ActivityNavigator.navigate(app, ActivityNavigator.NavigationTarget.ViewDiscussions, extras);
        // Under Robolectric, navigate only records the Intent, so the activity is built here and
        // run through to resume.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ViewDiscussionsActivity activity = Robolectric.buildActivity(ViewDiscussionsActivity.class, intent).setup().get();
        // Lets the tab's first page load finish before the caller inspects it.
        awaitJobs();
        return activity;
    }

    private ViewDiscussionsActivity openComments(String postId, Bundle extras) throws Exception {
        ViewDiscussionsActivity activity = open(postId, DiscussionFragment.class, extras);
        list = activity.findViewById(R.id.comments_list);
        return activity;
    }

    private DiscussionCommentsAdapter adapter() {
        return (DiscussionCommentsAdapter) list.getAdapter();
    }

    /** The row of the comment with that text, laid out. */
    private CommentViewModel row(String text) {
        // Searches the adapter rather than the views, because the comment may be off screen.
        // Scrolling to it and idling the main looper lays it out so that its view holder exists.
        for (int i = 0; i < adapter().getItemCount(); i++) {
            if (adapter().getComment(i).commentText.equals(text)) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // findViewHolderForAdapterPosition returns a holder only for a laid-out row, which
                // is why the scroll and idle come first.
                return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        // Failing with the text makes a missing comment obvious instead of a null pointer later.
        throw new AssertionError("no comment " + text);
    }

    private List<DsApiDiscussionComment> serverComments() {
        // A page size of 50 is enough for the few comments these tests create, so one call returns
        // them all.
        return DiscussionApi.getComments("p1", 50, null, null).result.comments;
    }

    @Test
    public void job1_commentsPageOlderOnScrollAndHighlightTheNotifiedOne() throws Exception {
        signIn("alice", "Garden42");
        long last = 0;
        // Adds twelve top-level comments on top of the seeded ones. last keeps the id of the
        // twelfth, which is the one the notification points at.
        for (int i = 1; i <= 12; i++) {
            last = DiscussionApi.addComment("p1", 0, "Comment " + i).result.commentId;
        }
        Bundle extras = new Bundle();
        // These extras match an opening from a notification about comment last with top-level
        // parent 0.
        extras.putLong("com.garlevio.android.voicestorm.NotificationForCommentId", last);
        extras.putLong("com.garlevio.android.voicestorm.ParentCommentId", 0);
        openComments("p1", extras);

        // newest first at the bottom; the first page holds 10 top-level comments
        assertEquals("Comment 12", adapter().getComment(0).commentText);
        // The highlight is the row root's activated state. The neighbouring row stays plain, so
        // only the notified comment is marked.
        assertTrue(row("Comment 12").getRoot().isActivated());
        assertFalse(row("Comment 11").getRoot().isActivated());
        // Scrolling to the last row triggers the older page. The idle lays that row out, and
        // awaitJobs lets the request finish.
        list.scrollToPosition(adapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        awaitJobs();
        // the older page: Comment 1, 2 and the seeded comment with its reply
        assertEquals(14, adapter().getItemCount());
        assertEquals("Great news!", adapter().getComment(13).commentText);
        assertEquals("Thanks, Bob.", adapter().getComment(12).commentText);
        // The row's text starts with the author's display name ahead of the comment body.
        assertTrue(row("Great news!").commentText.getText().toString().startsWith("Bob Lin Great news!"));
    }

    @Test
    @Config(qualifiers = PHONE)
    public void job2_writeReplyEditAndDeleteAComment() throws Exception {
        // The PHONE configuration gives a phone-sized screen, so the on-screen checks test the
        // bar's real placement.
        ViewDiscussionsActivity activity = openComments("p1", new Bundle());
        EditText editor = activity.findViewById(R.id.text_editor);
        View send = activity.findViewById(R.id.comment_bar_send);
        // the one-line bar lies below the comments, not over them
        assertOnScreen(editor);
        assertOnScreen(send);
        // The reply button's visible rectangle must have height, and its bottom must be at or
        // above the bar's top in window coordinates, so the bar covers no comment.
        Rect comment = new Rect();
        row("Great news!").replyButton.getGlobalVisibleRect(comment);
        int[] bar = new int[2];
        activity.findViewById(R.id.comment_bar_container).getLocationInWindow(bar);
        assertTrue(comment.height() > 0 && comment.bottom <= bar[1]);

        send.performClick();                     // empty: nothing is sent
        awaitJobs();
        // Seeded p1 holds two comments, and the empty send added none.
        assertEquals(2, serverComments().size());

        editor.setText("Hello all");
        send.performClick();
        awaitJobs();
        // The new comment is third on the server but first in the adapter, which lists newest
        // first. The editor is emptied after a successful send.
        assertEquals("Hello all", serverComments().get(2).commentText);
        assertEquals("Hello all", adapter().getComment(0).commentText);
        assertEquals("", editor.getText().toString());

        // Tapping Reply makes the next send a reply to that comment. The server stores parent 100
        // for it, and the parent's reply count becomes 2.
        row("Great news!").replyButton.performClick();
        editor.setText("Me too");
        send.performClick();
        awaitJobs();
        DsApiDiscussionComment reply = serverComments().get(2);
        assertEquals("Me too", reply.commentText);
        assertEquals(100, reply.parentCommentId);
        assertEquals(2, serverComments().get(0).numberOfReplies);

        // edit and delete through the comment's long-press menu (Reply, Edit, Delete, Cancel)
        row("Hello all").commentContainer.performLongClick();
        // Item 1 of the long-press menu is Edit. It loads the comment's text into the editor, and
        // the next send updates that comment instead of adding one.
        shadowOf(app).getLatestListPopupWindow().performItemClick(1);
        assertEquals("Hello all", editor.getText().toString());
        editor.setText("Hello everyone");
        send.performClick();
        awaitJobs();
        // The edited text replaces the original on the server.
        assertEquals("Hello everyone", serverComments().get(3).commentText);
        row("Hello everyone").commentContainer.performLongClick();
        // Item 2 is Delete. Afterwards three comments remain on the server and three rows remain
        // in the list.
        shadowOf(app).getLatestListPopupWindow().performItemClick(2);
        awaitJobs();
        assertEquals(3, serverComments().size());
        assertEquals(3, adapter().getItemCount());
    }

    @Test
    public void job2_afterTabsSwitchBackOneCommentBarRepliesToTheTappedComment() throws Exception {
        ViewDiscussionsActivity activity = openComments("p1", new Bundle());
        // Moves to the second tab and back, idling after each switch. Counting CommentBarFragment
        // at both the activity and the child fragment level then checks that exactly one bar
        // exists.
        activity.getTabLayout().getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getTabLayout().getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        awaitJobs();
        int bars = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            bars += fragment instanceof CommentBarFragment ? 1 : 0;
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                bars += child instanceof CommentBarFragment ? 1 : 0;
            }
        }
        assertEquals(1, bars);

        // The comments list is looked up again because the tab switch may have replaced its view.
        list = activity.findViewById(R.id.comments_list);
        row("Great news!").replyButton.performClick();
        ((EditText) activity.findViewById(R.id.text_editor)).setText("Me too");
        activity.findViewById(R.id.comment_bar_send).performClick();
        awaitJobs();
        // The reply reaches the server with parent 100, so the one remaining bar is the one wired
        // to the list's reply buttons.
        assertEquals(100, serverComments().get(2).parentCommentId);
    }

    @Test
    public void job3_likeAndUnlikeAComment() throws Exception {
        openComments("p1", new Bundle());
        CommentViewModel bob = row("Great news!");
        // In the seeded data the signed-in user already likes this comment and it has one like, so
        // the button reads Unlike.
        assertEquals("Unlike", bob.likeText.getText().toString());
        assertEquals("1", bob.likeCountText.getText().toString());

        // Unliking brings the server count to 0. The row is fetched again because its binding may
        // be rebound, and with no likes the count container is hidden.
        bob.likeButton.performClick();
        awaitJobs();
        assertEquals(0, serverComments().get(0).numberOfLikes);
        bob = row("Great news!");
        assertEquals("Like", bob.likeText.getText().toString());
        assertEquals(View.GONE, bob.likeCountContainer.getVisibility());

        // Liking again sets the server flag and shows the count 1.
        bob.likeButton.performClick();
        awaitJobs();
        assertTrue(serverComments().get(0).isLikedByUser);
        assertEquals("1", row("Great news!").likeCountText.getText().toString());
    }

    private RecyclerView likers(ViewDiscussionsActivity activity) {
        RecyclerView likes = activity.findViewById(R.id.fragment_view_discussion_likes);
        // The likes list is measured and laid out by hand at 480 by 4000 pixels so that its rows
        // get view holders. The height leaves room for the twelve rows used below.
        likes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        likes.layout(0, 0, 480, 4000);
        return likes;
    }

    private String name(RecyclerView likes, int position) {
        // In this list the liker's name is read from the binding's subtitle view.
        return ((UserBinding) DataBindingUtil.getBinding(likes.findViewHolderForAdapterPosition(position).itemView)).subtitle.getText().toString();
    }

    @Test
    public void job4_likersPageByPageLikeUpdatesEmptyRowAndProfile() throws Exception {
        // p3 liked by twelve users: a page of ten, then the rest
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray users = seed.getAsJsonArray("users");
        for (int i = 0; i < 12; i++) {
            if (i >= 4) {
                JsonObject user = users.get(3).getAsJsonObject().deepCopy();
                user.addProperty("id", 10 + i);
                user.addProperty("userName", "user" + i);
                user.addProperty("displayName", "User " + i);
                users.add(user);
            }
            JsonObject like = new JsonObject();
            like.addProperty("id", 50 + i);
            like.addProperty("postId", "p3");
            like.addProperty("userId", i < 4 ? i + 1 : 10 + i);
            seed.getAsJsonArray("likes").add(like);
        }
        // The server is restarted on the edited seed, and the API base URL is pointed at the new
        // server, since its address may change.
        server.stop();
        server = StubServer.start(0, new StringReader(seed.toString()));
        DsApiSettings.getInstance().setBaseUrl(server.getBaseUrl());

        ViewDiscussionsActivity activity = open("p3", DiscussionLikesFragment.class, new Bundle());
        likers(activity);                       // the first page's last row asks for the next page
        awaitJobs();
        // The second layout shows the second page appended: ten plus two makes twelve rows, with
        // the signed-in user first.
        RecyclerView likes = likers(activity);
        assertEquals(12, likes.getAdapter().getItemCount());
        assertEquals("Alice Moreno", name(likes, 0));

        CompoundButton like = activity.findViewById(R.id.fragment_view_discussion_like_check_box);
        // The check box starts checked because the signed-in user is among the likers.
        assertTrue(like.isChecked());
        like.performClick();                    // alice unlikes: her row goes
        awaitJobs();
        assertEquals(11, likes.getAdapter().getItemCount());
        // The server agrees: a page of 20 returns the eleven remaining likers.
        assertEquals(11, PostApi.getPostLikes("p3", 20, null, null).result.users.size());

        // After the unlike, the first row is user 2. Tapping it opens the profile screen with that
        // id as a long extra.
        likers(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garlevio.android.voicestorm.profile.UserProfileActivity", profile.getComponent().getClassName());
        assertEquals(2, profile.getLongExtra("com.garlevio.android.voicestorm.UserId", 0));
    }

    @Test
    public void job4_aPostWithoutLikesShowsTheEmptyRow() throws Exception {
        // p4 has no likes, so the adapter holds a single placeholder row whose view is the
        // TextView itself.
        ViewDiscussionsActivity activity = open("p4", DiscussionLikesFragment.class, new Bundle());
        RecyclerView likes = likers(activity);
        assertEquals(1, likes.getAdapter().getItemCount());
        assertEquals("Nobody has liked this yet.", ((TextView) likes.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void job5_sharesTabListsWhoSharedThePost() throws Exception {
        ViewDiscussionsActivity activity = open("p2", DiscussionSharesFragment.class, new Bundle());
        RecyclerView shares = activity.findViewById(R.id.discussion_shares_list);
        assertEquals(1, shares.getAdapter().getItemCount());
        // Laid out by hand so that the one row gets a view holder.
        shares.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        shares.layout(0, 0, 480, 800);
        View row = shares.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alice Moreno", ((UserBinding) DataBindingUtil.getBinding(row)).nameLabel.getText().toString());
        row.performClick();
        // Tapping the sharer's row opens a screen with that user's id, 1.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getLongExtra("com.garlevio.android.voicestorm.UserId", 0));
    }
}
