package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Posts as the signed-in user sees them, their likes, bookmarks, documents, short links; newsletters; report counts. */
class PostCalls {

    static void register(StubServer server) {
        server.on("getPost", c -> post(c, c.state.find("posts", "postId", c.string("postId"))));
        server.on("getPosts", PostCalls::getPosts);
        server.on("addBookmark", c -> bookmark(c, true));
        server.on("removeBookmark", c -> bookmark(c, false));
        server.on("getNewsletter", c -> c.state.find("newsletters", "id", c.string("newsletterId")));
        server.on("shortenPostUrl", PostCalls::shortenPostUrl);
        server.on("getDocument", PostCalls::getDocument);
        server.on("getPostLikes", c -> likes(c, "likes", "postId",
                c.state.find("posts", "postId", c.string("postId")).get("postId")));
        server.on("getCommentLikes", c -> likes(c, "commentLikes", "commentId",
                c.state.find("comments", "commentId", c.number("commentId")).get("commentId")));
        server.on("getUserOrgReportCounts", PostCalls::getUserOrgReportCounts);
    }

    /** A copy of the post with the caller's flags and the counts worked out from the state. */
    static JsonObject post(Call c, JsonObject stored) throws ApiException {
        long userId = c.user().get("id").getAsLong();
        String postId = stored.get("postId").getAsString();
        JsonObject post = stored.deepCopy();
        List<JsonObject> likes = c.state.where("likes", "postId", postId);
        post.addProperty("isLikedByUser", likes.stream().anyMatch(l -> l.get("userId").getAsLong() == userId));
        post.addProperty("isBookmarkedByUser", c.state.where("bookmarks", "postId", postId).stream()
                .anyMatch(b -> b.get("userId").getAsLong() == userId));
        post.addProperty("isSharedByUser", c.state.where("shares", "postId", postId).stream()
                .anyMatch(s -> s.get("userId").getAsLong() == userId));
        // what the caller may do with it: a post that is not sharable cannot be shared
        post.addProperty("userShareable", !stored.has("sharable") || stored.get("sharable").getAsBoolean());
        post.addProperty("userLikeable", !stored.has("likesDisabled") || !stored.get("likesDisabled").getAsBoolean());
        post.addProperty("userCommentable", !stored.has("commentsDisabled") || !stored.get("commentsDisabled").getAsBoolean());
        JsonObject statistics = post.has("statistics") ? post.getAsJsonObject("statistics") : new JsonObject();
        statistics.addProperty("likeCount", likes.size());
        statistics.addProperty("commentCount", c.state.where("comments", "postId", postId).size());
        post.add("statistics", statistics);
        if (!post.has("author") && post.has("creatorInfo")) {
            JsonObject author = new JsonObject();
            author.add("author", post.getAsJsonObject("creatorInfo").get("displayName"));
            post.add("author", author);
        }
        FeedCalls.addSurvey(c, post);
        return post;
    }

    // Unknown ids are left out; when none is known the answer is not_found.
    private static Object getPosts(Call c) throws ApiException {
        JsonArray posts = new JsonArray();
        for (JsonElement id : c.params.getAsJsonArray("postIds")) {
            for (JsonObject stored : c.state.where("posts", "postId", id.getAsString())) {
                posts.add(post(c, stored));
            }
        }
        if (posts.size() == 0) {
            throw new ApiException("not_found", "No post with these ids");
        }
        JsonObject result = new JsonObject();
        result.add("posts", posts);
        return result;
    }

    private static Object bookmark(Call c, boolean add) throws ApiException {
        JsonObject user = c.user();
        if (user.get("id").getAsLong() != c.number("userId")) {
            throw new ApiException("forbidden", "Bookmarks of another user");
        }
        String postId = c.state.find("posts", "postId", c.string("postId")).get("postId").getAsString();
        JsonArray bookmarks = c.state.list("bookmarks");
        for (JsonObject b : c.state.where("bookmarks", "postId", postId)) {
            if (b.get("userId").equals(user.get("id"))) {
                bookmarks.remove(b);
            }
        }
        if (add) {
            JsonObject b = new JsonObject();
            b.add("userId", user.get("id"));
            b.addProperty("postId", postId);
            bookmarks.add(b);
        }
        return StubState.success();
    }

