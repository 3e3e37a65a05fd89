/*
 * A message list screen binding. Construction maps six views: the frame layout root, the list, a
 * placeholder, two progress bars and a status text. The only work done on rebind is making the
 * list visible through BindingAdapters.setVisible. Having no variables, it binds only when
 * invalidated, using dirty bit 0x1.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class MessagesBinding extends ConversationSummaryListBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The placeholder, progress, message text and lower progress bar ids map to slots 2 to 5; slot 0
   * is the root and slot 1 is the tagged list.
   */
  @Nullable private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static
  {
    viewIdToIndex.put(R.id.placeholder_view, 2);
    viewIdToIndex.put(R.id.messages_progress, 3);
    viewIdToIndex.put(R.id.messages_text_msg, 4);
    viewIdToIndex.put(R.id.lower_progress_bar, 5);
  }


  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;
  
  public MessagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the list is forced
    // visible on the first bind and after every later invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdapters.setVisible(this.recyclerView, true);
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

  private MessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments are passed in the base constructor's order, not slot order: slot 5 holds the
      // lower progress bar and slot 3 the messages progress bar.
      super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[3]
            , (DsTextView) bindings[4]
            , (View) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  
}
