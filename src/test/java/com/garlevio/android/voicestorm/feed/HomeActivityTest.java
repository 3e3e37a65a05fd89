package com.garlevio.android.voicestorm.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.notification.NotificationFragment;
import com.garlevio.android.voicestorm.submit.SubmitPostActivity;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the home screen after sign-in: its tabs, the notifications list and badge, the drawer. */
public class HomeActivityTest extends AppTestBase
{
	@Test
	@Config( qualifiers = PHONE )
	public void homeShowsTabsNotificationsAndDrawer( ) throws Exception
	{
		signIn( "alice", "Garden42" );
		HomeActivity home = Robolectric.buildActivity( HomeActivity.class ).setup( ).get( );
		awaitJobs( );

		// The seeded community has the home tab on and allows messages; three of alice's four
		// notifications are unread.
		TabLayout tabs = home.getTabLayout( );
		assertEquals( 4, tabs.getTabCount( ) );
		assertEquals( "Feed", text( tabs, 1, R.id.nav_menu_label ) );
		assertEquals( "Notifications", text( tabs, 2, R.id.nav_menu_label ) );
		assertEquals( "Messages", text( tabs, 3, R.id.nav_menu_label ) );
		// Moving to the feed makes the notifications page ready next to it, which loads the count.
		tabs.getTabAt( 1 ).select( );
		awaitJobs( );
		assertEquals( "3", text( tabs, 2, R.id.nav_menu_badge ) );

		tabs.getTabAt( 2 ).select( );
		awaitJobs( );
		RecyclerView list = null;
		for ( Fragment fragment : home.getSupportFragmentManager( ).getFragments( ) )
		{
			if ( fragment instanceof NotificationFragment )
			{
				list = findList( fragment.getView( ) );
			}
		}
		assertEquals( 4, list.getAdapter( ).getItemCount( ) );

		// The toolbar's menu button opens the drawer.
		home.onOptionsItemSelected( new RoboMenuItem( android.R.id.home ) );
		drawFrames( home );
		assertTrue( ( ( DrawerLayout ) home.getBinding( ).getRoot( ) ).isDrawerOpen( GravityCompat.START ) );

		// The header's name and user sit on two lines; its first item, below them, opens the
		// submit screen, and the last one fits in the window too.
		ViewGroup drawer = home.findViewById( R.id.nav_drawer );
		assertTrue( findText( drawer, "Alice Moreno" ).getTop( ) >= findText( drawer, "Sutter" ).getBottom( ) );
		assertOnScreen( drawer.getChildAt( 1 ) );
		assertOnScreen( findText( drawer, "Settings" ) );
		drawer.getChildAt( 1 ).performClick( );
		assertEquals( SubmitPostActivity.class.getName( ),
				shadowOf( home ).getNextStartedActivity( ).getComponent( ).getClassName( ) );
	}

	@Test
	@Config( qualifiers = PHONE )
	public void homeTabShowsTheCommunityHomePage( ) throws Exception
	{
		signIn( "alice", "Garden42" );
		HomeActivity home = Robolectric.buildActivity( HomeActivity.class ).setup( ).get( );
		awaitJobs( );

		TabLayout tabs = home.getTabLayout( );
		assertEquals( 4, tabs.getTabCount( ) );
		assertEquals( "Home", text( tabs, 0, R.id.nav_menu_label ) );
		// The seeded home page ("home") has a carousel titled "Featured".
		assertOnScreen( findText( home.findViewById( R.id.navigation_activity_viewpager ), "Featured" ) );
	}

	private static String text( TabLayout tabs, int index, int id )
	{
		return ( ( TextView ) tabs.getTabAt( index ).getCustomView( ).findViewById( id ) ).getText( ).toString( );
	}

}
