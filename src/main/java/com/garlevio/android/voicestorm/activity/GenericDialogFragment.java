/*
 * Builds and shows an AlertDialog fragment: either a message with optional buttons or a
 * non-cancellable progress indicator. The static helpers create the fragment and add it under TAG.
 * The text fields and flags are saved in onSaveInstanceState and restored in onCreateDialog, so a
 * re-created dialog looks the same. A press goes through onClick, which merges the arguments, the
 * extras and the button into one Bundle. That Bundle goes to the target fragment if it implements
 * DialogCallback, else to the callback field.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garlevio.enterprise.sutter.R;

/**
 * The app's alert: a title, a message and up to three buttons, or a progress indicator. The
 * pressed button comes back to the callback under BUTTON_KEY, with the arguments and extras.
 */
public class GenericDialogFragment extends DialogFragment implements DialogInterface.OnClickListener
{
	public static final String TAG = "GenericDialogFragment";
	/**
	 * Key under which the pressed button's DialogInterface.BUTTON_* value is stored in the result
	 * Bundle.
	 */
	public static final String BUTTON_KEY = "com.garlevio.android.voicestorm.DialogButton";

	public interface DialogCallback
	{
		void onDialogButtonPressed( Bundle result );
	}

	protected String title;
	protected String message;
	protected String positiveButtonText;
	protected String negativeButtonText;
	protected String neutralButtonText;
	private boolean progress;
	private boolean autoDismiss = true;
	private Bundle extras;
	private DialogCallback callback;

	/**
	 * The title, then the message: heading and text, each optional.
	 */
	public static GenericDialogFragment newInstance( String title, String heading, String text )
	{
		GenericDialogFragment fragment = new GenericDialogFragment( );
		fragment.title = title;
		// Example: heading "Saved" and text "Done" give "Saved", a blank line, then "Done"; with
		// only one of them that one is the message, and with neither the message is null.
		fragment.message = heading == null ? text : text == null ? heading : heading + "\n\n" + text;
		return fragment;
	}

	/**
	 * A message with OK; allowStateLoss shows it even after the activity saved its state.
	 */
	public static GenericDialogFragment showAlertDialog( Activity activity, String message, boolean allowStateLoss )
	{
		GenericDialogFragment fragment = newInstance( null, message, null );
		fragment.setPositiveButtonText( activity.getString( R.string.ok ) );
		return show( activity, fragment, allowStateLoss );
	}

	/**
	 * A progress indicator with an optional message that the user cannot cancel.
	 */
	public static GenericDialogFragment showProgress( Activity activity, String message, boolean allowStateLoss )
	{
		GenericDialogFragment fragment = newInstance( null, message, null );
		fragment.progress = true;
		fragment.setCancelable( false );
		return show( activity, fragment, allowStateLoss );
	}

	private static GenericDialogFragment show( Activity activity, GenericDialogFragment fragment, boolean allowStateLoss )
	{
		FragmentManager fm = ( ( FragmentActivity ) activity ).getSupportFragmentManager( );
		// commitAllowingStateLoss lets the dialog appear after onSaveInstanceState, where show
		// would throw; the add may then be lost if the activity is restored.
		if ( allowStateLoss )
		{
			fm.beginTransaction( ).add( fragment, TAG ).commitAllowingStateLoss( );
		}
		else
		{
			fragment.show( fm, TAG );
		}
		return fragment;
	}

	/**
	 * Closes the dialog shown under TAG, if any.
	 */
	public static void dismissAll( FragmentManager fm )
	{
		// Only the one fragment registered under TAG is dismissed; a null manager is ignored.
		if ( fm != null && fm.findFragmentByTag( TAG ) instanceof DialogFragment )
		{
			( ( DialogFragment ) fm.findFragmentByTag( TAG ) ).dismissAllowingStateLoss( );
		}
	}

	public void setPositiveButtonText( String text )
	{
		positiveButtonText = text;
	}

	public void setNegativeButtonText( String text )
	{
		negativeButtonText = text;
	}

	public void setNeutralButtonText( String text )
	{
		neutralButtonText = text;
	}

	/**
	 * False: back and outside touches don't close the dialog.
	 */
	public void setDismissible( boolean dismissible )
	{
		setCancelable( dismissible );
	}

	/**
	 * False: a button press reaches onClick without closing the dialog; the dialog closes itself.
	 */
	public void setAutoDismiss( boolean autoDismiss )
	{
		this.autoDismiss = autoDismiss;
	}

