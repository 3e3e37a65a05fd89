package com.garlevio.android.voicestorm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;

/**
 * One API call run by the job manager: request() runs in the background, then onSuccess or
 * onFailure and onComplete run on the main thread. A tag lets the caller cancel it.
 */
public abstract class ApiRequestTask<T> extends Job
{
	protected static final Handler mainHandler = new Handler( Looper.getMainLooper( ) );
	protected DsApiResponse<T> response;

	public ApiRequestTask( )
	{
		super( new Params( 1 ) );
	}

	public ApiRequestTask( String tag )
	{
		super( new Params( 1 ).addTags( tag ) );
	}

	public ApiRequestTask( Context context )
	{
		this( );
	}

	public abstract DsApiResponse<T> request( );

	public DsApiResponse<T> getResponse( )
	{
		return response;
	}

	protected void onSuccess( )
	{
	}

	protected void onFailure( )
	{
	}

	protected void onComplete( boolean success )
	{
	}

	@Override
	public void onAdded( )
	{
	}

	@Override
	public void onRun( )
	{
		response = request( );
		boolean success = ResponseUtils.isSuccess( response );
		mainHandler.post( ( ) ->
		{
			if ( success )
			{
				onSuccess( );
			}
			else
			{
				onFailure( );
			}
			onComplete( success );
		} );
	}

	@Override
	protected void onCancel( int cancelReason, Throwable throwable )
	{
	}

	@Override
	protected RetryConstraint shouldReRunOnThrowable( Throwable throwable, int runCount, int maxRunCount )
	{
		return RetryConstraint.CANCEL;
	}
}
