/*
 * Drives custom page screens under Robolectric by opening pages through the same QuickLinkView
 * entry point the app uses and checking the resulting views for expected text. Each test signs in
 * first. openLink parses a link from JSON and hands it to QuickLinkView. startNext takes the
 * recorded Intent and builds the activity it names. find then walks the view tree for visible
 * text. awaitJobs must follow every step that reaches the server, because page loads and script
 * results arrive from background jobs.
 */
package com.garlevio.android.voicestorm.custompage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.customviews.QuickLinkView;
import com.garlevio.dsapi.v1.type.DsApiCustomLink;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Custom pages against the stand-in server: a page opened from a quick link (or as the home
 * page) shows its sections, card scripts report their result, Popup links open a sheet, a
 * show-card action opens the show-card screen, and a card that doesn't parse says so.
 */
public class CustomPageTest extends AppTestBase {

    /**
     * Every page here is requested as this signed-in user, so sign-in must happen before any
     * openLink call.
     */
    @Before
    public void signInAlice() {
        signIn("alice", "Garden42");
    }

    /** Opens the link as a quick link tap does, then starts the screen it asked for. */
    private Activity openLink(String linkJson) throws Exception {
        // The QuickLinks link type is passed as a quick link tap would pass it. Under Robolectric
        // the started activity is only recorded, not launched, so startNext has to build it.
        QuickLinkView.openLink(RuntimeEnvironment.getApplication(), new Gson().fromJson(linkJson, DsApiCustomLink.class),
                DsApiEnums.CustomLinkTypeEnum.QuickLinks);
        // Waits for the page load too, because startNext calls awaitJobs.
        return startNext();
    }

    @SuppressWarnings("unchecked")
    private Activity startNext() throws Exception {
        // getNextStartedActivity removes the Intent from the application shadow's queue, so each
        // call sees the next screen started. If nothing was started it returns null and the next
        // line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target class comes from the Intent's component, so a DisplayInApp link yields
        // CustomPageActivity and a Popup link CustomPageSheetActivity without the caller naming
        // either. This unchecked cast is why the method carries the suppression.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, so the page
        // fragment exists before awaitJobs lets its load finish.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitJobs();
        return activity;
    }

    private static View find(View view, String text) {
        // Matches only a TextView whose whole text equals the string and which isShown, so hidden
        // copies of a label do not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        // Depth-first over children in order. The loop guard doubles as the ViewGroup check, so a
        // leaf that does not match falls through to null, and the first match in tree order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        // Searching from the decor view covers the toolbar as well as the content. Dialogs have
        // their own windows, which is why the dialog checks search from the dialog's decor view
        // instead.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void pageShowsSectionsAndRefreshes() throws Exception {
        // The page id home shown in-app opens the full-screen page activity. Its parent layout
        // must hold four section views, with five texts visible across them.
        Activity activity = openLink("{\"id\": 7, \"name\": \"Benefits\", \"customPageId\": \"home\", \"displayMode\": \"DisplayInApp\"}");
        assertTrue(activity instanceof CustomPageActivity);
        ViewGroup sections = activity.findViewById(R.id.custom_page_parent);
        assertEquals(4, sections.getChildCount());
        for (String text : new String[]{"Open enrollment", "Featured", "New clinic opens", "clinic-hours.pdf", "FAQ"}) {
            assertNotNull(text, find(sections, text));
        }

        // Keeping the first section lets the refresh check prove the views were rebuilt: the count
        // stays four, but the child at index 0 must be a new object.
        View firstSection = sections.getChildAt(0);
        ((CustomPageFragment) ((CustomPageActivity) activity).getSupportFragmentManager().getFragments().get(0)).onRefresh();
        awaitJobs();
        assertEquals(4, sections.getChildCount());
        assertNotSame(firstSection, sections.getChildAt(0));

        // Without a page id the screen shows the community's home tab page.
        Activity home = Robolectric.buildActivity(CustomPageActivity.class).setup().get();
        // The home page loads in a background job like any other page, so this wait must come
        // before the text lookup.
        awaitJobs();
        assertNotNull(find(root(home), "Open enrollment"));
    }

    @Test
    public void runScriptShowsSuccessThenError() throws Exception {
        Activity activity = openLink("{\"id\": 7, \"name\": \"Benefits\", \"customPageId\": \"home\", \"displayMode\": \"DisplayInApp\"}");
        // The first script run is expected to answer success and the second already-enrolled, so
        // the two clicks must run in this order with the first dialog dismissed between them.
        find(root(activity), "Enroll me").performClick();
        awaitJobs();
        // getLatestDialog returns the most recently shown dialog. The result dialog appears only
        // after the script's job finishes, hence the awaitJobs first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Success"));
        assertNotNull(find(dialog.getWindow().getDecorView(), "You are enrolled."));
        dialog.dismiss();

        find(root(activity), "Enroll me").performClick();
        awaitJobs();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Error"));
        assertNotNull(find(dialog.getWindow().getDecorView(), "You are already enrolled."));
    }

