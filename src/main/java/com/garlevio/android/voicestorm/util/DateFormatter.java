package com.garlevio.android.voicestorm.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.garlevio.enterprise.sutter.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows them, in the app locale.
 */
public class DateFormatter
{
	private static Locale locale( )
	{
		return LocaleUtils.getLocale( ) != null ? LocaleUtils.getLocale( ) : Locale.getDefault( );
	}

	public static Calendar newCalendar( )
	{
		return Calendar.getInstance( locale( ) );
	}

	/**
	 * A medium date, e.g. "Mar 5, 2024".
	 */
	public static String formatDate( Context context, long millis )
	{
		return DateFormats.formatDate( new Date( millis ) );
	}

	public static String formatDateTime( Context context, long millis )
	{
		return DateFormats.format( context, new Date( millis ) );
	}

	/**
	 * "Today", "Yesterday" or the date.
	 */
	public static String formatRelativeDate( Context context, long millis )
	{
		return DateUtils.getRelativeTimeSpanString( millis, System.currentTimeMillis( ), DateUtils.DAY_IN_MILLIS ).toString( );
	}

	/**
	 * "5 minutes ago" and the like.
	 */
	public static String formatRelativeTime( Context context, long millis )
	{
		return DateUtils.getRelativeTimeSpanString( millis, System.currentTimeMillis( ), DateUtils.MINUTE_IN_MILLIS ).toString( );
	}

	/**
	 * The time left until the end, in its largest unit, e.g. "3 days left".
	 */
	public static String formatTimeRemaining( Context context, long endMillis )
	{
		long left = endMillis - System.currentTimeMillis( );
		if ( left >= DateUtils.DAY_IN_MILLIS )
		{
			int days = ( int ) ( left / DateUtils.DAY_IN_MILLIS );
			return context.getResources( ).getQuantityString( R.plurals.time_remaining_days, days, days );
		}
		if ( left >= DateUtils.HOUR_IN_MILLIS )
		{
			int hours = ( int ) ( left / DateUtils.HOUR_IN_MILLIS );
			return context.getResources( ).getQuantityString( R.plurals.time_remaining_hours, hours, hours );
		}
		int minutes = ( int ) Math.max( 1, left / DateUtils.MINUTE_IN_MILLIS );
		return context.getResources( ).getQuantityString( R.plurals.time_remaining_minutes, minutes, minutes );
	}

	/**
	 * Month and day, e.g. "Mar 5": callers split it at the space.
	 */
	public static String formatMonthDay( Date date )
	{
		return new SimpleDateFormat( "MMM d", locale( ) ).format( date );
	}

	/**
	 * Fixed formats of a Date.
	 */
	public static class DateFormats
	{
		public static String formatDate( Date date )
		{
			return DateFormat.getDateInstance( DateFormat.MEDIUM, locale( ) ).format( date );
		}

		public static String formatDate( Context context, Date date )
		{
			return formatDate( date );
		}

		/**
		 * The weekday's name, e.g. "Tuesday".
		 */
		public static String formatWeekday( Date date )
		{
			return new SimpleDateFormat( "EEEE", locale( ) ).format( date );
		}

		/**
		 * Date and time, e.g. "Mar 5, 2024 3:30 PM".
		 */
		public static String format( Context context, Date date )
		{
			return DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.SHORT, locale( ) ).format( date );
		}
	}
}
