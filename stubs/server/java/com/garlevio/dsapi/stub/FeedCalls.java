package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The feed: categories and subscriptions, post streams, search, likes, quick poll votes. */
class FeedCalls {

    static void register(StubServer server) {
        server.on("getCategories", c -> categories(c, c.state.user(c.number("userId"))));
        server.on("getCategory", c -> category(c, c.user(), c.state.find("categories", "id", c.number("categoryId"))));
        server.on("subscribeCategory", c -> subscribe(c, true));
        server.on("unsubscribeCategory", c -> subscribe(c, false));
        server.on("getPostStream", FeedCalls::getPostStream);
        server.on("searchPosts", FeedCalls::searchPosts);
        server.on("likePost", FeedCalls::likePost);
        server.on("voteQuickPoll", FeedCalls::voteQuickPoll);
    }

    /** The user's categories: those followed and those the community forces on everyone. */
    private static JsonObject categories(Call c, JsonObject user) throws ApiException {
        c.user();
        JsonObject community = c.state.find("communities", "id", user.get("communityId").getAsLong());
        JsonArray list = new JsonArray();
        for (JsonObject stored : c.state.where("categories", "communityId", community.get("id").getAsLong())) {
            JsonObject category = category(c, user, stored);
            if (category.get("isSubscribed").getAsBoolean() || category.get("isForced").getAsBoolean()) {
                list.add(category);
            }
        }
        JsonObject result = new JsonObject();
        result.add("categories", list);
        result.addProperty("enableCategorySubscription", !community.has("enableCategorySubscription")
                || community.get("enableCategorySubscription").getAsBoolean());
        long landing = community.has("landingPageDefaultCategory")
                ? community.get("landingPageDefaultCategory").getAsLong()
                : list.size() > 0 ? list.get(0).getAsJsonObject().get("id").getAsLong() : 0;
        result.addProperty("landingPageDefaultCategory", landing);
        return result;
    }

    private static JsonObject category(Call c, JsonObject user, JsonObject stored) {
        JsonObject category = stored.deepCopy();
        category.addProperty("isSubscribed", isSubscribed(c, user, stored.get("id").getAsLong()));
        category.addProperty("isForced", flag(stored, "isForced"));
        category.addProperty("isHidden", flag(stored, "isHidden"));
        return category;
    }

    private static boolean isSubscribed(Call c, JsonObject user, long categoryId) {
        return c.state.where("subscriptions", "categoryId", categoryId).stream()
                .anyMatch(s -> s.get("userId").equals(user.get("id")));
    }

    private static boolean flag(JsonObject item, String name) {
        return item.has(name) && item.get(name).getAsBoolean();
    }

    // A forced category can't be left.
    private static Object subscribe(Call c, boolean subscribe) throws ApiException {
        JsonObject user = c.user();
        JsonObject category = c.state.find("categories", "id", c.number("categoryId"));
        if (!subscribe && flag(category, "isForced")) {
            throw new ApiException("forbidden", "This category can't be left");
        }
        JsonArray subscriptions = c.state.list("subscriptions");
        boolean subscribed = isSubscribed(c, user, category.get("id").getAsLong());
        if (subscribe && !subscribed) {
            JsonObject s = new JsonObject();
            s.add("userId", user.get("id"));
            s.add("categoryId", category.get("id"));
            subscriptions.add(s);
        } else if (!subscribe) {
            for (JsonObject s : c.state.where("subscriptions", "categoryId", category.get("id").getAsLong())) {
                if (s.get("userId").equals(user.get("id"))) {
                    subscriptions.remove(s);
                }
            }
        }
        return categories(c, user);
    }

