/*
 * Shows one conversation through MessageViewModel. onCreate binds the layout, gives the view model
 * the conversation id and this activity as its listener, then starts the load. The view model
 * answers through onConversationLoaded, onMessageSent and onError, which switch the loading bar
 * and warning text. The adapter reads its rows straight from viewModel.getConversation(), so it is
 * attached only after the conversation has loaded. The listener is cleared again in onDestroy.
 */
package com.garlevio.android.voicestorm.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.customviews.MessageView;
import com.garlevio.android.voicestorm.databinding.MessageListBindingBase;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiConversation;
import com.garlevio.dsapi.v1.type.DsApiConversationMessage;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

/**
 * One conversation: its messages, oldest at the top, each with its sender, and a bar to write a
 * new one. A post id given at start is attached to the next message sent.
 */
public class ConversationMessageListActivity extends ToolbarActivity implements MessageViewModel.Listener {
    static final String EXTRA_CONVERSATION_ID = "com.garlevio.android.voicestorm.ConversationId";
    static final String EXTRA_TITLE = "com.garlevio.android.voicestorm.ConversationTitle";
    static final String EXTRA_POST_ID = "com.garlevio.android.voicestorm.PostId";

    private MessageViewModel viewModel;
    private MessageListBindingBase binding;
    private EditText messageText;
    private String postId;
    private Runnable pendingRetry;

    public static void start(ToolbarActivity activity, CharSequence title, String conversationId,
                             DsApiEnums.ConversationTypeEnum type, String postId) {
        activity.startActivity(new Intent(activity, ConversationMessageListActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(EXTRA_POST_ID, postId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves viewModel and binding null, which is why onDestroy checks
        // viewModel before using it.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        setTitle(getIntent().getCharSequenceExtra(EXTRA_TITLE));
        postId = getIntent().getStringExtra(EXTRA_POST_ID);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.message_list,
                (ViewGroup) findViewById(R.id.container), true);
        // The view model comes from the activity's provider, so it outlives configuration changes
        // such as rotation and keeps the loaded conversation.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        binding.setViewModel(viewModel);
        viewModel.setConversationId(getIntent().getStringExtra(EXTRA_CONVERSATION_ID));
        // Cleared in onDestroy, so a view model that outlives this activity never calls back into
        // a destroyed one.
        viewModel.setListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows fill from the bottom, so the newest message sits just above the message bar and a
        // short conversation hugs the bottom.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        messageText = bindMessageBar(binding.messageBarContainer, v -> send());

        // Stays visible until onConversationLoaded or onError hides it.
        binding.upperMessageLoadingBar.setVisibility(View.VISIBLE);
        viewModel.load();
    }

    /** Puts the message bar into the container; the send button calls the listener. */
    static EditText bindMessageBar(ViewGroup container, View.OnClickListener onSend) {
        View bar = LayoutInflater.from(container.getContext()).inflate(R.layout.include_message_bar, container, true);
        bar.findViewById(R.id.message_bar_send).setOnClickListener(onSend);
        return bar.findViewById(R.id.message_bar_text);
    }

    private void send() {
        // Text is trimmed first, so input of only spaces becomes "" and is never sent.
        String text = messageText.getText().toString().trim();
        // The loading bar is shown only when send returns true, that is when the view model
        // accepted the message.
        if (!TextUtils.isEmpty(text) && viewModel.send(text, postId)) {
            binding.upperMessageLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.setListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onConversationLoaded(DsApiConversation conversation) {
        binding.upperMessageLoadingBar.setVisibility(View.GONE);
        // The warning text serves both as the empty-conversation notice and as the error line, so
        // its text is set again on every use.
        binding.warningText.setVisibility(conversation.messages.isEmpty() ? View.VISIBLE : View.GONE);
        binding.warningText.setText(R.string.message_empty);
        // The adapter is created only here, after loading, because its row methods read the loaded
        // conversation.
        binding.recyclerView.setAdapter(new MessagesAdapter());
    }

    @Override
    public void onMessageSent(DsApiConversationMessage message) {
        binding.upperMessageLoadingBar.setVisibility(View.GONE);
        binding.warningText.setVisibility(View.GONE);
        messageText.setText(null);
        // Clearing postId attaches the post to the first message sent only.
        postId = null;
        // The sent message is taken to be the last row: with 5 messages in the list, index 4 is
        // marked inserted and scrolled to.
        int last = viewModel.getConversation().messages.size() - 1;
        binding.recyclerView.getAdapter().notifyItemInserted(last);
        binding.recyclerView.scrollToPosition(last);
    }

    @Override
    public void onConversationStarted(DsApiConversationSummary summary) {
        // Not reached: this screen always has its conversation.
    }

    @Override
    public void onError(DsApiResponse response, Runnable retry) {
        binding.upperMessageLoadingBar.setVisibility(View.GONE);
        // The retry is kept in a field so the click listener runs only the latest one; it is
        // nulled after running, so further taps do nothing until a new error arrives.
        pendingRetry = retry;
        binding.warningText.setVisibility(View.VISIBLE);
        binding.warningText.setText(ErrorMessages.getErrorMessage(this, null, response.error));
        binding.warningText.setOnClickListener(v -> {
            if (pendingRetry != null) {
                binding.warningText.setVisibility(View.GONE);
                binding.upperMessageLoadingBar.setVisibility(View.VISIBLE);
                pendingRetry.run();
                pendingRetry = null;
            }
        });
    }

    /** Rows through MessageView: the user's own messages without the name, on the right. */
    private class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The view type is the row layout's resource id itself, so onCreateViewHolder can
            // inflate it directly; a message counts as sent when its userId equals the current
            // user's id.
            return viewModel.getConversation().messages.get(position).userId == CurrentUser.getInstance().getUserId()
                    ? R.layout.item_message_sent : R.layout.item_message_received;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MessageView view = (MessageView) getLayoutInflater().inflate(viewType, parent, false);
            view.hideUserName(viewType == R.layout.item_message_sent);
            // A bubble may take four fifths of the list's width: in a 1000-pixel list, at most 800
            // pixels.
            view.setMaxWidth(parent.getWidth() * 4 / 5);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DsApiConversationMessage message = viewModel.getConversation().messages.get(position);
            ((MessageView) holder.itemView).bind(message, viewModel.getSender(message));
        }

        @Override
        public int getItemCount() {
            return viewModel.getConversation().messages.size();
        }
    }
}
