/*
 * Binds the invite screen: the share-link text and the invite button get click listeners that
 * forward to an InviteActivity.InviteHandler. setVariable routes id 29 to setHandler, which stores
 * the handler, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings
 * attaches both listeners only when the invalidate-all bit 0x2 is set, and handleClick reads the
 * current handler at click time, so replacing the handler needs no new listeners. A click while no
 * handler is set does nothing.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.binding.callback.ClickListener;
import com.garlevio.enterprise.sutter.R;

public class InviteShareBinding extends InviteShareBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Source id 2, attached to inviteButton; handleClick maps it to onInviteButtonClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to shareLinkText; handleClick maps it to onShareLinkClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // holder for stale values
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the text and button, found by binding tag; ids fill slots 3 to 5,
        // giving the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.image_invite, 3);
        sViewsWithIds.put(R.id.share_app_link_label, 4);
        sViewsWithIds.put(R.id.share_app_link_group, 5);
    }

    public InviteShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InviteShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own order (image, button, group, label, text),
        // not in slot order, so each cast must stay paired with its slot.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[2]
                , (Group) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
                );
        this.inviteButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.shareLinkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the generated id of the handler variable
        if (29 == variableId) {
            setHandler((com.garlevio.android.voicestorm.contacts.InviteActivity.InviteHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garlevio.android.voicestorm.contacts.InviteActivity.InviteHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // OR keeps a pending 0x2, so setting the handler before the first pass still lets the
            // listeners be attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garlevio.android.voicestorm.contacts.InviteActivity.InviteHandler handler = this.handler;
        boolean handlerNotNull = false;

        // Example: a tap on the share-link text arrives as 1 and calls onShareLinkClick; any id
        // other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                handlerNotNull = handler != null;
                if (handlerNotNull) {

                    handler.onShareLinkClick();
                }
                break;
            }
            case 2: {
                handlerNotNull = handler != null;
                if (handlerNotNull) {

                    handler.onInviteButtonClick();
                }
                break;
            }
        }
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
            // The first pass sees 0x2 (0x3 if a handler was set first); later setHandler calls
            // leave only 0x1, so this block runs once per invalidateAll.
            if ((dirtyFlags & 0x2L) != 0) {
                this.inviteButton.setOnClickListener(mCallback2);
                this.shareLinkText.setOnClickListener(mCallback1);
            }
    }

}
