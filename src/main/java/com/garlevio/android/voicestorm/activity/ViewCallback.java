/*
 * A Callback that calls straight into the object given at construction, with no lookup through the
 * activity.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.os.Parcel;

/**
 * A Callback whose target is a view-level object held directly; it does not survive re-creation.
 */
public class ViewCallback extends Callback
{
	public static final Creator<ViewCallback> CREATOR = new Creator<ViewCallback>( )
	{
		@Override
		public ViewCallback createFromParcel( Parcel in )
		{
			return new ViewCallback( in );
		}

		@Override
		public ViewCallback[] newArray( int size )
		{
			return new ViewCallback[size];
		}
	};

	/**
	 * Never written to the Parcel, so a ViewCallback rebuilt by CREATOR has a null target and
	 * invoke only logs a warning.
	 */
	private transient Object target;

	public ViewCallback( String methodName, Object target )
	{
		super( methodName );
		this.target = target;
	}

	ViewCallback( Parcel in )
	{
		super( in );
	}

	@Override
	protected Object findTarget( Activity activity )
	{
		return target;
	}
}
