package com.garlevio.android.voicestorm.notification;

import android.content.Context;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.NotificationApi;
import com.garlevio.dsapi.v1.type.DsApiUserNotifications;

/**
 * Reloads the newest notifications and with them the unread count the badges show.
 */
public class NotificationCountLoader
{
	private static final int PAGE_SIZE = 25;

	public static void load( Context context, int requestCode )
	{
		VoiceStormApp.getInstance( ).getJobManager( ).addJobInBackground( new FirstPageTask( )
		{
			@Override
			protected void onComplete( boolean success )
			{
				PostRepository.notifyApiResponse( getResponse( ), requestCode, success ? getResponse( ).result : null );
			}
		} );
	}

	/**
	 * Fetches the newest page and puts it in PostRepository, which tells its listeners; the
	 * notifications screen also runs it, under its tag.
	 */
	static class FirstPageTask extends ApiRequestTask<DsApiUserNotifications>
	{
		FirstPageTask( )
		{
		}

		FirstPageTask( String tag )
		{
			super( tag );
		}

		@Override
		public DsApiResponse<DsApiUserNotifications> request( )
		{
			return NotificationApi.getNotifications( 0, PAGE_SIZE );
		}

		@Override
		protected void onSuccess( )
		{
			DsApiUserNotifications page = getResponse( ).result;
			PostRepository.putNotifications( page.notifications, page.cursors, page.unreadCount, true );
		}
	}
}
