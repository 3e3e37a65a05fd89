/*
 * Shows a web page in a WebView built in code, loading either an address or an HTML string that
 * newInstance stores in the fragment arguments. A client set before the view exists is kept in a
 * field and applied in onCreateView; otherwise a plain WebViewClient is used. onDestroyView
 * releases the view and clears the field, so loadUrl needs a live view between onCreateView and
 * onDestroyView.
 */
package com.garlevio.android.voicestorm.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.android.voicestorm.util.WebViewHelper;
import com.garlevio.enterprise.sutter.R;

/**
 * Shows a web page, given by address or as HTML, in a WebView.
 */
public class WebViewFragment extends Fragment
{
	private static final String URL = "com.garlevio.android.voicestorm.Url";
	private static final String HTML = "com.garlevio.android.voicestorm.Html";
	private WebView webView;
	private WebViewClient webViewClient;

	public static WebViewFragment newInstance( String url, String html )
	{
		WebViewFragment fragment = new WebViewFragment( );
		Bundle args = new Bundle( );
		args.putString( URL, url );
		args.putString( HTML, html );
		fragment.setArguments( args );
		return fragment;
	}

	/**
	 * A screen that cannot show its web page tells the user and goes back.
	 */
	public static void closeWithError( Fragment fragment )
	{
		// With no activity the fragment is detached, and neither the toast nor the back step
		// happens.
		if ( fragment.getActivity( ) != null )
		{
			ViewUtils.showToast( fragment.getActivity( ), fragment.getString( R.string.error_default ) );
			fragment.getActivity( ).onBackPressed( );
		}
	}

	/**
	 * May be set before the view exists; it is applied when it is created.
	 */
	public void setWebViewClient( WebViewClient client )
	{
		webViewClient = client;
		if ( webView != null )
		{
			webView.setWebViewClient( client );
		}
	}

	public void loadUrl( String url )
	{
		webView.loadUrl( url );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		webView = new WebView( inflater.getContext( ) );
		webView.getSettings( ).setJavaScriptEnabled( true );
		// A plain WebViewClient makes links load inside this WebView rather than in another app.
		webView.setWebViewClient( webViewClient != null ? webViewClient : new WebViewClient( ) );
		Bundle args = getArguments( );
		// The address is checked first, so it wins when both are set; with neither, the page stays
		// blank.
		if ( args.getString( URL ) != null )
		{
			webView.loadUrl( args.getString( URL ) );
		}
		else if ( args.getString( HTML ) != null )
		{
			webView.loadDataWithBaseURL( null, args.getString( HTML ), "text/html", "UTF-8", null );
		}
		return webView;
	}

	@Override
	public void onDestroyView( )
	{
		super.onDestroyView( );
		WebViewHelper.release( webView );
		// Cleared so that a later setWebViewClient only stores the client for the next view.
		webView = null;
	}
}
