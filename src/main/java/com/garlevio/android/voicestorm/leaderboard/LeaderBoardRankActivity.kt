/*
 * Hosts LeaderBoardRankFragment for one leaderboard, and its launch helper is how
 * LeaderBoardFragment opens a rank screen. launch packs the leaderboard id, user id and user name
 * into a bundle and hands it to ActivityNavigator under the Leaderboard target. onCreate then
 * passes the intent extras unchanged to the fragment as its arguments.
 */
package com.garlevio.android.voicestorm.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import com.garlevio.android.voicestorm.BundleBuilder
import com.garlevio.android.voicestorm.activity.ActivityNavigator
import com.garlevio.android.voicestorm.activity.ToolbarActivity
import com.garlevio.enterprise.sutter.R

class LeaderBoardRankActivity : ToolbarActivity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When lifecycleHelper.shouldFinish() is true, onCreate returns before any fragment is
        // added.
        if (lifecycleHelper.shouldFinish()) {
            return
        }

        // Adding only on first creation avoids a second fragment after a restore; the fragment is
        // added under LeaderBoardRankFragment's tag.
        if (savedInstanceState == null) {
            val fragment = LeaderBoardRankFragment()
            fragment.setArguments(getIntent().getExtras())

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment, LeaderBoardRankFragment.getTag())
                    .commit()
        }
    }

    /**
     * onPostCreate resets the title to null after creation.
     */
    override fun getTitleResId(): Int {
        return R.string.app_name
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Clears the title once creation has finished.
        setTitle(null)
    }

    companion object {

        /**
         * userName may be null. The UserId and UserName keys are the same ones LeaderBoardFragment
         * reads from its arguments.
         */
        fun launch(context: Context, leaderboardId: Long, userId: Long, userName: String?) {
            val builder = BundleBuilder.create()
            builder.putLong("com.garlevio.android.voicestorm.LeaderboardId", leaderboardId)
            builder.putLong("com.garlevio.android.voicestorm.UserId", userId)
            builder.putString("com.garlevio.android.voicestorm.UserName", userName)

            val bundle = builder.build()
            ActivityNavigator.navigate(context, ActivityNavigator.NavigationTarget.Leaderboard, bundle)
        }
    }
}
