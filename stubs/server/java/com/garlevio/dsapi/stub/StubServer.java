package com.garlevio.dsapi.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the company's API server, for tests and the start command. It listens on 127.0.0.1,
 * takes POST /{method} with a JSON object of parameters (session token in the X-DsApi-Session
 * header) and answers {"result": ...} or {"error": {"code", "messages"}}, working on state kept
 * in memory and seeded from seed.json. A call is added by registering a handler under its name
 * (see SessionCalls, PostCalls).
 */
public class StubServer {
    /** One API call: reads the parameters, changes the state, returns the result. */
    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    private static final Gson GSON = new Gson();

    final StubState state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public StubServer(JsonObject seed) {
        state = new StubState(seed);
        SessionCalls.register(this);
        PostCalls.register(this);
        ConversationCalls.register(this);
        BroadcastCalls.register(this);
        FeedCalls.register(this);
        NotificationCalls.register(this);
        SubmitCalls.register(this);
        WebSignInCalls.register(this);
        CustomPageCalls.register(this);
        UserCalls.register(this);
        LeaderboardCalls.register(this);
        ShareCalls.register(this);
        ScreenCalls.register(this);
        DiscussionCalls.register(this);
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Starts the server seeded from the seed.json resource; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            return start(port, new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    public static StubServer start(int port, Reader seed) throws IOException {
        StubServer server = new StubServer(JsonParser.parseReader(seed).getAsJsonObject());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.createContext(WebSignInCalls.PATH, new WebSignInCalls(server.state));
        server.http.start();
        return server;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            String method = exchange.getRequestURI().getPath().substring(1);
            Handler handler = handlers.get(method);
            if (handler == null) {
                throw new ApiException("unknown_method", "No call named " + method);
            }
            JsonElement params = JsonParser.parseReader(body);
            Call call = new Call(state, params.isJsonObject() ? params.getAsJsonObject() : new JsonObject(),
                    exchange.getRequestHeaders().getFirst("X-DsApi-Session"),
                    "http://" + exchange.getRequestHeaders().getFirst("Host"));
            synchronized (state) {
                answer.add("result", GSON.toJsonTree(handler.handle(call)));
            }
        } catch (ApiException e) {
            answer.add("error", e.toJson());
        } catch (RuntimeException e) {
            answer.add("error", new ApiException("bad_request", String.valueOf(e.getMessage())).toJson());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Start command: StubServer [port [seed file]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = args.length > 1
                ? start(port, Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8))
                : start(port);
        System.out.println("API stand-in listening on " + server.getBaseUrl());
    }
}
