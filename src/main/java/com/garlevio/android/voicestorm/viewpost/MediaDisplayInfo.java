package com.garlevio.android.voicestorm.viewpost;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.garlevio.android.voicestorm.PostMediaHelper;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPostMedia;

import java.util.List;

/**
 * What a MediaView shows: an image, a gallery or a video, with the width it is laid out in.
 */
public class MediaDisplayInfo {
    public DsApiImageInfo image;
    public DsApiPostMedia media;
    public List<DsApiImageInfo> galleryImages;
    public String embedHtml;
    public boolean isLiveStream;
    public boolean hasRecording;
    public boolean loadDirectly;
    public boolean isYouTube;
    /** The width available to the media. */
    public int width;
    public int maxHeight;
    /** The height applySize gave the video. */
    public int mediaHeight;
    public int position;
    /** The height a gallery is laid out in: its tallest image. */
    public int galleryHeight;

    public MediaDisplayInfo(DsApiImageInfo image, DsApiPostMedia media, List<DsApiImageInfo> galleryImages) {
        this.image = image;
        this.media = media;
        this.galleryImages = galleryImages;
    }

    public boolean hasImage() {
        return image != null && !TextUtils.isEmpty(image.url);
    }

    /** A gallery takes two or more images. */
    public boolean hasGallery() {
        return galleryImages != null && galleryImages.size() > 1;
    }

    public boolean hasVideo() {
        return media != null && !TextUtils.isEmpty(media.url);
    }

    /** Video shown in a web view, as MediaView treats any video it can't play itself. */
    public boolean isWebVideo() {
        return hasVideo();
    }

    /** Video the app's own player plays. */
    public boolean isNativeVideo() {
        return hasVideo() && PostMediaHelper.MediaTypeChecker.canPlayNatively(media);
    }

    public boolean hasMedia() {
        return hasImage() || hasGallery() || hasVideo() || isLiveStream;
    }

    /** Sets galleryHeight to the tallest gallery image. */
    public void applyGallerySize() {
        galleryHeight = 0;
        for (DsApiImageInfo image : galleryImages) {
            galleryHeight = Math.max(galleryHeight, image.height);
        }
    }

    /** Video and galleries take the whole width; a single image keeps its own size. */
    public boolean hasLargeMedia() {
        return hasVideo() || hasGallery();
    }

    /** Text over a single image gets a translucent background. */
    public boolean isTranslucent() {
        return hasImage() && !hasLargeMedia();
    }

    /** The full width, and the height of the media's aspect ratio up to maxHeight (16:9 when unknown). */
    public void applySize(ViewGroup.LayoutParams params) {
        int height = media != null && media.width > 0 ? width * media.height / media.width : width * 9 / 16;
        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
        }
        mediaHeight = height;
        params.width = width;
        params.height = height;
    }

    public void reset() {
        image = null;
        media = null;
        galleryImages = null;
        embedHtml = null;
        isLiveStream = false;
        hasRecording = false;
        loadDirectly = false;
        isYouTube = false;
        mediaHeight = 0;
    }
}
