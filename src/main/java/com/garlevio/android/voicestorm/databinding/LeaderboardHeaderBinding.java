/*
 * Binds a leaderboard podium header that embeds three copies of one ranking-item layout. The
 * setters for the user list, header color and text color each store the value, set their own dirty
 * bit (0x1, 0x2 or 0x4) and request a rebind; invalidateAll sets 0x8, which every check also
 * includes. executeBindings then pushes the top three users, a resolved header color and the text
 * color into the three child bindings, adds slot weights and picture sizes on a full invalidation,
 * and finally runs the children's pending bindings. The parent also forwards invalidation, the
 * lifecycle owner and pending-work queries to the children, keeping them in step.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class LeaderboardHeaderBinding extends LeaderboardHeaderBindingBase {
    
    
    /**
     * 
     * included layout variables
     * 
    */
    private final LeaderboardRankingItemBinding mboundView1;
    private final LeaderboardRankingItemBinding mboundView2;
    private final LeaderboardRankingItemBinding mboundView3;
    /**
     * Describes three includes of the same ranking layout inside the root at slot 0, landing in
     * slots 1 to 3. No views are found by id, so viewsWithIds is null and the array size is 4.
     */
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    
    
    
    
    /**
     * 
     * fields
     * 
    */
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    
    
    
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"leaderboard_header_ranking","leaderboard_header_ranking","leaderboard_header_ranking"}, new int[] {1,2,3}, new int[] {R.layout.leaderboard_header_ranking,R.layout.leaderboard_header_ranking,R.layout.leaderboard_header_ranking});
        viewsWithIds = null;
    }
    
    public LeaderboardHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    /**
     * Sets only bit 0x2, so the next pass recomputes the header colors but leaves users and text
     * colors untouched.
     */
    public void setHeaderColor(@Nullable Integer _headerColor) {
        mHeaderColor = _headerColor;
        synchronized (this) {
            // marks this bit as invalid
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // marks this layout as invalid
        super.requestRebind();
    }
    
    
    
    
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // copies the value, then sets it to zero
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        List<DsApiLeaderboardUser> users = mUsers;
        Integer headerColor = mHeaderColor;
        Integer textColor = mTextColor;
        boolean headerColorIsNull = false;
        int localSetHeaderColor = 0;
        boolean hasUsers = false;
        // the list holds the leader first, then the second and third places
        DsApiLeaderboardUser firstUser = null;
        DsApiLeaderboardUser secondUser = null;
        DsApiLeaderboardUser thirdUser = null;
        // Mask 0x9 means the users changed or a full invalidation happened. getFromList returns
        // null for an index past the end, so a two-user list leaves thirdUser null and an empty
        // list leaves all three null.
        if ((localDirtyFlags & 0x9L) != 0) {
            hasUsers = users != null;
            if(users != null) {
                thirdUser = ViewDataBinding.getFromList(users, 2);
                secondUser = ViewDataBinding.getFromList(users, 1);
                firstUser = ViewDataBinding.getFromList(users, 0);
            }
        }
        
        // The local-only bits 0x20 and 0x10 record whether the header color was null or set.
        if ((localDirtyFlags & 0xaL) != 0) {
            if (headerColor == null) {
                headerColorIsNull = true;
            }
            if((localDirtyFlags & 0xaL) != 0) {
                if(headerColorIsNull) {
                    localDirtyFlags |= 0x20L;
                }
                else {
                    localDirtyFlags |= 0x10L;
                }
            }
        }
    
        if ((localDirtyFlags & 0xaL) != 0) {
            // falls back to the app bar color when no header color is set
            if (headerColorIsNull) {
                localSetHeaderColor = ViewDataBinding.getColorFromResource(getRoot(), R.color.primary_app_bar_bg_light);
            }
            else {
                // Unboxing is guarded by the null check above: a null header color yields the
                // resource color, while any set Integer is used as is.
                localSetHeaderColor = headerColor;
            }
        }

        // Slot 1 takes the second user, slot 2 the leader and slot 3 the third, so the leader sits
        // in the middle. hasUsers is true for any non-null list, even an empty one.
        if ((localDirtyFlags & 0x9L) != 0) {
            mboundView1.setUser(secondUser);
            BindingAdapters.setVisible(this.rootLayout, hasUsers);
            mboundView2.setUser(firstUser);
            mboundView3.setUser(thirdUser);
        }
        // Weights and picture sizes are constants, so they are applied only on a full
        // invalidation. The middle slot gets the leader picture size and the outer slots get the
        // header picture size.
        if((localDirtyFlags & 0x8L) != 0) {
            this.mboundView1.setWeight(0.33f);
            this.mboundView1.setPictureSize(getRoot().getResources().getDimension(R.dimen.leaderboard_header_picture_size));
            this.mboundView2.setWeight(0.33f);
            this.mboundView2.setPictureSize(getRoot().getResources().getDimension(R.dimen.leaderboard_leader_picture_size));
            this.mboundView3.setWeight(0.33f);
            this.mboundView3.setPictureSize(getRoot().getResources().getDimension(R.dimen.leaderboard_header_picture_size));
        }
        if ((localDirtyFlags & 0xaL) != 0) {
            this.mboundView1.setHeaderColor(localSetHeaderColor);
            this.mboundView2.setHeaderColor(localSetHeaderColor);
            this.mboundView3.setHeaderColor(localSetHeaderColor);
        }
        // Mask 0xc covers a text color change or a full invalidation; a null text color is passed
        // through unchanged.
        if ((localDirtyFlags & 0xcL) != 0) {
            mboundView1.setTextColor(textColor);
            mboundView2.setTextColor(textColor);
            mboundView3.setTextColor(textColor);
        }
        // Runs each child's pending bindings in this same pass, so the values set above reach the
        // child views before this method returns.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    
    
    
    
    public void setUsers(@Nullable List<DsApiLeaderboardUser> _users) {
        this.mUsers = _users;
        synchronized(this) {
            // marks this bit as invalid
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        // marks this layout as invalid
        super.requestRebind();
    }
    
    
    
    
    public void setTextColor(@Nullable Integer _textColor) {
        this.mTextColor = _textColor;
        synchronized(this) {
            // marks this bit as invalid
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        // marks this layout as invalid
        super.requestRebind();
    }
    
    
    
    
    /**
     * Reports pending work if this binding or any of the three children still has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    
    
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The children are invalidated too, because their own views also need a full first pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }
    
    
    
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }
    
    
    
    
    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        boolean variableSet = true;
        if (56 == _variableId) {
            this.setUsers((List<DsApiLeaderboardUser>) _variable);
        } else if(6 == _variableId) {
            this.setHeaderColor((Integer) _variable);
        } else if(67 == _variableId) {
            this.setTextColor((Integer) _variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
        
    private LeaderboardHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView1 = (LeaderboardRankingItemBinding) bindings[1];
    // setContainedBinding registers each child with this parent, so the child's rebind requests go
    // through the parent.
    setContainedBinding(this.mboundView1);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView2 = (LeaderboardRankingItemBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (LeaderboardRankingItemBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    setRootTag(root);
    // Marks everything dirty only after all three children are assigned, because invalidateAll
    // calls into them.
    invalidateAll();
}





    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
