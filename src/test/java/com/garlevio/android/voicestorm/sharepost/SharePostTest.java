/*
 * Drives the share screen through Robolectric for one post and checks what each user action leaves
 * on the server API, in the app's post repository, on the clipboard and in the activity's result.
 * The @Before method signs in, builds the activity from the intent the app's navigator creates and
 * waits for background jobs, so every test starts from a loaded screen. Tests act on views, menu
 * items and dialogs, call awaitJobs after each action that starts background work, and then read
 * the outcome back through PostApi, ShareApi or the activity's shadow.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ScheduledOptionsDialog;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPostComment;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.enterprise.sutter.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share screen as the app opens it for post p1, signed in as alice (Twitter and LinkedIn connected). */
public class SharePostTest extends AppTestBase {
    /**
     * Built fresh before each test by openShareScreen; every test reads its views and its fragment
     * manager.
     */
    private SharePostActivity activity;

    @Before
    public void openShareScreen() throws Exception {
        // Signing in before the screen is built gives the screen's loads and the later API calls,
        // such as getShares with the session's network id, a current session.
        signIn("alice", "Garden42");
        Bundle extras = new Bundle();
        // Only the post id is passed, under the full prefixed key the screen reads as a string
        // extra.
        extras.putString("com.garlevio.android.voicestorm.PostId", "p1");
        Intent intent = ActivityNavigator.createSharePostIntent(RuntimeEnvironment.getApplication(), extras);
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // and loading has begun; awaitJobs then lets the background loads finish before any test
        // reads a view.
        activity = Robolectric.buildActivity(SharePostActivity.class, intent).setup().get();
        awaitJobs();
    }

    @Test
    public void sharesToConnectedChannelsWithSuggestedMessage() throws Exception {
        // The message box is prefilled with one of the post's suggested messages; either of the
        // two is accepted, since the test doesn't fix which one the screen picks.
        String message = ((EditText) activity.findViewById(R.id.twitter_comment_text)).getText().toString();
        assertTrue(message, Arrays.asList("Our new clinic opens Monday!", "Come and see the new clinic.").contains(message));

        // Puts the server's current copy of p1 into the repository, which handleResult updates and
        // the later assertion reads back.
        PostRepository.putPost(PostApi.getPost("p1", 0, null).result);
        activity.findViewById(R.id.share_button).performClick();
        awaitJobs();

        // A successful share finishes the screen with RESULT_OK, the code the opening screen's
        // result handler is given below.
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The expected count is written as the post's earlier count plus one share for each of the
        // two connected channels.
        assertEquals(4 + 2, PostApi.getPost("p1", 0, null).result.statistics.shareCount);
        // The screen that opened the share counts both channels on the post's card, as the server does.
        ShareResultHandler.handleResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent(), null);
        assertEquals(4 + 2, PostRepository.getPost("p1").statistics.shareCount);
        // The session created by signIn supplies the network id that selects which shares list is
        // read.
        long networkId = SessionManager.getInstance(null).getSession().getNetworkId();
        List<DsApiPostComment> shared = ShareApi.getShares(networkId).result.get(0).comments;
        // The first entry of the shares list must hold a comment for p1 whose text is exactly what
        // was in the message box.
        assertTrue(shared.stream().anyMatch(c -> "p1".equals(c.postId) && message.equals(c.message)));
    }

    @Test
    public void schedulesOnlyInTheFuture() throws Exception {
        // The schedule menu item opens ScheduledOptionsDialog, which is then found by its tag.
        shadowOf(activity).clickMenuItem(R.id.menu_share_schedule);
        awaitJobs();
        ScheduledOptionsDialog dialog = (ScheduledOptionsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ScheduledOptionsDialog.TAG);

        // Writes a date one day (86,400,000 ms) in the past straight into the dialog's arguments
        // instead of driving its date pickers; the positive button then acts on that date.
        ScheduledOptionsDialog.putScheduledDate(new Date(System.currentTimeMillis() - 86400000L), dialog.getArguments());
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        awaitJobs();
        // A past date brings up the generic error dialog and leaves the server's scheduled list
        // empty.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(GenericDialogFragment.TAG) != null);
        assertTrue(ShareApi.getScheduledShares().result.isEmpty());

        // The same dialog is used again, as the rejection left it open, now with a date one day
        // ahead.
        ScheduledOptionsDialog.putScheduledDate(new Date(System.currentTimeMillis() + 86400000L), dialog.getArguments());
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        awaitJobs();
        List<DsApiScheduledShares> scheduled = ShareApi.getScheduledShares().result;
        assertEquals("p1", scheduled.get(0).postId);
        // Two shares are expected in the one scheduled entry, one for each connected channel.
        assertEquals(2, scheduled.get(0).shares.size());
        assertTrue(activity.isFinishing());
        // The server refuses a past date too.
        assertEquals("scheduled_date_past", ShareApi.sharePost("p1", Arrays.asList(70L), "", 1000L).error.code);
    }

    @Test
    public void moreWaysCarryThePostLink() throws Exception {
        // The share-sheet channel's view is found by its tag, the ChannelTypeEnum value, inside
        // the other-options row.
        activity.findViewById(R.id.share_other_options_mediums).findViewWithTag(DsApiEnums.ChannelTypeEnum.MobileShareSheet).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // Tapping only starts ShareMoreActivity; the test builds that activity itself from the
        // started intent, since Robolectric doesn't launch it.
        assertEquals(ShareMoreActivity.class.getName(), more.getComponent().getClassName());
        ShareMoreActivity moreActivity = Robolectric.buildActivity(ShareMoreActivity.class, more).setup().get();
        ViewGroup options = moreActivity.findViewById(R.id.actions_container);

        // The first option sends by email: a SENDTO intent whose text holds a short link,
        // recognised by its /s/ path.
        options.getChildAt(0).performClick();
        awaitJobs();
        Intent email = shadowOf(moreActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));

        // The second option puts the same kind of short link on the clipboard.
        options.getChildAt(1).performClick();
        awaitJobs();
        ClipboardManager clipboard = (ClipboardManager) moreActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/s/"));
    }

    @Test
    @Config(qualifiers = PHONE)
    public void suggestionsCopyToTheClipboard() throws Exception {
        // Under the PHONE configuration the suggestions open from a view found by its Suggestions
        // text, into a bottom sheet looked up by tag.
        findText(activity.getWindow().getDecorView(), "Suggestions").performClick();
        awaitJobs();
        View copy = activity.getSupportFragmentManager().findFragmentByTag(TextSuggestionsBottomSheet.TAG).getView().findViewById(R.id.suggestion_copy);
        // The copy button must be visible to a user before it is tapped.
        assertOnScreen(copy);
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the first suggestion on the clipboard, one of the two texts the message box
        // may start with.
        assertEquals("Our new clinic opens Monday!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
