/*
 * Chooses what a shared post previews (a video, a gallery or a single image) and binds that
 * preview, the creator's comment and the title into the share options layout. bindPost is the
 * entry point: for a non-null post it fills the three views in turn. The media path runs
 * buildMediaSelection to fill a MediaDisplayInfo, then getDisplayUrl to pick the one URL that
 * Glide loads. Image sizes are requested against the device's screen width in pixels.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevio.android.voicestorm.PostMediaHelper;
import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.customviews.ForegroundImageView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.databinding.IncludeShareOptionsBinding;
import com.garlevio.android.voicestorm.viewpost.MediaDisplayInfo;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

public class SharePostBinder {

  /**
   * Starts from an all-null MediaDisplayInfo and fills it from one of three branches; as written,
   * every path returns that object and never null. The lines after the hasMedia check read
   * mediaViewData.media, so they rely on that call having set it when it returns true.
   */
  @Nullable
  private static MediaDisplayInfo buildMediaSelection(@NonNull Context context, @NonNull DsApiPost post) {

    MediaDisplayInfo mediaViewData = new MediaDisplayInfo(null, null, null);

    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

    if (PostMediaHelper.hasMedia(post, displayMetrics.widthPixels, mediaViewData)) {
      mediaViewData.image = ResponseUtils.getPostImage(post, displayMetrics.widthPixels);

      // no image for a video: take the media's own url unless it is an HLS stream
      if (mediaViewData.image == null && PostMediaHelper.MediaTypeChecker.isVideo(post)) {
        mediaViewData.image = new DsApiImageInfo();
        mediaViewData.image.mimeType = mediaViewData.media.mimeType;
        if (!"application/x-mpegURL".equalsIgnoreCase(mediaViewData.image.mimeType)) {
          mediaViewData.image.url = mediaViewData.media.url;
        }
      }
      // use the media's size when it has one
      if (mediaViewData.image != null && mediaViewData.media.width > 0) {
        mediaViewData.image.width = mediaViewData.media.width;
        mediaViewData.image.height = mediaViewData.media.height;
      }
    } else {
      int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
      if (PostUtils.hasImageGallery(post)) {
        // Gallery images are bounded by the screen width and half the screen height, so a 1080 by
        // 2400 pixel display asks for images up to 1080 by 1200.
        mediaViewData.galleryImages = ResponseUtils.getGalleryImages(post.imageGallery, displayMetrics.widthPixels,
            displayHeight / 2);
        // Image and media are cleared so that the preview shows only the gallery.
        mediaViewData.image = null;
        mediaViewData.media = null;
      } else {
        mediaViewData.image = ResponseUtils.getPostImage(post, displayMetrics.widthPixels);
        mediaViewData.media = null;
      }
    }
    return mediaViewData;
  }

  /**
   * Shows the preview only when the selection has media. A video gets a YouTube or play icon
   * overlaid at 80 by 80, then the still is loaded center-cropped, with the error drawable if
   * loading fails. Without media the view is GONE, so it takes no space.
   */
  private static void bindMediaPreview(@NonNull ForegroundImageView mediaPreview, @NonNull DsApiPost post) {
    MediaDisplayInfo mediaViewData = buildMediaSelection(mediaPreview.getContext(), post);

    if (mediaViewData != null && mediaViewData.hasMedia()) {
      if (mediaViewData.hasVideo()) {
        if (mediaViewData.isYouTube) {
          mediaPreview.setOverlayIcon(R.drawable.ic_youtube, 80, 80);
        } else {
          mediaPreview.setOverlayIcon(R.drawable.ic_play_circle, 80, 80);
        }
      }

      String url = getDisplayUrl(mediaViewData);

      RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.error_author_view);

      Glide.with(mediaPreview.getContext()).load(url).apply(requestOptions).into(mediaPreview);

      mediaPreview.setVisibility(View.VISIBLE);
    } else {
      mediaPreview.setVisibility(View.GONE);
    }
  }

  private static void bindCreatorComments(@NonNull TextView creatorComments, @NonNull DsApiPost post) {
    if (!TextUtils.isEmpty(post.creatorComments)) {
      creatorComments.setVisibility(View.VISIBLE);
      creatorComments.setText(post.creatorComments);
    } else {
      creatorComments.setVisibility(View.GONE);
    }
  }

  /**
   * A gallery wins over a single image: with both, the first gallery image's URL is returned, and
   * with neither the result is null.
   */
  private static String getDisplayUrl(MediaDisplayInfo mediaViewData) {
    String url = null;
    if (mediaViewData.hasGallery()) {
      url = mediaViewData.galleryImages.get(0).url;
    } else if (mediaViewData.hasImage()) {
      url = mediaViewData.image.url;
    }
    return url;
  }

  /**
   * A null post leaves every view as it was.
   */
  public static void bindPost(@NonNull IncludeShareOptionsBinding binding, DsApiPost post) {
    if (post != null) {
      bindCreatorComments(binding.creatorComments, post);
      bindMediaPreview(binding.mediaPreview, post);
      bindPostTitle(binding.postTitle, post);
    }
  }

  /**
   * Starts from PostUtils.getTitle. For a social post with links whose channel is Facebook or
   * LinkedIn, the first link's title is used instead. Enum.valueOf throws IllegalArgumentException
   * if the channel type name matches no ChannelTypeEnum constant.
   */
  private static void bindPostTitle(@NonNull TextView postTitle, @NonNull DsApiPost post) {
    String title = PostUtils.getTitle(post);
    if (PostUtils.isSocialProvider(post.provider) && PostView.hasLinks(post)) {
      DsApiEnums.ChannelTypeEnum channelType = DsApiEnums.ChannelTypeEnum.valueOf(PostUtils.getChannelTypeName(post.provider));
      if (channelType == DsApiEnums.ChannelTypeEnum.Facebook || channelType == DsApiEnums.ChannelTypeEnum.LinkedIn) {
        title = post.links.get(0).title;
      }
    }
    postTitle.setText(title);
  }
}
