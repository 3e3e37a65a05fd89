/*
 * Fills the report screen's date and creator texts from bound variables. The constructor maps the
 * inflated tree into a 15-slot array through sViewsWithIds, hands the typed views to the
 * superclass and schedules a first pass. Each setter then stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and rewrites only
 * the texts whose bits are set, so a setter that lands after the snapshot sets a fresh bit and
 * gets another pass instead of being lost.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binds fragment_manager_broadcast_report.
 */
public class BroadcastReportBindingImpl2 extends BroadcastReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the bindings array, slot 0 being the root;
        // slots must match the casts in the private constructor, e.g. status_icon goes to slot 5
        // and is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcast_title, 1);
        sViewsWithIds.put(R.id.report_header, 2);
        sViewsWithIds.put(R.id.details_container, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.status_icon, 5);
        sViewsWithIds.put(R.id.creator_text, 6);
        sViewsWithIds.put(R.id.share_container, 7);
        sViewsWithIds.put(R.id.viewers_count_text, 8);
        sViewsWithIds.put(R.id.share_icon, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.stats_container, 12);
        sViewsWithIds.put(R.id.documents_view, 13);
        sViewsWithIds.put(R.id.documents_container, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10. Bits:
     * 0x1 date, 0x2 details, 0x4 user overview, 0x8 broadcast, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public BroadcastReportBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BroadcastReportBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with BroadcastAttachmentBinding.bind rather than cast; the zero
        // local-field count means no observable fields are watched.
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
                , BroadcastAttachmentBinding.bind((View) bindings[2])
                , (android.widget.LinearLayout) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (com.garlevio.android.voicestorm.customviews.DocumentsView) bindings[13]
                , (android.widget.LinearLayout) bindings[14]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag links this binding to
        // the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both texts even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Lets generic callers set variables by BR id; an unknown id returns false, and a value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.broadcastDate == variableId) {
            setBroadcastDate((java.util.Date) variable);
        } else if (BR.broadcastDetails == variableId) {
            setBroadcastDetails((com.garlevio.dsapi.v1.type.DsApiBroadcastDetails) variable);
        } else if (BR.userOverview == variableId) {
            setUserOverview((com.garlevio.dsapi.v1.type.DsApiUserOverview) variable);
        } else if (BR.broadcast == variableId) {
            setBroadcast((com.garlevio.android.voicestorm.broadcast.BroadcastBindingAdapters) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBroadcastDate(@Nullable java.util.Date broadcastDate) {
        this.mBroadcastDate = broadcastDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcastDate);
        super.requestRebind();
    }

    @Override
    public void setBroadcastDetails(@Nullable com.garlevio.dsapi.v1.type.DsApiBroadcastDetails broadcastDetails) {
        this.mBroadcastDetails = broadcastDetails;
        synchronized (this) {
            // Bit 0x2 here and bit 0x8 in setBroadcast make hasPendingBindings true and schedule a
            // pass, but neither mask in executeBindings includes them, so neither changes a text
            // on its own.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.broadcastDetails);
        super.requestRebind();
    }

    @Override
    public void setUserOverview(@Nullable com.garlevio.dsapi.v1.type.DsApiUserOverview userOverview) {
        this.mUserOverview = userOverview;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userOverview);
        super.requestRebind();
    }

    @Override
    public void setBroadcast(@Nullable com.garlevio.android.voicestorm.broadcast.BroadcastBindingAdapters broadcast) {
        this.mBroadcast = broadcast;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step; a setter running after this sets a
        // new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x11 fires on a date change or a full refresh; a null date sets the text to null,
        // otherwise its millisecond time is formatted with the view's context.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, mBroadcastDate == null ? null
                    : com.garlevio.android.voicestorm.util.DateFormatter.formatDateTime(dateText.getContext(), mBroadcastDate.getTime()));
        }
        // Mask 0x14 works the same way. For example, after setUserOverview alone the flags are
        // 0x4: 0x4 & 0x14 is nonzero, so the creator text becomes displayName, while 0x4 & 0x11 is
        // zero, so the date text stays as it was.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, mUserOverview == null ? null : mUserOverview.displayName);
        }
    }
}
