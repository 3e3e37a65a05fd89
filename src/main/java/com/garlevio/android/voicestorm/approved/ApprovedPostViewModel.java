package com.garlevio.android.voicestorm.approved;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.List;

/**
 * The posts the user submitted that were approved, loaded once per key (the session).
 */
public class ApprovedPostViewModel extends ViewModel {
  private MutableLiveData<List<DsApiPost>> posts;
  private MutableLiveData<DsApiError> loadErrors;
  private Long loadedId;

  /** Creates the live data on first use; a re-created screen keeps what was loaded. */
  public void initialize() {
    if (posts == null) {
      posts = new MutableLiveData<>();
      loadErrors = new MutableLiveData<>();
    }
  }

  /** The approved posts; loads them the first time the key is asked for. */
  public LiveData<List<DsApiPost>> getShares(long id) {
    if (loadedId == null || loadedId != id) {
      reloadShares(id);
    }
    return posts;
  }

  public LiveData<DsApiError> getLoadErrors() {
    return loadErrors;
  }

  public void reloadShares(long id) {
    loadedId = id;
    VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiPost>>() {
      @Override
      public DsApiResponse<List<DsApiPost>> request() {
        return ShareApi.getApprovedPosts();
      }

      @Override
      protected void onSuccess() {
        posts.setValue(getResponse().result);
      }

      @Override
      protected void onFailure() {
        loadErrors.setValue(getResponse().error);
      }
    });
  }
}
