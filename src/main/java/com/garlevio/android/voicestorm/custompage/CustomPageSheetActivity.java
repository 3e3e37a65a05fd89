/*
 * Shows CustomPageFragment as a bottom sheet over a transparent theme, fading in on open and out
 * on finish. On first creation it builds a full-screen frame holding a bottom-aligned,
 * content-height container and adds the fragment there with the sheet flag set, which makes the
 * fragment show its toolbar. onAttachFragment also pins the fragment's content to the bottom at
 * wrap-content height, including fragments restored after recreation. CustomPageFragment checks
 * for this activity class to close the sheet when a touch lands outside its content.
 */
package com.garlevio.android.voicestorm.custompage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class CustomPageSheetActivity extends ToolbarActivity {
    /**
     * This flag is separate from CustomPageActivity's. Each creation, a restored one too, sets it
     * from its intent.
     */
    private static boolean publicFeed;

    public static boolean isPublicFeed() {
        return publicFeed;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the exit uses a fade-out and no enter animation.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof CustomPageFragment) {
            CustomPageFragment customPageFragment = (CustomPageFragment) fragment;

            customPageFragment.setContentGravity(Gravity.BOTTOM);
            customPageFragment.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Override onCreate() to insert the custom page fragment as a bottom sheet into your activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        publicFeed = getIntent().getBooleanExtra("com.garlevio.android.voicestorm.PublicFeed", false);

        // A restored instance returns here. The layout and the fragment transaction run only on
        // first creation.
        if (null != savedInstanceState) {
            return;
        }

        overridePendingTransition(android.R.anim.fade_in, 0);

        currentContext();
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
        frameLayout.setForegroundGravity(Gravity.BOTTOM);

        currentContext();

        // Container with the id CustomPageFragment is added to: full width, wrap-content height,
        // aligned to the bottom of the screen.
        FrameLayout bottomFrameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.BOTTOM;
        bottomFrameLayout.setLayoutParams(linearLayoutParams);
        bottomFrameLayout.setId(androidx.navigation.ui.R.id.container);
        frameLayout.addView(bottomFrameLayout, linearLayoutParams);

        Bundle args = new Bundle();
        // Tells the fragment it is in sheet mode, which makes its toolbar visible.
        args.putBoolean("com.garlevio.android.voicestorm.CustomPageSheet", true);
        CustomPageFragment customPageFragment = new CustomPageFragment();
        customPageFragment.setArguments(args);

        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_up_enter, R.anim.still_exit)
            .add(androidx.navigation.ui.R.id.container, customPageFragment).commit();
    }

    @Override
    public int getThemeResId() {
        // The transparent theme lets the previous screen show above the sheet.
        return R.style.TransparentTheme;
    }
}
