/*
 * Wraps one Bundle that every put method writes into and then returns the same builder, so calls
 * chain. create, of and from are the starting points. build hands out that same Bundle, not a
 * copy, so a put or clear made on the builder afterwards still changes a bundle already returned.
 */
package com.garlevio.android.voicestorm;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a Bundle with chained puts.
 */
public class BundleBuilder
{
	/**
	 * Created with the builder and never replaced; all puts and clear act on this one instance.
	 */
	private final Bundle bundle = new Bundle( );

	public static BundleBuilder create( )
	{
		return new BundleBuilder( );
	}

	/**
	 * Same as create().putString(key, value), e.g. of("id", "42") gives a bundle with that one
	 * entry.
	 */
	public static BundleBuilder of( String key, String value )
	{
		return create( ).putString( key, value );
	}

	public BundleBuilder putString( String key, String value )
	{
		bundle.putString( key, value );
		return this;
	}

	public BundleBuilder putLong( String key, long value )
	{
		bundle.putLong( key, value );
		return this;
	}

	public BundleBuilder putInt( String key, int value )
	{
		bundle.putInt( key, value );
		return this;
	}

	public BundleBuilder putBoolean( String key, boolean value )
	{
		bundle.putBoolean( key, value );
		return this;
	}

	public BundleBuilder putCharSequence( String key, CharSequence value )
	{
		bundle.putCharSequence( key, value );
		return this;
	}

	public BundleBuilder putSerializable( String key, Serializable value )
	{
		bundle.putSerializable( key, value );
		return this;
	}

	public BundleBuilder putParcelable( String key, Parcelable value )
	{
		bundle.putParcelable( key, value );
		return this;
	}

	public BundleBuilder putParcelableArrayList( String key, ArrayList<? extends Parcelable> value )
	{
		bundle.putParcelableArrayList( key, value );
		return this;
	}

	/**
	 * Starts with the given bundle's entries copied in through putAll; later puts go to the new
	 * bundle and leave the given one as it was.
	 */
	public static BundleBuilder from( Bundle values )
	{
		return create( ).putAll( values );
	}

	public BundleBuilder putBundle( String key, Bundle value )
	{
		bundle.putBundle( key, value );
		return this;
	}

	public BundleBuilder putAll( Bundle values )
	{
		bundle.putAll( values );
		return this;
	}

	/**
	 * Uri is Parcelable, so the value is stored as a parcelable under key.
	 */
	public BundleBuilder put( String key, Uri value )
	{
		return putParcelable( key, value );
	}

	/**
	 * Stored as an ArrayList, so getStringArrayList reads it back.
	 */
	public BundleBuilder putStringList( String key, List<String> value )
	{
		// The copy also keeps later changes to the caller's list out of the bundle; a null list is
		// stored as null.
		bundle.putStringArrayList( key, value != null ? new ArrayList<>( value ) : null );
		return this;
	}

	public BundleBuilder clear( )
	{
		bundle.clear( );
		return this;
	}

	public Bundle build( )
	{
		// The same Bundle on every call, so a builder reused after build also changes what it
		// returned earlier.
		return bundle;
	}
}
