package com.garlevio.android.voicestorm.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.enterprise.sutter.R;

/**
 * Base of ToolbarActivity.
 */
public abstract class BaseActivity2 extends AppCompatActivity
{
	/**
	 * Shows the error in an alert (with Retry when a callback is given) when asked to always, or
	 * when the server could not be reached; false leaves any other error to the caller.
	 */
	public boolean handleError( boolean always, String message, Callback retry, DsApiError error )
	{
		if ( !always && error != null && !"network_error".equals( error.code ) )
		{
			return false;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder( this )
			.setMessage( ErrorMessages.getErrorMessage( this, message, error ) )
			.setNegativeButton( R.string.ok, null );
		if ( retry != null )
		{
			builder.setPositiveButton( R.string.retry, ( dialog, which ) -> retry.invoke( this ) );
		}
		builder.show( );
		return true;
	}
}
