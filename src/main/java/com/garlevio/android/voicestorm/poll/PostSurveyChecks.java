package com.garlevio.android.voicestorm.poll;

import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiOption;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * What kind of poll a post carries. An image poll is a quick poll whose options have pictures.
 */
public class PostSurveyChecks {

    public static boolean isQuickPoll(DsApiPost post) {
        return post != null && post.survey != null && post.getPostType() == DsApiEnums.ArticleTypeEnum.Survey
                && post.survey.questions != null && !post.survey.questions.isEmpty();
    }

    public static boolean isImageQuickPoll(DsApiPost post) {
        if (!isQuickPoll(post)) {
            return false;
        }
        for (DsApiOption option : post.survey.questions.get(0).options) {
            if (option.imageUrl != null) {
                return true;
            }
        }
        return false;
    }

    /** The post's poll is shown, with its results once they are known. */
    public static boolean shouldShowSurvey(DsApiPost post) {
        return isQuickPoll(post);
    }

    /** The post no longer carries a poll. */
    public static boolean shouldHideSurvey(DsApiPost post) {
        return post.survey == null;
    }
}
