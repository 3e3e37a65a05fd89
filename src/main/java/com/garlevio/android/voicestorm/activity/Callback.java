/*
 * Defers a call to a named method until a result arrives, so a screen or helper can report back to
 * whoever asked. A subclass's findTarget supplies the receiver; invoke appends the results to the
 * bound arguments, picks a method by name and parameter count, and calls it reflectively. The name
 * and the bound arguments travel through a Parcel, so each bound value must be a type
 * Parcel.writeArray accepts.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.garlevio.dsapi.v1.DsApiResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls a method by name on a target found from the activity it is delivered to, with the
 * arguments bound by withArgs followed by the result.
 */
public abstract class Callback implements Parcelable
{
	protected final String methodName;
	/**
	 * Empty by default, so invoke passes only the results unless withArgs bound something first.
	 */
	protected Object[] args = new Object[0];

	protected Callback( String methodName )
	{
		this.methodName = methodName;
	}

	protected Callback( Parcel in )
	{
		methodName = in.readString( );
		// Read in the same order writeToParcel writes them; subclasses read their own fields after
		// this.
		args = in.readArray( getClass( ).getClassLoader( ) );
	}

	/**
	 * The object whose method is called, or null when it is gone.
	 */
	protected abstract Object findTarget( Activity activity );

	public Callback withArgs( Object... values )
	{
		// A lone null passed as varargs arrives as a null array; it is kept as one null argument
		// rather than none.
		args = values != null ? values : new Object[] { null };
		return this;
	}

	public void invoke( Activity activity, Object... result )
	{
		Object target = activity != null ? findTarget( activity ) : null;
		if ( target == null )
		{
			Log.w( "Callback", "no target for " + methodName );
			return;
		}
		List<Object> all = new ArrayList<>( Arrays.asList( args ) );
		all.addAll( Arrays.asList( result ) );
		// A method may take fewer of the results than are given; the trailing ones are dropped.
		int count = all.size( );
		Method method = findMethod( target.getClass( ), count );
		// Example: one bound argument and two results give count 3; with no three-parameter method
		// it tries 2, but it never drops below the number of bound arguments.
		while ( method == null && count > args.length )
		{
			method = findMethod( target.getClass( ), --count );
		}
		if ( method == null )
		{
			throw new IllegalStateException( "no method " + methodName + " with " + all.size( ) + " arguments in " + target.getClass( ) );
		}
		try
		{
			method.setAccessible( true );
			method.invoke( target, all.subList( 0, count ).toArray( ) );
		}
		catch ( IllegalAccessException e )
		{
			throw new IllegalStateException( e );
		}
		catch ( InvocationTargetException e )
		{
			// An unchecked exception from the called method is rethrown unchanged; anything else
			// is wrapped.
			Throwable cause = e.getCause( );
			throw cause instanceof RuntimeException ? ( RuntimeException ) cause : new RuntimeException( cause );
		}
	}

	public void onResult( Activity activity, DsApiResponse response )
	{
		invoke( activity, response );
	}

	public void onPostsResult( Activity activity, DsApiResponse response, List<String> postIds )
	{
		invoke( activity, response, postIds );
	}

	public void onSuggestionSelected( Activity activity, String text, int position )
	{
		invoke( activity, text, position );
	}

	public void onCategorySelected( Activity activity, String categoryId )
	{
		invoke( activity, categoryId );
	}

	/**
	 * Returns the first method with this name and parameter count, searching the class before its
	 * superclasses; parameter types are not compared.
	 */
	private Method findMethod( Class<?> type, int count )
	{
		for ( Class<?> c = type; c != null; c = c.getSuperclass( ) )
		{
			for ( Method m : c.getDeclaredMethods( ) )
			{
				if ( m.getName( ).equals( methodName ) && m.getParameterTypes( ).length == count )
				{
					return m;
				}
			}
		}
		return null;
	}

	@Override
	public int describeContents( )
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeString( methodName );
		dest.writeArray( args );
	}
}
