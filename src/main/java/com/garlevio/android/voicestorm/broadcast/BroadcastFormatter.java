package com.garlevio.android.voicestorm.broadcast;

import com.garlevio.android.voicestorm.util.DateFormatter;

import java.util.Date;

/**
 * Formats the dates of broadcast rows; the broadcast bindings take it as their `broadcast` variable.
 */
public class BroadcastFormatter
{
	/**
	 * How long ago the broadcast was sent, e.g. "5 minutes ago"; null without a date.
	 */
	public CharSequence format( Date date )
	{
		return date == null ? null : DateFormatter.formatRelativeTime( null, date.getTime( ) );
	}
}