    /** The community's posts in the category (all categories for 0), a page from the cursor. */
    private static Object getPostStream(Call c) throws ApiException {
        JsonObject user = c.user();
        long categoryId = c.number("categoryId");
        boolean recommended = c.has("recommended") && c.params.get("recommended").getAsBoolean();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : c.state.where("posts", "communityId", user.get("communityId").getAsLong())) {
            if ((categoryId == 0 || inCategory(post, categoryId)) && (!recommended || flag(post, "recommended"))) {
                found.add(post);
            }
        }
        if (c.has("trendingType")) {
            found.sort(Comparator.comparingLong((JsonObject p) -> views(p)).reversed());
        }
        JsonObject result = new JsonObject();
        result.add("posts", page(c, found, c.has("cursor") ? (int) c.number("cursor") : 0));
        return result;
    }

    private static boolean inCategory(JsonObject post, long categoryId) {
        JsonArray categories = post.getAsJsonArray("categories");
        for (JsonElement category : categories != null ? categories : new JsonArray()) {
            if (category.getAsJsonObject().get("id").getAsLong() == categoryId) {
                return true;
            }
        }
        return false;
    }

    private static long views(JsonObject post) {
        JsonObject statistics = post.getAsJsonObject("statistics");
        return statistics != null && statistics.has("viewedCount") ? statistics.get("viewedCount").getAsLong() : 0;
    }

    /** count posts from offset from, each as the caller sees it. */
    private static JsonArray page(Call c, List<JsonObject> posts, int from) throws ApiException {
        int to = Math.min(posts.size(), from + (int) c.number("count"));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(PostCalls.post(c, posts.get(i)));
        }
        return page;
    }

    // Case-insensitive match in title or description.
    private static Object searchPosts(Call c) throws ApiException {
        JsonObject user = c.user();
        String query = c.string("query").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : c.state.where("posts", "communityId", user.get("communityId").getAsLong())) {
            if (text(post, "title").contains(query) || text(post, "description").contains(query)) {
                found.add(post);
            }
        }
        // The search cursor is a 1-based start, as the app sends it (0 also means the first).
        JsonArray results = page(c, found, c.has("cursor") ? Math.max(0, (int) c.number("cursor") - 1) : 0);
        for (JsonElement post : results) {
            JsonObject matches = new JsonObject();
            addMatch(matches, "PostTitle", post.getAsJsonObject(), "title", query);
            addMatch(matches, "PostDescription", post.getAsJsonObject(), "description", query);
            post.getAsJsonObject().add("matches", matches);
        }
        JsonObject result = new JsonObject();
        result.add("results", results);
        return result;
    }

    // Each place the query occurs in the field, as a range.
    private static void addMatch(JsonObject matches, String type, JsonObject post, String field, String query) {
        JsonArray ranges = new JsonArray();
        for (int i = text(post, field).indexOf(query); i >= 0; i = text(post, field).indexOf(query, i + 1)) {
            JsonObject range = new JsonObject();
            range.addProperty("start", i);
            range.addProperty("length", query.length());
            ranges.add(range);
        }
        if (ranges.size() > 0) {
            JsonObject region = new JsonObject();
            region.add("ranges", ranges);
            matches.add(type, region);
        }
    }

    private static String text(JsonObject post, String field) {
        return post.has(field) ? post.get(field).getAsString().toLowerCase() : "";
    }

    private static Object likePost(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject post = c.state.find("posts", "postId", c.string("postId"));
        JsonArray likes = c.state.list("likes");
        JsonObject existing = null;
        for (JsonObject like : c.state.where("likes", "postId", post.get("postId").getAsString())) {
            if (like.get("userId").equals(user.get("id"))) {
                existing = like;
            }
        }
        boolean like = c.params.get("like").getAsBoolean();
        if (like && existing == null) {
            JsonObject l = new JsonObject();
            l.addProperty("id", c.state.newId());
            l.add("postId", post.get("postId"));
            l.add("userId", user.get("id"));
            likes.add(l);
        } else if (!like && existing != null) {
            likes.remove(existing);
        }
        return PostCalls.post(c, post);
    }

    /** Adds the post's survey with the caller's answers and the number of users who answered. */
    static void addSurvey(Call c, JsonObject post) throws ApiException {
        if (!post.has("surveyId")) {
            return;
        }
        long userId = c.user().get("id").getAsLong();
        JsonObject survey = c.state.find("surveys", "id", post.get("surveyId").getAsLong()).deepCopy();
        JsonArray answers = new JsonArray();
        List<Long> users = new ArrayList<>();
        for (JsonObject answer : c.state.where("surveyAnswers", "surveyId", survey.get("id").getAsLong())) {
            long answerUser = answer.get("userId").getAsLong();
            if (!users.contains(answerUser)) {
                users.add(answerUser);
            }
            if (answerUser == userId) {
                JsonObject a = new JsonObject();
                a.add("optionId", answer.get("optionId"));
                answers.add(a);
            }
        }
        survey.add("answers", answers);
        survey.addProperty("totalCompleted", users.size());
        post.add("survey", survey);
    }

    // One answer per user; an ended poll takes none.
    private static Object voteQuickPoll(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject survey = c.state.find("surveys", "id", c.number("surveyId"));
        JsonObject settings = survey.getAsJsonObject("settings");
        if (settings != null && settings.has("surveyEndDate")
                && java.time.Instant.parse(settings.get("surveyEndDate").getAsString()).isBefore(java.time.Instant.now())) {
            throw new ApiException("survey_ended", "This poll has ended");
        }
        for (JsonObject answer : c.state.where("surveyAnswers", "surveyId", survey.get("id").getAsLong())) {
            if (answer.get("userId").equals(user.get("id"))) {
                throw new ApiException("already_answered", "You have already voted");
            }
        }
        JsonObject question = null;
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("id").getAsLong() == c.number("questionId")) {
                question = q.getAsJsonObject();
            }
        }
        if (question == null || !hasOption(question, c.number("optionId"))) {
            throw new ApiException("not_found", "No such option");
        }
        JsonObject answer = new JsonObject();
        answer.add("surveyId", survey.get("id"));
        answer.add("questionId", question.get("id"));
        answer.addProperty("optionId", c.number("optionId"));
        answer.add("userId", user.get("id"));
        c.state.list("surveyAnswers").add(answer);
        return results(c, survey);
    }

    private static boolean hasOption(JsonObject question, long optionId) {
        for (JsonElement option : question.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("optionId").getAsLong() == optionId) {
                return true;
            }
        }
        return false;
    }

    /** Votes per option, in the order of each question's options. */
    private static JsonObject results(Call c, JsonObject survey) {
        List<JsonObject> answers = c.state.where("surveyAnswers", "surveyId", survey.get("id").getAsLong());
        JsonArray questions = new JsonArray();
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            JsonArray counts = new JsonArray();
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                JsonObject count = new JsonObject();
                count.add("optionId", option.get("optionId"));
                count.add("text", option.get("text"));
                count.addProperty("count", answers.stream()
                        .filter(a -> a.get("optionId").equals(option.get("optionId"))).count());
                counts.add(count);
            }
            JsonObject question = new JsonObject();
            question.add("answers", counts);
            questions.add(question);
        }
        JsonObject result = new JsonObject();
        result.add("questions", questions);
        return result;
    }
}
