/*
 * Hosts a LeaderBoardFragment in the container and hands it the launching intent's extras as its
 * arguments, so it can read the user id, user name and auto-open flag from them.
 */
package com.garlevio.android.voicestorm.leaderboard

import android.os.Bundle
import android.view.MenuItem
import com.garlevio.android.voicestorm.activity.ToolbarActivity
import com.garlevio.enterprise.sutter.R

public class LeaderBoardListActivity : ToolbarActivity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the fragment only on first creation; after a restore the fragment manager brings it
        // back itself, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = LeaderBoardFragment.newInstance()

            val extras = getIntent().getExtras()
            fragment.setArguments(extras)

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
        }
    }

    override fun getTitleResId(): Int {
        return R.string.title_activity_all_leaderboards
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // The home (Up) button simply closes this screen.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
