package com.garlevio.dsapi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in of a community's single sign-on service: the sign-in page under /sso/login (a plain
 * HTML form), which on a right password sends the browser to the app's return address with a
 * one-time ticket; and the API calls getWebSignInUrl and signInWithTicket (ticket to session).
 */
class WebSignInCalls implements HttpHandler {
    static final String PATH = "/sso/login";

    private final StubState state;

    WebSignInCalls(StubState state) {
        this.state = state;
    }

    static void register(StubServer server) {
        server.on("getWebSignInUrl", WebSignInCalls::getWebSignInUrl);
        server.on("signInWithTicket", WebSignInCalls::signInWithTicket);
    }

    private static Object getWebSignInUrl(Call c) throws ApiException {
        JsonObject community = c.state.find("communities", "id", c.number("communityId"));
        JsonElement sso = community.getAsJsonObject("settings").get("enableSso");
        if (sso == null || !sso.getAsBoolean()) {
            throw new ApiException("sso_not_enabled", "Single sign-on is not set up for this community");
        }
        if (!"SsoSignIn".equals(c.string("mode"))) {
            throw new ApiException("bad_request", "Unknown mode " + c.string("mode"));
        }
        return c.origin + PATH + "?communityId=" + community.get("id").getAsLong()
                + "&returnUrl=" + encode(c.string("returnUrl"))
                + (c.has("userName") ? "&userName=" + encode(c.string("userName")) : "");
    }

    private static Object signInWithTicket(Call c) throws ApiException {
        JsonObject ticket = c.state.find("webTickets", "ticket", c.string("ticket"));
        c.state.list("webTickets").remove(ticket);
        return SessionCalls.openSession(c.state, c.state.user(ticket.get("userId").getAsLong()),
                c.state.find("communities", "id", ticket.get("communityId").getAsLong()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> form = parse(post
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery());
        String error = null;
        synchronized (state) {
            try {
                JsonObject community = state.find("communities", "id", form.get("communityId"));
                if (post) {
                    JsonObject user = SessionCalls.userByName(state, community, form.get("userName"));
                    if (user != null && user.get("password").getAsString().equals(form.get("password"))) {
                        JsonObject ticket = new JsonObject();
                        ticket.addProperty("ticket", UUID.randomUUID().toString());
                        ticket.add("userId", user.get("id"));
                        ticket.add("communityId", community.get("id"));
                        state.list("webTickets").add(ticket);
                        exchange.getResponseHeaders().set("Location",
                                form.get("returnUrl") + "?ticket=" + ticket.get("ticket").getAsString());
                        exchange.sendResponseHeaders(302, -1);
                        exchange.close();
                        return;
                    }
                    error = "Wrong user name or password";
                }
                form.put("name", community.get("translatedName").getAsString());
            } catch (ApiException e) {
                error = "Unknown community";
            }
        }
        byte[] page = page(form, error).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private static String page(Map<String, String> form, String error) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Sign in</title></head><body>"
                + "<h1>Sign in to " + escape(form.get("name")) + "</h1>"
                + (error != null ? "<p class=\"error\">" + escape(error) + "</p>" : "")
                + "<form method=\"post\" action=\"" + PATH + "\">"
                + "<input type=\"hidden\" name=\"communityId\" value=\"" + escape(form.get("communityId")) + "\">"
                + "<input type=\"hidden\" name=\"returnUrl\" value=\"" + escape(form.get("returnUrl")) + "\">"
                + "<input name=\"userName\" value=\"" + escape(form.get("userName")) + "\">"
                + "<input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query != null ? query.split("&") : new String[0]) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }
}
