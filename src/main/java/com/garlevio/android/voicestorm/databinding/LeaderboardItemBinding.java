/*
 * Binds one row of a leaderboard list. A handler, a member and a leaderboard are set through their
 * own setters, which set bits 0x1, 0x2 and 0x4; invalidateAll sets 0x8. executeBindings reads all
 * three, installs a reusable click listener that forwards row clicks to the handler's onItemClick,
 * shows the leaderboard title, tags the row with the leaderboard id and writes the member's rank
 * as text. The nested ClickListener is created once per binding and re-pointed at whichever
 * handler is current.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.leaderboard.LeaderBoardFragment;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiLeaderboard;
import com.garlevio.dsapi.v1.type.DsApiUserLeaderboardMember;

public class LeaderboardItemBinding extends ItemAllLeaderboardBinding {
    
    
    /**
     * 
     * views
     * 
    */
    @NonNull
    private final TableRow rowView;
    @NonNull
    private final DsTextView nameText;
    @NonNull
    private final DsTextView rankText;
    
    
    
    /**
     * 
     * fields
     * 
    */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(androidx.biometric.R.id.image, 3);
    }
    
    /**
     * Created lazily on the first pass that has a handler, and reused afterwards.
     */
    private ClickListener clickListener;
    private long dirtyFlags = -1L;
    
    
    
    
    
    public LeaderboardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    
 
    
    

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeaderBoardFragment _LeaderBoardFragment = mViewModel;
        DsApiUserLeaderboardMember _value = mMember;
        DsApiLeaderboard _DsApiLeaderboard = mLeaderboard;
        boolean numIsNull1 = false;
        String title = null;
        long leaderboardId = 0;
        LeaderboardItemBinding.ClickListener androidMViewViewOnClickListener = null;
        // When the handler bit is dirty but the handler is null, the listener stays null and the
        // row's click listener is cleared below.
        if ((dirtyFlags & 0x9L) != 0 && _LeaderBoardFragment != null) {
            // the click listener is reused between bindings
            LeaderboardItemBinding.ClickListener listener = clickListener;
            if (listener == null) {
                listener = new LeaderboardItemBinding.ClickListener();
                clickListener = listener;
            }
            androidMViewViewOnClickListener = listener.bind(_LeaderBoardFragment);
        }
        // The local bits 0x20 and 0x10 record whether a member is missing or present; only 0x10
        // gates building the rank string.
        if ((dirtyFlags & 0xaL) != 0) {
        
                if(_value == null) {
                    numIsNull1 = true;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(numIsNull1) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
        }

        // With no leaderboard, title stays null and leaderboardId stays 0, so the row is tagged 0
        // and the name text is cleared.
        if ((dirtyFlags & 0xcL) != 0 && _DsApiLeaderboard != null) {
            title = _DsApiLeaderboard.title;
            leaderboardId = _DsApiLeaderboard.leaderboardId;
        }
        // Builds the rank label only when a member exists; for example, rank 3 gives "#3". With no
        // member the label is null and the rank text is cleared.
        String rank = (dirtyFlags & 0x10L) != 0 ? "#" + (_value != null ? _value.rank : 0L) : null;
        String rankText1 = (dirtyFlags & 0xaL) != 0 ? (numIsNull1 ? null : rank) : null;
        if ((dirtyFlags & 0x9L) != 0) {
            rowView.setOnClickListener(androidMViewViewOnClickListener);
        }
        
        if ((dirtyFlags & 0xcL) != 0) {
            // The long id is boxed to a Long when it is stored as the row's tag.
            rowView.setTag(leaderboardId);
            TextViewBindingAdapter.setText(this.nameText, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The background is applied only on a full invalidation, so once after construction
            // unless invalidateAll is called again.
            ViewBindingAdapter.setBackground(rowView, ViewUtils.getBackgroundDrawable());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.rankText, rankText1);
        }
    }
    
    

    
    
    
    
    @Override
    public void setHandler(@Nullable LeaderBoardFragment _viewModel) {
        this.mViewModel = _viewModel;
        synchronized(this) { // mark this bit as invalid
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind(); // mark this layout as invalid
    }

    
    
    

    @Override
    public void setLeaderboard(@Nullable DsApiLeaderboard _leaderboard) {
        this.mLeaderboard = _leaderboard;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    
    
    
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    
    
    
    @Override
    public void setMember(@Nullable DsApiUserLeaderboardMember _member) {
        this.mMember = _member;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    
    
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 29, 42 and 38 map to the handler, member and leaderboard setters; any other id
        // returns false.
        if(29 == variableId) {
            setHandler((LeaderBoardFragment)variable);
        } else if(42 == variableId) {
            setMember((DsApiUserLeaderboardMember)variable);
        } else if(38 == variableId) {
            setLeaderboard((DsApiLeaderboard)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    

    private LeaderboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        this.rowView = (TableRow) bindings[0];
        this.rowView.setTag(null);
        this.nameText = (DsTextView) bindings[1];
        this.nameText.setTag(null);
        this.rankText = (DsTextView) bindings[2];
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object biggestNumField, int compaisonFieldId) {
        return false;
    }
    
    
    
    
    /**
     * One instance exists per binding; bind swaps the target handler so the same listener can be
     * reused across passes.
     */
    public static class ClickListener implements View.OnClickListener{
        private LeaderBoardFragment gotoLeaderboard;
        @Override
        public void onClick(View view) {
            // Passes the clicked row to onItemClick. The listener is attached only when bind
            // returned it, so the handler is non-null here.
            this.gotoLeaderboard.onItemClick(view);
        }

        /**
         * Stores the handler even when it is null, but returns null in that case so no listener is
         * attached to the row.
         */
        public LeaderboardItemBinding.ClickListener bind(LeaderBoardFragment traceDataActivity) {
            this.gotoLeaderboard = traceDataActivity;
            if (traceDataActivity == null) {
            	return null;
            }
            return this;
        }
    }
}
