package com.garlevio.android.voicestorm.util;

import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.garlevio.android.voicestorm.VoiceStormApp;

/**
 * Opens web addresses in a Custom Tab, coloured like the app.
 */
public class CustomTabHelper
{
	public static void openUrl( String url )
	{
		CustomTabsIntent intent = new CustomTabsIntent.Builder( ).setToolbarColor( VoiceStormApp.getPrimaryColor( ) ).build( );
		intent.intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		intent.launchUrl( VoiceStormApp.getAppContext( ), Uri.parse( url ) );
	}
}
