package com.garlevio.android.voicestorm.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login jobs, from the launcher activity against the stand-in server.
 */
public class LoginActivityTest extends AppTestBase
{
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
		assertTrue( activity.getViewModel( ).getScreenState( ).getValue( ) instanceof LoginViewModel.ScreenState.Content );

		signIn( activity, "alice", "wrong" );
		assertEquals( "Wrong user name or password", password.getError( ).toString( ) );
		assertEquals( R.id.loginSignIn, destination( activity ) );
		assertNull( shadowOf( activity ).getNextStartedActivity( ) );
	}

	@Test
	public void recoverPasswordShowsSent( ) throws Exception
	{
		LoginActivity activity = toSignIn( );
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
		assertTrue( page, page.startsWith( server.getBaseUrl( ) + "/sso/login?" ) );

		// The test is the browser: it posts the page's form and follows the hand-back in the web view.
		HttpURLConnection form = ( HttpURLConnection ) new URL( page ).openConnection( );
		form.setInstanceFollowRedirects( false );
		form.setRequestMethod( "POST" );
		form.setDoOutput( true );
		try ( OutputStream out = form.getOutputStream( ) )
		{
			out.write( ( "communityId=1&userName=carol&password=Stone19y&returnUrl="
					+ URLEncoder.encode( LoginWebViewClient.RETURN_URL, "UTF-8" ) ).getBytes( StandardCharsets.UTF_8 ) );
		}
		assertEquals( 302, form.getResponseCode( ) );
		assertTrue( shadowOf( webView ).getWebViewClient( ).shouldOverrideUrlLoading( webView, form.getHeaderField( "Location" ) ) );
		awaitJobs( );
		assertHome( activity, "Carol Diaz" );
	}

	private static LoginActivity start( )
	{
		LoginActivity activity = Robolectric.buildActivity( LoginActivity.class ).setup( ).get( );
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
		ShadowLooper.idleMainLooper( );
		return activity;
	}

	private static void signIn( LoginActivity activity, String userName, String password ) throws Exception
	{
		type( activity, R.id.login_sign_in_email_or_username, userName );
		type( activity, R.id.login_sign_in_password, password );
		activity.findViewById( R.id.login_sign_in_button ).performClick( );
		awaitJobs( );
	}

	private static void assertHome( LoginActivity activity, String displayName )
	{
		Intent next = shadowOf( activity ).getNextStartedActivity( );
		assertEquals( HOME, next.getComponent( ).getClassName( ) );
		assertEquals( displayName, CurrentUser.getInstance( ).getUser( ).displayName );
		assertTrue( activity.isFinishing( ) );
	}

	private static void type( LoginActivity activity, int id, String text )
	{
		( ( EditText ) activity.findViewById( id ) ).setText( text );
	}

	private static int destination( LoginActivity activity )
	{
		return Navigation.findNavController( activity, R.id.fragment_container ).getCurrentDestination( ).getId( );
	}
}
