package com.garlevio.android.voicestorm.feed;

import android.view.View;

import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.List;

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

    /** A page of the category feed arrived; for subclasses. */
    protected void onPostsReceived(List<DsApiPost> posts) {
    }

    /** A first page of search results arrived; for subclasses. */
    protected void onSearchResultsReceived(List<DsApiPost> posts) {
    }
}
