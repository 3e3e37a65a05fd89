package com.garlevio.android.voicestorm.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import android.util.Patterns;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.garlevio.dsapi.v1.type.DsApiEnums;

/**
 * Screen measures, colour arithmetic and resource look-ups.
 */
public class DisplayUtils
{
	public static DisplayMetrics getDisplayMetrics( Context context )
	{
		return context.getResources( ).getDisplayMetrics( );
	}

	public static int getScreenWidth( Context context )
	{
		return getDisplayMetrics( context ).widthPixels;
	}

	public static boolean contains( Long[] values, Long value )
	{
		return java.util.Arrays.asList( values ).contains( value );
	}

	public static int dpToPx( Context context, float dp )
	{
		return Math.round( dp * getDisplayMetrics( context ).density );
	}

	/**
	 * The quotient as a float, e.g. 3 of 8 gives 0.375.
	 */
	public static float ratio( int dividend, int divisor )
	{
		return ( float ) dividend / divisor;
	}

	public static Drawable getDrawable( Context context, int resId )
	{
		return ContextCompat.getDrawable( context, resId );
	}

	/**
	 * Null-safe equals.
	 */
	public static boolean areEqual( Object a, Object b )
	{
		return a == null ? b == null : a.equals( b );
	}

	/**
	 * The colour with its brightness lowered by the fraction, e.g. 0.25 gives 75% brightness.
	 */
	public static int darkenColor( int color, float fraction )
	{
		float[] hsv = new float[3];
		Color.colorToHSV( color, hsv );
		hsv[2] *= 1f - fraction;
		return Color.HSVToColor( Color.alpha( color ), hsv );
	}

	/**
	 * True for colours light enough to need dark text; null counts as dark.
	 */
	public static boolean isLightColor( Integer color )
	{
		return color != null && ColorUtils.calculateLuminance( color ) > 0.5;
	}

	public static boolean isValidEmail( String text )
	{
		return text != null && Patterns.EMAIL_ADDRESS.matcher( text ).matches( );
	}

	public static boolean isEmpty( Collection<?> collection )
	{
		return collection == null || collection.isEmpty( );
	}

	public static boolean textEquals( CharSequence a, CharSequence b )
	{
		return TextUtils.equals( a, b );
	}

	/**
	 * Reverses the array in place.
	 */
	public static void reverse( Object[] array )
	{
		Collections.reverse( Arrays.asList( array ) );
	}

	/**
	 * The value of the public field of that name of each item, as text.
	 */
	public static String[] extractField( List<?> items, String fieldName )
	{
		String[] values = new String[items.size( )];
		try
		{
			for ( int i = 0; i < values.length; i++ )
			{
				Object item = items.get( i );
				values[i] = String.valueOf( item.getClass( ).getField( fieldName ).get( item ) );
			}
		}
		catch ( ReflectiveOperationException e )
		{
			throw new IllegalArgumentException( fieldName, e );
		}
		return values;
	}

	/**
	 * The text without leading and trailing white space.
	 */
	public static String cleanText( String text )
	{
		return text.trim( );
	}

	/**
	 * The id of the resource of that name and type in the app, or 0.
	 */
	public static int getDrawableId( Context context, String name, String defType )
	{
		return context.getResources( ).getIdentifier( name, defType, context.getPackageName( ) );
	}

	/**
	 * The icon of an urgent notification; null for other priorities.
	 */
	public static Drawable getPriorityIcon( Context context, DsApiEnums.UserNotificationPriorityEnum priority )
	{
		return priority == DsApiEnums.UserNotificationPriorityEnum.Urgent ? getDrawable( context, android.R.drawable.ic_dialog_alert ) : null;
	}
	/**
	 * The text of the raw resource with that name (e.g. "style" for res/raw/style.css).
	 */
	public static String readRawResource( String name, Context context )
	{
		int id = context.getResources( ).getIdentifier( name, "raw", context.getPackageName( ) );
		try ( Scanner scanner = new Scanner( context.getResources( ).openRawResource( id ), "UTF-8" ) )
		{
			return scanner.useDelimiter( "\\A" ).hasNext( ) ? scanner.next( ) : "";
		}
	}

	/**
	 * A count in short form: 950, 1.2K, 3.4M.
	 */
	public static String formatCount( long count )
	{
		if ( count < 1000 )
		{
			return String.valueOf( count );
		}
		if ( count < 1000000 )
		{
			return String.format( Locale.getDefault( ), "%.1fK", count / 1000f );
		}
		return String.format( Locale.getDefault( ), "%.1fM", count / 1000000f );
	}

	/**
	 * The link as shown: no scheme, no "www." and no trailing slash.
	 */
	public static String formatDisplayUrl( String url )
	{
		return url.replaceFirst( "^(?i)https?://", "" ).replaceFirst( "^(?i)www\\.", "" ).replaceFirst( "/$", "" );
	}

	/**
	 * The name trimmed; empty for none.
	 */
	public static String formatName( String name )
	{
		return name == null ? "" : name.trim( );
	}

	/**
	 * "Page (Person)" when both differ, else the one there is.
	 */
	public static String formatNamePair( String first, String second )
	{
		String firstName = formatName( first );
		String secondName = formatName( second );
		if ( firstName.isEmpty( ) || firstName.equals( secondName ) )
		{
			return secondName;
		}
		return secondName.isEmpty( ) ? firstName : firstName + " (" + secondName + ")";
	}
}
