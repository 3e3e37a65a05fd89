/*
 * Declares the binding type for the fragment_broadcast_select_recipients layout. It holds the
 * search input, header, recipient list, empty-state text and footer as final fields, which a
 * concrete subclass supplies through the protected constructor. The static inflate methods have
 * the data binding library inflate that layout and return the binding it creates. The
 * three-argument form fills in the default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentBroadcastSelectRecipientsBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final DsTextView headerText;

  @NonNull
  public final RecyclerView recipientList;

  @NonNull
  public final DsTextView emptyText;

  @NonNull
  public final DsTextView footerText;

  protected FragmentBroadcastSelectRecipientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, DsTextView headerText,
      RecyclerView recipientList, DsTextView emptyText, DsTextView footerText) {
    // _localFieldCount goes straight to ViewDataBinding, and each view argument is stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.headerText = headerText;
    this.recipientList = recipientList;
    this.emptyText = emptyText;
    this.footerText = footerText;
  }

  @NonNull
  public static FragmentBroadcastSelectRecipientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static FragmentBroadcastSelectRecipientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is whatever binding inflateInternal builds for this layout id, cast to this
    // abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast_select_recipients, root, attachToRoot, component);
  }
}
