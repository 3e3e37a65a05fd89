/*
 * Binds the profile-edit screen to two variables: the ProfileEditFragment that owns it and a title
 * string. A profile change (bit 0x1) rebuilds the image container's click listener, and a title
 * change (bit 0x2) reloads the cover image, with the title passed as the image argument. One
 * ImageClickListener is created lazily and reused across rebinds; each rebind points it at the
 * current fragment, and clicks call that fragment's onImageClick. A null profile clears the
 * container's click listener.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.BindingAdapters;

public class ProfileEditBinding2 extends ProfileEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are found by id; the other three of the five slots are filled by
        // mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.profile_edit_camera, 3);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.profile_field_recycler_view, 4);
    }

    /**
     * Created on the first rebind with a non-null profile and reused afterward, so later rebinds
     * only retarget it.
     */
    private ProfileEditBinding2.ImageClickListener imageClickListener;

    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * -1 sets every bit, so the first pass applies both the listener and the image; 0x4 marks a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private ProfileEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.profileEditImageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks 0x5 and 0x6, so a full invalidation rebuilds the
            // listener and reloads the image.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 and 72-style ids here are 29 and 52, matching the setters' notifyPropertyChanged
        // calls; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (29 == variableId) {
            setProfile((com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment) variable);
        } else if (52 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment Profile) {
        this.profile = Profile;
        synchronized (this) {
            // ORed so that a pending title bit or full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            // Title alone gives flags 0x2; 0x2 & 0x5 is 0, so the click listener isn't touched on
            // that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment profile = this.profile;
        java.lang.String title = this.title;
        android.view.View.OnClickListener profileImageOnImageClickAndroidViewViewOnClickListener = null;
        ProfileEditBinding2.ImageClickListener profileImageOnImageClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null profile the listener local stays null, so the container's click listener
            // is cleared below.
            if (profile != null) {
                profileImageOnImageClickAndroidViewViewOnClickListener1 = imageClickListener;
                if (imageClickListener == null) {
                    profileImageOnImageClickAndroidViewViewOnClickListener1 = new ImageClickListener();
                    imageClickListener = profileImageOnImageClickAndroidViewViewOnClickListener1;
                }
                // profile is non-null here, so setValue returns the listener itself.
                profileImageOnImageClickAndroidViewViewOnClickListener = profileImageOnImageClickAndroidViewViewOnClickListener1.setValue(profile);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title string goes in as the image argument, with drawable/ic_user as the
            // fallback and a user id of 0.
            BindingAdapters.loadImage(this.coverImage, title, "drawable/ic_user", null, 0L, false, "circle", 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null removes any earlier listener; with a profile, the same cached object is
            // set again.
            this.profileEditImageContainer.setOnClickListener(profileImageOnImageClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * A mutable holder that forwards clicks to whichever fragment was last passed to setValue, so
     * a new profile redirects clicks without allocating a new listener.
     */
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment value;
        public ImageClickListener setValue(com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment value) {
            this.value = value;
            // Null in gives null out, so the result can go straight into setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is installed, because executeBindings installs it
            // only for a non-null profile.
            this.value.onImageClick(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives a local field count of 0, so no field is observed and this always
        // declines the change.
        return false;
    }

}
