package com.garlevio.android.voicestorm.profile.edit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.profile.ProfileFieldItem;

/**
 * Base of the screens that edit one profile field: the field comes from the arguments, else it is
 * the one the list opened. Back keeps the entered value and returns to the list.
 */
public abstract class ProfileFieldFragment extends BaseFragment {
    static final String ARG_FIELD = "com.garlevio.android.voicestorm.ProfileField";

    protected ProfileEditViewModel viewModel;
    protected ProfileFieldItem item;

    static <T extends ProfileFieldFragment> T withField(T fragment, ProfileField field) {
        Bundle args = new Bundle();
        args.putString(ARG_FIELD, field.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(ProfileEditViewModel.class);
        String name = getArgs().getString(ARG_FIELD);
        item = viewModel.item(name != null ? ProfileField.valueOf(name) : viewModel.getEditingField());
        requireActivity().setTitle(item.info.label);
    }

    /** The value the screen shows now. */
    protected abstract String enteredValue();

    @Override
    public boolean onBackPressed() {
        viewModel.setFieldValue(item.field, enteredValue());
        return false;
    }
}
