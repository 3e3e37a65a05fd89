package com.garlevio.android.voicestorm.discussions;

import com.garlevio.android.voicestorm.activity.BaseFragment;

/**
 * The people who shared a post. So far the code names it only (DiscussionHeaderView's share count).
 */
public class DiscussionSharesFragment extends BaseFragment {
}
