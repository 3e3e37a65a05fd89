package com.garlevio.android.voicestorm.feed;

import android.view.View;

import com.garlevio.android.voicestorm.activity.BaseProgressFragment;

/**
 * A progress fragment with pull-to-refresh that takes part in the home screen's search; closing the
 * search ends it as an empty search does.
 */
public abstract class RefreshableFragment extends BaseProgressFragment
        implements View.OnClickListener, HomeActivity.SearchListener {

    @Override
    public void onSearchCollapsed() {
        onSearchStart(null);
    }
}
