package com.garlevio.android.voicestorm.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: the user's choice, saved in preferences, else the device default.
 */
public class LocaleUtils
{
	private static final String PREFS = "locale";
	private static final String KEY_LANGUAGE = "language";
	private static Locale locale;

	/**
	 * The app locale, or null when none is chosen (the device default applies).
	 */
	public static Locale getLocale( )
	{
		return locale;
	}

	/**
	 * The saved locale, or null when none was saved.
	 */
	public static Locale savedLocale( )
	{
		return locale;
	}

	/**
	 * Sets and saves the locale for a language tag such as "fr" or "pt-BR"; empty clears it.
	 */
	public static void setLocale( Context context, String language )
	{
		locale = TextUtils.isEmpty( language ) ? null : Locale.forLanguageTag( language );
		context.getSharedPreferences( PREFS, Context.MODE_PRIVATE ).edit( ).putString( KEY_LANGUAGE, language ).apply( );
	}

	/**
	 * Reads the saved locale; the application calls it at start.
	 */
	public static void load( Context context )
	{
		String language = context.getSharedPreferences( PREFS, Context.MODE_PRIVATE ).getString( KEY_LANGUAGE, null );
		locale = TextUtils.isEmpty( language ) ? null : Locale.forLanguageTag( language );
	}
}
