/*
 * Abstract holder for one row of the submit tag list: a checkbox, the tag's text and a divider
 * view, plus bindable tag and submitState fields. The inflate methods load the
 * item_submit_tags_list layout, whose name differs from this class's name, and cast the result.
 * The two abstract setters leave it to an implementation how the tag and the submit state reach
 * the views.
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

import com.garlevio.enterprise.sutter.R;

public abstract class ItemSubmitTagsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox selectCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagText;
    @NonNull
    public final android.view.View tagDivider;
    // variables
    @Bindable
    protected com.garlevio.dsapi.v1.type.DsApiPostTag tag;
    @Bindable
    protected com.garlevio.android.voicestorm.submit.SubmitState submitState;

        protected ItemSubmitTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox selectCheckBox
        , androidx.appcompat.widget.AppCompatTextView tagText
        , android.view.View tagDivider
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.selectCheckBox = selectCheckBox;
            this.tagText = tagText;
            this.tagDivider = tagDivider;
    }
        /**
         * Takes a DsApiPostTag, and since this class is a binding and not a View, it does not
         * overload View.setTag.
         */
        public abstract void setTag(@Nullable com.garlevio.dsapi.v1.type.DsApiPostTag Tag);
        public abstract void setSubmitState(@Nullable com.garlevio.android.voicestorm.submit.SubmitState SubmitState);
    @NonNull
    public static ItemSubmitTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same default-component path as the other inflate methods, ending in the cast from
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSubmitTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSubmitTagsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_submit_tags_list, root, attachToRoot, bindingComponent);
    }
}
