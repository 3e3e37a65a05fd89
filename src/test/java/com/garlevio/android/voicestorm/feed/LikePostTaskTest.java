/*
 * Checks that LikePostTask, run through the app's job manager, changes a post's like state on the
 * server and reports each outcome to PostRepository listeners. A dynamic proxy serves as the
 * listener and records every onApiResponse argument array in answers. Because like waits for the
 * jobs after each enqueue, the answers sit in call order, so the test can read the third call's
 * outcome at index 2.
 */
package com.garlevio.android.voicestorm.feed;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.tasks.LikePostTask;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiPost;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: a like reaches the server and the feed hears the new post; a failed like brings the
 * unchanged post and the error.
 */
public class LikePostTaskTest extends AppTestBase {
    /**
     * Each entry holds one onApiResponse argument array: index 0 is the response, index 1 the
     * number given as LikePostTask's second argument, and index 2 the post, which is null on
     * failure.
     */
    private final List<Object[]> answers = new ArrayList<>();

    /**
     * awaitJobs blocks until the listener has fired, so the caller can read answers right away;
     * without the wait the list could still be empty.
     */
    private void like(String postId, boolean like) throws Exception {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new LikePostTask(null, 6463, postId, like, "test"));
        awaitJobs();
    }

    @Test
    public void likeThenUnlike() throws Exception {
        signIn("alice", "Garden42");
        PostRepository.putPost(PostApi.getPost("p1", 465, null).result);
        // The proxy answers every Listener method with null and records only onApiResponse, so any
        // other callback is ignored.
        PostRepository.addListener((PostRepository.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PostRepository.Listener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onApiResponse")) {
                        answers.add(args);
                    }
                    return null;
                }));

        like("p1", true);
        DsApiPost liked = (DsApiPost) answers.get(0)[2];
        assertEquals(6463, answers.get(0)[1]);
        assertTrue(liked.isLikedByUser);
        // Liking raises the seeded like count by one to 4, and unliking brings it back to 3.
        assertEquals(4, liked.statistics.likeCount);

        // The unlike is checked both on the cached post in PostRepository and on a fresh fetch
        // from the server.
        like("p1", false);
        assertFalse(PostRepository.getPost("p1").isLikedByUser);
        assertEquals(3, PostApi.getPost("p1", 465, null).result.statistics.likeCount);

        // A post id the server does not know makes the like fail, so the third answer carries an
        // error and no post.
        like("p1-gone", true);
        assertNotNull(((DsApiResponse) answers.get(2)[0]).error);
        assertEquals(null, answers.get(2)[2]);
    }
}
