/*
 * Checks the notifications list in two ways. It first hosts NotificationFragment alone in a bare
 * AppCompatActivity and asserts on the adapter and PostRepository. It then opens the list inside
 * HomeActivity's third tab on a phone configuration and checks row contents and taps. Taps are
 * observed as started intents that Robolectric records, not as launched screens.
 */
package com.garlevio.android.voicestorm.notification;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.databinding.FragmentNotificationBinding;
import com.garlevio.android.voicestorm.feed.HomeActivity;
import com.garlevio.android.voicestorm.viewpost.ViewPostFullActivity;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notifications tab lists the signed-in user's notifications, newest first, and keeps the unread count. */
public class NotificationFragmentTest extends AppTestBase
{
	@Test
	public void listsTheUsersNotificationsAndTheUnreadCount( ) throws Exception
	{
		signIn( "alice", "Garden42" );
		AppCompatActivity host = Robolectric.buildActivity( AppCompatActivity.class ).setup( ).get( );
		NotificationFragment fragment = new NotificationFragment( );
		// commitNow attaches the fragment synchronously, so its view exists before awaitJobs lets
		// it load.
		host.getSupportFragmentManager( ).beginTransaction( ).add( android.R.id.content, fragment ).commitNow( );
		awaitJobs( );

		// The list is reached through the data binding attached to the fragment's root view.
		RecyclerView list = ( ( FragmentNotificationBinding ) androidx.databinding.DataBindingUtil.getBinding( fragment.getView( ) ) ).recyclerView;
		assertEquals( 4, list.getAdapter( ).getItemCount( ) );
		assertEquals( "Weekly update", PostRepository.getNotifications( ).get( 0 ).headline );
		// Four notifications are listed, and the repository counts 3 of them unread.
		assertEquals( 3, PostRepository.getUnreadNotificationCount( ) );
	}

	@Test
	@Config( qualifiers = PHONE )
	public void aRowShowsTheNotificationAndOpensThePostItTellsOf( ) throws Exception
	{
		signIn( "alice", "Garden42" );
		HomeActivity home = Robolectric.buildActivity( HomeActivity.class ).setup( ).get( );
		awaitJobs( );
		// Tab index 2 holds the notifications. drawFrames is called so that on-screen checks such
		// as assertOnScreen can be made.
		home.getTabLayout( ).getTabAt( 2 ).select( );
		awaitJobs( );
		drawFrames( home );

		// The body's "<br />" breaks the line; the row marks it unread and shows the post.
		View body = findText( home.findViewById( R.id.navigation_activity_viewpager ), "Our new clinic opens Monday.\nCome and see it." );
		assertOnScreen( body );
		// The row is the body text's grandparent, and it holds the unread marker and the post
		// snippet.
		View row = ( View ) body.getParent( ).getParent( );
		assertEquals( View.VISIBLE, row.findViewById( R.id.notification_unread_indicator ).getVisibility( ) );
		assertEquals( View.VISIBLE, row.findViewById( R.id.notification_snippet_view ).getVisibility( ) );

		row.performClick( );
		Intent post = shadowOf( home ).getNextStartedActivity( );
		assertEquals( ViewPostFullActivity.class.getName( ), post.getComponent( ).getClassName( ) );
		assertEquals( "p1", post.getStringExtra( "com.garlevio.android.voicestorm.PostId" ) );

		// The newsletter's notification opens its broadcast, whose attachment is the newsletter.
		( ( View ) findText( home.findViewById( R.id.navigation_activity_viewpager ), "Weekly update" ).getParent( ).getParent( ) ).performClick( );
		// The broadcast id is a long extra that falls back to 0 when absent, so getting 2 shows
		// the tap set it.
		assertEquals( 2, shadowOf( home ).getNextStartedActivity( ).getLongExtra( "com.garlevio.android.voicestorm.BroadcastId", 0 ) );
	}
}
