/*
 * Lets the user search for individual broadcast recipients within postParams.divisionIds and
 * select several of them. Typing two or more characters starts a search, and replies for text the
 * user has since changed are dropped. Each selection change rebuilds the footer summary and
 * updates the Next item. Next copies the selection into postParams as recipients and continues to
 * compose. Clicking the select-all view instead clears recipients and continues with the true
 * flag.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.BundleBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.databinding.FragmentBroadcastSelectRecipientsBinding;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiDivision;
import com.garlevio.dsapi.v1.type.DsApiTypeAhead;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

import org.parceler.Parcels;

/**
 * allows user to select specific users to include in the broadcast recipient list
 *
 */
public class BroadcastRecipientFragment extends BaseFragment implements SelectionAdapter.Listener, View.OnClickListener {
	/**
	 * Back-stack name used by BroadcastOrganizationFragment when it pushes this screen.
	 */
	public static final String SEARCH_TAG = BroadcastRecipientFragment.class.getName() + "TAG";

	FragmentBroadcastSelectRecipientsBinding binding;
	/**
	 * One builder is reused, and appendRecipients fills it again from the full selection on every
	 * change.
	 */
	BroadcastSummary textBuilder;
	SelectionAdapter recipientAdapter;
	BroadcastComposeHelper.PostBroadcastParams postParams;
	MenuItem nextMenuItem;

	public static BroadcastRecipientFragment newInstance(@NonNull BroadcastComposeHelper.PostBroadcastParams params) {
		BroadcastRecipientFragment fragment = new BroadcastRecipientFragment();
		BundleBuilder builder = BundleBuilder.create();
		builder.putParcelable(BroadcastComposeHelper.KEY_POST_PARAMS, Parcels.wrap(params));
		fragment.setArguments(builder.build());
		return fragment;
	}

	/**
	 * Reached through the callback named "onManagedRecipientSearch" in fetchRecipients.
	 */
	@CallbackKeep
	private void onManagedRecipientSearch(String typeAheadSearch, DsApiResponse<DsApiTypeAhead> response) {
		// A late reply to older input is dropped, so it can't replace the results for the current text.
		if (!DisplayUtils.textEquals(typeAheadSearch, binding.searchInput.getText().toString())) {
			return;
		}
		if (ResponseUtils.isSuccess(response)) {
			// Stale replies were already dropped, so a null or empty result list always clears the
			// rows and shows the no-results toast.
			if (response.result.results != null && !response.result.results.isEmpty()) {
				recipientAdapter.setItems(response.result.results);
			} else {
				recipientAdapter.clearItems();
				ViewUtils.showToast(getContext(), getString(R.string.search_no_results, typeAheadSearch));
			}
		} else {
			// On failure, the retry re-runs fetchRecipients with the same query. A toast is shown
			// only when handleError returns false.
			if (!handleError(false, null, createCallback("fetchRecipients").withArgs(typeAheadSearch), response.error)) {
				ViewUtils.showToast(getContext(), ErrorMessages.getErrorMessage(getContext(), null, response.error));
			}
		}
	}

	@CallbackKeep
	private void fetchRecipients(String search) {
		// The search is limited to the divisions already held in postParams.
		BroadcastRequests.getInstance(getFragmentManager())
				.searchRecipients(postParams.divisionIds,
						search,
						createCallback("onManagedRecipientSearch"));
	}

	@Override
	public void onClick(View v) {
		// Acts only when the clicked view has the select_all_members id. Recipients are cleared so
		// compose receives no individual names.
		if (v.getId() == R.id.select_all_members) {
			postParams.clearRecipients();
			BroadcastComposeHelper.continueToCompose(getHostActivity(), true, postParams);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		postParams = BroadcastComposeHelper.PostBroadcastParams.orDefault(Parcels.unwrap(getArgs().getParcelable(BroadcastComposeHelper.KEY_POST_PARAMS)));
		// Created in onCreate from the saved state, so the selection survives recreation and
		// onSaveInstanceState can use it without a null check.
		recipientAdapter = new SelectionAdapter(savedInstanceState);
		textBuilder = new BroadcastSummary();
		recipientAdapter.setListener(this);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		nextMenuItem = menu.add(0, R.string.broadcast_compose_next, 1, R.string.broadcast_compose_next);
		nextMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Shows Next at once if a restored selection is non-empty.
		nextMenuItem.setVisible(recipientAdapter.getSelectedItems().size() > 0);
		getHostActivity().refreshToolbar();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentBroadcastSelectRecipientsBinding.inflate(inflater, container, false);
		getActivity().setTitle(R.string.title_fragment_broadcast_select_recipient);
		List<DsApiDivision> divisionList = PostRepository.getDivisions(postParams.divisionIds);
		// When divisions are set, they are summarised above the list; otherwise the text is hidden
		// and emptied.
		if (divisionList.size() > 0) {
			binding.emptyText.setVisibility(View.VISIBLE);
			BroadcastSummary summary = new BroadcastSummary();
			BroadcastComposeHelper.appendDivisions(getContext(), summary, divisionList);
			binding.emptyText.setText(summary.build());
		} else {
			binding.emptyText.setVisibility(View.GONE);
			binding.emptyText.setText(null);
		}
		// Lets the footer scroll when a long recipient summary overflows it.
		binding.footerText.setMovementMethod(new ScrollingMovementMethod());
		// Builds the initial footer from a null selection.
		BroadcastComposeHelper.appendRecipients(getContext(), textBuilder, null);
		binding.footerText.setText(textBuilder.build());
		binding.searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The search needs at least two characters. For example, "a" clears the list,
				// while "ab" sends a request.
				if (s.length() > 1) {
					fetchRecipients(s.toString());
				} else {
					recipientAdapter.clearItems();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		binding.headerText.setOnClickListener(this);
		binding.recipientList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		binding.recipientList.setAdapter(recipientAdapter);
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.string.broadcast_compose_next: {
				// Clearing first means pressing Next again after coming back does not add the same
				// recipients twice.
				postParams.clearRecipients();
				for (DsApiTypeAheadResult memberReference : recipientAdapter.getSelectedItems()) {
					postParams.addRecipient(memberReference);
					// Each pick is also cached in PostRepository.
					PostRepository.cacheTypeAheadResult(memberReference);
				}
				BroadcastComposeHelper.continueToCompose(getHostActivity(), false, postParams);
				break;
			}
			default: {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		recipientAdapter.saveState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSelectionChanged(@NonNull SelectionAdapter adapter,
								   @NonNull DsApiTypeAheadResult item,
								   boolean selected) {
		// The footer is rebuilt from the whole current selection, not only the item that changed.
		BroadcastComposeHelper.appendRecipients(getContext(), textBuilder, adapter.getSelectedItems());
		binding.footerText.setText(textBuilder.build());
		nextMenuItem.setVisible(adapter.getSelectedItems().size() > 0);
	}

	@Override
	public boolean canSelect(@NonNull SelectionAdapter adapter, @NonNull DsApiTypeAheadResult item) {
		return true;
	}

	@Override
	public void onSelectionCleared(@NonNull SelectionAdapter adapter) {
	}
}
