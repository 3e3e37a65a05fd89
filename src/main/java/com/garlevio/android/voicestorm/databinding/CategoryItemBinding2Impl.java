/*
 * Keeps one dirty bit: setting the category or invalidating marks it, and executeBindings copies
 * the category's name onto the check box. Toggles do not go through the dirty-flag path; the
 * listener installed in the constructor reads the current callback and category on each change.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlevio.android.voicestorm.submit.SubmitCategoriesFragment;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.BR;

/** Shows the category's name on the check box and reports its toggles to the callback. */
public class CategoryItemBinding2Impl extends CategoryItemBinding2 {
  private long mDirtyFlags = 0x1L;

  public CategoryItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The root itself is the check box, so one slot is enough and neither an ID table nor includes
    // are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private CategoryItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[0]);
    checkBox.setTag(null);
    setRootTag(root);
    // Fires for user taps and for programmatic setChecked calls alike; e.g. with category id 7,
    // checking the box calls setCategorySelected(7, true). If either field is null the change is
    // dropped.
    checkBox.setOnCheckedChangeListener((button, checked) -> {
      if (callback != null && category != null) {
        callback.setCategorySelected(category.id, checked);
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    if (variableId == BR.category) {
      setCategory((DsApiCategory) variable);
    } else if (variableId == BR.callback) {
      setCallback((SubmitCategoriesFragment) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setCategory(@Nullable DsApiCategory category) {
    this.category = category;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.category);
    super.requestRebind();
  }

  /**
   * Sets no dirty bit and requests no rebind because no view shows the callback; the listener
   * picks up the new value on the next toggle.
   */
  @Override
  public void setCallback(@Nullable SubmitCategoriesFragment callback) {
    this.callback = callback;
    notifyPropertyChanged(BR.callback);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the label is bound; the checked state is never set here, so the box keeps whatever
    // state it already had.
    if ((dirtyFlags & 0x1L) != 0) {
      checkBox.setText(category != null ? category.name : null);
    }
  }
}
