/*
 * Shows a conversation's summaries as RecyclerView rows and keeps them in step with single-item
 * changes from the caller. Rows are read from the conversations list and identified by a hash of
 * conversationId. insertItem, removeItem, updateItem and addItems change that list and send the
 * matching fine-grained notification, while setItems swaps the whole list. Each
 * ConversationViewHolder binds one summary: avatar, preview text, unread state and title. Clicks
 * and long clicks are passed to the ItemActionListener with the holder's current adapter position.
 */
package com.garlevio.android.voicestorm.messaging;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.databinding.BaseUserItemBinding;
import com.garlevio.android.voicestorm.ui.CountBadgeFormatter;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

class ConversationSummaryAdapter extends BaseListAdapter {
    private final ItemActionListener itemListener;

    interface ItemActionListener {
        void onItemClick(View v, int position);
        boolean onItemLongClick(View v, int position);
    }

    /**
     * setItems stores the caller's list object itself, so later inserts and removals change that
     * same list. After setItems(null) getItemCount reports 0.
     */
    private List<DsApiConversationSummary> conversations;
    /**
     * Shared by every view holder. Each bind fills it and calls build at once, so nothing in it is
     * needed after one bind finishes.
     */
    private final BroadcastSummary participantNameBuilder;

    public ConversationSummaryAdapter(final ItemActionListener listener) {
        conversations = new ArrayList<>();
        itemListener = listener;
        participantNameBuilder = new BroadcastSummary();
        // With stable ids RecyclerView can match rows across notifyDataSetChanged; the ids come
        // from getItemId.
        setHasStableIds(true);
    }

    public void addItems(List<DsApiConversationSummary> items) {
        // The start index is read before addAll, so the notified range begins at the old size:
        // with 10 rows and 5 new items, rows 10 to 14 are reported as inserted.
        int startIndex = conversations.size();
        conversations.addAll(items);
        notifyItemRangeInserted(startIndex, items.size());
    }

