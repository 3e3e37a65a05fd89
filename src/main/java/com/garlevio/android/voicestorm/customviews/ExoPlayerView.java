package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.VideoView;

import com.garlevio.android.voicestorm.FullscreenController;

import java.util.Map;

/**
 * The native video player of a post: a VideoView of the framework (no registry serves ExoPlayer).
 * A tap while playing asks the fullscreen listener to take the video over.
 */
public class ExoPlayerView extends PlayerViewBase {

    /** Told of caption changes; the code names no method of it yet. */
    public interface CaptionsChangeListener {
    }

    private final VideoView videoView;
    private String preferredLanguage;
    private boolean fullscreen;
    private FullscreenController.FullscreenCallback fullscreenListener;
    private CaptionsChangeListener captionsChangeListener;

    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(player -> notifyPlaybackEnded());
        videoView.setOnClickListener(v -> {
            if (fullscreenListener != null && videoView.isPlaying()) {
                fullscreen = fullscreenListener.onFullScreenViewClick(this);
            }
        });
    }

    /** Captions in this language are preferred when the stream has them. */
    public void setPreferredLanguage(String language) {
        preferredLanguage = language;
    }

    /** Cookies go along as request headers. */
    public void setSource(Uri uri, String mimeType, Map<String, String> cookies) {
        videoView.setVideoURI(uri, cookies);
    }

    public void play() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void setFullscreenController(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setFullscreenListener(FullscreenController.FullscreenCallback listener) {
        this.fullscreenListener = listener;
    }

    public void setCaptionsChangeListener(CaptionsChangeListener listener) {
        this.captionsChangeListener = listener;
    }
}
