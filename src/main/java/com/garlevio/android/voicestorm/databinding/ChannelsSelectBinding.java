/*
 * Binds the channel selection screen, whose only variable is a ChannelsViewModel. The check box
 * and button get click listeners that call back into handleClick with ids 1 and 2. handleClick
 * reads the current view model at click time and forwards to onCheckBoxClick or onButtonClick, so
 * replacing the view model needs no listener rebinding. executeBindings attaches the listeners on
 * bit 0x2, which invalidateAll sets; setChannel sets bit 0x1 and leaves the listeners as they are.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.binding.callback.ClickListener;
import com.garlevio.enterprise.sutter.R;

public class ChannelsSelectBinding extends ChannelsSelectBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 3 to 7 are found by view id; slot 0 is the root, and slots 1 and 2 are the check
        // box and button, found by tags.
        viewIdMap.put(R.id.channels_disclaimer, 3);
        viewIdMap.put(R.id.channels_select_all, 4);
        viewIdMap.put(R.id.channels_scroll, 5);
        viewIdMap.put(R.id.channels_list, 6);
        viewIdMap.put(R.id.channels_more, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once in the constructor and reused on every pass; the ids given
     * to them, 1 and 2, are what handleClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public ChannelsSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ChannelsSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.channelsCheckBox.setTag(null);
        this.channelsButton.setTag(null);
        // The root is kept privately here because the base constructor receives no root parameter.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model makes either click a no-op; mChannel is copied to a local first, so a
        // concurrent setChannel cannot null it between the check and the call.
        switch (sourceId) {
        case 1: {
        // localize variables for thread safety
        // setChannel != null
        boolean setChannelJavaLangObjectNull = false;
        // setChannel
        com.garlevio.android.voicestorm.channel.ChannelsViewModel setChannel = mChannel;



        setChannelJavaLangObjectNull = (setChannel) != (null);
        if (setChannelJavaLangObjectNull) {


            setChannel.onCheckBoxClick();
        }
        break;
        }
        case 2: {
        // setChannel != null
        boolean setChannelJavaLangObjectNull = false;
        // setChannel
        com.garlevio.android.voicestorm.channel.ChannelsViewModel setChannel = mChannel;



        setChannelJavaLangObjectNull = (setChannel) != (null);
        if (setChannelJavaLangObjectNull) {


            setChannel.onButtonClick();
        }
        break;
        }
        }
    }

    /**
     * executeBindings is called when the data is bound, usually during a rebind.
     * It is critical that mDirtyFlags are reset to zero when this method is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x2 comes only from invalidateAll, so the listeners are attached once per full
        // refresh. A later setChannel (0x1) skips this block, and clicks still reach the new view
        // model because handleClick reads mChannel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.channelsCheckBox.setOnClickListener(mCallback2);
            this.channelsButton.setOnClickListener(mCallback3);
        }
    }
    /**
     * invalidateAll indicates that the binding should refresh itself and sets the invalidateAll flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 29 is accepted; it maps to the view model.
        if (29 == variableId) {
            setChannel((com.garlevio.android.voicestorm.channel.ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable com.garlevio.android.voicestorm.channel.ChannelsViewModel Channel) {
        // mChannel is assigned before flagging, so clicks after this call use the new model at
        // once, even before a rebind runs.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
