package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls for submitting posts. Synchronous; images and files travel base64-encoded.
 */
public class SubmitApi {

    /** The tags the community offers for new posts. */
    public static DsApiResponse<List<String>> getSubmitTags() {
        return call("getSubmitTags", params(), new TypeToken<List<String>>() { }.getType());
    }

    /** The community's categories, which a new post may go in. */
    public static DsApiResponse<DsApiCategories> getSubmitCategories() {
        return call("getSubmitCategories", params(), DsApiCategories.class);
    }

    /** The channels the manager may post to. */
    public static DsApiResponse<List<DsApiTargetInfoOverview>> getSubmitTargets(long userId) {
        return call("getSubmitTargets", params("userId", userId), new TypeToken<List<DsApiTargetInfoOverview>>() { }.getType());
    }

    /** The new post, without images; those follow through addPostImage. */
    public static DsApiResponse<DsApiPost> submitPost(String title, String description, String content, String creatorComments,
                                                      Boolean commentsEnabled, Boolean allowSharing, String postType,
                                                      List<?> tags, List<?> categoryIds, List<Long> channelIds,
                                                      List<?> attachments, Long activityId, String supportingFile) {
        return call("submitPost", params("title", title, "description", description, "content", content,
                "creatorComments", creatorComments, "commentsEnabled", commentsEnabled, "allowSharing", allowSharing,
                "postType", postType, "tags", tags, "categoryIds", categoryIds, "channelIds", channelIds,
                "attachments", attachments, "activityId", activityId, "supportingFile", supportingFile), DsApiPost.class);
    }

    /** The post with the image added. */
    public static DsApiResponse<DsApiPost> addPostImage(String postId, String image) {
        return call("addPostImage", params("postId", postId, "image", image), DsApiPost.class);
    }
}
