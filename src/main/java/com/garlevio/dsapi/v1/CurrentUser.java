/*
 * Process-wide singleton caching the signed-in user and their permissions, with access
 * synchronized on the instance. signedIn sets both at once, while updateUser replaces only the
 * user. The user-derived getters fall back to 0 or null when no user is set.
 */
package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.dsapi.v1.type.DsApiUserPermissions;

/**
 * The signed-in user: the cached user record and its permissions.
 */
public class CurrentUser {
    private static final CurrentUser INSTANCE = new CurrentUser();

    private DsApiUser user;
    private DsApiUserPermissions permissions = new DsApiUserPermissions();

    public static CurrentUser getInstance() {
        return INSTANCE;
    }

    /** The cached user, or null when nobody is signed in. */
    public synchronized DsApiUser getUser() {
        return user;
    }

    public synchronized void updateUser(DsApiUser user) {
        this.user = user;
    }

    public synchronized boolean isLoggedIn() {
        return user != null;
    }

    public synchronized long getUserId() {
        // 0 stands for no signed-in user.
        return user != null ? user.id : 0;
    }

    public synchronized String getLanguage() {
        return user != null ? user.primaryLanguage : null;
    }

    public synchronized String getPictureUrl() {
        return user != null ? user.pictureUrl : null;
    }

    public synchronized void setPictureUrl(String pictureUrl) {
        if (user != null) {
            user.pictureUrl = pictureUrl;
        }
    }

    public synchronized DsApiUserPermissions getPermissions() {
        return permissions;
    }

    public boolean canBroadcast() {
        return getPermissions().editBroadcast;
    }

    public synchronized void signedIn(DsApiUser user, DsApiUserPermissions permissions) {
        this.user = user;
        // Null permissions become a fresh default object, so getPermissions never returns null,
        // because the field also starts non-null.
        this.permissions = permissions != null ? permissions : new DsApiUserPermissions();
    }
}
