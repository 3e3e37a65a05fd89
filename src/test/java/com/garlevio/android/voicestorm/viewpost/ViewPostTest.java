/*
 * Opens post screens the way the feed does and checks what each shows and starts: body, media,
 * documents, links, likes, comments and sharing. open() sends the navigator's intent, takes the
 * matching intent back off the application's started queue with started(), builds the activity
 * from it and waits for background jobs. Helpers read text, reach the body's web view, pass a
 * hand-made request to the web view client's link handling, and send a tap as a down and an up
 * event. Tests then act on views, menus or PostActionsFragment and read the next started intent,
 * the latest dialog or the server through PostApi.
 */
package com.garlevio.android.voicestorm.viewpost;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.PinchToZoomActivity;
import com.garlevio.android.voicestorm.activity.PostActionsFragment;
import com.garlevio.android.voicestorm.discussions.DiscussionFragment;
import com.garlevio.android.voicestorm.discussions.DiscussionLikesFragment;
import com.garlevio.android.voicestorm.discussions.ViewDiscussionsActivity;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiPostMedia;
import com.garlevio.enterprise.sutter.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post screen as the feed opens it (ActivityNavigator, target ViewPostFull), against the
 * stand-in server: post p1 has an HTML body with links, an image and a document; p2 a gallery; p6 a
 * web video.
 */
public class ViewPostTest extends AppTestBase {
    /**
     * Prefix of the app's intent extra keys; open() and the assertions append the key name to it.
     */
    private static final String K = "com.garlevio.android.voicestorm.";

