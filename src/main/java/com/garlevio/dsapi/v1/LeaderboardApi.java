/*
 * Static wrappers over DsApiHelper.call for leaderboard requests, run synchronously. Each answer
 * is a list, so each call passes a Gson TypeToken type rather than a class to describe what to
 * parse.
 */
package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiLeaderboard;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.dsapi.v1.type.DsApiUserLeaderboardMember;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls for the community's leaderboards.
 */
public class LeaderboardApi {

    public static DsApiResponse<List<DsApiLeaderboard>> getLeaderboards() {
        // The anonymous TypeToken subclass keeps the List's element type, which erasure would
        // otherwise drop; a new one is built on every call.
        return call("getLeaderboards", params(), new TypeToken<List<DsApiLeaderboard>>() { }.getType());
    }

    /** The user's place in each leaderboard. */
    public static DsApiResponse<List<DsApiUserLeaderboardMember>> getUserLeaderboards(long userId) {
        return call("getUserLeaderboards", params("userId", userId),
                new TypeToken<List<DsApiUserLeaderboardMember>>() { }.getType());
    }

    /** The leaderboard's ranking, first place first. */
    public static DsApiResponse<List<DsApiLeaderboardUser>> getLeaderboardRanking(long leaderboardId) {
        return call("getLeaderboardRanking", params("leaderboardId", leaderboardId),
                new TypeToken<List<DsApiLeaderboardUser>>() { }.getType());
    }
}
