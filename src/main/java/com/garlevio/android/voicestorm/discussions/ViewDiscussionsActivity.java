package com.garlevio.android.voicestorm.discussions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The discussion of a post in three tabs, comments, likes and shares, each a fragment with the
 * screen's extras (the post id first) as its arguments. The extra BUNDLE_NAVIGATE_TO_FRAG names
 * the tab to open (comments by default).
 */
public class ViewDiscussionsActivity extends ToolbarActivity implements TabLayout.OnTabSelectedListener {
    static final String EXTRA_FRAGMENT = "BUNDLE_NAVIGATE_TO_FRAG";
    private static final List<String> TABS = Arrays.asList(DiscussionFragment.class.getName(),
            DiscussionLikesFragment.class.getName(), DiscussionSharesFragment.class.getName());
    private static final int[] TAB_TITLES = {R.string.discussion_tab_comments, R.string.discussion_tab_likes,
            R.string.discussion_tab_shares};

    /** fragmentClassName null opens the comments. */
    public static void start(Context context, String postId, String fragmentClassName) {
        startDiscussionsWithFlag(context, postId, fragmentClassName, null);
    }

    /** doLikePost TRUE: the likes tab likes the post once it has loaded. */
    public static void startDiscussionsWithFlag(Context context, String postId, String fragmentClassName, Boolean doLikePost) {
        Bundle extras = new Bundle();
        extras.putString("com.garlevio.android.voicestorm.PostId", postId);
        extras.putString(EXTRA_FRAGMENT, fragmentClassName);
        if (doLikePost != null) {
            extras.putBoolean("com.garlevio.android.voicestorm.DoLikePost", doLikePost);
        }
        ActivityNavigator.navigate(context, ActivityNavigator.NavigationTarget.ViewDiscussions, extras);
    }

    @Override
    protected int getTitleResId() {
        return R.string.discussion_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabs = getTabLayout();
        tabs.setVisibility(View.VISIBLE);
        int selected = Math.max(0, TABS.indexOf(getIntent().getStringExtra(EXTRA_FRAGMENT)));
        for (int i = 0; i < TABS.size(); i++) {
            tabs.addTab(tabs.newTab().setText(TAB_TITLES[i]), i == selected);
        }
        tabs.addOnTabSelectedListener(this);
        if (savedInstanceState == null) {
            showTab(selected);
            // a like asked for by the caller happens once, not each time the tab is opened again
            getIntent().removeExtra("com.garlevio.android.voicestorm.DoLikePost");
            if (getIntent().getBooleanExtra("com.garlevio.android.voicestorm.OpenDiscussionCommentLike", false)) {
                ViewDiscussionCommentLikesActivity.start(this, getIntent().getBundleExtra(ViewDiscussionCommentLikesActivity.COMMENT_LIKES_KEY));
            }
        }
    }

    private void showTab(int position) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), TABS.get(position));
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, TABS.get(position)).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
