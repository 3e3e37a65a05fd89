/*
 * Declares the abstract data binding for the invited contacts fragment layout and keeps its
 * contact RecyclerView as a public field. The two inflate overloads build a binding from
 * R.layout.fragment_invited_contacts, the shorter one supplying DataBindingUtil's default
 * component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class InvitedContactsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactsList;

  /**
   * Called by the concrete subclass with views already found in the layout; _localFieldCount goes
   * to the base class.
   */
  protected InvitedContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsTextView title, RecyclerView contactsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsList = contactsList;
  }

  @NonNull
  public static InvitedContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvitedContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload lets a caller pick the component explicitly.
    return ViewDataBinding.<InvitedContactsBinding>inflateInternal(inflater, R.layout.fragment_invited_contacts, root, attachToRoot, component);
  }
}
