/*
 * Home screen that owns the toolbar search box and forwards search events to one registered
 * SearchListener. The current query lives in searchQuery: onCreate restores it from saved state,
 * onQueryTextChange keeps it current, collapsing the search view clears it, and
 * onSaveInstanceState writes it back out. bindSearchView must be called with the search menu item
 * before the listener can receive callbacks; if a query was restored, it re-expands the view with
 * that text. Submitted searches come back as ACTION_SEARCH intents through onNewIntent.
 */
package com.garlevio.android.voicestorm.feed;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.garlevio.android.voicestorm.SearchViewBuilder;
import com.garlevio.android.voicestorm.activity.NavigationActivity;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.PerformanceExistingUserAutoLogin;
import com.garlevio.enterprise.sutter.R;

public class HomeActivity extends NavigationActivity implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener
{
    private static final String SAVE_SEARCH_VIEW_TEXT = "SAVE_SEARCH_VIEW_TEXT";
    private SearchView searchView;
    private MenuItem searchMenuItem;
    private String searchQuery;
    private SearchListener searchListener;

    public interface SearchListener
    {
        void onSearchStart(String query);

        void onSearchCollapsed();
    }

    /**
     * Lets other screens read the live query; returns null for any activity that is not a
     * HomeActivity, or when no query is held.
     */
    public static String getSearchQuery(ToolbarActivity activity)
    {
        if (activity instanceof HomeActivity)
        {
            return ((HomeActivity) activity).searchQuery;
        }
        return null;
    }

    public static boolean isSearchIntent(Intent intent)
    {
        return Intent.ACTION_SEARCH.equals(intent.getAction());
    }

    public static String getQueryFromIntent(Intent intent)
    {
        String query = null;
        if (isSearchIntent(intent))
        {
            query = intent.getStringExtra(SearchManager.QUERY);
        }
        return query;
    }

    /**
     * Replaces any previously bound listener and item; this activity registers itself as both the
     * query-text listener and the expand/collapse listener.
     */
    public SearchView bindSearchView(MenuItem item, SearchListener listener)
    {
        searchListener = listener;
        searchMenuItem = item;
        searchView = new SearchViewBuilder(this).build(item, this, this);
        if (!TextUtils.isEmpty(searchQuery))
        {
            // expanding the action view clears the text, so keep the restored query
            String query = searchQuery;
            MenuItemCompat.expandActionView(searchMenuItem);
            searchView.setQuery(query, false);
        }

        return searchView;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.app_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the lifecycle helper says the activity should finish, restoring the query and
        // tinting the toolbar are both skipped.
        if (getLifecycleHelper().shouldFinish())
        {
            return;
        }

        if (savedInstanceState != null)
        {
            searchQuery = savedInstanceState.getString(SAVE_SEARCH_VIEW_TEXT);
        }
        tintToolbar();
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item)
    {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item)
    {
        searchQuery = null;
        if (searchListener != null)
        {
            searchListener.onSearchCollapsed();
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        if (isSearchIntent(intent))
        {
            String query = getQueryFromIntent(intent);
            // A search intent with a missing or empty query is dropped without notifying the
            // listener, and it is not passed to the parent either.
            if (TextUtils.isEmpty(query))
            {
                return;
            }

            if (searchListener != null)
            {
                searchListener.onSearchStart(query);
            }
        }
        else
        {
            super.onNewIntent(intent);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String newText)
    {
        searchView.clearFocus();
        // Only drops focus; returning false leaves the submission to SearchView's default
        // handling, whose search intent then arrives through onNewIntent.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        searchQuery = newText;
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Tracked on every resume, not only the first one.
        Analytics.INSTANCE.track(new PerformanceExistingUserAutoLogin());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_SEARCH_VIEW_TEXT, searchQuery);
    }

}
