package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** The user's notifications: pages newest first, with the unread count. */
class NotificationCalls {

    static void register(StubServer server) {
        server.on("getNotifications", NotificationCalls::getNotifications);
    }

    private static Object getNotifications(Call c) throws ApiException {
        long userId = c.user().get("id").getAsLong();
        long beforeId = c.number("beforeId");
        long count = c.number("count");
        List<JsonObject> mine = c.state.where("notifications", "userId", userId);
        mine.sort(Comparator.comparingLong((JsonObject n) -> n.get("id").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        int unread = 0;
        for (JsonObject n : mine) {
            if (!n.has("read") || !n.get("read").getAsBoolean()) {
                unread++;
            }
            if ((beforeId <= 0 || n.get("id").getAsLong() < beforeId) && page.size() < count) {
                page.add(n);
            }
        }
        JsonObject cursors = new JsonObject();
        cursors.addProperty("beforeId", page.size() > 0 ? page.get(page.size() - 1).getAsJsonObject().get("id").getAsLong() : 0);
        JsonObject result = new JsonObject();
        result.add("notifications", page);
        result.add("cursors", cursors);
        result.addProperty("unreadCount", unread);
        return result;
    }
}
