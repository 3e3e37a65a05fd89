/*
 * Shows a post author's name, handle, comment, avatar and provider icons in one row, filled by one
 * of two paths: bindAuthor takes plain strings, while bindPost and bindAuthorInfo derive each
 * piece from a DsApiPostAuthor and a provider name. Child views are looked up in onFinishInflate,
 * so every bind call must come after inflation. Each per-piece binder hides its own child and
 * returns false when it has nothing to show, and bindAuthorInfo combines those results to show or
 * hide the whole row. Name and avatar clicks open the profile URL kept in the view's tag in
 * WebActivity, and any visibility change is copied to an optional container.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.activity.WebActivity;
import com.garlevio.android.voicestorm.channel.ChannelHelper;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostAuthor;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * Post view for handling Twitter display name and (@handle) display
 */

public class AuthorView extends LinearLayout implements View.OnClickListener {
    // The name of the author from the name
    private TextView nameView;
    // Twitter (@handle) only display
    private TextView twitterDisplayView;
    // Avatar
    private ImageView avatarView;
    // Twitter @handle only
    private TextView twitterHandleView;
    // Provider icon
    private ImageView providerIconView;
    /**
     * Holds the icons that ChannelHelper.addProviderIcons adds in bindAuthor; it is emptied before
     * each refill.
     */
    private LinearLayout providerIconContainer;
    /**
     * Optional outer view whose visibility follows this view's through setVisibility; it stays
     * null unless setContainer is called.
     */
    private ViewGroup container;

    public AuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    /**
     * Raw-string binding path that sets every child directly, without looking at a provider type;
     * providerIconView ends up hidden on both provider branches, so icons appear only through
     * providerIconContainer here.
     */
    public void bindAuthor(long userId, @NonNull final String authorName, final String authorHandle, final String authorComment, String providerIconUrl, List<String> authorProviders) {
        nameView.setText(authorName);
        nameView.setTextAppearance(getContext(), R.style.AuthorName);
        // A null handle makes the view INVISIBLE, so it keeps its layout space, unlike the comment
        // and avatar below, which use GONE; a handle "abc" is shown as "(@abc)".
        if (authorHandle == null) {
            twitterDisplayView.setVisibility(INVISIBLE);
        } else {
            String displayHandle = "(@" + authorHandle + ")";
            twitterDisplayView.setVisibility(VISIBLE);
            twitterDisplayView.setText(displayHandle);

        }
        // The comment text goes into twitterHandleView; a whitespace-only comment such as "  "
        // trims to length 0 and is hidden like null.
        if (authorComment == null || authorComment.trim().length() == 0) {
            twitterHandleView.setVisibility(GONE);
        } else {
            twitterHandleView.setVisibility(VISIBLE);
            twitterHandleView.setText(authorComment);
            twitterHandleView.setTextAppearance(getContext(), R.style.UserComment);
        }
        if (providerIconUrl == null) {
            avatarView.setVisibility(GONE);
        } else {
            avatarView.setVisibility(VISIBLE);
            ImageLoader.loadAvatar(avatarView, providerIconUrl, userId);
        }
        if (authorProviders == null || authorProviders.size() == 0) {
            providerIconContainer.setVisibility(GONE);
            providerIconView.setVisibility(GONE);
        } else {
            // Clearing first means a rebind with a new provider list replaces the icons from the
            // earlier bind.
            providerIconContainer.removeAllViews();
            ChannelHelper.addProviderIcons(getContext(), providerIconContainer, authorProviders, true);
            providerIconContainer.setVisibility(VISIBLE);
            providerIconView.setVisibility(GONE);
        }
    }

    /**
     * Convenience method to bind the author from the given post based on the given provider
     */
    public boolean bindPost(DsApiPost post) {
        // Needs a non-null post, since post.author and post.provider are read directly.
        return bindAuthorInfo(post.author, post.provider);
    }

    /**
     * Convenience method to bind the author from the given author model based on the given provider
     */
    public boolean bindAuthorInfo(DsApiPostAuthor author, String providerName) {
        // A null author hides this view and its container and reports false.
        if (author == null) {
            setVisibility(GONE);
            return false;
        }
        // URL-type providers hide the row but still return true, so callers count the author as
        // handled.
        switch (ChannelHelper.getProviderType(providerName)) {
            case GenericUrl:
            case SyndicatedUrl:
                setVisibility(GONE);
                return true;
            default:
                // The |= operator does not short-circuit, so every binder runs and sets its own
                // child's visibility even after an earlier one returned true; the row is shown if
                // at least one piece bound.
                boolean bound = bindTwitterHandle(author, providerName);
                bound |= bindAvatar(author, providerName);
                bound |= bindName(author, providerName);
                bound |= bindProviderIcon(author, providerName);

                //Show or hide the entire container.
                setVisibility(bound ? VISIBLE : GONE);

                return bound;
        }
    }

