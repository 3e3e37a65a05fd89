package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Custom pages (sections of cards, post carousels, documents and quick links) and card scripts. */
class CustomPageCalls {

    static void register(StubServer server) {
        server.on("getCustomPage", CustomPageCalls::getCustomPage);
        server.on("runScript", CustomPageCalls::runScript);
    }

    /**
     * The page's sections for the client: cards as JSON text, carousel post ids as the posts,
     * document ids as the documents of the posts that hold them.
     */
    private static Object getCustomPage(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject page = c.state.find("customPages", "id", c.string("pageId"));
        if (!page.get("communityId").equals(user.get("communityId"))) {
            throw new ApiException("not_found", "No custom page " + c.string("pageId"));
        }
        JsonArray sections = new JsonArray();
        for (JsonElement stored : page.getAsJsonArray("sections")) {
            JsonObject section = stored.getAsJsonObject().deepCopy();
            if (section.has("cards")) {
                JsonArray cards = new JsonArray();
                section.getAsJsonArray("cards").forEach(card -> cards.add(card.toString()));
                section.add("cards", cards);
            }
            if (section.has("postIds")) {
                JsonArray posts = new JsonArray();
                for (JsonElement postId : section.remove("postIds").getAsJsonArray()) {
                    posts.add(PostCalls.post(c, c.state.find("posts", "postId", postId.getAsString())));
                }
                section.add("posts", posts);
            }
            if (section.has("documentIds")) {
                JsonArray documents = new JsonArray();
                for (JsonElement documentId : section.remove("documentIds").getAsJsonArray()) {
                    documents.add(document(c, documentId.getAsLong()));
                }
                section.add("documents", documents);
            }
            sections.add(section);
        }
        return sections;
    }

    private static JsonObject document(Call c, long documentId) throws ApiException {
        for (JsonElement post : c.state.list("posts")) {
            JsonArray documents = post.getAsJsonObject().getAsJsonArray("documents");
            for (JsonElement document : documents != null ? documents : new JsonArray()) {
                if (document.getAsJsonObject().get("id").getAsLong() == documentId) {
                    return document.getAsJsonObject();
                }
            }
        }
        throw new ApiException("not_found", "No document " + documentId);
    }

    /**
     * Runs a script of the user's community and answers its HTTP status: 200 when it ran, 404
     * for an unknown script, 409 when a run-once script already ran for the user.
     */
    private static Object runScript(Call c) throws ApiException {
        JsonObject user = c.user();
        String scriptId = c.string("scriptId");
        JsonObject script = c.state.where("scripts", "id", scriptId).stream()
                .filter(s -> s.get("communityId").equals(user.get("communityId")))
                .findFirst().orElse(null);
        if (script == null) {
            return 404;
        }
        boolean ran = c.state.where("scriptRuns", "scriptId", scriptId).stream()
                .anyMatch(r -> r.get("userId").equals(user.get("id")));
        if (ran && script.has("once") && script.get("once").getAsBoolean()) {
            return 409;
        }
        JsonObject run = new JsonObject();
        run.addProperty("scriptId", scriptId);
        run.add("userId", user.get("id"));
        c.state.list("scriptRuns").add(run);
        return 200;
    }
}
