/*
 * Shows one post in full: onCreateView loads the post named by the arguments, finds each child
 * view, then refreshViews runs the bind methods that fill or hide each section from the post's
 * fields. A MediaDisplayInfo built in onCreateView decides whether the media area shows a video,
 * an image or a gallery, and the click, fullscreen and resume handlers all read it. Links tapped
 * in the HTML body open an in-app screen, an app that can handle the URL, or a Custom Tab.
 * Lifecycle callbacks pass visibility hints to the media view, save whether native video was
 * playing, and report view start and stop to analytics. The bind methods read the post field
 * without a null check, so they need onCreateView to have set it first.
 */
package com.garlevio.android.voicestorm.viewpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.FullscreenController;
import com.garlevio.android.voicestorm.MediaEventTracker;
import com.garlevio.android.voicestorm.PostMediaHelper;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.TouchListener;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.PinchToZoomActivity;
import com.garlevio.android.voicestorm.analytics.AnalyticsTracker;
import com.garlevio.android.voicestorm.customviews.CustomWebView;
import com.garlevio.android.voicestorm.customviews.DiscussionHeaderView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.ExoPlayerView;
import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.customviews.TranslateView;
import com.garlevio.android.voicestorm.feed.FeedFragment;
import com.garlevio.android.voicestorm.feed.QuickPollView;
import com.garlevio.android.voicestorm.imagequickpoll.ImageQuickPollView;
import com.garlevio.android.voicestorm.imagequickpoll.ImageQuickPollViewModel;
import com.garlevio.android.voicestorm.imagequickpoll.PollOptionGroupView;
import com.garlevio.android.voicestorm.livestream.PostShareHelper;
import com.garlevio.android.voicestorm.poll.PostSurveyChecks;
import com.garlevio.android.voicestorm.survey.SurveyRepository;
import com.garlevio.android.voicestorm.dialog.DialogRequest;
import com.garlevio.android.voicestorm.dialog.DialogUtils;
import com.garlevio.android.voicestorm.util.CustomTabHelper;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.DrawableUtils;
import com.garlevio.android.voicestorm.util.IntentFactory;
import com.garlevio.android.voicestorm.util.LinkParams;
import com.garlevio.android.voicestorm.util.LocaleUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.android.voicestorm.util.WebViewHelper;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostMedia;
import com.garlevio.dscore.ui.components.DialogProvider;
import com.garlevio.enterprise.sutter.R;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the listener interfaces that its child views call back into, so one instance serves
 * as the listener for documents, captions, media events, fullscreen, pager clicks, plain clicks,
 * translation, poll image clicks and votes.
 */
