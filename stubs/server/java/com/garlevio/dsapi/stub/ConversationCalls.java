package com.garlevio.dsapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Conversations of the signed-in user: each has members (userId, archived, readUpTo: the last
 * message id they have read) and messages; also recipient search and invitations of contacts.
 */
class ConversationCalls {

    static void register(StubServer server) {
        server.on("getConversations", ConversationCalls::getConversations);
        server.on("searchConversations", ConversationCalls::searchConversations);
        server.on("getUnreadMessageCount", ConversationCalls::getUnreadMessageCount);
        server.on("markConversationRead", c -> {
            markRead(c, member(c, c.string("conversationId")));
            return StubState.success();
        });
        server.on("setConversationArchived", c -> {
            member(c, c.string("conversationId")).addProperty("archived", c.params.get("archived").getAsBoolean());
            return StubState.success();
        });
        server.on("getConversation", ConversationCalls::getConversation);
        server.on("sendMessage", c -> {
            JsonObject conversation = c.state.find("conversations", "conversationId", c.string("conversationId"));
            return message(c, addMessage(c, conversation, member(c, conversation)));
        });
        server.on("createConversation", ConversationCalls::createConversation);
        server.on("searchMessageRecipients", ConversationCalls::searchRecipients);
        server.on("inviteContacts", ConversationCalls::inviteContacts);
    }

    private static long userId(Call c) throws ApiException {
        return c.user().get("id").getAsLong();
    }

