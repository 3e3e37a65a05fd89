package com.garlevio.android.voicestorm.profile.edit;

import com.garlevio.dsapi.v1.type.DsApiProfileField;
import com.garlevio.dsapi.v1.type.DsApiUserProfile;

/**
 * The profile's editable fields, in the order they are listed and saved.
 */
public enum ProfileField {
    Primary, Secondary, Description;

    /** This field of the profile, or null when the community does not use it. */
    public DsApiProfileField of(DsApiUserProfile profile) {
        return this == Primary ? profile.title : this == Secondary ? profile.subtitle : profile.description;
    }
}
