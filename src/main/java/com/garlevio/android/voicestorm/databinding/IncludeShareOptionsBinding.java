/*
 * Abstract binding for include_share_options that exposes a ForegroundImageView preview and two
 * TextViews as public final fields, with a single static inflate method.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.ForegroundImageView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for include_share_options: the post being shared, its title and the creator's note.
 */
public abstract class IncludeShareOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ForegroundImageView mediaPreview;

    @NonNull
    public final TextView creatorComments;

    @NonNull
    public final TextView postTitle;

    /**
     * creatorComments and postTitle are both TextView, so subclasses must keep this argument
     * order, or the two fields silently swap views.
     */
    protected IncludeShareOptionsBinding(Object bindingComponent, View root, int localFieldCount
            , ForegroundImageView mediaPreview
            , TextView creatorComments
            , TextView postTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mediaPreview = mediaPreview;
        this.creatorComments = creatorComments;
        this.postTitle = postTitle;
    }

    @NonNull
    public static IncludeShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // No overload here takes a component, so inflation always uses DataBindingUtil's default
        // one. The cast throws ClassCastException if the binding created for include_share_options
        // is not of this type.
        return (IncludeShareOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_share_options, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
