/*
 * A profile header binding that takes two variables, the owning fragment and the profile details,
 * and on rebind loads the profile image into its image view through BindingAdapters.loadImage.
 * Setting either variable raises its own dirty bit (0x1 for the fragment, 0x2 for the profile) and
 * requests a rebind, while invalidateAll raises 0x4. executeBindings reads both variables, derives
 * the image URL, user id and callback, and issues one load when any of these bits is set. A single
 * ProfileImageCallback is created lazily and rebound to the current fragment.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.profile.ProfileViewFragment;
import com.garlevio.android.voicestorm.profile.model.ProfileDetails;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.enterprise.sutter.R;

public class ProfileHeaderBinding extends ProfileHeaderBindingBase {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static
  {
    viewIdToIndex.put(R.id.profile_header_title, 2);
    viewIdToIndex.put(R.id.profile_header_edit, 3);
  }

  /**
   * Created the first time a fragment is present and reused for the life of the binding.
   */
  private ProfileImageCallback profileImageCallback;

  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;
  
  public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
  }
  @Override
  public void setFragment(@Nullable ProfileViewFragment fragment) {
    this.profileFragment = fragment;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ProfileViewFragment fragment = this.profileFragment;
    ProfileDetails profile = this.profile;
    // Defaults used when the fragment, profile or user is null: no URL, no callback and user id 0.
    String profileImageUrl = null;
    ProfileImageCallback fragmentProfileImageCallback = null;
    long profileUserId = 0;
    DsApiUser profileUser = null;

    // bits 0x1 (fragment) and 0x2 (profile) both feed the image binding; 0x4 forces a full rebind
    if ((dirtyFlags & 0x7) != 0) {
        if (fragment != null) {
            if (profileImageCallback == null) {
                profileImageCallback = new ProfileImageCallback();
            }
            // Rebinding the shared callback points it at the latest fragment; with no fragment,
            // the callback argument stays null.
            fragmentProfileImageCallback = profileImageCallback.bind(fragment);
        }
        if (profile != null) {
            profileImageUrl = profile.getImageUrl();
            profileUser = profile.getUser();
        }
        // For example, a profile whose user has id 42 yields profileUserId 42, while a profile
        // without a user keeps 0.
        if (profileUser != null) {
            profileUserId = profileUser.id;
        }
    }
    if ((dirtyFlags & 0x7) != 0) {
        // Any of the three bits triggers the load, so a profile change alone still reloads the
        // image with the current fragment's callback.
        BindingAdapters.loadImage(this.profileImage, profileImageUrl, "drawable/ic_user", fragmentProfileImageCallback, profileUserId, false, "square", 0);
    }
  }
  @Override
  public void setProfile(@Nullable ProfileDetails profile) {
    this.profile = profile;
    synchronized(this) {
        dirtyFlags |= 2;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 29 and 59 match the ones the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (29 == variableId) {
      setFragment((ProfileViewFragment) variable);
    }
    else if (59 == variableId) {
      setProfile((ProfileDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public static class ProfileImageCallback implements BindingAdapters.ImageLoadCallback {
    private ProfileViewFragment fragment;

    @Override
    public void onImageChanged(boolean loadingSet_retry) {
        this.fragment.onProfileImage(loadingSet_retry);
    }

    public ProfileImageCallback bind(ProfileViewFragment value) {
        this.fragment = value;
        // Returns null for a null fragment, so the caller receives no callback rather than one
        // with no fragment behind it.
        return (value == null) ? null : this;
    }
}

  private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (DsTextView) bindings[3]
            , (ImageView) bindings[1]
            , (DsTextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  
}
