package com.garlevio.android.voicestorm;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.JobQueue;
import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.inMemoryQueue.SimpleInMemoryPriorityQueue;
import com.garlevio.android.voicestorm.util.LocaleUtils;
import com.garlevio.enterprise.sutter.R;

/**
 * The application: holds the app-wide colours and theme and the background job manager.
 */
public class VoiceStormApp extends Application
{
	private static VoiceStormApp instance;
	private static Integer primaryColor;
	private JobManager jobManager;
	private final TaskRunner taskRunner = new TaskRunner( );

	public static VoiceStormApp getInstance( )
	{
		return instance;
	}

	public static Context getAppContext( )
	{
		return instance.getApplicationContext( );
	}

	/**
	 * The brand colour set by the current screen, else the resource default.
	 */
	public static int getPrimaryColor( )
	{
		return primaryColor != null ? primaryColor : ContextCompat.getColor( instance, R.color.primary );
	}

	public static void setPrimaryColor( Integer color )
	{
		primaryColor = color;
	}

	/**
	 * The app theme (an instance method: Context declares one of this name).
	 */
	public int getThemeResId( )
	{
		return R.style.AppTheme;
	}

	@Override
	public void onCreate( )
	{
		super.onCreate( );
		instance = this;
		LocaleUtils.load( this );
	}

	public TaskRunner getTaskRunner( )
	{
		return taskRunner;
	}

	public synchronized JobManager getJobManager( )
	{
		if ( jobManager == null )
		{
			// Jobs are kept in memory: the library's persistent (SQLite) queue needs the old support library.
			QueueFactory inMemory = new QueueFactory( )
			{
				@Override
				public JobQueue createPersistentQueue( Configuration configuration, long sessionId )
				{
					return new SimpleInMemoryPriorityQueue( configuration, sessionId );
				}

				@Override
				public JobQueue createNonPersistent( Configuration configuration, long sessionId )
				{
					return new SimpleInMemoryPriorityQueue( configuration, sessionId );
				}
			};
			jobManager = new JobManager( new Configuration.Builder( this ).queueFactory( inMemory ).minConsumerCount( 1 ).maxConsumerCount( 3 ).build( ) );
		}
		return jobManager;
	}
}