    @Before
    public void signInAlice() {
        signIn("alice", "Garden42");
        // The feed the post screen is built on starts without categories, as in a new app process.
        PostRepository.setCategories(null, 0);
        PostRepository.selectCategory(0);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the post as the feed does, with the given boolean extras set. */
    private ViewPostFullActivity open(String postId, String... flags) throws Exception {
        // Every call passes the post id; each flag becomes a true boolean extra under the same
        // prefix.
        BundleBuilder extras = BundleBuilder.create().putString(K + "PostId", postId);
        for (String flag : flags) {
            extras.putBoolean(K + flag, true);
        }
        // navigate only starts the screen through the application context, so its intent is taken
        // back from the started queue and built here.
        ActivityNavigator.navigate(app(), ActivityNavigator.NavigationTarget.ViewPostFull, extras.build());
        Intent intent = started(ViewPostFullActivity.class);
        ViewPostFullActivity activity = Robolectric.buildActivity(ViewPostFullActivity.class, intent).setup().get();
        awaitJobs();
        return activity;
    }

    /** The next screen started for the class, skipping others. */
    private static Intent started(Class<?> type) {
        Intent intent;
        // Skips started intents that have no component or name another class; returns null once
        // the queue runs out.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView body(Activity activity) {
        // The post body is the web view the screen adds as the first child of its container.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.post_web_content_container)).getChildAt(0);
    }

    /** Taps the view once a user can see it. */
    private static void click(Activity activity, int id) {
        assertOnScreen(activity.findViewById(id));
        activity.findViewById(id).performClick();
    }

    private static boolean followLink(WebView webView, String url) {
        // A request as a tap on a main-frame link would produce: GET, with a gesture and not a
        // redirect.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // Returns the client's answer: true when the app handles the link itself, false when the
        // web view should load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    private static void tap(Activity activity) {
        // A down at 0 ms and an up at 50 ms on the same point make one short tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void job1_showsThePostFetchedById() throws Exception {
        ViewPostFullActivity activity = open("p1");
        assertEquals("New clinic opens", text(activity, R.id.post_title));
        assertEquals("By Alice Moreno", text(activity, R.id.post_author));
        assertEquals(", 120 views", text(activity, R.id.post_view_count));
        // The body is loaded with loadDataWithBaseURL, so the HTML handed to it is read from the
        // shadow.
        assertTrue(shadowOf(body(activity)).getLastLoadDataWithBaseURL().data.contains("Our new clinic opens Monday."));
        // The body is as high as its page (Robolectric's web view has no page to measure).
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, body(activity).getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.post_media_container).getVisibility());
        assertEquals("3 likes", text(activity, R.id.like_count_text));
        // Opening the screen also stores the fetched post in the repository.
        assertNotNull(PostRepository.getPost("p1"));
    }

    @Test
    public void job1_unknownPostShowsTheError() throws Exception {
        // An id the server doesn't know shows the default load error message.
        ViewPostFullActivity activity = open("p99");
        assertEquals(activity.getString(R.string.post_load_error_default), text(activity, R.id.text_view_message));
    }

    @Test
    public void job2_flagsLikeOrOpenCommentsOrShare() throws Exception {
        // DoLikePost makes the post screen start the discussions screen with the same flag;
        // building that screen performs the like, seen on the server afterwards.
        open("p1", "DoLikePost");
        Intent likes = started(ViewDiscussionsActivity.class);
        assertTrue(likes.getBooleanExtra(K + "DoLikePost", false));
        Robolectric.buildActivity(ViewDiscussionsActivity.class, likes).setup();
        awaitJobs();
        assertTrue(PostApi.getPost("p1", 465, null).result.isLikedByUser);

        // OpenDiscussionCommentTab starts the discussions screen on its comments fragment, named
        // in BUNDLE_NAVIGATE_TO_FRAG.
        open("p1", "OpenDiscussionCommentTab");
        Intent comments = started(ViewDiscussionsActivity.class);
        assertEquals(DiscussionFragment.class.getName(), comments.getStringExtra("BUNDLE_NAVIGATE_TO_FRAG"));

        // OpenShareDialog starts the share screen for a result when the post may be shared.
        ViewPostFullActivity activity = open("p1", "OpenShareDialog");
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("p1", share.getStringExtra(K + "PostId"));

        // For p3, sharing is disabled in its community, so an alert with that message shows
        // instead.
        open("p3", "OpenShareDialog");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.view_post_full_share_disabled_in_community),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void job3_galleryPagesSwipeAndAnImageZooms() throws Exception {
        ViewPostFullActivity activity = open("p2");
        // The gallery post shows its images in a pager inside the media container, two pages here.
        ViewPager pager = activity.findViewById(R.id.post_media_container).findViewById(R.id.view_media_image_viewer);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        // Clicking a page view opens the full-screen gallery fragment, and clicking there starts
        // the zoom screen with an image address.
        pager.getChildAt(0).performClick();
        awaitJobs();

        PostGalleryFragment gallery = (PostGalleryFragment) activity.getSupportFragmentManager().findFragmentByTag(PostGalleryFragment.TAG);
        ViewPager fullPager = (ViewPager) gallery.getView();
        fullPager.setCurrentItem(1);
        fullPager.getChildAt(0).performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertTrue(zoom.getStringExtra(K + "ImageUri").startsWith("https://cdn.sutter.example.com/p2-b-"));

        PinchToZoomActivity zoomActivity = Robolectric.buildActivity(PinchToZoomActivity.class, zoom).setup().get();
        // A single tap closes the zoom screen.
        tap(zoomActivity);
        assertTrue(zoomActivity.isFinishing());
    }

    @Test
    public void job4_documentDownloadsThenOpens() throws Exception {
        // As on a device, the public folders lie in the external storage folder.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ViewPostFullActivity activity = open("p1");
        // The expected file sits in the public Downloads folder under the document's name; it is
        // deleted first so the first tap finds no local copy.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clinic-hours.pdf");
        file.delete();
        View row = ((ViewGroup) activity.findViewById(R.id.documents_view)).getChildAt(0);
        // With no local file the tap queues one DownloadManager request for the document's
        // address.
        row.performClick();
        awaitJobs();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse("https://cdn.sutter.example.com/docs/clinic-hours.pdf"),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        // With an empty file in place, the second tap opens it instead of downloading.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        row.performClick();
        awaitJobs();
        // The started intent wraps the view intent in EXTRA_INTENT.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Another app gets the file through the app's FileProvider, as a file address can't leave it.
        assertEquals("com.garlevio.enterprise.sutter.fileprovider", view.getData().getAuthority());
        // The content URI resolves back to the empty file, so the first read returns -1.
        try (InputStream in = app().getContentResolver().openInputStream(view.getData())) {
            assertEquals(-1, in.read());
        }
        // The request count stays at one, so the second tap downloaded nothing.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Removed again so later tests don't find the file.
        file.delete();
    }

    @Test
    public void job5_bodyLinksOpenTheirScreenOrACustomTab() throws Exception {
        ViewPostFullActivity activity = open("p1");
        WebView body = body(activity);
        // A link to the app's own ViewPostFull path is handled by the app (true) and opens the
        // post screen for its PostId query value.
        assertTrue(followLink(body, "https://sutter.example.com/app/ViewPostFull?PostId=p2"));
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPostFullActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p2", post.getStringExtra(K + "PostId"));

        // No browser offers Custom Tabs: the body's web view opens the page itself.
        assertFalse(followLink(body, "https://www.example.org/clinic-map"));

        // Registers a browser that answers VIEW intents and offers a Custom Tabs service, so the
        // same link now leads to a VIEW intent carrying a Custom Tabs session extra.
        installCustomTabsBrowser();
        assertTrue(followLink(body, "https://www.example.org/clinic-map"));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://www.example.org/clinic-map"), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    private static void installCustomTabsBrowser() {
        // A browser activity that resolves VIEW intents for http addresses.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        // A service in the same package answering the Custom Tabs service action, which is how a
        // Custom Tabs client finds a provider.
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "org.example.browser";
        service.serviceInfo.name = "CustomTabs";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.example.browser"), service);
        // Binding to that service then succeeds, with a null binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("org.example.browser", "CustomTabs"), null);
    }

    @Test
    public void job6_shareByEmailAndSheetCarryTheShortLink() throws Exception {
        ViewPostFullActivity activity = open("p1");
        PostActionsFragment actions = PostActionsFragment.getOrAddInstance(activity.getSupportFragmentManager());
        // Sharing images only starts an intent whose wrapped intent still carries the short link
        // in its text.
        actions.shareImagesOnly(PostRepository.getPost("p1"));
        awaitJobs();
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));

        // Sharing the whole post uses the system share sheet: an ACTION_SEND whose text holds the
        // short link.
        actions.sharePost(PostRepository.getPost("p2"));
        awaitJobs();
        Intent sheet = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sheet.getAction());
        assertTrue(sheet.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));
    }

    @Test
    public void job6_toolbarPostMenuOpensOnAPublishedPost() throws Exception {
        ViewPostFullActivity activity = open("p1");
        // On a published post the toolbar's post menu opens a list dialog whose first entry views
        // the categories.
        shadowOf(activity).clickMenuItem(R.id.menu_post);
        awaitJobs();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_title_view_categories), menu.getListView().getAdapter().getItem(0).toString());
    }

    @Test
    public void job6_cappedSharingShowsTheCappingDialog() throws Exception {
        // Signs in as another account, after the @Before sign-in, for which sharing is capped.
        signIn("dave", "Cloud55z");
        ViewPostFullActivity activity = open("p2");
        PostActionsFragment.getOrAddInstance(activity.getSupportFragmentManager()).sharePost(PostRepository.getPost("p2"));
        awaitJobs();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The capping dialog's message begins with the capping title.
        assertTrue(message.getText().toString().startsWith(activity.getString(R.string.share_capping_title)));
    }

    @Test
    @Config(qualifiers = PHONE)
    public void job7_headerLikesCommentsAndShares() throws Exception {
        // p1 has a document above the header.
        ViewPostFullActivity activity = open("p1");
        // Liking from the header sets the server's flag and raises the shown count from 3 to 4.
        click(activity, R.id.discussion_view_like_check_box);
        awaitJobs();
        assertTrue(PostApi.getPost("p1", 465, null).result.isLikedByUser);
        assertEquals("4 likes", text(activity, R.id.like_count_text));

        // The comment button starts the discussions screen.
        click(activity, R.id.discussion_view_comment_check_box);
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewDiscussionsActivity.class.getName(), comments.getComponent().getClassName());

        // Tapping the like count opens the discussions screen on its likes fragment.
        click(activity, R.id.like_count_text);
        Intent likes = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscussionLikesFragment.class.getName(), likes.getStringExtra("BUNDLE_NAVIGATE_TO_FRAG"));

        click(activity, R.id.discussion_view_share_check_box);
        // The share button starts the share screen for a result, with 11446 as the expected
        // request code.
        assertEquals(11446, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void webVideoThumbnailStartsTheEmbeddedPlayer() throws Exception {
        ViewPostFullActivity activity = open("p6");
        View media = activity.findViewById(R.id.post_media_container);
        // Tapping a web video's thumbnail shows the embedded player's web view and loads a page
        // holding the video's embed address in a src attribute.
        media.findViewById(R.id.view_media_image).performClick();
        WebView player = media.findViewById(R.id.view_media_web_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(shadowOf(player).getLastLoadDataWithBaseURL().data.contains("src=\"https://video.sutter.example.com/embed/clinic-tour\""));
    }

    @Test
    public void fullscreenVideoScreensLastThroughATurnOfTheScreen() throws Exception {
        // A web video: its page's fullscreen view moves to the re-created screen.
        View fullscreenView = new View(app());
        // A plain activity serves as the screen that starts the full-screen player.
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        // start takes the web view and its fullscreen view and launches the full-screen activity
        // in sensor landscape.
        FullscreenWebViewActivity.start(post, new WebView(post), fullscreenView, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ActivityController<FullscreenWebViewActivity> web = Robolectric.buildActivity(FullscreenWebViewActivity.class,
                shadowOf(post).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity as a configuration change does; the screen
        // must not finish, and the fullscreen view must now hang from the new content view.
        web.recreate();
        assertFalse(web.get().isFinishing());
        assertEquals(web.get().findViewById(android.R.id.content), fullscreenView.getParent());

        // A native video: the player of the screen that went is released.
        DsApiPostMedia media = new DsApiPostMedia();
        media.url = "https://video.sutter.example.com/clinic-tour.mp4";
        media.mimeType = "video/mp4";
        // The native player is built from arguments made from a media item with an MP4 address and
        // type.
        ActivityController<FullscreenVideoActivity> video = Robolectric.buildActivity(FullscreenVideoActivity.class,
                new Intent(app(), FullscreenVideoActivity.class).putExtras(FullscreenVideoActivity.createArguments(media))).setup();
        // The VideoView is the first child of the first child of the content view.
        VideoView player = (VideoView) ((ViewGroup) ((ViewGroup) video.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        video.recreate();
        // The shadow records START once playback begins and STOP after the player is stopped.
        assertEquals(ShadowVideoView.STOP, shadowOf(player).getCurrentVideoState());
    }
}
