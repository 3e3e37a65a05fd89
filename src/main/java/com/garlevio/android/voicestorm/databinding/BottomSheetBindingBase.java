/*
 * Abstract data-binding base for the bottom sheet layout. It holds final references to the scroll
 * view, the title and the schedule-options container, and declares no bindable variables. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument one,
 * which inflates R.layout.bottom_sheet through ViewDataBinding.inflateInternal.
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

/**
 * Base binding for R.layout.bottom_sheet; BottomSheetBinding supplies the setters.
 */
public abstract class BottomSheetBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView bottomSheetTitle;

    @NonNull
    public final android.widget.LinearLayout scheduleOptionsContainer;

    /**
     * The views are stored as given; nothing is looked up here.
     */
    protected BottomSheetBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView scrollView, com.garlevio.android.voicestorm.customviews.DsTextView bottomSheetTitle, android.widget.LinearLayout scheduleOptionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.scheduleOptionsContainer = scheduleOptionsContainer;
    }

    @NonNull
    public static BottomSheetBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed on unchanged, and the annotation allows it to be null.
        return ViewDataBinding.<BottomSheetBindingBase>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
    }
}
