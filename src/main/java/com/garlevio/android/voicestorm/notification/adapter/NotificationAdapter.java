package com.garlevio.android.voicestorm.notification.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.databinding.NotificationItemBindingBase;
import com.garlevio.android.voicestorm.notification.Notification;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification list: each row shows the sender, the date, an unread mark and the priority,
 * the headline over the body, the attached document and the snippet of the post it tells of.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder>
{
	private final List<DsApiUserNotification> items = new ArrayList<>( );

	public void setItems( List<DsApiUserNotification> notifications )
	{
		items.clear( );
		items.addAll( notifications );
		notifyDataSetChanged( );
	}

	@NonNull
	@Override
	public Holder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
	{
		return new Holder( NotificationItemBindingBase.inflate( LayoutInflater.from( parent.getContext( ) ), parent, false ) );
	}

	@Override
	public void onBindViewHolder( @NonNull Holder holder, int position )
	{
		DsApiUserNotification notification = items.get( position );
		NotificationItemBindingBase row = holder.binding;
		Context context = row.getRoot( ).getContext( );
		boolean system = Notification.isSystemSender( notification.sender );
		if ( system )
		{
			ImageLoader.clear( row.notificationCreatorImage );
		}
		else
		{
			ImageLoader.loadUserAvatar( row.notificationCreatorImage, notification.sender );
		}
		row.notificationCreatorName.setText( system ? CommunityManager.getInstance( ).getCommunity( ).translatedName
				: ResponseUtils.getDisplayName( context, notification.sender ) );
		ViewUtils.setTextOrHide( row.notificationCreatedDate, notification.sentDate != null ? DateFormatter.formatDate( context, notification.sentDate.getTime( ) ) : null );
		row.notificationUnreadIndicator.setVisibility( notification.read ? View.GONE : View.VISIBLE );
		Drawable priority = DisplayUtils.getPriorityIcon( context, notification.getPriority( ) );
		row.notificationPriorityIcon.setImageDrawable( priority );
		row.notificationPriorityIcon.setVisibility( priority != null ? View.VISIBLE : View.GONE );
		ViewUtils.setTextOrHide( row.notificationContextTitle, notification.headline );
		ViewUtils.setTextOrHide( row.notificationContextText, notification.body != null ? Html.fromHtml( notification.body ) : null );
		ViewUtils.setTextOrHide( row.attachedDocument, notification.documents != null && !notification.documents.isEmpty( ) ? notification.documents.get( 0 ).fileName : null );
		row.notificationSnippetView.setVisibility( notification.post != null ? View.VISIBLE : View.GONE );
		DsApiImageInfo snippetImage = notification.post != null ? ResponseUtils.getPostImage( notification.post, 0 ) : null;
		row.notificationSnippetImage.setVisibility( snippetImage != null ? View.VISIBLE : View.GONE );
		ImageLoader.load( row.notificationSnippetImage, snippetImage != null ? snippetImage.url : null, 0 );
		ViewUtils.setTextOrHide( row.notificationSnippetText, notification.post != null ? notification.post.title : null );
		// a broadcast's notification opens the broadcast; one that carries a post opens the post
		holder.itemView.setOnClickListener( notification.broadcastId > 0 ? v -> ActivityNavigator.navigate( v.getContext( ),
				ActivityNavigator.NavigationTarget.ViewBroadcastDetail,
				BundleBuilder.create( ).putLong( "com.garlevio.android.voicestorm.BroadcastId", notification.broadcastId ).build( ) )
				: notification.post == null ? null : v -> ActivityNavigator.navigate( v.getContext( ),
				ActivityNavigator.NavigationTarget.ViewPostFull,
				BundleBuilder.create( ).putString( "com.garlevio.android.voicestorm.PostId", notification.post.postId ).build( ) ) );
	}

	@Override
	public int getItemCount( )
	{
		return items.size( );
	}

	static class Holder extends RecyclerView.ViewHolder
	{
		final NotificationItemBindingBase binding;

		Holder( NotificationItemBindingBase binding )
		{
			super( binding.getRoot( ) );
			this.binding = binding;
		}
	}
}
