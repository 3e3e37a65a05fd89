/*
 * Fragment that shows a single Adaptive Card on its own screen, reading the card title and JSON
 * from the hosting activity's intent and rendering it at the host page width. Card actions go
 * through CustomPageView.openAction with this fragment's CustomPageViewModel, and the view model's
 * script results come back to onRunScriptResult, which shows the result dialog. The two page
 * callbacks are left empty.
 */
package com.garlevio.android.voicestorm.custompage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.customviews.CustomPageView;
import com.garlevio.android.voicestorm.databinding.ShowCardFragmentBinding;
import com.garlevio.dsapi.v1.DsApiResponse;

import java.util.Map;

/**
 * Shows one card on its own screen: the card JSON and title come in the intent extras. Its
 * actions work as on a custom page.
 */
public class ShowCardFragment extends BaseFragment implements CustomPageViewModel.Listener {
    private CustomPageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShowCardFragmentBinding binding = ShowCardFragmentBinding.inflate(inflater, container, false);
        // Scoped to this fragment; the listener is set again each time the view is created so
        // results reach the current fragment.
        viewModel = new ViewModelProvider(this).get(CustomPageViewModel.class);
        viewModel.setListener(this);

        Intent intent = requireActivity().getIntent();
        // These keys match the ones CustomPageView.openAction puts in its arguments for a
        // show-card action.
        requireActivity().setTitle(intent.getStringExtra("com.garlevio.android.voicestorm.CardTitle"));
        CustomPageView.showCard(binding, intent.getStringExtra("com.garlevio.android.voicestorm.CardJson"),
                getHostActivity().getPageConfig().width,
                (action, card) -> CustomPageView.openAction(getContext(), action, viewModel));
        return binding.getRoot();
    }

    @Override
    public void onRunScriptResult(Map<String, String> config, int statusCode) {
        // The dialog is built from the script's action data and its status code, which is 0 when
        // the call failed.
        CustomPageFragment.showResultDialog(getContext(), config, statusCode).show();
    }

    @Override
    public void onCustomPageLoaded(Map<Long, CustomPageItem> pages) {
        // This screen loads no page.
    }

    @Override
    public void onCustomPageError(DsApiResponse response) {
        // This screen loads no page.
    }
}
