/*
 * Checks the profile screen for user id 2. ActivityNavigator.openUserProfile is called on the
 * application, the intent it starts is taken from the shadow application, and UserProfileActivity
 * is built from it on a phone configuration. The test then reads the picture, name and field rows
 * by child position and taps the e-mail and phone icons, checking the SENDTO and DIAL intents they
 * start.
 */
package com.garlevio.android.voicestorm.profile;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping an author: bob's profile, with his picture (placeholder), name, the fields he filled in,
 * and his e-mail and phone rows, whose icons start the mail and dial intents.
 */
public class UserProfileTest extends AppTestBase {

    @Test
    @Config(qualifiers = PHONE)
    public void showsTheUsersNamePictureAndFields() throws Exception {
        signIn("alice", "Garden42");
        Application app = RuntimeEnvironment.getApplication();
        // openUserProfile only starts an intent, and Robolectric records it instead of launching,
        // so the activity is built from that intent by hand.
        ActivityNavigator.openUserProfile(app, 2);
        Intent intent = shadowOf(app).getNextStartedActivity();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        awaitJobs();

        ViewGroup content = activity.findViewById(R.id.profile_content);
        // Child 0 of the content wraps the picture as its own first child, and child 1 is the
        // name; a drawable must be set even when no picture was uploaded.
        assertNotNull(((ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getDrawable());
        assertEquals("Bob Lin", ((TextView) content.getChildAt(1)).getText().toString());
        ViewGroup fields = activity.findViewById(R.id.profile_profile_fields);
        // Two field rows appear, in order: the job title row, then a second field.
        assertEquals(2, fields.getChildCount());
        assertEquals("Job title", ((TextView) fields.getChildAt(0).findViewById(R.id.profile_field_name)).getText().toString());
        assertEquals("Physician", ((TextView) fields.getChildAt(0).findViewById(R.id.profile_field_value)).getText().toString());
        assertEquals("Emergency", ((TextView) fields.getChildAt(1).findViewById(R.id.profile_field_value)).getText().toString());

        TextView email = activity.findViewById(R.id.profile_profile_email_text);
        assertEquals("bob@sutter.example.com", email.getText().toString());
        assertOnScreen(email);
        ((ViewGroup) email.getParent()).getChildAt(0).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("bob@sutter.example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        TextView phone = activity.findViewById(R.id.profile_profile_phone_text);
        assertOnScreen(phone);
        ((ViewGroup) phone.getParent()).getChildAt(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is a tel: URI made from the number as shown, with its spaces
        // kept.
        assertEquals("tel:+1 555 0142", dial.getDataString());
    }
}
