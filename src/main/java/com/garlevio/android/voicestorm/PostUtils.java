package com.garlevio.android.voicestorm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlevio.android.voicestorm.channel.ChannelHelper;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiMatchRange;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * What a post offers (like, comment, share) and the texts shown for it.
 */
public class PostUtils {

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Posts imported from a social network (Facebook, Twitter, LinkedIn, Instagram, YouTube). */
    public static boolean isSocialProvider(String provider) {
        return !DsApiEnums.ChannelTypeEnum.None.name().equals(getChannelTypeName(provider));
    }

    /** Web-page providers (GenericUrl, SyndicatedUrl), whose author and provider are not shown. */
    public static boolean isProviderHidden(String provider) {
        ChannelHelper.ProviderType type = ChannelHelper.getProviderType(provider);
        return type == ChannelHelper.ProviderType.GenericUrl || type == ChannelHelper.ProviderType.SyndicatedUrl;
    }

    /** The ChannelTypeEnum name of a provider ("FacebookPage" is Facebook); "None" for others. */
    public static String getChannelTypeName(String provider) {
        switch (ChannelHelper.getProviderType(provider)) {
            case Facebook:
            case FacebookPage:
                return DsApiEnums.ChannelTypeEnum.Facebook.name();
            case LinkedIn:
            case LinkedInGroup:
            case LinkedInPage:
                return DsApiEnums.ChannelTypeEnum.LinkedIn.name();
            case Twitter:
            case Instagram:
            case InstagramBusiness:
            case YouTube:
                return ChannelHelper.getProviderType(provider).name();
            default:
                return DsApiEnums.ChannelTypeEnum.None.name();
        }
    }

    /** The post's HTML body. */
    public static String getContentHtml(DsApiPost post) {
        return post.content;
    }

    /** The plain-text body of a post without HTML: its description. */
    public static CharSequence getBodyText(DsApiPost post) {
        return post.description;
    }

    public static String getTitle(DsApiPost post) {
        return post.title;
    }

    public static String getDescription(DsApiPost post) {
        return post.description;
    }

    /** The title of the post's first link, else its title. */
    public static String getLinkText(DsApiPost post) {
        if (post.links != null && !post.links.isEmpty() && !isBlank(post.links.get(0).title)) {
            return post.links.get(0).title;
        }
        return post.title;
    }

    /** The ranges cut to the text: ranges past its end are dropped, longer ones shortened. */
    public static List<DsApiMatchRange> adjustMatchRanges(CharSequence text, List<DsApiMatchRange> ranges) {
        List<DsApiMatchRange> adjusted = new ArrayList<>();
        for (DsApiMatchRange range : ranges) {
            if (range.start >= 0 && range.start < text.length()) {
                DsApiMatchRange adjustedRange = new DsApiMatchRange();
                adjustedRange.start = range.start;
                adjustedRange.length = Math.min(range.length, text.length() - range.start);
                adjusted.add(adjustedRange);
            }
        }
        return adjusted;
    }

    public static boolean hasImageGallery(DsApiPost post) {
        return post.imageGallery != null && post.imageGallery.size() > 1;
    }

    public static boolean isShareable(DsApiPost post) {
        return post.sharable && post.userShareable;
    }

    public static boolean canLikePost(DsApiPost post) {
        return post.userLikeable;
    }

    public static boolean canComment(DsApiPost post) {
        return post.userCommentable;
    }

    /** The community lets members like posts and comments. */
    public static boolean isLikeEnabled() {
        DsApiCommunity community = CommunityManager.getInstance().getCommunity();
        return community != null && community.settings.enableLikes;
    }

    /** The community lets members reply to, edit and delete comments from their menu. */
    public static boolean isModerationEnabled() {
        DsApiCommunity community = CommunityManager.getInstance().getCommunity();
        return community != null && community.settings.enableCommentModeration;
    }

    public static boolean isShareEnabled(DsApiPost post) {
        return isShareable(post);
    }

    public static boolean shouldShowShareCount(DsApiPost post) {
        return post.statistics != null && post.statistics.shareCount > 0;
    }

    /** VISIBLE while the post may be shared, else GONE. */
    public static int getShareVisibility(DsApiPost post, boolean permissionsUpdated) {
        return isShareable(post) ? View.VISIBLE : View.GONE;
    }

    /** "n shares", or hidden when nobody shared the post. */
    public static void bindShareCount(Context context, TextView view, DsApiPost post) {
        long count = post.statistics != null ? post.statistics.shareCount : 0;
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 0 ? context.getResources().getQuantityString(R.plurals.post_view_shares_count, (int) count, count) : null);
    }

    /** For a live stream not running yet: when it starts. */
    public static String getStreamBannerText(Context context, DsApiPost post) {
        if (!post.isLiveStream || post.getLiveStreamState() == DsApiEnums.LiveStreamStateEnum.Running) {
            return null;
        }
        return context.getString(R.string.live_stream_upcoming);
    }

    /** "LIVE" while the stream runs. */
    public static String getLiveStreamBadgeText(Context context, DsApiPost post) {
        return post.isLiveStream && post.getLiveStreamState() == DsApiEnums.LiveStreamStateEnum.Running
                ? context.getString(R.string.live_stream_badge) : null;
    }

    public static int getLiveStreamBadgeColor(Context context, DsApiPost post) {
        return post.getLiveStreamState() == DsApiEnums.LiveStreamStateEnum.Running
                ? Color.RED : ContextCompat.getColor(context, R.color.secondary_gray);
    }
}
