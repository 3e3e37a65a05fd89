/*
 * Holds the post being written. The text fields live in a plain Post object and each setting lives
 * in an observable field that data binding can watch. Images are not stored here: they are read
 * from SelectedImageCache on each call. The validity checks read these fields, and release clears
 * only the draft and the preset video.
 */
package com.garlevio.android.voicestorm.submit;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.post.PendingPost;
import com.garlevio.android.voicestorm.submit.cache.SelectedImageCache;
import com.garlevio.dsapi.v1.type.DsApiPostImport;

import java.util.List;

/**
 * The post being written on the submit screens: its text, settings and images.
 */
public class PostViewModel extends ViewModel {
    /**
     * Post's fields are plain, so changing them does not notify bindings, unlike the observable
     * settings below.
     */
    private final Post post = new Post();
    /**
     * Visible, comments enabled, sharing allowed and visibility to all start true. Hidden,
     * anonymous, notify and hasTopic start false, and the two ints start at 0.
     */
    private final ObservableBoolean visible = new ObservableBoolean(true);
    private final ObservableBoolean commentsEnabled = new ObservableBoolean(true);
    private final ObservableBoolean allowSharing = new ObservableBoolean(true);
    private final ObservableField<DsApiPostImport> presetVideo = new ObservableField<>();
    private final ObservableBoolean visibilityToAll = new ObservableBoolean(true);
    private final ObservableBoolean hidden = new ObservableBoolean();
    private final ObservableBoolean anonymousPost = new ObservableBoolean();
    private final ObservableBoolean notifyChecked = new ObservableBoolean();
    private final ObservableBoolean hasTopic = new ObservableBoolean();
    private final ObservableInt itemState = new ObservableInt();
    private final ObservableInt postType = new ObservableInt();
    /**
     * Null by default. release sets it back to null.
     */
    private PendingPost pendingPost;

    /** The text fields of the post. */
    public static class Post {
        public String title;
        public String description;
        /** The link the post points to. */
        public String content;
        public String creatorComments;
    }

    public Post getPost() {
        return post;
    }

    public void setDescription(String description) {
        post.description = description;
    }

    public ObservableBoolean visible() {
        return visible;
    }

    public ObservableBoolean commentsEnabled() {
        return commentsEnabled;
    }

    public ObservableBoolean allowSharing() {
        return allowSharing;
    }

    public ObservableField<DsApiPostImport> presetVideo() {
        return presetVideo;
    }

    /** The first picked image, shown as the post's image; null without images. */
    public Uri getPreviewImageUri() {
        // Read from the cache on every call, so the preview follows the current picks. For
        // example, with picks [a, b] it returns a.
        List<Uri> uris = SelectedImageCache.getInstance().getUris();
        return uris.isEmpty() ? null : uris.get(0);
    }

    public Uri[] getImageUris() {
        // Gives a new array the size of the current picks, which is empty when nothing is picked.
        return SelectedImageCache.getInstance().getUris().toArray(new Uri[0]);
    }

    /** Null unless the post comes from a draft. */
    public PendingPost getPendingPost() {
        return pendingPost;
    }

    public ObservableBoolean getVisibilityToAll() {
        return visibilityToAll;
    }

    public ObservableBoolean getHidden() {
        return hidden;
    }

    public ObservableBoolean getAnonymousPost() {
        return anonymousPost;
    }

    public ObservableBoolean getNotifyChecked() {
        return notifyChecked;
    }

    /**
     * The signature matches CompoundButton.OnCheckedChangeListener, so a layout can bind to it
     * directly. The view argument is not used.
     */
    public void onNotifyCheckedChanged(CompoundButton view, boolean isChecked) {
        notifyChecked.set(isChecked);
    }

    public ObservableBoolean getHasTopic() {
        return hasTopic;
    }

    public ObservableInt getItemState() {
        return itemState;
    }

    public ObservableInt getPostType() {
        return postType;
    }

    public boolean hasTitle() {
        // TextUtils.isEmpty is true for both null and "", so a title that was never set and one
        // that was cleared both count as missing.
        return !TextUtils.isEmpty(post.title);
    }

    public boolean hasDescription() {
        return !TextUtils.isEmpty(post.description);
    }

    // A post for everyone needs to be visible in the feed.
    public boolean isVisibilityValid() {
        // Valid exactly when the visible flag is set. The other visibility flags are not
        // consulted.
        return visible.get();
    }

    // Only a draft carries a date.
    public boolean isDateValid() {
        // True only while a draft is attached.
        return pendingPost != null;
    }

    public void release() {
        // Text fields, flags and images are left as they are.
        pendingPost = null;
        presetVideo.set(null);
    }
}