    @Test
    public void popupLinkOpensSheetThatClosesOnOutsideTap() throws Exception {
        // A Popup display mode routes to the sheet activity instead of the page activity, and the
        // sheet shows its toolbar.
        Activity sheet = openLink("{\"id\": 1, \"name\": \"FAQ\", \"customPageId\": \"faq\", \"displayMode\": \"Popup\"}");
        assertTrue(sheet instanceof CustomPageSheetActivity);
        assertTrue(sheet.findViewById(R.id.toolbar).isShown());
        assertNotNull(find(root(sheet), "Questions? Call HR at 555-0100."));

        // The obtain arguments are downTime, eventTime, action, x, y and metaState. A down event
        // at (1, 1) counts as outside the sheet's content, and the sheet finishes on it.
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aPublicFeedSheetRestoredAfterTheProcessDiedIsStillPublicAndShowsItsPage() throws Exception {
        // The link is opened only to capture the Intent QuickLinkView builds. The public feed
        // extra is then added by hand.
        QuickLinkView.openLink(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"id\": 1, \"name\": \"FAQ\", \"customPageId\": \"faq\", \"displayMode\": \"Popup\"}",
                DsApiCustomLink.class), DsApiEnums.CustomLinkTypeEnum.QuickLinks);
        // As a quick link on the public feed opens it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("com.garlevio.android.voicestorm.PublicFeed", true);
        ActivityController<CustomPageSheetActivity> sheet = Robolectric.buildActivity(CustomPageSheetActivity.class, intent).setup();
        Bundle saved = new Bundle();
        // Saving state before destroy captures the Bundle a recreated activity would get back.
        sheet.saveInstanceState(saved).pause().stop().destroy();
        // A private sheet opened since stands for the static flag a new process starts with.
        openLink("{\"id\": 1, \"name\": \"FAQ\", \"customPageId\": \"faq\", \"displayMode\": \"Popup\"}");
        // Opening a private sheet leaves the static flag false. When the flag reads true after
        // restore, that shows it was read back from the saved state and the Intent, not left over.
        assertFalse(CustomPageSheetActivity.isPublicFeed());

        // setup(saved) replays creation with the saved Bundle, as after process death.
        Activity restored = Robolectric.buildActivity(CustomPageSheetActivity.class, intent).setup(saved).get();
        awaitJobs();
        assertTrue(CustomPageSheetActivity.isPublicFeed());
        assertNotNull(find(root(restored), "Questions? Call HR at 555-0100."));
    }

    @Test
    public void showCardActionOpensCardScreen() throws Exception {
        Activity page = openLink("{\"id\": 7, \"name\": \"Benefits\", \"customPageId\": \"home\", \"displayMode\": \"DisplayInApp\"}");
        // Plan details is a show-card action on the home page. The screen it starts takes the
        // action's label as its title and shows the card's text.
        find(root(page), "Plan details").performClick();
        Activity card = startNext();
        assertTrue(card instanceof ShowCardActivity);
        assertEquals("Plan details", card.getTitle().toString());
        assertNotNull(find(root(card), "Plans: Basic, Plus and Family."));
    }

    @Test
    public void cardThatDoesNotParseShowsInvalidMessage() throws Exception {
        // The faq page shown in-app holds a readable text card and a card that fails to parse.
        // Both render, the broken one as the fixed invalid-card message, so one bad card does not
        // hide the rest of the page.
        Activity activity = openLink("{\"id\": 1, \"name\": \"FAQ\", \"customPageId\": \"faq\", \"displayMode\": \"DisplayInApp\"}");
        assertNotNull(find(root(activity), "Questions? Call HR at 555-0100."));
        assertNotNull(find(root(activity), "This card can't be shown."));
    }

    @Test
    public void resultDialogTitleFollowsStatusAndMessageIsCut() {
        // The activity is built only to host the dialog, and no page content is checked, so there
        // is no awaitJobs.
        Activity activity = Robolectric.buildActivity(CustomPageActivity.class).setup().get();
        String longMessage = String.join("", Collections.nCopies(200, "x"));
        java.util.Map<String, String> config = new java.util.HashMap<>();
        config.put("successMessage", longMessage);
        config.put("errorMessage", "failed");

        // Status 299 still counts as success, so the title is Success. The 200-character success
        // message must appear as exactly its first 180 characters, since find compares whole text.
        AlertDialog ok = CustomPageFragment.showResultDialog(activity, config, 299);
        ok.show();
        assertNotNull(find(ok.getWindow().getDecorView(), "Success"));
        assertNotNull(find(ok.getWindow().getDecorView(), longMessage.substring(0, 180)));

        // Status 300 switches the title to Error and uses the errorMessage entry as it is.
        AlertDialog failed = CustomPageFragment.showResultDialog(activity, config, 300);
        failed.show();
        assertNotNull(find(failed.getWindow().getDecorView(), "Error"));
        assertNotNull(find(failed.getWindow().getDecorView(), "failed"));
    }
}
