package com.garlevio.dsapi.v1.type;

import java.util.List;

/**
 * One conversation with its participants and a page of its messages, oldest first.
 */
public class DsApiConversation {
    public String conversationId;
    public List<DsApiConversationParticipant> participants;
    public List<DsApiConversationMessage> messages;

    private DsApiEnums.ConversationTypeEnum conversationType;

    public DsApiEnums.ConversationTypeEnum getConversationType() {
        return conversationType;
    }
}
