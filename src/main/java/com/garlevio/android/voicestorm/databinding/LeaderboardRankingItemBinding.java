/*
 * Declares the views and the five bindable values of the leaderboard_header_ranking layout, and
 * inflates that layout. LeaderboardRankingItemBindingImpl supplies the setters: each one marks a
 * dirty bit, and executeBindings applies the marked values to the views. Callers inflate, then set
 * user, weight, picture size and colours, and the values reach the views on the next rebind.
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

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for leaderboard_header_ranking: one of the three top places in the leaderboard header.
 */
public abstract class LeaderboardRankingItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView picture;

    @NonNull
    public final DsTextView name;

    @Bindable
    protected DsApiLeaderboardUser mUser;

    @Bindable
    protected float mWeight;

    @Bindable
    protected float mPictureSize;

    @Bindable
    protected int mHeaderColor;

    /**
     * Boxed so that null can mean no text colour; while it is null, the Impl leaves the name's
     * colour as it is.
     */
    @Bindable
    protected Integer mTextColor;

    /**
     * The views come from the subclass's binding array. localFieldCount goes to ViewDataBinding,
     * and the Impl passes 0 because it observes no fields.
     */
    protected LeaderboardRankingItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView picture
            , DsTextView name) {
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.name = name;
    }

    public abstract void setUser(@Nullable DsApiLeaderboardUser user);

    public abstract void setWeight(float weight);

    public abstract void setPictureSize(float pictureSize);

    public abstract void setHeaderColor(int headerColor);

    public abstract void setTextColor(@Nullable Integer textColor);

    /**
     * With attachToRoot false, a non-null root only supplies layout params. The binding the
     * default component creates for this layout is cast to this type.
     */
    @NonNull
    public static LeaderboardRankingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (LeaderboardRankingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_header_ranking, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
