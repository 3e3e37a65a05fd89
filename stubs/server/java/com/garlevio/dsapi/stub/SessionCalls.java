package com.garlevio.dsapi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Finding a community, signing in, password recovery, the current user and community. */
class SessionCalls {

    static void register(StubServer server) {
        server.on("findCommunityByCode", c -> c.state.find("communities", "code", c.string("code")));
        server.on("findCommunityById", c -> c.state.find("communities", "id", c.number("communityId")));
        server.on("findCommunityByEmail", c -> c.state.find("communities", "id",
                known(userByName(c.state, null, c.string("email"))).get("communityId").getAsLong()));
        server.on("signIn", SessionCalls::signIn);
        server.on("recoverPassword", SessionCalls::recoverPassword);
        server.on("getCurrentUser", c -> c.state.publicUser(c.user()));
    }

    private static Object signIn(Call c) throws ApiException {
        JsonObject community = c.state.find("communities", "id", c.number("communityId"));
        JsonObject user = userByName(c.state, community, c.string("userName"));
        if (user == null || !user.get("password").getAsString().equals(c.string("password"))) {
            throw new ApiException("invalid_credentials", "Wrong user name or password");
        }
        return openSession(c.state, user, community);
    }

    /** A new session of the user in the community, as signIn answers it. */
    static JsonObject openSession(StubState state, JsonObject user, JsonObject community) {
        JsonObject session = new JsonObject();
        session.addProperty("id", state.newId());
        session.add("networkId", community.get("id"));
        session.addProperty("token", UUID.randomUUID().toString());
        session.add("user", state.publicUser(user));
        session.add("permissions", user.get("permissions"));
        session.add("community", community);
        JsonObject stored = new JsonObject();
        stored.add("userId", user.get("id"));
        state.sessions.put(session.get("token").getAsString(), stored);
        return session;
    }

    // Records a reset request; the real server would e-mail its link.
    private static Object recoverPassword(Call c) throws ApiException {
        JsonObject community = c.state.find("communities", "id", c.number("communityId"));
        JsonObject user = known(userByName(c.state, community, c.string("userName")));
        JsonObject reset = new JsonObject();
        reset.add("userId", user.get("id"));
        reset.addProperty("token", UUID.randomUUID().toString());
        c.state.list("passwordResets").add(reset);
        return StubState.success();
    }

    /** The user of the community (of any, if null) with this user name or e-mail address, or null. */
    static JsonObject userByName(StubState state, JsonObject community, String name) {
        for (JsonElement item : state.list("users")) {
            JsonObject user = item.getAsJsonObject();
            if ((community == null || user.get("communityId").equals(community.get("id")))
                    && (user.get("userName").getAsString().equalsIgnoreCase(name)
                    || user.has("email") && user.get("email").getAsString().equalsIgnoreCase(name))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject known(JsonObject user) throws ApiException {
        if (user == null) {
            throw new ApiException("not_found", "No such user");
        }
        return user;
    }
}
