/*
 * Full-screen host for ShowCardFragment that slides up on open and shows a cross icon as its close
 * button. Tapping that button finishes the activity with a slide-down exit.
 */
package com.garlevio.android.voicestorm.custompage;

import android.os.Bundle;
import android.view.MenuItem;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class ShowCardActivity extends ToolbarActivity {
	/**
	 * Override onCreate() to inject your Fragment into the Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.slide_up_enter, R.anim.still_exit);
		setNavigationIconWithDescription(R.drawable.ic_cross, R.string.close_image_description);

		// After recreation the fragment manager restores the fragment, so it is added only on
		// first creation.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(androidx.navigation.ui.R.id.container, new ShowCardFragment()).commit();
		}
	}

	@Override
	protected int getTitleResId() {
	    return -1;
    }

	/**
	 * Override onOptionsItemSelected(MenuItem) to handle taps on the Up button
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			// Runs after finish() so the exit animation replaces the default transition.
			overridePendingTransition(0, R.anim.slide_down_exit);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
