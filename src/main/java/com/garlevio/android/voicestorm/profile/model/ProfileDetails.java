package com.garlevio.android.voicestorm.profile.model;

import com.garlevio.dsapi.v1.type.DsApiUser;

/**
 * A profile as the profile screens bind it: the user and the URL of their picture.
 */
public class ProfileDetails {
    private final DsApiUser user;
    private final String imageUrl;

    public ProfileDetails(DsApiUser user, String imageUrl) {
        this.user = user;
        this.imageUrl = imageUrl;
    }

    public DsApiUser getUser() {
        return user;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
