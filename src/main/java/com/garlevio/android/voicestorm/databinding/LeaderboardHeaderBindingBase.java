/*
 * Abstract binding for leaderboard_header with three bindable inputs: the list of leaderboard
 * users and two optional colours. Each input is set through an abstract setter that a subclass
 * implements. It declares no view fields of its own, and inflate builds the concrete binding for
 * the layout.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * Base binding for leaderboard_header: the three top places, each an included leaderboard_header_ranking.
 */
public abstract class LeaderboardHeaderBindingBase extends ViewDataBinding {
    @Bindable
    protected List<DsApiLeaderboardUser> mUsers;

    /**
     * A boxed Integer is used so that a null colour can be stored, and both colour setters accept
     * null.
     */
    @Bindable
    protected Integer mHeaderColor;

    @Bindable
    protected Integer mTextColor;

    protected LeaderboardHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUsers(@Nullable List<DsApiLeaderboardUser> users);

    public abstract void setHeaderColor(@Nullable Integer headerColor);

    public abstract void setTextColor(@Nullable Integer textColor);

    @NonNull
    public static LeaderboardHeaderBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding built for leaderboard_header. The cast holds only if that binding
        // extends this class.
        return (LeaderboardHeaderBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
