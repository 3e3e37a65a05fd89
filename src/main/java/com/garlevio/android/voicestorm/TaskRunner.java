package com.garlevio.android.voicestorm;

import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.android.voicestorm.submit.BackgroundTask;

/**
 * Runs small pieces of work off the main thread.
 */
public class TaskRunner
{
	public void execute( BackgroundTask task )
	{
		BackgroundExecutor.getInstance( ).execute( task::doInBackground );
	}
}
