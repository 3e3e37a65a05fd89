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
}
