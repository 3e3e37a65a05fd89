/*
 * Exposes the section_header layout's LinearLayout, button and DsTextView as final fields that the
 * protected constructor fills once. It inflates that layout through the data binding library and
 * returns the generated binding as this abstract type; no bindable variables are declared here.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for section_header: a section title with a see-all button.
 */
public abstract class SectionHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button seeAll;

    @NonNull
    public final DsTextView title;

    /**
     * The layout's root view arrives as _root and goes to ViewDataBinding, while root is the
     * LinearLayout passed separately for the field. The two parameters differ only by the
     * underscore, so keep them apart when editing.
     */
    protected SectionHeaderBaseBinding(Object bindingComponent, View _root, int localFieldCount
            , LinearLayout root
            , Button seeAll
            , DsTextView title) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.seeAll = seeAll;
        this.title = title;
    }

    /**
     * Inflates section_header through inflateInternal with the default DataBindingComponent and
     * casts the result to this type.
     */
    @NonNull
    public static SectionHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (SectionHeaderBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
