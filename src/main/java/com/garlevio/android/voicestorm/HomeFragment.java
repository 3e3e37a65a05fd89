package com.garlevio.android.voicestorm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.databinding.HomeFragmentBinding;

/**
 * The Home tab: the community's home page (fragment_mobile_home).
 */
public class HomeFragment extends BaseFragment
{
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		return HomeFragmentBinding.inflate( inflater ).getRoot( );
	}
}
