/*
 * Exposes the single DocumentsView of the item_custom_page_document_view layout. Both inflate
 * overloads build the binding through ViewDataBinding.inflateInternal, and the data binding
 * runtime picks the concrete class returned for that layout id.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.enterprise.sutter.R;

public abstract class DocumentViewBinding extends ViewDataBinding {
  @NonNull
  public final DocumentsView documentsView;

  protected DocumentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DocumentsView documentsView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once here, so callers reach the view through it instead of
    // findViewById.
    this.documentsView = documentsView;
  }

  @NonNull
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocumentViewBinding>inflateInternal(inflater, R.layout.item_custom_page_document_view, root, attachToRoot, component);
  }
}
