package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/** Submitting posts: the community's categories and tags, a manager's targets, the new post and its images. */
class SubmitCalls {

    static void register(StubServer server) {
        server.on("getSubmitTags", SubmitCalls::getSubmitTags);
        server.on("getSubmitCategories", SubmitCalls::getSubmitCategories);
        server.on("getSubmitTargets", SubmitCalls::getSubmitTargets);
        server.on("submitPost", SubmitCalls::submitPost);
        server.on("addPostImage", SubmitCalls::addPostImage);
    }

    private static Object getSubmitTags(Call c) throws ApiException {
        JsonArray tags = new JsonArray();
        for (JsonObject tag : c.state.where("submitTags", "communityId", c.user().get("communityId").getAsLong())) {
            tags.add(tag.get("name"));
        }
        return tags;
    }

    private static Object getSubmitCategories(Call c) throws ApiException {
        JsonArray categories = new JsonArray();
        for (JsonObject category : c.state.where("categories", "communityId", c.user().get("communityId").getAsLong())) {
            categories.add(category);
        }
        JsonObject result = new JsonObject();
        result.add("categories", categories);
        return result;
    }

    private static Object getSubmitTargets(Call c) throws ApiException {
        JsonObject user = manager(c);
        if (user.get("id").getAsLong() != c.number("userId")) {
            throw new ApiException("forbidden", "Targets of another user");
        }
        JsonArray targets = new JsonArray();
        for (JsonObject channel : c.state.where("channels", "communityId", user.get("communityId").getAsLong())) {
            JsonObject target = new JsonObject();
            target.add("id", channel.get("id"));
            target.add("name", channel.get("name"));
            targets.add(target);
        }
        return targets;
    }

    /** Stores the post, published at once, first in the community's feed. Images follow by addPostImage. */
    private static Object submitPost(Call c) throws ApiException {
        JsonObject user = c.user();
        long communityId = user.get("communityId").getAsLong();
        JsonObject settings = c.state.find("communities", "id", communityId).getAsJsonObject("settings");
        if (!c.has("title") || c.string("title").trim().isEmpty()) {
            throw new ApiException("title_required", "A title is required");
        }
        JsonArray categoryIds = c.has("categoryIds") ? c.params.getAsJsonArray("categoryIds") : new JsonArray();
        // Managers place posts through their targets instead of categories.
        if (required(settings, "submitCategoryRequirement") && categoryIds.isEmpty() && !isManager(user)) {
            throw new ApiException("category_required", "Pick a category");
        }
        if (required(settings, "submitTagsRequirement") && (!c.has("tags") || c.params.getAsJsonArray("tags").isEmpty())) {
            throw new ApiException("tags_required", "Add a tag");
        }
        if (c.has("channelIds")) {
            manager(c);
        }
        JsonObject post = new JsonObject();
        post.addProperty("postId", "s" + c.state.newId());
        post.addProperty("communityId", communityId);
        for (String field : new String[] {"title", "description", "content", "creatorComments", "tags", "channelIds",
                "attachments", "activityId", "postType"}) {
            if (c.has(field)) {
                post.add(field, c.params.get(field));
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonElement id : categoryIds) {
            JsonObject category = c.state.find("categories", "id", id.getAsLong());
            JsonObject overview = new JsonObject();
            overview.add("id", category.get("id"));
            overview.add("name", category.get("name"));
            categories.add(overview);
        }
        post.add("categories", categories);
        post.add("creatorInfo", c.state.userOverview(user));
        post.addProperty("commentsDisabled", c.has("commentsEnabled") && !c.params.get("commentsEnabled").getAsBoolean());
        post.addProperty("sharable", !c.has("allowSharing") || c.params.get("allowSharing").getAsBoolean());
        post.addProperty("approvalState", "Published");
        post.addProperty("publishDate", java.time.Instant.now().toString());
        if (c.has("supportingFile")) {
            post.addProperty("supportingFileSize", decode(c.string("supportingFile")).length);
        }
        JsonArray posts = c.state.list("posts");
        posts.asList().add(0, post);
        return PostCalls.post(c, post);
    }

    /** The first image becomes the post's image; every image joins its gallery. Only the author may add them. */
    private static Object addPostImage(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject post = c.state.find("posts", "postId", c.string("postId"));
        if (!user.get("id").equals(post.getAsJsonObject("creatorInfo").get("userId"))) {
            throw new ApiException("forbidden", "Only the author adds images");
        }
        JsonObject sizes = new JsonObject();
        sizes.add("imageSizePostLarge", storeImage(c));
        if (!post.has("images")) {
            post.add("images", sizes);
            post.add("imageGallery", new JsonArray());
        }
        post.getAsJsonArray("imageGallery").add(sizes);
        return PostCalls.post(c, post);
    }

    /** Keeps the call's base64 "image", served at /images/<id>: its url, width and height. */
    static JsonObject storeImage(Call c) throws ApiException {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(decode(c.string("image"))));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new ApiException("bad_image", "Not an image");
        }
        long id = c.state.newId();
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        stored.addProperty("data", c.string("image"));
        c.state.list("images").add(stored);
        JsonObject info = new JsonObject();
        info.addProperty("url", c.origin + "/images/" + id);
        info.addProperty("width", image.getWidth());
        info.addProperty("height", image.getHeight());
        return info;
    }

    private static JsonObject manager(Call c) throws ApiException {
        JsonObject user = c.user();
        if (!isManager(user)) {
            throw new ApiException("forbidden", "Managers only");
        }
        return user;
    }

    private static boolean isManager(JsonObject user) {
        JsonObject permissions = user.getAsJsonObject("permissions");
        return permissions != null && permissions.has("editPost") && permissions.get("editPost").getAsBoolean();
    }

    private static boolean required(JsonObject settings, String field) {
        return settings != null && settings.has(field) && "Required".equals(settings.get(field).getAsString());
    }

    private static byte[] decode(String base64) throws ApiException {
        try {
            return Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new ApiException("bad_request", "Not base64");
        }
    }
}
