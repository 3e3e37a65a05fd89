package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sharing posts to the caller's connected channels ("userChannels"): a share is recorded in
 * "shares" and counts on the post; one with a date waits in "scheduledShares". Approved posts.
 */
class ShareCalls {

    static void register(StubServer server) {
        server.on("getUserChannels", c -> c.state.where("userChannels", "userId", c.user().get("id").getAsLong()));
        server.on("sharePost", ShareCalls::sharePost);
        server.on("getShares", ShareCalls::getShares);
        server.on("getScheduledShares", ShareCalls::getScheduledShares);
        server.on("getApprovedPosts", ShareCalls::getApprovedPosts);
    }

    private static Object sharePost(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject post = c.state.find("posts", "postId", c.string("postId"));
        if (post.has("sharable") && !post.get("sharable").getAsBoolean()) {
            throw new ApiException("not_sharable", "This post cannot be shared");
        }
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement id : c.has("channelIds") ? c.params.getAsJsonArray("channelIds") : new JsonArray()) {
            JsonObject channel = c.state.find("userChannels", "id", id.getAsLong());
            if (!channel.get("userId").equals(user.get("id"))) {
                throw new ApiException("forbidden", "Channel of another user");
            }
            channels.add(channel);
        }
        if (channels.isEmpty()) {
            throw new ApiException("no_channels", "Pick a channel to share to");
        }
        Instant scheduled = c.has("scheduledDate") ? Instant.ofEpochMilli(c.number("scheduledDate")) : null;
        if (scheduled != null && scheduled.isBefore(Instant.now())) {
            throw new ApiException("scheduled_date_past", "The date is in the past");
        }
        for (JsonObject channel : channels) {
            JsonObject share = new JsonObject();
            share.addProperty("id", c.state.newId());
            share.add("userId", user.get("id"));
            share.add("postId", post.get("postId"));
            share.add("channelId", channel.get("id"));
            share.addProperty("message", c.has("message") ? c.string("message") : "");
            if (scheduled != null) {
                share.addProperty("nextShareDate", scheduled.toString());
                c.state.list("scheduledShares").add(share);
            } else {
                share.addProperty("shareDate", Instant.now().toString());
                c.state.list("shares").add(share);
            }
        }
        if (scheduled == null) {
            JsonObject statistics = post.has("statistics") ? post.getAsJsonObject("statistics") : new JsonObject();
            long count = statistics.has("shareCount") ? statistics.get("shareCount").getAsLong() : 0;
            statistics.addProperty("shareCount", count + channels.size());
            post.add("statistics", statistics);
        }
        return StubState.success();
    }

    private static Object getShares(Call c) throws ApiException {
        JsonObject user = c.user();
        if (c.number("networkId") != user.get("communityId").getAsLong()) {
            throw new ApiException("forbidden", "Not your network");
        }
        List<JsonObject> shares = c.state.where("shares", "userId", user.get("id").getAsLong());
        shares.sort((a, b) -> b.get("shareDate").getAsString().compareTo(a.get("shareDate").getAsString()));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : byPost(shares).entrySet()) {
            JsonArray comments = new JsonArray();
            for (JsonObject share : group.getValue()) {
                comments.add(shareView(c, share, "shareDate"));
            }
            JsonObject postComments = new JsonObject();
            postComments.add("comments", comments);
            groups.add(postComments);
        }
        return groups;
    }

    private static Object getScheduledShares(Call c) throws ApiException {
        List<JsonObject> shares = c.state.where("scheduledShares", "userId", c.user().get("id").getAsLong());
        shares.sort((a, b) -> a.get("nextShareDate").getAsString().compareTo(b.get("nextShareDate").getAsString()));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : byPost(shares).entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonObject share : group.getValue()) {
                items.add(shareView(c, share, "nextShareDate"));
            }
            JsonObject scheduled = new JsonObject();
            scheduled.addProperty("postId", group.getKey());
            scheduled.add("title", c.state.find("posts", "postId", group.getKey()).get("title"));
            scheduled.add("shares", items);
            groups.add(scheduled);
        }
        return groups;
    }

    // The caller's own posts that were approved (published).
    private static Object getApprovedPosts(Call c) throws ApiException {
        long userId = c.user().get("id").getAsLong();
        JsonArray posts = new JsonArray();
        for (JsonElement item : c.state.list("posts")) {
            JsonObject post = item.getAsJsonObject();
            boolean approved = !post.has("approvalState") || "Published".equals(post.get("approvalState").getAsString());
            if (approved && post.getAsJsonObject("creatorInfo").get("userId").getAsLong() == userId) {
                posts.add(PostCalls.post(c, post));
            }
        }
        return posts;
    }

    private static Map<String, List<JsonObject>> byPost(List<JsonObject> shares) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject share : shares) {
            groups.computeIfAbsent(share.get("postId").getAsString(), k -> new ArrayList<>()).add(share);
        }
        return groups;
    }

    private static JsonObject shareView(Call c, JsonObject share, String dateField) throws ApiException {
        JsonObject view = new JsonObject();
        view.add("postId", share.get("postId"));
        view.add("postTitle", c.state.find("posts", "postId", share.get("postId").getAsString()).get("title"));
        view.add("message", share.get("message"));
        view.add("channelName", c.state.find("userChannels", "id", share.get("channelId").getAsLong()).get("name"));
        view.add(dateField, share.get(dateField));
        return view;
    }
}
