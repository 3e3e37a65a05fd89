/*
 * Holds typed references to the award name, icon and label views of the item_award_badge layout,
 * along with a bindable award value. The inflate overloads build an instance through
 * ViewDataBinding.inflateInternal, and setAward is left for a concrete subclass to implement.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.AwardIconView;
import com.garlevio.dsapi.v1.type.DsApiUserAward;
import com.garlevio.enterprise.sutter.R;

public abstract class AwardBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView awardName;

  @NonNull
  public final AwardIconView awardIcon;

  @NonNull
  public final TextView awardLabel;

  @Bindable
  protected DsApiUserAward mAward;

  protected AwardBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awardBadge, TextView awardName, AwardIconView awardIcon, TextView awardLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardName = awardName;
    this.awardIcon = awardIcon;
    this.awardLabel = awardLabel;
  }

  public abstract void setAward(@Nullable DsApiUserAward award);

  @NonNull
  public static AwardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent, which is null unless one was
    // registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AwardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<AwardBadgeBinding>inflateInternal(inflater, R.layout.item_award_badge, root, attachToRoot, component);
  }
}
