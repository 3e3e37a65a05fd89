/*
 * Edits a profile field by choosing among its options in a ListView built in code, single or
 * multiple choice as isMultiple says. onCreateView builds the list and checks the options found in
 * the stored value, and enteredValue later reads the checks back into a separator-joined string.
 * For that reason enteredValue needs the view to have been created first.
 */
package com.garlevio.android.voicestorm.profile.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks the value of a profile field from its options.
 */
public class ProfileSelectFieldFragment extends ProfileFieldFragment {
    /** Values of a List field are joined by this. */
    static final String SEPARATOR = ", ";

    private ListView list;
    private List<String> options;

    public static ProfileSelectFieldFragment newInstance(ProfileField field) {
        return withField(new ProfileSelectFieldFragment(), field);
    }

    public static String backStackTag() {
        return ProfileSelectFieldFragment.class.getName();
    }

    /** A List field takes several options. */
    protected boolean isMultiple() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A field with no options gets an empty list, so the adapter and both loops see zero rows.
        options = item.info.options != null ? item.info.options : Collections.emptyList();
        list = new ListView(requireContext());
        list.setChoiceMode(isMultiple() ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), isMultiple() ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, options));
        // Example: value "Red, Blue" splits into [Red, Blue] and checks those two options. In
        // single-choice mode ListView keeps only the last row checked, so a value matching several
        // options leaves the last matching one checked.
        List<String> values = item.value != null ? Arrays.asList(item.value.split(SEPARATOR)) : Collections.emptyList();
        for (int i = 0; i < options.size(); i++) {
            list.setItemChecked(i, values.contains(options.get(i)));
        }
        return list;
    }

    /** The checked options, or null when none is checked. */
    @Override
    protected String enteredValue() {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (list.isItemChecked(i)) {
                checked.add(options.get(i));
            }
        }
        return checked.isEmpty() ? null : TextUtils.join(SEPARATOR, checked);
    }
}
