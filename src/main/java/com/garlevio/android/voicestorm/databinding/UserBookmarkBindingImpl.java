/*
 * Fills a bookmark row from two bound values: the title text from the bookmark, and the divider's
 * visibility from the row position. Setters store their value, set a dirty bit and request a
 * rebind. executeBindings checks masks, so a new position touches only the divider and a new
 * bookmark only the title. The link button, container and icon go to the base class but are not
 * written here.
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
import com.garlevio.dsapi.v1.type.DsApiUserBookmark;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binding for item_user_bookmark: the bookmark's title, and a divider above every row but the
 * first.
 */
public class UserBookmarkBindingImpl extends UserBookmarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider sits at slot 1 and is also kept in this class's own field so executeBindings
        // can reach it.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.link_button, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView divider;
    /**
     * Bits: 0x1 bookmark, 0x2 position, and 0x4 the full rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.LinkButton) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This is the same view object that went to the base class as bindings[1].
        this.divider = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.bookmark == variableId) {
            setBookmark((DsApiUserBookmark) variable);
        } else if (BR.position == variableId) {
            // The position is cast to Integer without unboxing, so a null position reaches
            // setPosition.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookmark(@Nullable DsApiUserBookmark bookmark) {
        this.bookmark = bookmark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookmark);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is bookmark or the full rebind; a null bookmark sets the title to null instead
            // of throwing.
            TextViewBindingAdapter.setText(this.title, bookmark != null ? bookmark.title : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null or zero position passes false, so row 0 gets false and row 3 gets true. The
            // null check comes first because comparing a null Integer would throw.
            BindingAdapters.setVisible(this.divider, position != null && position > 0);
        }
    }
}
