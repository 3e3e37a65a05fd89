package com.garlevio.android.voicestorm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import com.garlevio.android.voicestorm.feed.HomeActivity;
import com.garlevio.android.voicestorm.login.LoginActivity;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the app's start by touch on a phone of 360 by 740 dp: sign-in, the home tabs, a
 * conversation, the drawer and a setting. Each control on the way must have a size, lie inside the
 * window and get the touch given to its middle.
 */
@GraphicsMode( GraphicsMode.Mode.NATIVE )
@Config( qualifiers = "w360dp-h740dp-xhdpi" )
public class PhoneWalkTest extends AppTestBase
{
	@Test
	public void eachScreenFromTheStartIsUsableByTouch( ) throws Exception
	{
		Activity login = Robolectric.buildActivity( LoginActivity.class ).setup( ).get( );
		ShadowLooper.idleMainLooper( );
		tap( login, R.id.login_welcome_find_your_community );
		type( login, R.id.login_find_input, "sutter" );
		tap( login, R.id.login_find_button );
		awaitJobs( );
		assertTouchable( login.findViewById( R.id.login_back ) );
		assertTouchable( login.findViewById( R.id.login_primary_button ) );
		tap( login, R.id.login_secondary_button );
		type( login, R.id.login_sign_in_email_or_username, "alice" );
		type( login, R.id.login_sign_in_password, "Garden42" );
		assertTouchable( login.findViewById( R.id.login_sign_in_forgot_password ) );
		tap( login, R.id.login_sign_in_button );
		awaitJobs( );

		HomeActivity home = ( HomeActivity ) next( login );
		TabLayout tabs = home.getTabLayout( );
		for ( int tab = tabs.getTabCount( ) - 1; tab >= 0; --tab )
		{
			tap( tabs.getTabAt( tab ).view );
			awaitJobs( );
			assertEquals( tab, tabs.getSelectedTabPosition( ) );
		}

		// The Messages tab: a conversation already read (opening one marks it read for the tests
		// that follow), and its message bar under the messages.
		tap( tabs.getTabAt( tabs.getTabCount( ) - 1 ).view );
		awaitJobs( );
		drawFrames( home );
		tap( findText( home.findViewById( R.id.navigation_activity_viewpager ), "Bob Lin, Carol Diaz" ) );
		Activity conversation = next( home );
		assertTouchable( conversation.findViewById( R.id.message_bar_text ) );
		assertTouchable( conversation.findViewById( R.id.message_bar_send ) );
		View messages = conversation.findViewById( R.id.recycler_view );
		assertTouchable( messages );
		int[] listAt = new int[2];
		int[] barAt = new int[2];
		messages.getLocationInWindow( listAt );
		conversation.findViewById( R.id.message_bar_container ).getLocationInWindow( barAt );
		assertTrue( "the messages run under the message bar", listAt[1] + messages.getHeight( ) <= barAt[1] );

		// The drawer's Settings, its password screen, each with its title in the toolbar.
		Toolbar toolbar = home.findViewById( R.id.activity_toolbar );
		tap( ViewUtils.findViewByClass( toolbar, AppCompatImageButton.class ) );
		drawFrames( home );
		tap( findText( home.findViewById( R.id.nav_drawer ), "Settings" ) );
		Activity settings = next( home );
		assertTouchable( findText( settings.findViewById( R.id.activity_toolbar ), "Settings" ) );
		tap( findText( settings.findViewById( R.id.container ), "Change password" ) );
		Activity password = next( settings );
		assertTouchable( findText( password.findViewById( R.id.activity_toolbar ), "Change password" ) );
	}

	/** The activity that from started, running. */
	private static Activity next( Activity from ) throws Exception
	{
		Intent intent = shadowOf( from ).getNextStartedActivity( );
		assertNotNull( "nothing started from " + from, intent );
		@SuppressWarnings( "unchecked" )
		Class<? extends Activity> type = ( Class<? extends Activity> ) Class.forName( intent.getComponent( ).getClassName( ) );
		Activity activity = Robolectric.buildActivity( type, intent ).setup( ).get( );
		awaitJobs( );
		return activity;
	}

	private static void type( Activity activity, int id, String text )
	{
		EditText field = activity.findViewById( id );
		assertTouchable( field );
		field.setText( text );
	}

	private static void tap( Activity activity, int id )
	{
		tap( activity.findViewById( id ) );
	}

	/** Touches the view's middle through its window, as a finger does. */
	private static void tap( View view )
	{
		touch( view, true );
		ShadowLooper.idleMainLooper( );
	}

	/** Asserts that the view is on screen and that a touch on its middle reaches it; the touch goes no further. */
	private static void assertTouchable( View view )
	{
		touch( view, false );
	}

	/**
	 * Asserts that the view is on screen and that a touch on the middle of its visible part, given
	 * to the window, reaches it: no other view on top takes it. Only a tap goes on to the view.
	 */
	private static void touch( View view, boolean tap )
	{
		assertOnScreen( view );
		boolean[] reached = { false };
		view.setOnTouchListener( ( touched, event ) -> {
			reached[0] = true;
			return !tap;
		} );
		Rect visible = new Rect( );
		view.getGlobalVisibleRect( visible );
		long time = SystemClock.uptimeMillis( );
		for ( int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP } )
		{
			MotionEvent event = MotionEvent.obtain( time, time, action, visible.exactCenterX( ), visible.exactCenterY( ), 0 );
			view.getRootView( ).dispatchTouchEvent( event );
			event.recycle( );
		}
		view.setOnTouchListener( null );
		assertTrue( "not reached by a touch: " + view, reached[0] );
	}
}
