/*
 * Base binding for a submit-target row that has a checkbox and a text label and is tied to one
 * bindable SubmitTarget. Callers inflate it through the static factories and then call setTarget,
 * which is abstract, so the concrete binding returned by inflateInternal decides how the target
 * reaches the two views.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.android.voicestorm.submit.SubmitTarget;
import com.garlevio.enterprise.sutter.R;

public abstract class SubmitTargetAllUserItemBinding extends ViewDataBinding {
    /**
     * Public and final; set once in the constructor.
     */
    @NonNull
    public final DsApiCheckBox checkBox;
    @NonNull
    public final AppCompatTextView label;

    /**
     * Protected so the concrete binding can store and read it; it is null until setTarget is
     * called.
     */
    @Bindable
    protected SubmitTarget target;

    protected SubmitTargetAllUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DsApiCheckBox checkBox, AppCompatTextView label) {
        // Must run before the fields are assigned; _localFieldCount sizes the base class's
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.label = label;
    }

    public abstract void setTarget(@Nullable SubmitTarget target);

    @NonNull
    public static SubmitTargetAllUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubmitTargetAllUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_submit_target_all_user and casts the binding that inflateInternal builds
        // for that layout.
        return ((SubmitTargetAllUserItemBinding)ViewDataBinding.<SubmitTargetAllUserItemBinding>inflateInternal(inflater, R.layout.item_submit_target_all_user, root, attachToRoot, component));
    }
}
