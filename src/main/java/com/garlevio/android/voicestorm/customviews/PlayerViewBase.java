/*
 * A FrameLayout base for players that keeps a list of playback listeners and calls each one when a
 * subclass reports the end of playback.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A video player view that tells its listeners when playback ends.
 */
public class PlayerViewBase extends FrameLayout {

    public interface PlayerListener {
        void onPlaybackEnded();
    }

    /**
     * A no-op implementation to extend.
     */
    public static class PlayerListenerAdapter implements PlayerListener {
        @Override
        public void onPlaybackEnded() {
        }
    }

    protected final List<PlayerListener> listeners = new ArrayList<>();

    public PlayerViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PlayerListener listener) {
        // No duplicate check: a listener added twice hears each end twice.
        listeners.add(listener);
    }

    protected void notifyPlaybackEnded() {
        // Iterates a copy so a listener may add listeners while being notified.
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackEnded();
        }
    }
}
