package com.garlevio.android.voicestorm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.DsApiSettings;
import com.garlevio.dsapi.v1.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's screen tests: the stand-in API server runs on a free port of 127.0.0.1 and
 * the client points at it. signIn signs the seeded user in through the client.
 */
@RunWith( RobolectricTestRunner.class )
public abstract class AppTestBase
{
	/** A phone's screen, 720 by 1280 pixels: tests of what a user sees run on it with @Config( qualifiers = PHONE ). */
	protected static final String PHONE = "w360dp-h640dp-xhdpi";

	/** The ids of the jobs that the app's job manager holds, queued or running. */
	private static final Set<String> JOBS = ConcurrentHashMap.newKeySet( );

	protected StubServer server;

	@Before
	public void startServer( ) throws Exception
	{
		server = StubServer.start( 0 );
		DsApiSettings.getInstance( ).setBaseUrl( server.getBaseUrl( ) );
		JOBS.clear( );
		VoiceStormApp.getInstance( ).getJobManager( ).addCallback( new JobManagerCallbackAdapter( )
		{
			@Override
			public void onJobAdded( Job job )
			{
				JOBS.add( job.getId( ) );
			}

			@Override
			public void onDone( Job job )
			{
				JOBS.remove( job.getId( ) );
			}
		} );
	}

	/** FileProvider keeps the folders of the first test's app in a static cache; each test's app has its own. */
	@Before
	public void forgetFileProviderFolders( ) throws Exception
	{
		Field cache = FileProvider.class.getDeclaredField( "sCache" );
		cache.setAccessible( true );
		( ( Map<?, ?> ) cache.get( null ) ).clear( );
	}

	@After
	public void stopServer( ) throws InterruptedException
	{
		// A call still running would answer into the next test, whose app shares the static
		// repositories (a stale page of posts would replace the ones that test works on).
		for ( int ii = 0; ii < 500 && !JOBS.isEmpty( ); ++ii )
		{
			step( );
		}
		server.stop( );
	}

	protected void signIn( String userName, String password )
	{
		long communityId = SessionManager.getInstance( null ).findCommunityByCode( "sutter" ).result.id;
		assertTrue( SessionManager.getInstance( null ).signIn( communityId, userName, password ).success );
	}

	/**
	 * Waits for the app's background jobs (API calls) and runs what they posted to the main
	 * thread, with the main clock moving on (animations end) as the time passes.
	 */
	protected static void awaitJobs( ) throws InterruptedException
	{
		for ( int ii = 0; ii < 50; ++ii )
		{
			step( );
		}
		// On a slow machine a chain of calls (categories, then a page, then a reload) outlasts the
		// second above: the wait goes on until the job manager has held no job twice in a row.
		for ( int ii = 0, idle = 0; ii < 500 && idle < 2; ++ii )
		{
			idle = JOBS.isEmpty( ) ? idle + 1 : 0;
			step( );
		}
	}

	/** Lets background jobs run for 20 ms, then runs the main thread with its clock moved on as much. */
	private static void step( ) throws InterruptedException
	{
		Thread.sleep( 20 );
		ShadowLooper.idleMainLooper( 20, TimeUnit.MILLISECONDS );
	}

	/** The view under view, itself included, that shows exactly the text; null if none does. */
	protected static View findText( View view, String text )
	{
		if ( view instanceof TextView && text.equals( ( (TextView) view ).getText( ).toString( ) ) )
		{
			return view;
		}
		for ( int ii = 0; view instanceof ViewGroup && ii < ( (ViewGroup) view ).getChildCount( ); ++ii )
		{
			View found = findText( ( (ViewGroup) view ).getChildAt( ii ), text );
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}

	/** The first list under view, itself included; null if there is none. */
	protected static RecyclerView findList( View view )
	{
		if ( view instanceof RecyclerView )
		{
			return ( RecyclerView ) view;
		}
		for ( int ii = 0; view instanceof ViewGroup && ii < ( ( ViewGroup ) view ).getChildCount( ); ++ii )
		{
			RecyclerView found = findList( ( ( ViewGroup ) view ).getChildAt( ii ) );
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}

	/** Lays the list out on a 600 by 800 screen, so that its rows exist. */
	protected static ViewGroup layout( View list )
	{
		list.measure( View.MeasureSpec.makeMeasureSpec( 600, View.MeasureSpec.EXACTLY ), View.MeasureSpec.makeMeasureSpec( 800, View.MeasureSpec.EXACTLY ) );
		list.layout( 0, 0, 600, 800 );
		return ( ViewGroup ) list;
	}

	/**
	 * Draws the screen frame by frame for a second, so that view animations driven by drawing
	 * (a drawer sliding open) run to their end.
	 */
	protected static void drawFrames( Activity activity )
	{
		View decor = activity.getWindow( ).getDecorView( );
		Canvas canvas = new Canvas( Bitmap.createBitmap( Math.max( decor.getWidth( ), 1 ), Math.max( decor.getHeight( ), 1 ), Bitmap.Config.ARGB_8888 ) );
		for ( int ii = 0; ii < 50; ++ii )
		{
			ShadowLooper.idleMainLooper( 20, TimeUnit.MILLISECONDS );
			decor.draw( canvas );
		}
	}

	/**
	 * Asserts that a user can see and tap the view: it is shown, has a size, and once scrolled to
	 * (inside scrolling parents) it lies inside the window, not cut off by its parents.
	 */
	protected static void assertOnScreen( View view )
	{
		assertTrue( "not shown: " + view, view.isShown( ) );
		assertTrue( "no size: " + view, view.getWidth( ) > 0 && view.getHeight( ) > 0 );
		view.requestRectangleOnScreen( new Rect( 0, 0, view.getWidth( ), view.getHeight( ) ), true );
		ShadowLooper.idleMainLooper( );
		Rect visible = new Rect( );
		View window = view.getRootView( );
		assertTrue( "outside the window: " + view, view.getGlobalVisibleRect( visible )
				&& visible.width( ) > 0 && visible.height( ) > 0
				&& visible.right <= window.getWidth( ) && visible.bottom <= window.getHeight( ) );
	}
}
