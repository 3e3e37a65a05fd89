package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostStream;
import com.garlevio.dsapi.v1.type.DsApiSearch;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls of the feed: categories and subscriptions, post streams, search, likes and quick poll votes.
 * Synchronous.
 */
public class FeedApi {

    /** The categories the user follows, with the community's landing category. */
    public static DsApiResponse<DsApiCategories> getCategories(long userId) {
        return call("getCategories", params("userId", userId), DsApiCategories.class);
    }

    /** Every category of the community the user may follow, each with the user's subscription. */
    public static DsApiResponse<DsApiCategories> getAllCategories() {
        return call("getAllCategories", params(), DsApiCategories.class);
    }

    public static DsApiResponse<DsApiCategory> getCategory(long categoryId) {
        return call("getCategory", params("categoryId", categoryId), DsApiCategory.class);
    }

    /** Both answer the user's categories as they are after the change. */
    public static DsApiResponse<DsApiCategories> subscribeCategory(long categoryId) {
        return call("subscribeCategory", params("categoryId", categoryId), DsApiCategories.class);
    }

    public static DsApiResponse<DsApiCategories> unsubscribeCategory(long categoryId) {
        return call("unsubscribeCategory", params("categoryId", categoryId), DsApiCategories.class);
    }

    /**
     * A page of a category's posts, from offset cursor. recommended keeps only recommended posts;
     * a trending type orders them by views.
     */
    public static DsApiResponse<DsApiPostStream> getPostStream(long categoryId, int imageSize, Boolean recommended,
                                                              DsApiEnums.TrendingTypeEnum trendingType,
                                                              Integer cursor, int count) {
        return call("getPostStream", params("categoryId", categoryId, "imageSize", imageSize,
                "recommended", recommended, "trendingType", trendingType, "cursor", cursor, "count", count),
                DsApiPostStream.class);
    }

    public static DsApiResponse<DsApiSearch> searchPosts(String query, Integer cursor, int count) {
        return call("searchPosts", params("query", query, "cursor", cursor, "count", count), DsApiSearch.class);
    }

    /** The post as it is after the like or unlike. */
    public static DsApiResponse<DsApiPost> likePost(String postId, boolean like) {
        return call("likePost", params("postId", postId, "like", like), DsApiPost.class);
    }

    /** Records the user's answer to a quick poll and answers the poll's results. */
    public static DsApiResponse<DsApiSurveyResults> voteQuickPoll(String postId, long surveyId, long questionId,
                                                                   long optionId) {
        return call("voteQuickPoll", params("postId", postId, "surveyId", surveyId, "questionId", questionId,
                "optionId", optionId), DsApiSurveyResults.class);
    }
}
