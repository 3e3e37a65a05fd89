/*
 * Static helpers for the submit screens. The tag and category requirements are read from
 * CommunityManager's settings on each call. Manager targets are fetched off the main thread and
 * stored in ArticleCache. The success title and message are resolved from string resources.
 */
package com.garlevio.android.voicestorm.submit;

import android.content.Context;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.android.voicestorm.submit.cache.ArticleCache;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.SubmitApi;
import com.garlevio.dsapi.v1.type.DsApiEnums.AllowOrRequireEnum;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * The community's submit rules, the manager's data and the texts of the submit screens.
 */
public class SubmitHelper {

    /** Makes a submit screen when none is there yet. */
    public interface FragmentFactory<T> {
        T get();
    }

    public static AllowOrRequireEnum getTagsRequirement() {
        return CommunityManager.getInstance().getSettings().submitTagsRequirement;
    }

    public static AllowOrRequireEnum getCategoryRequirement() {
        return CommunityManager.getInstance().getSettings().submitCategoryRequirement;
    }

    /** Loads the manager's targets into ArticleCache, then calls onLoaded, or onFailed with the error. */
    public static void loadManagerData(DsApiUser profile, SubmitPostActivity activity, Callback onLoaded, Callback onFailed) {
        // The request runs on BackgroundExecutor. Its outcome is handled on the activity's UI
        // thread, so the cache update and both callbacks happen on the main thread.
        BackgroundExecutor.getInstance().execute(() -> {
            // profile must be non-null, since its id is read here.
            DsApiResponse<List<DsApiTargetInfoOverview>> response = SubmitApi.getSubmitTargets(profile.id);
            activity.runOnUiThread(() -> {
                if (ResponseUtils.isSuccess(response)) {
                    // The cache is filled before onLoaded runs, so onLoaded can read the targets.
                    // On failure the cache keeps its previous targets.
                    ArticleCache.getInstance().setTargets(response.result);
                    onLoaded.invoke(activity);
                } else {
                    onFailed.invoke(activity, response.error);
                }
            });
        });
    }

    public static String getSuccessTitle() {
        // Uses the application context, so it needs no caller context. getSuccessMessage uses the
        // context passed in.
        return VoiceStormApp.getAppContext().getString(R.string.submit_success_title);
    }

    public static String getSuccessMessage(Context context) {
        return context.getString(R.string.submit_success_message);
    }
}
