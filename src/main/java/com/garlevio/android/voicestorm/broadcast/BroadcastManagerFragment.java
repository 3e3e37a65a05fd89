/*
 * Lets the user find one reporting manager by type-ahead search and then opens the organization
 * options for that manager. Each edit of the search box sends a request through BroadcastRequests,
 * and the reply comes back to onManagedReportingManagerSearch, which fills or clears the list.
 * ManagerSelectionAdapter keeps the pick to a single row: a click on a new row first deselects the
 * previous one. The Next menu item is shown only while something is selected. Next writes the
 * manager id into the shared post params and pushes BroadcastOrganizationFragment with them. The
 * adapter stores its selection and last pick in the saved-instance bundle, so they survive
 * recreation.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BundleBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.databinding.BroadcastSelectReportingManagerBinding;
import com.garlevio.android.voicestorm.databinding.ItemRecipientBinding;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

import org.parceler.Parcels;

/**
 * allows user to select a reporting manager whose organization receives the broadcast
 *
 */
public class BroadcastManagerFragment extends BaseFragment implements SelectionAdapter.Listener {
	/**
	 * Back-stack name used when BroadcastOrganizationFragment pushes this screen from its
	 * hierarchy option.
	 */
	public static final String MANAGER_TAG = BroadcastManagerFragment.class.getName() + "TAG";

	BroadcastSelectReportingManagerBinding binding;
	ManagerSelectionAdapter managerAdapter;
	BroadcastComposeHelper.PostBroadcastParams postParams;
	MenuItem nextMenuItem;

	/**
	 * The params travel as a Parceler-wrapped argument under KEY_POST_PARAMS, and onCreate unwraps
	 * them from there.
	 */
	public static BroadcastManagerFragment newInstance(@NonNull BroadcastComposeHelper.PostBroadcastParams params) {
		BroadcastManagerFragment fragment = new BroadcastManagerFragment();
		BundleBuilder builder = BundleBuilder.create();
		builder.putParcelable(BroadcastComposeHelper.KEY_POST_PARAMS, Parcels.wrap(params));
		fragment.setArguments(builder.build());
		return fragment;
	}

