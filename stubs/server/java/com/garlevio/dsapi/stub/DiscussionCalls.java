package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a post ("comments": top-level ones have parentCommentId 0), their likes
 * ("commentLikes") and the people who shared a post ("shares").
 */
class DiscussionCalls {

    static void register(StubServer server) {
        server.on("getDiscussionComments", DiscussionCalls::getComments);
        server.on("addComment", DiscussionCalls::addComment);
        server.on("editComment", DiscussionCalls::editComment);
        server.on("deleteComment", DiscussionCalls::deleteComment);
        server.on("likeComment", DiscussionCalls::likeComment);
        server.on("getPostSharers", DiscussionCalls::getPostSharers);
    }

    /**
     * A page of top-level comments, oldest first, each followed by its replies: the newest
     * ones, or those before beforeId. cursors.beforeId is 0 when nothing older is left.
     */
    private static Object getComments(Call c) throws ApiException {
        long userId = c.user().get("id").getAsLong();
        String postId = c.state.find("posts", "postId", c.string("postId")).get("postId").getAsString();
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject comment : c.state.where("comments", "postId", postId)) {
            if (parent(comment) == 0 && (!c.has("beforeId") || id(comment) < c.number("beforeId"))) {
                top.add(comment);
            }
        }
        top.sort((a, b) -> Long.compare(id(a), id(b)));
        int from = Math.max(0, top.size() - (int) c.number("count"));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : top.subList(from, top.size())) {
            comments.add(view(c, comment, userId));
            for (JsonObject reply : c.state.where("comments", "parentCommentId", id(comment))) {
                comments.add(view(c, reply, userId));
            }
        }
        JsonObject cursors = new JsonObject();
        cursors.addProperty("beforeId", from > 0 ? id(top.get(from)) : 0);
        cursors.addProperty("afterId", 0);
        JsonObject result = new JsonObject();
        result.add("comments", comments);
        result.add("cursors", cursors);
        return result;
    }

    private static Object addComment(Call c) throws ApiException {
        JsonObject user = c.user();
        String postId = c.state.find("posts", "postId", c.string("postId")).get("postId").getAsString();
        long parentId = c.has("parentCommentId") ? c.number("parentCommentId") : 0;
        if (parentId > 0 && !c.state.find("comments", "commentId", parentId).get("postId").getAsString().equals(postId)) {
            throw new ApiException("not_found", "No comment " + parentId + " on this post");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", c.state.newId());
        comment.addProperty("postId", postId);
        comment.addProperty("parentCommentId", parentId);
        comment.add("userId", user.get("id"));
        comment.addProperty("text", text(c));
        comment.addProperty("createdDate", Instant.now().toString());
        c.state.list("comments").add(comment);
        return view(c, comment, user.get("id").getAsLong());
    }

    private static Object editComment(Call c) throws ApiException {
        JsonObject comment = own(c);
        comment.addProperty("text", text(c));
        comment.addProperty("modifiedDate", Instant.now().toString());
        return view(c, comment, comment.get("userId").getAsLong());
    }

    /** Removes the comment with its replies and their likes. */
    private static Object deleteComment(Call c) throws ApiException {
        JsonObject comment = own(c);
        List<JsonObject> gone = new ArrayList<>(c.state.where("comments", "parentCommentId", id(comment)));
        gone.add(comment);
        for (JsonObject g : gone) {
            c.state.list("comments").remove(g);
            for (JsonObject like : c.state.where("commentLikes", "commentId", id(g))) {
                c.state.list("commentLikes").remove(like);
            }
        }
        return StubState.success();
    }

    private static Object likeComment(Call c) throws ApiException {
        long userId = c.user().get("id").getAsLong();
        JsonObject comment = c.state.find("comments", "commentId", c.number("commentId"));
        JsonObject existing = null;
        for (JsonObject like : c.state.where("commentLikes", "commentId", id(comment))) {
            if (like.get("userId").getAsLong() == userId) {
                existing = like;
            }
        }
        boolean like = c.params.get("like").getAsBoolean();
        if (like && existing == null) {
            JsonObject l = new JsonObject();
            l.addProperty("id", c.state.newId());
            l.addProperty("commentId", id(comment));
            l.addProperty("userId", userId);
            c.state.list("commentLikes").add(l);
        } else if (!like && existing != null) {
            c.state.list("commentLikes").remove(existing);
        }
        return view(c, comment, userId);
    }

    /** The users who shared the post, each once, in the order of their first share. */
    private static Object getPostSharers(Call c) throws ApiException {
        c.user();
        List<Long> ids = new ArrayList<>();
        for (JsonObject share : c.state.where("shares", "postId", c.string("postId"))) {
            if (!ids.contains(share.get("userId").getAsLong())) {
                ids.add(share.get("userId").getAsLong());
            }
        }
        JsonArray users = new JsonArray();
        for (long id : ids) {
            users.add(c.state.userOverview(c.state.user(id)));
        }
        return users;
    }

    /** The comment as the caller sees it: its author, counts and whether the caller liked it. */
    private static JsonObject view(Call c, JsonObject stored, long userId) throws ApiException {
        JsonObject comment = new JsonObject();
        for (String field : new String[] {"commentId", "postId", "parentCommentId", "createdDate", "modifiedDate"}) {
            if (stored.has(field)) {
                comment.add(field, stored.get(field));
            }
        }
        String text = stored.get("text").getAsString();
        comment.addProperty("commentTextWithEntities", text);
        comment.addProperty("commentText", text.replaceAll("@\\[User:[0-9]+:([^\\]]+)\\]", "@$1"));
        comment.add("creatorInfo", c.state.userOverview(c.state.user(stored.get("userId").getAsLong())));
        comment.addProperty("numberOfReplies", c.state.where("comments", "parentCommentId", id(stored)).size());
        List<JsonObject> likes = c.state.where("commentLikes", "commentId", id(stored));
        comment.addProperty("numberOfLikes", likes.size());
        comment.addProperty("isLikedByUser", likes.stream().anyMatch(l -> l.get("userId").getAsLong() == userId));
        comment.addProperty("visibilityStatus", "Visible");
        return comment;
    }

    /** The caller's own comment named by commentId, or forbidden. */
    private static JsonObject own(Call c) throws ApiException {
        JsonObject comment = c.state.find("comments", "commentId", c.number("commentId"));
        if (comment.get("userId").getAsLong() != c.user().get("id").getAsLong()) {
            throw new ApiException("forbidden", "Only your own comments can be changed");
        }
        return comment;
    }

    private static String text(Call c) throws ApiException {
        String text = c.has("text") ? c.string("text").trim() : "";
        if (text.isEmpty()) {
            throw new ApiException("empty_comment", "Write something first");
        }
        return text;
    }

    private static long id(JsonObject comment) {
        return comment.get("commentId").getAsLong();
    }

    private static long parent(JsonObject comment) {
        JsonElement p = comment.get("parentCommentId");
        return p == null ? 0 : p.getAsLong();
    }
}
