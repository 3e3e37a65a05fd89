/*
 * Fills a user row from five bound values: the name label from displayName, the subtitle from
 * email, and the avatar from images and userId. Each setter stores its value, sets its own dirty
 * bit, notifies listeners and requests a rebind. executeBindings then redraws only the views whose
 * inputs changed. badgeCount is stored and flagged, but no view reads it here.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

import java.util.Map;

/**
 * Binds item_user: the display name, the email below it and the avatar from the images.
 */
public class UserBindingImpl extends UserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_label, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 userId, 0x2 displayName, 0x4 email, 0x8 images, 0x10 badgeCount, and 0x20 the full
     * rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (BR.userId == variableId) {
            // The variable is cast and unboxed, so a null for userId or badgeCount throws here
            // instead of reaching the setter.
            setUserId((Long) variable);
        } else if (BR.displayName == variableId) {
            setDisplayName((String) variable);
        } else if (BR.email == variableId) {
            setEmail((String) variable);
        } else if (BR.images == variableId) {
            setImages((Map<String, DsApiImageInfo>) variable);
        } else if (BR.badgeCount == variableId) {
            setBadgeCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserId(long userId) {
        this.mUserId = userId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userId);
        // Each setter follows the same order: store the value, set its flag, notify, then request
        // a rebind that later runs executeBindings.
        super.requestRebind();
    }

    @Override
    public void setDisplayName(@Nullable String displayName) {
        this.mDisplayName = displayName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }

    @Override
    public void setEmail(@Nullable String email) {
        this.mEmail = email;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    @Override
    public void setImages(@Nullable Map<String, DsApiImageInfo> images) {
        this.mImages = images;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.images);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.mBadgeCount = badgeCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.badgeCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a setter that runs during binding sets its
        // bit on the zeroed field, and the next pass handles it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x22 is displayName or the full rebind; for example, after only setEmail the flags are
        // 0x4, so only the subtitle is set.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, mDisplayName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, mEmail);
        }
        // 0x29 combines userId, images and the full rebind, since the avatar depends on both
        // values; a badgeCount change (0x10) matches none of the three masks. The other loadImage
        // arguments are the same for every row.
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.loadImage(this.avatar, mImages, "drawable/ic_user", null, mUserId, false, "circle", 0);
        }
    }
}
