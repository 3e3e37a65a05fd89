/*
 * Runs post searches as background jobs from a fragment with no view that is kept when its
 * activity is recreated. getOrAddInstance finds it by tag or adds one, and search queues an API
 * job whose end hands the query and the response to the callback.
 */
package com.garlevio.android.voicestorm.feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiSearch;

/**
 * Searches posts in the background; a retained fragment without a view. The callback gets the
 * query and the response, so late answers to an older query can be told apart.
 */
public class SearchLoader extends Fragment {
    public static final String FRAGMENT_TAG = SearchLoader.class.getName() + ".FRAGMENT_TAG";

    /**
     * One loader per fragment manager: the tag lookup returns the one already added, so repeated
     * calls share it.
     */
    public static SearchLoader getOrAddInstance(@NonNull FragmentManager fragmentManager) {
        SearchLoader loader = (SearchLoader) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (loader == null) {
            loader = new SearchLoader();
            loader.setRetainInstance(true);
            fragmentManager.beginTransaction().add(loader, FRAGMENT_TAG).commit();
        }
        return loader;
    }

    public void search(String query, Callback callback, Integer cursor, int count) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSearch>() {
            @Override
            public DsApiResponse<DsApiSearch> request() {
                return FeedApi.searchPosts(query, cursor, count);
            }

            @Override
            protected void onComplete(boolean success) {
                // Called on success and failure alike, so the callback must check the response;
                // getActivity() gives the activity the retained loader is attached to at that
                // moment.
                callback.invoke(getActivity(), query, getResponse());
            }
        });
    }
}
