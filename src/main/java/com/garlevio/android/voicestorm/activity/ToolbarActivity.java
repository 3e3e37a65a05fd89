/*
 * Base activity that inflates a shared data-bound layout with a collapsing toolbar, tabs, a drawer
 * and a loading view, colors the toolbar and status bar from a brand color, and keeps a static
 * list of live instances. onCreate sets the theme, title and layout, looks up the toolbar views,
 * applies the colors and appends the activity to the list; onDestroy removes it; isTopActivity,
 * findActivity and restartAllActivities read the list. The primary color is stored in the binding
 * by setPrimaryColor, and contrastColor derives black or white from it for every tint. The locale
 * is applied during construction, and a configuration change to a different locale recreates every
 * listed activity. Touch and key events reach an optional TouchKeyListener before the default
 * handling.
 */
package com.garlevio.android.voicestorm.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.customlayouts.MyCollapsingToolbarLayout;
import com.garlevio.android.voicestorm.customviews.CustomPageView;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.databinding.ActivityCommunityBindingBase;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.android.voicestorm.util.LocaleUtils;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ToolbarActivity extends BaseActivity2
{
	/**
	 * Built in the instance initializer. It receives onCreate, onStart, onStop and onDestroy from
	 * the matching callbacks, and onResume checks its isEnabled.
	 */
	private ActivityNavigator lifecycleHelper;
	/**
	 * Returning true from either method consumes the event, so the activity's default dispatch is
	 * skipped.
	 */
	public interface TouchKeyListener {
		boolean handleKeyUp(ToolbarActivity helperActivity, int keyCode, KeyEvent event);
		boolean handleTouchEvent(ToolbarActivity helperActivity, MotionEvent event);
	}

	protected MyCollapsingToolbarLayout collapsingToolbar;
	protected Toolbar toolbar;
	protected TouchKeyListener touchKeyListener;
	/**
	 * Zero means not yet read. getScreenWidth fills it from the display metrics on first use and
	 * does not refresh it afterward.
	 */
	protected int cachedScreenWidth;
	protected TabLayout tabLayout;
	/**
	 * True from onSaveInstanceState until the next onRestoreInstanceState or onResume, so callers
	 * can check whether the instance state has already been saved.
	 */
	private boolean stateSaved;
	/**
	 * Shared by all instances: appended at the end of onCreate and removed in onDestroy, so it is
	 * in creation order and index 0 is the oldest activity still alive.
	 */
	private static List<AppCompatActivity> activeActivities = new ArrayList<>();
	protected ActivityCommunityBindingBase binding;
	/**
	 * Single shared instance that bundleOrEmpty returns in place of null.
	 */
	private static final Bundle EMPTY_BUNDLE = new Bundle( );

	{
		// Runs during construction, ahead of onCreate and any resource lookup, because
		// applyOverrideConfiguration must be called before the activity's resources are first
		// used.
		applyDefaultLocale();
		lifecycleHelper = new ActivityNavigator( this );
	}

	/**
	 * Checks only index 0, the earliest-created live activity, by exact class equality, so a
	 * subclass does not match. An empty list gives false.
	 */
	public static boolean isTopActivity( Class aClassThatMightBeTop )
	{
		if ( activeActivities.size( ) > 0 )
		{
			AppCompatActivity top = activeActivities.get( 0 );
			return ( top.getClass( ) == aClassThatMightBeTop );
		}
		return false;
	}

	/**
	 * Search the toolbar for any image buttons and tint them with the contrast color
	 *
	 * @param toolbar the toolbar to manipulate
	 */
	private void tintToolbarButtons( Toolbar toolbar, AppBarLayout appBarLayout, int verticalOffset )
	{
		// Only direct ImageButton children such as the navigation button are recolored. SRC_ATOP
		// keeps each icon's alpha shape and replaces its color with contrastColor.
		for ( int ii = 0; ii < toolbar.getChildCount( ); ++ii )
		{
			View child = toolbar.getChildAt( ii );
			if ( child instanceof ImageButton )
			{
				ImageButton imageButton = ( ImageButton ) child;
				Drawable drawable = imageButton.getDrawable( );
				drawable.setColorFilter( contrastColor( ), PorterDuff.Mode.SRC_ATOP );
				imageButton.setImageDrawable( drawable );
			}
		}
	}

	public static void restartAllActivities( )
	{
		// Returns without doing anything off the main thread, since recreate and startActivity act
		// on the UI.
		if ( Thread.currentThread( ) != Looper.getMainLooper( ).getThread( ) )
		{
			return;
		}

		// finish and recreate only schedule destruction, and onDestroy removes entries later, so
		// the list is not shortened while this loop runs.
		List<AppCompatActivity> activities = getActivities( );
		for ( int ii = 0; ii < activities.size( ); ++ii )
		{
			// Only the newest entry is finished and relaunched with its own intent; every earlier
			// one is recreated in place. With three activities, indices 0 and 1 recreate and index
			// 2 restarts.
			if ( ii == activities.size( ) - 1 )
			{
				// finish the last activity and startActivity a new one
				activities.get( ii ).finish( );
				activities.get( ii ).startActivity( activities.get( ii ).getIntent( ) );
			}
			else
			{
				activities.get( ii ).recreate( );
			}
		}
	}

	public static Bundle bundleOrEmpty( Bundle maybeNull )
	{
		return maybeNull != null ? maybeNull : EMPTY_BUNDLE;
	}

	/**
	 * Returns the first exact class match in creation order, or null when no live activity has
	 * that class.
	 */
	public static AppCompatActivity findActivity( Class classToFind )
	{
		for ( AppCompatActivity activity : activeActivities )
		{
			if ( activity.getClass( ).equals( classToFind ) )
			{
				return activity;
			}
		}
		return null;
	}

	public static List<AppCompatActivity> getActivities( )
	{
		// Returns the live registry itself, so a caller that changes this list also changes what
		// isTopActivity and findActivity see.
		return activeActivities;
	}

	public void updateNavigationIcon( boolean noDrawable )
	{
		// still tint it, if available...
		if ( noDrawable )
		{
			getToolbar( ).setNavigationIcon( null );
		}
		tintToolbar( );
	}

	public void applyThemeColors( )
	{
		// The session's brand color wins; R.color.primary is the fallback. The chosen value is
		// stored app-wide before being read back.
		Integer backGroundColor = SessionManager.getBrandColor( );
		if ( backGroundColor == null )
		{
			backGroundColor = ContextCompat
				.getColor( currentContext( ), R.color.primary );
		}
		VoiceStormApp.setPrimaryColor( backGroundColor );
		Integer backgroundInteger = VoiceStormApp.getPrimaryColor( );
		// The white theme forces a white toolbar and a white status bar, which setStatusBarColor
		// then darkens. Otherwise both use the brand color. On white, contrastColor yields black
		// wherever DisplayUtils treats white as light.
		int primaryColor = PostRepository.isWhiteTheme( ) ? Color.WHITE : backgroundInteger;
		setPrimaryColor( primaryColor );
		int statusBarColor = !PostRepository.isWhiteTheme( ) ? backgroundInteger : Color.WHITE;
		setStatusBarColor( statusBarColor );
	}

	public boolean isStateSaved( )
	{
		return stateSaved;
	}

	protected void applyDefaultLocale( )
	{
		applyLocale( LocaleUtils.getLocale( ) );
	}

	/**
	 * A null locale leaves the configuration alone. Otherwise the application's resource
	 * configuration gets the locale and becomes this activity's override configuration.
	 */
	protected final void applyLocale( Locale locale )
	{
		if ( locale != null )
		{
			Configuration configuration = VoiceStormApp.getInstance( ).getResources( ).getConfiguration( );
			configuration.setLocale( locale );
			applyOverrideConfiguration( configuration );
		}
	}

	public void setLoadingVisibility( int visibility )
	{
		binding.loadingView.setVisibility( visibility );
	}

	public void setPrimaryColor( @ColorInt Integer color )
	{
		// The binding holds the color that contrastColor reads, so it must be set before
		// tintToolbar runs.
		binding.setPrimaryColor( color );
		tintToolbar( );
	}

	public void setTouchKeyListener( TouchKeyListener listener )
	{
		this.touchKeyListener = listener;
	}

	public Context currentContext( )
	{
		return this;
	}

	/**
	 * description is a string resource id, resolved with getString.
	 */
	public void setNavigationIconWithDescription( @DrawableRes int resId, int description )
	{
		setNavigationIconAndDescription( AppCompatResources.getDrawable( currentContext( ), resId ), getString( description ) );
	}

	public void setNavigationIconAndDescription( @Nullable Drawable drawable, CharSequence description )
	{
		// Without a toolbar the call does nothing.
		if ( getToolbar( ) != null )
		{
			getToolbar( ).setNavigationIcon( drawable );
			getToolbar( ).setNavigationContentDescription( description );
			updateNavigationIcon( drawable == null );
		}
	}

	/**
	 * Subclasses can override this to modify the title of the toolbar
	 */
	@StringRes
	protected int getTitleResId( )
	{
		// Zero makes the overridden setTitle clear the title.
		return 0;
	}

	@StyleRes
	public int getThemeResId( )
	{
		return VoiceStormApp.getInstance( ).getThemeResId( );
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		// Compares the new configuration's locale with the app's chosen locale. On a mismatch it
		// reapplies the current user's language and recreates every live activity so they pick it
		// up.
		if ( Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT )
		{
			if ( newConfig != null && !newConfig.locale.equals( LocaleUtils.getLocale( ) ) )
			{
				LocaleUtils.setLocale( getBaseContext( ), CurrentUser.getInstance( ).getLanguage( ) );
				restartAllActivities( );
			}
		}
	}

	protected void configureCollapsingToolbar( )
	{
		// With scroll plus exit-until-collapsed, the collapsing toolbar scrolls away with the
		// content but stops at its collapsed minimum height. The cast requires the view to sit
		// directly inside an AppBarLayout.
		AppBarLayout.LayoutParams layoutParams =
			( AppBarLayout.LayoutParams ) collapsingToolbar.getLayoutParams( );
		layoutParams.setScrollFlags( AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
		                             AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED );
		collapsingToolbar.setLayoutParams( layoutParams );
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		lifecycleHelper.onCreate( );

		// The theme must be set before setContentView so the inflated views resolve its
		// attributes.
		setTheme( getThemeResId( ) );
		setTitle( getTitleResId( ) );
		// Set the layout
		binding = DataBindingUtil.setContentView( this, R.layout.activity_layout );
		// setSupportActionBar throws when the window decor already supplies an action bar. This
		// logs that case before it is reached.
		ActionBar actionBar = super.getSupportActionBar( );
		if ( actionBar != null )
		{
			Log.w( getClass( ).getSimpleName( ),
			       "setContentView: " + getClass( ).getSimpleName( ) + " already has an actionBar: " + actionBar );
		}

		collapsingToolbar = findViewById( R.id.activity_collapsing_toolbar );
		// Runs unconditionally, so every layout used here must contain the collapsing toolbar.
		configureCollapsingToolbar( );
		toolbar = findViewById( R.id.activity_toolbar );
		tabLayout = findViewById( R.id.activity_tabs );

		// The toolbar may not be present in the layout
		if ( toolbar != null )
		{
			applyThemeColors( );
			setSupportActionBar( toolbar );
		}

		// The drawer starts locked closed, so it cannot be swiped open unless a subclass unlocks
		// it.
		binding.drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED );

		activeActivities.add( this );
	}

	public void setStatusBarColor( @ColorInt Integer color )
	{
		// Below Lollipop the status bar color is left as is. Otherwise the color is darkened by a
		// factor of 0.25 so the bar stays distinct from the toolbar.
		if ( Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT )
		{
			ActivityNavigator.setStatusBarColor( this, DisplayUtils.darkenColor( color, 0.25f ) );
		}
	}

	public void setActionBarVisibility(int visibility) {
		// Any value other than VISIBLE hides the action bar, and that value, INVISIBLE or GONE, is
		// passed to the collapsing toolbar.
		if (visibility == View.VISIBLE) {
			getSupportActionBar().show();
			collapsingToolbar.setVisibility(View.VISIBLE);
		} else {
			getSupportActionBar().hide();
			collapsingToolbar.setVisibility(visibility);
		}
	}

	@Override
	protected void onDestroy( )
	{
		super.onDestroy( );
		lifecycleHelper.onDestroy( );
		activeActivities.remove( this );
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		if ( touchKeyListener != null )
		{
			if ( touchKeyListener.handleKeyUp( this, keyCode, event ) )
			{
				return true;
			}
		}
		return super.onKeyUp( keyCode, event );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		switch ( item.getItemId( ) )
		{
			// The toolbar's home or up button behaves exactly like the back button.
			case android.R.id.home:
				onBackPressed( );
				return true;
		}
		return super.onOptionsItemSelected( item );
	}

	@Override
	protected void onRestoreInstanceState( Bundle savedInstanceState )
	{
		super.onRestoreInstanceState( savedInstanceState );
		stateSaved = false;
	}

	@Override
	protected void onResume( )
	{
		super.onResume( );
		// Cleared here as well, because onRestoreInstanceState is not called when the activity
		// resumes without having been recreated.
		stateSaved = false;
		if ( getLifecycleHelper( ).isEnabled( ) )
		{
		}
	}

	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		stateSaved = true;
	}

	@Override
	protected void onStart( )
	{
		super.onStart( );
		lifecycleHelper.onStart( );
	}

	@Override
	protected void onStop( )
	{
		super.onStop( );
		lifecycleHelper.onStop( );
	}

	public ActivityCommunityBindingBase getBinding( )
	{
		return binding;
	}

	@Override
	public void setTitle( int titleId )
	{
		// Ids above zero are resolved to their string. Zero or below sets a null title.
		if ( titleId > 0 )
		{
			super.setTitle( getString( titleId ) );
		}
		else
		{
			super.setTitle( null );
		}
	}

	public void setCommunityLogoVisibility( int visibility )
	{
		ImageView logoImage = getToolbar( ).findViewById( R.id.activity_community_logo );
		// The logo is loaded on every call, even when the view is being hidden.
		ImageLoader.loadCommunityLogo( logoImage );
		logoImage.setVisibility( visibility );
	}

	public void showKeyboard( View view )
	{
		if ( view == null )
		{
			view = getCurrentFocus( );
		}
		if ( view == null )
		{
			return;
		}
		InputMethodManager imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE );
		imm.showSoftInput( view, InputMethodManager.SHOW_IMPLICIT );
	}

	/**
	 * Re-tints the toolbar's menu, e.g. after a fragment changed its items.
	 */
	public void refreshToolbar( )
	{
		applyMenuTint( );
	}

	public void hideKeyboard( View view )
	{
		if ( view == null )
		{
			view = getCurrentFocus( );
		}
		if ( view == null )
		{
			return;
		}
		InputMethodManager imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE );
		// Hiding needs only the window token, so any view attached to the window works.
		imm.hideSoftInputFromWindow( view.getWindowToken( ), 0 );
	}

	public void styleSearchView( final SearchView searchView, MenuItem searchItem )
	{
		searchView.findViewById( androidx.biometric.R.id.search_plate );
		// On a light primary color the search icon takes the contrast color and the view gets the
		// bg_search_view background. That background is cast to a GradientDrawable and given a 1dp
		// stroke in the app primary color. On a dark primary color a translucent lighten color is
		// used instead.
		if ( DisplayUtils.isLightColor( getBinding( ).getPrimaryColor( ) ) )
		{
			Drawable wrapDrawable = DrawableCompat.wrap( searchItem.getIcon( ) );
			DrawableCompat.setTint( wrapDrawable, contrastColor( ) );
			Drawable drawableSearch =
				ContextCompat.getDrawable( currentContext( ), R.drawable.bg_search_view );
			searchView.setBackground( drawableSearch );
			GradientDrawable shape = ( GradientDrawable ) searchView.getBackground( );
			shape.setStroke( DisplayUtils.dpToPx( currentContext( ), 1.0f ), VoiceStormApp.getPrimaryColor( ) );
		}
		else
		{
			searchView.setBackgroundResource( R.color.lighten );
		}
		{
			SearchView.SearchAutoComplete searchAutoComplete = ( androidx.appcompat.widget.SearchView.SearchAutoComplete )
				searchView.findViewById( androidx.biometric.R.id.search_src_text );
			if ( searchAutoComplete != null )
			{
				// In the white theme the hint is lighter than the typed text; otherwise both are
				// white.
				searchAutoComplete.setHintTextColor( ContextCompat
					                                     .getColor( currentContext( ), PostRepository.isWhiteTheme( ) ?
						                                                R.color.white_600 :
						                                                R.color.white ) );

				searchAutoComplete.setTextColor( ContextCompat
					                                 .getColor( currentContext( ), PostRepository.isWhiteTheme( ) ?
						                                            R.color.white_1300 :
						                                            R.color.white ) );
			}
		}
		Toolbar toolbar = this.getToolbar( );
		AppBarLayout appBarLayout = findViewById( R.id.activity_appbar );

		// Retints the toolbar's image buttons each time the app bar's scroll offset changes.
		appBarLayout.addOnOffsetChangedListener( ( layout, verticalOffset ) ->
		{
			tintToolbarButtons( toolbar, layout, verticalOffset );
		} );
		{
			ImageView closeButton =
				searchView.findViewById( androidx.biometric.R.id.search_close_btn );
			// The close and magnifier icons use the same theme-dependent tint as the typed text.
			Drawable wrapDrawable = DrawableCompat.wrap( closeButton.getDrawable( ) );
			DrawableCompat.setTint( wrapDrawable, ContextCompat
				.getColor( currentContext( ), PostRepository.isWhiteTheme( ) ?
				           R.color.white_1300 :
				           R.color.white ) );
		}
		{
			ImageView magnifyingGlass = searchView
				                                                                 .findViewById( androidx.biometric.R.id.search_mag_icon );
			Drawable wrapDrawable = DrawableCompat.wrap( magnifyingGlass.getDrawable( ) );
			DrawableCompat.setTint( wrapDrawable, ContextCompat
				.getColor( currentContext( ), PostRepository.isWhiteTheme( ) ?
				           R.color.white_1300 :
				           R.color.white ) );
		}
	}

	public int estimateViewWidth( View viewToBeMeasured, View root )
	{
		// A missing or non-visible target falls back to the screen width. An invalid root is only
		// logged.
		if ( viewToBeMeasured == null || viewToBeMeasured.getVisibility( ) != View.VISIBLE )
		{
			// cannot estimate
			Log.d( "HelperActivity", "estimateViewWidth: targetView is null or invisible: " + viewToBeMeasured );
			return getScreenWidth( );
		}

		if ( root == null || root.getVisibility( ) != View.VISIBLE )
		{
			Log.d( "HelperActivity", "estimateViewWidth: rootView is null or invisible: " + root );
		}

		ViewGroup.LayoutParams layoutParams = viewToBeMeasured.getLayoutParams( );
		if ( layoutParams == null )
		{
			// can't tell
			return getScreenWidth( );
		}

		// MATCH_PARENT recurses up the parents until it reaches root or a non-View parent, then
		// subtracts each level's horizontal padding. A fixed 300px parent holding a child padded
		// 16px per side gives 300 - 32 = 268.
		if ( layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT )
		{
			int width;
			// try to estimate based on parent's width
			if ( viewToBeMeasured == root )
			{
				width = getScreenWidth( );
			}
			else
			{
				ViewParent parent = viewToBeMeasured.getParent( );
				if ( parent instanceof View )
				{
					width = estimateViewWidth( ( ViewGroup ) parent, root );
				}
				else
				{
					// can't really know the parent's width
					width = getScreenWidth( );
				}
			}
			int padding = viewToBeMeasured.getPaddingLeft( ) + viewToBeMeasured.getPaddingRight( );
			return width - padding;
		}
		else if ( layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT )
		{
			int width = layoutParams.width;
			int padding = viewToBeMeasured.getPaddingLeft( ) + viewToBeMeasured.getPaddingRight( );

			return width - padding;
		}

		// uh oh, estimating here is starting to get tough
		return 0;
	}

	public void applyMenuTint( )
	{
		tintMenu( contrastColor( ) );
	}

	public void tintMenu( int color )
	{
		// Uses the field directly, so it needs onCreate to have found the toolbar.
		ViewUtils.tintMenu( toolbar.getMenu( ), color );
	}

	/**
	 * Pick a text color based on the current background color.
	 *
	 * @return a color that contrasts with the background
	 */
	@ColorInt
	public Integer contrastColor( )
	{
		// Light primary colors get black text and icons, dark ones white.
		boolean isLight = DisplayUtils.isLightColor( binding.getPrimaryColor( ) );
		return ContextCompat.getColor( currentContext( ), isLight ? R.color.black : R.color.white );
	}

	public void tintToolbar( )
	{
		ViewUtils.tintToolbar( toolbar, contrastColor( ) );
	}

	public int getScreenWidth( )
	{
		if ( cachedScreenWidth == 0 )
		{
			cachedScreenWidth = DisplayUtils.getDisplayMetrics( this ).widthPixels;
		}

		return cachedScreenWidth;
	}

	/**
	 * How this screen lays out custom pages: their cards take the screen width.
	 */
	public CustomPageView.PageConfig getPageConfig( )
	{
		// The card width comes from the cached screen width.
		return new CustomPageView.PageConfig( getScreenWidth( ) );
	}

	public TabLayout getTabLayout( )
	{
		// The lookup is retried when the field is still null, for example when this is called
		// before onCreate has found the view.
		if ( tabLayout == null )
		{
			tabLayout = findViewById( R.id.activity_tabs );
		}
		return tabLayout;
	}

	public Toolbar getToolbar( )
	{
		if ( toolbar == null )
		{
			toolbar = findViewById( R.id.activity_toolbar );
		}
		return toolbar;
	}

	@Override
	public boolean dispatchTouchEvent( MotionEvent event )
	{
		// The listener sees every touch before the view hierarchy and can consume it.
		if ( touchKeyListener != null )
		{
			if ( touchKeyListener.handleTouchEvent( this, event ) )
			{
				return true;
			}
		}
		return super.dispatchTouchEvent( event );
	}

	public Callback createActivityCallback( String message )
	{
		return new ActivityCallback( message );
	}

	public void setSoftInputStateHidden( )
	{
		// setSoftInputMode replaces the whole mode, so this and setSoftInputAdjustResize override
		// each other rather than combine.
		getWindow( ).setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
	}

	public void setSoftInputAdjustResize( )
	{
		getWindow( ).setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
	}

	public ActivityNavigator getLifecycleHelper( )
	{
		return lifecycleHelper;
	}
}
