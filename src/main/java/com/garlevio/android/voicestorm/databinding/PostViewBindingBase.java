/*
 * Holds the largest set of view references among these bindings. It has forty final fields for the
 * post_view layout: titles, body and dates, live-stream badges, media, two kinds of quick poll,
 * documents, reactions, a translate button and menu controls. It also has three nested bindings
 * for included sections: a note view, a discussion header and a share view. Calling inflate makes
 * the data binding library build the concrete subclass and pass each view to the protected
 * constructor, which only stores them. No bindable variables are declared, so the post's content
 * is pushed into these views by the code holding the binding.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.CreatorView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.LinkButton;
import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.customviews.SocialReactionsView;
import com.garlevio.android.voicestorm.customviews.TranslateView;
import com.garlevio.android.voicestorm.feed.QuickPollView;
import com.garlevio.android.voicestorm.imagequickpoll.ImageQuickPollView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for post_view: a whole post with its media, poll, documents, reactions and included header and share view.
 */
public abstract class PostViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final DocumentsView documentsView;

    /**
     * postContainer is one FrameLayout; postContentLayout and postLowerViewContainer further down
     * are LinearLayouts, and all three are separate fields.
     */
    @NonNull
    public final FrameLayout postContainer;

    @NonNull
    public final DsTextView liveStreamBadge;

    /**
     * A LinearLayout, while the day and month fields below are separate DsTextViews with their own
     * references.
     */
    @NonNull
    public final LinearLayout livestreamScheduledDate;

    @NonNull
    public final DsTextView livestreamScheduledDay;

    @NonNull
    public final DsTextView livestreamScheduledMonth;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final ImageButton menuButton;

    @Nullable
    public final NoteViewBinding noteView;

    @NonNull
    public final DsTextView postAuthor;

    @NonNull
    public final DsTextView postBody;

    /**
     * Named includesLayout but typed as a plain LinearLayout, not a nested binding like
     * includedHeader and includedShare.
     */
    @NonNull
    public final LinearLayout includesLayout;

    @NonNull
    public final DsTextView postCategories;

    /**
     * A custom CreatorView, distinct from the postAuthor DsTextView above and from creatorLayout
     * below.
     */
    @NonNull
    public final CreatorView postCreatorView;

    @NonNull
    public final LinearLayout postDetails;

    @NonNull
    public final IncludeInternalDiscussionHeaderBinding includedHeader;

    /**
     * An ImageQuickPollView, a different type from the QuickPollView in postQuickPoll below; the
     * two poll kinds have separate fields.
     */
    @NonNull
    public final ImageQuickPollView postImageQuickPoll;

    @NonNull
    public final LinearLayout creatorLayout;

    @NonNull
    public final ImageButton postLock;

    @NonNull
    public final LinearLayout postLowerViewContainer;

    @NonNull
    public final RelativeLayout postMediaBannerContainer;

    /**
     * Named as a container but typed as the custom MediaView, so MediaView's own methods are
     * available without a cast.
     */
    @NonNull
    public final MediaView postMediaContainer;

    @NonNull
    public final LinkButton postPermalink;

    @NonNull
    public final LinearLayout postPermalinkViewCountContainer;

    @NonNull
    public final ImageView postPinned;

    @NonNull
    public final DsTextView postPointsBanner;

    @NonNull
    public final DsTextView postPublishDate;

    @NonNull
    public final QuickPollView postQuickPoll;

    /**
     * A second nested, non-null binding, reached through its own fields like includedHeader.
     */
    @NonNull
    public final IncludeShareViewBinding includedShare;

    @NonNull
    public final DsTextView postStreamBanner;

    @NonNull
    public final DsTextView postSubtitle;

    @NonNull
    public final DsTextView postTitle;

    /**
     * postTitle and postTitleAlt are two separate DsTextViews for titles.
     */
    @NonNull
    public final DsTextView postTitleAlt;

    @NonNull
    public final LinearLayout postContentLayout;

    @NonNull
    public final PostView postView;

    @NonNull
    public final DsTextView postViewCount;

    @NonNull
    public final TranslateView postViewTranslateButton;

    /**
     * A DsButton, unlike the ImageButton fields actionButton, menuButton and postLock.
     */
    @NonNull
    public final DsButton postViewWatchLiveButton;

    @NonNull
    public final SocialReactionsView socialReactionsView;

    /**
     * The view arguments follow the field declaration order, and the generated subclass must pass
     * them in exactly this order. Many neighbours share a type, such as the DsTextViews and
     * LinearLayouts, so a swapped pair compiles and wires the wrong view. The three nested
     * bindings are passed in as already-built objects.
     */
    protected PostViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageButton actionButton
            , DocumentsView documentsView
            , FrameLayout postContainer
            , DsTextView liveStreamBadge
            , LinearLayout livestreamScheduledDate
            , DsTextView livestreamScheduledDay
            , DsTextView livestreamScheduledMonth
            , LinearLayout menuLayout
            , ImageButton menuButton
            , NoteViewBinding noteView
            , DsTextView postAuthor
            , DsTextView postBody
            , LinearLayout includesLayout
            , DsTextView postCategories
            , CreatorView postCreatorView
            , LinearLayout postDetails
            , IncludeInternalDiscussionHeaderBinding includedHeader
            , ImageQuickPollView postImageQuickPoll
            , LinearLayout creatorLayout
            , ImageButton postLock
            , LinearLayout postLowerViewContainer
            , RelativeLayout postMediaBannerContainer
            , MediaView postMediaContainer
            , LinkButton postPermalink
            , LinearLayout postPermalinkViewCountContainer
            , ImageView postPinned
            , DsTextView postPointsBanner
            , DsTextView postPublishDate
            , QuickPollView postQuickPoll
            , IncludeShareViewBinding includedShare
            , DsTextView postStreamBanner
            , DsTextView postSubtitle
            , DsTextView postTitle
            , DsTextView postTitleAlt
            , LinearLayout postContentLayout
            , PostView postView
            , DsTextView postViewCount
            , TranslateView postViewTranslateButton
            , DsButton postViewWatchLiveButton
            , SocialReactionsView socialReactionsView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.documentsView = documentsView;
        this.postContainer = postContainer;
        this.liveStreamBadge = liveStreamBadge;
        this.livestreamScheduledDate = livestreamScheduledDate;
        this.livestreamScheduledDay = livestreamScheduledDay;
        this.livestreamScheduledMonth = livestreamScheduledMonth;
        this.menuLayout = menuLayout;
        this.menuButton = menuButton;
        this.noteView = noteView;
        this.postAuthor = postAuthor;
        this.postBody = postBody;
        this.includesLayout = includesLayout;
        this.postCategories = postCategories;
        this.postCreatorView = postCreatorView;
        this.postDetails = postDetails;
        this.includedHeader = includedHeader;
        this.postImageQuickPoll = postImageQuickPoll;
        this.creatorLayout = creatorLayout;
        this.postLock = postLock;
        this.postLowerViewContainer = postLowerViewContainer;
        this.postMediaBannerContainer = postMediaBannerContainer;
        this.postMediaContainer = postMediaContainer;
        this.postPermalink = postPermalink;
        this.postPermalinkViewCountContainer = postPermalinkViewCountContainer;
        this.postPinned = postPinned;
        this.postPointsBanner = postPointsBanner;
        this.postPublishDate = postPublishDate;
        this.postQuickPoll = postQuickPoll;
        this.includedShare = includedShare;
        this.postStreamBanner = postStreamBanner;
        this.postSubtitle = postSubtitle;
        this.postTitle = postTitle;
        this.postTitleAlt = postTitleAlt;
        this.postContentLayout = postContentLayout;
        this.postView = postView;
        this.postViewCount = postViewCount;
        this.postViewTranslateButton = postViewTranslateButton;
        this.postViewWatchLiveButton = postViewWatchLiveButton;
        this.socialReactionsView = socialReactionsView;
    }

    /**
     * Inflates R.layout.post_view with DataBindingUtil's default component and casts it to this
     * base type. That only works if post_view is compiled into a subclass of this class.
     */
    @NonNull
    public static PostViewBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (PostViewBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.post_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
