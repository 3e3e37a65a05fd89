/*
 * First broadcast step: choosing divisions. onCreateView prepares a copy of the params and
 * requests the divisions the user manages. The callback keeps only divisions the user may
 * broadcast to, saves them and hands them to DivisionsView. Selection changes update the summary
 * text and the Next item's visibility. Going next writes the selected division ids into the params
 * and replaces the container with BroadcastRecipientFragment on the back stack.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.customviews.DivisionsView;
import com.garlevio.android.voicestorm.databinding.BroadcastDivisionsBinding;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiDivision;
import com.garlevio.dsapi.v1.type.DsApiDivisions;
import com.garlevio.dsapi.v1.type.DsApiUserPermissionsInfo;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class BroadcastSelectDivisionFragment extends BaseFragment
        implements DivisionsView.OnSelectionChangedListener {

    public static final String DIVISIONS_TAG = BroadcastSelectDivisionFragment.class.getName() + "TAG";

    BroadcastDivisionsBinding binding;
    MenuItem nextMenuItem;

    /**
     * Created on the first selection change and reused for later ones.
     */
    BroadcastSummary divisionSummary;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BroadcastDivisionsBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.title_fragment_broadcast_select_division);
        binding.divisionsView.setOnSelectionChangedListener(this);
        binding.setBroadcast(this);
        setHasOptionsMenu(true);
        // Runs on every view creation, including return from the back stack, so the params are
        // rebuilt from the arguments each time; a null argument gives fresh params.
        postParams = Parcels.unwrap(getArgs().getParcelable(BroadcastComposeHelper.KEY_POST_PARAMS));
        if (postParams == null) {
            postParams = new BroadcastComposeHelper.PostBroadcastParams();
        } else {
            postParams = BroadcastComposeHelper.PostBroadcastParams.copyOf(postParams);
        }
        // Divisions are fetched again each time the view is created.
        fetchManagedDivisionsForBroadcasting();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The item id is the string resource id passed to menu.add in onCreateOptionsMenu, so
            // both places must use the same value.
            case R.string.broadcast_compose_next:
                openNextStep(binding.divisionsView.getOrderedSelectedDivisions());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        nextMenuItem = menu.add(Menu.NONE,
                R.string.broadcast_compose_next,
                1,
                R.string.broadcast_compose_next);
        nextMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Stays hidden until onSelectionChanged reports that Next may be shown.
        nextMenuItem.setVisible(false);
        getHostActivity().refreshToolbar();
    }

    /*
     * BEGIN: Retrieve Divisions
     */

    public static BroadcastSelectDivisionFragment newInstance(@Nullable BroadcastComposeHelper.PostBroadcastParams params) {
        BroadcastSelectDivisionFragment fragment = new BroadcastSelectDivisionFragment();
        BundleBuilder builder = BundleBuilder.create();
        builder.putParcelable(BroadcastComposeHelper.KEY_POST_PARAMS,
                params != null ? Parcels.wrap(BroadcastComposeHelper.PostBroadcastParams.class, params) : null);
        fragment.setArguments(builder.build());
        return fragment;
    }

    @CallbackKeep
    private void fetchManagedDivisionsForBroadcasting() {
        // The result arrives by name at onManagedDivisionsForBroadcasting, which is marked
        // @CallbackKeep.
        BroadcastRequests.getInstance(getFragmentManager()).fetchManagedDivisions(createCallback("onManagedDivisionsForBroadcasting"));
    }

    @CallbackKeep
    public void onManagedDivisionsForBroadcasting(
            DsApiResponse<DsApiUserPermissionsInfo> upi,
            DsApiResponse<DsApiDivisions> response) {
        if (ResponseUtils.isSuccess(upi) &&
                ResponseUtils.isSuccess(response)) {
            // Check if there are any divisions with editBroadcast enabled
            if (DisplayUtils.isEmpty(upi.result.editBroadcast) ||
                    DisplayUtils.isEmpty(response.result.divisions)) {
                ViewUtils.showToast(getContext(), getString(R.string.divisions_error_none));
                openNextStep(null);
                return;
            }
            List<DsApiDivision> allowedDivisions = new ArrayList<>();
            // Take the intersection, so that you don't send divisions broadcasts where it's
            // not allowed.
            for (DsApiDivision division : response.result.divisions) {
                if (upi.result.editBroadcast.contains(division.divisionId)) {
                    allowedDivisions.add(division);
                }
            }
            PostRepository.saveDivisions(allowedDivisions);
            binding.divisionsView.setDivisions(allowedDivisions);
        } else {
            // Retrying calls fetchManagedDivisionsForBroadcasting again with both error objects
            // shown.
            showError(true, null, createCallback("fetchManagedDivisionsForBroadcasting"), upi.error, response.error);
        }
    }

    BroadcastComposeHelper.PostBroadcastParams postParams;

    /*
     * END
     */

    /*
     * BEGIN: Next
     */

    public void onNextClicked(View view) {
        // Selection is finished before the ordered selection is read.
        binding.divisionsView.finishSelection();
        openNextStep(binding.divisionsView.getOrderedSelectedDivisions());
    }

    public void openNextStep(@Nullable List<DsApiDivision> divisions) {
        // Clears earlier ids first, so a null list sends the params on with no divisions.
        postParams.divisionIds.clear();
        if (divisions != null) {
            for (DsApiDivision division : divisions) {
                postParams.divisionIds.add(division.divisionId);
            }
        }
        // Slide animations run in both directions; the back stack entry lets Back return to this
        // step.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit,
                        R.anim.slide_right_enter, R.anim.slide_right_exit)
                .replace(androidx.navigation.ui.R.id.container, BroadcastRecipientFragment.newInstance(postParams))
                .addToBackStack(BroadcastRecipientFragment.SEARCH_TAG)
                .commit();
    }

    /*
     * END
     */

    /*
     * BEGIN: Select
     */

    /*
     * Broadcast Filter Change Listener
     */
    @Override
    public void onSelectionChanged(boolean isNextVisible, String errorMsg) {
        // Relies on onCreateOptionsMenu having set nextMenuItem before the first selection change.
        if (divisionSummary == null) {
            divisionSummary = new BroadcastSummary();
        }
        BroadcastComposeHelper.updateDivisionSummary(getContext(), divisionSummary, binding.divisionsView.getOrderedSelectedDivisions());
        binding.summaryText.setText(divisionSummary.build());
        nextMenuItem.setVisible(isNextVisible);
    }

    /*
     * END
     */
}
