/*
 * A bottom sheet binding with no bound variables. At construction it finds the scroll view, the
 * title text and the options container and passes them to the base class. Executing the bindings
 * writes nothing to the views, so the dirty flag only records whether a rebind is still pending.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class BottomSheetBinding extends BottomSheetBindingBase {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps the title and options-container view ids to slots 1 and 2 of the array built by
   * mapBindings; slot 0 is the tagged scroll view.
   */
  @Nullable private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static
  {
    viewIdToIndex.put(R.id.bottom_sheet_title, 1);
    viewIdToIndex.put(R.id.schedule_options_container, 2);
  }


  /**
   * Starts with every bit set; the constructor narrows it to 0x1 through invalidateAll, and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;
  
  public BottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the scroll view plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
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
        dirtyFlags = 0x1;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout has no variables, so any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            , (DsTextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  
}
