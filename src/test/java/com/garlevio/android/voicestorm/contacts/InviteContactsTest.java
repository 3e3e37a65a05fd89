/*
 * Registers FakeContacts as the device's contacts provider, grants the contacts permission and
 * drives the invite screen as a signed-in user. The test lists the device contacts, filters and
 * picks them in a text editor, adds a typed address and sends from the done menu item. The result
 * dialog counts sent and failed invitations, and invitations reads what was stored from
 * StubServer's private state by reflection. The second test recreates the activity while sending
 * is still under way.
 */
package com.garlevio.android.voicestorm.contacts;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.enterprise.sutter.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Inviting device contacts, signed in as alice; the community allows only its own domain. */
public class InviteContactsTest extends AppTestBase {

    /** The device's contacts: Ann (in the community's domain) and Bob (outside it). */
    public static class FakeContacts extends ContentProvider {
        /**
         * Answers by query shape: the contacts list by URI, email rows when the first argument is
         * the email item type, and name rows otherwise, each keyed by the contact id in args[1].
         * Each row must have as many values as the projection the app asks for, or
         * MatrixCursor.addRow throws.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                // Only the id column is filled; the other four are null.
                cursor.addRow(new Object[]{"1", null, null, null, null});
                cursor.addRow(new Object[]{"2", null, null, null, null});
            } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(args[0])) {
                // Contact id 1 gets the in-domain address, and any other id gets the outside one.
                cursor.addRow(new Object[]{"1".equals(args[1]) ? "ann@sutter.example.com" : "bob@gmail.com"});
            } else {
                cursor.addRow("1".equals(args[1]) ? new Object[]{"Ann", null, "Lee"} : new Object[]{"Bob", null, "Gray"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @Config(qualifiers = PHONE)
    public void invitesPickedContactsAndCountsOtherDomainsAsFailed() throws Exception {
        // Registered under the contacts authority, so the app's contact queries reach
        // FakeContacts.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        signIn("alice", "Garden42");
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class, ActivityNavigator.intentFor(
                RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.Invite, null, 0)).setup().get();
        activity.findViewById(R.id.invite_button).performClick();
        awaitJobs();

        RecyclerView list = activity.findViewById(R.id.contacts_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertOnScreen(activity.findViewById(R.id.label_select_all));

        // Typing filters by the start of a word; a picked contact becomes a mention.
        EditText editor = activity.findViewById(R.id.text_editor);
        editor.setText("le");
        // The cursor is placed after the typed text, as typing would leave it. "le" starts only
        // one contact's family name.
        editor.setSelection(2);
        awaitJobs();
        assertEquals(1, list.getAdapter().getItemCount());
        assertOnScreen(list.getChildAt(0));
        // Picking the filtered contact, the in-domain one, turns the typed word into a mention.
        list.getChildAt(0).performClick();
        awaitJobs();

        // An address that matches no contact can be added as it is.
        editor.append("zed@outside.org");
        // The address matches no contact, so the add-email row appears.
        editor.setSelection(editor.length());
        awaitJobs();
        assertOnScreen(activity.findViewById(R.id.add_email_layout));
        activity.findViewById(R.id.add_email_layout).performClick();
        awaitJobs();

        // Two addresses go out, the picked in-domain contact and the outside address, so one
        // invitation is sent and one is counted as failed.
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        awaitJobs();
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("1 invitation sent", ((TextView) result.findViewById(R.id.alertTitle)).getText().toString());
        // Uses the same plural resource with a count of 1, so the check holds in any locale.
        assertEquals(activity.getResources().getQuantityString(R.plurals.contacts_failure_message, 1, 1),
                ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // Only the first stored invitation is checked, and it is the in-domain address.
        assertEquals("ann@sutter.example.com", invitations().get("email").getAsString());
    }

    @Test
    public void theResultShowsWhenTheScreenTurnsWhileTheInvitationIsSent() throws Exception {
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        signIn("alice", "Garden42");
        ActivityController<InviteActivity> invite = Robolectric.buildActivity(InviteActivity.class, ActivityNavigator.intentFor(
                RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.Invite, null, 0)).setup();
        invite.get().findViewById(R.id.invite_button).performClick();
        awaitJobs();
        ((RecyclerView) invite.get().findViewById(R.id.contacts_list)).getChildAt(0).performClick();
        awaitJobs();

        shadowOf(invite.get()).clickMenuItem(R.id.menu_done);
        // recreate runs before awaitJobs, so the send is still outstanding when the old activity
        // is destroyed, and its result has to reach the new one.
        invite.recreate();
        awaitJobs();
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("1 invitation sent", ((TextView) result.findViewById(R.id.alertTitle)).getText().toString());
    }

    /**
     * Reads StubServer's private state field from the inherited server, then that object's private
     * data field, a Gson JsonObject, and returns the first entry of its invitations array. Both
     * fields are found by name, so renaming either fails here at run time with
     * NoSuchFieldException.
     */
    private JsonObject invitations() throws Exception {
        Field state = StubServer.class.getDeclaredField("state");
        state.setAccessible(true);
        Object data = state.get(server);
        Field json = data.getClass().getDeclaredField("data");
        json.setAccessible(true);
        return ((JsonObject) json.get(data)).getAsJsonArray("invitations").get(0).getAsJsonObject();
    }
}
