/*
 * Lets the user choose a date and time, keeping the chosen instant as epoch milliseconds under
 * SCHEDULED_DATE_KEY in the fragment arguments. onCreateDialog fills the date button and time
 * picker from that value, or from now if it is missing. The date button opens a
 * DatePickerDialogFragment, whose result returns through onDialogButtonPressed and replaces the
 * stored date. On the positive button, a time in the past shows an error and skips the rest.
 * Otherwise the picked hour and minute are merged in before the base class handles the click and
 * the dialog is dismissed.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.enterprise.sutter.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduledOptionsDialog extends GenericDialogFragment implements View.OnClickListener, GenericDialogFragment.DialogCallback {
	public static final String TAG = ScheduledOptionsDialog.class.getName() + ".FRAGMENT_TAG";

	public static final String SCHEDULED_DATE_KEY = TAG + ".SCHEDULED_DATE";
	public static final String SCHEDULED_MSG_KEY = TAG + ".SCHEDULED_MSG";

	private Button    dateButton;
	private TimePicker timePicker;
	private Date scheduledDate;


	/**
	 * Applies the time of day selected in the time picker to the scheduled date in the bundle.
	 **/
	private Bundle withPickedTime(Bundle result) {
		// clearFocus makes the picker commit any value still being edited before its hour and
		// minute are read.
		timePicker.clearFocus();
		Calendar calendar = DateFormatter.newCalendar();
		calendar.setTime(getScheduledDate(result));
		// Only the hour and minute change; seconds and milliseconds carry over. Example: a stored
		// 10:15:30 with the picker at 14:05 becomes 14:05:30.
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

		return putScheduledDate(calendar.getTime(), result);
	}

	private String formatTimeZone(TimeZone timeZone) {
		// The true argument asks for the daylight-time name even outside daylight time. Example:
		// "PDT (America/Los_Angeles) ", ending in a space.
		return timeZone.getDisplayName(true, TimeZone.SHORT, Locale.US) +
		                       " (" +
		                       timeZone.getID() +
		                       ") ";
	}

	public static Date getDateOrNow(Bundle bundle, String key) {
		// A null bundle or a missing key gives the current time, so a dialog opened without a date
		// starts at now.
		if (bundle == null || !bundle.containsKey(key)) {
			return new Date();
		} else {
			return new Date(bundle.getLong(key));
		}
	}

	public static Date getScheduledDate(Bundle bundle) {
		return getDateOrNow(bundle, SCHEDULED_DATE_KEY);
	}

	/**
	 * Performs the same merge as withPickedTime but only returns the millis, so the positive
	 * button can validate before anything is stored.
	 */
	private long getPickedTimeMillis(Bundle pickedTimeBundle) {
		timePicker.clearFocus();
		Calendar calendar = DateFormatter.newCalendar();
		calendar.setTime(getScheduledDate(pickedTimeBundle));
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

		return calendar.getTimeInMillis();
	}

	public static Dialog setCanceledOnTouchOutside(Dialog dialog, boolean isClickOutsideCancelable) {
		dialog.setCanceledOnTouchOutside(isClickOutsideCancelable);
		return dialog;
	}

	@Override @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
		scheduledDate = getScheduledDate(getArguments());
		View view = LayoutInflater.from(getActivity())
		                          .inflate(R.layout.scheduled_options, null);

		dateButton = view.findViewById(R.id.scheduled_options_date);
		String buttonText = DateFormatter.DateFormats.formatWeekday(scheduledDate) +
		                                    ", " +
		                                    DateFormatter.DateFormats.formatDate(scheduledDate);
		dateButton.setText(buttonText);
		dateButton.setOnClickListener(this);

		Calendar calendar = DateFormatter.newCalendar();
		calendar.setTime(scheduledDate);

		timePicker = view.findViewById(R.id.scheduled_options_time_picker);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		// Follows the device's 12- or 24-hour setting.
		timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));

		TextView message = view.findViewById(R.id.scheduled_options_message);
		// The message row is hidden when the argument is missing or empty.
		if (getArguments().getString(SCHEDULED_MSG_KEY) != null &&
				    !getArguments().getString(SCHEDULED_MSG_KEY).isEmpty()) {
			message.setText(getArguments().getString(SCHEDULED_MSG_KEY));
			message.setVisibility(View.VISIBLE);
		} else {
			message.setVisibility(View.GONE);
		}

		TextView timeZone = view.findViewById(R.id.scheduled_options_timezone);
		timeZone.setText(formatTimeZone(calendar.getTimeZone()));

		AlertDialogBuilder pickTimeZoneDialog = new AlertDialogBuilder(getContext());
		pickTimeZoneDialog.setView(view);
		String dialogButton;
		// positiveButtonText comes from the base class; when it is null or empty, the save label
		// is used.
		if (TextUtils.isEmpty(positiveButtonText)) {
			dialogButton = getString(R.string.scheduled_options_save);
		} else {
			dialogButton = positiveButtonText;
		}

		pickTimeZoneDialog.setPositiveButton(dialogButton, this);
		pickTimeZoneDialog.setNegativeButton(R.string.cancel, this);
		// With this and the touch-outside setting below, the dialog can close only through its
		// buttons.
		pickTimeZoneDialog.setCancelable(false);

		return setCanceledOnTouchOutside(pickTimeZoneDialog.create(), false);
	}

	@Override public void onClick(DialogInterface dialog, int button) {
		if (button == DialogInterface.BUTTON_POSITIVE) {
			// Example: choosing 09:00 at 10:00 today fails this check. The day comes from the
			// stored date, so picking tomorrow first lets 09:00 pass.
			if (getPickedTimeMillis(getArguments()) < System.currentTimeMillis()) {
				GenericDialogFragment.showAlertDialog(getActivity(), getString(R.string.scheduled_date_past_date_error), false);

				return;
			} else {
				// The merged date is stored in the arguments before super.onClick runs, so the
				// base handling sees the final time.
				getArguments().putAll(withPickedTime(getArguments()));
			}
		}

		// The negative button comes straight here and leaves the stored date untouched.
		super.onClick(dialog, button);
		dismiss();
	}

	@Override public void onDialogButtonPressed(Bundle bundle) {
		// Only a positive result from the date picker is read. Its date, which already carries the
		// time merged in before the picker opened, replaces the stored one.
		if (bundle.getInt(GenericDialogFragment.BUTTON_KEY) == DialogInterface.BUTTON_POSITIVE) {
			Date date = getScheduledDate(bundle);
			putScheduledDate(date, getArguments());

			dateButton.setText(DateFormatter.DateFormats.formatWeekday(date) + ", " + DateFormatter.DateFormats.formatDate(date));
		}
	}

	/**
	 * A null bundle becomes a new one and a null date becomes now. The bundle that was written to
	 * is returned.
	 */
	public static Bundle putDate(Date date, Bundle bundle, String key) {
		if (bundle == null) {
			bundle = new Bundle();
		}

		if (date == null) {
			date = new Date();
		}

		bundle.putLong(key, date.getTime());
		return bundle;
	}

	public static Bundle putScheduledDate(Date date, Bundle bundle) {
		return putDate(date, bundle, ScheduledOptionsDialog.SCHEDULED_DATE_KEY);
	}

	@Override public void onClick(View v) {
		DatePickerDialogFragment datePickerDialogFragment = new
					                                                    DatePickerDialogFragment();
		// The picker receives the arguments with the current picker time merged in, so the date it
		// returns keeps the hour and minute on screen.
		datePickerDialogFragment.setArguments(withPickedTime(getArguments()));

		datePickerDialogFragment.setCallback(this, this);
		datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.FRAGMENT_TAG);
	}
}
