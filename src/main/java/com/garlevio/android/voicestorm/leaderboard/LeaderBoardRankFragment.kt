/*
 * Loads one leaderboard's ranking through a LeaderboardViewModel scoped to this fragment and lists
 * it with LeaderboardAdapter. The leaderboard and user ids come from args; load runs when the view
 * is created and on each pull, and the ranking and error observers both stop the refresh spinner.
 */
package com.garlevio.android.voicestorm.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garlevio.android.voicestorm.activity.BaseFragment
import com.garlevio.android.voicestorm.databinding.LeaderboardBindingBase
import com.garlevio.android.voicestorm.leaderboard.adapter.LeaderboardAdapter
import com.garlevio.dsapi.v1.DsApiError
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser
import com.garlevio.enterprise.sutter.R

/**
 * One leaderboard's ranking, with the user's own rank on top; pull to reload.
 */
class LeaderBoardRankFragment : BaseFragment() {
    private lateinit var binding: LeaderboardBindingBase
    private lateinit var viewModel: LeaderboardViewModel
    private val adapter = LeaderboardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the model and its last ranking outlive
        // a recreated view.
        viewModel = ViewModelProviders.of(this).get(LeaderboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardBindingBase.inflate(inflater, container, false)
        binding.setAdapter(adapter)
        // Hidden until a ranking that contains the user arrives.
        binding.myRankLayout.visibility = View.GONE
        binding.swipeRefresh.setOnRefreshListener { load() }
        // Bound to the view's lifecycle, so the observers go away with the view; a recreated view
        // gets the last ranking at once from LiveData.
        viewModel.ranking.observe(viewLifecycleOwner, Observer<List<DsApiLeaderboardUser>> { showRanking(it) })
        viewModel.error.observe(viewLifecycleOwner, Observer<DsApiError> { e ->
            binding.swipeRefresh.isRefreshing = false
            handleError(true, getString(R.string.leaderboard_load_error_default), null, e)
        })
        load()
        return binding.root
    }

    private fun load() {
        viewModel.loadRanking(args.getLong("com.garlevio.android.voicestorm.LeaderboardId"))
    }

    private fun showRanking(users: List<DsApiLeaderboardUser>) {
        binding.swipeRefresh.isRefreshing = false
        adapter.setUsers(users)
        val userId = args.getLong("com.garlevio.android.voicestorm.UserId")
        // The user's own row, found by id in the loaded list; when the user is not ranked it is
        // null and the panel stays hidden.
        val me = users.firstOrNull { it.userId == userId }
        binding.myRankLayout.visibility = if (me != null) View.VISIBLE else View.GONE
        if (me != null) {
            binding.leaderboardMyRankName.text = getString(R.string.leaderboard_my_rank, me.rank)
            binding.leaderboardMyRankLastUpdate.text = getString(R.string.leaderboard_points, me.points)
        }
    }

    companion object {
        fun getTag(): String = LeaderBoardRankFragment::class.java.name
    }
}
