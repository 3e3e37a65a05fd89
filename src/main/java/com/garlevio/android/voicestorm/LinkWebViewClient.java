package com.garlevio.android.voicestorm;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that times page loads: a subclass that is also a PlayerEventListener hears when
 * a page has loaded, and when one took longer than the timeout (extendTimeout lengthens it).
 */
public class LinkWebViewClient extends WebViewClient {
    public interface PlayerEventListener {
        void onPageLoaded(String url);

        void onTimeout(String url);
    }

    private static final long TIMEOUT_MS = 20000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeoutMs = TIMEOUT_MS;
    private Runnable pendingTimeout;

    /** Multiplies the timeout, e.g. by 2 before a retry. */
    public void extendTimeout(float factor) {
        timeoutMs = (long) (timeoutMs * factor);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        cancelTimeout();
        if (this instanceof PlayerEventListener) {
            pendingTimeout = () -> ((PlayerEventListener) this).onTimeout(url);
            handler.postDelayed(pendingTimeout, timeoutMs);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        cancelTimeout();
        if (this instanceof PlayerEventListener) {
            ((PlayerEventListener) this).onPageLoaded(url);
        }
    }

    private void cancelTimeout() {
        if (pendingTimeout != null) {
            handler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }
}
