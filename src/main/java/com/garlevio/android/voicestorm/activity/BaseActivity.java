package com.garlevio.android.voicestorm.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of the sign-in activity: its locale and the check that may send the launch elsewhere.
 */
public abstract class BaseActivity extends AppCompatActivity
{
	private final ActivityNavigator router = new ActivityNavigator( this );

	{
		// Before the base context is attached, like ToolbarActivity, so resources use the locale.
		applyLocale( );
	}

	/**
	 * Subclasses pick their locale here with setLocale.
	 */
	protected void applyLocale( )
	{
	}

	protected void setLocale( Locale locale )
	{
		Configuration configuration = new Configuration( );
		configuration.setLocale( locale );
		applyOverrideConfiguration( configuration );
	}

	public ActivityNavigator getRouter( )
	{
		return router;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		router.onCreate( );
	}
}
