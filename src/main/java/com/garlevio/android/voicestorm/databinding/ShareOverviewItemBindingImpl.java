/*
 * Turns a ShareScheduleType into view visibility for one shares-list row. The constructor maps the
 * eight views by id, then invalidateAll sets dirty bit 0x2; setShareType stores the type and sets
 * bit 0x1. Either bit makes executeBindings, which the library runs on the next rebind, read
 * mShareType and hide the views that type does not use. Flags are read and cleared under the
 * object's lock, so bits set after the snapshot wait for the next pass.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.android.voicestorm.customviews.PostStatisticsView;
import com.garlevio.android.voicestorm.shares.ShareScheduleType;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binds item_share_overview: statistics, date and share button for approved posts, the
 * scheduled-share views for scheduled ones, the share button for shared ones.
 */
public class ShareOverviewItemBindingImpl extends ShareOverviewItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array built by mapBindings. Slot 0 is the root, so these
        // numbers must match the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_overview_title, 1);
        sViewsWithIds.put(R.id.share_overview_date, 2);
        sViewsWithIds.put(R.id.share_overview_statistics, 3);
        sViewsWithIds.put(R.id.share_overview_nested, 4);
        sViewsWithIds.put(R.id.share_overview_share, 5);
        sViewsWithIds.put(R.id.share_overview_scheduled, 6);
        sViewsWithIds.put(R.id.share_overview_edit, 7);
    }
    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ShareOverviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven id-mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShareOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (PostStatisticsView) bindings[3],
                (RecyclerView) bindings[4], (DsApiCheckBox) bindings[5], (View) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, then replaced with this binding so the library can
        // reach the binding from the view.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies visibility even if
        // setShareType is never called. With a null type, that pass hides the statistics view and
        // both scheduled views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.shareType returns false to report that the variable is not part of
        // this layout. A value of another class for shareType fails the cast.
        if (BR.shareType == variableId) {
            setShareType((ShareScheduleType) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShareType(@Nullable ShareScheduleType shareType) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mShareType = shareType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only hides what the type does not use: the adapter sets the shown views itself.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mShareType != ShareScheduleType.APPROVED) {
                statisticsView.setVisibility(View.GONE);
            }
            if (mShareType == ShareScheduleType.SHARED) {
                publishDateView.setVisibility(View.GONE);
            }
            if (mShareType == ShareScheduleType.SCHEDULED) {
                shareButton.setVisibility(View.GONE);
            } else {
                scheduledShareView.setVisibility(View.GONE);
                scheduledEditView.setVisibility(View.GONE);
            }
        }
    }
}
