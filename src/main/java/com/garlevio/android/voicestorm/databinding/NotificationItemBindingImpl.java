/*
 * Binds a notification row laid out in a ConstraintLayout. mapBindings finds eleven children by id
 * plus the root, and the constructor hands all twelve to NotificationItemBinding2 in that class's
 * parameter order. The only binding work sets the root's background from
 * ViewUtils.getBackgroundDrawable. invalidateAll sets dirty bit 0x1, and the next executeBindings
 * applies the background when it sees that bit. The background is therefore applied after
 * construction and again after each invalidateAll. No variables or observable fields are tracked.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;

public class NotificationItemBindingImpl extends NotificationItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_padding, 1);
        sViewsWithIds.put(R.id.notification_unread_indicator, 2);
        sViewsWithIds.put(R.id.notification_icon, 3);
        sViewsWithIds.put(R.id.notification_award_icon, 4);
        sViewsWithIds.put(R.id.notification_image, 5);
        sViewsWithIds.put(R.id.notification_title, 6);
        sViewsWithIds.put(R.id.notification_pinned, 7);
        sViewsWithIds.put(R.id.notification_text, 8);
        sViewsWithIds.put(R.id.notification_created_date, 9);
        sViewsWithIds.put(R.id.notification_action_text, 10);
        sViewsWithIds.put(R.id.bottom_padding, 11);
    }
    /**
     * Every bit set at first, so the row counts as pending before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the ConstraintLayout root in slot 0 and slots 1 to 11 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] is passed to the superclass as its second argument, so it is
        // reached through the inherited notificationContainer field and not through a private root
        // field.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
                , (com.garlevio.android.voicestorm.customviews.AwardIconView) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[9]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[1]
        );
        // The superclass constructor has already assigned notificationContainer, so its tag can be
        // cleared here before setRootTag stores this binding on the root.
        this.notificationContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means an invalidateAll that arrives
        // while the work runs sets a new bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x1, so the first pass sets the
        // background; a later pass with flags 0 skips it until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.notificationContainer, ViewUtils.getBackgroundDrawable());
        }
    }

}
