/*
 * Checks two helpers. ActivityCallback finds an activity method by its name and calls it with
 * arguments bound in advance, followed by the result. ActivityNavigator.navigateUp goes up only
 * when the intent names a screen. Target just records what its callback received.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.Intent;

import com.garlevio.dsapi.v1.DsApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Callbacks by method name, and going up to the screen an intent names. */
@RunWith( RobolectricTestRunner.class )
public class CallbackTest
{
	public static class Target extends Activity
	{
		String label;
		long id;
		DsApiResponse response;

		/**
		 * The method is private and named only by the string onDone, so the callback must reach it
		 * reflectively, passing the boxed 7L to a primitive long.
		 */
		@CallbackKeep
		private void onDone( String label, long id, DsApiResponse response )
		{
			this.label = label;
			this.id = id;
			this.response = response;
		}
	}

	@Test
	public void callbackCallsTheNamedMethodWithBoundArgumentsThenTheResult( )
	{
		Target target = Robolectric.buildActivity( Target.class ).setup( ).get( );
		DsApiResponse response = new DsApiResponse( );

		new ActivityCallback( "onDone" ).withArgs( "post", 7L ).onResult( target, response );

		assertEquals( "post", target.label );
		assertEquals( 7L, target.id );
		assertSame( response, target.response );
	}

	@Test
	public void upGoesToTheNamedScreenOnlyWhenTheIntentNamesOne( )
	{
		Target target = Robolectric.buildActivity( Target.class ).setup( ).get( );
		// An intent without the up extra returns false.
		assertFalse( ActivityNavigator.navigateUp( target, new Intent( ) ) );

		Intent fromNewsletter = new Intent( ).putExtra( "com.garlevio.android.voicestorm.HomeUpActivity", "ViewNewsletter" );
		assertTrue( ActivityNavigator.navigateUp( target, fromNewsletter ) );

		Intent up = Shadows.shadowOf( target ).getNextStartedActivity( );
		assertEquals( "com.garlevio.android.voicestorm.activity.NewsletterActivity", up.getComponent( ).getClassName( ) );
		// CLEAR_TOP together with the current screen finishing reaches the named screen without
		// stacking another copy of it above.
		assertTrue( ( up.getFlags( ) & Intent.FLAG_ACTIVITY_CLEAR_TOP ) != 0 );
		assertTrue( target.isFinishing( ) );
	}
}
