package com.garlevio.android.voicestorm.notification;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.databinding.FragmentNotificationBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The notifications tab lists the signed-in user's notifications, newest first, and keeps the unread count. */
public class NotificationFragmentTest extends AppTestBase
{
	@Test
	public void listsTheUsersNotificationsAndTheUnreadCount( ) throws Exception
	{
		signIn( "alice", "Garden42" );
		AppCompatActivity host = Robolectric.buildActivity( AppCompatActivity.class ).setup( ).get( );
		NotificationFragment fragment = new NotificationFragment( );
		host.getSupportFragmentManager( ).beginTransaction( ).add( android.R.id.content, fragment ).commitNow( );
		awaitJobs( );

		RecyclerView list = ( ( FragmentNotificationBinding ) androidx.databinding.DataBindingUtil.getBinding( fragment.getView( ) ) ).recyclerView;
		assertEquals( 4, list.getAdapter( ).getItemCount( ) );
		assertEquals( "Weekly update", PostRepository.getNotifications( ).get( 0 ).headline );
		assertEquals( 3, PostRepository.getUnreadNotificationCount( ) );
	}
}
