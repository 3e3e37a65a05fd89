/*
 * Each public load method wraps its FeedApi call in a Request and passes it to run, which queues
 * an ApiRequestTask on the app's job manager. The task calls the request, then hands either the
 * result to onLoaded or the error to onFailed.
 */
package com.garlevio.android.voicestorm.feed;

import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the feed's categories in the background; results come back on the main thread.
 */
public class CategoryViewModel extends ViewModel {

    public void loadCategories(long userId, Function1<DsApiCategories, Unit> onLoaded, Function1<DsApiError, Unit> onFailed) {
        run(() -> FeedApi.getCategories(userId), onLoaded, onFailed);
    }

    public void loadCategory(long categoryId, Function1<DsApiCategory, Unit> onLoaded, Function1<DsApiError, Unit> onFailed) {
        run(() -> FeedApi.getCategory(categoryId), onLoaded, onFailed);
    }

    /** The landing category, which the user may not follow. */
    public void loadLandingCategory(long categoryId, Function1<DsApiCategory, Unit> onLoaded, Function1<DsApiError, Unit> onFailed) {
        // Same request and callbacks as loadCategory; nothing here treats the landing category
        // differently.
        loadCategory(categoryId, onLoaded, onFailed);
    }

    /**
     * The call is wrapped so that it runs inside the job's request() instead of at the moment a
     * load method is called.
     */
    interface Request<T> {
        DsApiResponse<T> call();
    }

    static <T> void run(Request<T> request, Function1<T, Unit> onLoaded, Function1<DsApiError, Unit> onFailed) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<T>() {
            @Override
            public DsApiResponse<T> request() {
                return request.call();
            }

            @Override
            protected void onSuccess() {
                // onLoaded receives only the response's result, and onFailed only its error.
                onLoaded.invoke(getResponse().result);
            }

            @Override
            protected void onFailure() {
                onFailed.invoke(getResponse().error);
            }
        });
    }
}
