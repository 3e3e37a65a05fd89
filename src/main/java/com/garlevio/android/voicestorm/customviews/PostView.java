/*
 * Renders one post as a RelativeLayout whose rows are found by id in onFinishInflate, which also
 * caches their original layout params and creates the shared mediaState. bindPost(post, position)
 * fills every row from a DsApiPost through the set* helpers, resets and refills mediaState, and
 * then rebuilds layout params for the points banner, inner container, media and title from
 * whichever rows ended up visible. Because those layout steps read visibilities, they must run
 * after the setters. Clicks on child views go through onClick to the PostActionListener, and
 * reaction taps go to the ReactionListener. applySearchMatches re-reads text that bindPost sets,
 * so it only has an effect when called after a bind.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlevio.android.voicestorm.FullscreenController;
import com.garlevio.android.voicestorm.PostMediaHelper;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.SearchPostsCaughtException;
import com.garlevio.android.voicestorm.channel.ChannelHelper;
import com.garlevio.android.voicestorm.feed.QuickPollView;
import com.garlevio.android.voicestorm.feed.ShareView;
import com.garlevio.android.voicestorm.imagequickpoll.ImageQuickPollView;
import com.garlevio.android.voicestorm.imagequickpoll.PollOptionGroupView;
import com.garlevio.android.voicestorm.poll.PostSurveyChecks;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.android.voicestorm.viewpost.ImagePagerAdapter;
import com.garlevio.android.voicestorm.viewpost.MediaDisplayInfo;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiMatchRange;
import com.garlevio.dsapi.v1.type.DsApiMatchRegion;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.List;
import java.util.Map;

public class PostView extends RelativeLayout implements
    View.OnClickListener,
    View.OnLongClickListener,
    SocialReactionsView.OnClickReactionListener,
    TranslateView.TranslateListener {

  // Filters
  InputFilter[] longFilters = {new ViewUtils.MaxLengthFilter(300)};
  /**
   * Length filters for setTextWithFilters: longFilters (300) for bodies, tweetFilters (280) for
   * most social titles, shortFilters (80) for non-social and YouTube titles and for link text.
   * noFilters is an empty array, so passing it clears any filter left from an earlier bind.
   */
  InputFilter[] tweetFilters = {new ViewUtils.MaxLengthFilter(280)};
  InputFilter[] shortFilters = {new ViewUtils.MaxLengthFilter(80)};
  InputFilter[] noFilters = {};

  // Overall post rows
  protected ViewGroup upperViewContainer;
  /**
   * Hidden together with the inner container when the post is a quick poll.
   */
  @Nullable private ViewGroup lowerViewContainer;

  // Pinned and menu rows
  @Nullable protected ImageView pinnedView;
  @Nullable protected View bookmarkView;
  protected View menuView;
  protected LinearLayout menuLayout;

  // Inner Content rows (excluding image row)
  private ViewGroup.LayoutParams innerLayoutParams;
  protected ViewGroup innerViewContainer;
  /**
   * Loaded once at inflate and applied only to social or live-stream posts by
   * updateInnerBackground.
   */
  private int innerBackgroundColor;
  /**
   * Original title params captured at inflate. updateTitleLayout copies from them, so an end
   * margin added in one bind never carries over to the next.
   */
  private RelativeLayout.LayoutParams titleLayoutParams;
  protected TextView titleView;
  @Nullable public MediaView mediaView;
  @Nullable protected TextView altTitleView;
  @Nullable protected TextView subtitleView;
  protected TextView authorTextView;
  @Nullable protected TextView bodyView;
  /**
   * Original points-banner params. applyTextStyle derives a fresh copy from them on each bind
   * instead of editing the banner's current params.
   */
  @Nullable private RelativeLayout.LayoutParams pointsLayoutParams;
  @Nullable protected TextView pointsBannerView;
  protected ImageButton lockButton;
  @Nullable protected TextView userShareCountView;
  @Nullable protected TextView streamBannerView;
  @Nullable protected LinearLayout scheduledDateLayout;
  @Nullable protected DsTextView scheduledMonthView;
  @Nullable protected DsTextView scheduledDayView;
  @Nullable protected DsTextView liveStreamBadge;
  @Nullable protected DsButton watchLiveButton;
  @Nullable protected NoteView notesView;
  protected AuthorView authorView;
  @Nullable protected TextView permalinkView;
  @Nullable protected TextView viewCountView;
  protected TextView categoriesView;
  protected TextView publishDateView;
  @Nullable protected View permalinkContainer;
  private SocialReactionsView reactionsView;
  private TranslateView translateView;
  // Sharing & collaborating footer views
  @Nullable protected CreatorView creatorView;
  protected QuickPollView quickPollView;
  protected ImageQuickPollView imageQuickPollView;
  @Nullable protected DocumentsView documentsView;
  protected DiscussionHeaderView discussionHeaderView;
  @Nullable protected ShareView shareView;

  /**
   * Receives post clicks and long clicks. When it is null, setViewCallback also makes the inner
   * container non-clickable.
   */
  protected PostActionListener viewCallback;

  /**
   * Receives reaction taps forwarded from the SocialReactionsView.
   */
  protected ReactionListener shareCallback;

  /**
   * One instance, created in onFinishInflate and reset and refilled by each bindPost. Its position
   * field lets onTranslateRequested rebind at the same position.
   */
  public MediaDisplayInfo mediaState;
  /**
   * Original media params. updateMediaLayout rebuilds from these each bind, so a large-media
   * height does not stick to a later post.
   */
  @Nullable private ViewGroup.MarginLayoutParams mediaLayoutParams;

  /**
   * Set to 0 when the post has no creatorInfo. onClick treats 0 as no profile to open.
   */
  private long creatorUserId;

  public PostView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The else branch removes the background, so a view rebound from a social post to another post
   * does not keep the tinted background.
   */
  private void updateInnerBackground(DsApiPost post) {
    if (PostUtils.isSocialProvider(post.provider) ||
        post.isLiveStream) {
      innerViewContainer.setBackgroundColor(innerBackgroundColor);
    } else {
      innerViewContainer.setBackground(null);
    }
  }

  /**
   * Chooses the style in priority order: bordered beats translucent, and translucent beats plain.
   * For example, bordered=true and translucent=true still gives the bottom border with black text.
   * A null textView is a no-op; titleParams must be non-null whenever textView is.
   */
  public static void applyTextStyle(Context context, TextView textView, RelativeLayout.LayoutParams titleParams,
                                    boolean hideMeta, boolean translucent,
                                    boolean bordered) {
    if (textView == null) {
      return;
    }

    // Bordered and translucent media
    if (bordered) {
      textView.setBackgroundResource(R.drawable.bg_bottom_border);
      textView.setTextColor(ContextCompat.getColor(context, R.color.primary_black));
    } else if (translucent) {
      textView.setBackgroundColor(ContextCompat.getColor(context, R.color.translucent_bg));
      textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    } else {
      textView.setBackground(null);
      textView.setTextColor(ContextCompat.getColor(context, R.color.primary_black));
    }

    // Placement uses new params built from titleParams, so the cached params passed in are never
    // changed and later binds start from the same base.
    if (bordered) {
      // Place the bordered banner below the media.
      RelativeLayout.LayoutParams margins = new RelativeLayout.LayoutParams(titleParams);
      ViewUtils.copyLayoutParams(titleParams, margins);
      // Dropping ALIGN_BOTTOM stops the banner from overlaying the bottom of the media; BELOW then
      // puts it under the media container.
      margins.removeRule(RelativeLayout.ALIGN_BOTTOM);
      margins.addRule(RelativeLayout.BELOW, R.id.post_media_container);
      margins.topMargin = 0;
      textView.setLayoutParams(margins);

    } else {
      // When hideMeta is false the cached params are used as they are, restoring the original top
      // margin after an earlier hideMeta bind.
      if (hideMeta) {
        // Make sure we don't mess up the banner's original spacing.
        RelativeLayout.LayoutParams margins = new RelativeLayout.LayoutParams(titleParams);
        ViewUtils.copyLayoutParams(titleParams, margins);
        margins.topMargin = 0;
        textView.setLayoutParams(margins);
      } else {
        textView.setLayoutParams(titleParams);
      }
    }
  }

  /**
   * Sets the LayoutParams of the media row based on mediaState.
   * This method should be called near the end of {@link #bindPost}, since it's based on other
   * layout rows, too.
   */
  private void updateMediaLayout(boolean hideMeta, boolean isMediaLarge) {
    // Returns early when the layout has no media view. Example: with isMediaLarge true and
    // mediaState.mediaHeight 600, the media gets height 600 and MATCH_PARENT width; otherwise the
    // width and height from mediaLayoutParams stay.
    if (mediaView == null) {
      return;
    }

    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(mediaLayoutParams);

    // Note: hideMeta implies the rest of the post is cleared out.
    // That makes the top of the image the top of the post.
    if (hideMeta) {
      // With nothing above the image, its top margin would leave an empty gap at the top of the
      // post.
      layoutParams.topMargin = 0;
    }

    if (isMediaLarge) {
      layoutParams.height = mediaState.mediaHeight;
      layoutParams.width = LayoutParams.MATCH_PARENT;
    }

    mediaView.setLayoutParams(layoutParams);
  }

  /**
   * Sets the LayoutParams of the inner text rows.
   * This method should be called near the end of {@link #bindPost}, since it's based on other
   * layout rows, too.
   */
  private void updateInnerLayout(boolean hideMeta, boolean hideMedia) {
    // Layouts lacking either the menu or the bookmark view keep whatever params the inner
    // container already has.
    if (menuView == null || bookmarkView == null) {
      return;
    }

    // bindPost passes whether the post type is Video as hideMedia. Only when both flags are true
    // is the container anchored below menu_layout; otherwise the params cached at inflate are
    // restored.
    if (hideMedia && hideMeta) {
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(innerLayoutParams);

      layoutParams.addRule(RelativeLayout.BELOW, R.id.menu_layout);

      innerViewContainer.setLayoutParams(layoutParams);
    } else {
      innerViewContainer.setLayoutParams(innerLayoutParams);
    }
  }

  /**
   * When every meta row and the media are hidden, the title gets an end margin equal to the menu
   * layout's width so its text stops before the menu. getWidth() is 0 until the menu has been laid
   * out once.
   */
  private void updateTitleLayout(boolean hideEntirePost) {
    if (hideEntirePost) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleLayoutParams);
      params.setMarginEnd(menuLayout.getWidth());
      titleView.setLayoutParams(params);
    } else {
      titleView.setLayoutParams(titleLayoutParams);
    }
  }

  // Text Helper methods

  public static String getPostText(DsApiPost post) {
    return PostUtils.getLinkText(post);
  }

  /**
   * A null or empty link list both count as no links.
   */
  public static boolean hasLinks(DsApiPost post) {
    return post.links != null && post.links.size() > 0;
  }

  /**
   * Highlights the given match ranges in the view's text.
   */
  private void highlightMatches(TextView textView, List<DsApiMatchRange> highlights) {
    if (textView == null || highlights == null || highlights.size() <= 0) {
      return;
    }

    // Add highlighted text
    CharSequence text = textView.getText();
    Spannable spannable = new SpannableString(text);

    // Ranges are adjusted against the text actually shown, which may differ from the text the
    // matches were computed on.
    highlights = PostUtils.adjustMatchRanges(text, highlights);
    for (DsApiMatchRange highlight : highlights) {
      int start = highlight.start;
      int end = start + highlight.length;

      // Catch coding errors where match info is returned outside of given text's length.
      try {
        spannable.setSpan(new BackgroundColorSpan(
            ContextCompat.getColor(getContext(), R.color.search_posts_highlight_color)), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } catch (IndexOutOfBoundsException e) {
        // An out-of-range match is only logged; the loop continues, so the other ranges are still
        // highlighted.
        Analytics.INSTANCE.logException(new SearchPostsCaughtException(text.toString(), text.length(),
            highlight.start, highlight.length));
      }

    }
    textView.setText(spannable);
  }

  /**
   * True only when the upper container has no visible child and neither the author view nor the
   * alt title is visible. A view missing from the layout counts as hidden. Its result depends on
   * visibilities, so bindPost calls it after all the setters.
   */
  private boolean isMetaHidden() {
    return (upperViewContainer == null ||
        !ViewUtils.hasVisibleChild(upperViewContainer))
        && (authorView == null ||
        authorView.getVisibility() != VISIBLE)
        && (altTitleView == null ||
        altTitleView.getVisibility() != VISIBLE);
  }


  /**
   * Same test as isMetaHidden, plus the media view must not be visible. It drives the title's end
   * margin in updateTitleLayout.
   */
  private boolean isAllMetaHidden() {
    return (upperViewContainer == null ||
        !ViewUtils.hasVisibleChild(upperViewContainer))
        && (authorView == null ||
        authorView.getVisibility() != VISIBLE)
        && (altTitleView == null ||
        altTitleView.getVisibility() != VISIBLE)
        && (mediaView == null ||
        mediaView.getVisibility() != VISIBLE);
  }


  /**
   * Always consumes the long click, even when no callback is set.
   */
  private boolean onPostLongClick(DsApiPost post, View view) {
    if (viewCallback != null) {
      viewCallback.onPostLongClicked(PostView.this, post);
    }

    return true;
  }

  private void setAuthorView(DsApiPost post) {
    if (authorView != null) {
      authorView.bindPost(post);
    }
  }

  /**
   * Hides the byline for a Hidden byline type, a social post, or a missing or empty author name.
   * Otherwise the name is truncated to 35 characters before being placed in the byline string.
   */
  private void setByline(DsApiPost post) {
    if (authorTextView != null) {
      if (post.getPostBylineType() == DsApiEnums.ArticleBylineTypeEnum.Hidden
          || post.isSocialPost || post.author == null
          || TextUtils.isEmpty(post.author.author)) {
        authorTextView.setVisibility(GONE);
      } else {
        String author = truncateText(post.author.author, 35);
        String byline = getResources().getString(R.string.post_byline_by, author);
        ViewUtils.setTextOrHide(authorTextView, byline);
      }
    }
  }

  /**
   * Examples: one category shows its name cut to 35 characters; two show both names cut to 20 and
   * joined by ", "; three show "First, +2", since n counts every category after the first.
   */
  private void setCategories(DsApiPost post) {
    if (categoriesView != null) {
      if (post.categories == null || post.categories.size() == 0) {
        categoriesView.setVisibility(GONE);
      } else {

        String displayName = post.categories.get(0).name;

        switch (post.categories.size()) {
          case 1:
            displayName = truncateText(displayName, 35);
            break;
          case 2:
            displayName = truncateText(displayName, 20) + ", " + truncateText(
                post.categories.get(1).name, 20);
            break;
          default:
            // third or more, display +n
            displayName = truncateText(displayName, 35) + ", +" + (post.categories.size() - 1);
            break;
        }

        categoriesView.setVisibility(VISIBLE);
        categoriesView.setText(displayName);
      }
    }
  }

  private void setCreatorView(DsApiPost post) {
    if (creatorView != null) {
      // The date is cleared on every bind, whether or not creator info exists.
      creatorView.setDate(null);
      if (post.creatorInfo != null) {
        creatorView.setUserOverview(post.creatorInfo);
        creatorView.setVisibility(VISIBLE);
      } else {
        creatorView.setVisibility(GONE);
      }
    }
  }

  private void setDocumentsView(DsApiPost post) {
    // OpenExternally posts list every document, falling back to 2 when the list is null; all other
    // display modes cap the list at 2.
    if (documentsView != null) {
      if (post.getDisplayMode() == DsApiEnums.DisplayModeEnum.OpenExternally) {
        documentsView.setMaxDocumentsToShow(
            post.documents != null ? post.documents.size() : 2);
      } else {
        documentsView.setMaxDocumentsToShow(2);
      }

      documentsView.setDocuments(post.documents);
    }
  }

  private void setImageQuickPollView(DsApiPost post) {
    if (imageQuickPollView != null) {
      // Image quick polls and plain quick polls are exclusive: setQuickPollView excludes image
      // polls, so at most one poll view is shown by the setters.
      if (PostSurveyChecks.isImageQuickPoll(post)) {
        imageQuickPollView.setOnClickListener(this);
        imageQuickPollView.setVisibility(View.VISIBLE);
        imageQuickPollView.bind(post);
      } else {
        imageQuickPollView.setVisibility(View.GONE);
      }
    }
  }

  private void setLockIcon(DsApiPost post) {
    if (lockButton != null) {
      // The lock shows only when the post is neither sharable nor a social post.
      if (post.sharable || post.isSocialPost) {
        lockButton.setVisibility(GONE);
      } else {
        lockButton.setVisibility(VISIBLE);
      }
    }
  }

  private void setPermalinkAndViewCount(DsApiPost post) {
    setPermalinkView(post, true);
    setViewCount(post, true);
    // The container is always shown; the permalink and view-count rows inside it decide their own
    // visibility.
    if (permalinkContainer != null) {
      permalinkContainer.setVisibility(VISIBLE);
    }
  }

  private void setPin(DsApiPost post) {
    if (pinnedView != null) {
      pinnedView.setVisibility(post.pinned ? View.VISIBLE : View.GONE);
    }
  }

  private void setPublishDate(DsApiPost post) {
    if (publishDateView != null) {
      // Expects post.startDate to be set.
      publishDateView.setText(DateFormatter.formatRelativeDate(getContext(), post.startDate.getTime()));
    }
  }

  private void setQuickPollView(DsApiPost post) {
    if (quickPollView != null) {
      if (PostSurveyChecks.isQuickPoll(post) && !PostSurveyChecks.isImageQuickPoll(post)) {
        quickPollView.setOnClickListener(this);
        quickPollView.setVisibility(View.VISIBLE);
        quickPollView.setPost(post);
      } else {
        quickPollView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The formatted month-day string is split on spaces, with the first token used as the month and
   * the second as the day, so it needs at least two tokens. The month is tinted with the app's
   * primary color.
   */
  private void setScheduledDate(DsApiPost post) {
    if (scheduledMonthView != null && scheduledDayView != null) {
      if (post != null && post.eventStartDate != null) {
        String date = DateFormatter.formatMonthDay(post.eventStartDate);
        String[] dates = date.split(" ");
        ViewUtils.setTextOrHide(scheduledMonthView, dates[0]);
        scheduledMonthView.setTextColor(VoiceStormApp.getPrimaryColor());
        ViewUtils.setTextOrHide(scheduledDayView, dates[1]);
        scheduledDateLayout.setVisibility(VISIBLE);
      } else {
        scheduledDateLayout.setVisibility(GONE);
      }
    }
  }

  private void setShareInfo(DsApiPost post) {
    // Shareability is computed once and shared by the share-count and points rows.
    boolean showShare = PostUtils.isShareable(post);
    setUserShareCount(post, showShare);
    setSharePointsText(post, showShare);
  }

  private void setSubTitle(DsApiPost post) {
    if (subtitleView != null) {
      if (!TextUtils.isEmpty(post.tagLine)) {
        subtitleView.setVisibility(VISIBLE);
        subtitleView.setText(post.tagLine);
        subtitleView.setOnClickListener(this);
      } else {
        // The click listener is removed along with the text, so a hidden subtitle stays inert.
        subtitleView.setText(null);
        subtitleView.setOnClickListener(null);
        subtitleView.setVisibility(GONE);
      }
    }
  }

  /**
   * Clears the text and filters of all three text rows first, so nothing from a previous bind
   * survives in branches that set no text. It then fills them per channel type and finally derives
   * each row's visibility from the text it ended up with.
   */
  private void setTitleAndDescription(DsApiPost post) {
    setTextWithFilters(titleView, noFilters, null);
    setTextWithFilters(altTitleView, noFilters, null);
    setTextWithFilters(bodyView, noFilters, null);

    DsApiEnums.ChannelTypeEnum channelType;
    // valueOf throws for names outside the enum. Falling back to None sends those providers to the
    // default branches, which set no text.
    try {
      channelType = DsApiEnums.ChannelTypeEnum.valueOf(PostUtils.getChannelTypeName(post.provider));
    } catch (IllegalArgumentException e) {
      channelType = DsApiEnums.ChannelTypeEnum.None;
    }

    String title = PostUtils.getTitle(post);
    String description = PostUtils.getDescription(post);


    if (PostUtils.isSocialProvider(post.provider)) {
      if (post.links == null || post.links.size() == 0) {
        switch (channelType) {
          case Facebook:
          case LinkedIn:
          case Instagram:
          case InstagramBusiness:
            // twitter limit for body/title
            setTextWithFilters(titleView, tweetFilters, title);
            break;
          case Twitter:
            // twitter limit for body/title
            setTextWithFilters(titleView, tweetFilters, title);
            // description not shown
            break;
          case YouTube:
            // short limit for the title, long limit for the body.
            setTextWithFilters(titleView, shortFilters, title);
            setTextWithFilters(bodyView, longFilters, description);
            break;
          default:
            break;
        }
      } else {
        // has link
        switch (channelType) {
          // With a link, Facebook and LinkedIn show the post title in the alt title (tweet filter)
          // and the link text in the main title (short filter). Layouts without an alt title pass
          // null filters, which keeps the noFilters set above, so the title is not length-limited.
          case Facebook:
          case LinkedIn:
            if (altTitleView != null) {
              // tweet limit
              altTitleView.setFilters(tweetFilters);
              altTitleView.setText(title);
              // short limit
              setTextWithFilters(titleView, shortFilters, getPostText(post));
            } else {
              setTextWithFilters(titleView, null, title);
            }
            break;
          case Twitter:
            // Only the first link is used. For example, title "Read this" with link u becomes
            // "Read this u"; if the title already contains u, it is left alone.
            String linkUrl = post.links.get(0).url;
            if (!title.contains(linkUrl)) {
              title = title + " " + linkUrl;
            }

            // Use tweet limit for title/body.
            setTextWithFilters(titleView, tweetFilters, title);
            // description is not shown!
            break;
          // With a link, InstagramBusiness and YouTube posts fall to the default branch and get no
          // title or body text.
          case Instagram:
            // Twitter limit for body/title
            setTextWithFilters(titleView, tweetFilters, title);
            break;
          default:
            break;
        }
      }
    } else {
      // Not a social post
      setTextWithFilters(titleView, shortFilters, title);
      // The title row has no matching null check because setTextWithFilters already ignores a null
      // view.
      if (bodyView != null) {
        setTextWithFilters(bodyView, longFilters, description);
      }
    }

    // The title is hidden when empty. For social posts it is also hidden when
    // DisplayUtils.textEquals reports it equal to the body text, so the same text is not shown
    // twice.
    if (titleView != null) {
      int visibility = GONE;
      if (!TextUtils.isEmpty(titleView.getText())) {
        if (post.isSocialPost) {
          if (!DisplayUtils.textEquals(titleView.getText(),
              bodyView != null ? bodyView.getText() : null)) {
            visibility = VISIBLE;
          }
        } else {
          visibility = VISIBLE;
        }
      }
      titleView.setVisibility(visibility);
      titleView.setOnClickListener(this);
    }

    if (altTitleView != null) {
      altTitleView.setVisibility(TextUtils.isEmpty(altTitleView.getText()) ? GONE : VISIBLE);
      altTitleView.setOnClickListener(this);
    }

    if (bodyView != null) {
      bodyView.setVisibility(TextUtils.isEmpty(bodyView.getText()) ? GONE : VISIBLE);
      bodyView.setOnClickListener(this);
    }
  }

  /**
   * Runs after the individual setters and overrides them: a quick poll hides the inner and lower
   * containers and the view count. The quick poll view itself is only touched when the post is not
   * an image poll, and it is visible exactly when the body content is hidden.
   */
  private void updateViewVisibilities(DsApiPost post) {
    boolean hideBodyContent = PostSurveyChecks.isQuickPoll(post);
    boolean showPhotoPoll = PostSurveyChecks.isImageQuickPoll(post);

    if (innerViewContainer != null) {
      innerViewContainer.setVisibility(hideBodyContent ? GONE : VISIBLE);
    }

    if (lowerViewContainer != null) {
      lowerViewContainer.setVisibility(hideBodyContent ? GONE : VISIBLE);
    }

    if (viewCountView != null
        && hideBodyContent) {
      viewCountView.setVisibility(GONE);
    }

    if (imageQuickPollView != null) {
      imageQuickPollView.setVisibility(showPhotoPoll ? VISIBLE : GONE);
    }

    if (quickPollView != null
        && !showPhotoPoll) {
      quickPollView.setVisibility(!hideBodyContent ? GONE : VISIBLE);
    }
  }

  /**
   * Hidden when doDisplay is false, when the post displays in app, or when there is no clean
   * permalink. The text shows the formatted URL while the tag keeps the raw link.
   */
  private void setPermalinkView(DsApiPost post, boolean doDisplay) {
    if (permalinkView != null) {
      if (!doDisplay || post.getDisplayMode() == DsApiEnums.DisplayModeEnum.DisplayInApp || TextUtils.isEmpty(
          post.cleanPermaLink)) {
        permalinkView.setVisibility(GONE);
      } else {
        permalinkView.setVisibility(VISIBLE);
        permalinkView.setText(DisplayUtils.formatDisplayUrl(post.cleanPermaLink));
        permalinkView.setTag(post.cleanPermaLink);
      }
    }
  }

  /**
   * Text is built only for shareable posts with positive points; otherwise null is passed.
   * bindPost later resets the banner's visibility after styling it.
   */
  private void setSharePointsText(@NonNull DsApiPost post, boolean showShare) {
    String pointsText;
    if (showShare
        && post.sharePoints > 0) {
      pointsText = getContext()
          .getString(R.string.post_share_points, post.sharePoints);
    } else {
      pointsText = null;
    }

    ViewUtils.setTextOrHide(pointsBannerView, pointsText);
  }

  /**
   * A null view does nothing. Null filters keep whatever filters the view already has, and an
   * empty array clears them.
   */
  private static void setTextWithFilters(@Nullable TextView textView, @Nullable InputFilter[] filters, @Nullable CharSequence text) {
    if (textView != null) {
      if (filters != null) {
        textView.setFilters(filters);
      }
      textView.setText(text);
    }
  }

  private void setUserShareCount(DsApiPost post, boolean showShare) {
    if (userShareCountView != null) {
      if (showShare) {
        PostUtils.bindShareCount(getContext(), userShareCountView, post);
      } else {
        userShareCountView.setVisibility(GONE);
      }
    }
  }

  /**
   * Expects post.statistics to be non-null. The count is cast to int only to pick the plural form,
   * while the formatted count supplies the displayed number. Zero or negative counts hide the row.
   */
  private void setViewCount(DsApiPost post, boolean doDisplay) {
    if (viewCountView != null) {
      if (!doDisplay || post.statistics.viewedCount <= 0) {
        viewCountView.setVisibility(GONE);
      } else {
        viewCountView.setVisibility(VISIBLE);
        String countText = " " + getContext().getResources()
          .getQuantityString(
              R.plurals.post_views_count,
              (int) post.statistics.viewedCount,
              DisplayUtils.formatCount(post.statistics.viewedCount));
        viewCountView.setText(countText);
      }
    }
  }

  /**
   * Strings no longer than maxLength are returned unchanged; only longer ones go through
   * ViewUtils.truncate.
   */
  private String truncateText(String string, int maxLength) {
    if (string.length() > maxLength) {
      string = ViewUtils.truncate(string, 0, maxLength).toString();
    }
    return string;
  }

  /**
   * Rebinds the whole view at the position saved in mediaState, so translated text passes through
   * the same setters. Search highlights are not reapplied by bindPost.
   */
  @Override
  public void onTranslateRequested(DsApiPost post) {
    bindPost(post, mediaState.position);
  }

  public interface PostActionListener {
    void onPostClicked(PostView postView);

    void onPostLinkClicked(String fullUrl);

    void onPostLongClicked(PostView post, DsApiPost dsApiPost);
  }

  /**
   * Forwards the tap with this PostView as the view rather than the reactions layout, so listeners
   * can identify the post row.
   */
  @Override
  public void onReactionClick(SocialReactionsView layout,
                              DsApiEnums.ProviderReactionTypeEnum providerReactionTypeEnum) {
    if (shareCallback != null) {
      shareCallback.onReactionSelected(PostView.this, providerReactionTypeEnum);
    }
  }

  public interface ReactionListener {
    void onReactionSelected(View view,
                            DsApiEnums.ProviderReactionTypeEnum providerReactionType);
  }

  public void bindMediaListener(ImagePagerAdapter.OnPagerClickListener listener) {
    if (mediaView != null) {
      mediaView.setPagerClickListener(listener);
    }
  }

  public void bindMediaCallback(DialogListenerBase.Callback callback) {
    if (mediaView != null) {
      mediaView.setDialogCallback(callback);
    }
  }

  public DiscussionHeaderView getDicussionHeaderView() {
    return discussionHeaderView;
  }

  /**
   * Order matters: text and row setters run first, then updateViewVisibilities overrides them for
   * polls, then media is resolved into mediaState, and only then are layout params computed from
   * the resulting visibilities. Returns the chosen image info, which is null when no image was
   * found or for gallery posts.
   */
  public DsApiImageInfo bindPost(DsApiPost post, int unscrambledPosition) {
    setTitleAndDescription(post);
    setScheduledDate(post);
    setLiveStreamState(post);
    setSubTitle(post);
    setByline(post);
    setCreatorView(post);
    setPin(post);
    setNotes(post);
    setAuthorView(post);
    setDocumentsView(post);
    setPermalinkAndViewCount(post);
    setCategories(post);
    setPublishDate(post);
    setLockIcon(post);
    setShareInfo(post);
    setReactions(post);
    setDiscussionHeaderView(post);
    setShareView(post);
    setImageQuickPollView(post);
    setQuickPollView(post);
    setBookmarkTint(post);

    updateViewVisibilities(post);
    // Bind the translate button
    if (translateView != null) {
      translateView.bind(post, this);
    }
    // Stored for onClick, which opens the creator profile only when this is non-zero.
    creatorUserId = post.creatorInfo != null ? post.creatorInfo.userId : 0;

    // Reset the media state
    mediaState.reset();

    // Image or Video Post
    if (PostMediaHelper.hasMedia(post, unscrambledPosition, mediaState)) {
      //Image URL inside the media object
      mediaState.image = ResponseUtils.getPostImage(post, unscrambledPosition);
      // A video with no image gets a synthesized image carrying the media's mime type. Its URL
      // stays unset for HLS streams.
      if (mediaState.image == null && PostMediaHelper.MediaTypeChecker.isVideo(post)) {
        mediaState.image = new DsApiImageInfo();
        mediaState.image.mimeType = mediaState.media.mimeType;
        if (!"application/x-mpegURL".equalsIgnoreCase(mediaState.image.mimeType)) {
          // Use the media URL as the image unless it is an HLS stream.
          mediaState.image.url = mediaState.media.url;
        }
      }

      // If Image Size Exists
      if (mediaState.image != null && mediaState.media.width > 0) {
        // Media dimensions replace the image's only when the media reports a positive width.
        mediaState.image.width = mediaState.media.width;
        mediaState.image.height = mediaState.media.height;
      }
    } else if (PostUtils.hasImageGallery(post)) {
      // Gallery images are limited to half the screen height
      mediaState.galleryImages = ResponseUtils
          .getGalleryImages(post.imageGallery, unscrambledPosition,
              getResources().getDisplayMetrics().heightPixels / 2);
      // Image and media are cleared so only the gallery is bound. The height cap is half the
      // display height; for example, 1920 pixels gives 960.
      mediaState.image = null;
      mediaState.media = null;
    }
    // Link Post
    else {
      //Image URL outside the media object
      mediaState.image = ResponseUtils.getPostImage(post, unscrambledPosition);
      // Link posts keep only an image, and no playable media.
      mediaState.media = null;
    }

    // Position is stored before bindMedia so both the media view and later translate rebinds see
    // it.
    mediaState.position = unscrambledPosition;
    if (mediaView != null) {
      mediaView.bindMedia(mediaState);
      mediaView.setOnClickListener(this);
    }
    updateInnerBackground(post);

    // Computed only after all the setters, since it reads the visibilities they set.
    boolean hideMeta = isMetaHidden();
    // hasUpscaledVideo depends only on the post type, while hasExtraMedia comes from mediaState.
    // Either one gives the points banner the bordered style below the media.
    boolean hasUpscaledVideo = post.getPostType() == DsApiEnums.ArticleTypeEnum.Video;
    boolean hasExtraMedia = mediaState.hasLargeMedia();
    boolean hasMedia = hasUpscaledVideo || hasExtraMedia;
    applyTextStyle(
        getContext(),
        pointsBannerView,
        pointsLayoutParams,
        /*hideMeta=*/hideMeta,
        /*translucent=*/mediaState.isTranslucent(),
        /*bordered=*/hasMedia
    );

    // Overrides the visibility set by setSharePointsText: hidden for zero or negative points,
    // otherwise whatever PostUtils.getShareVisibility returns.
    if (pointsBannerView != null) {
      pointsBannerView.setVisibility(
          post.sharePoints <= 0 ?
              View.GONE
              : PostUtils.getShareVisibility(post, false));
    }

    // Passes the Video-type flag as hideMedia, so the inner container moves below the menu only
    // for a Video post with hidden meta.
    updateInnerLayout(hideMeta, hasUpscaledVideo);
    updateMediaLayout(hideMeta, hasExtraMedia);
    updateTitleLayout(isAllMetaHidden());
    if (categoriesView != null) {
      // The lambda captures this bind's post and replaces any listener set by an earlier bind.
      categoriesView.setOnLongClickListener(view -> onPostLongClick(post, view));
    }
    return mediaState.image;
  }

  public boolean isMediaPlaying() {
    return mediaView != null && mediaView.isPlaying();
  }

  /**
   * The creator view opens the profile when a creator id is known, and otherwise behaves like a
   * post click. Native video clicks are ignored. Every other id, including those listed and any
   * unlisted one such as the title or lock, reports a post click when a callback is set.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.post_creator_view:
        if (creatorUserId != 0) {
          ActivityNavigator.openUserProfile(getContext(), creatorUserId);
        } else if (viewCallback != null) {
          viewCallback.onPostClicked(PostView.this);
        }
        break;
      case R.id.view_media_image:
        if (viewCallback != null) {
          viewCallback.onPostClicked(PostView.this);
        }
        break;
      case R.id.view_media_native_video:
        break;
      case R.id.post_inner_view_container:
      case R.id.post_publish_date:
      case R.id.post_permalink:
      case R.id.post_view_now:
      default:
        if (viewCallback != null) {
          viewCallback.onPostClicked(PostView.this);
        }
        break;
    }
  }

  @Override
  protected void onDisplayHint(int hint) {
    super.onDisplayHint(hint);
  }

  /**
   * innerViewContainer and titleView are dereferenced without null checks, so the layout must
   * contain them. The other rows are optional. mediaState is created here, so bindPost can only
   * run after inflation.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    menuView = findViewById(R.id.menu_post);
    bookmarkView = findViewById(R.id.bookmark_post);

    innerViewContainer = findViewById(R.id.post_inner_view_container);
    innerViewContainer.setOnClickListener(this);

    menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
    lowerViewContainer = findViewById(R.id.post_lower_view_container);
    pinnedView = findViewById(R.id.post_pinned);
    creatorView = findViewById(R.id.post_creator_view);
    if (creatorView != null) {
      creatorView.setOnClickListener(this);
    }

    upperViewContainer = findViewById(R.id.post_upper_view_container);
    // Captured before any bind so updateInnerLayout can always restore the inflated params.
    innerLayoutParams = innerViewContainer.getLayoutParams();

    titleView = findViewById(R.id.post_title);
    altTitleView = findViewById(R.id.post_title_alt);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    if (altTitleView != null) {
      altTitleView.setEllipsize(TextUtils.TruncateAt.END);
    }
    // The cast requires the title to be a direct child of a RelativeLayout.
    titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
    subtitleView = findViewById(R.id.post_subtitle);
    authorTextView = findViewById(R.id.post_author);
    bodyView = findViewById(R.id.post_body);
    mediaView = findViewById(R.id.post_media_container);
    if (mediaView != null) {
      mediaView.setOnClickListener(this);
      mediaView.setOnLongClickListener(this);
      // Captured here, before any bind, for updateMediaLayout to rebuild from.
      mediaLayoutParams = (ViewGroup.MarginLayoutParams) mediaView.getLayoutParams();
    }

    notesView = findViewById(R.id.note_view);
    authorView = findViewById(R.id.post_author_view);

    scheduledDateLayout = findViewById(R.id.livestream_scheduled_date);
    scheduledMonthView = findViewById(R.id.livestream_scheduled_month);
    scheduledDayView = findViewById(R.id.livestream_scheduled_day);
    liveStreamBadge = findViewById(R.id.live_stream_badge);
    watchLiveButton = findViewById(R.id.post_view_watch_live_button);
    quickPollView = findViewById(R.id.post_quick_poll);
    imageQuickPollView = findViewById(R.id.post_image_quick_poll);
    documentsView = findViewById(R.id.documents_view);

    permalinkView = findViewById(R.id.post_permalink);
    if (permalinkView != null) {
      // Permalink text takes the brand color once at inflate and keeps it across binds.
      permalinkView.setTextColor(ViewUtils.getBrandColor(PostView.this));
      permalinkView.setOnClickListener(this);
    }
    categoriesView = findViewById(R.id.post_categories);
    viewCountView = findViewById(R.id.post_view_count);
    permalinkContainer = findViewById(R.id.post_permalink_view_count_container);
    publishDateView = findViewById(R.id.post_publish_date);
    if (publishDateView != null) {
      publishDateView.setOnClickListener(this);
    }
    pointsBannerView = findViewById(R.id.post_points_banner);
    if (pointsBannerView != null) {
      // Cached so applyTextStyle always derives from the inflated banner params.
      pointsLayoutParams = (RelativeLayout.LayoutParams) pointsBannerView.getLayoutParams();
    }
    streamBannerView = findViewById(R.id.post_stream_banner);
    userShareCountView = findViewById(R.id.post_user_share_count);

    lockButton = findViewById(R.id.post_lock);
    if (lockButton != null) {
      lockButton.setOnClickListener(this);
    }

    reactionsView = findViewById(R.id.social_reactions_view);

    discussionHeaderView = findViewById(R.id.post_discussion_header_view);

    shareView = findViewById(R.id.post_share_view);
    innerBackgroundColor = ContextCompat.getColor(getContext(), R.color.bg_post_social_content);

    // Empty media info until the first bindPost resets and fills it.
    mediaState = new MediaDisplayInfo(null, null, null);
    translateView = findViewById(R.id.post_view_translate_button);
  }

  /**
   * A long press on the media image toggles the points banner, but only when it has text. It is
   * always consumed there, while other ids return false and fall through to default handling.
   */
  @Override
  public boolean onLongClick(View view) {
    switch (view.getId()) {
      case R.id.view_media_image:
        if (pointsBannerView == null || TextUtils.isEmpty(pointsBannerView.getText())) {
          // ignore
        } else {
          pointsBannerView.setVisibility(pointsBannerView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }

        return true;
      default:
        return false;
    }
  }


  /**
   * Matches are fetched by post id. Title matches go to the alt title when the post has links and
   * the provider is not title-only, otherwise to the main title. Description matches go to the
   * body. No stored matches means no change.
   */
  public void applySearchMatches(DsApiPost post) {
    Map<String, DsApiMatchRegion> highlights = PostRepository.getSearchMatches(post.postId);
    if (highlights != null) {
      if (highlights.containsKey(DsApiEnums.MatchTypeEnum.PostTitle.toString())) {
        if (hasLinks(post)
            && !ChannelHelper.isTitleOnlyProvider(post.provider)) {
          highlightMatches(altTitleView,
              highlights.get(DsApiEnums.MatchTypeEnum.PostTitle.toString()).ranges);
        } else {
          highlightMatches(titleView,
              highlights.get(DsApiEnums.MatchTypeEnum.PostTitle.toString()).ranges);
        }
      }

      if (highlights.containsKey(DsApiEnums.MatchTypeEnum.PostDescription.toString())) {
        highlightMatches(bodyView,
            highlights.get(DsApiEnums.MatchTypeEnum.PostDescription.toString()).ranges);
      }
    }
  }

  public void stopMedia() {
    if (mediaView != null) {
      mediaView.reset();
    }
  }

  /**
   * Bookmarked posts use the primary color and others the secondary gray. The bookmark view must
   * be an ImageView for the cast.
   */
  public void setBookmarkTint(DsApiPost post) {
    int tint = post.isBookmarkedByUser ?
        VoiceStormApp.getPrimaryColor() : ContextCompat.getColor(getContext(), R.color.secondary_gray);

    if (bookmarkView != null) {
      ((ImageView) bookmarkView).setColorFilter(tint);
    }
  }

  public void setCaptionsChangeListener(ExoPlayerView.CaptionsChangeListener captionsChangeListener) {
    if (mediaView != null) {
      mediaView.setCaptionsChangeListener(captionsChangeListener);
    }
  }

  public void setDiscussionCallback(DiscussionHeaderView.ActionListener callback) {
    if (discussionHeaderView != null) {
      discussionHeaderView.setCallback(callback);
    }
  }

  public void setDiscussionHeaderView(@NonNull DsApiPost post) {
    if (discussionHeaderView != null) {
      discussionHeaderView.bind(post);
    }
  }

  public void setDocumentEventListener(DocumentsView.EventListener eventListener) {
    if (documentsView != null) {
      documentsView.setEventListener(eventListener);
    }
  }

  public void setFullScreenListener(FullscreenController.FullscreenCallback callback) {
    if (mediaView != null) {
      mediaView.setFullScreenListener(callback);
    }
  }

  /**
   * The watch-live button text is always set, but the button is shown only while the live stream
   * state is Running.
   */
  public void setLiveStreamState(DsApiPost post) {
    ViewUtils.setTextOrHide(streamBannerView, PostUtils.getStreamBannerText(getContext(), post));
    ViewUtils.setTextOrHide(liveStreamBadge, PostUtils.getLiveStreamBadgeText(getContext(), post));

    if (liveStreamBadge != null) {
      liveStreamBadge.setBackgroundColor(PostUtils.getLiveStreamBadgeColor(getContext(), post));
    }

    ViewUtils.setTextOrHide(watchLiveButton,
        getContext().getString(R.string.watch_live_button));

    if (watchLiveButton != null) {
      watchLiveButton.setVisibility(post.getLiveStreamState()
          == DsApiEnums.LiveStreamStateEnum.Running ? View.VISIBLE : View.GONE);
    }
  }

  protected void setNotes(DsApiPost post) {
    if (notesView != null) {
      // Empty creator comments hide the notes row.
      if (!TextUtils.isEmpty(post.creatorComments)) {
        notesView.setNotes(post.creatorComments);
        notesView.setVisibility(View.VISIBLE);
      } else {
        notesView.setVisibility(View.GONE);
      }
    }
  }

  public void setOnItemPollOptionImageClickListener(PollOptionGroupView.OnImageClickListener listener) {
    if (imageQuickPollView != null) {
      imageQuickPollView.setOnItemPollOptionImageClickLister(listener);
    }
  }

  public void setQuickPollCallback(QuickPollView.VoteListener callback) {
    if (quickPollView != null) {
      quickPollView.setListener(callback);
    }
  }

  /**
   * Plain quick polls are rebound from the post; image polls only switch to showing results.
   */
  public void setQuickPollResults(DsApiPost post) {
    if (quickPollView != null && !PostSurveyChecks
        .isImageQuickPoll(post)) {
      quickPollView.setPost(post);
    } else if (imageQuickPollView != null && PostSurveyChecks.isImageQuickPoll(post)) {
      imageQuickPollView.showResults();
    }
  }

  public void setReactions(DsApiPost post) {
    if (reactionsView != null) {
      reactionsView.bind(post);
      reactionsView.setOnClickReactionListener(this);
    }
  }

  /**
   * Reaction taps go to this listener, while the ShareView overload below configures the share
   * view instead.
   */
  public void setShareCallback(ReactionListener listener) {
    shareCallback = listener;
  }

  public void setShareView(@NonNull DsApiPost post) {
    if (shareView != null) {
      shareView.bind(post);
    }
  }

  /**
   * Gives the root and its action child views the same tag so their handlers can recover the bound
   * item.
   */
  public void setTagToThisAndChildViews(Object tag) {
    this.setTag(tag);
    discussionHeaderView.setTag(tag);
    if (shareView != null) {
      shareView.setTag(tag);
    }
    if (documentsView != null) {
      documentsView.setTag(tag);
    }
  }

  /**
   * A non-null callback re-registers the click listener, which also makes the container clickable
   * again. A null callback removes it and turns clickability off.
   */
  public void setViewCallback(PostActionListener callback) {
    viewCallback = callback;
    if (viewCallback != null) {
      innerViewContainer.setOnClickListener(this);
    } else {
      innerViewContainer.setOnClickListener(null);
      innerViewContainer.setClickable(false);
    }
  }

  /**
   * Passed straight to the share view; it does nothing when the layout has no share view.
   */
  public void setShareCallback(ShareView.ShareListener callback) {
    if (shareView != null) {
      shareView.setCallback(callback);
    }
  }

}
