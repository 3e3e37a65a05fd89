package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** An error answer of the stand-in server: {"code": ..., "messages": [...]}. */
public class ApiException extends Exception {
    final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    JsonObject toJson() {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        JsonArray messages = new JsonArray();
        messages.add(getMessage());
        error.add("messages", messages);
        return error;
    }
}
