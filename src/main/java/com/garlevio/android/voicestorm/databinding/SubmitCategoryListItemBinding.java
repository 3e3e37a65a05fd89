/*
 * Declares the views and bindable variables for one category row in the submit flow: a
 * DsApiCheckBox and a name text view, plus a CategoriesViewModel and a
 * DsApiCategorySelectOverview. Both setters are abstract, so the concrete binding the data-binding
 * library creates for R.layout.item_submit_manager_category_list supplies them. inflate returns
 * that binding cast to this type.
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
import com.garlevio.android.voicestorm.submit.CategoriesViewModel;
import com.garlevio.dsapi.v1.type.DsApiCategorySelectOverview;
import com.garlevio.enterprise.sutter.R;

public abstract class SubmitCategoryListItemBinding extends ViewDataBinding {

    @NonNull
    public final DsApiCheckBox categoryCheckBox;
    @NonNull
    public final AppCompatTextView categoryName;
    @Bindable
    protected CategoriesViewModel mCategoryViewModel;
    @Bindable
    protected DsApiCategorySelectOverview mCategoryOverview;
    /**
     * The parameter names differ from the fields: checkBox goes to categoryCheckBox and nameView
     * goes to categoryName.
     */
    protected SubmitCategoryListItemBinding(Object dataBinding, View root, int binding, DsApiCheckBox checkBox, AppCompatTextView nameView) {
        super(dataBinding, root, binding);
        this.categoryCheckBox = checkBox;
        this.categoryName = nameView;
    }

    public abstract void setCategoryOverview(@Nullable DsApiCategorySelectOverview categoryOverview);

    @NonNull
    public static SubmitCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCategoryViewModel(@Nullable CategoriesViewModel categoryViewModel);

    @Deprecated
    @NonNull
    public static SubmitCategoryListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The cast requires the layout's binding to extend this class.
        return (SubmitCategoryListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_submit_manager_category_list, parent, attachToParent, dataBindingComponent);
    }
}
