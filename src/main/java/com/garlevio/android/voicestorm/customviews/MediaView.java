/*
 * Shows one post's media in a single view, choosing at bind time between a native video player, a
 * web video in a WebView, a swipeable image gallery, a single image, or a live-stream filler
 * picture. bindMedia picks the mode, lays out the matching child, and records it in displayState;
 * onDetachedFromWindow, onDisplayHint and openFullscreen read those bits to pause, resume or go
 * fullscreen. Video modes first show a Glide-loaded thumbnail with an overlay icon, and a tap
 * swaps it for the player. Construction inflates the children and runs resetViews. reset releases
 * the players before the view is reused. Fullscreen events pass through this view, which tracks
 * whether a touch was consumed before forwarding them to the registered listener.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.FullscreenController;
import com.garlevio.android.voicestorm.PostMediaHelper;
import com.garlevio.android.voicestorm.StyleableAttributes;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.android.voicestorm.util.WebViewHelper;
import com.garlevio.android.voicestorm.viewpost.FullscreenVideoActivity;
import com.garlevio.android.voicestorm.viewpost.FullscreenWebViewActivity;
import com.garlevio.android.voicestorm.viewpost.ImagePagerAdapter;
import com.garlevio.android.voicestorm.viewpost.MediaDisplayInfo;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPostMedia;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 *
 * Displays an image, an image gallery, a web video or a native video
 *
 */
public class MediaView extends MediaContainerBase implements View.OnClickListener, View.OnLongClickListener, FullscreenController.FullscreenCallback {
    private FrameLayout galleryContainer;
    private ViewPager imagePager;
    private ImageButton swipeLeftButton;
    private ImageButton swipeRightButton;
    private ScrollingPagerIndicator pagerIndicator;

    /*package*/ MediaDisplayInfo mediaInfo;
    private FullscreenController fullScreenController;
    private WebView webView;
    /*package*/ ExoPlayerView video;
    /*package*/ ForegroundImageView image;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    // Bit flags: 1 = image, 2 = native video, 4 = web video, 8 = gallery
    private int displayState;
    private boolean clickable;

    private FullscreenController.FullscreenCallback fullScreenListener;
    private boolean fullScreenTouchConsumed;

    /**
     * Set when playback was paused because the view was hidden, so the next VISIBLE display hint
     * resumes only what this view paused.
     */
    private boolean resumeOnDisplay;
    /**
     * Read from the styled attributes; when true, isNativeVideo ignores the playback-blocked
     * check.
     */
    private boolean autoPlayVideo;

    /**
     * Created once by startVideoPlayback and kept so repeated taps do not add a second
     * end-of-playback listener to the player.
     */
    private PlayerViewBase.PlayerListenerAdapter playbackEndedListener;
    /**
     * Kept so a later showImageGallery can remove it before adding a new one; otherwise listeners
     * from earlier bindings would pile up on the same pager.
     */
    private ViewPager.OnPageChangeListener galleryPageListener;