    /** The caller's member entry of the conversation; others may not see it. */
    private static JsonObject member(Call c, JsonObject conversation) throws ApiException {
        long userId = userId(c);
        for (JsonElement m : conversation.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").getAsLong() == userId) {
                return m.getAsJsonObject();
            }
        }
        throw new ApiException("forbidden", "Not a member of the conversation");
    }

    private static JsonObject member(Call c, String conversationId) throws ApiException {
        return member(c, c.state.find("conversations", "conversationId", conversationId));
    }

    private static List<JsonObject> messages(Call c, JsonObject conversation) {
        return c.state.where("conversationMessages", "conversationId", conversation.get("conversationId").getAsString());
    }

    private static void markRead(Call c, JsonObject member) {
        long last = 0;
        for (JsonElement m : c.state.list("conversationMessages")) {
            last = Math.max(last, m.getAsJsonObject().get("messageId").getAsLong());
        }
        member.addProperty("readUpTo", last);
    }

    private static int unread(Call c, JsonObject conversation, JsonObject member) {
        long readUpTo = member.get("readUpTo").getAsLong();
        long userId = member.get("userId").getAsLong();
        int unread = 0;
        for (JsonObject m : messages(c, conversation)) {
            if (m.get("messageId").getAsLong() > readUpTo && m.get("userId").getAsLong() != userId) {
                unread++;
            }
        }
        return unread;
    }

    private static JsonObject lastMessage(Call c, JsonObject conversation) {
        List<JsonObject> messages = messages(c, conversation);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The caller's conversations of the list, latest message first. */
    private static List<JsonObject> conversations(Call c, boolean archived) throws ApiException {
        long userId = userId(c);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.state.list("conversations")) {
            JsonObject conversation = e.getAsJsonObject();
            for (JsonElement m : conversation.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("userId").getAsLong() == userId && member.get("archived").getAsBoolean() == archived
                        && lastMessage(c, conversation) != null) {
                    found.add(conversation);
                }
            }
        }
        found.sort(Comparator.comparingLong((JsonObject conv) -> lastMessage(c, conv).get("messageId").getAsLong()).reversed());
        return found;
    }

    private static JsonObject participant(Call c, long userId) throws ApiException {
        JsonObject user = c.state.user(userId);
        JsonObject participant = new JsonObject();
        participant.addProperty("userId", userId);
        participant.add("displayName", user.get("displayName"));
        participant.addProperty("isActive", !user.has("isActive") || user.get("isActive").getAsBoolean());
        return participant;
    }

    private static JsonArray participants(Call c, JsonObject conversation) throws ApiException {
        JsonArray participants = new JsonArray();
        for (JsonElement m : conversation.getAsJsonArray("members")) {
            participants.add(participant(c, m.getAsJsonObject().get("userId").getAsLong()));
        }
        return participants;
    }

    private static JsonObject message(Call c, JsonObject stored) throws ApiException {
        JsonObject message = new JsonObject();
        message.add("messageId", stored.get("messageId"));
        message.add("userId", stored.get("userId"));
        String text = stored.get("text").getAsString();
        message.addProperty("messageText", text);
        message.addProperty("messageTextPreview", text.length() > 100 ? text.substring(0, 100) : text);
        message.add("createdDate", stored.get("createdDate"));
        if (stored.has("postId") && !stored.get("postId").isJsonNull()) {
            message.add("postId", stored.get("postId"));
            message.add("post", PostCalls.post(c, c.state.find("posts", "postId", stored.get("postId").getAsString())));
        }
        return message;
    }

    private static JsonObject summary(Call c, JsonObject conversation) throws ApiException {
        JsonObject summary = new JsonObject();
        summary.add("conversationId", conversation.get("conversationId"));
        summary.add("conversationType", conversation.get("type"));
        summary.addProperty("unreadMessageCount", unread(c, conversation, member(c, conversation)));
        summary.add("lastMessage", message(c, lastMessage(c, conversation)));
        summary.add("participants", participants(c, conversation));
        return summary;
    }

    private static Object getConversations(Call c) throws ApiException {
        List<JsonObject> all = conversations(c, c.params.get("archived").getAsBoolean());
        int offset = (int) c.number("offset");
        int end = Math.min(all.size(), offset + (int) c.number("count"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(summary(c, all.get(i)));
        }
        return page;
    }

    private static Object searchConversations(Call c) throws ApiException {
        String query = c.string("query").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject conversation : conversations(c, c.params.get("archived").getAsBoolean())) {
            boolean matches = false;
            for (JsonElement p : participants(c, conversation)) {
                matches |= p.getAsJsonObject().get("displayName").getAsString().toLowerCase(Locale.ROOT).contains(query);
            }
            for (JsonObject m : messages(c, conversation)) {
                matches |= m.get("text").getAsString().toLowerCase(Locale.ROOT).contains(query);
            }
            if (matches) {
                found.add(summary(c, conversation));
            }
        }
        return found;
    }

    private static Object getUnreadMessageCount(Call c) throws ApiException {
        int total = 0;
        for (JsonObject conversation : conversations(c, false)) {
            total += unread(c, conversation, member(c, conversation));
        }
        return total;
    }

    // Reading the conversation marks it read for the caller.
    private static Object getConversation(Call c) throws ApiException {
        JsonObject conversation = c.state.find("conversations", "conversationId", c.string("conversationId"));
        markRead(c, member(c, conversation));
        long beforeId = c.has("beforeId") ? c.number("beforeId") : Long.MAX_VALUE;
        List<JsonObject> earlier = new ArrayList<>();
        for (JsonObject m : messages(c, conversation)) {
            if (m.get("messageId").getAsLong() < beforeId) {
                earlier.add(m);
            }
        }
        JsonArray messages = new JsonArray();
        for (JsonObject m : earlier.subList(Math.max(0, earlier.size() - (int) c.number("count")), earlier.size())) {
            messages.add(message(c, m));
        }
        JsonObject result = new JsonObject();
        result.add("conversationId", conversation.get("conversationId"));
        result.add("conversationType", conversation.get("type"));
        result.add("participants", participants(c, conversation));
        result.add("messages", messages);
        return result;
    }

    private static JsonObject addMessage(Call c, JsonObject conversation, JsonObject sender) throws ApiException {
        if (c.string("text").trim().isEmpty()) {
            throw new ApiException("bad_request", "Empty message");
        }
        if (c.has("postId")) {
            c.state.find("posts", "postId", c.string("postId"));
        }
        JsonObject message = new JsonObject();
        message.addProperty("messageId", c.state.newId());
        message.add("conversationId", conversation.get("conversationId"));
        message.add("userId", sender.get("userId"));
        message.addProperty("text", c.string("text"));
        message.add("postId", c.params.get("postId"));
        message.addProperty("createdDate", Instant.now().toString());
        c.state.list("conversationMessages").add(message);
        sender.addProperty("readUpTo", message.get("messageId").getAsLong());
        return message;
    }

    /** Reuses the member-to-member conversation of exactly these people, if there is one. */
    private static Object createConversation(Call c) throws ApiException {
        JsonObject user = c.user();
        List<Long> people = new ArrayList<>();
        people.add(user.get("id").getAsLong());
        for (JsonElement id : c.params.getAsJsonArray("userIds")) {
            JsonObject recipient = c.state.user(id.getAsLong());
            if (!recipient.get("communityId").equals(user.get("communityId"))) {
                throw new ApiException("forbidden", "Recipient of another community");
            }
            if (!people.contains(id.getAsLong())) {
                people.add(id.getAsLong());
            }
        }
        if (people.size() < 2) {
            throw new ApiException("bad_request", "No recipients");
        }
        JsonObject conversation = null;
        for (JsonElement e : c.state.list("conversations")) {
            List<Long> members = new ArrayList<>();
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("members")) {
                members.add(m.getAsJsonObject().get("userId").getAsLong());
            }
            if ("MemberToMember".equals(e.getAsJsonObject().get("type").getAsString())
                    && members.size() == people.size() && members.containsAll(people)) {
                conversation = e.getAsJsonObject();
            }
        }
        if (conversation == null) {
            conversation = new JsonObject();
            conversation.addProperty("conversationId", "c" + c.state.newId());
            conversation.addProperty("type", "MemberToMember");
            JsonArray members = new JsonArray();
            for (long id : people) {
                JsonObject member = new JsonObject();
                member.addProperty("userId", id);
                member.addProperty("archived", false);
                member.addProperty("readUpTo", 0);
                members.add(member);
            }
            conversation.add("members", members);
            c.state.list("conversations").add(conversation);
        }
        addMessage(c, conversation, member(c, conversation));
        return summary(c, conversation);
    }

    private static Object searchRecipients(Call c) throws ApiException {
        JsonObject user = c.user();
        Pattern word = Pattern.compile("\\b" + Pattern.quote(c.string("query")), Pattern.CASE_INSENSITIVE);
        JsonArray found = new JsonArray();
        for (JsonObject member : c.state.where("users", "communityId", user.get("communityId").getAsLong())) {
            if (found.size() < c.number("count") && !member.get("id").equals(user.get("id"))
                    && (word.matcher(member.get("displayName").getAsString()).find()
                    || word.matcher(member.get("email").getAsString()).find())) {
                found.add(c.state.userOverview(member));
            }
        }
        return found;
    }

    /** Records an invitation per address; unless registration is public, only allowed domains. */
    private static Object inviteContacts(Call c) throws ApiException {
        JsonObject user = c.user();
        JsonObject community = c.state.find("communities", "id", user.get("communityId").getAsLong());
        boolean open = "Public".equals(community.get("registrationPrivacyType").getAsString());
        List<String> domains = new ArrayList<>();
        for (JsonElement d : community.getAsJsonArray("whiteListDomains")) {
            domains.add(d.getAsString().toLowerCase(Locale.ROOT));
        }
        JsonArray emails = c.params.getAsJsonArray("emails");
        for (JsonElement email : emails) {
            String address = email.getAsString();
            if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiException("bad_request", "Not an e-mail address: " + address);
            }
            if (!open && !domains.contains(address.substring(address.indexOf('@') + 1).toLowerCase(Locale.ROOT))) {
                throw new ApiException("domain_not_allowed", "Not an allowed domain: " + address);
            }
        }
        for (JsonElement email : emails) {
            JsonObject invitation = new JsonObject();
            invitation.add("email", email);
            invitation.add("communityId", user.get("communityId"));
            invitation.add("invitedBy", user.get("id"));
            c.state.list("invitations").add(invitation);
        }
        return StubState.success();
    }
}
