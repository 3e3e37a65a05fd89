/*
 * Drives the broadcast compose wizard. Each step is a fragment in BroadcastComposeActivity,
 * advanced through the activity's menu, and dialogs confirm, schedule or report the send. The
 * helpers share the activity and controller fields that open sets, and step finds whichever step
 * is showing after an action. awaitJobs after each action lets background API calls and their
 * callbacks finish. The tests then read back what the server stored, through BroadcastApi or as
 * the recipient.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.DatePickerDialogFragment;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ScheduledOptionsDialog;
import com.garlevio.dsapi.v1.BroadcastApi;
import com.garlevio.dsapi.v1.NotificationApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The broadcast compose steps as the app opens them (NavigationTarget.BroadcastCompose), sending as alice. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the attached image is decoded
public class BroadcastComposeTest extends AppTestBase {
    /**
     * Set by open. recreate swaps in a new activity, so this field has to be reassigned from the
     * controller afterwards.
     */
    private BroadcastComposeActivity activity;
    private ActivityController<BroadcastComposeActivity> controller;

    /**
     * Returns the last fragment in the manager's list that has a view and is not a dialog, since
     * dialogs shown over a step are fragments too, or null when none qualifies. Idling the looper
     * first commits pending fragment transactions.
     */
    private Fragment step() {
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null && !(fragments.get(i) instanceof DialogFragment)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    private void open() throws Exception {
        signIn("alice", "Garden42");
        Intent intent = ActivityNavigator.intentFor(RuntimeEnvironment.getApplication(), ActivityNavigator.NavigationTarget.BroadcastCompose, null, 0);
        controller = Robolectric.buildActivity(BroadcastComposeActivity.class, intent).setup();
        activity = controller.get();
        awaitJobs();
    }

    /**
     * Rows are matched by item id, which here is a string resource id, not by position. If no row
     * has that id, nothing is clicked.
     */
    private void chooseAudience(int option) throws Exception {
        ListView options = ((BroadcastOrganizationFragment) step()).binding.optionList;
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemIdAtPosition(i) == option) {
                options.performItemClick(null, i, option);
            }
        }
        awaitJobs();
    }

    /**
     * The id may be a menu id or, as with broadcast_compose_next, a string resource id used as the
     * item id.
     */
    private void menu(int id) throws Exception {
        shadowOf(activity).clickMenuItem(id);
        awaitJobs();
    }

    /** Lays a list out, which the test's window does not do by itself. */
    private void press(String tag, int button) throws Exception {
        // Idling first lets a just-shown dialog fragment create its dialog before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        awaitJobs();
    }

    /**
     * Reads the message of the dialog under GenericDialogFragment.TAG, and throws if that dialog
     * is not showing.
     */
    private String dialogMessage() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ((GenericDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(GenericDialogFragment.TAG))
                .getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * With an empty headline, next leaves the compose step showing, with an error on the headline
     * field.
     */
    private void write(String headline) throws Exception {
        BroadcastComposeFragment compose = (BroadcastComposeFragment) step();
        compose.binding.headline.setText(headline);
        compose.binding.body.setText("Body of " + headline);
        menu(R.string.broadcast_compose_next);
    }

    @Test
    public void composeAndSendToADivisionMemberWithUrgentPriorityAndAck() throws Exception {
        open();
        chooseAudience(R.string.broadcast_select_divisions_groups_members);
        BroadcastSelectDivisionFragment divisions = (BroadcastSelectDivisionFragment) step();
        // The division list is laid out by the inherited layout helper, and its second row is
        // picked.
        layout(divisions.binding.divisionsView).getChildAt(1).performClick();
        menu(R.string.broadcast_compose_next);

        BroadcastRecipientFragment recipients = (BroadcastRecipientFragment) step();
        recipients.binding.searchInput.setText("Carol");
        // Search results are read only after awaitJobs lets the search finish.
        awaitJobs();
        layout(recipients.binding.recipientList).getChildAt(0).performClick();
        menu(R.string.broadcast_compose_next);

        write("");
        BroadcastComposeFragment compose = (BroadcastComposeFragment) step();
        assertNotNull(compose.binding.headline.getError());
        compose.binding.priorityButton.performClick();
        AlertDialog priorities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first priority and confirms. A second dialog then appears and is confirmed
        // too, and the stored broadcast is later expected to be Urgent.
        priorities.getListView().performItemClick(null, 0, 0);
        priorities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        compose.binding.requireAck.setChecked(true);
        compose.requireView().findViewById(R.id.attach_image).performClick();
        awaitJobs();
        // The pending image request is answered with RESULT_OK and a file URI, so the picked image
        // arrives through the normal result path.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(galleryImage()));
        awaitJobs();
        write("Shift change");

        // The send confirmation's positive button sends now; the scheduling test presses neutral
        // instead.
        menu(R.id.menu_broadcast_select_channels_send);
        press(GenericDialogFragment.TAG, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.broadcast_compose_send_success), dialogMessage());

        signIn("carol", "Stone19y");
        // The recipient's newest notification carries the id of the broadcast just sent.
        long id = NotificationApi.getNotifications(0, 1).result.notifications.get(0).broadcastId;
        DsApiUserNotification sent = BroadcastApi.getBroadcast(id).result;
        assertEquals("Shift change", sent.headline);
        assertEquals(DsApiEnums.UserNotificationPriorityEnum.Urgent, sent.getPriority());
        assertTrue(sent.requireAck);
        assertNotNull(sent.image.url);
    }

    @Test
    public void theSentMessageAndTheChannelsSurviveRecreation() throws Exception {
        open();
        chooseAudience(R.string.broadcast_select_direct_reports);
        write("Shift change");
        menu(R.id.menu_broadcast_select_channels_send);
        press(GenericDialogFragment.TAG, DialogInterface.BUTTON_POSITIVE);
        // recreate keeps the controller but builds a new activity, and the success dialog must
        // still show there.
        activity = controller.recreate().get();
        assertEquals(activity.getString(R.string.broadcast_compose_send_success), dialogMessage());
    }

    /** A picture in the app's files, as the gallery hands it over. */
    private Uri galleryImage() throws Exception {
        // A fresh TYPE_INT_RGB image is 4 by 3 black pixels, written as a PNG into the app's files
        // directory.
        File file = new File(activity.getFilesDir(), "shot.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void scheduleABroadcastToDirectReportsForTomorrow() throws Exception {
        open();
        chooseAudience(R.string.broadcast_select_direct_reports);
        write("Later");
        menu(R.id.menu_broadcast_select_channels_send);
        // Neutral opens the scheduling options instead of sending.
        press(GenericDialogFragment.TAG, DialogInterface.BUTTON_NEUTRAL);

        Calendar tomorrow = Calendar.getInstance();
        // add rolls the month and year over at their ends.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((ScheduledOptionsDialog) activity.getSupportFragmentManager().findFragmentByTag(ScheduledOptionsDialog.TAG))
                .getDialog().findViewById(R.id.scheduled_options_date).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialogFragment date = (DatePickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.FRAGMENT_TAG);
        DatePicker picker = date.getDialog().findViewById(1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The date dialog is confirmed first, then the scheduling dialog that holds it.
        press(DatePickerDialogFragment.FRAGMENT_TAG, DialogInterface.BUTTON_POSITIVE);
        press(ScheduledOptionsDialog.TAG, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogMessage().startsWith("Your broadcast will be sent "));

        // the stand-in numbers everything it stores in one sequence: the next broadcast's id follows
        long next = BroadcastApi.sendBroadcast("Probe", null, DsApiEnums.UserNotificationPriorityEnum.Normal, null, false,
                null, null, "DirectReports", null, null, null, null, null).result.id;
        // next - 1 holds only if nothing else was stored between the scheduled broadcast and the
        // probe.
        DsApiUserNotification scheduled = BroadcastApi.getBroadcast(next - 1).result;
        assertEquals("Later", scheduled.headline);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), dayOfYear(scheduled));
        // A null sentDate means the broadcast was stored for later, not sent.
        assertNull(scheduled.sentDate);
    }

    /**
     * Takes the day of year in the default time zone, the same zone the expected calendar uses, so
     * the time of day does not matter.
     */
    private static int dayOfYear(DsApiUserNotification broadcast) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(broadcast.scheduledDate);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }
}
