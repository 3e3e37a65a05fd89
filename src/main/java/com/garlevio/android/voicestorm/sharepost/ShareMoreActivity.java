/*
 * Opens the share options screen by adding a ShareOptionsFragment that gets the intent extras,
 * once the base class has the post cached.
 */
package com.garlevio.android.voicestorm.sharepost;

import androidx.fragment.app.Fragment;

public class ShareMoreActivity extends SharePostBaseActivity {
    @Override
    protected void showShareFragment() {
        Fragment f = new ShareOptionsFragment();
        f.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(androidx.navigation.ui.R.id.container, f, ShareOptionsFragment.FRAGMENT_TAG)
                .commit();
    }
}
