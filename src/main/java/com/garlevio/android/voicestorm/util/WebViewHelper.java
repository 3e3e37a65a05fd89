package com.garlevio.android.voicestorm.util;

import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * WebView housekeeping.
 */
public class WebViewHelper
{
	public static void clearCookies( )
	{
		CookieManager.getInstance( ).removeAllCookies( null );
	}

	/**
	 * Stops and frees a WebView that is going away.
	 */
	public static void release( WebView webView )
	{
		if ( webView != null )
		{
			webView.stopLoading( );
			webView.destroy( );
		}
	}
}
