package com.garlevio.dsapi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/** The user's own settings: e-mail address with PIN verification, password, profile fields and picture. */
class UserCalls {
    private static final String[] PROFILE_FIELDS = {"title", "subtitle", "description"};
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.on("updateUser", UserCalls::updateUser);
        server.on("verifyEmail", UserCalls::verifyEmail);
        server.on("resendEmailVerification", c -> {
            JsonObject user = self(c);
            setEmail(c, user, c.string("email"), true);
            return StubState.success();
        });
        server.on("deleteEmail", c -> {
            JsonObject user = self(c);
            user.remove("email");
            user.addProperty("isEmailVerified", false);
            return c.state.publicUser(user);
        });
        server.on("getCommunitySecurity", c -> community(c).get("security"));
        server.on("changePassword", UserCalls::changePassword);
        server.on("getUserProfile", c -> profile(c, c.state.user(c.number("userId"))));
        server.on("saveUserProfile", UserCalls::saveUserProfile);
        server.on("uploadProfilePicture", UserCalls::uploadProfilePicture);
    }

    private static Object updateUser(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject changes = c.params.getAsJsonObject("user");
        if (changes.has("displayName")) {
            user.add("displayName", changes.get("displayName"));
        }
        if (changes.has("email") && !changes.get("email").equals(user.get("email"))) {
            setEmail(c, user, changes.get("email").getAsString(), c.has("sendVerification") && c.params.get("sendVerification").getAsBoolean());
        }
        return c.state.publicUser(user);
    }

    /** The address stays unverified until the PIN sent to it comes back. */
    private static void setEmail(Call c, JsonObject user, String email, boolean sendPin) throws ApiException {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiException("invalid_email", "Not an e-mail address");
        }
        for (JsonObject other : c.state.where("users", "email", email)) {
            if (other != user) {
                throw new ApiException("email_taken", "Another member uses this address");
            }
        }
        user.addProperty("email", email);
        user.addProperty("isEmailVerified", false);
        if (sendPin) {
            c.state.list("emailVerifications").add(verification(user, email));
        }
    }

    private static JsonObject verification(JsonObject user, String email) {
        JsonObject mail = new JsonObject();
        mail.add("userId", user.get("id"));
        mail.addProperty("email", email);
        mail.addProperty("pin", String.format("%06d", RANDOM.nextInt(1000000)));
        return mail;
    }

    /** Only the PIN of the last mail counts. */
    private static Object verifyEmail(Call c) throws ApiException {
        JsonObject user = self(c);
        List<JsonObject> sent = c.state.where("emailVerifications", "userId", user.get("id").getAsLong());
        JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        if (last == null || !last.get("pin").getAsString().equals(c.string("pin"))
                || !last.get("email").equals(user.get("email"))) {
            throw new ApiException("invalid_pin", "The PIN is wrong");
        }
        user.addProperty("isEmailVerified", true);
        return StubState.success();
    }

    private static Object changePassword(Call c) throws ApiException {
        JsonObject user = c.user();
        if (!user.get("password").getAsString().equals(c.string("oldPassword"))) {
            throw new ApiException("invalid_password", "The current password is wrong");
        }
        String password = c.string("newPassword");
        JsonObject rules = community(c).getAsJsonObject("security").getAsJsonObject("passwordComplexity");
        if (password.length() < rules.get("minLength").getAsInt()
                || count(password, "[A-Z]") < rules.get("minUpper").getAsInt()
                || count(password, "[a-z]") < rules.get("minLower").getAsInt()
                || count(password, "[0-9]") < rules.get("minNumber").getAsInt()
                || count(password, "[^A-Za-z0-9]") < rules.get("minSpecial").getAsInt()
                || password.contains("<") || password.contains(">")) {
            throw new ApiException("password_complexity", "The new password does not meet the requirements");
        }
        user.addProperty("password", password);
        return c.state.publicUser(user);
    }

    private static int count(String text, String characterClass) {
        return text.length() - text.replaceAll(characterClass, "").length();
    }

    private static Object saveUserProfile(Call c) throws ApiException {
        JsonObject user = self(c);
        List<JsonObject> found = c.state.where("profiles", "userId", user.get("id").getAsLong());
        JsonObject profile = found.isEmpty() ? new JsonObject() : found.get(0);
        if (found.isEmpty()) {
            profile.add("userId", user.get("id"));
            c.state.list("profiles").add(profile);
        }
        for (String name : PROFILE_FIELDS) {
            JsonObject field = field(c, user, name);
            if (field == null || !c.has(name)) {
                continue;
            }
            if ("Select".equals(field.get("type").getAsString()) && !field.getAsJsonArray("options").contains(c.params.get(name))) {
                throw new ApiException("bad_value", "Pick one of the options for " + field.get("label").getAsString());
            }
            profile.add(name, c.params.get(name));
        }
        return profile(c, user);
    }

    /** The fields the user's community uses, each with the user's value; only the user may edit them. */
    private static JsonObject profile(Call c, JsonObject user) throws ApiException {
        List<JsonObject> found = c.state.where("profiles", "userId", user.get("id").getAsLong());
        JsonObject result = new JsonObject();
        result.add("user", c.state.publicUser(user));
        result.addProperty("isEditable", user.get("id").equals(c.user().get("id")));
        for (String name : PROFILE_FIELDS) {
            JsonObject field = field(c, user, name);
            if (field != null) {
                field = field.deepCopy();
                if (!found.isEmpty() && found.get(0).has(name)) {
                    field.add("value", found.get(0).get(name));
                }
                result.add(name, field);
            }
        }
        return result;
    }

    private static JsonObject field(Call c, JsonObject user, String name) {
        for (JsonObject field : c.state.where("profileFields", "communityId", user.get("communityId").getAsLong())) {
            if (field.get("field").getAsString().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private static Object uploadProfilePicture(Call c) throws ApiException {
        JsonObject user = c.user();
        user.add("pictureUrl", SubmitCalls.storeImage(c).get("url"));
        return StubState.success();
    }

    /** The caller, who may only change their own address. */
    private static JsonObject self(Call c) throws ApiException {
        JsonObject user = c.user();
        if (c.has("userId") && user.get("id").getAsLong() != c.number("userId")) {
            throw new ApiException("forbidden", "Only your own settings");
        }
        return user;
    }

    private static JsonObject community(Call c) throws ApiException {
        return c.state.find("communities", "id", c.user().get("communityId").getAsLong());
    }
}
