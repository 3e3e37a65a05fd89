package com.garlevio.android.voicestorm.profile.edit;

/**
 * A tapped row of the field list: the field and the fragment that edits it (null when it can't
 * be edited).
 */
public class ProfileFieldEntry {
    public final ProfileField field;
    public final Class<?> fragmentClass;

    public ProfileFieldEntry(ProfileField field, Class<?> fragmentClass) {
        this.field = field;
        this.fragmentClass = fragmentClass;
    }
}
