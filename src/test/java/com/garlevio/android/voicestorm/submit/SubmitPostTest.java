/*
 * Fills in the post form screen by screen, submits it, and reads the newest post back from the
 * feed API to check what was stored. open() clears the submit cache, signs in, builds the activity
 * from the navigator's intent and places one small PNG in the media store for the image picker to
 * show. Form fields live in the fragment tagged FRAGMENT_TAG; each sub-screen (description,
 * images, tags, categories, search) is a fragment found by its tag and closed with the done menu
 * item, after which the form shows the choice. Submitting raises a confirmation dialog that
 * pressOk accepts, and the submit API is also called directly to check the server's own rules.
 */
package com.garlevio.android.voicestorm.submit;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.DialogBuilder2;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.submit.cache.CategorySelectionCache;
import com.garlevio.android.voicestorm.submit.cache.SubmitManager;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.SubmitApi;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The submit screen as the app opens it (NavigationTarget.SubmitPost), against the stand-in server. */
public class SubmitPostTest extends AppTestBase {
    /**
     * Set by open(), which each test calls first with the account to sign in as.
     */
    private SubmitPostActivity activity;

    /** Opens the submit screen; the device gallery holds one image. */
    private void open(String user, String password) throws Exception {
        // Cleared first so the form doesn't start from what an earlier test left in the submit
        // manager.
        SubmitManager.getInstance().clearCache();
        signIn(user, password);
        Intent intent = ActivityNavigator.intentFor(RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.SubmitPost, null, 0);
        activity = Robolectric.buildActivity(SubmitPostActivity.class, intent).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 4 by 3 pixel RGB image as PNG in memory; its width of 4 is what the large
        // image size is checked against after submitting.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "shot.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting the row gives the image a content URI in the media store; its bytes are
        // supplied below.
        Uri image = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The same bytes are registered on both the activity's and the application's content
        // resolver, so a read through either finds the image; each read gets a new stream over a
        // fresh copy of the bytes.
        for (ContentResolver resolver : Arrays.asList(activity.getContentResolver(), RuntimeEnvironment.getApplication().getContentResolver())) {
            shadowOf(resolver).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
        }
        awaitJobs();
    }

    private View form(int id) {
        // requireView throws if the form fragment has no view, so a test fails at once when the
        // form isn't showing.
        return activity.getSupportFragmentManager().findFragmentByTag(SubmitViewModel.FRAGMENT_TAG).requireView().findViewById(id);
    }

