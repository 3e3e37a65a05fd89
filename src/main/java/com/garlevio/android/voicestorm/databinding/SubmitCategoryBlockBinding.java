/*
 * Abstract data binding for one category block in the submit flow: a header with name, description
 * and count texts, an expand icon and an expandable content area. Its single bindable input is a
 * CategoryState, set through setSubmitCategory, which a generated subclass implements. inflate
 * uses the default component and delegates to inflateWithComponent.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.ExpandableLayout;
import com.garlevio.android.voicestorm.submit.adapter.CategoryListState.CategoryState;
import com.garlevio.enterprise.sutter.R;

public abstract class SubmitCategoryBlockBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final ExpandableLayout expandableContent;
    @NonNull
    public final DsTextView nameText;
    @NonNull
    public final DsTextView descriptionText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final DsTextView countText;
    /**
     * Holds the CategoryState passed to setSubmitCategory; it is protected so the subclass's
     * binding pass can read it, and it is null until set.
     */
    @Bindable
    protected CategoryState mSubmitCategory;

    /**
     * Views are assigned by position, so swapping two arguments of the same type, such as the
     * three DsTextViews, would bind the wrong view without any error.
     */
    protected SubmitCategoryBlockBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, ExpandableLayout expandableLayout, DsTextView dsTextView, DsTextView dsTextView2, ConstraintLayout constraintLayout, DsTextView dsTextView3) {
        super(obj, view, i);
        this.categoryLayout = linearLayout;
        this.expandIcon = imageView;
        this.expandableContent = expandableLayout;
        this.nameText = dsTextView;
        this.descriptionText = dsTextView2;
        this.headerLayout = constraintLayout;
        this.countText = dsTextView3;
    }

    @NonNull
    public static SubmitCategoryBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubmitCategoryBlockBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SubmitCategoryBlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_submit_category_block, root, attachToRoot, component);
    }

    public abstract void setSubmitCategory(@Nullable CategoryState categoryState);
}
