package com.garlevio.android.voicestorm.viewpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows a web video's fullscreen view over the whole screen until the page leaves fullscreen.
 */
public class FullscreenWebViewActivity extends Activity {
    private static View customView;
    private static FullscreenWebViewActivity current;

    public static void start(Context context, WebView webView, View fullscreenView, int orientation) {
        customView = fullscreenView;
        Intent intent = new Intent(context, FullscreenWebViewActivity.class);
        intent.putExtra("orientation", orientation);
        context.startActivity(intent);
    }

    public static void exitFullScreen() {
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIntent().getIntExtra("orientation", 0));
        if (customView == null) {
            finish();
            return;
        }
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        setContentView(customView);
        current = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A re-creation (a turn of the screen, or the orientation asked for in onCreate) keeps
        // the view for the new activity.
        if (current == this && !isChangingConfigurations()) {
            current = null;
            customView = null;
        }
    }
}
