/*
 * Tests SettingsActivity's e-mail and password screens, each reached through openSetting, which
 * the profile tests also call. Outcomes are checked on screen and, for e-mail, in the StubServer's
 * data, which data() reads by reflection and which also supplies the latest verification PIN.
 * pressOk confirms dialogs, and awaitJobs follows each step that calls the server.
 */
package com.garlevio.android.voicestorm.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.enterprise.sutter.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-mail and password settings, reached from the drawer's Settings, signed in as alice. */
public class SettingsTest extends AppTestBase {
    @Before
    public void signInAlice() {
        signIn("alice", "Garden42");
    }

    /** The settings list the drawer opens; a tap on the row opens that setting. */
    public static Activity openSetting(String label) {
        Activity list = Robolectric.buildActivity(SettingsActivity.class, ActivityNavigator.intentFor(
                RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.Settings, null, 0)).setup().get();
        // findText returns the label's own view. The loop climbs through its parents until one has
        // a click listener, and that view is the row.
        View row = findText(list.getWindow().getDecorView(), label);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row's tap only starts an intent, which is read from the shadow and built into a
        // second SettingsActivity that shows that setting.
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    @Test
    public void changesAndVerifiesTheEmailAddress() throws Exception {
        Activity activity = openSetting("E-mail address");
        TextView input = activity.findViewById(R.id.email_edit);
        TextView failure = activity.findViewById(R.id.email_alert_failure_text);

        // An invalid address shows its error at once, with no background work awaited.
        input.setText("not an address");
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        assertEquals(activity.getString(R.string.message_enter_valid_email_address), failure.getText().toString());
        assertEquals(View.VISIBLE, failure.getVisibility());

        input.setText("alice.moreno@sutter.example.com");
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        awaitJobs();
        // A valid address is saved and a dialog reports that a PIN was sent. After OK, the
        // verification section becomes visible.
        pressOk();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.email_verification_container).getVisibility());

        TextView pin = activity.findViewById(R.id.email_pin);
        // Types a PIN sure to differ from the one sent: 111111 if the last PIN is 000000,
        // otherwise 000000. Setting the text alone starts the check, since no button is pressed.
        pin.setText("000000".equals(lastPin()) ? "111111" : "000000");
        awaitJobs();
        assertEquals(activity.getString(R.string.message_verification_failed), failure.getText().toString());

        // Resend adds a new entry to emailVerifications, so lastPin now returns the new PIN.
        activity.findViewById(R.id.email_resend_verification).performClick();
        awaitJobs();
        pressOk();
        pin.setText(lastPin());
        awaitJobs();
        assertEquals(activity.getString(R.string.message_verification_successful),
                ((TextView) activity.findViewById(R.id.email_alert_success_text)).getText().toString());
        // The server's user 1 record now holds the new address and is marked verified.
        JsonObject alice = user(1);
        assertEquals("alice.moreno@sutter.example.com", alice.get("email").getAsString());
        assertTrue(alice.get("isEmailVerified").getAsBoolean());
    }

    @Test
    public void anEmptyFieldDeletesTheAddress() throws Exception {
        Activity activity = openSetting("E-mail address");
        ((TextView) activity.findViewById(R.id.email_edit)).setText("");
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        awaitJobs();
        assertEquals(activity.getString(R.string.message_email_deleted),
                ((TextView) activity.findViewById(R.id.email_alert_success_text)).getText().toString());
        assertFalse(user(1).has("email"));
    }

    @Test
    public void changesThePasswordUnderTheCommunityRules() throws Exception {
        Activity activity = openSetting("Change password");
        awaitJobs();
        TextView current = activity.findViewById(R.id.current_pwd_edit);
        TextView fresh = activity.findViewById(R.id.new_pwd_edit);
        TextView verify = activity.findViewById(R.id.verify_pwd_edit);
        TextView error = activity.findViewById(R.id.error_message);
        TextView rules = activity.findViewById(R.id.new_pwd_requirements);

        // Focusing the new-password field shows the community's rules, one per line.
        fresh.requestFocus();
        assertEquals(View.VISIBLE, rules.getVisibility());
        assertTrue(rules.getText().toString().contains("At least 8 characters\nAt least 1 upper-case letter"));

        // The missing current password and the new/verify mismatch are reported without waiting on
        // jobs. Only a matching pair goes to the server.
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        assertEquals(activity.getString(R.string.em_missing_current_password), error.getText().toString());
        current.setText("Wrong1pass");
        fresh.setText("Meadow2025");
        verify.setText("Meadow2024");
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        assertEquals(activity.getString(R.string.em_verify_password_no_match), error.getText().toString());

        verify.setText("Meadow2025");
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        awaitJobs();
        // This message is the server's reply text, not a string resource.
        assertEquals("The current password is wrong", error.getText().toString());

        current.setText("Garden42");
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        awaitJobs();
        assertEquals(activity.getString(R.string.password_success_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Signing in again with the new password through SessionManager shows the server stored
        // it; the community id is looked up by its code first.
        long communityId = SessionManager.getInstance(null).findCommunityByCode("sutter").result.id;
        assertTrue(SessionManager.getInstance(null).signIn(communityId, "alice", "Meadow2025").success);
    }

    /**
     * Clicks the latest dialog's positive button, then idles the main looper so its handler runs.
     */
    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The last entry of emailVerifications is the PIN sent most recently; an empty array makes
     * get(-1) throw.
     */
    private String lastPin() throws Exception {
        JsonArray sent = data().getAsJsonArray("emailVerifications");
        return sent.get(sent.size() - 1).getAsJsonObject().get("pin").getAsString();
    }

    /**
     * Searches the users array linearly by numeric id and returns null if no user matches.
     */
    private JsonObject user(long id) throws Exception {
        for (JsonElement user : data().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsLong() == id) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stand-in server's data. */
    private JsonObject data() throws Exception {
        // Reads the server's private state field and, inside it, the data field. Field.get returns
        // the object held at call time, so each call sees the server's current data.
        Field state = StubServer.class.getDeclaredField("state");
        state.setAccessible(true);
        Object stubState = state.get(server);
        Field data = stubState.getClass().getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(stubState);
    }
}
