/*
 * Shows a list of shares in a RecyclerView through a SharesAdapter in APPROVED mode, fed by an
 * ApprovedPostViewModel. onCreate sets up the view model and observes its shares and load errors.
 * onCreateView builds the list and shows the loading state until the first result arrives. The
 * shares are requested for the id read from the current session. Tapping a reaction opens the
 * share-post screen for a result, and returning from it reloads the shares; opening a post
 * navigates to the full post view.
 */
package com.garlevio.android.voicestorm.approved;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BundleBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.sharepost.ShareResultHandler;
import com.garlevio.android.voicestorm.shares.ShareScheduleType;
import com.garlevio.android.voicestorm.shares.SharesAdapter;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class ApprovedPostFragment
  extends BaseProgressFragment
  implements SharesAdapter.ShareActionListener, BaseListAdapter.OnItemActionListener
{
  public static final String TAG = ApprovedPostFragment.class.getName() + ".TAG";
  private ApprovedPostViewModel viewModel;
  private SharesAdapter shareAdapter;
  /**
   * Set once in onCreate from the session and reused for every reload.
   */
  private long postId;
  private RecyclerView recyclerView;
  
  /**
   * Clears the loading state so the content shows, then hands the list to the adapter and redraws
   * it.
   */
  private void onSharesLoaded(List<DsApiPost> scheduledShares)
  {
    showMessage(null, false);
    shareAdapter.setPosts(scheduledShares);
    shareAdapter.notifyDataSetChanged();
  }
  
  /**
   * Keeps the loading view shown with the content hidden, then passes the default error text and
   * the error to showError.
   */
  private void onLoadError(DsApiError error)
  {
    showMessage(null, true);
    showError(true, getString(R.string.submitted_post_post_load_error_default), null, error);
  }
  
  public static ApprovedPostFragment newInstance()
  {
    return new ApprovedPostFragment();
  }
  
  @Override
  public void onRefreshRequested() {
    viewModel.reloadShares(postId);
  }
  
  @Override
  public void onScheduledShareDetailClicked(DsApiScheduledShares scheduledShare) {}
  
  @Override
  public void onListCleared() {}
  
  @Override
  public void onReactionRequested(String postId, DsApiEnums.ProviderReactionTypeEnum reaction) {
    BundleBuilder builder = BundleBuilder.create();
    builder.putString("com.garlevio.android.voicestorm.PostId", postId);
    builder.putSerializable("com.garlevio.android.voicestorm.ReactionType", reaction);
    Bundle extras = builder.build();
    Intent intent = ActivityNavigator.createSharePostIntent(getContext(), extras);
    // onActivityResult matches this same request code to reload the list once the share screen
    // returns.
    startActivityForResult(intent, 11446);
  }
  
  @Override
  public void onPostOpened(String postId, DsApiEnums.ProviderReactionTypeEnum reaction) {
    BundleBuilder builder = BundleBuilder.create();
    builder.putString("com.garlevio.android.voicestorm.PostId", postId);
    builder.putString("com.garlevio.android.voicestorm.Title", PostRepository.getFeedTitle());
    builder.putBoolean("BUNDLE_NATIVE_VIDEO_PLAYING", false);
    builder.putSerializable("com.garlevio.android.voicestorm.ReactionType", reaction);
    Bundle extras = builder.build();
    ActivityNavigator.navigate(getActivity(), ActivityNavigator.NavigationTarget.ViewPostFull, extras);
  }
  
  @Override
  public void onScheduledShareEditClicked(DsApiScheduledShares scheduledShare) {}
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Reloads whatever the result code, after the handler has dealt with the share result, and
    // shows the loading view until the new list arrives.
    if (requestCode == 11446) {
      ShareResultHandler.handleResult(resultCode, data, getFragmentManager());
      showMessage(getString(R.string.progress_bar_loading), true);
      viewModel.reloadShares(postId);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    SessionManager sessionManager = SessionManager.getInstance(getActivity());
    postId = sessionManager.getSession().getId();
    viewModel = ViewModelProviders.of(this).get(ApprovedPostViewModel.class);
    viewModel.initialize();
    // The observers use the fragment's lifecycle, so LiveData delivers only once the fragment has
    // started, after onCreateView has created the adapter.
    viewModel.getShares(postId).observe(this, scheduledShares -> onSharesLoaded(scheduledShares));
    viewModel.getLoadErrors().observe(this, loadError -> onLoadError(loadError));
  }
  
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // The base call must come first, because it inflates the progress layout that setContentLayout
    // and findView rely on.
    super.onCreateView(inflater, container, savedInstanceState);
    setContentLayout(R.layout.approved_post_fragment);
    View rootView = getRootView();
    recyclerView = findView(R.id.approved_post_recycler);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    shareAdapter = new SharesAdapter(getContext(), ShareScheduleType.APPROVED);
    shareAdapter.setShareActionListener(this);
    shareAdapter.setOnItemActionListener(this);
    recyclerView.setAdapter(shareAdapter);
    // Starts in the loading state; onSharesLoaded or onLoadError changes it.
    showMessage(getString(R.string.progress_bar_loading), true);
    // Keeps pull-to-refresh off, so reloads come only from the adapter's refresh request and the
    // share result, and the base onRefresh never runs.
    swipeRefreshLayout.setEnabled(false);
    return rootView;
  }
}
