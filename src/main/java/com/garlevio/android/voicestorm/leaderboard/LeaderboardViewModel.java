package com.garlevio.android.voicestorm.leaderboard;

import androidx.lifecycle.ViewModel;

/**
 * Holds the leaderboards of the leaderboard screens. So far only its type is used (item_leaderboard's
 * binding variable).
 */
public class LeaderboardViewModel extends ViewModel {
}
