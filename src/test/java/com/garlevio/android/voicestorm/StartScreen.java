/*
 * Boots the app under Robolectric against a local StubServer, opens whichever activity the package
 * declares as its launcher, draws that activity's window into a PNG and prints the texts it shows.
 * The server's URL goes into the shared DsApiSettings singleton before any activity is built, so
 * calls made during startup reach it. The finally block stops the server even when rendering
 * throws.
 */
package com.garlevio.android.voicestorm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.DsApiSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README "Start"), not part of the test run: starts the stand-in API server,
 * launches the app's launcher activity, saves a PNG of its first screen (-Dstart.png=FILE, default
 * start.png) and prints the texts it shows.
 */
@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class StartScreen
{
	@Test
	public void start( ) throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back through getBaseUrl.
		StubServer server = StubServer.start( 0 );
		DsApiSettings.getInstance( ).setBaseUrl( server.getBaseUrl( ) );
		try
		{
			android.content.Context context = RuntimeEnvironment.getApplication( );
			Intent launch = new Intent( Intent.ACTION_MAIN ).addCategory( Intent.CATEGORY_LAUNCHER ).setPackage( context.getPackageName( ) );
			// get(0) takes the first activity matching MAIN and LAUNCHER in this package, and
			// throws if there is none.
			ResolveInfo launcher = context.getPackageManager( ).queryIntentActivities( launch, 0 ).get( 0 );
			launch.setClassName( context, launcher.activityInfo.name );
			@SuppressWarnings( "unchecked" )
			Class<? extends Activity> type = ( Class<? extends Activity> ) Class.forName( launcher.activityInfo.name );
			// setup() runs create, start and resume and makes the window visible, so the decor
			// view gets a size.
			Activity activity = Robolectric.buildActivity( type, launch ).setup( ).get( );
			ShadowLooper.idleMainLooper( );

			View root = activity.getWindow( ).getDecorView( );
			// An unmeasured view reports zero width or height, which createBitmap rejects, so each
			// side is at least 1 pixel.
			Bitmap bitmap = Bitmap.createBitmap( Math.max( root.getWidth( ), 1 ), Math.max( root.getHeight( ), 1 ), Bitmap.Config.ARGB_8888 );
			root.draw( new Canvas( bitmap ) );
			File png = new File( System.getProperty( "start.png", "start.png" ) ).getAbsoluteFile( );
			try ( OutputStream out = new FileOutputStream( png ) )
			{
				bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
			}
			System.out.println( "Screen: " + launcher.activityInfo.name + " (" + png + ")" );
			printTexts( root );
		}
		finally
		{
			server.stop( );
		}
	}

	/**
	 * Walks depth-first in child order. isShown is false when this view or any ancestor is hidden,
	 * so a hidden subtree is skipped whole.
	 */
	private static void printTexts( View view )
	{
		if ( !view.isShown( ) )
		{
			return;
		}
		if ( view instanceof TextView && ( ( TextView ) view ).getText( ).length( ) > 0 )
		{
			System.out.println( "  " + ( ( TextView ) view ).getText( ) );
		}
		if ( view instanceof ViewGroup )
		{
			for ( int ii = 0; ii < ( ( ViewGroup ) view ).getChildCount( ); ++ii )
			{
				printTexts( ( ( ViewGroup ) view ).getChildAt( ii ) );
			}
		}
	}
}
