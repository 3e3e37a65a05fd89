/*
 * Holds one conversation's summary: its id, unread count, last message and participants, with its
 * type readable only through a getter.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiConversationSummary {
    public String conversationId;
    public int unreadMessageCount;
    public DsApiConversationMessage lastMessage;
    public List<DsApiConversationParticipant> participants;

    private DsApiEnums.ConversationTypeEnum conversationType;

    public DsApiEnums.ConversationTypeEnum getConversationType() {
        return conversationType;
    }
}
