/*
 * Holds typed references to the branch dialog's footer and two text views, and inflates that
 * layout through the data binding runtime. The three-argument inflate passes the default binding
 * component to the four-argument form. That form hands the branch_dialog resource to
 * inflateInternal, which returns a concrete subclass whose constructor fills the fields.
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

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class BranchDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final DsTextView primaryText;

  @NonNull
  public final DsTextView secondaryText;

  /**
   * Protected, so a subclass supplies the views; the super call records the root and the count of
   * observed local fields before the references are stored.
   */
  protected BranchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerLayout, DsTextView primaryText, DsTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static BranchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that have no custom binding component
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchDialogBinding>inflateInternal(inflater, R.layout.branch_dialog, root, attachToRoot, component);
  }
}
