package com.garlevio.android.voicestorm.subscriptions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiPostStream;

/**
 * Loads pages of a category's posts in the background; a retained fragment without a view, so a
 * load outlives a re-creation of its screen. The callback gets the response after its own args.
 */
public class PostStreamLoader extends Fragment {
    public static final String FRAGMENT_TAG = PostStreamLoader.class.getName() + ".FRAGMENT_TAG";

    public static PostStreamLoader getOrAddInstance(@NonNull FragmentManager fragmentManager) {
        PostStreamLoader loader = (PostStreamLoader) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (loader == null) {
            loader = new PostStreamLoader();
            loader.setRetainInstance(true);
            fragmentManager.beginTransaction().add(loader, FRAGMENT_TAG).commit();
        }
        return loader;
    }

    /** count posts of the category from offset cursor; recommended keeps only recommended posts. */
    public void loadPosts(Callback callback, long categoryId, int imageSize, Boolean recommended,
                          Integer cursor, int count) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiPostStream>() {
            @Override
            public DsApiResponse<DsApiPostStream> request() {
                return FeedApi.getPostStream(categoryId, imageSize, recommended, null, cursor, count);
            }

            @Override
            protected void onComplete(boolean success) {
                callback.onResult(getActivity(), getResponse());
            }
        });
    }
}
