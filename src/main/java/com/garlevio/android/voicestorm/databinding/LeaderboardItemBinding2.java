/*
 * Exposes the views of one leaderboard row (root layout, avatar, name, rank, score) and holds the
 * user and view model that the row's bindings read. Callers inflate it, then hand data in through
 * setUser and setViewModel, which a concrete subclass implements. Inflation goes through
 * ViewDataBinding.inflateInternal with item_leaderboard, using either the default or a given
 * binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.leaderboard.LeaderboardViewModel;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.R;

public abstract class LeaderboardItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final DsTextView name;

  @NonNull
  public final DsTextView rank;

  @NonNull
  public final DsTextView score;

  /**
   * User shown by this row; null until assigned, and the setter accepts null.
   */
  @Bindable
  protected DsApiLeaderboardUser user;

  /**
   * View model for the row; nullable like the user.
   */
  @Bindable
  protected LeaderboardViewModel viewModel;

  /**
   * Only stores the five view references; the two binding variables stay null until assigned.
   */
  protected LeaderboardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatar, DsTextView name, DsTextView rank,
      DsTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.name = name;
    this.rank = rank;
    this.score = score;
  }

  public abstract void setUser(@Nullable DsApiLeaderboardUser user);

  public abstract void setViewModel(@Nullable LeaderboardViewModel viewModel);

  @NonNull
  public static LeaderboardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeaderboardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for item_leaderboard being a subclass of this type.
    return (LeaderboardItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_leaderboard, root, attachToRoot, component);
  }
}