    private View screen(String tag) {
        // Idles the main looper first so pending fragment transactions, such as the one that opens
        // the sub-screen, have run before the tag lookup.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Lays a list out, which the test's window does not do by itself. */
    private void menu(int id) {
        // Clicks an options menu item, then runs what that posted on the main looper, so the
        // sub-screen has closed and the form is updated before the next step.
        shadowOf(activity).clickMenuItem(id);
        ShadowLooper.idleMainLooper();
    }

    private boolean submitEnabled(int id) {
        // The menu is rebuilt first so the item's enabled state reflects the form as it is now.
        activity.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getOptionsMenu().findItem(id).isEnabled();
    }

    private void pressOk() throws Exception {
        // Waits for the jobs that bring up the confirmation dialog, accepts it, then waits again
        // for the submit to finish.
        awaitJobs();
        // The confirmation dialog fragment is tagged with DialogBuilder2's class name.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogBuilder2.class.getName())).getDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitJobs();
    }

    private DsApiPost newestPost() {
        // Reads one post from the start of the feed stream and takes it as the most recent
        // submission; 465 is passed as it stands.
        return FeedApi.getPostStream(0, 465, null, null, 0, 1).result.posts.get(0);
    }

    @Test
    public void submitPostWithImageCategoryAndTag() throws Exception {
        open("bob", "River77x");
        ((EditText) form(R.id.submit_title)).setText("Flu shots");
        // Tapping the description opens its own editing screen; done copies the typed text back
        // into the form field.
        form(R.id.submit_description).performClick();
        ((EditText) screen(EditDescriptionFragment.fragmentTag).findViewById(R.id.submit_edit_description_content)).setText("Free this week");
        menu(R.id.menu_submit_done);
        assertEquals("Free this week", ((EditText) form(R.id.submit_description)).getText().toString());
        ((EditText) form(R.id.submit_link)).setText("https://sutter.example.com/flu");

        form(R.id.submit_images).performClick();
        RecyclerView grid = screen(ImagePickerFragment.IMAGE_PICKER_FRAGMENT_TAG).findViewById(R.id.image_picker_recycler);
        // Picks the first cell of the picker grid, the PNG that open() placed in the media store.
        layout(grid).getChildAt(0).performClick();
        menu(R.id.menu_submit_done);

        // The tags screen's list is a RecyclerView, so it is laid out before its first CheckBox
        // can be ticked.
        form(R.id.submit_tags).performClick();
        ((CheckBox) layout(screen(SubmitTagsFragment.TAGS_FRAGMENT_TAG).findViewById(R.id.category_list)).getChildAt(0)).setChecked(true);
        menu(R.id.menu_submit_done);

        // The categories screen's list is a plain ViewGroup, so its first CheckBox exists without
        // any layout.
        form(R.id.submit_categories).performClick();
        ((CheckBox) ((ViewGroup) screen(SubmitCategoriesFragment.CATEGORIES_FRAGMENT_TAG).findViewById(R.id.category_list)).getChildAt(0)).setChecked(true);
        menu(R.id.menu_submit_done);

        // The submit item raises the confirmation dialog; pressOk accepts it and waits for the
        // upload.
        menu(R.id.menu_submit_post);
        pressOk();

        assertTrue(activity.isFinishing());
        DsApiPost post = newestPost();
        assertEquals("Flu shots", post.title);
        assertEquals("Free this week", post.description);
        // The link field's value is stored as the post's content.
        assertEquals("https://sutter.example.com/flu", post.content);
        assertEquals("News", post.categories.get(0).name);
        // The large image keeps the 4 px width of the PNG made in open().
        assertEquals(4, post.images.get("imageSizePostLarge").width);
        assertEquals(1, post.imageGallery.size());
    }

    @Test
    public void submitNeedsTitleAndRequiredCategory() throws Exception {
        open("bob", "River77x");
        // Submit stays disabled with no title and no category, and still with a title alone.
        assertFalse(submitEnabled(R.id.menu_submit_post));
        ((EditText) form(R.id.submit_title)).setText("No category");
        assertFalse(submitEnabled(R.id.menu_submit_post));
        // Selecting category 11 in the cache, without opening the categories screen, is enough to
        // enable submit once there is a title.
        CategorySelectionCache.getInstance().setSelected(11, true);
        assertTrue(submitEnabled(R.id.menu_submit_post));

        // The server applies the same rules: no category gives category_required, and a title of a
        // single space gives title_required, so a blank title counts as missing.
        assertEquals("category_required", SubmitApi.submitPost("No category", null, null, null, null, null, null,
                null, Collections.emptyList(), null, null, null, null).error.code);
        assertEquals("title_required", SubmitApi.submitPost(" ", null, null, null, null, null, null,
                null, Arrays.asList(11L), null, null, null, null).error.code);
    }

    @Test
    public void managerPostsToTargetsAndBroadcasts() throws Exception {
        // This account gets the manager form: the second target is ticked, comments are switched
        // off and broadcast is ticked before submitting through menu_manager_submit_post.
        open("alice", "Garden42");
        ((EditText) form(R.id.submit_title)).setText("Staff meeting");
        ((CheckBox) ((ViewGroup) form(R.id.submit_targets)).getChildAt(1)).setChecked(true);
        ((CompoundButton) form(R.id.submit_comments)).setChecked(false);
        ((CheckBox) form(R.id.submit_broadcast)).setChecked(true);

        menu(R.id.menu_manager_submit_post);
        pressOk();

        DsApiPost post = newestPost();
        assertEquals("Staff meeting", post.title);
        // Comments switched off are stored as userCommentable false.
        assertFalse(post.userCommentable);
        // Broadcasting starts a further screen through the application context, whose post id
        // extra is the id of the post just stored.
        Intent compose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(compose);
        assertEquals(post.postId, compose.getStringExtra("com.garlevio.android.voicestorm.PostId"));
    }

    @Test
    public void searchAndPickCategories() throws Exception {
        open("bob", "River77x");
        // Category search filters by the typed text; car matches exactly one category, whose id is
        // 11.
        form(R.id.submit_category_search).performClick();
        View search = screen(CategorySearchFragment.CATEGORY_SEARCH_FRAGMENT_TAG);
        ((EditText) search.findViewById(R.id.search_input)).setText("car");
        RecyclerView list = search.findViewById(R.id.category_list);
        assertEquals(1, list.getAdapter().getItemCount());
        ((CheckBox) layout(list).getChildAt(0).findViewById(R.id.category_check)).setChecked(true);
        menu(R.id.menu_submit_done);
        // After done the selection cache holds only that category.
        assertEquals(Collections.singleton(11L), CategorySelectionCache.getInstance().getSelected());

        // The category sheet is a second way to pick; tapping a row's name adds category 10 to the
        // selection.
        form(R.id.submit_category_sheet).performClick();
        ShadowLooper.idleMainLooper();
        CategoryBottomSheet sheet = (CategoryBottomSheet) activity.getSupportFragmentManager().findFragmentByTag(CategoryBottomSheet.BOTTOM_SHEET_TAG);
        layout(sheet.requireView().findViewById(R.id.submit_categories_bottom_recycler)).getChildAt(0).findViewById(R.id.category_name).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CategorySelectionCache.getInstance().getSelected().contains(10L));
    }
}
