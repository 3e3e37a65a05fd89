/*
 * Exercises the profile editor reached through SettingsTest.openSetting in three tests: editing a
 * text field, picking, cropping and uploading a picture, and keeping the picture-source dialog
 * across recreation. Results are checked on the server through UserApi.getUserProfile and on the
 * activity's result code and finishing state. The gallery and crop screens are not launched for
 * real. Their intents are taken from the shadow activity and their results are fed back with
 * receiveResult, and picture writes the image the gallery returns.
 */
package com.garlevio.android.voicestorm.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.crop.CropActivity;
import com.garlevio.android.voicestorm.settings.SettingsActivity;
import com.garlevio.android.voicestorm.settings.SettingsTest;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.UserApi;
import com.garlevio.dsapi.v1.type.DsApiUserProfile;
import com.garlevio.enterprise.sutter.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing alice's profile from Settings: a field, then a new picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest extends AppTestBase {
    @Before
    public void signInAlice() {
        signIn("alice", "Garden42");
    }

    @Test
    public void editsAFieldAndSavesItOnTheServer() throws Exception {
        Activity activity = SettingsTest.openSetting("Edit profile");
        awaitJobs();
        RecyclerView fields = activity.findViewById(R.id.profile_field_recycler_view);
        layout(fields);
        // Three field rows are listed, and row 0 holds the job title that the server later reports
        // as title.
        assertEquals(3, fields.getAdapter().getItemCount());
        assertEquals("Nurse manager", ((TextView) fields.getChildAt(0).findViewById(R.id.profile_field_value)).getText().toString());

        // Tapping a field opens its editor, and idling the main looper runs the pending UI work so
        // the input view exists.
        fields.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.input)).setText("Head nurse");
        // The first back closes the field editor and keeps the typed value. The second back leaves
        // the profile editor, which saves to the server and sets RESULT_OK.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        awaitJobs();

        DsApiUserProfile saved = UserApi.getUserProfile(1).result;
        assertEquals("Head nurse", saved.title.value);
        // The untouched subtitle keeps its seeded value, so only the edited field changes on the
        // server.
        assertEquals("Cardiology", saved.subtitle.value);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksCropsAndUploadsAPicture() throws Exception {
        Activity activity = SettingsTest.openSetting("Edit profile");
        awaitJobs();
        ((View) activity.findViewById(R.id.profile_edit_camera).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Option 0 of the picture dialog is the gallery, which starts a GET_CONTENT request for a
        // result.
        options.performItemClick(options.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery returns a 300x200 picture; it is resized, then cropped to its centre.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture(activity)));
        awaitJobs();
        // Once the picked image has been processed, a crop request follows. A CropActivity is
        // built from that intent, and Done is pressed.
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        Intent cropped = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap square;
        try (InputStream in = crop.getContentResolver().openInputStream(cropped.getParcelableExtra(CropActivity.EXTRA_IMAGE_URI))) {
            square = BitmapFactory.decodeStream(in);
        }
        // The result is 200 by 200, the shorter side of the 300 by 200 source, because the crop
        // takes the largest square.
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // Feeding the crop result back stages the picture; the back press that follows saves and
        // uploads it.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, cropped);

        activity.onBackPressed();
        awaitJobs();
        assertTrue(CurrentUser.getInstance().getPictureUrl() != null);
        // The server keeps the upload under its /images/ path and puts that URL on the user's
        // profile.
        assertTrue(UserApi.getUserProfile(1).result.user.pictureUrl.startsWith(server.getBaseUrl() + "/images/"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePictureChoiceStillWorksAfterTheScreenTurns() throws Exception {
        // The editor is rebuilt from an opened editor's intent so that this controller can
        // recreate it.
        ActivityController<SettingsActivity> edit = Robolectric.buildActivity(SettingsActivity.class,
                SettingsTest.openSetting("Edit profile").getIntent()).setup();
        awaitJobs();
        ((View) edit.get().findViewById(R.id.profile_edit_camera).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a screen turn would. The dialog
        // afterwards must still list 2 options and start the gallery request from the new
        // instance.
        edit.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, options.getCount());
        options.performItemClick(options.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(edit.get()).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Writes a solid blue 300x200 PNG at quality 100 into the cache directory and returns a file
     * URI for the gallery result.
     */
    private static Uri picture(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Measure and then layout at 1000x2000, so the RecyclerView creates child views that
     * getChildAt can return.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }
}
