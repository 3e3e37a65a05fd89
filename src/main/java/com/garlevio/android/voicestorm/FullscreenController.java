/*
 * Passes a WebView's request to show a fullscreen custom view to a FullscreenCallback. The view is
 * kept between show and hide, so the exit call gets the same view that was shown.
 */
package com.garlevio.android.voicestorm;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Hands a web video's fullscreen view to the callback, and tells it when fullscreen ends.
 */
public class FullscreenController extends WebChromeClient {

    public interface FullscreenCallback {
        boolean onFullScreenViewClick(View view);

        void onExitFullScreen(View view);
    }

    private FullscreenCallback callback;
    private View fullscreenView;

    public void setCallback(FullscreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        fullscreenView = view;
        // With no callback, or one that returns false, the request is turned down at once by
        // telling the WebView that the view is hidden.
        if (callback == null || !callback.onFullScreenViewClick(view)) {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void onHideCustomView() {
        if (callback != null) {
            callback.onExitFullScreen(fullscreenView);
        }
        fullscreenView = null;
    }
}