	/**
	 * Reached through the callback named "onManagedReportingManagerSearch" in onTextChanged, so
	 * that string and this method name must stay the same.
	 */
	@CallbackKeep
	private void onManagedReportingManagerSearch(String typeAheadSearch, List<DsApiTypeAheadResult> results) {
		if (results != null && !results.isEmpty()) {
			managerAdapter.setItems(results);
		} else {
			managerAdapter.clearItems();
			// Any empty reply clears the list, but the toast appears only if the query still
			// matches the box. For example, if an empty reply for "ab" arrives after the user has
			// typed "abc", the list is cleared and no toast is shown.
			if (DisplayUtils.textEquals(typeAheadSearch, binding.editText.getText().toString())) {
				ViewUtils.showToast(getContext(), getString(R.string.search_no_results, typeAheadSearch));
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		postParams = BroadcastComposeHelper.PostBroadcastParams.orDefault(Parcels.unwrap(getArgs().getParcelable(BroadcastComposeHelper.KEY_POST_PARAMS)));
		// The adapter is built in onCreate from the saved state, so it exists before
		// onCreateOptionsMenu and onCreateView use it and a restored selection is already in
		// place.
		managerAdapter = new ManagerSelectionAdapter(savedInstanceState);
		managerAdapter.setListener(this);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The string resource id doubles as the item id, and onOptionsItemSelected switches on
		// that id.
		nextMenuItem = menu.add(0, R.string.broadcast_compose_next, 1, R.string.broadcast_compose_next);
		nextMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Matches the visibility to a selection that may have been restored, because
		// onSelectionChanged only fires on later changes.
		nextMenuItem.setVisible(managerAdapter.getSelectedItems().size() > 0);
		getHostActivity().refreshToolbar();
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		binding = BroadcastSelectReportingManagerBinding.inflate(inflater, container, false);
		getActivity().setTitle(R.string.title_fragment_broadcast_select_organization_manager);
		binding.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A single character is enough to start a search, and an empty box just clears the
				// list. The recipient screen, by contrast, needs two characters.
				if (s.length() > 0) {
					BroadcastRequests.getInstance(getFragmentManager())
							.searchReportingManagers(s.toString(),
									createCallback("onManagedReportingManagerSearch"));
				} else {
					managerAdapter.clearItems();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		binding.recyclerView.setAdapter(managerAdapter);
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.string.broadcast_compose_next: {
				// Next is visible only when the selection is non-empty, so get(0) exists. The
				// result's id string is parsed as a long.
				postParams.managerId = Long.parseLong(managerAdapter.getSelectedItems().get(0).id);
				// BroadcastOrganizationFragment later reads the manager's name with
				// PostRepository.getUser, using this id.
				PostRepository.cacheTypeAheadResult(managerAdapter.getSelectedItems().get(0));
				// The push is added to the back stack under ORGANIZATION_TAG, so Back returns to
				// this search with its state intact.
				getFragmentManager().beginTransaction()
						.setCustomAnimations(
								R.anim.slide_left_enter,
								R.anim.slide_left_exit,
								R.anim.slide_right_enter,
								R.anim.slide_right_exit)
						.replace(androidx.navigation.ui.R.id.container,
								BroadcastOrganizationFragment.newInstance(postParams))
						.addToBackStack(BroadcastOrganizationFragment.ORGANIZATION_TAG)
						.commit();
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
		// Guards the case where onCreate has not created the adapter yet.
		if (managerAdapter != null) {
			managerAdapter.saveState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSelectionChanged(@NonNull SelectionAdapter adapter,
								   @NonNull DsApiTypeAheadResult item,
								   boolean selected) {
		// Keeps Next in step with the selection count after each toggle.
		nextMenuItem.setVisible(adapter.getSelectedItems().size() > 0);
	}

	@Override
	public boolean canSelect(@NonNull SelectionAdapter adapter, @NonNull DsApiTypeAheadResult item) {
		// Every row may be selected, because ManagerViewHolder.onClick enforces the single choice
		// instead.
		return true;
	}

	@Override
	public void onSelectionCleared(@NonNull SelectionAdapter adapter) {
	}

	/**
	 * Adds single-choice tracking on top of SelectionAdapter by remembering the last row the user
	 * picked.
	 */
	private class ManagerSelectionAdapter extends SelectionAdapter {
		private static final String BUNDLE_LAST_SELECTED_ITEM = "BUNDLE_LAST_SELECTED_ITEM";
		private static final String BUNDLE_LAST_SELECTED_ITEM_POS = "BUNDLE_LAST_SELECTED_ITEM_POS";

		/**
		 * The item and adapter position of the current pick; both are written to the bundle in
		 * saveState.
		 */
		DsApiTypeAheadResult lastSelectedItem;
		int lastSelectedPosition;

		public ManagerSelectionAdapter(Bundle savedInstanceState) {
			super(savedInstanceState);
			if (savedInstanceState != null) {
				lastSelectedItem = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_LAST_SELECTED_ITEM));
				// getInt gives 0 when the key is absent, which is the same value onClick uses when
				// nothing is picked.
				lastSelectedPosition = savedInstanceState.getInt(BUNDLE_LAST_SELECTED_ITEM_POS);
			}
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			// Binds only manager rows here and leaves every other view type to the base adapter.
			if (holder instanceof ManagerViewHolder) {
				((ManagerViewHolder) holder).bind(getItem(position));
			} else {
				super.onBindViewHolder(holder, position);
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// view type 2 is a result row
			if (viewType == 2) {
				// The row uses the recipient item layout.
				return new ManagerViewHolder(ItemRecipientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			} else {
				return super.onCreateViewHolder(parent, viewType);
			}
		}

		@Override
		public void saveState(@NonNull Bundle bundle) {
			super.saveState(bundle);
			bundle.putParcelable(BUNDLE_LAST_SELECTED_ITEM, Parcels.wrap(lastSelectedItem));
			bundle.putInt(BUNDLE_LAST_SELECTED_ITEM_POS, lastSelectedPosition);
		}

		class ManagerViewHolder extends ViewHolder implements View.OnClickListener {

			ManagerViewHolder(ItemRecipientBinding binding) {
				super(binding);
			}

			@Override
			public void onClick(View v) {
				// An unchecked box means this click selects the row. The old pick is deselected
				// and its row rebound at the stored position so its checkbox clears, and then this
				// row is recorded as the new pick.
				if (!binding.checkBox.isChecked()) {
					if (lastSelectedItem != null) {
						deselect(lastSelectedItem.id);
						notifyItemChanged(lastSelectedPosition);
					}
					lastSelectedItem = result;
					lastSelectedPosition = getAdapterPosition();
				} else {
					// Unchecking the current pick leaves nothing selected, so the position goes
					// back to 0.
					lastSelectedItem = null;
					lastSelectedPosition = 0;
				}
				// The base click runs after the bookkeeping, when the previous pick is already
				// deselected.
				super.onClick(v);
			}
		}
	}

}
