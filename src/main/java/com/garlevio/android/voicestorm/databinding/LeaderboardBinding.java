/*
 * A leaderboard binding. The constructor finds the swipe-refresh root, the my-rank row, the list
 * and two rank texts, and executeBindings updates them based on two dirty bits. Bit 0x1 means the
 * adapter variable changed and bit 0x2 means a full invalidation. setAdapter, including through
 * setVariable, raises the first bit, invalidateAll raises the second, and each pass clears both.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.leaderboard.adapter.LeaderboardAdapter;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;

public class LeaderboardBinding extends LeaderboardBindingBase {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The rank name and last-update ids map to slots 3 and 4; slots 0 to 2 are filled from tagged
   * views.
   */
  @Nullable private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static
  {
    viewIdToIndex.put(R.id.leaderboard_my_rank_name, 3);
    viewIdToIndex.put(R.id.leaderboard_my_rank_last_update, 4);
  }



  private long dirtyFlags = -1;
  
  public LeaderboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Mask 0x3 reapplies the adapter on either kind of change. For example, after setAdapter alone
    // the flags are 0x1, so the list gets the new adapter while the background step below is
    // skipped.
    if ((dirtyFlags & 0x3) != 0) {
        LeaderboardAdapter adapter = this.adapter;

        this.leaderboardList.setAdapter(adapter);
    }
    // The background is applied only on a full invalidation.
    if ((dirtyFlags & 0x2) != 0) {
        ViewBindingAdapter.setBackground(this.myRankLayout, ViewUtils.getBackgroundDrawable());
    }
  }
  @Override
  public void setAdapter(@Nullable LeaderboardAdapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    // Announces the change under variable id 39, the same id that setVariable routes to this
    // setter.
    notifyPropertyChanged(39);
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
        dirtyFlags = 0x2;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 39 leaves state untouched and returns false.
    if (39 == variableId) {
      setAdapter((LeaderboardAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private LeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (DsTextView) bindings[4]
            , (DsTextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.myRankLayout.setTag(null);
        this.leaderboardList.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  
}
