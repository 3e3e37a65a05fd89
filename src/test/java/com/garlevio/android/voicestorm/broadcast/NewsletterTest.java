/*
 * Opens the newsletter screen for newsletter n1 of broadcast 2, checks that the web fragment
 * loaded the newsletter HTML, then passes two link taps to the web view's client. A post link
 * opens the full post. A link asking to share a post the user may not share shows a message and
 * starts nothing.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.NewsletterActivity;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newsletter of broadcast 2, as its broadcast opens it (NavigationTarget.ViewNewsletter). */
public class NewsletterTest extends AppTestBase {

    /**
     * Builds a main-frame GET with a user gesture and no redirect, the shape of a real link tap.
     */
    private static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void newsletterShowsAndItsPostLinksOpenThePostOrAreRefused() throws Exception {
        signIn("bob", "River77x");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = ActivityNavigator.intentFor(app, ActivityNavigator.NavigationTarget.ViewNewsletter, BundleBuilder.create()
                .putString("BUNDLE_NEWSLETTER_ID", "n1").putLong("com.garlevio.android.voicestorm.BroadcastId", 2).build(), 0);
        NewsletterActivity activity = Robolectric.buildActivity(NewsletterActivity.class, intent).setup().get();
        awaitJobs();

        // The WebFragment's root view is the WebView itself.
        WebView web = (WebView) activity.getSupportFragmentManager().findFragmentByTag("WebFragment").requireView();
        // The page was loaded from a string, so the shadow's record of loadDataWithBaseURL holds
        // the HTML.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Weekly update"));

        // Calling the client's shouldOverrideUrlLoading directly routes the link through the app's
        // handling.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap("https://sutter.example.com/app/ViewPostFull?PostId=p1"));
        awaitJobs();
        // The PostId query parameter becomes the started activity's PostId extra.
        assertEquals("p1", shadowOf(app).getNextStartedActivity().getStringExtra("com.garlevio.android.voicestorm.PostId"));

        // OpenShareDialog=true asks to share p3, which is refused for the signed-in user.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap("https://sutter.example.com/app/ViewPostFull?PostId=p3&OpenShareDialog=true"));
        awaitJobs();
        TextView message = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.newsletter_post_sharing_user_disabled), message.getText().toString());
        // getNextStartedActivity consumes what it returns, so null here means the refused link
        // started nothing after the post was opened.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
