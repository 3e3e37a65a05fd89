package com.garlevio.dsapi.v1;

import android.content.Context;

import com.garlevio.dsapi.v1.type.DsApiConversationParticipant;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for reading API answers: success checks, display names and image sizes.
 */
public class ResponseUtils {

    /** False for a null response. */
    public static boolean isSuccess(DsApiResponse<?> response) {
        return response != null && response.success && response.error == null;
    }

    public static void logResponse(String tag, String method, DsApiResponse<?> response) {
        if (isSuccess(response)) {
            DsLog.log(tag, method + ": ok");
        } else {
            DsApiError error = response != null ? response.error : null;
            DsLog.log(tag, method + ": failed " + (error != null ? error.code + " " + error.messages : "(no response)"));
        }
    }

    /** The user line for a user with neither display name nor e-mail address. */
    public static String describeUser(Context context, String email) {
        return "User: " + (isEmpty(email) ? "(unknown)" : email);
    }

    public static String getDisplayName(Context context, DsApiUser user) {
        return !isEmpty(user.displayName) ? user.displayName : nonNull(user.email);
    }

    public static String getDisplayName(Context context, DsApiUserOverview user) {
        return nonNull(user.displayName);
    }

    public static String getDisplayName(Context context, DsApiConversationParticipant participant) {
        return nonNull(participant.displayName);
    }

    /** The name shown after "@" for a mention. */
    public static String getMentionName(Context context, String userName) {
        return nonNull(userName);
    }

    public static boolean isTopLevelComment(DsApiDiscussionComment comment) {
        return comment.parentCommentId <= 0;
    }

    /** The post image best fitting the width, or null when the post has none. */
    public static DsApiImageInfo getPostImage(DsApiPost post, int width) {
        return post.images != null ? bestFit(post.images.values(), width, 0) : null;
    }

    /** For each gallery item, the size best fitting width x maxHeight. */
    public static List<DsApiImageInfo> getGalleryImages(List<Map<String, DsApiImageInfo>> gallery, int width, int maxHeight) {
        List<DsApiImageInfo> images = new ArrayList<>();
        if (gallery != null) {
            for (Map<String, DsApiImageInfo> sizes : gallery) {
                DsApiImageInfo image = bestFit(sizes.values(), width, maxHeight);
                if (image != null) {
                    images.add(image);
                }
            }
        }
        return images;
    }

    /** Alternating keys and values, in order. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    // The smallest image that fills the width (or the height, if given), else the largest one.
    private static DsApiImageInfo bestFit(Collection<DsApiImageInfo> images, int width, int height) {
        DsApiImageInfo fit = null;
        DsApiImageInfo largest = null;
        for (DsApiImageInfo image : images) {
            if (image == null || image.url == null) {
                continue;
            }
            if (largest == null || image.width > largest.width) {
                largest = image;
            }
            boolean fills = image.width >= width || (height > 0 && image.height >= height);
            if (fills && (fit == null || image.width < fit.width)) {
                fit = image;
            }
        }
        return fit != null ? fit : largest;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }
}
