package com.garlevio.android.voicestorm.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.ItemRecipientBinding;
import com.garlevio.android.voicestorm.databinding.NewMessageFragmentBinding;
import com.garlevio.android.voicestorm.discussions.MyMention;
import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiConversation;
import com.garlevio.dsapi.v1.type.DsApiConversationMessage;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A new message: recipients are picked in the editor from the members found as one types, then
 * the text is written and sent, which opens the conversation. Opened with a post id (forwarding
 * a post), the post goes with the message.
 */
public class NewMessageActivity extends ToolbarActivity implements MessageViewModel.Listener,
        MentionsEditText.MentionWatcher {
    static final int SEARCH_COUNT = 20;

    private NewMessageFragmentBinding binding;
    private MessageViewModel viewModel;
    private EditText messageText;
    private String postId;
    private final List<DsApiUserOverview> found = new ArrayList<>();
    private final List<Long> recipientIds = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String latestQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        setTitle(R.string.new_message_description);
        postId = getIntent().getStringExtra(ConversationMessageListActivity.EXTRA_POST_ID);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_new_message,
                (ViewGroup) findViewById(R.id.container), true);
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        viewModel.setListener(this);

        binding.title.setText(R.string.new_message_to);
        binding.editor.setHint(R.string.new_message_recipient_hint);
        binding.editor.setQueryTokenReceiver(token -> {
            search(token.getKeywords().trim());
            return Collections.emptyList();
        });
        binding.editor.addMentionWatcher(this);
        binding.recipientList.setLayoutManager(new LinearLayoutManager(this));
        binding.recipientList.setAdapter(new RecipientAdapter());

        messageText = ConversationMessageListActivity.bindMessageBar(binding.container, v -> send());
        DsApiPost post = postId != null ? PostRepository.getPost(postId) : null;
        if (postId != null) {
            TextView attachment = binding.container.findViewById(R.id.message_bar_attachment);
            attachment.setText(getString(R.string.message_post_attached, post != null ? post.title : postId));
            attachment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.setListener(null);
        }
        super.onDestroy();
    }

    /** Lists the members matching the word being typed; an empty word clears the list. */
    private void search(String query) {
        latestQuery = query;
        if (TextUtils.isEmpty(query)) {
            showFound(Collections.emptyList());
            return;
        }
        BackgroundExecutor.getInstance().execute(() -> {
            DsApiResponse<List<DsApiUserOverview>> response = ConversationApi.searchMessageRecipients(query, SEARCH_COUNT);
            main.post(() -> {
                if (!query.equals(latestQuery)) {
                    return;
                }
                if (ResponseUtils.isSuccess(response)) {
                    showFound(response.result);
                } else {
                    onError(response, () -> search(query));
                }
            });
        });
    }

    private void showFound(List<DsApiUserOverview> users) {
        found.clear();
        found.addAll(users);
        binding.recipientList.getAdapter().notifyDataSetChanged();
    }

    private void toggle(DsApiUserOverview user) {
        MyMention recipient = new MyMention(user.userId, ResponseUtils.getDisplayName(this, user), "");
        if (recipientIds.contains(user.userId)) {
            binding.editor.removeMention(recipient);
        } else {
            binding.editor.addMention(recipient);
        }
        binding.recipientList.getAdapter().notifyDataSetChanged();
    }

    private void send() {
        String text = messageText.getText().toString().trim();
        if (recipientIds.isEmpty()) {
            ViewUtils.showToast(this, getString(R.string.new_message_no_recipients));
        } else if (!TextUtils.isEmpty(text)) {
            viewModel.startConversation(recipientIds, text, postId);
        }
    }

    @Override
    public void onMentionAdded(@NonNull Mentionable mention, @NonNull String text, int start, int end) {
        recipientIds.add(((MyMention) mention).getMentionId());
    }

    @Override
    public void onMentionDeleted(@NonNull Mentionable mention, @NonNull String text, int start, int end) {
        recipientIds.remove(Long.valueOf(((MyMention) mention).getMentionId()));
        binding.recipientList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onMentionPartiallyDeleted(@NonNull Mentionable mention, @NonNull String text, int start, int end) {
    }

    @Override
    public void onConversationStarted(DsApiConversationSummary summary) {
        BroadcastSummary title = new BroadcastSummary();
        ConversationSummaryViewModel.buildConversationTitle(this, title, summary.participants);
        ConversationMessageListActivity.start(this, title.build(), summary.conversationId,
                summary.getConversationType(), null);
        finish();
    }

    @Override
    public void onConversationLoaded(DsApiConversation conversation) {
        // Not reached: a new message loads no conversation.
    }

    @Override
    public void onMessageSent(DsApiConversationMessage message) {
        // Not reached: the first message starts the conversation.
    }

    @Override
    public void onError(DsApiResponse response, Runnable retry) {
        ViewUtils.showToast(this, ErrorMessages.getErrorMessage(this, null, response.error));
    }

    private class RecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRecipientBinding row = ItemRecipientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            row.getRoot().setTag(row);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemRecipientBinding row = (ItemRecipientBinding) holder.itemView.getTag();
            DsApiUserOverview user = found.get(position);
            row.user.setUserId(user.userId);
            row.user.setDisplayName(ResponseUtils.getDisplayName(holder.itemView.getContext(), user));
            row.user.setImages(user.profilePictureImages);
            row.checkBox.setChecked(recipientIds.contains(user.userId));
            row.executePendingBindings();
            holder.itemView.setOnClickListener(v -> toggle(user));
            row.checkBox.setOnClickListener(v -> toggle(user));
        }

        @Override
        public int getItemCount() {
            return found.size();
        }
    }
}
