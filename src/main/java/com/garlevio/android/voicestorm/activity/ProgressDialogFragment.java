/*
 * A fragment that only shows a loading spinner. Its view is a FrameLayout built in code around one
 * ProgressBar, so it holds no state and can be swapped into a container while content loads.
 */
package com.garlevio.android.voicestorm.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A placeholder that fills its container with a centred progress indicator while content loads.
 */
public class ProgressDialogFragment extends Fragment
{
	public static ProgressDialogFragment newInstance( )
	{
		return new ProgressDialogFragment( );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		FrameLayout layout = new FrameLayout( inflater.getContext( ) );
		// WRAP_CONTENT with CENTER gravity keeps the spinner at its natural size in the middle of
		// the frame.
		layout.addView( new ProgressBar( inflater.getContext( ) ),
		                new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER ) );
		return layout;
	}
}
