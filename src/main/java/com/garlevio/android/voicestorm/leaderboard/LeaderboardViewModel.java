/*
 * Wraps LeaderboardApi calls in background jobs and reports their outcome through LiveData: boards
 * for the user's places, ranking for one leaderboard, and one error for either. A leaderboards
 * load also keeps, per user id, the full list of leaderboards and a map from leaderboard id to the
 * user's place, read back with getLeaderboards and getMemberMap.
 */
package com.garlevio.android.voicestorm.leaderboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.LeaderboardApi;
import com.garlevio.dsapi.v1.type.DsApiLeaderboard;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.dsapi.v1.type.DsApiUserLeaderboardMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The community's leaderboards with a user's place in each, and one leaderboard's ranking.
 * Loads come through boards or ranking, failures through error.
 */
public class LeaderboardViewModel extends ViewModel {
    private final MutableLiveData<List<DsApiUserLeaderboardMember>> boards = new MutableLiveData<>();
    private final MutableLiveData<List<DsApiLeaderboardUser>> ranking = new MutableLiveData<>();
    private final MutableLiveData<DsApiError> error = new MutableLiveData<>();
    /**
     * Keyed by user id; replaced on each successful load for that user.
     */
    private final Map<Long, List<DsApiLeaderboard>> leaderboards = new HashMap<>();
    /**
     * Outer key user id, inner key leaderboard id.
     */
    private final Map<Long, Map<Long, DsApiUserLeaderboardMember>> memberMaps = new HashMap<>();

    public LiveData<List<DsApiUserLeaderboardMember>> getBoards() {
        return boards;
    }

    public LiveData<List<DsApiLeaderboardUser>> getRanking() {
        return ranking;
    }

    public LiveData<DsApiError> getError() {
        return error;
    }

    /** Loads the leaderboards and the user's places; boards then gives the places. */
    public void loadLeaderboards(long userId) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiUserLeaderboardMember>>() {
            private List<DsApiLeaderboard> loaded;

            @Override
            public DsApiResponse<List<DsApiUserLeaderboardMember>> request() {
                // Two calls in one job: if listing the leaderboards fails, its error ends the job
                // and the user's places are not requested.
                DsApiResponse<List<DsApiLeaderboard>> all = LeaderboardApi.getLeaderboards();
                if (!all.success) {
                    return DsApiResponse.failure(all.error);
                }
                // Kept on the task so onSuccess can store it next to the places.
                loaded = all.result;
                return LeaderboardApi.getUserLeaderboards(userId);
            }

            @Override
            protected void onSuccess() {
                Map<Long, DsApiUserLeaderboardMember> members = new HashMap<>();
                for (DsApiUserLeaderboardMember member : getResponse().result) {
                    // A leaderboard id listed twice keeps its last entry.
                    members.put(member.leaderboardId, member);
                }
                // The caches are filled before boards is set, so an observer of boards can already
                // read getLeaderboards and getMemberMap for this user.
                leaderboards.put(userId, loaded);
                memberMaps.put(userId, members);
                boards.setValue(getResponse().result);
            }

            @Override
            protected void onFailure() {
                // The same error stream that loadRanking reports to.
                error.setValue(getResponse().error);
            }
        });
    }

    /** The leaderboards last loaded for the user; empty before the first load. */
    public List<DsApiLeaderboard> getLeaderboards(long userId) {
        List<DsApiLeaderboard> loaded = leaderboards.get(userId);
        return loaded != null ? loaded : Collections.emptyList();
    }

    /** The user's place by leaderboard id, or null before the first load. */
    public Map<Long, DsApiUserLeaderboardMember> getMemberMap(long userId) {
        return memberMaps.get(userId);
    }

    public void loadRanking(long leaderboardId) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiLeaderboardUser>>() {
            @Override
            public DsApiResponse<List<DsApiLeaderboardUser>> request() {
                // Unlike loadLeaderboards nothing is cached here: the list only goes to ranking.
                return LeaderboardApi.getLeaderboardRanking(leaderboardId);
            }

            @Override
            protected void onSuccess() {
                ranking.setValue(getResponse().result);
            }

            @Override
            protected void onFailure() {
                error.setValue(getResponse().error);
            }
        });
    }
}
