/*
 * Binds a channel row. The layout's views are collected into a slot array and handed to
 * ItemChannelVerticalBinding, and a dirty-flag bitmask decides what executeBindings redraws.
 * invalidateAll marks bit 0x8, a full refresh of background and channel image, while setChannel
 * marks bit 0x4, the image only; both request a rebind. setVariable routes variable ids to
 * setters, and only the channel affects any view.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.channel.ChannelsViewModel;
import com.garlevio.enterprise.sutter.R;

public class ChannelUserItemBinding extends ItemChannelVerticalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array filled by mapBindings; slots 0 and 1 hold the
        // row layout and the icon, which are found by their tags instead.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.channel_user, 2);
        viewIdMap.put(R.id.channel_name, 3);
        viewIdMap.put(R.id.channel_check, 4);
        viewIdMap.put(R.id.channel_provider, 5);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ChannelUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ChannelUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these two views once mapping is done.
        this.channelLayout.setTag(null);
        this.channelIcon.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the background and image are applied even if no variable is
        // ever set.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlevio.dsapi.v1.type.DsApiUserChannel channel = this.channel;
        if ((dirtyFlags & 0x8L) != 0) {

                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.channelLayout, com.garlevio.android.voicestorm.util.ViewUtils.getBackgroundDrawable());
        }
        // 0xc is 0x4 | 0x8. After setChannel alone, dirtyFlags is 0x4, so 0x4 & 0xc is non-zero
        // and the image updates while the 0x8 background step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                    com.garlevio.android.voicestorm.BindingAdapters.setChannelImage(this.channelIcon, channel);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 29, 44 and 12 are routed and any other id returns false. The value for 44 is cast to
        // Integer and unboxed into setIndex's int.
        if (29 == variableId) {
            setChannelContext((com.garlevio.android.voicestorm.channel.ChannelsViewModel) variable);
        }
        else if (44 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setChannel((com.garlevio.dsapi.v1.type.DsApiUserChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable com.garlevio.dsapi.v1.type.DsApiUserChannel Channel) {
        // Stores the channel before flagging, so the next executeBindings reads the new value;
        // notifyPropertyChanged(12) informs listeners of the channel property.
        this.channel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setChannelContext(@Nullable ChannelsViewModel channelContext) {
        // nothing in this layout is bound to the channel context
    }

    public void setIndex(int index) {
        // nothing in this layout is bound to the index
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
