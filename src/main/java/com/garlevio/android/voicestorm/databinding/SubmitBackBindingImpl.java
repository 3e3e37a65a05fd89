/*
 * Finds the root and the five id-mapped views of submit_back and hands them to SubmitBackBinding,
 * with nothing to bind. It keeps no dirty flags. hasPendingBindings always reports false,
 * setVariable rejects every id and executeBindings does nothing, so the rebind that invalidateAll
 * requests changes no view.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlevio.enterprise.sutter.R;

/** submit_back has no variables; it only finds its views. */
public class SubmitBackBindingImpl extends SubmitBackBinding {
  /**
   * Slots 1 to 5 must match the indices cast in the private constructor; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.search_input, 2);
    sViewsWithIds.put(R.id.clear_button, 3);
    sViewsWithIds.put(R.id.category_list, 4);
    sViewsWithIds.put(R.id.footer, 5);
  }

  public SubmitBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five views. The layout has no include tags, so the includes argument
    // is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SubmitBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.EditText) bindings[2],
        (View) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (View) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
