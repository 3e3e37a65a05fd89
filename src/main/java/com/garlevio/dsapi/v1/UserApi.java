package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiCommunitySecurity;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.dsapi.v1.type.DsApiUserProfile;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls for the user's own settings: e-mail address, password, profile fields and picture.
 */
public class UserApi {

    /** Saves the user's display name and e-mail address; a new address is unverified and, if asked, gets a PIN by e-mail. */
    public static DsApiResponse<DsApiUser> updateUser(DsApiUser user, boolean sendVerification) {
        return call("updateUser", params("user", user, "sendVerification", sendVerification), DsApiUser.class);
    }

    public static DsApiResponse<DsApiSuccess> verifyEmail(long userId, String pin) {
        return call("verifyEmail", params("userId", userId, "pin", pin), DsApiSuccess.class);
    }

    /** Sends a new PIN to the address, which becomes the user's (unverified) address. */
    public static DsApiResponse<DsApiSuccess> resendEmailVerification(long userId, String email) {
        return call("resendEmailVerification", params("userId", userId, "email", email), DsApiSuccess.class);
    }

    public static DsApiResponse<DsApiUser> deleteEmail(long userId) {
        return call("deleteEmail", params("userId", userId), DsApiUser.class);
    }

    /** The community's password rules. */
    public static DsApiResponse<DsApiCommunitySecurity> getCommunitySecurity() {
        return call("getCommunitySecurity", params(), DsApiCommunitySecurity.class);
    }

    public static DsApiResponse<DsApiUser> changePassword(String oldPassword, String newPassword) {
        return call("changePassword", params("oldPassword", oldPassword, "newPassword", newPassword), DsApiUser.class);
    }

    public static DsApiResponse<DsApiUserProfile> getUserProfile(long userId) {
        return call("getUserProfile", params("userId", userId), DsApiUserProfile.class);
    }

    public static DsApiResponse<DsApiUserProfile> saveUserProfile(long userId, String title, String subtitle, String description) {
        return call("saveUserProfile", params("userId", userId, "title", title, "subtitle", subtitle,
                "description", description), DsApiUserProfile.class);
    }

    /** The new profile picture, base64-encoded. */
    public static DsApiResponse<DsApiSuccess> uploadProfilePicture(String image) {
        return call("uploadProfilePicture", params("image", image), DsApiSuccess.class);
    }
}
