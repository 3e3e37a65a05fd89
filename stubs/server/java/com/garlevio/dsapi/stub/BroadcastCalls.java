package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Broadcasts: their audience (managers, divisions, groups, members), sending or scheduling one,
 * viewing and acknowledging it. Divisions and groups list their memberIds; a division's
 * broadcasterIds are the users who may broadcast to it.
 */
class BroadcastCalls {

    static void register(StubServer server) {
        server.on("searchReportingManagers", BroadcastCalls::searchReportingManagers);
        server.on("searchRecipients", BroadcastCalls::searchRecipients);
        server.on("getUserPermissionsInfo", BroadcastCalls::getUserPermissionsInfo);
        server.on("getDivisions", BroadcastCalls::getDivisions);
        server.on("uploadBroadcastImage", BroadcastCalls::uploadBroadcastImage);
        server.on("sendBroadcast", BroadcastCalls::sendBroadcast);
        server.on("getBroadcast", c -> view(c, visible(c)));
        server.on("acknowledgeBroadcast", BroadcastCalls::acknowledgeBroadcast);
    }

    private static Object searchReportingManagers(Call c) throws ApiException {
        JsonObject user = permitted(c, "communitySettings");
        List<JsonObject> members = members(c, user);
        JsonArray results = new JsonArray();
        for (JsonObject member : members) {
            if (matches(member.get("displayName"), c.string("query"))
                    && !reports(members, member.get("id").getAsLong(), true).isEmpty()) {
                results.add(result(member.get("id").getAsString(), member.get("displayName"), "User"));
            }
        }
        return typeAhead(results);
    }

    // Users (of the divisions, when some are given) and groups whose name holds the query.
    private static Object searchRecipients(Call c) throws ApiException {
        JsonObject user = permitted(c, "editBroadcast");
        Set<Long> inDivisions = divisionMembers(c, user);
        JsonArray results = new JsonArray();
        for (JsonObject member : members(c, user)) {
            if (matches(member.get("displayName"), c.string("query"))
                    && (inDivisions.isEmpty() || inDivisions.contains(member.get("id").getAsLong()))) {
                results.add(result(member.get("id").getAsString(), member.get("displayName"), "User"));
            }
        }
        for (JsonObject group : c.state.where("groups", "communityId", user.get("communityId").getAsLong())) {
            if (matches(group.get("name"), c.string("query"))) {
                results.add(result(group.get("id").getAsString(), group.get("name"), "Group"));
            }
        }
        return typeAhead(results);
    }

    private static Object getUserPermissionsInfo(Call c) throws ApiException {
        JsonObject info = new JsonObject();
        info.add("editBroadcast", broadcastDivisions(c, c.user()));
        return info;
    }

    private static Object getDivisions(Call c) throws ApiException {
        JsonArray divisions = new JsonArray();
        for (JsonObject division : c.state.where("divisions", "communityId", c.user().get("communityId").getAsLong())) {
            JsonObject d = new JsonObject();
            d.add("divisionId", division.get("divisionId"));
            d.add("name", division.get("name"));
            divisions.add(d);
        }
        JsonObject result = new JsonObject();
        result.add("divisions", divisions);
        return result;
    }

    private static Object uploadBroadcastImage(Call c) throws ApiException {
        c.user();
        JsonObject image = new JsonObject();
        image.addProperty("id", c.state.newId());
        image.addProperty("mimeType", c.string("mimeType"));
        image.addProperty("data", c.string("data"));
        c.state.list("broadcastImages").add(image);
        JsonObject info = new JsonObject();
        info.addProperty("url", c.origin + "/broadcast-images/" + image.get("id").getAsLong());
        info.add("mimeType", image.get("mimeType"));
        return info;
    }

