/*
 * Walks LoginActivity's navigation graph from the launcher through welcome, find community, choose
 * method and sign in, then into HomeActivity. Each step is checked by the current destination id
 * of the NavController in fragment_container. The helpers build on each other: start sets the
 * activity up, toChooseMethod finds the sutter community, toSignIn takes the secondary button, and
 * signIn types the fields and submits. Steps that talk to the server are followed by awaitJobs,
 * while plain navigation only needs the main looper idled. Other tests cover web sign-in, where
 * the test posts the sign-in form itself, invite links, and the camera result of
 * UploadTaskFragment.
 */
package com.garlevio.android.voicestorm.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.UploadTaskFragment;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login jobs, from the launcher activity against the stand-in server.
 */
public class LoginActivityTest extends AppTestBase
{
	/**
	 * Compared as a string with the class name of the started intent's component.
	 */
	private static final String HOME = "com.garlevio.android.voicestorm.feed.HomeActivity";

	@Test
	public void startShowsTheLoginScreen( )
	{
		LoginActivity activity = start( );
		assertEquals( R.id.loginWelcome, destination( activity ) );
		assertTrue( activity.findViewById( R.id.login_welcome_find_your_community ).isShown( ) );
	}

	@Test
	public void signInWithPasswordOpensHome( ) throws Exception
	{
		LoginActivity activity = toSignIn( );
		signIn( activity, "alice", "Garden42" );
		assertHome( activity, "Alice Moreno" );
	}

	@Test
	public void signInRefusesAnEmptyFieldAndShowsTheServersError( ) throws Exception
	{
		LoginActivity activity = toSignIn( );
		EditText password = activity.findViewById( R.id.login_sign_in_password );
		signIn( activity, "alice", "" );
		assertEquals( activity.getString( R.string.login_field_required ), password.getError( ).toString( ) );
		// The empty field is caught on the form: the password shows the required-field error and
		// the screen state stays Content.
		assertTrue( activity.getViewModel( ).getScreenState( ).getValue( ) instanceof LoginViewModel.ScreenState.Content );

		// The server's message appears on the password field, the screen stays on sign-in and no
		// activity is started.
		signIn( activity, "alice", "wrong" );
		assertEquals( "Wrong user name or password", password.getError( ).toString( ) );
		assertEquals( R.id.loginSignIn, destination( activity ) );
		assertNull( shadowOf( activity ).getNextStartedActivity( ) );
	}

	@Test
	public void recoverPasswordShowsSent( ) throws Exception
	{
		LoginActivity activity = toSignIn( );
		// Recovery sends whatever is typed in the user name field.
		type( activity, R.id.login_sign_in_email_or_username, "bob" );
		activity.findViewById( R.id.login_sign_in_forgot_password ).performClick( );
		awaitJobs( );
		assertEquals( R.id.loginRecoverSent, destination( activity ) );
	}

	@Test
	public void webSignInThroughTheSignInPageOpensHome( ) throws Exception
	{
		LoginActivity activity = toChooseMethod( );
		activity.findViewById( R.id.login_primary_button ).performClick( );
		awaitJobs( );
		WebView webView = activity.findViewById( R.id.login_web_view );
		String page = shadowOf( webView ).getLastLoadedUrl( );
		// The page URL is passed as the message, so a failure prints the URL that was actually
		// loaded.
		assertTrue( page, page.startsWith( server.getBaseUrl( ) + "/sso/login?" ) );

		// The test is the browser: it posts the page's form and follows the hand-back in the web view.
		HttpURLConnection form = ( HttpURLConnection ) new URL( page ).openConnection( );
		// Redirects stay off so the 302 and its Location header can be read; following them would
		// fetch the return URL over HTTP instead of handing it to the web view client.
		form.setInstanceFollowRedirects( false );
		form.setRequestMethod( "POST" );
		form.setDoOutput( true );
		try ( OutputStream out = form.getOutputStream( ) )
		{
			// returnUrl is LoginWebViewClient.RETURN_URL, so the server's redirect points at the
			// URL that client intercepts.
			out.write( ( "communityId=1&userName=carol&password=Stone19y&returnUrl="
					+ URLEncoder.encode( LoginWebViewClient.RETURN_URL, "UTF-8" ) ).getBytes( StandardCharsets.UTF_8 ) );
		}
		assertEquals( 302, form.getResponseCode( ) );
		// True means the client took the redirect itself; after the jobs run, the session belongs
		// to carol.
		assertTrue( shadowOf( webView ).getWebViewClient( ).shouldOverrideUrlLoading( webView, form.getHeaderField( "Location" ) ) );
		awaitJobs( );
		assertHome( activity, "Carol Diaz" );
	}

