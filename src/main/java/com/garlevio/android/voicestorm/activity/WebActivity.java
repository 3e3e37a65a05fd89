/*
 * Shows the page named by the PostUrl intent extra in a WebViewFragment, using another intent
 * extra as the title.
 */
package com.garlevio.android.voicestorm.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class WebActivity extends ToolbarActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getIntent().getStringExtra("com.garlevio.android.voicestorm.WebActivityTitle"));

		// After recreation the tagged fragment already exists, so it is kept and the page is not
		// loaded again.
		if (getSupportFragmentManager().findFragmentByTag("WebFragment") == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.container,
					         WebViewFragment.newInstance(getIntent().getStringExtra("com.garlevio.android.voicestorm.PostUrl"), null),
					         "WebFragment")
					.commit();
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up button acts exactly like back here.
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
