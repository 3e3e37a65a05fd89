package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** The bookmarks list and the categories to manage subscriptions in. */
class ScreenCalls {

    static void register(StubServer server) {
        server.on("getBookmarks", ScreenCalls::getBookmarks);
        server.on("getAllCategories", ScreenCalls::getAllCategories);
    }

    // Only the user's own, newest first.
    private static Object getBookmarks(Call c) throws ApiException {
        JsonObject user = c.user();
        if (user.get("id").getAsLong() != c.number("userId")) {
            throw new ApiException("forbidden", "Bookmarks of another user");
        }
        List<JsonObject> bookmarks = c.state.where("bookmarks", "userId", user.get("id").getAsLong());
        JsonArray result = new JsonArray();
        for (int i = bookmarks.size() - 1; i >= 0; i--) {
            JsonObject post = c.state.find("posts", "postId", bookmarks.get(i).get("postId").getAsString());
            JsonObject bookmark = new JsonObject();
            bookmark.add("postId", post.get("postId"));
            bookmark.add("title", post.get("title"));
            result.add(bookmark);
        }
        return result;
    }

    // Hidden categories are left out; a forced one can't be left.
    private static Object getAllCategories(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject community = c.state.find("communities", "id", user.get("communityId").getAsLong());
        JsonArray list = new JsonArray();
        for (JsonObject stored : c.state.where("categories", "communityId", community.get("id").getAsLong())) {
            if (flag(stored, "isHidden")) {
                continue;
            }
            long id = stored.get("id").getAsLong();
            JsonObject category = stored.deepCopy();
            category.addProperty("isForced", flag(stored, "isForced"));
            category.addProperty("isSubscribed", c.state.where("subscriptions", "categoryId", id).stream()
                    .anyMatch(s -> s.get("userId").equals(user.get("id"))));
            list.add(category);
        }
        JsonObject result = new JsonObject();
        result.add("categories", list);
        result.addProperty("enableCategorySubscription", !community.has("enableCategorySubscription")
                || flag(community, "enableCategorySubscription"));
        return result;
    }

    private static boolean flag(JsonObject item, String name) {
        return item.has(name) && item.get(name).getAsBoolean();
    }
}
