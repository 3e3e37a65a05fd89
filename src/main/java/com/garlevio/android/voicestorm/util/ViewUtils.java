package com.garlevio.android.voicestorm.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.content.res.ColorStateList;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.text.TextUtils;
import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import com.garlevio.android.voicestorm.VoiceStormApp;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.CompoundButtonCompat;

/**
 * View helpers: tinting toolbars and menus, toasts and plain text views.
 */
public class ViewUtils
{
	public static void tintMenu( Menu menu, int color )
	{
		for ( int ii = 0; ii < menu.size( ); ++ii )
		{
			MenuItem item = menu.getItem( ii );
			tint( item.getIcon( ), color );
		}
	}

	/**
	 * Tints the navigation and overflow icons, the menu and the title text.
	 */
	public static void tintToolbar( Toolbar toolbar, int color )
	{
		if ( toolbar == null )
		{
			return;
		}
		tint( toolbar.getNavigationIcon( ), color );
		tint( toolbar.getOverflowIcon( ), color );
		tintMenu( toolbar.getMenu( ), color );
		toolbar.setTitleTextColor( color );
	}

	private static void tint( Drawable drawable, int color )
	{
		if ( drawable != null )
		{
			drawable.mutate( ).setColorFilter( color, PorterDuff.Mode.SRC_ATOP );
		}
	}

	/**
	 * The plain background of bound rows and containers (a new one each call: drawables keep state).
	 */
	public static Drawable getBackgroundDrawable( )
	{
		return new ColorDrawable( Color.WHITE );
	}

	/**
	 * Shows the text, or hides the view when there is none; a null view is ignored.
	 */
	public static void setTextOrHide( TextView view, CharSequence text )
	{
		if ( view != null )
		{
			view.setText( text );
			view.setVisibility( TextUtils.isEmpty( text ) ? View.GONE : View.VISIBLE );
		}
	}

	/**
	 * The brand colour the view is drawn in.
	 */
	public static Integer getBrandColor( View view )
	{
		return VoiceStormApp.getPrimaryColor( );
	}

	public static void showToast( Context context, CharSequence text )
	{
		Toast.makeText( context, text, Toast.LENGTH_SHORT ).show( );
	}

	/**
	 * Tints the check box or switch in the brand colour.
	 */
	public static void styleCheckbox( CompoundButton button )
	{
		CompoundButtonCompat.setButtonTintList( button, createTintList( button.getContext( ), VoiceStormApp.getPrimaryColor( ) ) );
	}

	/**
	 * Animates the group's children as they come, go or change size.
	 */
	public static void animateLayoutChanges( ViewGroup group )
	{
		if ( group.getLayoutTransition( ) == null )
		{
			group.setLayoutTransition( new LayoutTransition( ) );
		}
	}

	/**
	 * Builds a plain TextView.
	 */
	public static class TipViewBuilder
	{
		private final Context context;

		public TipViewBuilder( Context context )
		{
			this.context = context;
		}

		public TextView build( )
		{
			return new TextView( context );
		}
	}

	public static ColorStateList getAccentTintList( Context context )
	{
		return ColorStateList.valueOf( VoiceStormApp.getPrimaryColor( ) );
	}

	public static ColorStateList createTintList( Context context, int color )
	{
		return ColorStateList.valueOf( color );
	}

	public static RecyclerView.ItemAnimator createItemAnimator( )
	{
		return new DefaultItemAnimator( );
	}

	/**
	 * Sets the text; a null view is ignored.
	 */
	public static void setText( TextView view, CharSequence text )
	{
		if ( view != null )
		{
			view.setText( text );
		}
	}
}
