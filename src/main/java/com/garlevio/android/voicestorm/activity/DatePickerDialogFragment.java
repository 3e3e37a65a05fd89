/*
 * Shows a DatePicker in a dialog so the user can pick a new day for a scheduled date kept in the
 * fragment's arguments. onCreateDialog seeds the picker from the saved state when it holds that
 * date, and from the arguments otherwise. On OK, onClick writes the picked day back into the
 * arguments, keeping the time of day. It then passes the click to the base class and dismisses;
 * Cancel skips the write.
 */
package com.garlevio.android.voicestorm.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.enterprise.sutter.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment
  extends GenericDialogFragment
  implements DialogInterface.OnClickListener
{
  public static final String FRAGMENT_TAG = DatePickerDialogFragment.class.getName() + ".FRAGMENT_TAG";
  private Date selectedDate;
  private DatePicker datePicker;
  
  private Bundle buildResultArguments(Bundle args)
  {
    // The time of day comes from the stored date and only the year, month and day come from the
    // picker, so 14:30 on the stored day becomes 14:30 on the picked day.
    Calendar selectedCal = DateFormatter.newCalendar();
    selectedCal.setTime(ScheduledOptionsDialog.getScheduledDate(args));
    selectedCal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    return ScheduledOptionsDialog.putScheduledDate(selectedCal.getTime(), args);
  }
  
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static void configureDatePicker(DatePicker dp)
  {
    CalendarView calView = null;
    long millis = 0L;
    int firstDay = 0;
    // Before Lollipop, the embedded CalendarView's date and first weekday are captured here so
    // they can be put back after the picker is reconfigured.
    if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT)
    {
      calView = dp.getCalendarView();
      if (calView != null)
      {
        millis = calView.getDate();
        firstDay = calView.getFirstDayOfWeek();
      }
    }
    dp.setSpinnersShown(false);
    dp.setCalendarViewShown(true);
    // Setting the minimum one second before now keeps today selectable while blocking past days.
    dp.setMinDate(System.currentTimeMillis() - 1000L);
    // Shift the calendar view's date and first weekday, then restore the original values
    if ((Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) && (calView != null))
    {
      calView.setDate(millis + 3456000000L, false, true);
      calView.setFirstDayOfWeek((firstDay + 1) % 7);
      calView.setDate(millis, false, true);
      calView.setFirstDayOfWeek(firstDay);
    }
  }
  
  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    if ((savedInstanceState != null) && (savedInstanceState.containsKey(ScheduledOptionsDialog.SCHEDULED_DATE_KEY))) {
      selectedDate = ScheduledOptionsDialog.getScheduledDate(savedInstanceState);
    } else {
      selectedDate = ScheduledOptionsDialog.getScheduledDate(getArguments());
    }
    Calendar selectedCal = DateFormatter.newCalendar();
    selectedCal.setTime(selectedDate);
    datePicker = new DatePicker(getActivity());
    datePicker.setId(1);
    datePicker.init(selectedCal.get(Calendar.YEAR), selectedCal.get(Calendar.MONTH), selectedCal.get(Calendar.DAY_OF_MONTH), null);
    // The calendar-style setup uses calls that exist from Honeycomb on, so older versions keep the
    // default picker.
    if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
      configureDatePicker(datePicker);
    }
    AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
    builder.setView(datePicker);
    builder.setPositiveButton(R.string.ok, this);
    builder.setNegativeButton(R.string.cancel, this);
    builder.setCancelable(true);
    return builder.show();
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Both buttons route here; only the positive one stores the result before the base class sees
    // the click.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      getArguments().putAll(buildResultArguments(getArguments()));
    }
    super.onClick(dialog, which);
    dismiss();
  }
}
