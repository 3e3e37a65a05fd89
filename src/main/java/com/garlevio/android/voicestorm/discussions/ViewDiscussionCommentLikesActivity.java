/*
 * Hosts DiscussionLikesFragment for one comment, passing on the Bundle the screen was started
 * with.
 */
package com.garlevio.android.voicestorm.discussions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

/**
 * The users who liked one comment: the likes screen with the arguments under COMMENT_LIKES_KEY
 * (PostId, ParentCommentId, CurrentCommentId).
 */
public class ViewDiscussionCommentLikesActivity extends ToolbarActivity {
    public static final String COMMENT_LIKES_KEY = "com.garlevio.android.voicestorm.CommentLikes";

    public static void start(Context context, Bundle likesArguments) {
        // The arguments travel as one nested Bundle under COMMENT_LIKES_KEY and go to
        // DiscussionLikesFragment.newInstance as they are.
        context.startActivity(new Intent(context, ViewDiscussionCommentLikesActivity.class).putExtra(COMMENT_LIKES_KEY, likesArguments));
    }

    @Override
    protected int getTitleResId() {
        return R.string.discussion_tab_likes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, DiscussionLikesFragment.newInstance(getIntent().getBundleExtra(COMMENT_LIKES_KEY)), DiscussionLikesFragment.TAG)
                    .commit();
        }
    }
}
