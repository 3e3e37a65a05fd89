/*
 * A Callback whose findTarget returns the activity it is given. The CREATOR and the Parcel
 * constructor let it be rebuilt from a parcel as this type.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.os.Parcel;

/**
 * A Callback whose target is the activity it is delivered to.
 */
public class ActivityCallback extends Callback
{
	public static final Creator<ActivityCallback> CREATOR = new Creator<ActivityCallback>( )
	{
		@Override
		public ActivityCallback createFromParcel( Parcel in )
		{
			return new ActivityCallback( in );
		}

		@Override
		public ActivityCallback[] newArray( int size )
		{
			return new ActivityCallback[size];
		}
	};

	public ActivityCallback( String methodName )
	{
		super( methodName );
	}

	ActivityCallback( Parcel in )
	{
		super( in );
	}

	@Override
	public ActivityCallback withArgs( Object... values )
	{
		super.withArgs( values );
		// Returns this, typed as ActivityCallback, so calls can be chained.
		return this;
	}

	@Override
	protected Object findTarget( Activity activity )
	{
		return activity;
	}
}
