package com.garlevio.android.voicestorm.custompage;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads custom pages (cached in PostRepository by page id) and runs card scripts. Results reach
 * the listener on the main thread.
 */
public class CustomPageViewModel extends ViewModel {
    public interface Listener {
        void onRunScriptResult(Map<String, String> config, int statusCode);

        void onCustomPageLoaded(Map<Long, CustomPageItem> pages);

        void onCustomPageError(DsApiResponse response);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A fresh cached page is delivered as it is; a stale or missing one is loaded from the server.
     * Delivery is always posted, so a listener set right after this call still hears it.
     */
    public void loadPage(String pageId) {
        if (!PostRepository.isCustomPageStale(pageId)) {
            Map<Long, CustomPageItem> pages = PostRepository.getCustomPages(pageId);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onCustomPageLoaded(pages);
                }
            });
            return;
        }
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<CustomPageItem>>() {
            @Override
            public DsApiResponse<List<CustomPageItem>> request() {
                return CustomPageApi.getCustomPage(pageId);
            }

            @Override
            protected void onSuccess() {
                // Keyed by section id, in the server's order.
                Map<Long, CustomPageItem> pages = new LinkedHashMap<>();
                for (CustomPageItem item : getResponse().result) {
                    pages.put(item.id, item);
                }
                PostRepository.setCustomPages(pageId, pages);
                if (listener != null) {
                    listener.onCustomPageLoaded(pages);
                }
            }

            @Override
            protected void onFailure() {
                if (listener != null) {
                    listener.onCustomPageError(getResponse());
                }
            }
        });
    }

    /** Marks the page stale (the next loadPage asks the server) or fresh again. */
    public void refreshCustomPage(String pageId, boolean stale) {
        PostRepository.setCustomPageStale(pageId, stale);
    }

    /**
     * Runs the script named by the action data's "scriptId". The data's entries (with its
     * "successMessage" and "errorMessage") come back with the status; a failed call gives status 0.
     */
    public void runScript(String actionData) {
        Map<String, String> config = new HashMap<>();
        try {
            JSONObject data = new JSONObject(actionData);
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, data.optString(key));
            }
        } catch (JSONException e) {
            // Without data there is no script; the call below fails and reports status 0.
        }
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<Integer>() {
            @Override
            public DsApiResponse<Integer> request() {
                return CustomPageApi.runScript(config.get("scriptId"));
            }

            @Override
            protected void onComplete(boolean success) {
                if (listener != null) {
                    listener.onRunScriptResult(config, success ? getResponse().result : 0);
                }
            }
        });
    }
}
