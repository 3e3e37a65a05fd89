package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiConversation;
import com.garlevio.dsapi.v1.type.DsApiConversationMessage;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import static com.garlevio.dsapi.v1.session.DsApiHelper.call;
import static com.garlevio.dsapi.v1.session.DsApiHelper.params;

/**
 * Calls on the signed-in user's conversations and messages, and invitations of contacts. Synchronous.
 */
public class ConversationApi {
    private static final Type SUMMARIES = new TypeToken<List<DsApiConversationSummary>>() {}.getType();
    private static final Type USERS = new TypeToken<List<DsApiUserOverview>>() {}.getType();

    /** A page of the inbox or the archived list, latest first. */
    public static DsApiResponse<List<DsApiConversationSummary>> getConversations(boolean archived, int offset, int count) {
        return call("getConversations", params("archived", archived, "offset", offset, "count", count), SUMMARIES);
    }

    /** Conversations of the list whose participants or messages contain the query. */
    public static DsApiResponse<List<DsApiConversationSummary>> searchConversations(boolean archived, String query) {
        return call("searchConversations", params("archived", archived, "query", query), SUMMARIES);
    }

    /** Unread messages over all of the user's conversations. */
    public static DsApiResponse<Integer> getUnreadMessageCount() {
        return call("getUnreadMessageCount", params(), Integer.class);
    }

    public static DsApiResponse<DsApiSuccess> markConversationRead(String conversationId) {
        return call("markConversationRead", params("conversationId", conversationId), DsApiSuccess.class);
    }

    public static DsApiResponse<DsApiSuccess> setConversationArchived(String conversationId, boolean archived) {
        return call("setConversationArchived", params("conversationId", conversationId, "archived", archived),
                DsApiSuccess.class);
    }

    /** The conversation with its latest count messages before the message beforeId (all when null). */
    public static DsApiResponse<DsApiConversation> getConversation(String conversationId, int count, Long beforeId) {
        return call("getConversation", params("conversationId", conversationId, "count", count, "beforeId", beforeId),
                DsApiConversation.class);
    }

    public static DsApiResponse<DsApiConversationMessage> sendMessage(String conversationId, String text, String postId) {
        return call("sendMessage", params("conversationId", conversationId, "text", text, "postId", postId),
                DsApiConversationMessage.class);
    }

    /** Starts a conversation of the user with the recipients, or adds to the one they already have. */
    public static DsApiResponse<DsApiConversationSummary> createConversation(List<Long> userIds, String text, String postId) {
        return call("createConversation", params("userIds", userIds, "text", text, "postId", postId),
                DsApiConversationSummary.class);
    }

    /** Members of the community the user can write to whose name or e-mail starts a word with the query. */
    public static DsApiResponse<List<DsApiUserOverview>> searchMessageRecipients(String query, int count) {
        return call("searchMessageRecipients", params("query", query, "count", count), USERS);
    }

    /** Invites the addresses to join the community. */
    public static DsApiResponse<DsApiSuccess> inviteContacts(List<String> emails) {
        return call("inviteContacts", params("emails", emails), DsApiSuccess.class);
    }
}
