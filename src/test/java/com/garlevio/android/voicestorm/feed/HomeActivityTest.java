package com.garlevio.android.voicestorm.feed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.customviews.SubscriptionButton;
import com.garlevio.android.voicestorm.notification.NotificationFragment;
import com.garlevio.android.voicestorm.submit.SubmitPostActivity;
import com.garlevio.android.voicestorm.viewpost.ViewPostFullActivity;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: the home screen after sign-in: its tabs, the notifications list and badge, the drawer;
 * the Home tab's page: its carousel, its documents, its carousel's category list.
 */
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

	private HomeActivity homeWithHomeTab( ) throws Exception
	{
		signIn( "alice", "Garden42" );
		HomeActivity home = Robolectric.buildActivity( HomeActivity.class ).setup( ).get( );
		awaitJobs( );
		return home;
	}

	@Test
	@Config( qualifiers = PHONE )
	public void homeTabShowsTheCommunityHomePage( ) throws Exception
	{
		HomeActivity home = homeWithHomeTab( );
		TabLayout tabs = home.getTabLayout( );
		assertEquals( 4, tabs.getTabCount( ) );
		assertEquals( "Home", text( tabs, 0, R.id.nav_menu_label ) );
		// The seeded home page ("home") has a carousel titled "Featured".
		assertOnScreen( findText( home.findViewById( R.id.navigation_activity_viewpager ), "Featured" ) );
	}

	@Test
	public void homeTabCarouselPostAndDocumentOpen( ) throws Exception
	{
		HomeActivity home = homeWithHomeTab( );
		View page = home.findViewById( R.id.navigation_activity_viewpager );
		( ( View ) findText( page, "New clinic opens" ).getParent( ) ).performClick( );
		Intent post = shadowOf( home ).getNextStartedActivity( );
		assertEquals( ViewPostFullActivity.class.getName( ), post.getComponent( ).getClassName( ) );
		assertEquals( "p1", post.getStringExtra( "com.garlevio.android.voicestorm.PostId" ) );

		// The document is not downloaded yet: the tap downloads it.
		( ( View ) findText( page, "clinic-hours.pdf" ).getParent( ).getParent( ) ).performClick( );
		awaitJobs( );
		DownloadManager downloads = ( DownloadManager ) home.getSystemService( Context.DOWNLOAD_SERVICE );
		assertEquals( Uri.parse( "https://cdn.sutter.example.com/docs/clinic-hours.pdf" ), shadowOf( shadowOf( downloads ).getRequest( 0 ) ).getUri( ) );
	}

	@Test
	public void carouselSeeAllListsItsCategoryToUnsubscribe( ) throws Exception
	{
		HomeActivity home = homeWithHomeTab( );
		View page = home.findViewById( R.id.navigation_activity_viewpager );
		findText( page, "Explore" ).performClick( );
		assertEquals( 10, shadowOf( home ).getNextStartedActivity( ).getLongExtra( "com.garlevio.android.voicestorm.CategoryId", 0 ) );
		findText( page, "See all" ).performClick( );
		HomeActivity list = Robolectric.buildActivity( HomeActivity.class, shadowOf( home ).getNextStartedActivity( ) ).setup( ).get( );
		awaitJobs( );

		// The feed tab lists the carousel's category (News) under its title, with its subscribe button.
		View feed = list.findViewById( R.id.navigation_activity_viewpager );
		List<DsApiPost> posts = ( ( FeedAdapter ) findList( feed ).getAdapter( ) ).getPosts( );
		assertFalse( posts.isEmpty( ) );
		for ( DsApiPost post : posts )
		{
			assertEquals( 10, post.categories.get( 0 ).id );
		}
		assertNotNull( findText( feed.findViewById( R.id.see_all_header ), "Featured" ) );
		SubscriptionButton subscribe = feed.findViewById( R.id.category_subscription_button );
		assertTrue( subscribe.isSubscribed( ) );
		subscribe.performClick( );
		( ( AlertDialog ) ShadowDialog.getLatestDialog( ) ).getButton( DialogInterface.BUTTON_POSITIVE ).performClick( );
		awaitJobs( );
		assertFalse( FeedApi.getCategory( 10 ).result.isSubscribed );
	}

	private static String text( TabLayout tabs, int index, int id )
	{
		return ( ( TextView ) tabs.getTabAt( index ).getCustomView( ).findViewById( id ) ).getText( ).toString( );
	}

}
