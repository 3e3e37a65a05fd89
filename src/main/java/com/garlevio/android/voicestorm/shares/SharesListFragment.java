/*
 * Shows the signed-in user's shared posts as SHARED rows of a SharesAdapter, fed by a
 * SharesViewModel scoped to this fragment. onCreate reads the session's network id, prepares the
 * view model and observes its shares and error LiveData. onCreateView builds the list and adapter,
 * which those observers then fill. Row taps either open the full post view or start the share flow
 * for a result, and on that result the list is reloaded.
 */
package com.garlevio.android.voicestorm.shares;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.BundleBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.sharepost.ShareResultHandler;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPostComments;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class SharesListFragment extends BaseProgressFragment implements BaseListAdapter.OnItemActionListener,
    SharesAdapter.ShareActionListener {

  public static final String TAG = SharesListFragment.class.getName() + ".TAG";

  private RecyclerView sharedPostRecycler;

  private SharesAdapter adapter;
  private SharesViewModel viewModel;
  /**
   * Network of the current session, read once in onCreate to scope the view model's data.
   */
  private long networkId;

  public static SharesListFragment newInstance() {
    return new SharesListFragment();
  }

  @Override
  public void onRefreshRequested() {
    viewModel.loadShares();
  }

  @Override
  public void onListCleared() {

  }

  /**
   * Starts the share screen for the post with request code 11446, which onActivityResult matches
   * so it can reload the list afterwards.
   */
  @Override
  public void onReactionRequested(String postId, DsApiEnums.ProviderReactionTypeEnum reactionType) {
    BundleBuilder builder = BundleBuilder.create();
    builder.putString("com.garlevio.android.voicestorm.PostId", postId);
    builder.putSerializable("com.garlevio.android.voicestorm.ReactionType", reactionType);
    Bundle args = builder.build();
    startActivityForResult(ActivityNavigator.createSharePostIntent(getContext(), args), 11446);
  }

  /**
   * Opens the post full-screen with the feed title, with native video not playing and with the
   * given reaction type.
   */
  @Override
  public void onPostOpened(String postId, DsApiEnums.ProviderReactionTypeEnum reactionType) {
    BundleBuilder builder = BundleBuilder.create();
    builder.putString("com.garlevio.android.voicestorm.PostId", postId);
    builder.putString("com.garlevio.android.voicestorm.Title", PostRepository.getFeedTitle());
    builder.putBoolean("BUNDLE_NATIVE_VIDEO_PLAYING", false);
    builder.putSerializable("com.garlevio.android.voicestorm.ReactionType", reactionType);
    Bundle args = builder.build();

    ActivityNavigator.navigate(getActivity(), ActivityNavigator.NavigationTarget.ViewPostFull,
        args);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Any result of the share flow, success or not, goes to ShareResultHandler, and the list shows
    // the loading message while it reloads.
    if (requestCode == 11446) {
      ShareResultHandler.handleResult(resultCode, data, getFragmentManager());
      showMessage(getString(R.string.progress_bar_loading), true);
      viewModel.loadShares();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    networkId = SessionManager.getInstance(getActivity()).getSession().getNetworkId();

    viewModel = ViewModelProviders.of(this).get(SharesViewModel.class);
    // Loads only when initializeFor returns false, so a view model kept across recreation for the
    // same network can reuse what it holds.
    if (!viewModel.initializeFor(networkId)) {
      viewModel.loadShares();
    }

    // The observers use the fragment's lifecycle, and LiveData delivers only once that lifecycle
    // is started, which is after onCreateView has created the adapter these callbacks use.
    viewModel.getShares().observe(this, this::onSharesLoaded);
    viewModel.getError().observe(this, this::onLoadError);
  }

  @Override
  public void onScheduledShareDetailClicked(final DsApiScheduledShares shares) {

  }

  @Override
  public void onScheduledShareEditClicked(final DsApiScheduledShares shares) {

  }

  private void onLoadError(DsApiError error) {
    showError(true, getString(R.string.shares_load_error_default), null, error);
    showMessage(null, true);
  }

  /**
   * Replaces the adapter's comment groups and their titles together before the redraw, then hides
   * the loading message.
   */
  private void onSharesLoaded(List<DsApiPostComments> postComments) {
    adapter.setComments(postComments);
    adapter.setTitles(viewModel.extractTitles(postComments));
    adapter.notifyDataSetChanged();
    showMessage(null, false);
  }

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setContentLayout(R.layout.shared_post_fragment);
    View rootView = getRootView();
    sharedPostRecycler = findView(R.id.shared_post_recycler);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

    sharedPostRecycler.setLayoutManager(layoutManager);

    // The adapter is created for SHARED, so it reads only the comment groups set by
    // onSharesLoaded.
    adapter = new SharesAdapter(getContext(), ShareScheduleType.SHARED);
    adapter.setOnItemActionListener(this);
    adapter.setShareActionListener(this);
    sharedPostRecycler.setAdapter(adapter);
    showMessage(getString(R.string.progress_bar_loading), true);
    swipeRefreshLayout.setEnabled(false);
    return rootView;
  }
}