    private static Object sendBroadcast(Call c) throws ApiException {
        JsonObject user = c.user();
        if (!c.has("headline") || c.string("headline").trim().isEmpty()) {
            throw new ApiException("bad_request", "A broadcast needs a headline");
        }
        if (c.has("senderId") && c.number("senderId") != user.get("id").getAsLong()) {
            throw new ApiException("forbidden", "Broadcasts are sent in your name or the community's");
        }
        Set<Long> audience = audience(c, user);
        if (audience.isEmpty()) {
            throw new ApiException("no_recipients", "Nobody would receive this broadcast");
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", c.state.newId());
        b.add("communityId", user.get("communityId"));
        b.add("authorId", user.get("id"));
        for (String field : new String[]{"senderId", "headline", "body", "priority", "requireAck", "postId",
                "imageUrl", "searchType", "managerId", "divisionIds", "channels", "scheduledDate"}) {
            if (c.has(field)) {
                b.add(field, c.params.get(field));
            }
        }
        if (c.has("postId")) {
            c.state.find("posts", "postId", c.string("postId"));
        }
        JsonArray recipientIds = new JsonArray();
        audience.forEach(recipientIds::add);
        b.add("recipientIds", recipientIds);
        b.addProperty("status", c.has("scheduledDate") ? "Scheduled" : "Sent");
        if (!c.has("scheduledDate")) {
            b.addProperty("sentDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            // each recipient is told in their notifications
            for (long recipientId : audience) {
                JsonObject n = new JsonObject();
                n.addProperty("id", c.state.newId());
                n.addProperty("userId", recipientId);
                n.add("headline", b.get("headline"));
                n.add("body", b.get("body"));
                n.addProperty("read", false);
                n.add("broadcastId", b.get("id"));
                c.state.list("notifications").add(n);
            }
        }
        b.add("acknowledgements", new JsonArray());
        c.state.list("broadcasts").add(b);
        return view(c, b);
    }

    private static Object acknowledgeBroadcast(Call c) throws ApiException {
        JsonObject b = visible(c);
        if (!b.has("requireAck") || !b.get("requireAck").getAsBoolean()) {
            throw new ApiException("bad_request", "This broadcast asks for no acknowledgement");
        }
        if (acknowledged(c, b) == null) {
            JsonObject ack = new JsonObject();
            ack.add("userId", c.user().get("id"));
            ack.addProperty("date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            b.getAsJsonArray("acknowledgements").add(ack);
        }
        return view(c, b);
    }

    /** The broadcast asked for, if the caller wrote it or received it. */
    private static JsonObject visible(Call c) throws ApiException {
        JsonObject b = c.state.find("broadcasts", "id", c.number("broadcastId"));
        JsonElement userId = c.user().get("id");
        boolean received = "Sent".equals(b.get("status").getAsString()) && b.getAsJsonArray("recipientIds").contains(userId);
        if (!received && !b.get("authorId").equals(userId)) {
            throw new ApiException("not_found", "No broadcast " + c.number("broadcastId"));
        }
        return b;
    }

    /** The broadcast as the caller sees it. */
    private static JsonObject view(Call c, JsonObject b) throws ApiException {
        JsonObject n = new JsonObject();
        for (String field : new String[]{"id", "headline", "body", "priority", "requireAck", "sentDate",
                "scheduledDate", "newsletterId"}) {
            if (b.has(field)) {
                n.add(field, b.get(field));
            }
        }
        if (b.has("senderId")) {
            n.add("sender", c.state.userOverview(c.state.user(b.get("senderId").getAsLong())));
        }
        if (b.has("postId")) {
            n.add("post", PostCalls.post(c, c.state.find("posts", "postId", b.get("postId").getAsString())));
        }
        if (b.has("imageUrl")) {
            JsonObject image = new JsonObject();
            image.add("url", b.get("imageUrl"));
            n.add("image", image);
        }
        JsonObject ack = acknowledged(c, b);
        if (ack != null) {
            n.add("acknowledgedDate", ack.get("date"));
        }
        return n;
    }

    private static JsonObject acknowledged(Call c, JsonObject b) throws ApiException {
        for (JsonElement ack : b.getAsJsonArray("acknowledgements")) {
            if (ack.getAsJsonObject().get("userId").equals(c.user().get("id"))) {
                return ack.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The recipients' user ids: the chosen users and groups' members, else the divisions'
     * members, else the organization scope of the manager (or the sender), else every member.
     */
    private static Set<Long> audience(Call c, JsonObject user) throws ApiException {
        List<JsonObject> members = members(c, user);
        Set<Long> ids = new LinkedHashSet<>();
        JsonArray recipients = c.has("recipients") ? c.params.getAsJsonArray("recipients") : new JsonArray();
        if (recipients.size() > 0) {
            permitted(c, "editBroadcast");
            for (JsonElement r : recipients) {
                String id = r.getAsJsonObject().get("id").getAsString();
                if (r.getAsJsonObject().has("type") && "Group".equals(r.getAsJsonObject().get("type").getAsString())) {
                    c.state.find("groups", "id", id).getAsJsonArray("memberIds").forEach(m -> ids.add(m.getAsLong()));
                } else {
                    ids.add(member(c, user, Long.parseLong(id)));
                }
            }
        } else if (!divisionMembers(c, user).isEmpty()) {
            ids.addAll(divisionMembers(c, user));
        } else if (c.has("searchType")) {
            long managerId = user.get("id").getAsLong();
            if (c.has("managerId")) {
                permitted(c, "communitySettings");
                managerId = member(c, user, c.number("managerId"));
            }
            String scope = c.string("searchType");
            if ("FullOrganization".equals(scope)) {
                members.forEach(m -> ids.add(m.get("id").getAsLong()));
            } else {
                ids.addAll(reports(members, managerId, "DirectReports".equals(scope)));
            }
        } else {
            permitted(c, "editBroadcast");
            members.forEach(m -> ids.add(m.get("id").getAsLong()));
        }
        return ids;
    }

    /** Members of the divisions asked for; each must be one the caller may broadcast to. */
    private static Set<Long> divisionMembers(Call c, JsonObject user) throws ApiException {
        Set<Long> ids = new LinkedHashSet<>();
        JsonArray allowed = broadcastDivisions(c, user);
        for (JsonElement divisionId : c.has("divisionIds") ? c.params.getAsJsonArray("divisionIds") : new JsonArray()) {
            if (!allowed.contains(divisionId)) {
                throw new ApiException("forbidden", "You may not broadcast to division " + divisionId);
            }
            c.state.find("divisions", "divisionId", divisionId.getAsLong())
                    .getAsJsonArray("memberIds").forEach(m -> ids.add(m.getAsLong()));
        }
        return ids;
    }

    private static JsonArray broadcastDivisions(Call c, JsonObject user) {
        JsonArray ids = new JsonArray();
        for (JsonObject division : c.state.where("divisions", "communityId", user.get("communityId").getAsLong())) {
            if (division.getAsJsonArray("broadcasterIds").contains(user.get("id"))) {
                ids.add(division.get("divisionId"));
            }
        }
        return ids;
    }

    /** The manager's reports: direct ones only, or all down the reporting lines. */
    private static Set<Long> reports(List<JsonObject> members, long managerId, boolean directOnly) {
        List<Long> found = new ArrayList<>();
        found.add(managerId);
        for (int i = 0; i < found.size() && (i == 0 || !directOnly); i++) {
            for (JsonObject member : members) {
                if (member.has("managerId") && member.get("managerId").getAsLong() == found.get(i)) {
                    found.add(member.get("id").getAsLong());
                }
            }
        }
        return new LinkedHashSet<>(found.subList(1, found.size()));
    }

    private static List<JsonObject> members(Call c, JsonObject user) {
        return c.state.where("users", "communityId", user.get("communityId").getAsLong());
    }

    private static long member(Call c, JsonObject user, long userId) throws ApiException {
        if (!c.state.user(userId).get("communityId").equals(user.get("communityId"))) {
            throw new ApiException("not_found", "No member " + userId);
        }
        return userId;
    }

    /** The signed-in user, if the permission is set. */
    private static JsonObject permitted(Call c, String permission) throws ApiException {
        JsonObject user = c.user();
        JsonObject permissions = user.getAsJsonObject("permissions");
        if (permissions == null || !permissions.has(permission) || !permissions.get(permission).getAsBoolean()) {
            throw new ApiException("forbidden", "Not allowed to broadcast that way");
        }
        return user;
    }

    private static boolean matches(JsonElement name, String query) {
        return name != null && name.getAsString().toLowerCase().contains(query.toLowerCase());
    }

    private static JsonObject result(String id, JsonElement name, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.add("name", name);
        r.addProperty("type", type);
        return r;
    }

    private static JsonObject typeAhead(JsonArray results) {
        JsonObject result = new JsonObject();
        result.add("results", results);
        return result;
    }
}
