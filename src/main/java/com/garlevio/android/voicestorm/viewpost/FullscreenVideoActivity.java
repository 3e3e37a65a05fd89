package com.garlevio.android.voicestorm.viewpost;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlevio.android.voicestorm.customviews.ExoPlayerView;
import com.garlevio.dsapi.v1.type.DsApiPostMedia;

/**
 * Plays a post's video over the whole screen. Leaving it tells the inline player, by a local
 * broadcast, whether the video was still playing.
 */
public class FullscreenVideoActivity extends Activity {
    public static final String ACTION_FULLSCREEN_EXIT = "com.garlevio.android.voicestorm.FullscreenExit";
    private static final String EXTRA_URL = "com.garlevio.android.voicestorm.MediaUrl";
    private static final String EXTRA_MIME_TYPE = "com.garlevio.android.voicestorm.MediaMimeType";

    private ExoPlayerView player;

    public static Bundle createArguments(DsApiPostMedia media) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, media.url);
        bundle.putString(EXTRA_MIME_TYPE, media.mimeType);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new ExoPlayerView(this, null, 0);
        setContentView(player);
        player.setSource(Uri.parse(getIntent().getStringExtra(EXTRA_URL)), getIntent().getStringExtra(EXTRA_MIME_TYPE), null);
        player.play();
    }

    @Override
    public void finish() {
        Intent exit = new Intent(ACTION_FULLSCREEN_EXIT);
        exit.putExtra("BUNDLE_IS_VIDEO_PLAYING", player.isPlaying());
        player.release();
        LocalBroadcastManager.getInstance(this).sendBroadcast(exit);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also when the activity is re-created (a turn of the screen) without finish.
        player.release();
        super.onDestroy();
    }
}
