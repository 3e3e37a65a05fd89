package com.garlevio.android.voicestorm.livestream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * Opens live-stream posts for the screen that shows them.
 */
public class PostShareHelper {
    private final Activity activity;

    public PostShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** The stream plays on the post's own screen. */
    public void openLiveStream(DsApiPost post) {
        Bundle args = new Bundle();
        args.putString("com.garlevio.android.voicestorm.PostId", post.postId);
        ActivityNavigator.navigate(activity, ActivityNavigator.NavigationTarget.ViewPostFull, args);
    }

    /** No result of its own comes back yet: false lets the caller handle it. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