    // The link is recorded, so that the same code always names the same post.
    private static Object shortenPostUrl(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject post = c.state.find("posts", "postId", c.string("postId"));
        if (post.has("sharable") && !post.get("sharable").getAsBoolean()) {
            throw new ApiException("not_sharable", "This post cannot be shared");
        }
        // with share capping on, a user with a "shareCap" may share that many times
        boolean capping = c.state.find("communities", "id", user.get("communityId").getAsString())
                .getAsJsonObject("settings").get("enableShareCapping").getAsBoolean();
        if (capping && user.has("shareCap")
                && c.state.where("shares", "userId", user.get("id").getAsString()).size() >= user.get("shareCap").getAsInt()) {
            throw new ApiException("sharing_capped", "Share limit reached");
        }
        long code = c.state.newId();
        JsonObject link = new JsonObject();
        link.addProperty("code", code);
        link.add("postId", post.get("postId"));
        c.state.list("shortUrls").add(link);
        JsonObject result = new JsonObject();
        result.addProperty("shortUrl", c.origin + "/s/" + code);
        if (c.has("forEmail") && c.params.get("forEmail").getAsBoolean()) {
            result.addProperty("emailUrl", c.origin + "/s/" + code + "?via=email");
        }
        return result;
    }

    private static Object getDocument(Call c) throws ApiException {
        c.user();
        long documentId = c.number("documentId");
        for (JsonElement post : c.state.list("posts")) {
            JsonArray documents = post.getAsJsonObject().getAsJsonArray("documents");
            for (JsonElement document : documents != null ? documents : new JsonArray()) {
                if (document.getAsJsonObject().get("id").getAsLong() == documentId) {
                    return document;
                }
            }
        }
        throw new ApiException("not_found", "No document " + documentId);
    }

    /**
     * A page of likers, oldest like first: after afterId, or the last page before beforeId.
     * cursors.afterId is 0 when nothing follows.
     */
    private static Object likes(Call c, String collection, String field, JsonElement id) throws ApiException {
        c.user();
        List<JsonObject> all = c.state.where(collection, field, id.getAsString());
        int count = (int) c.number("count");
        int from = 0;
        int to = all.size();
        for (int i = 0; i < all.size(); i++) {
            long likeId = all.get(i).get("id").getAsLong();
            if (c.has("afterId") && likeId <= c.number("afterId")) {
                from = i + 1;
            }
            if (c.has("beforeId") && likeId >= c.number("beforeId") && to == all.size()) {
                to = i;
            }
        }
        if (c.has("beforeId")) {
            from = Math.max(from, to - count);
        }
        to = Math.min(to, from + count);
        JsonArray users = new JsonArray();
        for (JsonObject like : all.subList(from, Math.max(from, to))) {
            users.add(c.state.userOverview(c.state.user(like.get("userId").getAsLong())));
        }
        JsonObject cursors = new JsonObject();
        cursors.addProperty("beforeId", from < to ? all.get(from).get("id").getAsLong() : 0);
        cursors.addProperty("afterId", to < all.size() && from < to ? all.get(to - 1).get("id").getAsLong() : 0);
        JsonObject result = new JsonObject();
        result.add("users", users);
        result.add("cursors", cursors);
        return result;
    }

    private static Object getUserOrgReportCounts(Call c) throws ApiException {
        c.user();
        JsonObject manager = c.state.user(c.number("userId"));
        List<JsonObject> members = c.state.where("users", "communityId", manager.get("communityId").getAsLong());
        List<JsonElement> reports = new ArrayList<>();
        reports.add(manager.get("id"));
        int direct = 0;
        // walk down the reporting lines, breadth first
        for (int i = 0; i < reports.size(); i++) {
            for (JsonObject member : members) {
                if (reports.get(i).equals(member.get("managerId"))) {
                    reports.add(member.get("id"));
                    if (i == 0) {
                        direct++;
                    }
                }
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("directReports", direct);
        counts.addProperty("extendedReports", reports.size() - 1);
        counts.addProperty("fullOrganization", members.size());
        return counts;
    }
}