	@Test
	public void anInviteOpensWebRegistrationWithItsUserName( ) throws Exception
	{
		// Through the Start state (the user name is known), then the SignIn state (the session expired).
		for ( int result : new int[] { 0, SessionManager.RESULT_SESSION_EXPIRED } )
		{
			// Every pass sends the same invite extras, and only the login result differs.
			Intent invite = new Intent( ).putExtra( LoginViewModel.EXTRA_COMMUNITY_CODE, "sutter" )
					.putExtra( LoginViewModel.EXTRA_USER_NAME, "bob" ).putExtra( LoginViewModel.EXTRA_FROM_INVITE, true )
					.putExtra( LoginViewModel.EXTRA_VERIFICATION_CODE, "4821" ).putExtra( LoginViewModel.EXTRA_LOGIN_RESULT, result );
			LoginActivity activity = Robolectric.buildActivity( LoginActivity.class, invite ).setup( ).get( );
			awaitJobs( );
			assertEquals( R.id.loginWeb, destination( activity ) );
			// The web destination gets the invite's user name as an argument and no email.
			Bundle args = Navigation.findNavController( activity, R.id.fragment_container ).getCurrentBackStackEntry( ).getArguments( );
			assertEquals( "bob", args.getString( LoginViewModel.EXTRA_USER_NAME ) );
			assertNull( args.getString( LoginViewModel.EXTRA_EMAIL ) );
		}
	}

	/** The sign-in page's image upload (UploadTaskFragment, as its web page fragment drives it): a photo taken comes back whole. */
	@Test
	public void aPhotoTakenForTheSignInPageComesBackAsItsFile( )
	{
		FragmentActivity host = Robolectric.buildActivity( FragmentActivity.class ).setup( ).get( );
		UploadTaskFragment upload = UploadTaskFragment.find( host.getSupportFragmentManager( ) );
		List<Uri> picked = new ArrayList<>( );
		// The listener collects every Uri that comes back, so picked holds exactly what the
		// fragment delivers.
		upload.setBranchListener( ( resultCode, images ) -> picked.addAll( Arrays.asList( images ) ) );
		upload.setUseCamera( true );
		// With the camera on, the started chooser carries the camera intent as its first initial
		// intent, which is read below.
		upload.openGallery( );

		Intent chooser = shadowOf( host ).getNextStartedActivityForResult( ).intent;
		Intent camera = ( Intent ) chooser.getParcelableArrayExtra( Intent.EXTRA_INITIAL_INTENTS )[0];
		Uri output = camera.getParcelableExtra( MediaStore.EXTRA_OUTPUT );
		// The photo is written through the app's FileProvider authority.
		assertEquals( "com.garlevio.enterprise.sutter.fileprovider", output.getAuthority( ) );
		// The result comes back with null data, so the Uri delivered must be the camera output the
		// fragment chose, exactly one of it.
		shadowOf( host ).receiveResult( chooser, Activity.RESULT_OK, null );
		assertEquals( Collections.singletonList( output ), picked );
	}

	private static LoginActivity start( )
	{
		LoginActivity activity = Robolectric.buildActivity( LoginActivity.class ).setup( ).get( );
		// Idling the main looper runs the posted navigation, so later checks see the settled
		// destination.
		ShadowLooper.idleMainLooper( );
		return activity;
	}

	private static LoginActivity toChooseMethod( ) throws Exception
	{
		LoginActivity activity = start( );
		activity.findViewById( R.id.login_welcome_find_your_community ).performClick( );
		ShadowLooper.idleMainLooper( );
		type( activity, R.id.login_find_input, "sutter" );
		activity.findViewById( R.id.login_find_button ).performClick( );
		awaitJobs( );
		assertEquals( R.id.loginChooseMethod, destination( activity ) );
		return activity;
	}

	private static LoginActivity toSignIn( ) throws Exception
	{
		LoginActivity activity = toChooseMethod( );
		activity.findViewById( R.id.login_secondary_button ).performClick( );
		// On the choose-method screen, the secondary button leads to password sign-in.
		ShadowLooper.idleMainLooper( );
		return activity;
	}

	private static void signIn( LoginActivity activity, String userName, String password ) throws Exception
	{
		type( activity, R.id.login_sign_in_email_or_username, userName );
		type( activity, R.id.login_sign_in_password, password );
		activity.findViewById( R.id.login_sign_in_button ).performClick( );
		// Sign-in goes to the server in a job, so the result is only there after awaitJobs.
		awaitJobs( );
	}

	private static void assertHome( LoginActivity activity, String displayName )
	{
		// getNextStartedActivity removes the intent it returns, so each call sees the next start.
		Intent next = shadowOf( activity ).getNextStartedActivity( );
		assertEquals( HOME, next.getComponent( ).getClassName( ) );
		assertEquals( displayName, CurrentUser.getInstance( ).getUser( ).displayName );
		// The login activity finishes once it has started home.
		assertTrue( activity.isFinishing( ) );
	}

	private static void type( LoginActivity activity, int id, String text )
	{
		( ( EditText ) activity.findViewById( id ) ).setText( text );
	}

	/**
	 * Returns the id of the destination now shown in the graph hosted by fragment_container.
	 */
	private static int destination( LoginActivity activity )
	{
		return Navigation.findNavController( activity, R.id.fragment_container ).getCurrentDestination( ).getId( );
	}
}
