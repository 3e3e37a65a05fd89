/*
 * Runs the API client against a StubServer started once for the whole class, with the client's
 * base URL pointed at it before any request. Setup looks up the community coded "sutter" and keeps
 * its id in a static field that every sign-in here uses. The tests on posts sign in themselves, so
 * they do not rely on the order in which JUnit runs the tests. The server is stopped once, after
 * all tests.
 */
package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.session.DsApiSession;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiContinuableUserOverview;
import com.garlevio.dsapi.v1.type.DsApiPost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The API client against the stand-in server, started on a free port. */
public class DsApiClientTest {
    private static StubServer server;
    private static long communityId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Has to run before the first SessionManager call so that the client's requests reach the
        // stub server.
        DsApiSettings.getInstance().setBaseUrl(server.getBaseUrl());
        DsApiResponse<DsApiCommunity> found = SessionManager.getInstance(null).findCommunityByCode("sutter");
        assertTrue(ResponseUtils.isSuccess(found));
        // A failed lookup stops the class at the assertion above, before this field is read.
        communityId = found.result.id;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void signIn() {
        assertTrue(SessionManager.getInstance(null).signIn(communityId, "alice", "Garden42").success);
    }

    @Test
    public void signInWithTheRightPassword() {
        // Signs in with an email address, while signIn uses the plain name "alice"; both are
        // accepted for the same user.
        DsApiResponse<DsApiSession> response = SessionManager.getInstance(null)
                .signIn(communityId, "alice@sutter.example.com", "Garden42");

        assertTrue(ResponseUtils.isSuccess(response));
        // A successful sign-in also fills CurrentUser and CommunityManager, and loadCurrentUser
        // then reads the signed-in user's profile.
        assertEquals(1, CurrentUser.getInstance().getUserId());
        assertEquals("Sutter Health", CommunityManager.getInstance().getCommunity().translatedName);
        assertEquals("Alice Moreno", SessionManager.getInstance(null).loadCurrentUser().result.displayName);
    }

    @Test
    public void signInWithAWrongPasswordIsRefused() {
        // "Garden42" is alice's password, so it is wrong for bob.
        DsApiResponse<DsApiSession> response = SessionManager.getInstance(null).signIn(communityId, "bob", "Garden42");

        assertFalse(ResponseUtils.isSuccess(response));
        assertEquals("invalid_credentials", response.error.code);
    }

    @Test
    public void postLikesComeInPages() {
        signIn();
        DsApiResponse<DsApiContinuableUserOverview> first = PostApi.getPostLikes("p1", 2, null, null);
        // The second page starts after the first page's afterId. Post p1 has three likers, so with
        // a page size of 2 the pages hold 2 and then 1 user, and the last page's afterId is 0.
        DsApiResponse<DsApiContinuableUserOverview> next = PostApi.getPostLikes("p1", 2, null, first.result.cursors.afterId);

        assertEquals(2, first.result.users.size());
        assertEquals("Bob Lin", first.result.users.get(0).displayName);
        assertEquals(1, next.result.users.size());
        assertEquals(0, next.result.cursors.afterId);
    }

    @Test
    public void anUnknownPostGivesAnError() {
        signIn();
        // An unknown post id gives an unsuccessful response with the not_found code and a null
        // result rather than an exception.
        DsApiResponse<DsApiPost> response = PostApi.getPost("no-such-post", 465, null);

        assertFalse(ResponseUtils.isSuccess(response));
        assertEquals("not_found", response.error.code);
        assertNull(response.result);
    }
}
