package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garlevio.dsapi.v1.CurrentUser;

/**
 * Opens the app's screens by NavigationTarget. An instance is also the per-activity lifecycle
 * helper: a screen that needs a signed-in user is sent to sign-in and finished when there is none.
 */
public class ActivityNavigator
{
	private static final String TAG = "ActivityNavigator";
	private static final String HOME_UP = "com.garlevio.android.voicestorm.HomeUpActivity";
	private static final String PKG = "com.garlevio.android.voicestorm.";

	/**
	 * Each target names its activity class; null where the screen's activity is not written yet.
	 * Adding a screen is one line here plus its manifest entry.
	 */
	public enum NavigationTarget
	{
		Login( PKG + "login.LoginActivity" ),
		Main( PKG + "feed.HomeActivity" ),
		Home( PKG + "feed.HomeActivity" ),
		ViewPostFull( PKG + "viewpost.ViewPostFullActivity" ),
		ViewNewsletter( PKG + "activity.NewsletterActivity" ),
		MyShares( PKG + "shares.SharesViewActivity" ),
		ApprovedPosts( PKG + "approved.ApprovedPostActivity" ),
		Categories( PKG + "feed.CategoriesActivity" ),
		CustomPage( PKG + "custompage.CustomPageActivity" ),
		CustomPageSheet( PKG + "custompage.CustomPageSheetActivity" ),
		ShowCard( PKG + "custompage.ShowCardActivity" ),
		Leaderboard( PKG + "leaderboard.LeaderBoardRankActivity" ),
		Leaderboards( PKG + "leaderboard.LeaderBoardListActivity" ),
		Settings( PKG + "settings.SettingsActivity" ),
		SharePost( PKG + "sharepost.SharePostActivity" ),
		ShareMore( PKG + "sharepost.ShareMoreActivity" ),
		SubmitPost( PKG + "submit.SubmitPostActivity" ),
		Bookmark( PKG + "bookmark.BookmarkActivity" ),
		BroadcastCompose( PKG + "broadcast.BroadcastComposeActivity" ),
		ViewBroadcastDetail( PKG + "broadcast.ViewBroadcastDetailActivity" ),
		NewMessage( PKG + "messaging.NewMessageActivity" ),
		Invite( PKG + "contacts.InviteActivity" ),
		ManageFeedActivity( PKG + "subscriptions.ManageFeedActivity" ),
		ImageCrop( PKG + "crop.CropActivity" ),
		ViewDiscussions( PKG + "discussions.ViewDiscussionsActivity" ),
		UserProfile( PKG + "profile.UserProfileActivity" );

		final String className;

		NavigationTarget( String className )
		{
			this.className = className;
		}
	}

	private final Activity activity;
	private boolean finishing;

	public ActivityNavigator( Activity activity )
	{
		this.activity = activity;
	}

	public static Intent intentFor( Context context, NavigationTarget target, Bundle extras, int flags )
	{
		if ( target.className == null )
		{
			return null;
		}
		Intent intent = new Intent( ).setClassName( context, target.className );
		if ( extras != null )
		{
			intent.putExtras( extras );
		}
		return intent.addFlags( flags );
	}

	public static void navigate( Context context, NavigationTarget target, Bundle extras )
	{
		navigate( context, target, extras, null );
	}

	/**
	 * Opens the target's screen with the extras; options are ActivityOptions (e.g. a transition),
	 * or null.
	 */
	public static void navigate( Context context, NavigationTarget target, Bundle extras, Bundle options )
	{
		Intent intent = intentFor( context, target, extras, context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK );
		if ( intent == null )
		{
			Log.w( TAG, "no screen for " + target );
			return;
		}
		try
		{
			context.startActivity( intent, options );
		}
		catch ( ActivityNotFoundException e )
		{
			Log.w( TAG, "not registered: " + target, e );
		}
	}

	/**
	 * Extras of a screen opened from a link or notification may hold the app's own Parcelables
	 * (nested bundles): they are read with the app's class loader.
	 */
	public static void setupFromExtras( Bundle extras )
	{
		if ( extras != null )
		{
			extras.setClassLoader( ActivityNavigator.class.getClassLoader( ) );
		}
	}

	public static void open( Context context, NavigationTarget target )
	{
		navigate( context, target, null );
	}

	public static Intent createSharePostIntent( Context context, Bundle extras )
	{
		return intentFor( context, NavigationTarget.SharePost, extras, 0 );
	}

	/**
	 * Drops from a fragment's arguments the keys meant for the screen that opened it (the screen
	 * to go up to, the tab to open), so they do not travel on with the fragment.
	 */
	public static void processArguments( Bundle args )
	{
		args.remove( HOME_UP );
		args.remove( "BUNDLE_NAVIGATE_TO_FRAG" );
	}

	public static void openUserProfile( Context context, long userId )
	{
		Bundle extras = new Bundle( );
		extras.putLong( PKG + "UserId", userId );
		navigate( context, NavigationTarget.UserProfile, extras );
	}

	/**
	 * True when the screen was opened from another one that up should return to.
	 */
	public static boolean isHomeUp( Activity activity, Intent intent )
	{
		return intent != null && !TextUtils.isEmpty( intent.getStringExtra( HOME_UP ) );
	}

	/**
	 * Goes up to the screen named by the intent's HomeUpActivity and finishes this one; false when
	 * the intent names none.
	 */
	public static boolean navigateUp( Activity activity, Intent intent )
	{
		if ( !isHomeUp( activity, intent ) )
		{
			return false;
		}
		Intent up = intentFor( activity, NavigationTarget.valueOf( intent.getStringExtra( HOME_UP ) ), intent.getExtras( ),
		                       Intent.FLAG_ACTIVITY_CLEAR_TOP );
		up.removeExtra( HOME_UP );
		activity.startActivity( up );
		activity.finish( );
		return true;
	}

	public static void setStatusBarColor( Activity activity, int color )
	{
		activity.getWindow( ).setStatusBarColor( color );
	}

	/**
	 * Screens other than sign-in need a signed-in user: without one, sign-in opens and this
	 * activity finishes.
	 */
	public void onCreate( )
	{
		boolean isLogin = NavigationTarget.Login.className.equals( activity.getClass( ).getName( ) );
		if ( !isLogin && !CurrentUser.getInstance( ).isLoggedIn( ) )
		{
			finishing = true;
			navigate( activity, NavigationTarget.Login, null );
			activity.finish( );
		}
	}

	public void onStart( )
	{
	}

	public void onStop( )
	{
	}

	public void onDestroy( )
	{
	}

	public boolean isEnabled( )
	{
		return !finishing;
	}

	/**
	 * True when onCreate sent the user elsewhere, so the screen must not set itself up.
	 */
	public boolean shouldFinish( )
	{
		return finishing;
	}
}
