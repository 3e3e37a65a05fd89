package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: the seed's collections (communities, users, posts, likes, ...) as
 * JSON arrays that calls read and change, plus the open sessions.
 */
public class StubState {
    final JsonObject data;
    final Map<String, JsonObject> sessions = new HashMap<>();
    private long nextId = 1000;

    StubState(JsonObject seed) {
        data = seed;
    }

    /** A collection of the seed, created empty if the seed has none. */
    public JsonArray list(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    /** The items whose field equals the value. */
    public List<JsonObject> where(String collection, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list(collection)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    /** The one item whose field equals the value, or a not_found error. */
    public JsonObject find(String collection, String field, Object value) throws ApiException {
        List<JsonObject> found = where(collection, field, value);
        if (found.isEmpty()) {
            throw new ApiException("not_found", "No " + collection + " item with " + field + " " + value);
        }
        return found.get(0);
    }

    public long newId() {
        return nextId++;
    }

    public JsonObject user(long userId) throws ApiException {
        return find("users", "id", userId);
    }

    /** The user as clients see it: without the password. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    public JsonObject userOverview(JsonObject user) {
        JsonObject overview = new JsonObject();
        overview.add("userId", user.get("id"));
        overview.add("displayName", user.get("displayName"));
        overview.add("profilePictureImages", user.get("profilePictureImages"));
        overview.addProperty("isActive", true);
        return overview;
    }

    public static JsonObject success() {
        JsonObject success = new JsonObject();
        success.addProperty("success", true);
        return success;
    }
}
