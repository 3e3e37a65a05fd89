package com.garlevio.android.voicestorm.util;

import com.bumptech.glide.load.Transformation;
import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.type.DsApiCommunity;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;

/**
 * Loads images with Glide.
 */
public class ImageLoader
{
	/**
	 * The current community's logo, when it has one.
	 */
	public static void loadCommunityLogo( ImageView imageView )
	{
		DsApiCommunity community = CommunityManager.getInstance( ).getCommunity( );
		if ( community != null && community.logoUrl != null )
		{
			Glide.with( imageView ).load( community.logoUrl ).into( imageView );
		}
	}

	/**
	 * The user's picture transformed (e.g. cropped round), with the badge drawn over it; without a
	 * picture, the badge alone.
	 */
	public static void loadUserAvatar( long userId, String url, ImageView imageView, Transformation<Bitmap> transformation, Drawable badge )
	{
		imageView.setForeground( badge );
		if ( url != null )
		{
			Glide.with( imageView ).load( url ).transform( transformation ).into( imageView );
		}
		else
		{
			Glide.with( imageView ).clear( imageView );
		}
	}

	/**
	 * The user's widest picture, cropped round; none without a picture.
	 */
	public static void loadUserAvatar( ImageView imageView, DsApiUserOverview user )
	{
		DsApiImageInfo widest = null;
		if ( user.profilePictureImages != null )
		{
			for ( DsApiImageInfo image : user.profilePictureImages.values( ) )
			{
				if ( widest == null || image.width > widest.width )
				{
					widest = image;
				}
			}
		}
		if ( widest != null )
		{
			loadAvatar( imageView, widest.url, user.userId );
		}
		else
		{
			clear( imageView );
		}
	}

	public static void clear( ImageView imageView )
	{
		Glide.with( imageView ).clear( imageView );
	}

	/**
	 * The community's logo stands for its managers.
	 */
	public static void loadManagerAvatar( ImageView imageView )
	{
		imageView.setForeground( null );
		clear( imageView );
		loadCommunityLogo( imageView );
	}

	/**
	 * The image at the url, or nothing when there is none.
	 */
	public static void load( ImageView imageView, String url, long id )
	{
		if ( url != null )
		{
			Glide.with( imageView ).load( url ).into( imageView );
		}
	}
	/**
	 * A user's (or provider's) picture, cropped round.
	 */
	public static void loadAvatar( ImageView imageView, String url, long userId )
	{
		Glide.with( imageView ).load( url ).apply( RequestOptions.circleCropTransform( ) ).into( imageView );
	}

	/**
	 * The image at the url; the placeholder while it loads or when it fails.
	 */
	public static void loadWithPlaceholder( ImageView imageView, String url, int placeholderResId )
	{
		Glide.with( imageView ).load( url ).placeholder( placeholderResId ).error( placeholderResId ).into( imageView );
	}

	/**
	 * Fits an icon inside its view, centred, without cropping it.
	 */
	public static class ImageTransform extends FitCenter
	{
	}
}
