/*
 * A channel picker row binding. At construction it takes the root constraint layout and the icon,
 * name and user views from the inflated tree, and each full rebind gives the root the drawable
 * returned by ViewUtils.getBackgroundDrawable. Dirty bit 0x1 is the only flag: invalidateAll sets
 * it and executeBindings consumes it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;

public class ChannelItemBinding2 extends ItemAddChannelPickerBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The icon, name and user view ids map to slots 1 to 3; slot 0 is the tagged root layout.
   */
  @Nullable private static final SparseIntArray viewIds = new SparseIntArray();

  static
  {
    viewIds.put(R.id.channel_icon, 1);
    viewIds.put(R.id.channel_name, 2);
    viewIds.put(R.id.channel_user, 3);
  }


  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  
  public ChannelItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  @Override
  protected void executeBindings() {
    // The flags are snapshotted and cleared under the lock, so a rebind requested while the views
    // are being updated is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only a full invalidation sets bit 0x1, so the background is reapplied on the first bind and
    // after each invalidateAll, and at no other time.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, ViewUtils.getBackgroundDrawable());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  private ChannelItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (DsTextView) bindings[2]
            , (DsTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been mapped into its slot.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  
}