public class PostDetailFragment extends FeedFragment implements DocumentsView.EventListener,
        ExoPlayerView.CaptionsChangeListener,
        MediaEventTracker.Listener,
        FullscreenController.FullscreenCallback,
        ImagePagerAdapter.OnPagerClickListener,
        View.OnClickListener,
        TranslateView.TranslateListener,
        PollOptionGroupView.OnImageClickListener,
        QuickPollView.VoteListener {
  public static final String TAG = PostDetailFragment.class.getName() + ".FRAGMENT_TAG";

  /**
   * Stores the three values under the same key strings that onCreateView, onStart and
   * onMediaViewEvent read back. activityId must not be null, because putLong unboxes it and a null
   * Long throws NullPointerException.
   */
  public static PostDetailFragment createInstance(String postId, Long activityId, String reason) {
    PostDetailFragment fragment = new PostDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("com.garlevio.android.voicestorm.PostId", postId);
    bundle.putLong("com.garlevio.android.voicestorm.ActivityId", activityId);
    bundle.putString("com.garlevio.android.voicestorm.Reason", reason);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Created by WebViewHelper inside webContentContainer in onCreateView instead of being found in
   * the layout.
   */
  protected CustomWebView webView;
  protected DocumentsView documentsView;
  protected MediaView mediaView;
  protected QuickPollView quickPollView;
  protected ImageQuickPollView imageQuickPollView;
  protected NestedScrollView scrollView;
  /**
   * Set once in onCreateView from fetchPost; every bind method and handler reads it from here.
   */
  private DsApiPost post;
  protected ViewGroup webContentContainer;
  protected DiscussionHeaderView discussionHeaderView;
  protected TextView subtitleView;
  protected TextView authorView;
  protected TextView categoriesView;
  protected TextView viewCountView;
  protected TextView streamBannerView;
  protected TextView liveStreamBadge;
  protected TextView sharePointsView;
  protected TextView bodyView;
  protected TextView titleView;
  protected TranslateView translateView;

  /**
   * Built and filled in onCreateView, then read by isWideMedia, resumeNativeVideo and onClick to
   * tell video, image and gallery apart.
   */
  private MediaDisplayInfo displayInfo;
  /**
   * Bound lazily by createCustomTabHelper and unbound and cleared in onStop, so each start binds a
   * fresh helper on first use.
   */
  private CustomTabHelper customTabHelper;
  /**
   * Only when this is true does onSaveInstanceState record the playing state.
   */
  private boolean isVideo;
  /**
   * Restored from saved state or the launching intent in onCreate; together with isVideo it
   * decides whether onCreateView restarts playback.
   */
  private boolean nativeVideoPlaying;
  /**
   * Read from the launching intent in onCreate and acted on in onViewCreated.
   */
  private boolean openLiveStream;
  /**
   * Created on first use by getPostShareHelper; onActivityResult checks it for null because it may
   * never have been created.
   */
  private PostShareHelper postShareHelper;

  /**
   * Shows the "by author" line only when the author name is non-empty; post.author itself must be
   * non-null.
   */
  public void bindAuthor() {
    if (!TextUtils.isEmpty(post.author.author)) {
      authorView.setVisibility(View.VISIBLE);
      authorView.setText(getString(R.string.view_post_full_by_author, post.author.author));
    } else {
      authorView.setVisibility(View.GONE);
    }
  }

  public void bindBanners() {
    // Both texts are derived from the post by PostUtils and passed to ViewUtils.setTextOrHide.
    ViewUtils.setTextOrHide(streamBannerView, PostUtils.getStreamBannerText(getContext(), post));
    ViewUtils.setTextOrHide(liveStreamBadge, PostUtils.getLiveStreamBadgeText(getContext(), post));
  }

  /** Redraws the live-stream banner and badge after the stream's state changed. */
  public void refreshLiveStream() {
    bindBanners();
  }

  /** Shows the poll again with its new results. */
  public void showSurvey() {
    // The two poll checks exclude each other: the text poll needs a quick poll that is not an
    // image poll, the image poll needs an image poll, so at most one of them becomes visible.
    bindQuickPoll();
    bindImageQuickPoll();
  }

  public void hideSurvey() {
    // Hides both poll views together; showSurvey rebinds them to bring them back.
    ViewUtils.hideViews(quickPollView, imageQuickPollView);
  }

  /**
   * Uses the WebView path only when a WebView exists and the content is non-empty; otherwise the
   * web area is hidden and the plain body text view is used instead.
   */
  public void bindBody() {
    if (webView != null && !TextUtils.isEmpty(post.content)) {
      String content = PostUtils.getContentHtml(post);
      webView.setVisibility(View.VISIBLE);
      webContentContainer.setVisibility(View.VISIBLE);
      WebSettings settings = webView.getSettings();
      // JavaScript is turned on for the post HTML loaded below.
      settings.setJavaScriptEnabled(true);
      settings.setDefaultTextEncodingName("utf-8");
      // The stylesheet tag is prepended and empty em pairs are stripped, so "<p>Hi<em></em></p>"
      // loads as the style block followed by "<p>Hi</p>".
      WebViewHelper.loadHtml(
          webView,
          getStyleTag()
              + content.replace("<em></em>", ""));
      // Routes taps on links in the body to PostWebViewClient instead of the WebView's own
      // navigation.
      webView.setWebViewClient(new PostWebViewClient());
      bodyView.setVisibility(View.GONE);
    } else {
      ViewUtils.hideViews(webContentContainer, webView);
      ViewUtils.setTextOrHide(bodyView, PostUtils.getBodyText(post));
    }
  }

  /**
   * The header is always shown. The host activity is cast to DiscussionHeaderView.ActionListener,
   * so any host that does not implement it throws ClassCastException here.
   */
  public void bindDiscussionHeader() {
    discussionHeaderView.setVisibility(View.VISIBLE);
    discussionHeaderView.setHorizontalMarginsForTopBorder(0);
    discussionHeaderView.setCallback((DiscussionHeaderView.ActionListener) getActivity());
    discussionHeaderView.bindPost(post, true);
  }

  public void bindDocuments() {
    // A null or empty document list hides the section; otherwise the list and this fragment as
    // listener are handed to the view.
    if (post.documents == null || post.documents.size() == 0) {
      documentsView.setVisibility(View.GONE);
    } else {
      documentsView.setDocuments(post.documents);
      documentsView.setEventListener(this);
      documentsView.setVisibility(View.VISIBLE);
    }
  }

  public void bindImageQuickPoll() {
    // Skipped when the layout has no image poll view; when the poll shows, it replaces the title,
    // so the title is hidden.
    if (imageQuickPollView != null) {
      if (PostSurveyChecks.isImageQuickPoll(post)) {
        imageQuickPollView.bind(post);
        imageQuickPollView.setVisibility(View.VISIBLE);
        imageQuickPollView.setOnItemPollOptionImageClickLister(this);
        titleView.setVisibility(View.GONE);
      } else {
        imageQuickPollView.setVisibility(View.GONE);
      }
    }
  }

  public void bindQuickPoll() {
    // Skipped when there is no quick poll view; a shown poll hides the title, as the image poll
    // does.
    if (quickPollView != null) {
      if (PostSurveyChecks.isQuickPoll(post) && !PostSurveyChecks.isImageQuickPoll(post)) {
        quickPollView.setVisibility(View.VISIBLE);
        quickPollView.setPost(post);
        quickPollView.setListener(this);
        titleView.setVisibility(View.GONE);
      } else {
        quickPollView.setVisibility(View.GONE);
      }
    }
  }

  public void bindSharePoints() {
    // Needs both conditions: a sharable post with 0 points, or a non-sharable post with points,
    // hides the banner.
    if (post.sharable && post.sharePoints > 0) {
      sharePointsView.setText(
          getContext().getString(R.string.post_share_points, post.sharePoints));
      sharePointsView.setVisibility(View.VISIBLE);
    } else {
      sharePointsView.setVisibility(View.GONE);
    }
  }

  public void bindTagLine() {
    // An empty or null tag line hides the subtitle.
    if (!TextUtils.isEmpty(post.tagLine)) {
      subtitleView.setVisibility(View.VISIBLE);
      subtitleView.setText(post.tagLine);
    } else {
      subtitleView.setVisibility(View.GONE);
    }
  }

  public void bindTitle() {
    // Always makes the title visible; refreshViews calls this before the poll binders so they can
    // hide it again when a poll takes its place.
    titleView.setVisibility(View.VISIBLE);
    titleView.setText(PostUtils.getTitle(post));
  }

  public void bindViewCount() {
    // A count of 0 hides the view; post.statistics must be non-null.
    if (post.statistics.viewedCount > 0) {
      viewCountView.setVisibility(View.VISIBLE);
      // Starts with ", " so it reads as a continuation of the text before it; the plural form is
      // picked from the count cast to int and the number is formatted by DisplayUtils.formatCount.
      String text =
          ", "
              + getContext()
                  .getResources()
                  .getQuantityString(
                      R.plurals.post_views_count,
                      (int) post.statistics.viewedCount,
                      DisplayUtils.formatCount(post.statistics.viewedCount));
      viewCountView.setText(text);
    } else {
      viewCountView.setVisibility(View.GONE);
    }
  }

  /**
   * Joins category names with ", ", so categories News and HR give "News, HR"; a null or empty
   * list sets null text.
   */
  private void setCategories() {
    String categories = null;
    if (post.categories != null && post.categories.size() != 0) {
      categories = post.categories.get(0).name;
      for (int i = 1; i < post.categories.size(); i++) {
        categories += ", " + post.categories.get(i).name;
      }
    }
    categoriesView.setText(categories);
  }

  @Override
  public void onDocumentsViewUpdated(DocumentsView documentsView) {}

  /**
   * Protected so a subclass can load the post another way; a null result makes onCreateView return
   * no view.
   */
  protected DsApiPost fetchPost(String postId) {
    return PostRepository.getPost(postId);
  }

  /**
   * Order matters: bindTitle runs before both poll binders so a poll can hide the title, and
   * translateView is bound last with this fragment as listener, which calls refreshViews again
   * after a translation.
   */
  private void refreshViews() {
    bindBanners();
    bindSharePoints();
    bindTitle();
    bindTagLine();
    bindAuthor();
    bindBody();
    bindQuickPoll();
    bindImageQuickPoll();
    setCategories();
    bindViewCount();
    bindDocuments();
    bindDiscussionHeader();
    translateView.bind(post, this);
  }

  private boolean isWideMedia() {
    // Both the display and the media must be wider than they are tall.
    DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getContext());
    float displayRatio = (float) displayMetrics.widthPixels / (float) displayMetrics.heightPixels;
    DsApiPostMedia media = displayInfo.media;
    // Float division, so a height of 0 with a positive width gives Infinity, which counts as wide.
    float mediaRatio = (float) media.width / (float) media.height;
    return displayRatio > 1 && mediaRatio > 1;
  }

  private void openFullscreenVideo() {
    // Starts from the fragment's own arguments, so reason and activity id travel along; the post
    // id is then set from the loaded post and the media's own arguments are added.
    BundleBuilder bundleBuilder = BundleBuilder.from(getArguments());
    bundleBuilder.putString("com.garlevio.android.voicestorm.PostId", post.postId);
    bundleBuilder.putAll(FullscreenVideoActivity.createArguments(displayInfo.media));
    Bundle bundle = bundleBuilder.build();
    Intent intent = new Intent(getContext(), FullscreenVideoActivity.class);
    intent.putExtras(bundle);
    // This request code is the one onActivityResult matches to handle the fullscreen result.
    startActivityForResult(intent, 7319);
  }

  private void resumeNativeVideo() {
    // Only native video is restarted in place; other media is left as bound.
    if (displayInfo.isNativeVideo()) {
      mediaView.playMedia(displayInfo.media);
    }
  }

  private void sharePost() {
    // Used by onClick for live-stream posts; the helper is created on first use.
    getPostShareHelper().openLiveStream(post);
  }

  @Override
  public void onDocumentClick(DocumentsView documentsView, DsApiDocumentInfo documentInfo) {
    // Opening or downloading is left to DocumentsView, with this fragment's manager for any dialog
    // it shows.
    DocumentsView.openOrDownload(getContext(), getFragmentManager(), documentInfo);
  }

  private CustomTabHelper createCustomTabHelper(Context context) {
    // Returns the helper bound earlier if there is one. On a failed bind the field stays null and
    // null is returned, so the WebView client falls back to returning false, and the next call
    // tries binding again.
    if (this.customTabHelper != null) {
      return this.customTabHelper;
    }
    CustomTabHelper customTabHelper = new CustomTabHelper(null);
    if (customTabHelper.bind(context)) {
      Log.d(
          "ViewPostFullFragment",
          "createCustomTabHelper: context: " + context);
      this.customTabHelper = customTabHelper;
    } else {
      this.customTabHelper = null;
    }
    return this.customTabHelper;
  }

  @Override
  public void onMediaViewEvent(
      MediaEventTracker mediaEventTracker, DsApiEnums.MediaViewEventTypeEnum mediaViewEventTypeEnum) {
    // Tracks events only while the fragment is visible.
    if (isFragmentVisible()) {
      DsApiEnums.UserActivityReasonEnum reason =
          BaseFragment.getEnum(DsApiEnums.UserActivityReasonEnum.class, getArgs(), "com.garlevio.android.voicestorm.Reason");
      // An activity id of 0 or no stored id becomes null; 42 is sent as "42".
      Long activityId = getArgs().getLong("com.garlevio.android.voicestorm.ActivityId", 0);
      String activityIdValue =
          activityId > 0 ? String.valueOf(activityId) : null;
      MediaEventTracker.track(mediaViewEventTypeEnum, post.postId, reason, activityIdValue);
    }
  }

  @Override
  public void onExitFullScreen(View view) {}

  @Override
  public void onVote(String postId, long surveyId, long questionId, long optionId) {
    // Votes are passed straight to the shared SurveyRepository instance.
    SurveyRepository.INSTANCE.onVote(postId, surveyId, questionId, optionId);
  }

  @Override
  public void onPagerClick() {
    // Adds the gallery on top of this fragment in R.id.container and puts it on the back stack, so
    // Back returns to this post with its view kept.
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    PostGalleryFragment fragment = PostGalleryFragment.newInstance(post.postId);
    fragmentTransaction.add(R.id.container, fragment, PostGalleryFragment.TAG).addToBackStack(PostGalleryFragment.TAG).commit();
  }

  private void setDisplayHint(int hint) {
    // mediaView stays null when onCreateView returned early for a missing post, so the hint is
    // skipped then.
    if (mediaView != null) {
      mediaView.dispatchDisplayHint(hint);
    }
  }

  private String getStyleTag() {
    // Reads the raw "style" resource and wraps it in a style element; bindBody reads it afresh on
    // each call.
    return "<style>" + DisplayUtils.readRawResource("style", getContext()) + "</style>";
  }

  @Override
  public void onPollImageClick(PollOptionGroupView view, long optionId, int postPosition) {
    // Shows no dialog when the host activity is gone or the view has no view model; otherwise the
    // image item is sized from the host's screen width.
    if (getHostActivity() == null) {
      return;
    }

    ImageQuickPollViewModel vModel = view.getImageQuickPollViewModel();
    if (vModel == null) {
      return;
    }

    DialogProvider.Companion.show(getParentFragmentManager(), vModel.createImageItem(getHostActivity().getScreenWidth()), postPosition);
  }

  @Override
  public boolean onFullScreenViewClick(View view) {
    // Returns whether MediaView.openFullscreen handled the click.
    return MediaView.openFullscreen(getActivity(), mediaView, view, post.postId);
  }

  @Override
  public void onTranslateRequested(@Nullable DsApiPost post) {
    // Rebinds every section from the post field so the translated state is drawn.
    refreshViews();
  }

  private PostShareHelper getPostShareHelper() {
    // Created on first use, bound to the host activity at that time.
    if (postShareHelper == null) {
      postShareHelper = new PostShareHelper(getHostActivity());
    }
    return postShareHelper;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(
            "ViewPostFullFragment",
            "onActivityResult: requestCode: "
                    + requestCode
                    + ", resultCode: "
                    + resultCode
                    + ", data: "
                    + data);
    // Request code 7319 comes from openFullscreenVideo. Result code 2 restarts native video in the
    // page; canceled and 1 are only logged.
    switch (requestCode) {
      case 7319:
        switch (resultCode) {
          case Activity.RESULT_CANCELED:
            Log.d("ViewPostFullFragment", "onActivityResult: REQUEST_FULLSCREEN_VIDEO: Activity.RESULT_CANCELED");
            break;
          case 1:
            Log.d("ViewPostFullFragment", "onActivityResult: REQUEST_FULLSCREEN_VIDEO: FullscreenVideoActivity.RESULT_VIDEO_ENDED");
            break;
          case 2:
            Log.d(
                "ViewPostFullFragment",
                "onActivityResult: REQUEST_FULLSCREEN_VIDEO: FullscreenVideoActivity.RESULT_ORIENTATION_CHANGE");
            resumeNativeVideo();
            break;
          default:
            Log.d("ViewPostFullFragment", "onActivityResult: REQUEST_FULLSCREEN_VIDEO: default: " + resultCode);
            break;
        }
        break;
      default:
        // For other request codes the share helper, when it exists, sees the result through
        // handleActivityResult before the result goes to the base class.
        if (postShareHelper == null || postShareHelper.handleActivityResult(requestCode, resultCode, data)) {
          super.onActivityResult(requestCode, resultCode, data);
        } else {
          Log.d("ViewPostFullFragment", "onActivityResult: " + requestCode);
          super.onActivityResult(requestCode, resultCode, data);
        }
        break;
    }
  }

  @Override
  public void onClick(View v) {
    v.getId();
    // Live-stream posts go to the share helper; other posts open the zoom screen only when they
    // have an image and are not native video; anything else is ignored.
    if (post.isLiveStream) {
      sharePost();
    } else if (!displayInfo.isNativeVideo() && displayInfo.hasImage()) {
      PinchToZoomActivity.startZoom(getHostActivity(), displayInfo.image.url);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // Saved state takes priority; intent extras are read only on first creation, so a recreated
    // fragment does not open the live stream again.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("BUNDLE_NATIVE_VIDEO_PLAYING")) {
        nativeVideoPlaying = savedInstanceState.getBoolean("BUNDLE_NATIVE_VIDEO_PLAYING");
      }
    } else {
      // check top-level activity for intent extras
      Bundle bundle = getActivity().getIntent().getExtras();
      if (bundle != null) {
        nativeVideoPlaying = bundle.getBoolean("BUNDLE_NATIVE_VIDEO_PLAYING");
        openLiveStream =
            getHostActivity().getIntent().getBooleanExtra("com.garlevio.android.voicestorm.OpenLiveStream", false);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setContentView2(inflater.inflate(R.layout.fragment_view_post_full, container, false));
    // Pull-to-refresh is not used on this screen
    swipeRefreshLayout.setEnabled(false);
    String postId = getArgs().getString("com.garlevio.android.voicestorm.PostId");
    post = fetchPost(postId);
    // A missing post leaves the fragment with no view, and none of the fields below are set.
    if (post == null) {
      return null;
    }
    // Hands the post to the FeedFragment base as a one-item list.
    replacePosts(Collections.singletonList(post));

    scrollView = (NestedScrollView) findView(R.id.scroll_view);
    webContentContainer = (ViewGroup) findView(R.id.post_web_content_container);
    webView = WebViewHelper.createWebView(webContentContainer);
    bodyView = (TextView) findView(R.id.post_body);
    quickPollView = (QuickPollView) findView(R.id.post_quick_poll);
    imageQuickPollView = (ImageQuickPollView) findView(R.id.image_quick_poll);

    titleView = (TextView) findView(R.id.post_title);
    subtitleView = (TextView) findView(R.id.post_subtitle);
    authorView = (TextView) findView(R.id.post_author);
    categoriesView = (TextView) findView(R.id.post_categories);
    viewCountView = (TextView) findView(R.id.post_view_count);
    sharePointsView = (TextView) findView(R.id.post_points_banner);
    streamBannerView = (TextView) findView(R.id.post_stream_banner);
    liveStreamBadge = (TextView) findView(R.id.live_stream_badge);
    documentsView = (DocumentsView) findView(R.id.documents_view);

    discussionHeaderView = (DiscussionHeaderView) findView(R.id.post_discussion_header_view);
    translateView = (TranslateView) findView(R.id.post_translation_view);
    mediaView = (MediaView) findView(R.id.post_media_container);

    // Must follow the lookups above, since each bind method writes to these views.
    refreshViews();

    // The lock icon shows only for posts that cannot be shared.
    int locked = post.sharable ? View.GONE : View.VISIBLE;
    ImageButton lockButton = (ImageButton) findView(R.id.post_lock);
    lockButton.setVisibility(locked);

    TextView datePosted = (TextView) findView(R.id.post_publish_date);
    // Social posts show their start date, others their publish date; the chosen date must be
    // non-null.
    Date date = (post.isSocialPost ? post.startDate : post.publishDate);
    datePosted.setText(DateFormatter.formatDate(getContext(), date.getTime()));

    // Starts empty and is filled step by step below from the estimated width of the media view.
    displayInfo = new MediaDisplayInfo(null, null, null);
    displayInfo.width = getHostActivity().estimateViewWidth(mediaView, container);
    isVideo = PostMediaHelper.MediaTypeChecker.isVideo(post);

    // First image choice at the view width. When hasMedia is true, the code that follows reads
    // displayInfo.media, and the image is picked again for the media width and given the media's
    // size so both match.
    displayInfo.image = ResponseUtils.getPostImage(post, displayInfo.width);
    if (PostMediaHelper.hasMedia(post, displayInfo.width, displayInfo)) {
      displayInfo.image = ResponseUtils.getPostImage(post, displayInfo.media.width);
      if (isVideo) {
        mediaView.setEventTracker(new MediaEventTracker(this));
      }
      if (displayInfo.image != null && displayInfo.media.width > 0) {
        displayInfo.image.width = displayInfo.media.width;
        displayInfo.image.height = displayInfo.media.height;
      }
    } else {
      // More than one gallery image makes a gallery sized to screen width and half the screen
      // height, with single image and media cleared; a gallery of one image falls through to a
      // single image at the view width.
      if (post.imageGallery != null && post.imageGallery.size() > 1) {
        displayInfo.galleryImages =
            ResponseUtils.getGalleryImages(
                post.imageGallery,
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels / 2);
        displayInfo.image = null;
        displayInfo.media = null;
      } else {
        displayInfo.image = ResponseUtils.getPostImage(post, displayInfo.width);
      }
    }
    mediaView.bindMedia(displayInfo);
    mediaView.setOnClickListener(this);
    mediaView.setFullScreenListener(this);
    mediaView.setCaptionsChangeListener(this);
    mediaView.setPagerClickListener(this);

    // A gallery gets full width and the gallery height in place of the layout's own size.
    if (displayInfo.hasGallery()) {
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT, displayInfo.galleryHeight);
      mediaView.setLayoutParams(layoutParams);
    }
    // Restores playback that was running before: wide media on a wide display goes to the
    // fullscreen activity, anything else plays in place.
    if (isVideo && nativeVideoPlaying) {
      if (isWideMedia()) {
        openFullscreenVideo();
      } else {
        resumeNativeVideo();
      }
    }

    // params is null when the layout has no share points view.
    RelativeLayout.LayoutParams params =
        sharePointsView != null
            ? (RelativeLayout.LayoutParams) sharePointsView.getLayoutParams()
            : null;
    boolean isEnabled = isPostEnabled();

    // Styles the share points text by whether the post has media and whether it is a video post or
    // a gallery.
    PostView.applyTextStyle(
        getContext(),
        sharePointsView,
        params,
        isEnabled,
        displayInfo.hasMedia(),
        (this.post.getPostType()
            == DsApiEnums.ArticleTypeEnum.Video || displayInfo.hasGallery()));

    scrollView.performClick();
    // A swipe on the scroll view acts as Back and consumes the touch.
    scrollView.setOnTouchListener(
        new TouchListener(getContext()) {
          @Override
          public boolean onSwipe() {
            PostDetailFragment.this.getActivity().onBackPressed();
            return true;
          }
        });

    return getRootView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Resets the media view when the view goes away; skipped when onCreateView returned early.
    if (mediaView != null) {
      mediaView.reset();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Tells the media view it is hidden while paused; onResume sends View.VISIBLE again.
    setDisplayHint(View.INVISIBLE);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    setDisplayHint(View.VISIBLE);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved only for video posts, under the key onCreate reads back.
    if (isVideo) {
      outState.putBoolean("BUNDLE_NATIVE_VIDEO_PLAYING", mediaView.isPlaying());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Start of the view is tracked with the reason and activity id from the arguments, with 0 or
    // an absent id sent as null; onStop reports the matching stop.
    AnalyticsTracker.getInstance()
        .trackPostViewStart(
            post,
            BaseFragment.getEnum(DsApiEnums.UserActivityReasonEnum.class, getArgs(), "com.garlevio.android.voicestorm.Reason"),
            (getArgs().getLong("com.garlevio.android.voicestorm.ActivityId") > 0
                ? String.valueOf(getArgs().getLong("com.garlevio.android.voicestorm.ActivityId"))
                : null));
  }

  @Override
  public void onStop() {
    Log.d("ViewPostFullFragment", "onStop: ");
    // Unbinds and clears the Custom Tab helper, so createCustomTabHelper binds a new one after the
    // next start.
    if (customTabHelper != null) {
      customTabHelper.unbind(getContext());
      customTabHelper = null;
    }
    super.onStop();
    AnalyticsTracker.getInstance().trackPostViewStop(post);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A ViewPostFullActivity host gets to act on its own intent extras with this fragment.
    if (getHostActivity() instanceof ViewPostFullActivity) {
      ((ViewPostFullActivity) getHostActivity()).handleIntentExtras(this);
    }

    // Open the live stream when the launching intent asks for it
    if (openLiveStream) {
      getPostShareHelper().openLiveStream(post);
    }
  }

  @Override
  public void onDialogRequest(@NonNull DialogRequest request) {
    // No dialog is shown when the fragment has no manager; the user's locale is used when set,
    // else the device default.
    FragmentManager manager = getFragmentManager();
    if (manager != null) {
      // retrieve locale set by the user
      Locale locale = LocaleUtils.getLocale();
      if (null == locale) {
        locale = Locale.getDefault();
      }
      DialogUtils.show(manager, request, locale);
    }
  }

  /**
   * Decides per tapped link: a link matching LinkParams opens an in-app screen, a URL
   * IntentFactory can handle opens another app, anything else goes to a Custom Tab, and false
   * leaves loading to the WebView.
   */
  private class PostWebViewClient extends WebViewClient {
    private LinkParams linkParams = new LinkParams();

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
      // A request without a URL is left to the WebView.
      if (request.getUrl() == null) {
        return false;
      }
      String url = request.getUrl().toString();
      if (linkParams.matches(url)) {
        Intent intent = getHostActivity().getIntent();
        BundleBuilder bundleBuilder = linkParams.getExtras();
        // The reason and activity id of the host's intent go with the in-app link; a missing
        // activity id becomes -1.
        bundleBuilder.putString(
            "com.garlevio.android.voicestorm.Reason",
            intent.getStringExtra("com.garlevio.android.voicestorm.Reason"));
        bundleBuilder.putLong(
            "com.garlevio.android.voicestorm.ActivityId",
            intent.getLongExtra("com.garlevio.android.voicestorm.ActivityId", -1));
        ActivityNavigator.navigate(webView.getContext(), linkParams.getTarget(), linkParams.getExtras().build(), null);
        return true;
      } else if (IntentFactory.canHandle(url)) {
        Intent intent = IntentFactory.createView(getContext(), url);
        startActivity(intent);
        return true;
      } else {
        // Other URLs open in a Custom Tab with the app's primary colour and a back arrow as close
        // icon; with no helper bound the WebView loads the URL itself.
        CustomTabHelper customTabHelper = createCustomTabHelper(getContext());
        if (customTabHelper != null) {
          CustomTabsIntent customTabsIntent =
              customTabHelper
                  .getIntentBuilder()
                  .setToolbarColor(VoiceStormApp.getPrimaryColor())
                  .setCloseButtonIcon(
                      DrawableUtils.getBitmap(getContext(), R.drawable.ic_arrow_back))
                  .build();
          customTabHelper.launchUrl(getContext(), customTabsIntent, url);
          return true;
        } else {
          return false;
        }
      }
    }
  }

  /**
   * Gives the enabled flag that applyTextStyle receives in onCreateView; it always returns true.
   */
  private boolean isPostEnabled() {
    return true;
  }
}
