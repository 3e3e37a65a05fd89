/*
 * Binds a channel list row: the root LinearLayout and the label both get click listeners that
 * forward to the SharePostViewModel held in viewModel. setVariable routes id 29 to setViewModel,
 * which stores the model, sets dirty bit 0x1, notifies observers and requests a rebind. Listeners
 * are attached only on an invalidate-all pass (bit 0x2), and they read viewModel at click time, so
 * swapping the model needs no new listeners. handleClick does nothing while no model is set.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.binding.callback.ClickListener;
import com.garlevio.android.voicestorm.sharepost.SharePostViewModel;
import com.garlevio.enterprise.sutter.R;

public class ChannelItemBinding extends ChannelItemBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Source id 1; executeBindings attaches it to the root layout.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Source id 2; executeBindings attaches it to channelLabel.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // holder for stale values
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id; the label reaches slot 1 through its binding tag, which
        // is why mapBindings gets a size of 3.
        sViewsWithIds.put(R.id.channel_image, 2);
    }

    public ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
        );
        // Clears the binding tag the layout put on the label, leaving the view's tag free once the
        // view is resolved.
        this.channelLabel.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; it replaces the initial -1 with the one bit
            // executeBindings tests before attaching listeners.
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
        // 29 is the generated id of the view model variable
        if (29 == variableId) {
            setViewModel((SharePostViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharePostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending invalidate-all bit, so a model set before the first pass does not
            // cancel the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        switch(sourceId) {
            case 1: {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onClickChannelList();
                }
                break;
            }
            case 2: {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onClickChannelList();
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
            // Example: the first pass sees 0x2 (or 0x3 if a model was already set) and attaches
            // both listeners; a later setViewModel leaves only 0x1, so this block is skipped.
            if ((dirtyFlags & 0x2L) != 0) {
                this.channelLabel.setOnClickListener(mCallback2);
                this.mRootLayout.setOnClickListener(mCallback1);
            }
    }

}