    public MediaView (@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private boolean isImage() {
        return mediaInfo.hasImage();
    }

    private boolean isGallery() {
        return mediaInfo.hasGallery();
    }

    /**
     * Show the previous page in the view pager
     * @param view Previous button
     */
    private void onPrevClick(View view) {
        // arrowScroll moves one page, the same as a keyboard arrow, so the pager animates as if
        // swiped.
        imagePager.arrowScroll(View.FOCUS_LEFT);
    }

    /**
     * Show the next page in the view pager
     * @param view Next button
     */
    private void onNextClick(View view) {
        imagePager.arrowScroll(View.FOCUS_RIGHT);
    }

    /**
     * If user clicked the image, start the native video playback
     * @param view image clicked
     */
    private void onImageClick(View view) {
        startVideoPlayback();
    }

    private void onPlayClick(View view) {
        startVideoPlayback();
    }

    /**
     * When a web view image is clicked, swap to the web view and start the playback
     * @param view image clicked
     */
    private void onWebOverlayClick(View view) {
        // If not loaded yet, swap to the web view
        if (webView.getLayoutParams().height < 1) {
            // A height below 1 means the web view has not been sized yet; it takes the thumbnail's
            // size so the swap does not change the layout.
            ViewUtils.matchSize(image, webView);
        }
        // Start the playback
        webView.loadDataWithBaseURL(null, mediaInfo.embedHtml, "text/html", "utf-8", null);
        // The thumbnail is removed from layout entirely because the web view now fills the same
        // space.
        image.setVisibility(GONE);
        webView.setVisibility(VISIBLE);
    }

    // Swap the thumbnail for the native player and start the playback
    private void startVideoPlayback() {
        // The listener brings the thumbnail back when the clip ends, so the view returns to its
        // tap-to-play state.
        if (playbackEndedListener == null) {
            playbackEndedListener = new PlayerViewBase.PlayerListenerAdapter() {
                @Override
                public void onPlaybackEnded() {
                    image.setVisibility(VISIBLE);
                }
            };
            video.addListener(playbackEndedListener);
        }
        // As in onWebOverlayClick, an unsized player copies the thumbnail's size before it becomes
        // visible.
        if (video.getLayoutParams().height < 1) {
            ViewUtils.matchSize(image, video);
        }
        // Captions and audio follow the signed-in user's primary language, or the community's
        // default interface language when no user is signed in.
        String userLanguageCode = CurrentUser.getInstance().getUser() != null ? CurrentUser.getInstance().getUser().primaryLanguage : CommunityManager.getInstance().getCommunity().defaultInterfaceLanguage;
        video.setPreferredLanguage(userLanguageCode);
        Uri uri = Uri.parse(mediaInfo.media.url);
        DsApiPostMedia media = mediaInfo.media;
        video.setSource(uri, media.mimeType, media.cookies);
        // INVISIBLE rather than GONE keeps the thumbnail in the layout, so the frame keeps its
        // size while the player starts.
        image.setVisibility(INVISIBLE);
        video.setVisibility(VISIBLE);
        // The player's click listener is this view, set in resetViews, so onClick sees the native
        // video id, calls play, and then forwards the click to any outside listener.
        video.performClick();
    }

    private boolean isNativeVideo() {
        // True only when the media is a video, the player can decode it, and either auto-play is
        // on or the media is not marked as blocked.
        return mediaInfo.hasVideo() && PostMediaHelper.MediaTypeChecker.canPlayNatively(mediaInfo.media) && (autoPlayVideo || !PostMediaHelper.MediaTypeChecker.isPlaybackBlocked(mediaInfo.media));
    }

    private boolean isWebVideo() {
        // Only reached after isNativeVideo has failed in bindMedia, so any video the native player
        // cannot take falls through to the web view.
        return mediaInfo.hasVideo();
    }

    public void resumePlayback() {
        video.resume();
    }

    public void reset() {
        // The web view is cleared only if it has loaded a URL; an empty one has nothing to tear
        // down.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            WebViewHelper.clear(webView);
        }
        if (video != null) {
            video.release();
        }
        resetViews();
    }
    public void showPlayOverlay(){
        if(image != null){
            image.setVisibility(VISIBLE);
            image.setForegroundResource(R.drawable.ic_play_circle);
        }
    }

