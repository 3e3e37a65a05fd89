package com.garlevio.dsapi.v1.type;

/**
 * What the signed-in user may do.
 */
public class DsApiUserPermissions {
    public boolean editPost;
    public boolean editBroadcast;
    public boolean communitySettings;
}
