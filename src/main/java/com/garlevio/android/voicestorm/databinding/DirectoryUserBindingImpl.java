/*
 * Binds a directory user row from two variables, the user (bit 0x1) and an image resolver (bit
 * 0x2), plus a full-refresh bit, 0x4. executeBindings snapshots and clears the bits, then reloads
 * the avatar whenever either variable changed. It sets the root background only on a full refresh
 * and shows the root row only while a user is set. The resolver's getImages is called with the
 * current user, so a change to either variable re-runs the image load.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class DirectoryUserBindingImpl extends UserDirectoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The username and property views are located by id at slots 2 and 3; the image at slot 1
        // and the root at slot 0 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.directory_user_username, 2);
        sViewsWithIds.put(R.id.directory_user_property, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0. Its background and visibility are set in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DirectoryUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DirectoryUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (DsTextView) bindings[3]
            , (DsTextView) bindings[2]
            );
        this.directoryUserImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects every group below, so no other bit is needed for a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 20 and 75 route to setUser and setDirectoryItem; any other id returns false without
        // storing anything.
        if (20 == variableId) {
            setUser((com.garlevio.dsapi.v1.type.DsApiDirectoryUser) variable);
        }
        else if (75 == variableId) {
            setDirectoryItem((com.garlevio.android.voicestorm.directory.UserImageResolver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.garlevio.dsapi.v1.type.DsApiDirectoryUser user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDirectoryItem(@Nullable com.garlevio.android.voicestorm.directory.UserImageResolver DirectoryItem) {
        this.mDirectoryItem = DirectoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.garlevio.dsapi.v1.type.DsApiDirectoryUser user = mUser;
        long userUserId = 0;
        com.garlevio.android.voicestorm.directory.UserImageResolver directoryItem = mDirectoryItem;
        boolean userNull = false;
        java.util.Map<java.lang.String, com.garlevio.dsapi.v1.type.DsApiImageInfo> directoryItemGetImagesUser = null;

        // The bits are taken and cleared together so that a setter racing with the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 means user or full refresh. userNull is true exactly when a user is set and stays
        // false for null, which hides the row below.
        if ((dirtyFlags & 0x5L) != 0) {
            if(user != null) {
                // read user != null
                userNull = (user) != (null);
            }
        }
        // 0x7 covers both variables and refresh, because the image depends on the user and on the
        // resolver.
        if ((dirtyFlags & 0x7L) != 0) {
                if (user != null) {
                    // read user.userId
                    userUserId = user.userId;
                }
                // With a null resolver the map stays null, and with a null user userUserId stays
                // 0; loadImage still runs with these defaults.
                if (directoryItem != null) {
                    // read directoryItem.getImages(user)
                    directoryItemGetImagesUser = directoryItem.getImages(user);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Besides the map and the user id, every argument is a fixed value.
            com.garlevio.android.voicestorm.BindingAdapters.loadImage(this.directoryUserImage, directoryItemGetImagesUser, "drawable/ic_user", null, userUserId, false, "circle", 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background depends on no variable, so it is set only when the refresh bit 0x4 is
            // present.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.garlevio.android.voicestorm.util.ViewUtils.getBackgroundDrawable());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, setUser(null) sets 0x1, and 0x1 & 0x5 is nonzero, so setVisible
            // receives false.
            com.garlevio.android.voicestorm.BindingAdapters.setVisible(this.mboundView0, userNull);
        }
    }
}
