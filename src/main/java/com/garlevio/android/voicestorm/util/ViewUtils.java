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
import android.text.InputFilter;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import com.garlevio.enterprise.sutter.R;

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
	 * A full-width text view with the text, for rows built in code.
	 */
	public static TextView createTextView( Context context, String text )
	{
		TextView view = new TextView( context );
		view.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		view.setText( text );
		return view;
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
		private String text;
		private int textSize;
		private int textColor = Color.WHITE;
		private int padding;

		public TipViewBuilder( Context context )
		{
			this.context = context;
		}

		public TipViewBuilder setText( String text )
		{
			this.text = text;
			return this;
		}

		/** In sp; 0 keeps the default. */
		public TipViewBuilder setTextSize( int textSize )
		{
			this.textSize = textSize;
			return this;
		}

		public TipViewBuilder setTextColor( int textColor )
		{
			this.textColor = textColor;
			return this;
		}

		/** The same padding, in pixels, on every side. */
		public TipViewBuilder setPadding( int padding )
		{
			this.padding = padding;
			return this;
		}

		public TextView build( )
		{
			TextView view = new TextView( context );
			view.setText( text );
			if ( textSize > 0 )
			{
				view.setTextSize( textSize );
			}
			view.setTextColor( textColor );
			view.setPadding( padding, padding, padding, padding );
			return view;
		}
	}

	/**
	 * The first view of the type in the tree under root (root included); null when there is none.
	 */
	public static <T extends View> T findViewByClass( View root, Class<T> type )
	{
		if ( type.isInstance( root ) )
		{
			return type.cast( root );
		}
		if ( root instanceof ViewGroup )
		{
			ViewGroup group = ( ViewGroup ) root;
			for ( int i = 0; i < group.getChildCount( ); i++ )
			{
				T found = findViewByClass( group.getChildAt( i ), type );
				if ( found != null )
				{
					return found;
				}
			}
		}
		return null;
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
	/**
	 * A text view for the message of a dialog, padded like the dialog's own message.
	 */
	public static TextView createDialogTextView( Context context, CharSequence text )
	{
		TextView textView = new TextView( context );
		int padding = DisplayUtils.dpToPx( context, 24 );
		textView.setPadding( padding, padding / 2, padding, 0 );
		textView.setText( text );
		return textView;
	}

	/**
	 * Cuts text longer than the maximum, e.g. for post titles.
	 */
	public static class MaxLengthFilter extends InputFilter.LengthFilter
	{
		public MaxLengthFilter( int max )
		{
			super( max );
		}
	}

	/**
	 * Copies the rules and margins of one relative layout's params to another.
	 */
	public static void copyLayoutParams( RelativeLayout.LayoutParams from, RelativeLayout.LayoutParams to )
	{
		int[] rules = from.getRules( );
		for ( int verb = 0; verb < rules.length; verb++ )
		{
			to.addRule( verb, rules[verb] );
		}
		to.setMargins( from.leftMargin, from.topMargin, from.rightMargin, from.bottomMargin );
		to.setMarginStart( from.getMarginStart( ) );
		to.setMarginEnd( from.getMarginEnd( ) );
	}

	public static boolean hasVisibleChild( ViewGroup group )
	{
		for ( int i = 0; i < group.getChildCount( ); i++ )
		{
			if ( group.getChildAt( i ).getVisibility( ) == View.VISIBLE )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the start margin of each view (a rows' indent).
	 */
	public static void setMargins( int start, View... views )
	{
		for ( View view : views )
		{
			ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams ) view.getLayoutParams( );
			params.setMarginStart( start );
			view.setLayoutParams( params );
		}
	}

	/**
	 * Undoes a running or finished animation: the view is opaque, unmoved and unscaled again.
	 */
	public static void resetView( View view )
	{
		view.clearAnimation( );
		view.animate( ).cancel( );
		view.setAlpha( 1f );
		view.setTranslationX( 0f );
		view.setTranslationY( 0f );
		view.setScaleX( 1f );
		view.setScaleY( 1f );
	}

	/**
	 * Hides the views; null ones are skipped.
	 */
	public static void hideViews( View... views )
	{
		for ( View view : views )
		{
			if ( view != null )
			{
				view.setVisibility( View.GONE );
			}
		}
	}

	/**
	 * Shows the views; null ones are skipped.
	 */
	public static void showViews( View... views )
	{
		for ( View view : views )
		{
			if ( view != null )
			{
				view.setVisibility( View.VISIBLE );
			}
		}
	}

	/**
	 * Gives the second view the laid-out size of the first.
	 */
	public static void matchSize( View from, View to )
	{
		ViewGroup.LayoutParams params = to.getLayoutParams( );
		params.width = from.getWidth( );
		params.height = from.getHeight( );
		to.setLayoutParams( params );
	}

	/**
	 * Fits a loaded page's images and embedded frames to the web view's width.
	 */
	public static void adjustWebViewContent( WebView webView )
	{
		webView.evaluateJavascript( "(function(){var e=document.querySelectorAll('img,iframe,video');"
				+ "for(var i=0;i<e.length;i++){e[i].style.maxWidth='100%';}})()", null );
	}

	/**
	 * Readies a recycled view to be bound again: no leftover animation or fade.
	 */
	public static void prepareView( View view )
	{
		view.clearAnimation( );
		view.setAlpha( 1f );
	}

	/**
	 * Check box tints: the colour when checked, grey otherwise.
	 */
	public static ColorStateList createCheckBoxTintList( Context context, int color )
	{
		return new ColorStateList( new int[][] { { android.R.attr.state_checked }, { } },
				new int[] { color, ContextCompat.getColor( context, R.color.secondary_gray ) } );
	}

	/**
	 * The text from start to end, with an ellipsis when it was cut.
	 */
	public static CharSequence truncate( String text, int start, int end )
	{
		return end < text.length( ) ? text.substring( start, end ) + "\u2026" : text.substring( start );
	}

	/**
	 * Shows a screen's content once it is filled.
	 */
	public static void showContent( ViewGroup content )
	{
		content.setVisibility( View.VISIBLE );
	}
}
