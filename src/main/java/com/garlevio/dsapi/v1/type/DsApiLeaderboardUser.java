package com.garlevio.dsapi.v1.type;

/** One place in a leaderboard's ranking. */
public class DsApiLeaderboardUser {
    public long userId;
    public String displayName;
    public long rank;
    public long points;
}
