/*
 * Binds a notification item layout that has no variables. The constructor resolves eighteen views
 * into slots, passes seventeen of them to NotificationItemBindingBase and keeps the root
 * privately. The only bound effect is the notification container's background, which
 * executeBindings sets from ViewUtils.getBackgroundDrawable() whenever invalidateAll has marked
 * bit 0x1. Since no setter marks any bit, the background is reapplied only on full refreshes.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class NotificationItemBinding extends NotificationItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 2 to 17 are found by view id. Slot 0 (the root) and slot 1 (the notification
        // container) are located by tags, which is why only those two get setTag(null) below.
        viewIdMap.put(R.id.notification_type, 2);
        viewIdMap.put(R.id.notification_top_section, 3);
        viewIdMap.put(R.id.notification_creator_image, 4);
        viewIdMap.put(R.id.notification_priority_icon, 5);
        viewIdMap.put(R.id.notification_creator_name, 6);
        viewIdMap.put(R.id.notification_unread_indicator, 7);
        viewIdMap.put(R.id.notification_created_date, 8);
        viewIdMap.put(R.id.notification_creator_text, 9);
        viewIdMap.put(R.id.notification_divider, 10);
        viewIdMap.put(R.id.notification_context_title, 11);
        viewIdMap.put(R.id.notification_context_text, 12);
        viewIdMap.put(R.id.attached_document, 13);
        viewIdMap.put(R.id.notification_action_text, 14);
        viewIdMap.put(R.id.notification_snippet_view, 15);
        viewIdMap.put(R.id.notification_snippet_image, 16);
        viewIdMap.put(R.id.notification_snippet_text, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows the value to 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indexes 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slot numbers jump: bindings[13]
        // is the attached document text and bindings[10] the divider, a plain View.
        super(bindingComponent, root, 0
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[14]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[11]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            );
        this.notificationContainer.setTag(null);
        // The root is kept here because the base constructor takes no parameter for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * executeBindings is called when the data is bound, usually during a rebind.
     * It is critical that mDirtyFlags are reset to zero when this method is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are read and cleared together under the lock, so a concurrent invalidateAll is not
        // lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Right after construction dirtyFlags is 0x1, so the test passes and the drawable is
        // applied. A second pass with no new invalidateAll finds 0 and leaves the background
        // untouched.
        if ((dirtyFlags & 0x1L) != 0) {

                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.notificationContainer, com.garlevio.android.voicestorm.util.ViewUtils.getBackgroundDrawable());
        }
    }
    /**
     * invalidateAll indicates that the binding should refresh itself and sets the invalidateAll flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * hasPendingBindings indicates if the Binding has pending changes waiting to be bound.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