    /**
     * The avatar is shown only for providers that ChannelHelper treats as image providers; the
     * provider's icon is the placeholder while the profile image loads, and the profile URL is
     * stored as the tag for onClick.
     */
    public boolean bindAvatar(@Nullable DsApiPostAuthor author, @Nullable String providerName) {

        // Null when the inflated layout has no view with that id; this binder then reports nothing
        // bound.
        if (avatarView == null)
            return false;

        if (author == null || PostUtils.isBlank(providerName) || !ChannelHelper.isImageProvider(providerName)) {
            avatarView.setVisibility(GONE);
            return false;
        }

        int defaultImageRes = ChannelHelper.getProviderIconRes(getContext(), providerName, true);
        ImageLoader.loadWithPlaceholder(avatarView, author.profileImageUrl, defaultImageRes);
        avatarView.setTag(author.profileUrl);
        avatarView.setOnClickListener(this);
        avatarView.setVisibility(VISIBLE);
        return true;
    }

    public boolean bindName(@Nullable DsApiPostAuthor author, @Nullable String providerName) {
        if (nameView == null)
            return false;

        if (author == null || PostUtils.isBlank(providerName) || (TextUtils.isEmpty(author.providerUserName) && TextUtils.isEmpty(author.postSourceName))) {
            nameView.setVisibility(GONE);
            return false;
        }

        // Prefers providerUserName and falls back to postSourceName; with providerUserName "" and
        // postSourceName "News" the name shows "News".
        String displayName = !TextUtils.isEmpty(author.providerUserName) ? author.providerUserName : author.postSourceName;
        nameView.setText(displayName);
        nameView.setVisibility(VISIBLE);
        nameView.setTag(author.profileUrl);
        nameView.setOnClickListener(this);

        return true;
    }

    public boolean bindProviderIcon(@Nullable DsApiPostAuthor author, @Nullable String providerName) {
        if (providerIconView == null)
            return false;

        // The provider icon appears only when the author has a profile image URL, and it uses the
        // same resource as the avatar placeholder.
        if (author == null || PostUtils.isBlank(providerName) || TextUtils.isEmpty(author.profileImageUrl)) {
            providerIconView.setVisibility(GONE);
            return false;
        }

        int providerIcon = ChannelHelper.getProviderIconRes(getContext(), providerName, true);
        providerIconView.setImageResource(providerIcon);
        providerIconView.setVisibility(VISIBLE);

        return true;
    }

    public boolean bindTwitterHandle(@Nullable DsApiPostAuthor author, @Nullable String providerName) {
        // For Twitter providers the handle text comes from formatAuthorName, which reads author
        // fields, so author must be non-null here.
        if (ChannelHelper.isTwitterProvider(providerName)) {
            twitterHandleView.setTag(author.profileUrl);
            twitterHandleView.setOnClickListener(this);
            return formatAuthorName(author, providerName, twitterHandleView);
        } else {
            twitterHandleView.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Builds the display text by provider type: YouTube uses the formatted author, Twitter
     * prefixes "@" to the formatted providerUserName, Facebook and LinkedIn kinds pair
     * providerUserName with author, and others use author as is. Any non-null author returns true
     * and shows the view, even when a blank provider leaves the text null.
     */
    public static boolean formatAuthorName(@Nullable DsApiPostAuthor author, @Nullable String providerName, @Nullable TextView outputView) {
        if (outputView == null)
            return false;

        String authorName = null;
        if (author != null && !PostUtils.isBlank(providerName)) {
            switch (ChannelHelper.getProviderType(providerName)) {
                case YouTube:
                    authorName = DisplayUtils.formatName(author.author);
                    break;
                case Twitter:
                    authorName = "@" + DisplayUtils.formatName(author.providerUserName);
                    break;
                case Facebook:
                case FacebookPage:
                case LinkedIn:
                case LinkedInGroup:
                case LinkedInPage:
                    authorName = DisplayUtils.formatNamePair(author.providerUserName, author.author);
                    break;
                default:
                    authorName = author.author;
                    break;
            }
        }

        //Show no text if all else fails.
        if (author != null) {
            outputView.setText(authorName);
            outputView.setVisibility(View.VISIBLE);
            return true;
        } else {
            outputView.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any id missing from the layout leaves its field null.
        nameView = (TextView) findViewById(R.id.post_author_name);
        twitterDisplayView = (TextView) findViewById(R.id.post_author_twitter_display);
        avatarView = (ImageView) findViewById(R.id.post_provider_author_image);
        twitterHandleView = (TextView) findViewById(R.id.post_twitter_handler);
        providerIconView = (ImageView) findViewById(R.id.channel_provider_icon);
        providerIconContainer = (LinearLayout) findViewById(R.id.channel_provider_icon_container);
    }

    @Override
    public void onClick(View v) {
        // Only the name and avatar ids open the browser, and only when a tag was set; the tag must
        // be a String URL for the cast to succeed.
        if (v.getId() == R.id.post_author_name || v.getId() == R.id.post_provider_author_image) {
            if (v.getTag() != null) {
                Intent webIntent = new Intent(getContext(), WebActivity.class);
                webIntent.putExtra("com.garlevio.android.voicestorm.PostUrl", (String) v.getTag());
                getContext().startActivity(webIntent);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {

        // Keeps the optional container in step, so hiding the author row also hides its
        // surrounding container.
        super.setVisibility(visibility);
        if(container != null){
            container.setVisibility(visibility);
        }
    }
}
