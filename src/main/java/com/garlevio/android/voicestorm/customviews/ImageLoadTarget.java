/*
 * A Glide target that writes a loaded drawable into the image of a given MediaView and puts back
 * the placeholder when the load is cleared.
 */
package com.garlevio.android.voicestorm.customviews;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded video thumbnail into the media view's image.
 */
public class ImageLoadTarget extends CustomTarget<Drawable> {
    private final MediaView mediaView;

    public ImageLoadTarget(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable goes straight to the view's image field.
        mediaView.image.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide calls this when the resource may no longer be shown; a null placeholder empties
        // the image.
        mediaView.image.setImageDrawable(placeholder);
    }
}
