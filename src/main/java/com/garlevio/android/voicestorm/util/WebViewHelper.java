package com.garlevio.android.voicestorm.util;

import android.webkit.CookieManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlevio.android.voicestorm.customviews.CustomWebView;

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
	/**
	 * A hidden WebView added to the parent; null where the device has no WebView.
	 */
	public static CustomWebView createWebView( ViewGroup parent )
	{
		try
		{
			CustomWebView webView = new CustomWebView( parent.getContext( ), null );
			webView.setVisibility( View.GONE );
			parent.addView( webView, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
			return webView;
		}
		catch ( RuntimeException e )
		{
			return null;
		}
	}

	public static void loadHtml( WebView webView, String html )
	{
		webView.loadDataWithBaseURL( null, html, "text/html", "utf-8", null );
	}

	/**
	 * Stops the page and empties the WebView for reuse.
	 */
	public static void clear( WebView webView )
	{
		webView.stopLoading( );
		webView.loadUrl( "about:blank" );
	}
}
