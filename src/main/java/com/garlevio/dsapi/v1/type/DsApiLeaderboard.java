/*
 * Names a leaderboard by its id and title.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiLeaderboard {
    public long leaderboardId;
    public String title;
}
