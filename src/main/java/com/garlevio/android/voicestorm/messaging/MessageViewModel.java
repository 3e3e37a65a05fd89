package com.garlevio.android.voicestorm.messaging;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiConversation;
import com.garlevio.dsapi.v1.type.DsApiConversationMessage;
import com.garlevio.dsapi.v1.type.DsApiConversationParticipant;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * One conversation: its participants and messages, and sending to it. Without a conversation id
 * yet (a new message), the first send starts the conversation with the recipients.
 */
public class MessageViewModel extends ViewModel {
    static final int PAGE_SIZE = 50;

    public interface Listener {
        void onConversationLoaded(DsApiConversation conversation);

        void onMessageSent(DsApiConversationMessage message);

        void onConversationStarted(DsApiConversationSummary summary);

        /** The runnable retries the failed request. */
        void onError(DsApiResponse response, Runnable retry);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener;
    private String conversationId;
    private DsApiConversation conversation;
    private boolean sending;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public DsApiConversation getConversation() {
        return conversation;
    }

    /** The participant who wrote the message, or null when unknown. */
    public DsApiConversationParticipant getSender(DsApiConversationMessage message) {
        for (DsApiConversationParticipant participant : conversation.participants) {
            if (participant.userId == message.userId) {
                return participant;
            }
        }
        return null;
    }

    /** Reads the conversation again, or hands over the one already read. */
    public void load() {
        if (conversation != null) {
            listener.onConversationLoaded(conversation);
            return;
        }
        request(() -> ConversationApi.getConversation(conversationId, PAGE_SIZE, null), result -> {
            conversation = result;
            listener.onConversationLoaded(result);
            // Reading the conversation marked it read.
            MessagingManager.getInstance().refreshUnreadCount();
        }, this::load);
    }

    /** Sends to the conversation; false while an earlier send is on its way. */
    public boolean send(String text, String postId) {
        if (sending) {
            return false;
        }
        sending = true;
        request(() -> ConversationApi.sendMessage(conversationId, text, postId), result -> {
            sending = false;
            conversation.messages.add(result);
            listener.onMessageSent(result);
        }, () -> send(text, postId));
        return true;
    }

    /** Starts a conversation with the recipients (or writes to the one they have) with a first message. */
    public boolean startConversation(List<Long> recipientIds, String text, String postId) {
        if (sending) {
            return false;
        }
        sending = true;
        List<Long> ids = new ArrayList<>(recipientIds);
        request(() -> ConversationApi.createConversation(ids, text, postId), result -> {
            sending = false;
            conversationId = result.conversationId;
            listener.onConversationStarted(result);
        }, () -> startConversation(ids, text, postId));
        return true;
    }

    private <T> void request(Supplier<DsApiResponse<T>> call, Consumer<T> onResult, Runnable retry) {
        BackgroundExecutor.getInstance().execute(() -> {
            DsApiResponse<T> response = call.get();
            main.post(() -> {
                if (!ResponseUtils.isSuccess(response)) {
                    sending = false;
                }
                if (listener == null) {
                    return;
                }
                if (ResponseUtils.isSuccess(response)) {
                    onResult.accept(response.result);
                } else {
                    listener.onError(response, retry);
                }
            });
        });
    }
}
