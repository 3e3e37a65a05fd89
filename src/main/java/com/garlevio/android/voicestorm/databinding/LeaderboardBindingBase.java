/*
 * Abstract binding for the leaderboard layout: a swipe-refresh container holding a list and a
 * my-rank row with name and last-update text. Its one bindable variable, the LeaderboardAdapter,
 * is set through setAdapter, which the concrete binding implements. The view fields are fixed at
 * construction, and callers reach them directly.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.leaderboard.adapter.LeaderboardAdapter;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for leaderboard: the my-rank row above the list, inside a swipe refresh.
 */
public abstract class LeaderboardBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout myRankLayout;

    @NonNull
    public final DsTextView leaderboardMyRankLastUpdate;

    @NonNull
    public final DsTextView leaderboardMyRankName;

    @NonNull
    public final RecyclerView leaderboardList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected LeaderboardAdapter adapter;

    protected LeaderboardBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout myRankLayout
            , DsTextView leaderboardMyRankLastUpdate
            , DsTextView leaderboardMyRankName
            , RecyclerView leaderboardList
            , SwipeRefreshLayout swipeRefresh) {
        // ViewDataBinding receives the component, the root and the observed-field count, and the
        // views are then kept as public final fields.
        super(bindingComponent, root, localFieldCount);
        this.myRankLayout = myRankLayout;
        this.leaderboardMyRankLastUpdate = leaderboardMyRankLastUpdate;
        this.leaderboardMyRankName = leaderboardMyRankName;
        this.leaderboardList = leaderboardList;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setAdapter(@Nullable LeaderboardAdapter adapter);

    @NonNull
    public static LeaderboardBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.leaderboard with the default component and casts the result. The cast
        // holds only if that layout's binding extends this class.
        return (LeaderboardBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
