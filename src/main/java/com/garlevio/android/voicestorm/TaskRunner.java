package com.garlevio.android.voicestorm;

import com.garlevio.android.voicestorm.submit.BackgroundTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small pieces of work off the main thread, one after another.
 */
public class TaskRunner
{
	private final ExecutorService executor = Executors.newSingleThreadExecutor( );

	public void execute( BackgroundTask task )
	{
		executor.execute( task::doInBackground );
	}
}
