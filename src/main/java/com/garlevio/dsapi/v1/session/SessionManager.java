package com.garlevio.dsapi.v1.session;

import android.content.Context;

import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUser;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Signing in and the current session. Calls are synchronous; callers run them off the main thread.
 */
public class SessionManager {
    /** Login result codes passed to the login screens; -5 forces a new sign-in. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_SESSION_EXPIRED = -5;

    private static final SessionManager INSTANCE = new SessionManager();

    private DsApiSession session;

    public static SessionManager getInstance(Context context) {
        return INSTANCE;
    }

    public static String getResultName(int resultCode) {
        switch (resultCode) {
            case RESULT_OK: return "OK";
            case RESULT_SESSION_EXPIRED: return "SessionExpired";
            default: return null;
        }
    }

    /** The current community's brand colour (ARGB), or null when it has none. */
    public static Integer getBrandColor() {
        String color = CommunityManager.getInstance().getSettings().brandColor;
        if (color == null || !color.matches("#[0-9a-fA-F]{6}")) {
            return null;
        }
        return 0xFF000000 | Integer.parseInt(color.substring(1), 16);
    }

    public synchronized DsApiSession getSession() {
        return session;
    }

    public DsApiResponse<DsApiCommunity> findCommunityByCode(String code) {
        return found(call("findCommunityByCode", params("code", code), DsApiCommunity.class));
    }

    public DsApiResponse<DsApiCommunity> findCommunityByEmail(String email) {
        return found(call("findCommunityByEmail", params("email", email), DsApiCommunity.class));
    }

    public DsApiResponse<DsApiCommunity> findCommunityById(long communityId) {
        return found(call("findCommunityById", params("communityId", communityId), DsApiCommunity.class));
    }

    /** Signs in with a user name or e-mail address; on success the session, user and community are set. */
    public DsApiResponse<DsApiSession> signIn(long communityId, String userNameOrEmail, String password) {
        return opened(call("signIn",
                params("communityId", communityId, "userName", userNameOrEmail, "password", password),
                DsApiSession.class));
    }

    /**
     * The address of the community's web sign-in page for the mode (SsoSignIn); once signed in
     * there, the page sends the browser to returnUrl with a ticket for signInWithTicket.
     */
    public DsApiResponse<String> getWebSignInUrl(long communityId, String mode, String userNameOrEmail,
                                                 String verificationCode, String returnUrl) {
        return call("getWebSignInUrl", params("communityId", communityId, "mode", mode, "userName", userNameOrEmail,
                "verificationCode", verificationCode, "returnUrl", returnUrl), String.class);
    }

    /** Signs in with the ticket the web sign-in page handed back. */
    public DsApiResponse<DsApiSession> signInWithTicket(String ticket) {
        return opened(call("signInWithTicket", params("ticket", ticket), DsApiSession.class));
    }

    /** On success the session, user and community are set. */
    private DsApiResponse<DsApiSession> opened(DsApiResponse<DsApiSession> response) {
        if (response.success) {
            synchronized (this) {
                session = response.result;
            }
            CurrentUser.getInstance().signedIn(session.user, session.permissions);
            CommunityManager.getInstance().setCommunity(session.community);
        }
        return response;
    }

    /** Asks the server to send password-reset instructions to the user's e-mail address. */
    public DsApiResponse<DsApiSuccess> recoverPassword(long communityId, String userNameOrEmail) {
        return call("recoverPassword", params("communityId", communityId, "userName", userNameOrEmail),
                DsApiSuccess.class);
    }

    /** Reads the signed-in user again and updates CurrentUser. */
    public DsApiResponse<DsApiUser> loadCurrentUser() {
        DsApiResponse<DsApiUser> response = call("getCurrentUser", params(), DsApiUser.class);
        if (response.success) {
            CurrentUser.getInstance().updateUser(response.result);
        }
        return response;
    }

    private static DsApiResponse<DsApiCommunity> found(DsApiResponse<DsApiCommunity> response) {
        if (response.success) {
            CommunityManager.getInstance().addSphere(response.result);
        }
        return response;
    }
}
