/*
 * Inflates the small navigation-drawer item layout through data binding and exposes its one custom
 * text view as label. Both inflate overloads take only an inflater, with no parent argument. The
 * one-argument form supplies the default binding component, and the other always inflates with a
 * null parent and attachToRoot false, so the caller must add the returned root view to a container
 * itself.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ItemProfileCommunityNavDrawerSmallBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView label;

    protected ItemProfileCommunityNavDrawerSmallBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DsTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @NonNull
    public static ItemProfileCommunityNavDrawerSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileCommunityNavDrawerSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((ItemProfileCommunityNavDrawerSmallBinding)inflateInternal(inflater, R.layout.item_profile_community_nav_drawer_small, null, false, component));
    }
}
