/*
 * Shows who a broadcast can go to, with a recipient count for each option. The counts come from
 * the server for the chosen manager, or for the current user when no manager is set. The count
 * request runs as a background job, and both success and failure are posted back to the UI thread.
 * Success rebuilds the option list with populateOptions; failure goes to handleError with a retry
 * that names fetchRecipientsCountForSelectionOptions. Picking a reporting scope stores a search
 * type and continues to compose. Picking groups, divisions or hierarchy pushes the matching picker
 * with the same params.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.databinding.ReportingSelectionBaseBinding;
import com.garlevio.android.voicestorm.threading.UiExecutor;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiUserOrgReportCounts;
import com.garlevio.enterprise.sutter.R;

import org.parceler.Parcels;

/**
 * allows user to select a group to include in the broadcast recipient list
 *
 */
public class BroadcastOrganizationFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Back-stack name used by BroadcastManagerFragment when it pushes this screen.
	 */
	public static final String ORGANIZATION_TAG = BroadcastOrganizationFragment.class.getName();
	private static final String BUNDLE_MANAGER_ID = ORGANIZATION_TAG + ".BUNDLE_MANAGER_ID";

	BroadcastComposeHelper.PostBroadcastParams postParams;
	ReportingSelectionBaseBinding binding;
	/**
	 * Stays null until the first successful fetch. It is kept on the fragment, so a recreated view
	 * can show the options before the new fetch returns.
	 */
	DsApiUserOrgReportCounts reportCounts;

	/**
	 * The enum is stored by its name() string. The false flag passed to continueToCompose differs
	 * from the true that the recipient screen's select-all passes.
	 */
	private void selectSearchType(DsApiEnums.OrganizationalSearchTypeEnum searchType) {
		postParams.searchType = searchType.name();
		BroadcastComposeHelper.continueToCompose(getHostActivity(), false, postParams);
	}

	public static BroadcastOrganizationFragment newInstance(BroadcastComposeHelper.PostBroadcastParams params) {
		BroadcastOrganizationFragment fragment = new BroadcastOrganizationFragment();
		BundleBuilder builder = BundleBuilder.create();
		builder.putParcelable(BroadcastComposeHelper.KEY_POST_PARAMS, Parcels.wrap(params));
		fragment.setArguments(builder.build());
		return fragment;
	}

	/**
	 * Needs reportCounts to be non-null and binding to be inflated, and rebuilds the whole adapter
	 * on every call.
	 */
	private void populateOptions() {
		BroadcastSelectOptionAdapter optionAdapter = new BroadcastSelectOptionAdapter(getHostActivity());
		// A managerId of zero or less means no manager was chosen, so the counts and labels refer
		// to the current user.
		if (postParams.managerId <= 0) {
			optionAdapter.add(new BroadcastSelectOptionAdapter.OptionItem(R.string.broadcast_select_direct_reports, reportCounts.directReports));
			optionAdapter.add(new BroadcastSelectOptionAdapter.OptionItem(R.string.broadcast_select_extended_reports, reportCounts.extendedReports));
			optionAdapter.add(new BroadcastSelectOptionAdapter.OptionItem(R.string.broadcast_select_organization, reportCounts.fullOrganization));
			binding.managerText.setVisibility(View.GONE);
			CurrentUser user = CurrentUser.getInstance();
			// Group and division options appear only with the editBroadcast permission. The
			// hierarchy option also requires communitySettings.
			if (user.getPermissions().editBroadcast) {
				if (CommunityManager.getInstance().getSettings().enableDivisions) {
					// addOption adds an option without a count, unlike the OptionItem entries
					// above.
					optionAdapter.addOption(R.string.broadcast_select_divisions_groups_members);
				} else {
					optionAdapter.addOption(R.string.broadcast_select_groups_members);
				}
				if (user.getPermissions().communitySettings) {
					optionAdapter.addOption(R.string.broadcast_select_organizational_hierarchy);
				}
			}
		} else {
			// With a manager chosen, only the three reporting scopes are offered, using the
			// manager-specific labels, and the header names the manager.
			optionAdapter.add(new BroadcastSelectOptionAdapter.OptionItem(R.string.broadcast_select_manager_direct_reports, reportCounts.directReports));
			optionAdapter.add(new BroadcastSelectOptionAdapter.OptionItem(R.string.broadcast_select_manager_extended_reports, reportCounts.extendedReports));
			optionAdapter.add(new BroadcastSelectOptionAdapter.OptionItem(R.string.broadcast_select_manager_organization, reportCounts.fullOrganization));
			binding.managerText.setVisibility(View.VISIBLE);
			BroadcastSummary summary = new BroadcastSummary();
			// The bold span covers the prefix and the trailing space only, because endSpan closes
			// it before the name is added.
			summary.appendStyle(new StyleSpan(Typeface.BOLD));
			summary.append(getString(R.string.broadcast_selected_organization_organizational_manager_prefix));
			summary.append(" ");
			summary.endSpan();
			// BroadcastManagerFragment stored the selected manager with
			// PostRepository.cacheTypeAheadResult before it pushed this screen.
			summary.append(PostRepository.getUser(String.valueOf(postParams.managerId)).name);
			binding.managerText.setText(summary.build());
		}
		binding.optionList.setAdapter(optionAdapter);
		binding.optionList.setOnItemClickListener(this);
	}

	/**
	 * Runs directly from onCreateView and also as the retry target named in showError.
	 */
	@CallbackKeep
	private void fetchRecipientsCountForSelectionOptions() {
		// If counts are already loaded, the options show at once, and a fresh request still
		// follows.
		if (reportCounts != null) {
			populateOptions();
		}
		VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUserOrgReportCounts>() {

			private void showError() {
				handleError(true, null, createCallback("fetchRecipientsCountForSelectionOptions"), getResponse().error);
			}

			private void refreshOptions() {
				populateOptions();
			}

			@Override
			public DsApiResponse<DsApiUserOrgReportCounts> request() {
				// Counts belong to the chosen manager when managerId is positive; otherwise they
				// belong to the signed-in user.
				long userId = postParams.managerId > 0 ? postParams.managerId : CurrentUser.getInstance().getUserId();
				return PostApi.getUserOrgReportCounts(userId);
			}

			@Override
			protected void onFailure() {
				// Error handling is posted to the UI thread because it can show UI.
				UiExecutor.getInstance().post(() -> showError());
			}

			@Override
			protected void onSuccess() {
				// The field is set on the job's thread, and only the list rebuild is posted to the
				// UI thread.
				reportCounts = getResponse().result;
				UiExecutor.getInstance().post(() -> refreshOptions());
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing or null argument falls back to empty params.
		postParams = Parcels.unwrap(getArgs().getParcelable(BroadcastComposeHelper.KEY_POST_PARAMS));
		if (postParams == null) {
			postParams = new BroadcastComposeHelper.PostBroadcastParams();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = ReportingSelectionBaseBinding.inflate(inflater, container, false);
		getActivity().setTitle(R.string.title_fragment_broadcast_select_organization);
		// The counts are fetched again each time the view is created, including when the user
		// comes back from the back stack.
		fetchRecipientsCountForSelectionOptions();
		return binding.getRoot();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// option ids are the string resources of the options
		switch ((int) id) {
			// Clears any reporting scope chosen earlier, because this path builds its recipient
			// list another way.
			case R.string.broadcast_select_divisions_groups_members: {
				postParams.searchType = null;
				getFragmentManager().beginTransaction()
						.setCustomAnimations(
								R.anim.slide_left_enter,
								R.anim.slide_left_exit,
								R.anim.slide_right_enter,
								R.anim.slide_right_exit)
						.replace(
								androidx.navigation.ui.R.id.container,
								BroadcastSelectDivisionFragment.newInstance(postParams))
						.addToBackStack(BroadcastSelectDivisionFragment.DIVISIONS_TAG)
						.commit();
				break;
			}
			// Also clears searchType, then opens the individual recipient search.
			case R.string.broadcast_select_groups_members: {
				postParams.searchType = null;
				getFragmentManager().beginTransaction()
						.setCustomAnimations(
								R.anim.slide_left_enter,
								R.anim.slide_left_exit,
								R.anim.slide_right_enter,
								R.anim.slide_right_exit)
						.replace(
								androidx.navigation.ui.R.id.container,
								BroadcastRecipientFragment.newInstance(postParams))
						.addToBackStack(BroadcastRecipientFragment.SEARCH_TAG)
						.commit();
				break;
			}
			// The plain and manager labels select the same search type.
			case R.string.broadcast_select_organization:
			case R.string.broadcast_select_manager_organization: {
				selectSearchType(DsApiEnums.OrganizationalSearchTypeEnum.FullOrganization);
				break;
			}
			// Opens the manager picker, which pushes a new instance of this screen with managerId
			// set.
			case R.string.broadcast_select_organizational_hierarchy: {
				getFragmentManager().beginTransaction()
						.setCustomAnimations(
								R.anim.slide_left_enter,
								R.anim.slide_left_exit,
								R.anim.slide_right_enter,
								R.anim.slide_right_exit)
						.replace(
								androidx.navigation.ui.R.id.container,
								BroadcastManagerFragment.newInstance(postParams))
						.addToBackStack(BroadcastManagerFragment.MANAGER_TAG)
						.commit();
				break;
			}
			// Both direct-report labels map to DirectReports, and any id not listed is ignored.
			case R.string.broadcast_select_direct_reports:
			case R.string.broadcast_select_manager_direct_reports: {
				selectSearchType(DsApiEnums.OrganizationalSearchTypeEnum.DirectReports);
				break;
			}
			case R.string.broadcast_select_extended_reports:
			case R.string.broadcast_select_manager_extended_reports: {
				selectSearchType(DsApiEnums.OrganizationalSearchTypeEnum.ExtendedReports);
				break;
			}
		}

	}

}
