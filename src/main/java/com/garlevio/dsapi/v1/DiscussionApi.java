/*
 * Static wrappers that send discussion requests through DsApiHelper.call. Each names a remote
 * method, passes its arguments as name-value params and names the type the answer is parsed into.
 * Each returns a DsApiResponse carrying either the result or an error. Comment ids from
 * getComments and addComment are what the edit, delete and like calls take.
 */
package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComments;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls on a post's discussion: its comments and who shared the post. Synchronous.
 */
public class DiscussionApi {

    /** The newest top-level comments with their replies, or those before beforeId. */
    public static DsApiResponse<DsApiDiscussionComments> getComments(String postId, int count, Long beforeId, Long afterId) {
        // The Java name is getComments but the remote method is getDiscussionComments; beforeId
        // and afterId are boxed so either can be passed as null.
        return call("getDiscussionComments", params("postId", postId, "count", count, "beforeId", beforeId, "afterId", afterId),
                DsApiDiscussionComments.class);
    }

    /** parentCommentId 0 for a top-level comment; mentions are written @[User:id:name]. */
    public static DsApiResponse<DsApiDiscussionComment> addComment(String postId, long parentCommentId, String text) {
        // The parent id is a primitive long, so a top-level comment must pass 0 rather than null.
        return call("addComment", params("postId", postId, "parentCommentId", parentCommentId, "text", text),
                DsApiDiscussionComment.class);
    }

    public static DsApiResponse<DsApiDiscussionComment> editComment(long commentId, String text) {
        return call("editComment", params("commentId", commentId, "text", text), DsApiDiscussionComment.class);
    }

    public static DsApiResponse<DsApiSuccess> deleteComment(long commentId) {
        return call("deleteComment", params("commentId", commentId), DsApiSuccess.class);
    }

    public static DsApiResponse<DsApiDiscussionComment> likeComment(long commentId, boolean like) {
        return call("likeComment", params("commentId", commentId, "like", like), DsApiDiscussionComment.class);
    }

    public static DsApiResponse<List<DsApiUserOverview>> getPostSharers(String postId) {
        // A TypeToken keeps the List element type that a Class object cannot express, so the
        // answer is parsed into a list of users.
        return call("getPostSharers", params("postId", postId), new TypeToken<List<DsApiUserOverview>>() { }.getType());
    }
}
