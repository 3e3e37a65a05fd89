package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The community's leaderboards; a member's rank is one more than the number of members with more points. */
class LeaderboardCalls {

    static void register(StubServer server) {
        server.on("getLeaderboards", c -> {
            JsonArray boards = new JsonArray();
            for (JsonObject board : boards(c)) {
                JsonObject item = new JsonObject();
                item.add("leaderboardId", board.get("leaderboardId"));
                item.add("title", board.get("title"));
                boards.add(item);
            }
            return boards;
        });
        server.on("getUserLeaderboards", c -> {
            JsonArray places = new JsonArray();
            for (JsonObject board : boards(c)) {
                for (JsonElement member : board.getAsJsonArray("members")) {
                    if (member.getAsJsonObject().get("userId").getAsLong() == c.number("userId")) {
                        JsonObject place = new JsonObject();
                        place.add("leaderboardId", board.get("leaderboardId"));
                        place.addProperty("rank", rank(board, member.getAsJsonObject()));
                        place.add("points", member.getAsJsonObject().get("points"));
                        places.add(place);
                    }
                }
            }
            return places;
        });
        server.on("getLeaderboardRanking", c -> {
            JsonObject board = c.state.find("leaderboards", "leaderboardId", c.number("leaderboardId"));
            List<JsonObject> ranking = new ArrayList<>();
            for (JsonElement member : board.getAsJsonArray("members")) {
                JsonObject user = c.state.user(member.getAsJsonObject().get("userId").getAsLong());
                JsonObject place = new JsonObject();
                place.add("userId", user.get("id"));
                place.add("displayName", user.get("displayName"));
                place.addProperty("rank", rank(board, member.getAsJsonObject()));
                place.add("points", member.getAsJsonObject().get("points"));
                ranking.add(place);
            }
            ranking.sort((a, b) -> Long.compare(a.get("rank").getAsLong(), b.get("rank").getAsLong()));
            return ranking;
        });
    }

    private static List<JsonObject> boards(Call c) throws ApiException {
        return c.state.where("leaderboards", "communityId", c.user().get("communityId").getAsLong());
    }

    private static long rank(JsonObject board, JsonObject member) {
        long rank = 1;
        for (JsonElement other : board.getAsJsonArray("members")) {
            if (other.getAsJsonObject().get("points").getAsLong() > member.get("points").getAsLong()) {
                rank++;
            }
        }
        return rank;
    }
}
