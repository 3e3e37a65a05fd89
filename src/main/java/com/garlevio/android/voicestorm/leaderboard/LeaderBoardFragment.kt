/*
 * Shows the leaderboards a user belongs to as rows in one table, each row bound to a leaderboard
 * and to the user's membership entry for it. It can also jump straight to the first board's rank
 * screen. onCreate reads the user id and auto-open flag from the arguments. onCreateView starts
 * the load and registers two observers: one rebuilds the table on each boards emission, the other
 * reports load errors. onRefresh reloads the same user's boards, and row clicks open a board's
 * rank screen through openLeaderboardRank.
 */
package com.garlevio.android.voicestorm.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garlevio.android.voicestorm.activity.BaseProgressFragment
import com.garlevio.android.voicestorm.databinding.ItemAllLeaderboardBinding
import com.garlevio.android.voicestorm.util.ErrorMessages
import com.garlevio.android.voicestorm.util.ViewUtils
import com.garlevio.dsapi.v1.CurrentUser
import com.garlevio.dsapi.v1.DsApiError
import com.garlevio.dsapi.v1.type.DsApiUserLeaderboardMember
import com.garlevio.enterprise.sutter.R

class LeaderBoardFragment : BaseProgressFragment() {

    /**
     * Holds -1 only until onCreate replaces it with the UserId argument or CurrentUser's id.
     */
    private var userId: Long = -1
    /**
     * One-shot flag. It is cleared after the first automatic open, so later emissions, such as
     * after onRefresh, reveal the table instead.
     */
    private var autoOpenFirst: Boolean = false

    private lateinit var viewModel: LeaderboardViewModel

    private fun observeViewModel() {
        viewModel.boards.observe(viewLifecycleOwner, Observer<List<DsApiUserLeaderboardMember>> { boards ->
            val table = requireView().findViewById<ViewGroup>(R.id.all_leaderboards_table)
            // The table is rebuilt from scratch on every emission, so clearing it first keeps rows
            // from an earlier load from piling up.
            table.removeAllViews()

            val leaderboards = viewModel.getLeaderboards(userId)
            var show = false
            for (leaderboard in leaderboards) {
                val binding =
                        ItemAllLeaderboardBinding.inflate(LayoutInflater.from(context), table, true)
                val map = viewModel.getMemberMap(userId)
                // When the member map is null the row is still in the table but nothing is bound
                // to it.
                if (map != null) {
                    binding.member = map[leaderboard.leaderboardId]
                    binding.leaderboard = leaderboard
                    binding.handler = this@LeaderBoardFragment
                    show = true
                }
            }

            // Removes the loading message only when at least one row got bound.
            if (show) {
                showMessage(null, false)
            }

            // When this branch runs, the content is not revealed here; the rank screen is opened
            // instead.
            if (autoOpenFirst && !boards.isEmpty()) {
                autoOpenFirst = false
                val leaderboardId = leaderboards[0].leaderboardId
                openLeaderboardRank(leaderboardId)
            } else {
                ViewUtils.showContent(rootView as ViewGroup)
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer<DsApiError> { e ->
            if (e != null) {
                // handleError gets the first chance; only when it returns false is the
                // leaderboard-specific message shown.
                if (!handleError(
                                true,
                                getString(R.string.profile_load_error_default),
                                null,
                                e
                        )) {
                    showMessage(
                            ErrorMessages.getMessage(
                                    context,
                                    R.string.leaderboard_load_error_default,
                                    e
                            ), false
                    )
                }
            }
        })
    }

    /**
     * Forwards the leaderboard id, this fragment's user id and the UserName argument under the
     * keys that LeaderBoardRankActivity.launch bundles.
     */
    private fun openLeaderboardRank(leaderboardId: Long) {
        LeaderBoardRankActivity.launch(
                hostActivity!!,
                leaderboardId,
                userId,
                args!!.getString("com.garlevio.android.voicestorm.UserName")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the view model and its loaded data survive the view being
        // recreated.
        viewModel = ViewModelProviders.of(this).get(LeaderboardViewModel::class.java)

        // Without a UserId argument, the id from CurrentUser is used.
        userId = args!!.getLong("com.garlevio.android.voicestorm.UserId", CurrentUser.getInstance().userId)
        autoOpenFirst = args!!.getBoolean("BUNDLE_AUTO_OPEN_FIRST", false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        setContentLayout(R.layout.fragment_all_leaderboards)
        showMessage(getString(R.string.progress_bar_loading), true)
        viewModel.loadLeaderboards(userId)
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and a new view registers fresh ones without duplicates.
        observeViewModel()
        return v
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadLeaderboards(userId)
    }

    /**
     * Each row's binding gets this fragment as handler. The clicked view's tag must be a Long
     * leaderboard id; a null tag does nothing.
     */
    fun onItemClick(v: View) {
        val tag = v.tag
        if (tag != null) {
            openLeaderboardRank(tag as Long)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val TAG = LeaderBoardFragment::class.java.getSimpleName() + ".FRAGMENT_TAG"

        /**
         * Returns a fragment with no arguments. onCreate dereferences args with !!, so the host
         * must set arguments before creation, as LeaderBoardListActivity does.
         */
        fun newInstance(): LeaderBoardFragment {
            return LeaderBoardFragment()
        }
    }
}
