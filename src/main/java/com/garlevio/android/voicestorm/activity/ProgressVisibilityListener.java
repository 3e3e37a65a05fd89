package com.garlevio.android.voicestorm.activity;

/**
 * Told when a progress fragment shows or hides its loading indicator.
 */
public interface ProgressVisibilityListener
{
	void onProgressVisibilityChanged( int visibility );
}
