/*
 * Exposes the one LinearLayout of fragment_submit_list and creates the binding through a single
 * inflate method that always uses the default component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Binding for fragment_submit_list: a scrolling list whose rows are added to categoryList.
 */
public abstract class FragmentSubmitListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryList;

  protected FragmentSubmitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
  }

  @NonNull
  public static FragmentSubmitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No overload here takes a component, so callers cannot pass their own. inflateInternal
    // returns the concrete subclass typed as this class.
    return ViewDataBinding.<FragmentSubmitListBinding>inflateInternal(inflater, R.layout.fragment_submit_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
