/*
 * Edits a free-text profile field: onCreateView shows the field's label and current value, and
 * enteredValue returns whatever is in the input box.
 */
package com.garlevio.android.voicestorm.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlevio.android.voicestorm.databinding.ProfileEditTextBinding;

/**
 * Edits a text field of the profile.
 */
public class ProfileTextFieldFragment extends ProfileFieldFragment {
    private ProfileEditTextBinding binding;

    public static ProfileTextFieldFragment newInstance(ProfileField field) {
        return withField(new ProfileTextFieldFragment(), field);
    }

    public static String backStackTag() {
        return ProfileTextFieldFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileEditTextBinding.inflate(inflater, container, false);
        binding.label.setText(item.info.label);
        binding.input.setText(item.value);
        return binding.getRoot();
    }

    @Override
    protected String enteredValue() {
        // Unlike the select editor this never returns null: a cleared box gives an empty string.
        // It needs the binding that onCreateView creates.
        return binding.input.getText().toString();
    }
}
