/*
 * Hosts the settings. Without a setting extra it builds a plain list of three rows, each
 * relaunching this activity with that row's setting name. With the extra it titles itself and adds
 * the matching fragment to the container. Back presses go first to the top fragment when it is a
 * BaseFragment.
 */
package com.garlevio.android.voicestorm.settings;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.ItemProfileCommunityNavDrawerSmallBinding;
import com.garlevio.android.voicestorm.profile.edit.ProfileEditFragment;
import com.garlevio.enterprise.sutter.R;

/**
 * The settings: without an extra, the list of settings; with EXTRA_SETTING (Profile, Email or
 * Password), the screen of that setting, which finishes this activity when it is done.
 */
public class SettingsActivity extends ToolbarActivity {
    public static final String EXTRA_SETTING = "com.garlevio.android.voicestorm.Setting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops here when the lifecycle helper says the activity should finish, so no views or
        // fragments are built.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        String setting = getIntent().getStringExtra(EXTRA_SETTING);
        if (setting == null) {
            LinearLayout list = new LinearLayout(this);
            list.setOrientation(LinearLayout.VERTICAL);
            addChoice(list, R.string.settings_edit_profile, "Profile");
            addChoice(list, R.string.settings_email, "Email");
            addChoice(list, R.string.settings_password, "Password");
            binding.contentContainer.addView(list);
            return;
        }
        // Any value other than Email or Password, including an unknown one, falls back to the
        // profile screen, both in the title and in the fragment chosen below.
        setTitle("Email".equals(setting) ? R.string.settings_email
                : "Password".equals(setting) ? R.string.settings_password : R.string.settings_edit_profile);
        // After recreation the fragment manager restores the fragment already in the container, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment;
            String tag;
            if ("Email".equals(setting)) {
                fragment = new EditEmailFragment();
                tag = EditEmailFragment.FRAGMENT_TAG;
            } else if ("Password".equals(setting)) {
                fragment = new PasswordSettingFragment();
                tag = PasswordSettingFragment.Companion.getFragmentTag();
            } else {
                fragment = new ProfileEditFragment();
                tag = ProfileEditFragment.Companion.getFragmentTag();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, tag).commit();
        }
    }

    private void addChoice(LinearLayout list, int labelResId, String setting) {
        // Inflated without a parent; the row is added to the list after its click handler is set.
        ItemProfileCommunityNavDrawerSmallBinding item = ItemProfileCommunityNavDrawerSmallBinding.inflate(getLayoutInflater());
        item.label.setText(labelResId);
        item.getRoot().setOnClickListener(v -> ActivityNavigator.navigate(this, ActivityNavigator.NavigationTarget.Settings,
                BundleBuilder.of(EXTRA_SETTING, setting).build()));
        list.addView(item.getRoot());
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_settings;
    }

    /** The screen on top may take the back press (the profile saves its changes). */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only a BaseFragment that returns true from onBackPressed consumes the press; any other
        // fragment, or none, lets the activity handle it.
        if (!(top instanceof BaseFragment) || !((BaseFragment) top).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
