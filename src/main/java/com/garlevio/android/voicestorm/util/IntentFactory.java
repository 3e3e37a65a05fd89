package com.garlevio.android.voicestorm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlevio.android.voicestorm.VoiceStormApp;

/**
 * Intents to other apps: e-mail, sharing and links that a web view should not open itself.
 */
public class IntentFactory
{
	public static Intent createChooser( Intent intent, String title )
	{
		return Intent.createChooser( intent, title );
	}

	/**
	 * An e-mail to the given addresses (any may be null), with an optional attachment.
	 */
	public static Intent createEmailIntent( Context context, String subject, CharSequence body, String[] to, Uri attachment )
	{
		Intent intent = new Intent( attachment != null ? Intent.ACTION_SEND : Intent.ACTION_SENDTO );
		if ( attachment != null )
		{
			intent.setType( "message/rfc822" );
			intent.putExtra( Intent.EXTRA_STREAM, attachment );
			intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		}
		else
		{
			intent.setData( Uri.parse( "mailto:" ) );
		}
		if ( to != null )
		{
			intent.putExtra( Intent.EXTRA_EMAIL, to );
		}
		if ( subject != null )
		{
			intent.putExtra( Intent.EXTRA_SUBJECT, subject );
		}
		if ( body != null )
		{
			intent.putExtra( Intent.EXTRA_TEXT, body );
		}
		return intent;
	}

	/**
	 * An e-mail whose text is the address of a page.
	 */
	public static Intent createUrlEmailIntent( Context context, String url )
	{
		return createEmailIntent( context, null, url, null, null );
	}

	/**
	 * An e-mail from a "mailto:" link.
	 */
	public static Intent createEmail( Context context, String mailtoUrl )
	{
		return new Intent( Intent.ACTION_SENDTO, Uri.parse( mailtoUrl.substring( mailtoUrl.indexOf( "mailto:" ) ) ) );
	}

	/**
	 * Plain text to share; html sends it as HTML. Without native sharing only the text is
	 * offered, with no subject.
	 */
	public static Intent createShareIntent( Activity activity, String subject, String text, boolean html, boolean nativeSharing )
	{
		Intent intent = new Intent( Intent.ACTION_SEND ).setType( html ? "text/html" : "text/plain" );
		if ( nativeSharing && subject != null )
		{
			intent.putExtra( Intent.EXTRA_SUBJECT, subject );
		}
		return intent.putExtra( Intent.EXTRA_TEXT, text );
	}

	/**
	 * The share intent, offering the given app's intent first.
	 */
	public static Intent createShareIntentWithTarget( Activity activity, String subject, String text, boolean html, boolean nativeSharing, Intent target )
	{
		Intent chooser = Intent.createChooser( createShareIntent( activity, subject, text, html, nativeSharing ), null );
		return chooser.putExtra( Intent.EXTRA_INITIAL_INTENTS, new Intent[] { target } );
	}

	public static Intent createImageShareIntent( Activity activity, Uri image )
	{
		return new Intent( Intent.ACTION_SEND ).setType( "image/*" ).putExtra( Intent.EXTRA_STREAM, image )
			.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
	}

	/**
	 * True for a non-web link (tel:, mailto:, market:, ...) that an installed app opens.
	 */
	public static boolean canHandle( String url )
	{
		Uri uri = Uri.parse( url );
		if ( uri.getScheme( ) == null || uri.getScheme( ).startsWith( "http" ) )
		{
			return false;
		}
		Intent intent = new Intent( Intent.ACTION_VIEW, uri );
		return intent.resolveActivity( VoiceStormApp.getAppContext( ).getPackageManager( ) ) != null;
	}

	/**
	 * An intent opening the link in the app that handles it, or null for a web link (opened in a
	 * Custom Tab instead).
	 */
	public static Intent createView( Context context, String url )
	{
		return canHandle( url ) ? new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) : null;
	}
}
