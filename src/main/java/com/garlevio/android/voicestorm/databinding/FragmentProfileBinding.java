/*
 * Holds typed references to the views of the fragment_profile layout and three bindable values
 * that its expressions read: loading, editing and profile. A concrete subclass implements the
 * setters. inflate passes the layout resource to ViewDataBinding.inflateInternal, which creates
 * that subclass; the subclass hands the views it finds to the protected constructor in parameter
 * order. Every view field is final, so each reference is fixed for the life of the binding.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.profile.model.ProfileDetails;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editingLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final DsTextView unredeemedPointsText;

  @NonNull
  public final DsTextView allTimePointsText;

  @NonNull
  public final View divider;

  @NonNull
  public final TableLayout detailsTable;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final DsButton editButton;

  @NonNull
  public final LinearLayout editRow;

  @NonNull
  public final DsButton cancelButton;

  @NonNull
  public final ImageButton emailButton;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final ImageButton messageButton;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final ImageButton phoneButton;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final DsTextView profileNameText;

  @NonNull
  public final DsTextView impressionsText;

  @NonNull
  public final DsTextView sharesText;

  @NonNull
  public final DsTextView reactionsText;

  @NonNull
  public final DsTextView clicksText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A primitive boolean defaults to false, so until a setter changes it the binding reads not
   * loading.
   */
  @Bindable
  protected boolean loading;

  /**
   * Also false by default, so the binding starts outside editing mode until setEditing is called.
   */
  @Bindable
  protected boolean editing;

  /**
   * Null until a profile is assigned, and setProfile is declared to accept null as well.
   */
  @Bindable
  protected ProfileDetails profile;

  /**
   * Takes 29 views but stores 25; titleBar, subtitleBar, bottomLine and detailsNestedScrollView
   * are received without a field. Many arguments share a type, such as LinearLayout, so a caller
   * that swaps two of them still compiles but wires the wrong views, which makes the parameter
   * order the contract.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editingLayout, LinearLayout bottomBar, DsTextView unredeemedPointsText, LinearLayout titleBar,
      DsTextView allTimePointsText, LinearLayout subtitleBar, View bottomLine, View divider,
      TableLayout detailsTable, FrameLayout frameLayout, LinearLayout headerContainer,
      LinearLayout actionRow, DsButton editButton, LinearLayout editRow, DsButton cancelButton,
      ImageButton emailButton, LinearLayout infoRow, TableLayout infoTable, ImageButton messageButton,
      LinearLayout phoneRow, ImageButton phoneButton, LinearLayout emailRow, DsTextView profileNameText,
      NestedScrollView detailsNestedScrollView, DsTextView impressionsText, DsTextView sharesText,
      DsTextView reactionsText, DsTextView clicksText, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editingLayout = editingLayout;
    this.bottomBar = bottomBar;
    this.unredeemedPointsText = unredeemedPointsText;
    this.allTimePointsText = allTimePointsText;
    this.divider = divider;
    this.detailsTable = detailsTable;
    this.frameLayout = frameLayout;
    this.headerContainer = headerContainer;
    this.actionRow = actionRow;
    this.editButton = editButton;
    this.editRow = editRow;
    this.cancelButton = cancelButton;
    this.emailButton = emailButton;
    this.infoRow = infoRow;
    this.infoTable = infoTable;
    this.messageButton = messageButton;
    this.phoneRow = phoneRow;
    this.phoneButton = phoneButton;
    this.emailRow = emailRow;
    this.profileNameText = profileNameText;
    this.impressionsText = impressionsText;
    this.sharesText = sharesText;
    this.reactionsText = reactionsText;
    this.clicksText = clicksText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setEditing(boolean editing);

  /**
   * Unlike the other setters, setBusy has no matching field in this class.
   */
  public abstract void setBusy(boolean busy);

  public abstract void setProfile(@Nullable ProfileDetails profile);

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profile and returns the binding created for it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }
}
