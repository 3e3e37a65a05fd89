package com.garlevio.android.voicestorm.broadcast;

import android.widget.TextView;

import com.garlevio.android.voicestorm.util.ViewUtils;

/**
 * Binding adapters of the broadcast rows and reports.
 */
public class BroadcastBindingAdapters
{
	/**
	 * Shows the broadcast's headline, or hides the view when the broadcast has none.
	 */
	public static void applyHeadline( TextView view, String headline )
	{
		ViewUtils.setTextOrHide( view, headline );
	}
}
