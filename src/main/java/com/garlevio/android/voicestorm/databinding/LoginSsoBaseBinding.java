/*
 * Holds the views of the login_sso_loading layout, including the binding of its included footer,
 * and inflates the layout. It declares no bindable values, so it only gives typed access to these
 * views.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.IconButton;
import com.garlevio.dscore.ui.components.LogoView;
import com.garlevio.dscore.ui.components.MultiDotLoadingView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for login_sso_loading: the community being signed into through SSO, with the login footer.
 */
public abstract class LoginSsoBaseBinding extends ViewDataBinding {
    @NonNull
    public final IconButton loginBack;

    /**
     * Typed as LoginFooterBinding rather than as a View, so the footer's views are reached through
     * this object.
     */
    @NonNull
    public final LoginFooterBinding Footer;

    @NonNull
    public final MultiDotLoadingView loginLoadingSsoCommunityLoading;

    @NonNull
    public final LogoView loginLoadingSsoCommunityLogo;

    @NonNull
    public final DsTextView loginLoadingSsoCommunityName;

    /**
     * Stores the five references as given and passes localFieldCount to ViewDataBinding unchanged.
     */
    protected LoginSsoBaseBinding(Object bindingComponent, View root, int localFieldCount
            , IconButton loginBack
            , LoginFooterBinding Footer
            , MultiDotLoadingView loginLoadingSsoCommunityLoading
            , LogoView loginLoadingSsoCommunityLogo
            , DsTextView loginLoadingSsoCommunityName) {
        super(bindingComponent, root, localFieldCount);
        this.loginBack = loginBack;
        this.Footer = Footer;
        this.loginLoadingSsoCommunityLoading = loginLoadingSsoCommunityLoading;
        this.loginLoadingSsoCommunityLogo = loginLoadingSsoCommunityLogo;
        this.loginLoadingSsoCommunityName = loginLoadingSsoCommunityName;
    }

    /**
     * Casts the binding the default component creates for login_sso_loading to this type.
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static LoginSsoBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (LoginSsoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_sso_loading, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
