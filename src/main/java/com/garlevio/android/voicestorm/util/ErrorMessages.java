package com.garlevio.android.voicestorm.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.enterprise.sutter.R;

/**
 * The text shown for a failed API call.
 */
public class ErrorMessages
{
	/**
	 * The given message, else the server's first message, else the default error text.
	 */
	public static String getErrorMessage( Context context, String message, DsApiError error )
	{
		if ( !TextUtils.isEmpty( message ) )
		{
			return message;
		}
		if ( error != null && error.messages != null && !error.messages.isEmpty( ) && !TextUtils.isEmpty( error.messages.get( 0 ) ) )
		{
			return error.messages.get( 0 );
		}
		return context.getString( R.string.error_default );
	}

	/**
	 * As getErrorMessage, logging the error under the feature that met it (e.g. "mmcc").
	 */
	public static String getMessage( Context context, String message, String feature, DsApiError error )
	{
		Log.w( feature, "error: " + ( error != null ? error.code : null ) );
		return getErrorMessage( context, message, error );
	}

	/**
	 * The message of a string resource.
	 */
	public static String getMessage( Context context, int messageRes )
	{
		return context.getString( messageRes );
	}

	/**
	 * The server's first message, else the text of the default resource.
	 */
	public static String getMessage( Context context, int defaultRes, DsApiError error )
	{
		boolean hasMessage = error != null && error.messages != null && !error.messages.isEmpty( )
			&& !TextUtils.isEmpty( error.messages.get( 0 ) );
		return hasMessage ? error.messages.get( 0 ) : context.getString( defaultRes );
	}
	/**
	 * True when the server refused a share because the user reached the community's share limit.
	 */
	public static boolean isSharingCapped( DsApiError error )
	{
		return error != null && "sharing_capped".equals( error.code );
	}
}
