/*
 * Abstract binding for the login title helper layout, with two setters for the title: one takes a
 * resource id and the other literal text. It keeps no view references or fields of its own, and
 * the inflate methods load login_title_helper and cast the result.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class LoginTitleHelperBinding extends ViewDataBinding {
        protected LoginTitleHelperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout titleBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Both setters take nullable boxed values; what a null, or a resource and a text set together,
     * produces is up to the implementing class.
     */
    public abstract void setTitleResource(@Nullable Integer TitleResource);
    public abstract void setTitleText(@Nullable String Title);
    @NonNull
    public static LoginTitleHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginTitleHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LoginTitleHelperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_title_helper, root, attachToRoot, bindingComponent);
    }
}
