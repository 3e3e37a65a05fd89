/*
 * Edits a date field with a DatePicker, reading and writing the value as yyyy-MM-dd text.
 */
package com.garlevio.android.voicestorm.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Picks the date of the profile field the list opened; dates are kept as yyyy-MM-dd.
 */
public class ProfileDateFieldFragment extends ProfileFieldFragment {
    private DatePicker picker;

    public static String backStackTag() {
        return ProfileDateFieldFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        picker = new DatePicker(requireContext());
        // Only a value of four, two and two digits presets the picker; any other value leaves its
        // default date. DatePicker months start at 0, so month 07 becomes 6.
        if (item.value != null && item.value.matches("\\d{4}-\\d{2}-\\d{2}")) {
            String[] parts = item.value.split("-");
            picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        return picker;
    }

    @Override
    protected String enteredValue() {
        // Months go back to 1-based and are zero-padded, so month index 6 on day 4 gives "-07-04";
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
