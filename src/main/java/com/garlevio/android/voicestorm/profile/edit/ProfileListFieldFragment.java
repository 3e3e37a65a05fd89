/*
 * Multi-choice variant of the select-field editor: isMultiple returning true makes the parent
 * build a checkbox list whose value joins every checked option.
 */
package com.garlevio.android.voicestorm.profile.edit;

/**
 * Picks any number of a profile field's options.
 */
public class ProfileListFieldFragment extends ProfileSelectFieldFragment {

    public static ProfileListFieldFragment newInstance(ProfileField field) {
        return withField(new ProfileListFieldFragment(), field);
    }

    public static String backStackTag() {
        return ProfileListFieldFragment.class.getName();
    }

    @Override
    protected boolean isMultiple() {
        return true;
    }
}