    public void resetViews() {
        // A default black backdrop is applied only when none is set, so a background chosen by
        // initViews or the caller is kept.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        if (image != null) {
            image.setImageBitmap(null);
            image.setForeground(null);
            image.setVisibility(GONE);
            // The show methods replace the thumbnail's click listener with lambdas; this restores
            // routing through onClick and onLongClick before the next binding.
            image.setOnClickListener(this);
            image.setOnLongClickListener(this);
            image.setFocusable(true);
        }
        if (webView != null) {
            webView.setVisibility(GONE);
            webView.setOnTouchListener(null);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
        }
        if (video != null) {
            video.setVisibility(GONE);
            video.setOnClickListener(this);
        }
        if (galleryContainer != null) {
            galleryContainer.setVisibility(GONE);
            imagePager.setOnTouchListener(null);
            galleryContainer.setOnClickListener(this);
        }
        // The override of setOnClickListener only stores the listener, so the super call is what
        // actually registers this view for its own taps.
        super.setOnClickListener(this);
    }

    public void playMedia(DsApiPostMedia media) {
        // Unlike startVideoPlayback, this plays the given media at once, with no thumbnail swap
        // and no end-of-playback listener.
        String userLanguageCode = CurrentUser.getInstance().getUser() != null ? CurrentUser.getInstance().getUser().primaryLanguage : CommunityManager.getInstance().getCommunity().defaultInterfaceLanguage;
        video.setPreferredLanguage(userLanguageCode);
        video.setSource(Uri.parse(media.url), media.mimeType, media.cookies);
        video.setVisibility(VISIBLE);
        video.play();
    }

    public void setPagerClickListener(ImagePagerAdapter.OnPagerClickListener listener) {
        // Only works after a gallery has been shown, since the adapter is set in showImageGallery;
        // before that the call does nothing.
        if (imagePager != null && imagePager.getAdapter() != null) {
            ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) imagePager.getAdapter();
            pagerAdapter.setClickListener(listener);
        }
    }

    public MediaDisplayInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setPlayerListener(PlayerViewBase.PlayerListener listener) {
        if (video != null) {
            video.addListener(listener);
        }
    }

    public boolean bindMedia(MediaDisplayInfo info) {
        // The info is stored before the checks because isNativeVideo, isWebVideo, isGallery and
        // isImage all read the field.
        mediaInfo = info;
        displayState = 0;
        if (info != null && info.hasMedia()) {
            // Order decides the mode: native video first, then any other video, then gallery, then
            // single image, then live-stream filler. A post with both video and images therefore
            // shows as video.
            if (isNativeVideo()) {
                showNativeVideo();
            } else if (isWebVideo()) {
                showWebVideo();
            } else if (isGallery()) {
                info.applyGallerySize();
                showImageGallery(info.galleryImages, null);
            } else if (isImage()){
                showImage();
            } else if (info.isLiveStream){
                setDefaultLiveStreamImage(info);
            }
            // The view stays visible and returns true whenever the info has media, even if no
            // branch above matched.
            setVisibility(VISIBLE);
            return true;
        } else {
            // Null or empty info hides every child and collapses the view so it takes no space in
            // a list row.
            displayState = 0;
            ViewUtils.hideViews(image, webView, video, galleryContainer);
            setVisibility(GONE);
        }
        return false;
    }

    @Override
    public boolean onFullScreenViewClick(View fullscreenView) {
        if (fullScreenListener != null) {
            // The result is kept so onDisplayHint does not pause playback when the hide was caused
            // by a fullscreen tap the listener handled.
            fullScreenTouchConsumed = fullScreenListener.onFullScreenViewClick(fullscreenView);
            return fullScreenTouchConsumed;
        }
        fullScreenTouchConsumed = false;
        return false;
    }


    private void showImage() {
        // Only the image bit is set; the live-stream overlay below does not change the state.
        displayState = 1;
        loadImage(mediaInfo.width, mediaInfo.image);
        if(mediaInfo.isLiveStream)
            image.setForegroundResource(R.drawable.ic_live_stream_overlay);
    }

    private static Size fitSize(int sourceWidth, int sourceHeight, int maxWidth, int maxHeight) {
        // Both ratios come from DisplayUtils.ratio, one per axis, between the limit and the source
        // size.
        float scaleW = DisplayUtils.ratio(maxWidth, sourceWidth);
        float scaleH = DisplayUtils.ratio(maxHeight, sourceHeight);
        // The height ratio wins only when it is more than 5% smaller than the width ratio. With
        // scaleW 1.0 and scaleH 0.9, 0.945 is below 1.0 so 0.9 is used; with scaleH 0.97, 1.0185
        // is not, so the width ratio is used and the height may run up to about 5% over.
        float scale = scaleH * 1.05 < scaleW ? scaleH : scaleW;

        // Both sides use the same scale to keep the aspect ratio; a 1000 x 800 source at scale 0.9
        // gives 900 x 720.
        int fitWidth = Math.round(sourceWidth * scale);
        int fitHeight = Math.round(sourceHeight * scale);
        return new Size(fitWidth, fitHeight);
    }

    private void loadImage(int width, @NonNull DsApiImageInfo info) {
        // An image with no URL hides the whole view rather than showing an empty frame.
        if (!TextUtils.isEmpty(info.url)) {
            setVisibility(VISIBLE);
            ViewUtils.hideViews(webView, video, galleryContainer);
            image.setForeground(null);
            Size size = fitSize(info.width, info.height, width, getMaxHeight());
            // If either side rounds to zero the existing layout params are kept, but the Glide
            // size override below still uses the computed values.
            if (size.getWidth() > 0 && size.getHeight() > 0) {
                image.setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight(), Gravity.CENTER));
            }
            // The image arrives through GlideImageTarget, which makes the thumbnail visible and
            // starts animated drawables.
            Glide.with(this)
                    .load(info.url)
                    .apply(new RequestOptions().override(size.getWidth(), size.getHeight()))
                    .into(new GlideImageTarget());
        } else {
            setVisibility(GONE);
        }
    }

    private void showImageGallery(@Nullable List<DsApiImageInfo> imageInfo, @Nullable List<Uri> imageUri) {
        // Final so the page listener below can capture it; it counts the list that was actually
        // given to the adapter.
        final int pageCount;
        // Set first so the gallery state holds even when neither list is supplied and the pager
        // shows no pages.
        displayState = 8;
        setVisibility(VISIBLE);
        ViewUtils.hideViews(image, webView, video);

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getContext());
        if (imageInfo != null) {
            pagerAdapter.setImageInfos(imageInfo);
            pageCount = imageInfo.size();
        } else if (imageUri != null) {
            pagerAdapter.setImageUris(imageUri);
            pageCount = imageUri.size();
        } else {
            pageCount = 0;
        }

        // A new adapter for each call means pages from an earlier binding never mix with the new
        // list.
        imagePager.setAdapter(pagerAdapter);

        pagerIndicator.attachToPager(imagePager);
        ViewUtils.showViews(galleryContainer, imagePager, swipeLeftButton, swipeRightButton, pagerIndicator);
        // The previous listener is removed so each rebind leaves exactly one listener driving the
        // arrow buttons.
        if (galleryPageListener != null) {
            imagePager.removeOnPageChangeListener(galleryPageListener);
        }
        galleryPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first page hides the left arrow and the last hides the right one; middle
                // pages show both.
                if (position == 0) {
                    swipeLeftButton.setVisibility(GONE);
                    swipeRightButton.setVisibility(VISIBLE);
                } else if (position == (pageCount - 1)) {
                    swipeLeftButton.setVisibility(VISIBLE);
                    swipeRightButton.setVisibility(GONE);
                } else {
                    swipeLeftButton.setVisibility(VISIBLE);
                    swipeRightButton.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        imagePager.addOnPageChangeListener(galleryPageListener);

        // The arrows call arrowScroll, so they stay in step with swipes and the page listener
        // updates their visibility.
        swipeLeftButton.setOnClickListener(v -> onPrevClick(v));
        swipeRightButton.setOnClickListener(v -> onNextClick(v));
    }

    // Android native player
    private void showNativeVideo() {
        if (video == null) {
            return;
        }
        // 3 sets both the image bit and the native-video bit, since a thumbnail shows until the
        // user taps.
        displayState = 3;

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // Key the video view to the viewport height of the list container on screen.
        // Most view recycling on Android doesn't take image quality into consideration
        //   but having higher quality video for a larger viewport makes sense
        if(mediaInfo.isLiveStream && !mediaInfo.hasRecording){
            // A live stream without a recording gets the live overlay; anything playable gets the
            // play icon.
            image.setForegroundResource(R.drawable.ic_live_stream_overlay);
        }else {
            image.setForegroundResource(R.drawable.ic_play_circle);
        }
        video.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Match sizing to web video
        ViewGroup.LayoutParams webVideoLayoutParams = video.getLayoutParams();
        // The size limit is written into the info before applySize, which sets the player's layout
        // params from it.
        mediaInfo.maxHeight = getMaxHeight();
        mediaInfo.applySize(webVideoLayoutParams);
        video.setVisibility(VISIBLE);
        ViewUtils.hideViews(image, webView, galleryContainer);

        // If we're showing a thumbnail, do so until the video is tapped, then play the video
        if (mediaInfo.hasImage()) {
            // The thumbnail is fitted in the same way as a plain image, bounded by the display
            // width and the view's maximum height.
            Size size = fitSize(mediaInfo.image.width, mediaInfo.image.height, mediaInfo.width, getMaxHeight());
            if (size.getWidth() > 0 && size.getHeight() > 0) {
                image.setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight(), Gravity.CENTER));
            }
            Glide.with(this)
                    .load(mediaInfo.image.url)
                    .apply(new RequestOptions().override(size.getWidth(), size.getHeight()))
                    .into(new ImageLoadTarget(this));
            image.setVisibility(VISIBLE);
            video.setVisibility(GONE);
            // Blocked media keeps the thumbnail but gets no play handler, so taps fall back to
            // onClick, set in resetViews.
            if(!PostMediaHelper.MediaTypeChecker.isPlaybackBlocked(mediaInfo.media)) {
                image.setOnClickListener(v -> onImageClick(v));
            }
        } else {
            video.setVisibility(GONE);
            image.setVisibility(VISIBLE);
            // A live stream without a thumbnail shows the filler picture and gets no play handler;
            // other videos get a flat cover that starts playback when tapped.
            if(mediaInfo.isLiveStream) {
                setDefaultLiveStreamImage(mediaInfo);
            }else{
                setDefaultCoverImageForVideo(image);
                image.setOnClickListener(v -> onPlayClick(v));
            }
        }
    }

    // WebView video, load the embed URL for playback
    private void showWebVideo() {
        if (webView == null) {
            return;
        }
        // 5 sets both the image bit and the web-video bit, matching the thumbnail-then-web-view
        // sequence.
        displayState = 5;

        // Key the video view to the viewport height of the list container on screen.
        // Most view recycling on Android doesn't take image quality into consideration
        //   but having higher quality video for a larger viewport makes sense
        mediaInfo.maxHeight = getMaxHeight();
        // The web view is sized the same way as the native player, so both video modes occupy the
        // same frame.
        mediaInfo.applySize(webView.getLayoutParams());
        webView.setVisibility(VISIBLE);
        ViewUtils.hideViews(image, video, galleryContainer);

        // The chrome client is the fullscreen controller, which receives the page's fullscreen
        // requests; JavaScript and DOM storage are enabled for embedded players.
        webView.setWebViewClient(new PageFinishedWebViewClient());
        webView.setWebChromeClient(fullScreenController);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        if (mediaInfo.loadDirectly) {
            // Direct loading replaces the client set above, so content adjustment is skipped, and
            // after each page load a script runs that removes one page element by id if it exists.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String js = "javascript:(function() {" +
                            "var cookieBanner = document.getElementById('artdeco-global-alert-container');" +
                            "if (typeof(cookieBanner) != 'undefined' && cookieBanner != null) {" +
                            "cookieBanner.parentNode.removeChild(cookieBanner);" +
                            "}" +
                            "})()";
                    view.loadUrl(js);
                }
            });
            // The page loads at once and the web view stays visible, with no thumbnail step.
            webView.loadUrl(mediaInfo.media.url);
        } else {
            // Show the image thumbnail over the web view video
            // Clicking the image will swap to the web view and start the playback
            if (mediaInfo.hasImage()) {
                Size size = fitSize(mediaInfo.image.width, mediaInfo.image.height, mediaInfo.width, getMaxHeight());
                if (size.getWidth() > 0 && size.getHeight() > 0) {
                    image.setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight(), Gravity.CENTER));
                }
                Glide.with(this)
                        .load(mediaInfo.image.url)
                        .apply(new RequestOptions().override(size.getWidth(), size.getHeight()))
                        .into(new GlideImageTarget());
            } else {
                setDefaultCoverImageForVideo(image);
            }
            // YouTube media gets its own overlay icon; other web videos use the generic play icon.
            if (mediaInfo.isYouTube) {
                image.setForegroundResource(R.drawable.ic_youtube);
            } else {
                image.setForegroundResource(R.drawable.ic_play_circle);
            }
            // The web view stays hidden until this tap loads the embed HTML in onWebOverlayClick.
            image.setOnClickListener(v -> onWebOverlayClick(v));
            webView.setVisibility(GONE);
        }
    }

    /**
     * Initialize this view, inflate subviews, set the background colour
     * @param context Activity context
     * @param attrs Attributes set on this view
     * @param defStyleAttr Style for this view
     */
    private void initViews(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        // Read with the given default style and no default style resource; the indices used below
        // point into MEDIA_VIEW_STYLEABLE.
        TypedArray customAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.MEDIA_VIEW_STYLEABLE, defStyleAttr, 0);

        if (attrs != null) {
            String clickableAttr = "http://schemas.android.com/apk/res/android";
            String maybeClickable = attrs.getAttributeValue(clickableAttr, "clickable");
            // Only an explicit "true" value for the clickable attribute in the Android namespace
            // sets the flag; a missing attribute gives null, which parses as false.
            clickable = Boolean.valueOf(maybeClickable);
        }

        // Both flags default to true when the attribute is absent; the array is recycled right
        // after, so it must not be read again.
        boolean allowVideo = customAttributes.getBoolean(2, true);
        autoPlayVideo = customAttributes.getBoolean(1, true);
        customAttributes.recycle();

        // Setup the layout from XML
        LayoutInflater.from(context).inflate(R.layout.view_media, this, true);

        // Images viewer
        image = (ForegroundImageView) this.findViewById(R.id.view_media_image);

        // Web view video player
        if (allowVideo) {
            // With video disallowed, or if the helper returns no web view, the web view and player
            // stay null; the methods that null-check them rely on this.
            webView = WebViewHelper.createWebView(this);
            if (webView != null) {
                webView.setId(R.id.view_media_web_video);
                fullScreenController = new FullscreenController();
                WebViewClient webViewClient = new WebViewClient();
            }
        }

        // Set up native video player
        if (allowVideo) {
            // The player is created in code, not inflated, and takes this view's attributes and
            // style so it can read the same styleable settings.
            video = new ExoPlayerView(context, attrs, defStyleAttr);
            video.setId(R.id.view_media_native_video);
            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            video.setLayoutParams(videoParams);
            // The gravity change takes effect because it is made on the same params object the
            // player already holds, before the view is added.
            videoParams.gravity = Gravity.CENTER;
            this.addView(video);
        }

        // Image gallery, linear layout with options
        imagePager = (ViewPager) this.findViewById(R.id.view_media_image_viewer);
        galleryContainer = (FrameLayout) this.findViewById(R.id.view_media_image_gallery_container);
        swipeLeftButton = (ImageButton) this.findViewById(R.id.view_media_swipe_left);
        swipeRightButton = (ImageButton) this.findViewById(R.id.view_media_swipe_right);
        pagerIndicator = (ScrollingPagerIndicator) this.findViewById(R.id.view_media_image_viewer_indicator);

        // Must run after every child is looked up, because it hides them and attaches this view's
        // click handlers.
        resetViews();

        if (isInEditMode()) {
            setBackgroundResource(R.drawable.ic_images);
        } else {
            setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is only stored; onClick forwards to it, and storing it marks the view
        // clickable so taps no longer bubble to the parent.
        this.clickListener = l;
        clickable = true;
    }

    @Override
    public void onClick(View v) {
        // A tap on the native player, including the performClick from startVideoPlayback, starts
        // playback before the click is passed on.
        if (v.getId() == R.id.view_media_native_video) {
            video.play();
        }
        // With no listener and no clickable attribute the tap goes to the parent view, so a list
        // row still reacts to taps on its media.
        if (clickListener != null) {
            clickListener.onClick(v);
        } else if (!clickable) {
            // Not clickable, pass to the parent view
            if (getParent() instanceof View) {
                ((View) getParent()).performClick();
            }
        }
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        this.longClickListener = l;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // The thumbnail handles its own clicks and so consumes touches; it needs the listener too,
        // or touches on it would never reach the caller.
        image.setOnTouchListener(l);
        super.setOnTouchListener(l);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false when no listener is set, so the long press is not consumed.
        return longClickListener != null && longClickListener.onLongClick(v);
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public int getDisplayState() {
        return displayState;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bit 2 is set only for native video; its playback is paused when the view leaves the
        // window so it does not keep playing off screen.
        if ((getDisplayState() & 2) != 0) {
            if (video.isPlaying()) {
                video.pause();
            }
        }
    }

    @Override
    protected void onDisplayHint(int hint) {
        super.onDisplayHint(hint);
        // When the view is shown again, only a player this view paused is resumed, then the flag
        // is cleared so later hints do nothing.
        if (hint == VISIBLE && resumeOnDisplay) {
            if ((getDisplayState() & 4) != 0) {
                webView.onResume();
            } else if ((getDisplayState() & 2) != 0) {
                video.play();
            }
            resumeOnDisplay = false;
        } else if (hint != VISIBLE && !fullScreenTouchConsumed) {
            // The pause is skipped while a fullscreen touch is consumed, so going fullscreen does
            // not stop the video. With state 3, the web check (3 & 4 = 0) fails and the native
            // branch runs.
            if ((getDisplayState() & 4) != 0 && mediaInfo.hasVideo()) {
                webView.onPause();
                resumeOnDisplay = true;
            } else if ((getDisplayState() & 2) != 0) {
                if (video.isPlaying()) {
                    video.pause();
                    resumeOnDisplay = true;
                }

            }
        }
    }

    public void setCaptionsChangeListener(ExoPlayerView.CaptionsChangeListener captionsChangeListener) {
        if (video != null) {
            video.setCaptionsChangeListener(captionsChangeListener);
        }
    }

    public static class PageFinishedWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // After the default handling, the loaded page's content is adjusted to fit the view.
            super.onPageFinished(view, url);
            ViewUtils.adjustWebViewContent(view);
        }
    }


    public static boolean openFullscreen(Context context, MediaView mediaView, View customView, String postId) {
        // The web view itself is handed to the fullscreen activity; media wider than tall locks
        // the sensor to landscape, otherwise any sensor orientation is allowed.
        if ((mediaView.getDisplayState() & 4) != 0) {
            FullscreenWebViewActivity.start(context, mediaView.webView, customView, mediaView.getMediaInfo().media.width > mediaView.getMediaInfo().media.height ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            return true;
        } else if ((mediaView.getDisplayState() & 2) != 0) {
            // The native player's fullscreen activity gets the post id plus the arguments
            // FullscreenVideoActivity builds from the media.
            BundleBuilder builder = BundleBuilder.create();
            builder.putString("com.garlevio.android.voicestorm.PostId", postId);
            builder.putAll(FullscreenVideoActivity.createArguments(mediaView.getMediaInfo().media));
            Bundle bundle = builder.build();

            Intent intent = new Intent(context, FullscreenVideoActivity.class);
            intent.putExtras(bundle);
            // The receiver is registered right after launch and removes itself on the first exit
            // broadcast, so each fullscreen session gets exactly one callback.
            context.startActivity(intent);
            // Register for broadcast after video closes
            LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // customView must be an ExoPlayerView here; its fullscreen controller is
                    // turned off before the exit is reported to the media view.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    ((ExoPlayerView) customView).setFullscreenController(false);
                    mediaView.onExitFullScreen(customView);

                    // Playback resumes in this view only if the fullscreen activity reports it was
                    // still playing when it closed.
                    if (intent.getBooleanExtra("BUNDLE_IS_VIDEO_PLAYING", false)) {
                        mediaView.resumePlayback();
                    }
                }
            }, new IntentFilter(FullscreenVideoActivity.ACTION_FULLSCREEN_EXIT));
        }
        // Returns true whatever the state, including when neither video bit is set and nothing was
        // opened.
        return true;
    }

    @Override
    public void onExitFullScreen(View view) {
        // The consumed flag is cleared only when a listener exists, since only then could
        // onFullScreenViewClick have set it.
        if (fullScreenListener != null) {
            fullScreenListener.onExitFullScreen(view);
            fullScreenTouchConsumed = false;
        }
    }


    /**
     * Set a default media cover image for video when we don't have an image or media is still processing
     * @param imageView view that shows the cover image
     */

    public void setDefaultCoverImageForVideo(ForegroundImageView imageView) {
        // TODO text placeholder, spinner?
        imageView.setImageDrawable(new ColorDrawable(0xfff8f8f8));
        // Needs mediaInfo to be bound, because the cover's width comes from it.
        imageView.setForegroundResource(R.drawable.ic_play_circle);
        ViewGroup.LayoutParams coverLayout = imageView.getLayoutParams();
        //4:3 aspect ratio
        coverLayout.width = mediaInfo.width;
        // Integer arithmetic gives a 4:3 frame; a width of 1080 gives a height of 1080 * 3 / 4 =
        // 810.
        coverLayout.height = coverLayout.width * 3 / 4;
        imageView.setLayoutParams(coverLayout);
        imageView.setVisibility(VISIBLE);
    }

    public void setDefaultLiveStreamImage(MediaDisplayInfo info) {
        image.setVisibility(VISIBLE);
        // The filler picture is sized from its intrinsic dimensions, fitted to the display width
        // and the view's maximum height.
        Drawable bitmap =
                getResources().getDrawable(R.drawable.live_stream_filler, null);
        image.setImageDrawable(bitmap);
        Size size =
                fitSize(
                        bitmap.getIntrinsicWidth(),
                        bitmap.getIntrinsicHeight(),
                        info.width,
                        getMaxHeight());
        if (size.getWidth() > 0 && size.getHeight() > 0) {
            image.setLayoutParams(
                    new FrameLayout.LayoutParams(size.getWidth(), size.getHeight(), Gravity.CENTER));
        }

        // A live stream with a recording can be replayed, so it gets the play icon; otherwise any
        // overlay is cleared.
        if(info.isLiveStream && info.hasRecording){
            image.setForegroundResource(R.drawable.ic_play_circle);
        } else{
            image.setForeground(null);
        }
    }

    public void setFullScreenListener(FullscreenController.FullscreenCallback fullscreenListener) {
        this.fullScreenListener = fullscreenListener;
        // This view, not the caller's listener, is registered with both controllers, so events
        // pass through onFullScreenViewClick and onExitFullScreen, which track
        // fullScreenTouchConsumed before forwarding.
        if (fullScreenController != null) {
            fullScreenController.setCallback(this);
        }
        if (video != null) {
            video.setFullscreenListener(this);
        }
    }

    /*      Setters          */

    public void setImageGallery(List<Uri> uriList) {
        // URI galleries set the gallery state but leave mediaInfo as it was.
        showImageGallery(null, uriList);
    }

    /**
     * Set this view up for display of an image
     * @param imageInfo API image object
     */
    public void setImageInfo(DsApiImageInfo imageInfo) {
        if (imageInfo != null) {
            // A lone image is wrapped with no media or gallery; a null image leaves the view
            // unchanged rather than hiding it.
            bindMedia(new MediaDisplayInfo(imageInfo, null, null));
        }
    }

    /**
     * Set this view up for display of an image
     * @param imageUri Media URI of the image
     */
    public void setImageUri(Uri imageUri) {
        if (imageUri != null) {
            setVisibility(VISIBLE);
            ViewUtils.hideViews(webView, video, galleryContainer);
            image.setForeground(null);
            // A local image fills the width and takes its natural height, with no fitting and no
            // Glide size override, and displayState is not changed.
            image.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER));
            Glide.with(this)
                    .load(imageUri)
                    .into(new GlideImageTarget());
        } else {
            setVisibility(GONE);
        }
    }

    public void setMediaInfo(MediaDisplayInfo mediaDisplayInfo) {
        if (mediaDisplayInfo != null) {
            // Unlike bindMedia(null), a null argument here leaves the current content in place.
            bindMedia(mediaDisplayInfo);
        }
    }

    /**
     * Show the video thumbnail with a play overlay
     * @param imageUri URI of the cached video image
     */
    public void setVideoUri(Uri imageUri) {
        if (imageUri != null) {
            setVisibility(VISIBLE);
            ViewUtils.hideViews(webView, video, galleryContainer);
            image.setForegroundResource(R.drawable.ic_play_circle);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // The thumbnail gets the fixed submit-preview dimensions; no click handler is
            // attached, so taps go through onClick.
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.submit_image_long);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.submit_image_short);
            image.setLayoutParams(layoutParams);
            Glide.with(this)
                    .load(imageUri)
                    .into(new GlideImageTarget());
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * An inner class so it can reach this view's thumbnail; it shows whatever Glide delivers
     * there.
     */
    public class GlideImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
        @Override
        public void onResourceReady(@NonNull Drawable value, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            if(image != null) {
                image.setVisibility(VISIBLE);
                image.setImageDrawable(value);
                // Animated drawables do not play on their own, so they are started once set.
                if (value instanceof Animatable) {
                    ((Animatable) value).start();
                }
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable placeholder) {
            // A failed load still shows the thumbnail, with the error picture in place of the
            // missing image.
            if (image != null) {
                image.setImageResource(R.drawable.error_author_view);
                image.setVisibility(VISIBLE);
            }
        }
    }}
