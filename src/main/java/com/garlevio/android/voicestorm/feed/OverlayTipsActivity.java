/*
 * Shows the tips overlay in a transparent-themed activity whose content is a bare FrameLayout
 * holding one OverlayTipsFragment, with back presses ignored.
 */
package com.garlevio.android.voicestorm.feed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.enterprise.sutter.R;

public class OverlayTipsActivity extends ToolbarActivity
{
    @Override
    public int getThemeResId()
    {
        return R.style.TransparentTheme;
    }

    @Override
    public void onBackPressed()
    {
        // the tips overlay cannot be dismissed with the back button
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        currentContext();
        FrameLayout layout = new FrameLayout(this);
        // The layout is built in code, so it is given the container id that the fragment
        // transaction below targets.
        layout.setId(androidx.navigation.ui.R.id.container);
        setContentView(layout);

        Fragment frag = getSupportFragmentManager().findFragmentByTag(OverlayTipsFragment.TAG);

        // The tag lookup finds a fragment the fragment manager restored after recreation, so a
        // second copy is not added.
        if (frag == null)
        {
            frag = new OverlayTipsFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(androidx.navigation.ui.R.id.container, frag, OverlayTipsFragment.TAG)
                    .commit();
        }
    }
}
