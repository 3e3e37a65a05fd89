package com.garlevio.android.voicestorm.activity;

import android.content.Intent;

import com.garlevio.dsapi.v1.DsApiError;

/**
 * Base of the editing fragments: the host asks them about unsaved changes and hands them the
 * results it receives.
 */
public abstract class BaseFragment2 extends BaseFragment
{
	/**
	 * True when leaving now would lose the user's edits.
	 */
	public boolean hasUnsavedChanges( )
	{
		return false;
	}

	/**
	 * A result the host activity received; true when the fragment handled it.
	 */
	public boolean handleActivityResult( int resultCode, Intent data )
	{
		return false;
	}

	/**
	 * Shows the errors every screen treats alike (the server unreachable); false for any other.
	 */
	public boolean handleCommonError( DsApiError error )
	{
		return handleError( false, null, null, error );
	}
}
