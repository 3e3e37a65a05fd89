package com.garlevio.android.voicestorm.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.garlevio.android.voicestorm.VoiceStormApp;

/**
 * Opens web addresses in a Custom Tab, coloured like the app. An instance binds the browser's
 * Custom Tabs service so its tabs open in a session of this app.
 */
public class CustomTabHelper
{
	private final CustomTabsCallback callback;
	private CustomTabsServiceConnection connection;
	private CustomTabsSession session;

	public static void openUrl( String url )
	{
		CustomTabsIntent intent = new CustomTabsIntent.Builder( ).setToolbarColor( VoiceStormApp.getPrimaryColor( ) ).build( );
		intent.intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		intent.launchUrl( VoiceStormApp.getAppContext( ), Uri.parse( url ) );
	}

	/**
	 * callback, which may be null, hears the session's navigation events.
	 */
	public CustomTabHelper( CustomTabsCallback callback )
	{
		this.callback = callback;
	}

	/**
	 * False when no browser offers Custom Tabs.
	 */
	public boolean bind( Context context )
	{
		String packageName = CustomTabsClient.getPackageName( context, null );
		if ( packageName == null )
		{
			return false;
		}
		connection = new CustomTabsServiceConnection( )
		{
			@Override
			public void onCustomTabsServiceConnected( ComponentName name, CustomTabsClient client )
			{
				session = client.newSession( callback );
			}

			@Override
			public void onServiceDisconnected( ComponentName name )
			{
				session = null;
			}
		};
		return CustomTabsClient.bindCustomTabsService( context, packageName, connection );
	}

	public void unbind( Context context )
	{
		if ( connection != null )
		{
			context.unbindService( connection );
			connection = null;
			session = null;
		}
	}

	/**
	 * A builder for a tab in the bound session (a plain tab until the service has connected).
	 */
	public CustomTabsIntent.Builder getIntentBuilder( )
	{
		return new CustomTabsIntent.Builder( session );
	}

	public void launchUrl( Context context, CustomTabsIntent intent, String url )
	{
		intent.launchUrl( context, Uri.parse( url ) );
	}
}
