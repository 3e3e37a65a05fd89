package com.garlevio.android.voicestorm;

import android.net.Uri;
import android.text.TextUtils;

import com.garlevio.android.voicestorm.viewpost.MediaDisplayInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostMedia;

/**
 * Finds the media of a post and what the app can play of it.
 */
public class PostMediaHelper {

    /**
     * Fills info with the post's media for the given width; false when the post has none.
     */
    public static boolean hasMedia(DsApiPost post, int width, MediaDisplayInfo info) {
        info.width = width;
        info.isLiveStream = post.isLiveStream;
        if (post.media == null || TextUtils.isEmpty(post.media.url)) {
            return false;
        }
        info.media = post.media;
        if (!MediaTypeChecker.canPlayNatively(post.media)) {
            // a web video plays in an embedded player; LinkedIn's pages refuse to be framed and
            // load as they are
            String host = String.valueOf(Uri.parse(post.media.url).getHost());
            info.isYouTube = host.endsWith("youtube.com") || host.endsWith("youtu.be");
            info.loadDirectly = host.endsWith("linkedin.com");
            info.embedHtml = "<html><body style=\"margin:0\"><iframe src=\"" + TextUtils.htmlEncode(post.media.url)
                    + "\" style=\"position:absolute;width:100%;height:100%;border:0\" allowfullscreen></iframe></body></html>";
        }
        return true;
    }

    public static class MediaTypeChecker {

        public static boolean isVideo(DsApiPost post) {
            return post.getPostType() == DsApiEnums.ArticleTypeEnum.Video
                    || (post.media != null && canPlayNatively(post.media));
        }

        /** Video files and HLS streams play in the app's player. */
        public static boolean canPlayNatively(DsApiPostMedia media) {
            String type = media.mimeType;
            return type != null && (type.startsWith("video/") || "application/x-mpegURL".equalsIgnoreCase(type));
        }

        /** Media without an address cannot be played. */
        public static boolean isPlaybackBlocked(DsApiPostMedia media) {
            return TextUtils.isEmpty(media.url);
        }
    }
}
