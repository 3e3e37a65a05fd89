package com.garlevio.android.voicestorm.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;

import com.garlevio.dsapi.v1.type.DsApiUserNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification list: each row shows the headline over the body.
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
		return new Holder( LayoutInflater.from( parent.getContext( ) ).inflate( android.R.layout.simple_list_item_2, parent, false ) );
	}

	@Override
	public void onBindViewHolder( @NonNull Holder holder, int position )
	{
		DsApiUserNotification notification = items.get( position );
		holder.headline.setText( notification.headline );
		holder.body.setText( notification.body );
		// a broadcast's notification opens the broadcast
		holder.itemView.setOnClickListener( notification.broadcastId <= 0 ? null : v -> ActivityNavigator.navigate( v.getContext( ),
				ActivityNavigator.NavigationTarget.ViewBroadcastDetail,
				BundleBuilder.create( ).putLong( "com.garlevio.android.voicestorm.BroadcastId", notification.broadcastId ).build( ) ) );
	}

	@Override
	public int getItemCount( )
	{
		return items.size( );
	}

	static class Holder extends RecyclerView.ViewHolder
	{
		final TextView headline;
		final TextView body;

		Holder( View view )
		{
			super( view );
			headline = view.findViewById( android.R.id.text1 );
			body = view.findViewById( android.R.id.text2 );
		}
	}
}
