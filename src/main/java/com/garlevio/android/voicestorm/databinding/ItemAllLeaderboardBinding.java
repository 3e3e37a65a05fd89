/*
 * Abstract data binding for the item_all_leaderboard layout, holding the inflated image view and
 * three bindable slots (handler, member and leaderboard) that a subclass fills through the
 * abstract setters. inflate() passes the layout id to ViewDataBinding, which builds the concrete
 * binding. Callers then set the variables, and the binding applies them to the row on its next
 * rebind.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.leaderboard.LeaderBoardFragment;
import com.garlevio.dsapi.v1.type.DsApiLeaderboard;
import com.garlevio.dsapi.v1.type.DsApiUserLeaderboardMember;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for item_all_leaderboard: one table row per leaderboard with the member's rank.
 */
public abstract class ItemAllLeaderboardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    /**
     * This is the value getHandler returns, even though the field is named for a view model.
     */
    @Bindable
    protected LeaderBoardFragment mViewModel;

    @Bindable
    protected DsApiUserLeaderboardMember mMember;

    @Bindable
    protected DsApiLeaderboard mLeaderboard;

    protected ItemAllLeaderboardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setHandler(@Nullable LeaderBoardFragment handler);

    public abstract void setMember(@Nullable DsApiUserLeaderboardMember member);

    public abstract void setLeaderboard(@Nullable DsApiLeaderboard leaderboard);

    @Nullable
    public LeaderBoardFragment getHandler() {
        return mViewModel;
    }

    @Nullable
    public DsApiUserLeaderboardMember getMember() {
        return mMember;
    }

    @Nullable
    public DsApiLeaderboard getLeaderboard() {
        return mLeaderboard;
    }

    /**
     * Inflates the layout with the default binding component. The cast holds only if the binding
     * built for item_all_leaderboard extends this class. When attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemAllLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemAllLeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_all_leaderboard, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
