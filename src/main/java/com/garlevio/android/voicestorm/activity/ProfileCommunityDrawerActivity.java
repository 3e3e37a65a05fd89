/*
 * Adds a start-side navigation drawer to a toolbar screen, built in code: a header with the
 * community logo, the community name and the user's display name, then one row per destination.
 * Each row closes the drawer and navigates through ActivityNavigator, with optional extras. The
 * toolbar's home button opens the drawer, and back closes it.
 */
package com.garlevio.android.voicestorm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garlevio.android.voicestorm.databinding.ItemProfileCommunityNavDrawerSmallBinding;
import com.garlevio.android.voicestorm.databinding.NavDrawerItemBinding;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.enterprise.sutter.R;

/**
 * A ToolbarActivity with the navigation drawer: the community and user on top, then the screens
 * the drawer opens. The toolbar's menu icon opens it.
 */
public abstract class ProfileCommunityDrawerActivity extends ToolbarActivity
{
	private LinearLayout drawerView;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// When the lifecycle helper says the activity should finish, the drawer is never built and
		// drawerView stays null.
		if ( getLifecycleHelper( ).shouldFinish( ) )
		{
			return;
		}
		drawerView = new LinearLayout( this );
		drawerView.setOrientation( LinearLayout.VERTICAL );
		drawerView.setBackgroundColor( Color.WHITE );
		drawerView.setId( R.id.nav_drawer );

		NavDrawerItemBinding header = NavDrawerItemBinding.inflate( getLayoutInflater( ), drawerView, false );
		header.profileCommunityName.setText( CommunityManager.getInstance( ).getCommunity( ).name );
		header.profileCommunitySubText.setText( CurrentUser.getInstance( ).getUser( ).displayName );
		ImageLoader.loadCommunityLogo( header.profileCommunityLogoImage );
		drawerView.addView( header.getRoot( ) );
		addItem( R.string.nav_drawer_submit_post, ActivityNavigator.NavigationTarget.SubmitPost );
		addItem( R.string.nav_drawer_bookmarks, ActivityNavigator.NavigationTarget.Bookmark );
		// Both share rows open the same MyShares screen; only the ShareScheduleType extra, SHARED
		// or SCHEDULED, tells them apart.
		addItem( R.string.nav_drawer_my_shares, ActivityNavigator.NavigationTarget.MyShares, shareList( "SHARED" ) );
		addItem( R.string.nav_drawer_scheduled_shares, ActivityNavigator.NavigationTarget.MyShares, shareList( "SCHEDULED" ) );
		addItem( R.string.nav_drawer_approved_posts, ActivityNavigator.NavigationTarget.ApprovedPosts );
		addItem( R.string.nav_drawer_leaderboard, ActivityNavigator.NavigationTarget.Leaderboards );
		addItem( R.string.nav_drawer_invite, ActivityNavigator.NavigationTarget.Invite );
		addItem( R.string.nav_drawer_settings, ActivityNavigator.NavigationTarget.Settings );

		DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
			getResources( ).getDimensionPixelSize( R.dimen.nav_drawer_width ), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START );
		binding.drawerLayout.addView( drawerView, params );
		// Unlocked, so a swipe from the start edge opens the drawer as well as the menu icon.
		binding.drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED );
		// The up button shows the menu icon and opens the drawer (see onOptionsItemSelected).
		getSupportActionBar( ).setHomeAsUpIndicator( R.drawable.ic_menu );
		getSupportActionBar( ).setHomeActionContentDescription( R.string.nav_drawer_open );
		getSupportActionBar( ).setDisplayHomeAsUpEnabled( true );
		tintToolbar( );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		if ( item.getItemId( ) == android.R.id.home )
		{
			openNavDrawer( );
			return true;
		}
		return super.onOptionsItemSelected( item );
	}

	private void addItem( int labelResId, ActivityNavigator.NavigationTarget target )
	{
		addItem( labelResId, target, null );
	}

	/** The shares screen's list: SHARED or SCHEDULED. */
	private static Bundle shareList( String shareScheduleType )
	{
		Bundle extras = new Bundle( );
		extras.putString( "com.garlevio.android.voicestorm.ShareScheduleType", shareScheduleType );
		return extras;
	}

	/**
	 * extras may be null for destinations that need none.
	 */
	private void addItem( int labelResId, ActivityNavigator.NavigationTarget target, Bundle extras )
	{
		ItemProfileCommunityNavDrawerSmallBinding item = ItemProfileCommunityNavDrawerSmallBinding.inflate( getLayoutInflater( ) );
		item.label.setText( labelResId );
		item.getRoot( ).setOnClickListener( v ->
		{
			// Closed before navigating so the drawer is not left open behind the new screen.
			binding.drawerLayout.closeDrawer( GravityCompat.START );
			ActivityNavigator.navigate( this, target, extras );
		} );
		drawerView.addView( item.getRoot( ) );
	}

	public void openNavDrawer( )
	{
		binding.drawerLayout.openDrawer( GravityCompat.START );
	}

	@Override
	public void onBackPressed( )
	{
		// Back closes an open drawer first; the default back handling runs only when the drawer is
		// already closed.
		if ( binding.drawerLayout.isDrawerOpen( GravityCompat.START ) )
		{
			binding.drawerLayout.closeDrawer( GravityCompat.START );
		}
		else
		{
			super.onBackPressed( );
		}
	}
}
