package com.garlevio.android.voicestorm.sharepost;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * What follows a share. Holds what the feed needs so far; the sharing area grows it.
 */
public class ShareResultHandler extends Fragment {
    public static final String FRAGMENT_TAG = ShareResultHandler.class.getName();

    /** A share that went through marks the post shared by the user, counts each channel shared, and its cards are redrawn. */
    public static void handleResult(int resultCode, Intent data, FragmentManager fragmentManager) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        DsApiPost post = PostRepository.getPost(data.getStringExtra("com.garlevio.android.voicestorm.PostId"));
        if (post != null) {
            post.isSharedByUser = true;
            post.statistics.shareCount += data.getIntExtra("com.garlevio.android.voicestorm.ShareCount", 0);
            PostRepository.updatePost(post);
        }
    }
}
