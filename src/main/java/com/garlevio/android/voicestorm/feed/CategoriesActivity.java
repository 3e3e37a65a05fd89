/*
 * Hosts CategoriesFragment on a screen with no title and a cross-shaped close icon, passing the
 * launching intent's extras to the fragment as its arguments.
 */
package com.garlevio.android.voicestorm.feed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class CategoriesActivity extends ToolbarActivity
{
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // android.R.id.home is the toolbar navigation icon, shown here as the cross, so tapping it
        // closes the screen; other items go to the parent.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getTitleResId()
    {
        return 0; //no title for this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setNavigationIconWithDescription(R.drawable.ic_cross, R.string.close_image_description);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null)
        {
            Fragment fragment = new CategoriesFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(androidx.navigation.ui.R.id.container, fragment, CategoriesFragment.getFragmentTag()).commit();
        }
    }
}
