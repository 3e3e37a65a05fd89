/*
 * Shows an external post's page, from a url or inline html, in the web view that WebViewFragment
 * builds, and turns pinch zoom on or off from a flag stored in the fragment's arguments at
 * creation.
 */
package com.garlevio.android.voicestorm.viewpost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlevio.android.voicestorm.activity.WebViewFragment;

/**
 * A post that opens externally: its page shown in the app.
 */
public class ExternalPostFragment extends WebViewFragment {
    private static final String ZOOM_ENABLED = "com.garlevio.android.voicestorm.ZoomEnabled";

    /** url or html is shown; zoomEnabled offers pinch zoom on the page. */
    public static ExternalPostFragment newInstance(String postId, String url, String html, boolean zoomEnabled) {
        ExternalPostFragment fragment = new ExternalPostFragment();
        // Takes the url and html arguments from a throwaway WebViewFragment instance, so both
        // classes share one bundle layout; the post id and zoom flag are then added to that same
        // bundle.
        Bundle args = WebViewFragment.newInstance(url, html).getArguments();
        args.putString("com.garlevio.android.voicestorm.PostId", postId);
        args.putBoolean(ZOOM_ENABLED, zoomEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires WebViewFragment's view to be a WebView itself, not a layout wrapping
        // one.
        WebView webView = (WebView) super.onCreateView(inflater, container, savedInstanceState);
        webView.getSettings().setBuiltInZoomControls(getArguments().getBoolean(ZOOM_ENABLED));
        // Built-in zoom allows pinch gestures, and with the display controls off no on-screen zoom
        // buttons are drawn.
        webView.getSettings().setDisplayZoomControls(false);
        return webView;
    }
}
