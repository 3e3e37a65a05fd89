package com.garlevio.android.voicestorm.shares;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.dsapi.v1.type.DsApiPostComments;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shares in one network, one group of comments (share messages) per post.
 */
public class SharesViewModel extends ViewModel {
  private final MutableLiveData<List<DsApiPostComments>> shares = new MutableLiveData<>();
  private final MutableLiveData<DsApiError> error = new MutableLiveData<>();
  private long networkId;

  /** Ties the model to the network; true when it already holds that network's shares. */
  public boolean initializeFor(long networkId) {
    boolean loaded = this.networkId == networkId && shares.getValue() != null;
    this.networkId = networkId;
    return loaded;
  }

  public LiveData<List<DsApiPostComments>> getShares() {
    return shares;
  }

  public LiveData<DsApiError> getError() {
    return error;
  }

  public void loadShares() {
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiPostComments>>() {
      @Override
      public DsApiResponse<List<DsApiPostComments>> request() {
        return ShareApi.getShares(networkId);
      }

      @Override
      protected void onSuccess() {
        shares.setValue(getResponse().result);
      }

      @Override
      protected void onFailure() {
        error.setValue(getResponse().error);
      }
    });
  }

  /** The post title of each group, in the order of the groups. */
  public List<String> extractTitles(List<DsApiPostComments> postComments) {
    List<String> titles = new ArrayList<>();
    for (DsApiPostComments group : postComments) {
      titles.add(group.comments.isEmpty() ? "" : group.comments.get(0).postTitle);
    }
    return titles;
  }
}
