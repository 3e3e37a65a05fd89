package com.garlevio.android.voicestorm.discussions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;

/**
 * The discussion of a post: hosts the fragment named by the caller (comments, likes or shares)
 * with the post id as its argument.
 */
public class ViewDiscussionsActivity extends ToolbarActivity {
    private static final String EXTRA_FRAGMENT = "com.garlevio.android.voicestorm.DiscussionView";

    /** fragmentClassName null opens the comments. */
    public static void start(Context context, String postId, String fragmentClassName) {
        Intent intent = new Intent(context, ViewDiscussionsActivity.class);
        intent.putExtra("com.garlevio.android.voicestorm.PostId", postId);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClassName != null ? fragmentClassName : DiscussionFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(androidx.navigation.ui.R.id.container, fragment, fragment.getClass().getName()).commit();
        }
    }
}
