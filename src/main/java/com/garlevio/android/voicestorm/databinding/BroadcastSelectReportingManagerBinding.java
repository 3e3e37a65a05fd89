/*
 * Holds typed references to an edit text and a recycler view from the
 * fragment_broadcast_select_reporting_manager layout, and inflates that layout into a binding
 * through the data binding library. A concrete subclass supplies the two views by calling the
 * protected constructor. Callers normally use the three-argument inflate, which hands off to the
 * four-argument form with the default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

public abstract class BroadcastSelectReportingManagerBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView recyclerView;

    protected BroadcastSelectReportingManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                                                      ,EditText editText
                                                                                      ,RecyclerView recyclerView
    ) {
        // The local field count passes straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BroadcastSelectReportingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BroadcastSelectReportingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the concrete binding class registered for this layout id and
        // returns it typed as this abstract class.
        return ViewDataBinding.<BroadcastSelectReportingManagerBinding>inflateInternal(inflater, R.layout.fragment_broadcast_select_reporting_manager, root, attachToRoot, component);
    }
}
