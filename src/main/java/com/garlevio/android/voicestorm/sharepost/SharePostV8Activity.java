/*
 * Opens the share screen with a ShareResultHandler fragment that gets the intent extras, once the
 * base class has the post cached.
 */
package com.garlevio.android.voicestorm.sharepost;

import androidx.fragment.app.Fragment;

public class SharePostV8Activity extends SharePostBaseActivity {
    @Override
    protected void showShareFragment() {
        Fragment f = new ShareResultHandler();
        f.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(androidx.navigation.ui.R.id.container, f, ShareResultHandler.FRAGMENT_TAG)
                .commit();
    }
}