    public DsApiConversationSummary getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id depends only on conversationId, so a conversation keeps its id when it moves to
        // another position.
        return getItem(position).conversationId.hashCode();
    }

    @Override
    public int getItemCount() {
        return (conversations != null) ? conversations.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ConversationViewHolder) holder).bind(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationViewHolder(DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.item_conversation_summary, parent, false));
    }

    public void insertItem(int position, DsApiConversationSummary conversationSummary) {
        conversations.add(position, conversationSummary);
        notifyItemInserted(position);
    }

    public void removeItem(int position, DsApiConversationSummary conversationSummary) {
        // Does nothing when the position is out of range or the row there holds a different
        // conversation, for example when an earlier insert or removal has shifted it; no
        // notification is sent then.
        if (position < 0 || position >= conversations.size()
                || !DisplayUtils.areEqual(getItem(position).conversationId, conversationSummary.conversationId)) {
            return;
        }
        conversations.remove(position);
        notifyItemRemoved(position);
    }

    public void setItems(List<DsApiConversationSummary> items) {
        conversations = items;
        // The whole list is replaced, so a single full change notification is sent instead of
        // per-item ones.
        notifyDataSetChanged();
        resetLoadMore();
    }

    public void updateItem(int position, DsApiConversationSummary conversationSummary) {
        // Uses the same position and conversationId check as removeItem, so a stale position
        // leaves the list unchanged.
        if (position < 0 || position >= conversations.size()
                || !DisplayUtils.areEqual(getItem(position).conversationId, conversationSummary.conversationId)) {
            return;
        }
        conversations.set(position, conversationSummary);
        // A null payload makes RecyclerView rebind the whole row.
        notifyItemChanged(position, null);
    }

    class ConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        /**
         * Set by bind and read by openConversation, so bind must run before it.
         */
        DsApiConversationSummary summary;

        BaseUserItemBinding binding;

        public ConversationViewHolder(BaseUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Long clicks are taken on the root view; plain clicks are wired to
            // conversationContainer in bind.
            binding.getRoot().setOnLongClickListener(this);
        }

        /**
         * Loads the row's avatar and always returns true. ManagerToMember conversations get the
         * manager avatar; others get a participant's picture.
         */
        boolean openConversation() {
            if (summary.getConversationType() == DsApiEnums.ConversationTypeEnum.ManagerToMember) {
                ImageLoader.loadManagerAvatar(binding.avatar);
            } else {
                String participantImgUrl = summary.lastMessage.userProfilePictureSquare40Url;
                // Defaults to the author of the last message, which is kept when the participant
                // count is not exactly two.
                long participantId = summary.lastMessage.userId;
                // In a two-person conversation show the other participant's picture
                if (summary.participants.size() == 2) {
                    // Picks whichever of the two participants is not the signed-in user.
                    if (summary.participants.get(0).userId
                            != CurrentUser.getInstance().getUserId()) {
                        participantId = summary.participants.get(0).userId;
                        participantImgUrl = summary.participants.get(0).userProfilePictureSquare40Url;
                    } else {
                        participantId = summary.participants.get(1).userId;
                        participantImgUrl = summary.participants.get(1).userProfilePictureSquare40Url;
                    }
                }
                // With more than two participants a badge counts the others: 4 participants give
                // "+3". Two or fewer get no badge.
                ImageLoader.loadUserAvatar(participantId,
                        participantImgUrl, binding.avatar, new CircleCrop(), summary.participants
                                .size() > 2 ? CountBadgeFormatter.createBadge("+" + (summary.participants.size() - 1)) : null);
            }
            return true;
        }

        public void bind(DsApiConversationSummary summary) {
            this.summary = summary;
            // Holders are recycled, so visibility is restored on every bind.
            binding.getRoot().setVisibility(View.VISIBLE);

            binding.messagePreview.setText(summary.lastMessage.messageTextPreview);
            // A non-empty postId appends a hint that a post is attached.
            if (!TextUtils.isEmpty(summary.lastMessage.postId)) {
                binding.messagePreview
                        .append(" "
                                + itemView.getContext().getString(R.string.message_post_attached_hint));
            }
            openConversation();
            if (summary.unreadMessageCount > 0) {
                // Both branches set bold, the unread count and the date, because a reused holder
                // would otherwise keep the previous row's state. An unread count replaces the
                // date.
                binding.title.getPaint().setFakeBoldText(true);
                binding.messagePreview.getPaint().setFakeBoldText(true);
                binding.unreadCount.setText(String.valueOf(summary.unreadMessageCount));
                binding.unreadCount.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.GONE);
            } else {
                binding.title.getPaint().setFakeBoldText(false);
                binding.messagePreview.getPaint().setFakeBoldText(false);
                binding.unreadCount.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(DateFormatter.formatRelativeTime(itemView.getContext(),
                        summary.lastMessage.createdDate.getTime()));
            }
            binding.conversationContainer.setOnClickListener(this);
            // The conversationId is stored as the container's tag for readers of the view.
            binding.conversationContainer.setTag(summary.conversationId);
            CharSequence title;
            if (summary.getConversationType() == DsApiEnums.ConversationTypeEnum.ManagerToMember) {
                title = itemView.getContext().getString(R.string.messages_community_managers);
            } else {
                Context context = itemView.getContext();
                // Fills the shared builder with the participant names, then builds the title from
                // it straight away.
                ConversationSummaryViewModel.buildParticipantNames(context, participantNameBuilder,
                        summary.participants);
                title = participantNameBuilder.build();
            }
            binding.title.setText(title);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while adapter updates are pending or after the row is removed;
            // the click is then dropped.
            if (position != RecyclerView.NO_POSITION) {
                itemListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // The long click is consumed only when a position exists and the listener returns
            // true.
            return position != RecyclerView.NO_POSITION && itemListener.onItemLongClick(v, position);
        }
    }
}
