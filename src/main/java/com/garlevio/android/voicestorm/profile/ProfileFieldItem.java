package com.garlevio.android.voicestorm.profile;

import com.garlevio.android.voicestorm.profile.edit.ProfileField;
import com.garlevio.dsapi.v1.type.DsApiProfileField;

/**
 * One field of the profile being edited: the server's field (null when the community does not
 * use it) and the value as edited.
 */
public class ProfileFieldItem {
    public final ProfileField field;
    public final DsApiProfileField info;
    public String value;

    public ProfileFieldItem(ProfileField field, DsApiProfileField info) {
        this.field = field;
        this.info = info;
        this.value = info != null ? info.value : null;
    }

    public boolean isSet() {
        return info != null;
    }

    /** True when the value differs from the saved one. */
    public boolean isChanged() {
        String saved = info != null ? info.value : null;
        return saved == null ? value != null && !value.isEmpty() : !saved.equals(value);
    }
}
