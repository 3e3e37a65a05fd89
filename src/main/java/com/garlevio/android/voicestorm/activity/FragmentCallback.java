/*
 * A Callback aimed at a fragment that can outlive that fragment instance. It keeps a weak
 * reference to the original plus its tag and id; after parcelling only the tag and id remain, so
 * findTarget searches the activity's fragment managers for the matching fragment.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * A Callback whose target is a fragment: the instance it was made for while that is still added,
 * else the fragment with the same tag or id in the activity (after a re-creation).
 */
public class FragmentCallback extends Callback
{
	public static final Creator<FragmentCallback> CREATOR = new Creator<FragmentCallback>( )
	{
		@Override
		public FragmentCallback createFromParcel( Parcel in )
		{
			return new FragmentCallback( in );
		}

		@Override
		public FragmentCallback[] newArray( int size )
		{
			return new FragmentCallback[size];
		}
	};

	private final String fragmentTag;
	private final int fragmentId;
	/**
	 * Not parcelled, so it is null in a callback rebuilt by CREATOR, and lookup goes straight to
	 * the fragment manager.
	 */
	private WeakReference<Fragment> fragmentRef;

	public FragmentCallback( String methodName, Fragment fragment )
	{
		super( methodName );
		fragmentTag = fragment.getTag( );
		fragmentId = fragment.getId( );
		fragmentRef = new WeakReference<>( fragment );
	}

	FragmentCallback( Parcel in )
	{
		super( in );
		fragmentTag = in.readString( );
		fragmentId = in.readInt( );
	}

	@Override
	public FragmentCallback withArgs( Object... values )
	{
		super.withArgs( values );
		return this;
	}

	@Override
	protected Object findTarget( Activity activity )
	{
		Fragment fragment = fragmentRef != null ? fragmentRef.get( ) : null;
		if ( fragment != null && fragment.isAdded( ) )
		{
			return fragment;
		}
		return activity instanceof FragmentActivity ? find( ( ( FragmentActivity ) activity ).getSupportFragmentManager( ) ) : null;
	}

	private Fragment find( FragmentManager fm )
	{
		// The tag is preferred; the id is used only for a fragment added without a tag.
		Fragment found = fragmentTag != null ? fm.findFragmentByTag( fragmentTag ) : fm.findFragmentById( fragmentId );
		if ( found != null )
		{
			return found;
		}
		// Depth-first through each fragment's child manager, so nested fragments are found too.
		for ( Fragment child : fm.getFragments( ) )
		{
			found = find( child.getChildFragmentManager( ) );
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}

	@Override
	public void writeToParcel( android.os.Parcel dest, int flags )
	{
		super.writeToParcel( dest, flags );
		// Appended after the base class's fields, matching the order the Parcel constructor reads
		// them.
		dest.writeString( fragmentTag );
		dest.writeInt( fragmentId );
	}
}
