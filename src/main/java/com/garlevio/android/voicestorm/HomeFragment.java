/*
 * Fills the Home tab with the custom page set for the mobile home area. onCreateView inflates the
 * layout, gets a CustomPageViewModel scoped to this fragment, registers itself as its listener and
 * starts loading the page. The view model reports back through the Listener methods, which show
 * the pages, an error or a script result. The carousel and document listeners are wired only once
 * pages arrive. onDestroyView unhooks the listener and releases the page view, so later results do
 * not reach a view that is gone.
 */
package com.garlevio.android.voicestorm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.custompage.CustomPageFragment;
import com.garlevio.android.voicestorm.custompage.CustomPageItem;
import com.garlevio.android.voicestorm.custompage.CustomPageViewModel;
import com.garlevio.android.voicestorm.customviews.CarouselView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.databinding.HomeFragmentBinding;
import com.garlevio.android.voicestorm.livestream.PostShareHelper;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.Map;

/**
 * The Home tab: the community's home custom page (fragment_mobile_home).
 */
public class HomeFragment extends BaseFragment
		implements CustomPageViewModel.Listener, CarouselView.OnCarouselClickListener, DocumentsView.EventListener
{
	private HomeFragmentBinding binding;
	private CustomPageViewModel viewModel;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		binding = HomeFragmentBinding.inflate( inflater );
		// ViewModelProvider(this) gives the view model of this fragment, and the listener is set
		// again on each new view.
		viewModel = new ViewModelProvider( this ).get( CustomPageViewModel.class );
		viewModel.setListener( this );
		binding.customPage.customPageView.setCustomPageViewModel( viewModel );
		// The page is requested again on every onCreateView; its id is the one set for the mobile
		// home tab area.
		viewModel.loadPage( PostRepository.getCustomPageId( DsApiEnums.DedicatedAreaEnum.MobileHomeTab ) );
		return binding.getRoot( );
	}

	@Override
	public void onDestroyView( )
	{
		// Cleared before the page view is released, so a result that arrives late calls nothing on
		// this fragment.
		viewModel.setListener( null );
		binding.customPage.customPageView.release( );
		super.onDestroyView( );
	}

	@Override
	public void onCustomPageLoaded( Map<Long, CustomPageItem> pages )
	{
		binding.customPage.customPageView.setDocumentListener( this );
		binding.customPage.customPageView.setCarouselClickListener( this );
		// The listeners are set before the pages are shown; the layout also takes the host
		// activity's page config.
		binding.customPage.customPageView.showPages( pages, getHostActivity( ).getPageConfig( ) );
	}

	/** As in CustomPageFragment: a post of the carousel opens its live stream or its post screen. */
	@Override
	public void onCarouselItemClick( View postView )
	{
		// The carousel's item view carries its post as the tag; a view whose tag is not a
		// DsApiPost makes this cast throw.
		DsApiPost post = ( DsApiPost ) postView.getTag( );
		if ( post.isLiveStream )
		{
			new PostShareHelper( getActivity( ) ).openLiveStream( post );
		}
		else
		{
			CarouselView.openPost( getContext( ), post.postId );
		}
	}

	/** As in CustomPageFragment: a downloaded document opens, any other is downloaded. */
	@Override
	public void onDocumentClick( DocumentsView documentsView, DsApiDocumentInfo info )
	{
		DocumentsView.openOrDownload( getContext( ), getParentFragmentManager( ), info );
	}

	@Override
	public void onCustomPageError( DsApiResponse response )
	{
		// Hands the server's error to the error handling shared through BaseFragment.
		handleError( true, null, null, response.error );
	}

	@Override
	public void onRunScriptResult( Map<String, String> config, int statusCode )
	{
		// The dialog is built from the script's config and status code and shown at once.
		CustomPageFragment.showResultDialog( getContext( ), config, statusCode ).show( );
	}
}
