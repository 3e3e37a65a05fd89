package com.garlevio.android.voicestorm.shares;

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
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's shares waiting for their date, one group per post.
 */
public class SharesScheduledFragment extends BaseProgressFragment {

  public static final String TAG = SharesScheduledFragment.class.getName() + ".TAG";

  private SharesAdapter adapter;

  public static SharesScheduledFragment newInstance() {
    return new SharesScheduledFragment();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setContentLayout(R.layout.shared_post_fragment);
    RecyclerView recycler = findView(R.id.shared_post_recycler);
    recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    adapter = new SharesAdapter(getContext(), ShareScheduleType.SCHEDULED);
    recycler.setAdapter(adapter);
    showMessage(getString(R.string.progress_bar_loading), true);
    swipeRefreshLayout.setEnabled(false);
    loadScheduledShares();
    return getRootView();
  }

  private void loadScheduledShares() {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiScheduledShares>>() {
      @Override
      public DsApiResponse<List<DsApiScheduledShares>> request() {
        return ShareApi.getScheduledShares();
      }

      @Override
      protected void onSuccess() {
        List<String> titles = new ArrayList<>();
        for (DsApiScheduledShares shares : getResponse().result) {
          titles.add(shares.title);
        }
        adapter.setScheduledShares(getResponse().result);
        adapter.setTitles(titles);
        adapter.notifyDataSetChanged();
        showMessage(null, false);
      }

      @Override
      protected void onFailure() {
        showError(true, getString(R.string.shares_load_error_default), null, getResponse().error);
      }
    });
  }
}
