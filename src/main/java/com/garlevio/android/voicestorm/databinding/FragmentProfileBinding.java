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

/**
 * Base binding for R.layout.fragment_profile, with three bindable values: loading, editing and
 * profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final DsTextView titleText;

  @NonNull
  public final DsTextView subtitleText;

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
  public final ImageButton editIcon;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final ImageButton copyIcon;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final ImageButton phoneIcon;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final DsTextView emailText;

  @NonNull
  public final DsTextView phoneText;

  @NonNull
  public final DsTextView locationText;

  @NonNull
  public final DsTextView websiteText;

  @NonNull
  public final DsTextView bioText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A boolean defaults to false, so until setLoading is called the layout treats the screen as not
   * loading.
   */
  @Bindable
  protected boolean loading;

  /**
   * This also defaults to false, so the screen starts out of edit mode.
   */
  @Bindable
  protected boolean editing;

  /**
   * This stays null until setProfile stores a ProfileDetails, so any expressions that read it must
   * cope with null.
   */
  @Bindable
  protected ProfileDetails profile;

  /**
   * Many arguments share a type, such as the DsTextView rows and the LinearLayout rows. If this
   * order drifts from the subclass call, views are assigned to the wrong fields without any error.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topBar, LinearLayout bottomBar, DsTextView titleText, LinearLayout titleBar,
      DsTextView subtitleText, LinearLayout subtitleBar, View bottomLine, View divider,
      TableLayout detailsTable, FrameLayout frameLayout, LinearLayout headerContainer,
      LinearLayout actionRow, DsButton editButton, LinearLayout editRow, DsButton cancelButton,
      ImageButton editIcon, LinearLayout infoRow, TableLayout infoTable, ImageButton copyIcon,
      LinearLayout phoneRow, ImageButton phoneIcon, LinearLayout emailRow, DsTextView emailText,
      NestedScrollView detailsNestedScrollView, DsTextView phoneText, DsTextView locationText,
      DsTextView websiteText, DsTextView bioText, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.detailsTable = detailsTable;
    this.frameLayout = frameLayout;
    this.headerContainer = headerContainer;
    this.actionRow = actionRow;
    this.editButton = editButton;
    this.editRow = editRow;
    this.cancelButton = cancelButton;
    this.editIcon = editIcon;
    this.infoRow = infoRow;
    this.infoTable = infoTable;
    this.copyIcon = copyIcon;
    this.phoneRow = phoneRow;
    this.phoneIcon = phoneIcon;
    this.emailRow = emailRow;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.locationText = locationText;
    this.websiteText = websiteText;
    this.bioText = bioText;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setEditing(boolean editing);

  /**
   * Unlike the other setters, setIsBusy has no matching field in this class.
   */
  public abstract void setIsBusy(boolean isBusy);

  /**
   * Passing null is allowed and clears the bound profile.
   */
  public abstract void setProfile(@Nullable ProfileDetails profile);

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile and returns its binding. attachToRoot behaves as it does
    // for LayoutInflater.inflate.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }
}
