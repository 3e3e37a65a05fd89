/*
 * Abstract base of the binding for the profile edit layout. It exposes four views and two bindable
 * variables, a ProfileEditFragment and a title string; a subclass implements their setters, and
 * the getters return their current values. inflate supplies the default binding component to
 * inflateWithComponent, which inflates the layout through ViewDataBinding.inflateInternal.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment;
import com.garlevio.enterprise.sutter.R;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileEditCamera;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout profileEditImageContainer;

  @NonNull
  public final RecyclerView profileFieldRecyclerView;

  @Bindable
  protected ProfileEditFragment profile;

  @Bindable
  protected String title;

  /**
   * Parameter names differ from the fields they fill: avatarImage becomes profileEditCamera,
   * editContainer becomes profileEditImageContainer and fieldsList becomes
   * profileFieldRecyclerView.
   */
  protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView coverImage, FrameLayout editContainer,
      RecyclerView fieldsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEditCamera = avatarImage;
    this.coverImage = coverImage;
    this.profileEditImageContainer = editContainer;
    this.profileFieldRecyclerView = fieldsList;
  }

  @Deprecated
  @NonNull
  public static ProfileEditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class only ever wraps fragment_profile_edit.
    return ViewDataBinding.<ProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setProfile(@Nullable ProfileEditFragment profile);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public ProfileEditFragment getProfile() {
    return profile;
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
