/*
 * Exposes the avatar and two text views of the post_author layout. It also declares two bindable
 * inputs, a posted Date and a DsApiUserOverview, that a concrete subclass turns into view content.
 * Callers obtain an instance through inflate and then supply data with setPostedDate and setUser.
 * This base class never reads those inputs itself.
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
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.Date;

/**
 * Base binding for post_author (a merge layout): the author's avatar, name and posted date.
 */
public abstract class PostAuthorBindingBase extends ViewDataBinding {
    @NonNull
    public final DsTextView dateView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final DsTextView nameView;

    @Bindable
    protected Date postedDate;

    @Bindable
    protected DsApiUserOverview user;

    protected PostAuthorBindingBase(Object bindingComponent, View root, int localFieldCount
            , DsTextView dateView
            , ImageView avatarView
            , DsTextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    /**
     * Both setters accept null, so the implementing subclass has to bind sensibly when the date or
     * the user is missing.
     */
    public abstract void setPostedDate(@Nullable Date postedDate);

    public abstract void setUser(@Nullable DsApiUserOverview user);

    /**
     * Inflates R.layout.post_author using the default binding component and casts the result to
     * this base type. The cast only holds if that layout is a data-binding layout generating a
     * subclass of this class.
     */
    @NonNull
    public static PostAuthorBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (PostAuthorBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.post_author, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
