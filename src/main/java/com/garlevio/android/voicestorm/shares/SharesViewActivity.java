/*
 * Hosts the shares screen for the share type named in its launch intent. It sets the matching
 * title and adds SharesListFragment for SHARED or SharesScheduledFragment for SCHEDULED; any other
 * type adds no fragment.
 */
package com.garlevio.android.voicestorm.shares;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class SharesViewActivity extends ToolbarActivity {

  private ShareScheduleType shareType;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fragments are added only on first creation; after a recreation the fragment manager restores
    // them.
    if (savedInstanceState == null) {
      if (getIntent().getExtras() != null) {
        // valueOf throws IllegalArgumentException if the extra names no ShareScheduleType
        // constant, and NullPointerException if the string is null.
        shareType =
            ShareScheduleType.valueOf(getIntent().getExtras().
                getString("com.garlevio.android.voicestorm.ShareScheduleType"));
        setTitle(getTitleResId());
      }
      FragmentManager fragmentManager = getSupportFragmentManager();
      if (shareType == ShareScheduleType.SHARED) {
        fragmentManager.beginTransaction().add(androidx.navigation.ui.R.id.container, SharesListFragment.newInstance(), SharesListFragment.TAG).commit();
      }
      if (shareType == ShareScheduleType.SCHEDULED) {
        fragmentManager.beginTransaction().add(androidx.navigation.ui.R.id.container, SharesScheduledFragment.newInstance(), SharesScheduledFragment.TAG).commit();
      }
    }
  }

  @Override
  protected int getTitleResId() {
    if (shareType == ShareScheduleType.SHARED) {
      return R.string.title_activity_shares;
    } else if (shareType == ShareScheduleType.SCHEDULED) {
      return R.string.title_activity_shares_scheduled;
    } else {
      return 0;
    }
  }
}