	@Override
	public void onStart( )
	{
		super.onStart( );
		// The dialog's buttons exist only once it is shown. Replacing their click listeners
		// bypasses AlertDialog's own handler, which dismisses after each press.
		if ( !autoDismiss && getDialog( ) instanceof AlertDialog )
		{
			AlertDialog dialog = ( AlertDialog ) getDialog( );
			for ( int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL } )
			{
				if ( dialog.getButton( which ) != null )
				{
					dialog.getButton( which ).setOnClickListener( v -> onClick( dialog, which ) );
				}
			}
		}
	}

	/**
	 * Values handed back with the result.
	 */
	public void setExtras( Bundle extras )
	{
		this.extras = extras;
	}

	/**
	 * The callback gets the result; a target fragment that is itself the callback is found again
	 * after re-creation.
	 */
	public void setCallback( Fragment target, DialogCallback callback )
	{
		// The callback field is not saved in onSaveInstanceState, so after re-creation only the
		// target fragment, which the fragment manager keeps, can still receive the result.
		setTargetFragment( target, 0 );
		this.callback = callback;
	}

	@Override
	public void onSaveInstanceState( @NonNull Bundle outState )
	{
		super.onSaveInstanceState( outState );
		outState.putString( TAG + ".title", title );
		outState.putString( TAG + ".message", message );
		outState.putString( TAG + ".positive", positiveButtonText );
		outState.putString( TAG + ".negative", negativeButtonText );
		outState.putString( TAG + ".neutral", neutralButtonText );
		outState.putBoolean( TAG + ".progress", progress );
		outState.putBoolean( TAG + ".autoDismiss", autoDismiss );
		outState.putBundle( TAG + ".extras", extras );
	}

	@NonNull
	@Override
	public Dialog onCreateDialog( Bundle savedInstanceState )
	{
		if ( savedInstanceState != null )
		{
			title = savedInstanceState.getString( TAG + ".title" );
			message = savedInstanceState.getString( TAG + ".message" );
			positiveButtonText = savedInstanceState.getString( TAG + ".positive" );
			negativeButtonText = savedInstanceState.getString( TAG + ".negative" );
			neutralButtonText = savedInstanceState.getString( TAG + ".neutral" );
			progress = savedInstanceState.getBoolean( TAG + ".progress" );
			// Defaults to true so that a missing key keeps the usual close-on-press behaviour.
			autoDismiss = savedInstanceState.getBoolean( TAG + ".autoDismiss", true );
			extras = savedInstanceState.getBundle( TAG + ".extras" );
		}
		AlertDialog.Builder builder = new AlertDialog.Builder( requireActivity( ) ).setTitle( title );
		// Progress mode returns before any button is added; an empty or null message shows the
		// loading string instead.
		if ( progress )
		{
			LinearLayout layout = new LinearLayout( requireActivity( ) );
			int padding = getResources( ).getDimensionPixelSize( R.dimen.dialog_padding );
			layout.setPadding( padding, padding, padding, padding );
			layout.addView( new ProgressBar( requireActivity( ) ) );
			TextView text = new TextView( requireActivity( ) );
			text.setText( TextUtils.isEmpty( message ) ? getString( R.string.progress_bar_loading ) : message );
			text.setPadding( padding, 0, 0, 0 );
			layout.addView( text );
			return builder.setView( layout ).create( );
		}
		builder.setMessage( message );
		if ( positiveButtonText != null )
		{
			builder.setPositiveButton( positiveButtonText, this );
		}
		if ( negativeButtonText != null )
		{
			builder.setNegativeButton( negativeButtonText, this );
		}
		if ( neutralButtonText != null )
		{
			builder.setNeutralButton( neutralButtonText, this );
		}
		return builder.create( );
	}

	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		Bundle result = new Bundle( );
		// Arguments go in first and extras second, so an extra overrides an argument with the same
		// key; BUTTON_KEY is written last so neither can replace it.
		if ( getArguments( ) != null )
		{
			result.putAll( getArguments( ) );
		}
		if ( extras != null )
		{
			result.putAll( extras );
		}
		result.putInt( BUTTON_KEY, which );
		// The target fragment wins when it implements DialogCallback; otherwise the callback field
		// is used, and with neither the press is dropped.
		DialogCallback target = getTargetFragment( ) instanceof DialogCallback ? ( DialogCallback ) getTargetFragment( ) : callback;
		if ( target != null )
		{
			target.onDialogButtonPressed( result );
		}
	}
}
