/*
 * Hosts ApprovedPostFragment under the toolbar, passing the launching intent's extras to it as
 * arguments, and closes when the home button is pressed.
 */
package com.garlevio.android.voicestorm.approved;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class ApprovedPostActivity
  extends ToolbarActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Stop here when the lifecycle helper says the activity should finish, so no fragment is
    // added.
    if (getLifecycleHelper().shouldFinish()) {
      return;
    }
    // Add the fragment only on first creation; after recreation the fragment manager restores the
    // one already added, and adding it again would duplicate it.
    if (savedInstanceState == null)
    {
      Bundle args = getIntent().getExtras();
      Fragment f = ApprovedPostFragment.newInstance();
      f.setArguments(args);
      getSupportFragmentManager().beginTransaction().add(androidx.navigation.ui.R.id.container, f, ApprovedPostFragment.TAG).commit();
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    if (id == android.R.id.home)
    {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  protected int getTitleResId()
  {
    return R.string.title_activity_approved_post;
  }
}
