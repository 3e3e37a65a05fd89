package com.garlevio.dsapi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One request to the stand-in server: its parameters and the caller's session. */
public class Call {
    public final StubState state;
    public final JsonObject params;
    /** http://host:port the client used, for links the server hands out. */
    public final String origin;
    private final String token;

    Call(StubState state, JsonObject params, String token, String origin) {
        this.state = state;
        this.params = params;
        this.token = token;
        this.origin = origin;
    }

    public boolean has(String name) {
        JsonElement value = params.get(name);
        return value != null && !value.isJsonNull();
    }

    public String string(String name) throws ApiException {
        return required(name).getAsString();
    }

    public long number(String name) throws ApiException {
        return required(name).getAsLong();
    }

    /** The signed-in user; calls without a valid session are refused. */
    public JsonObject user() throws ApiException {
        JsonObject session = token != null ? state.sessions.get(token) : null;
        if (session == null) {
            throw new ApiException("not_signed_in", "Sign in first");
        }
        return state.user(session.get("userId").getAsLong());
    }

    private JsonElement required(String name) throws ApiException {
        if (!has(name)) {
            throw new ApiException("bad_request", "Missing parameter " + name);
        }
        return params.get(name);
    }
}
