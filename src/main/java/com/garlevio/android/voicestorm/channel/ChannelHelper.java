package com.garlevio.android.voicestorm.channel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.type.DsApiOtherSharingOptionConfig;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.Collections;
import java.util.List;

/**
 * What the app knows of the providers posts come from.
 */
public class ChannelHelper {

    public enum ProviderType {
        Unknown, GenericUrl, SyndicatedUrl, Facebook, FacebookPage, LinkedIn, LinkedInGroup, LinkedInPage,
        Twitter, Instagram, InstagramBusiness, YouTube
    }

    public static ProviderType getProviderType(String provider) {
        for (ProviderType type : ProviderType.values()) {
            if (type.name().equalsIgnoreCase(provider)) {
                return type;
            }
        }
        return ProviderType.Unknown;
    }

    public static boolean isTwitterProvider(String provider) {
        return getProviderType(provider) == ProviderType.Twitter;
    }

    /** Providers whose authors have a profile picture. */
    public static boolean isImageProvider(String provider) {
        switch (getProviderType(provider)) {
            case Unknown:
            case GenericUrl:
            case SyndicatedUrl:
                return false;
            default:
                return true;
        }
    }

    /** Providers whose posts show a title only, never a link title. */
    public static boolean isTitleOnlyProvider(String provider) {
        ProviderType type = getProviderType(provider);
        return type == ProviderType.Twitter || type == ProviderType.Instagram || type == ProviderType.InstagramBusiness;
    }

    /** The provider's icon; the generic image for providers without one. */
    public static int getProviderIconRes(Context context, String provider, boolean small) {
        return R.drawable.ic_image;
    }

    /** One icon per provider, added to the container. */
    public static void addProviderIcons(Context context, LinearLayout container, List<String> providers, boolean small) {
        for (String provider : providers) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(getProviderIconRes(context, provider, small));
            icon.setContentDescription(provider);
            container.addView(icon);
        }
    }

    /** The community's other ways to share (e-mail, link, apps); none for a post that may not be shared. */
    public static List<DsApiOtherSharingOptionConfig> getOtherSharingOptions(DsApiPost post) {
        List<DsApiOtherSharingOptionConfig> options = CommunityManager.getInstance().getSettings().otherSharingOptions;
        return options != null && PostUtils.isShareable(post) ? options : Collections.emptyList();
    }
}
