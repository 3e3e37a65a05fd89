/*
 * Carries out every API call made by the Api classes and SessionManager as one blocking HTTP
 * exchange. params builds the JSON body, and post sends it, adding the session token when
 * SessionManager holds a session. call then turns the JSON answer into either a typed result or a
 * DsApiError. Nothing is thrown to callers: network, HTTP and parse failures all come back as a
 * failed DsApiResponse.
 */
package com.garlevio.dsapi.v1.session;

import android.content.Context;

import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.DsApiSettings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends API calls: POST {baseUrl}/{method} with the parameters as a JSON object and the session
 * token in a header; the answer is {"result": ..., "error": {"code", "messages"}}.
 */
public class DsApiHelper {
    public static final String SESSION_HEADER = "X-DsApi-Session";
    private static final DsApiHelper INSTANCE = new DsApiHelper();
    private static final Gson GSON = new Gson();

    /**
     * The context is ignored, so every caller gets the same shared instance.
     */
    public static DsApiHelper getInstance(Context context) {
        return INSTANCE;
    }

    public CurrentUser getCurrentUser() {
        return CurrentUser.getInstance();
    }

    /** Parameters as alternating names and values; null values are left out. */
    public static JsonObject params(Object... namesAndValues) {
        JsonObject params = new JsonObject();
        // Entries are read in pairs, so an odd count throws. For example, params("userId", 5L,
        // "pin", null) yields {"userId":5}.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                params.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
            }
        }
        return params;
    }

    /** Runs one call; any failure comes back as the response's error. */
    public static <T> DsApiResponse<T> call(String method, JsonObject params, Type resultType) {
        DsApiResponse<T> response;
        try {
            JsonObject answer = post(method, params);
            JsonElement error = answer.get("error");
            // An error that is present and not JSON null wins, and the result is then not parsed.
            if (error != null && !error.isJsonNull()) {
                return DsApiResponse.failure(GSON.fromJson(error, DsApiError.class));
            }
            response = new DsApiResponse<>();
            // Gson converts the result to resultType; a missing result leaves it null.
            response.result = GSON.fromJson(answer.get("result"), resultType);
            response.success = true;
        } catch (IOException | RuntimeException e) {
            response = DsApiResponse.failure(new DsApiError("network_error", e.getMessage()));
        }
        return response;
    }

    private static JsonObject post(String method, JsonObject params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(DsApiSettings.getInstance().getBaseUrl() + "/" + method).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Calls made before signIn, such as findCommunityByCode or signIn itself, are sent
            // without the session header.
            DsApiSession session = SessionManager.getInstance(null).getSession();
            if (session != null) {
                connection.setRequestProperty(SESSION_HEADER, session.token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            // From status 400 up, the error stream is read so that a JSON error body still reaches
            // call. With no body the stream is null, and an IOException follows.
            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } finally {
            // Runs after success and after every failure, releasing the connection.
            connection.disconnect();
        }
    }
}
