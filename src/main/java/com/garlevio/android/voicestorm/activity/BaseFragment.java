package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.databinding.ActivityCommunityBindingBase;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.enterprise.sutter.R;

/**
 * Base of the app's fragments: the hosting ToolbarActivity, callbacks by method name and the
 * shared error display.
 */
public class BaseFragment extends Fragment
{
	protected ToolbarActivity hostActivity;

	@Override
	public void onAttach( Context context )
	{
		super.onAttach( context );
		hostActivity = context instanceof ToolbarActivity ? ( ToolbarActivity ) context : null;
	}

	@Override
	public void onDetach( )
	{
		super.onDetach( );
		hostActivity = null;
	}

	@Override
	public void onResume( )
	{
		super.onResume( );
		List<Runnable> actions = new ArrayList<>( pendingActions );
		pendingActions.clear( );
		for ( Runnable action : actions )
		{
			action.run( );
		}
		if ( getUserVisibleHint( ) )
		{
			onFragmentShown( );
		}
	}

	@Override
	public void onPause( )
	{
		if ( getUserVisibleHint( ) )
		{
			onFragmentHidden( );
		}
		hideKeyboardOnPause( );
		super.onPause( );
	}

	/**
	 * Hook run as the fragment pauses, for a fragment that shows the keyboard; nothing by default.
	 */
	protected void hideKeyboardOnPause( )
	{
	}

	/**
	 * A pager tells its fragments which page is on screen through this hint.
	 */
	@Override
	public void setUserVisibleHint( boolean isVisibleToUser )
	{
		boolean changed = isResumed( ) && isVisibleToUser != getUserVisibleHint( );
		super.setUserVisibleHint( isVisibleToUser );
		if ( changed )
		{
			if ( isVisibleToUser )
			{
				onFragmentShown( );
			}
			else
			{
				onFragmentHidden( );
			}
		}
	}

	/**
	 * True while resumed and on screen (the current page of a pager).
	 */
	public boolean isFragmentVisible( )
	{
		return isResumed( ) && getUserVisibleHint( );
	}

	protected void onFragmentShown( )
	{
	}

	protected void onFragmentHidden( )
	{
	}

	/**
	 * The hosting activity, as the app's base screen.
	 */
	public ToolbarActivity getHostActivity( )
	{
		return hostActivity;
	}

	/**
	 * A callback that calls the named method of this fragment.
	 */
	public FragmentCallback createCallback( String methodName )
	{
		return new FragmentCallback( methodName, this );
	}

	/**
	 * The enum argument stored under the key, as a constant or by its name; null when absent.
	 */
	public static <E extends Enum<E>> E getEnum( Class<E> type, Bundle args, String key )
	{
		Object value = args.get( key );
		return value instanceof String ? Enum.valueOf( type, ( String ) value ) : type.cast( value );
	}

	/**
	 * Never null: the arguments, or an empty bundle.
	 */
	public Bundle getArgs( )
	{
		return getArguments( ) != null ? getArguments( ) : new Bundle( );
	}

	/**
	 * Hook for a fragment that sets itself up from its arguments; nothing by default.
	 */
	protected void initialize( )
	{
	}

	/**
	 * The host's toolbar views; toolbarTitle is its centred title.
	 */
	public ActivityCommunityBindingBase getToolbarBinding( )
	{
		return hostActivity.getBinding( );
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		setupToolbar( );
	}

	/**
	 * Sets the host's toolbar up for this fragment once its view exists: by default the back
	 * arrow shows.
	 */
	protected void setupToolbar( )
	{
		showBackLabel( );
	}

	protected void showBackLabel( )
	{
		setBackArrowVisible( true );
	}

	protected void hideBackLabel( )
	{
		setBackArrowVisible( false );
	}

	private void setBackArrowVisible( boolean visible )
	{
		if ( hostActivity != null && hostActivity.getSupportActionBar( ) != null )
		{
			hostActivity.getSupportActionBar( ).setDisplayHomeAsUpEnabled( visible );
		}
	}

	/**
	 * The host's back press offered to the fragment first; true when it consumed it.
	 */
	public boolean onBackPressed( )
	{
		return false;
	}

	/**
	 * Shows the first given error: in an alert (with Retry when a callback is given) or, without
	 * showDialog, as a toast. The given message wins over the server's.
	 */
	public boolean showError( boolean showDialog, String message, Callback retry, DsApiError... errors )
	{
		if ( getActivity( ) == null )
		{
			return false;
		}
		DsApiError error = null;
		for ( DsApiError e : errors )
		{
			if ( error == null )
			{
				error = e;
			}
		}
		String text = ErrorMessages.getErrorMessage( getContext( ), message, error );
		if ( !showDialog )
		{
			ViewUtils.showToast( getActivity( ), text );
			return true;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder( requireActivity( ) )
			.setMessage( text )
			.setNegativeButton( R.string.ok, null );
		if ( retry != null )
		{
			builder.setPositiveButton( R.string.retry, ( dialog, which ) -> retry.invoke( getActivity( ) ) );
		}
		builder.setOnDismissListener( dialog -> onErrorDialogResult( Activity.RESULT_OK, null ) );
		builder.show( );
		return true;
	}

	/**
	 * The error dialog of showError closed; true when handled.
	 */
	protected boolean onErrorDialogResult( int resultCode, Intent data )
	{
		return false;
	}

	/**
	 * Shows the error when asked to always, or when the server could not be reached (retryable);
	 * false leaves any other error to the caller. Without an error (the call went through) nothing
	 * is shown.
	 */
	public boolean handleError( boolean always, String message, Callback retry, DsApiError error )
	{
		if ( error != null && ( always || "network_error".equals( error.code ) ) )
		{
			showError( true, message, retry, error );
			return true;
		}
		return false;
	}

	private final List<Runnable> pendingActions = new ArrayList<>( );

	/**
	 * Runs the action now while the fragment is added to an activity, else once it is resumed.
	 */
	public void runWhenReady( Runnable action )
	{
		if ( isAdded( ) && getActivity( ) != null )
		{
			action.run( );
		}
		else
		{
			pendingActions.add( action );
		}
	}
}
