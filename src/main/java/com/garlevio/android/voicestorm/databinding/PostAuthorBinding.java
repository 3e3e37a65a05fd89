/*
 * Binds a post's author row, which inflates as several top-level views, to two variables: a posted
 * date and a user overview. Each setter stores its value, sets its own dirty bit (0x1 date, 0x2
 * user), notifies observers and schedules a rebind. executeBindings then updates only the views
 * whose mask overlaps the pending bits. The date text is built from a string resource and shown
 * only for a non-null date. The avatar, name text and name description are filled from the user's
 * id, picture map and display name.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.BindingAdapters;

public class PostAuthorBinding extends PostAuthorBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Slot 1 of the bindings array; private, used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout container;

    /**
     * -1 sets every bit, so the first pass runs both branches; 0x1 is the date, 0x2 the user and
     * 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PostAuthorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Views are mapped across all roots into 4 slots (0 to 3).
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludedLayouts, sViewsWithIds));
    }

    private PostAuthorBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view; the other roots are reached only through their
        // slots.
        super(bindingComponent, roots[0], 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (android.widget.ImageView) bindings[0]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
        );
        this.dateView.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        // Tags every root, not just the first, so the binding can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is neither variable's bit, but it falls inside both masks used by
            // executeBindings (0x5 and 0x6), so this one flag forces a full rebind.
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
        // 18 and 72 are the same property ids the setters pass to notifyPropertyChanged. Any other
        // id returns false to signal it wasn't handled, and a value of the wrong type throws
        // ClassCastException.
        if (18 == variableId) {
            setPostedDate((java.util.Date) variable);
        } else if (72 == variableId) {
            setUser((com.garlevio.dsapi.v1.type.DsApiUserOverview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPostedDate(@Nullable java.util.Date PostedDate) {
        this.postedDate = PostedDate;
        synchronized (this) {
            // ORed rather than assigned, so a pending user bit or full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.garlevio.dsapi.v1.type.DsApiUserOverview User) {
        this.user = User;
        synchronized (this) {
            // Sets only the user bit: with flags 0x2, 0x2 & 0x5 is 0, so the date views are left
            // alone on that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs after this re-sets its bit,
            // and the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals after the snapshot, so both branches see the same
        // values.
        java.util.Date postedDate = this.postedDate;
        com.garlevio.dsapi.v1.type.DsApiUserOverview user = this.user;
        java.lang.CharSequence postedDateToStringJavaLangString = null;
        boolean dateViewReturnDateVisible = false;
        java.lang.String datePostedDate = null;
        java.util.Map<java.lang.String, com.garlevio.dsapi.v1.type.DsApiImageInfo> userProfilePictureImages = null;
        boolean userProfilePictureImagesNotNull = false;
        java.lang.String userDisplayName = null;
        long userUserId = 0;
        android.content.res.Resources datePostedDateGetResourcesGetResources = null;

        // 0x5 means the date bit or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {


            // formatDate is called even when the date is null; only the visibility below depends
            // on the null check.
            postedDateToStringJavaLangString = com.garlevio.android.voicestorm.customviews.CreatorView.formatDate(postedDate);


            dateViewReturnDateVisible = (postedDate) != (null);
            datePostedDateGetResourcesGetResources = dateView.getResources();


            // Wraps the formatted date in the post_view_posted_date string resource, resolved
            // through the date view's own Resources.
            datePostedDate = datePostedDateGetResourcesGetResources.getString(com.garlevio.enterprise.sutter.R.string.post_view_posted_date, postedDateToStringJavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null user leaves id 0, a null image map and a null name, so the avatar is hidden
            // and the name text is set to null.
            if (user != null) {
                userUserId = user.userId;
                userProfilePictureImages = user.profilePictureImages;
                userDisplayName = user.displayName;
            }


            userProfilePictureImagesNotNull = (userProfilePictureImages) != (null);
        }
        boolean usernameNameVisibleUserUserIdAndJavaLangLongUserUserId = false;
        // Example: a user with id 42 and no picture map is shown, while a null user (id 0, no map)
        // is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                    // The avatar shows when the user has profile pictures or a non-zero user id
                    if (userProfilePictureImagesNotNull) {
                        usernameNameVisibleUserUserIdAndJavaLangLongUserUserId = true;
                    }
                    else {
                    if ((userUserId != 0)) {
                        usernameNameVisibleUserUserIdAndJavaLangLongUserUserId = true;
                    }
                    else {
                        usernameNameVisibleUserUserIdAndJavaLangLongUserUserId = false;
                    }
                     }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, datePostedDate);
            BindingAdapters.setVisible(this.dateView, dateViewReturnDateVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisible(this.avatarView, usernameNameVisibleUserUserIdAndJavaLangLongUserUserId);
            // Receives the same id and map that drive visibility, with drawable/ic_user as the
            // fallback name and "circle" as the shape argument.
            BindingAdapters.loadImage(this.avatarView, userProfilePictureImages, "drawable/ic_user", null, userUserId, false, "circle", 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userDisplayName);
            // The display name serves both as the visible text and as the view's description.
            BindingAdapters.setDescription(this.nameView, userDisplayName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
