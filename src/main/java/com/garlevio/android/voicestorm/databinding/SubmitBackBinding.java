/*
 * Holds the submit_back views (a header text, a search field with its clear button, a RecyclerView
 * and a footer) in final fields that the protected constructor sets once. The static inflate
 * creates the generated binding for submit_back through the data binding library with the default
 * component. The type argument on inflateInternal takes the place of an explicit cast.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

/**
 * Binding for submit_back: a header, a search field with its clear button, a list and a footer.
 */
public abstract class SubmitBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View clearButton;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final View footer;

  /**
   * Views are passed by position. clearButton and footer are both plain View, so swapping them
   * would compile unnoticed.
   */
  protected SubmitBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, EditText searchInput, View clearButton, RecyclerView categoryList, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.categoryList = categoryList;
    this.footer = footer;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static SubmitBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SubmitBackBinding>inflateInternal(inflater, R.layout.submit_back, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
