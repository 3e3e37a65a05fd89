/*
 * Shows the user's scheduled shares, grouped by post, through a SharesAdapter in SCHEDULED mode.
 * On view creation it builds the vertical list, shows a loading message, turns off pull-to-refresh
 * and starts a background request. On success it hands the groups and their titles to the adapter
 * and hides the message. On failure it shows the response's error. The detail and edit callbacks
 * open the post or its share screen. Coming back from the share screen records the result and
 * reloads the list.
 */
package com.garlevio.android.voicestorm.shares;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.sharepost.ShareResultHandler;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's shares waiting for their date, one group per post.
 */
public class SharesScheduledFragment extends BaseProgressFragment implements SharesAdapter.ShareActionListener {

  public static final String TAG = SharesScheduledFragment.class.getName() + ".TAG";

  private SharesAdapter adapter;

  public static SharesScheduledFragment newInstance() {
    return new SharesScheduledFragment();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The content layout must be set before findView, because the recycler lives in that layout.
    setContentLayout(R.layout.shared_post_fragment);
    RecyclerView recycler = findView(R.id.shared_post_recycler);
    recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    // The adapter is created and attached before loading starts, so onSuccess always has an
    // adapter to fill.
    adapter = new SharesAdapter(getContext(), ShareScheduleType.SCHEDULED);
    adapter.setShareActionListener(this);
    recycler.setAdapter(adapter);
    showMessage(getString(R.string.progress_bar_loading), true);
    // Pull-to-refresh is off, so a reload happens only on first display and after returning from
    // the share screen.
    swipeRefreshLayout.setEnabled(false);
    loadScheduledShares();
    return getRootView();
  }

  /** Details: the post's screen. */
  @Override
  public void onScheduledShareDetailClicked(DsApiScheduledShares shares) {
    Bundle args = new Bundle();
    // The post id goes under the same extra key that ShareResultHandler reads back.
    args.putString("com.garlevio.android.voicestorm.PostId", shares.postId);
    ActivityNavigator.navigate(getActivity(), ActivityNavigator.NavigationTarget.ViewPostFull, args);
  }

  /** Edit: the post's share screen, with request code 11446 as in SharesListFragment. */
  @Override
  public void onScheduledShareEditClicked(DsApiScheduledShares shares) {
    Bundle args = new Bundle();
    args.putString("com.garlevio.android.voicestorm.PostId", shares.postId);
    // This request code must match the check in onActivityResult, or the list won't reload after
    // editing.
    startActivityForResult(ActivityNavigator.createSharePostIntent(getContext(), args), 11446);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // After the share screen the list reloads, so a share scheduled there shows.
    if (requestCode == 11446) {
      // handleResult returns early unless the result is RESULT_OK with data. Either way the list
      // reloads below.
      ShareResultHandler.handleResult(resultCode, data, getFragmentManager());
      showMessage(getString(R.string.progress_bar_loading), true);
      loadScheduledShares();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /** Scheduled rows ask only for details and edit. */
  @Override
  public void onReactionRequested(String postId, DsApiEnums.ProviderReactionTypeEnum reactionType) {
  }

  @Override
  public void onPostOpened(String postId, DsApiEnums.ProviderReactionTypeEnum reactionType) {
  }

  private void loadScheduledShares() {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiScheduledShares>>() {
      @Override
      public DsApiResponse<List<DsApiScheduledShares>> request() {
        return ShareApi.getScheduledShares();
      }

      @Override
      protected void onSuccess() {
        // Titles are collected in the same order as the groups, so the adapter can match a title
        // to a group by position.
        List<String> titles = new ArrayList<>();
        for (DsApiScheduledShares shares : getResponse().result) {
          titles.add(shares.title);
        }
        adapter.setScheduledShares(getResponse().result);
        adapter.setTitles(titles);
        // The adapter is notified only after both the groups and the titles are set, so no row is
        // drawn with one of them stale.
        adapter.notifyDataSetChanged();
        showMessage(null, false);
      }

      @Override
      protected void onFailure() {
        // The error message replaces the loading message. The adapter keeps whatever it held
        // before.
        showError(true, getString(R.string.shares_load_error_default), null, getResponse().error);
      }
    });
  }
}
