/*
 * Builds a menu item's SearchView in one call: it casts the item's action view, attaches the
 * searchable configuration of the activity's component and the two listeners, then lets a
 * ToolbarActivity apply its search style. Only the activity is kept, so one builder can serve many
 * items.
 */
package com.garlevio.android.voicestorm;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;

/**
 * Sets up the SearchView of a menu item: the activity's searchable info, the listeners and the
 * toolbar's search style.
 */
public class SearchViewBuilder
{
	private final Activity activity;

	public SearchViewBuilder( Activity activity )
	{
		this.activity = activity;
	}

	public SearchView build( MenuItem item, SearchView.OnQueryTextListener queryListener, MenuItem.OnActionExpandListener expandListener )
	{
		// The item must declare a SearchView as its action view, else this cast throws.
		SearchView searchView = ( SearchView ) item.getActionView( );
		SearchManager searchManager = ( SearchManager ) activity.getSystemService( Context.SEARCH_SERVICE );
		searchView.setSearchableInfo( searchManager.getSearchableInfo( activity.getComponentName( ) ) );
		searchView.setOnQueryTextListener( queryListener );
		item.setOnActionExpandListener( expandListener );
		if ( activity instanceof ToolbarActivity )
		{
			( ( ToolbarActivity ) activity ).styleSearchView( searchView, item );
		}
		return searchView;
	}
}
