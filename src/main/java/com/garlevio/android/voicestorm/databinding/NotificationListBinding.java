/*
 * Binds a notification list layout to FragmentNotificationBinding and keeps its RecyclerView's
 * adapter in step with the notification variable. setNotification, or setVariable with id 3,
 * stores the adapter, marks flag 0x1 and requests a rebind, while invalidateAll marks 0x2. On the
 * next executeBindings, either bit installs the stored adapter. Only the invalidateAll bit calls
 * BindingAdapters.setRecyclerEnabled with true, so that call runs on the first pass and after each
 * invalidateAll, but not after adapter changes alone.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.notification.adapter.NotificationAdapter;
import com.garlevio.enterprise.sutter.R;

public class NotificationListBinding extends FragmentNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView in slot 1 is not listed here; these ids map the two progress bars and
        // the message text to slots 2 to 4.
        sViewsWithIds.put(R.id.notification_progress, 2);
        sViewsWithIds.put(R.id.notifications_text_msg, 3);
        sViewsWithIds.put(R.id.notification_loading_more, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: 0 for the root layout and 1 to 4 for the child views cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            , (DsTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass both installs whatever adapter is stored and enables the
        // list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is both the variable id accepted here and the property id that setNotification
        // notifies.
        if (3 == variableId) {
            setNotification((NotificationAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable NotificationAdapter Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so the enable call is not dropped
            // when an adapter is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock means changes made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationAdapter notification = mNotification;
        // Every setNotification call, even one that passes the same adapter again, leads to
        // setAdapter on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(notification);
        }
        // This is tested apart from 0x1 so that setting a new adapter alone does not repeat the
        // enable call.
        if ((dirtyFlags & 0x2L) != 0) {
            com.garlevio.android.voicestorm.BindingAdapters.setRecyclerEnabled(this.recyclerView, true);
        }
    }
    /* dirty flags
        0x1L: notification
        0x2L: set by invalidateAll()
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
