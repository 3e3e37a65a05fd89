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
import com.garlevio.android.voicestorm.databinding.HomeFragmentBinding;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiEnums;

import java.util.Map;

/**
 * The Home tab: the community's home custom page (fragment_mobile_home).
 */
public class HomeFragment extends BaseFragment implements CustomPageViewModel.Listener
{
	private HomeFragmentBinding binding;
	private CustomPageViewModel viewModel;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		binding = HomeFragmentBinding.inflate( inflater );
		viewModel = new ViewModelProvider( this ).get( CustomPageViewModel.class );
		viewModel.setListener( this );
		binding.customPage.customPageView.setCustomPageViewModel( viewModel );
		viewModel.loadPage( PostRepository.getCustomPageId( DsApiEnums.DedicatedAreaEnum.MobileHomeTab ) );
		return binding.getRoot( );
	}

	@Override
	public void onDestroyView( )
	{
		viewModel.setListener( null );
		binding.customPage.customPageView.release( );
		super.onDestroyView( );
	}

	@Override
	public void onCustomPageLoaded( Map<Long, CustomPageItem> pages )
	{
		binding.customPage.customPageView.showPages( pages, getHostActivity( ).getPageConfig( ) );
	}

	@Override
	public void onCustomPageError( DsApiResponse response )
	{
		handleError( true, null, null, response.error );
	}

	@Override
	public void onRunScriptResult( Map<String, String> config, int statusCode )
	{
		CustomPageFragment.showResultDialog( getContext( ), config, statusCode ).show( );
	}
}
