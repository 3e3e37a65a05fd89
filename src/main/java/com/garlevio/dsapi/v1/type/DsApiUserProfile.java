package com.garlevio.dsapi.v1.type;

/** A user's profile: the user and the fields the community uses (null when unused). */
public class DsApiUserProfile {
    public DsApiUser user;
    public boolean isEditable;
    public DsApiProfileField title;
    public DsApiProfileField subtitle;
    public DsApiProfileField description;
}
