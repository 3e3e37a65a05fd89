/*
 * Static wrappers that send post requests through DsApiHelper.call. Each names a remote method,
 * passes its arguments as name-value params and names the type the answer is parsed into: a class,
 * or a TypeToken type for lists. Each returns a DsApiResponse with the result or the error. The
 * bookmark and report-count calls take userId as an explicit argument instead of reading
 * CurrentUser.
 */
package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiContinuableUserOverview;
import com.garlevio.dsapi.v1.type.DsApiDocument;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiNewsletter;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPosts;
import com.garlevio.dsapi.v1.type.DsApiShortenUrl;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUserBookmark;
import com.garlevio.dsapi.v1.type.DsApiUserOrgReportCounts;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls on posts, their likes, bookmarks, documents and newsletters. Synchronous.
 */
public class PostApi {

    public static DsApiResponse<DsApiPost> getPost(String postId, int imageSize, String eventId) {
        return call("getPost", params("postId", postId, "imageSize", imageSize, "eventId", eventId), DsApiPost.class);
    }

    /** The posts found among the ids, in the order asked. */
    public static DsApiResponse<DsApiPosts> getPosts(List<String> postIds, int imageSize, String eventId) {
        // Shares imageSize and eventId with getPost but fetches a batch of ids in one request.
        return call("getPosts", params("postIds", postIds, "imageSize", imageSize, "eventId", eventId), DsApiPosts.class);
    }

    /**
     * The type, source and reason enums are passed as params unchanged, and the answer carries
     * only success.
     */
    public static DsApiResponse<DsApiSuccess> addBookmark(long userId, DsApiEnums.BookmarkTypeEnum type, String postId,
                                                          DsApiEnums.UserActivitySourceEnum source,
                                                          DsApiEnums.UserActivityReasonEnum reason, String eventId) {
        return call("addBookmark", params("userId", userId, "type", type, "postId", postId, "source", source,
                "reason", reason, "eventId", eventId), DsApiSuccess.class);
    }

    public static DsApiResponse<DsApiSuccess> removeBookmark(long userId, String postId) {
        // Removal takes only the user and post, without the type, source or reason that adding
        // takes.
        return call("removeBookmark", params("userId", userId, "postId", postId), DsApiSuccess.class);
    }

    /** The user's bookmarks, newest first. */
    public static DsApiResponse<List<DsApiUserBookmark>> getBookmarks(long userId) {
        // Needs a TypeToken, since a Class object cannot express List<DsApiUserBookmark>.
        return call("getBookmarks", params("userId", userId), new TypeToken<List<DsApiUserBookmark>>() { }.getType());
    }

    /** broadcastId is the broadcast the newsletter was opened from, or null. */
    public static DsApiResponse<DsApiNewsletter> getNewsletter(String newsletterId, Long broadcastId) {
        return call("getNewsletter", params("newsletterId", newsletterId, "broadcastId", broadcastId), DsApiNewsletter.class);
    }

    public static DsApiResponse<DsApiShortenUrl> shortenPostUrl(String postId, DsApiEnums.UserActivitySourceEnum source,
                                                                DsApiEnums.UserActivityReasonEnum reason, String eventId,
                                                                boolean forEmail, boolean forCutAndPaste,
                                                                DsApiEnums.ShortUrlTypeEnum type, List<String> recipients,
                                                                String message, String channel) {
        // All ten arguments go out under keys equal to their Java parameter names, so renaming a
        // parameter leaves the request unchanged, but editing a key string changes it.
        return call("shortenPostUrl", params("postId", postId, "source", source, "reason", reason, "eventId", eventId,
                "forEmail", forEmail, "forCutAndPaste", forCutAndPaste, "type", type, "recipients", recipients,
                "message", message, "channel", channel), DsApiShortenUrl.class);
    }

    public static DsApiResponse<DsApiDocument> getDocument(long documentId) {
        return call("getDocument", params("documentId", documentId), DsApiDocument.class);
    }

    /** A page of the users who liked the post; beforeId/afterId are cursors of an earlier page. */
    public static DsApiResponse<DsApiContinuableUserOverview> getPostLikes(String postId, int count, Long beforeId, Long afterId) {
        // count sets the page size; beforeId and afterId are boxed so either or both can be null.
        return call("getPostLikes", params("postId", postId, "count", count, "beforeId", beforeId, "afterId", afterId),
                DsApiContinuableUserOverview.class);
    }

    public static DsApiResponse<DsApiContinuableUserOverview> getCommentLikes(String postId, long commentId, int count,
                                                                              Long beforeId, Long afterId) {
        // Pages like getPostLikes, with the comment id added to pick which comment's likes are
        // listed.
        return call("getCommentLikes", params("postId", postId, "commentId", commentId, "count", count,
                "beforeId", beforeId, "afterId", afterId), DsApiContinuableUserOverview.class);
    }

    public static DsApiResponse<DsApiUserOrgReportCounts> getUserOrgReportCounts(long userId) {
        return call("getUserOrgReportCounts", params("userId", userId), DsApiUserOrgReportCounts.class);
    }
}
