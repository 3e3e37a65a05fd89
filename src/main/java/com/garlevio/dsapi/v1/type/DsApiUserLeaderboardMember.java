package com.garlevio.dsapi.v1.type;

/** A user's place in one leaderboard. */
public class DsApiUserLeaderboardMember {
    public long leaderboardId;
    public long rank;
    public long points;
}
