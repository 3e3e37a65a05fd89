/*
 * Concrete binding for include_share_view that keeps no dirty flags. hasPendingBindings therefore
 * always reports false, and any rebind request ends in an empty executeBindings.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlevio.android.voicestorm.feed.ShareView;

/** include_share_view has no variables; it only finds its root. */
public class IncludeShareViewBindingImpl extends IncludeShareViewBinding {

  public IncludeShareViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Because includes and the id map are both null, mapBindings fills only slot 0, with the view
    // that carries the layout's root tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private IncludeShareViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShareView) bindings[0]);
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
