package com.garlevio.android.voicestorm.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.databinding.FragmentNotificationBinding;
import com.garlevio.android.voicestorm.notification.adapter.NotificationAdapter;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiCursors;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.birbit.android.jobqueue.TagConstraint;

import java.util.List;

/**
 * The notifications tab: the user's notifications from the server, newest first. Loading them
 * also updates the unread count that the tab's badge shows.
 */
public class NotificationFragment extends BaseFragment implements PostRepository.NotificationListener
{
	private static final String TAG = "NotificationFragment";
	private FragmentNotificationBinding binding;
	private final NotificationAdapter adapter = new NotificationAdapter( );

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		binding = FragmentNotificationBinding.inflate( inflater, container, false );
		binding.recyclerView.setLayoutManager( new LinearLayoutManager( getContext( ) ) );
		binding.setNotification( adapter );
		adapter.setItems( PostRepository.getNotifications( ) );
		PostRepository.addNotificationListener( this );
		fetchNotifications( );
		return binding.getRoot( );
	}

	@Override
	public void onDestroyView( )
	{
		super.onDestroyView( );
		PostRepository.removeNotificationListener( this );
		VoiceStormApp.getInstance( ).getJobManager( ).cancelJobsInBackground( null, TagConstraint.ANY, TAG );
	}

	/**
	 * Loads the newest page; on failure the error is shown with a retry.
	 */
	@CallbackKeep
	public void fetchNotifications( )
	{
		binding.loadingBar.setVisibility( View.VISIBLE );
		VoiceStormApp.getInstance( ).getJobManager( ).addJobInBackground( new NotificationCountLoader.FirstPageTask( TAG )
		{
			@Override
			protected void onFailure( )
			{
				if ( binding != null && getActivity( ) != null )
				{
					binding.loadingBar.setVisibility( View.GONE );
					handleError( true, null, createCallback( "fetchNotifications" ), getResponse( ).error );
				}
			}
		} );
	}

	@Override
	public void onNotificationsLoaded( List<DsApiUserNotification> notifications, DsApiCursors cursors, int unreadCount )
	{
		binding.loadingBar.setVisibility( View.GONE );
		adapter.setItems( notifications );
	}

	@Override
	public void onNotificationCountChanged( PostRepository.NotificationCountChange change, int unreadCount )
	{
	}

	@Override
	public void onNotificationEvent( DsApiUserNotification notification, int event, Bundle extras )
	{
	}

	@Override
	public void onApiResponse( DsApiResponse response, int requestCode, Object result )
	{
	}
}
