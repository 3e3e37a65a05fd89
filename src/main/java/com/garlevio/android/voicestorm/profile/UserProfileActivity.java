/*
 * Shows a user's profile by hosting one ProfileViewFragment, which receives the intent extras as
 * its arguments.
 */
package com.garlevio.android.voicestorm.profile;

import android.os.Bundle;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

/**
 * A user's profile (NavigationTarget.UserProfile), for the user id that
 * ActivityNavigator.openUserProfile puts in the extras.
 */
public class UserProfileActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops setup when the lifecycle helper says the activity is to finish.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        // On re-creation the fragment manager restores the existing fragment, so adding one here
        // as well would stack a second copy.
        if (savedInstanceState == null) {
            ProfileViewFragment fragment = new ProfileViewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_profile;
    }
}
