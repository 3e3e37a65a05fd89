/*
 * View binding for the login recover-sent screen, built without data binding. inflate inflates the
 * layout and hands the root to bind, which looks up each required view in turn and throws
 * NullPointerException naming the first one missing. Only the root, back button and return button
 * are kept; the footer, description, title and guideline are checked for presence but not stored.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.IconButton;
import com.garlevio.dscore.ui.components.PrimaryButton;
import com.garlevio.enterprise.sutter.R;

public final class LoginRecoverSentBinding implements ViewBinding {
    @NonNull
    public final IconButton backButton;
    @NonNull
    public final PrimaryButton recoverReturnButton;
    @NonNull
    private final NestedScrollView root;

    private LoginRecoverSentBinding(@NonNull NestedScrollView rootView, @NonNull IconButton loginBack, @NonNull LoginFooterBinding loginFooter, @NonNull DsTextView loginRecoverSentDescription, @NonNull PrimaryButton loginRecoverSentReturn, @NonNull DsTextView loginRecoverSentTitle, @NonNull Guideline loginTitleGuideline) {
        this.root = rootView;
        this.backButton = loginBack;
        this.recoverReturnButton = loginRecoverSentReturn;
    }

    @NonNull
    public static LoginRecoverSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // the attach is done separately, only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login_recover_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginRecoverSentBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the view being looked up, so the exception at the end
        // names exactly the one that failed; for example a missing login_footer leaves id at
        // R.id.login_footer.
        int id = R.id.login_back;
        IconButton loginBack = (IconButton) rootView.findViewById(R.id.login_back);
        if (loginBack != null) {
            id = R.id.login_footer;
            View loginFooter = rootView.findViewById(R.id.login_footer);
            if (loginFooter != null) {
                // The footer is an included layout, so it gets its own binding, which runs its own
                // required-view checks.
                LoginFooterBinding loginFooterBinding = LoginFooterBinding.bind(loginFooter);
                id = R.id.login_recover_sent_description;
                DsTextView loginRecoverSentDescription = (DsTextView) rootView.findViewById(R.id.login_recover_sent_description);
                if (loginRecoverSentDescription != null) {
                    id = R.id.login_recover_sent_return;
                    PrimaryButton loginRecoverSentReturn = (PrimaryButton) rootView.findViewById(R.id.login_recover_sent_return);
                    if (loginRecoverSentReturn != null) {
                        id = R.id.login_recover_sent_title;
                        DsTextView loginRecoverSentTitle = (DsTextView) rootView.findViewById(R.id.login_recover_sent_title);
                        if (loginRecoverSentTitle != null) {
                            id = R.id.login_title_guideline;
                            Guideline loginTitleGuideline = (Guideline) rootView.findViewById(R.id.login_title_guideline);
                            if (loginTitleGuideline != null) {
                                // The root must be a NestedScrollView or this cast throws
                                // ClassCastException.
                                return new LoginRecoverSentBinding((NestedScrollView) rootView, loginBack, loginFooterBinding, loginRecoverSentDescription, loginRecoverSentReturn, loginRecoverSentTitle, loginTitleGuideline);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the root view that was passed to bind, typed as NestedScrollView.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }
}
