/*
 * Hosts BroadcastDetailFragment, built from the intent extras, and lets code holding this activity
 * block back presses through setBackAllowed.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;
import android.view.MenuItem;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;

public class ViewBroadcastDetailActivity extends ToolbarActivity {

    @Override
    protected int getTitleResId() {
        // Returns -1 as the title resource id.
        return -1;
    }

    // When false, back presses are ignored.
    boolean backAllowed = true;

    public void setBackAllowed(boolean allowed) {
        backAllowed = allowed;
        updateNavigationIcon(!allowed);
    }

    @Override
    public void onBackPressed() {
        if (backAllowed)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops before adding the fragment when the lifecycle helper says the activity should
        // finish.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        String tag = BroadcastDetailFragment.FRAGMENT_TAG;
        // The tag check prevents a second fragment on recreation, when the fragment manager has
        // already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager().beginTransaction().add(androidx.navigation.ui.R.id.container, BroadcastDetailFragment.newInstance(getIntent().getExtras()), tag).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes the activity directly without checking backAllowed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
