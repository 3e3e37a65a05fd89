/*
 * Full-screen host for CustomPageFragment, titled from the "CustomPageName" intent extra. It
 * records the "PublicFeed" extra in a static flag that other code reads through isPublicFeed().
 */
package com.garlevio.android.voicestorm.custompage;

import android.os.Bundle;
import android.view.MenuItem;

import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class CustomPageActivity extends ToolbarActivity {
    String pageName;
    /**
     * Static, so it holds the value from the most recently created instance; it defaults to false
     * when the extra is absent.
     */
    private static boolean publicFeed;

    public static boolean isPublicFeed() {
        return publicFeed;
    }

    /**
     * Override onCreate() to insert the custom page fragment into your activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added on every creation; savedInstanceState is not checked here.
        getSupportFragmentManager().beginTransaction().add(androidx.navigation.ui.R.id.container, new CustomPageFragment()).commit();

        pageName = getIntent().getStringExtra("com.garlevio.android.voicestorm.CustomPageName");
        publicFeed = getIntent().getBooleanExtra("com.garlevio.android.voicestorm.PublicFeed", false);
        setTitle(pageName);
    }

    /**
     * Override onOptionsItemSelected(MenuItem) to handle taps on the Up button
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates to Home only when isTopActivity reports this class. Otherwise control
                // falls out of the switch to the superclass handling.
                if (isTopActivity(getClass())) {

                    ActivityNavigator.navigate(this, ActivityNavigator.NavigationTarget.Home, null);

                    overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit);
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

}
