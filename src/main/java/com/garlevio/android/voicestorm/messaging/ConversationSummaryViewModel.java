package com.garlevio.android.voicestorm.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiConversationParticipant;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The inbox and archived conversation lists, each kept until invalidated and paged from the
 * server. Results and errors go to the listener on the main thread, always as copies of the lists,
 * because the adapter keeps and changes the list it is given.
 */
public class ConversationSummaryViewModel extends ViewModel {
    /** Extra of a notification intent naming the conversation to open. */
    public static final String EXTRA_CONVERSATION_ID = "com.garlevio.android.voicestorm.ConversationId";
    static final int PAGE_SIZE = 20;

    public interface Listener {
        void onInboxConversationsLoaded(List<DsApiConversationSummary> summaries);

        void onArchivedConversationsLoaded(List<DsApiConversationSummary> summaries);

        void onMoreInboxConversationsLoaded(List<DsApiConversationSummary> summaries, int previousListSize);

        void onMoreArchivedConversationsLoaded(List<DsApiConversationSummary> summaries, int previousListSize);

        void onSearchResultsLoaded(List<DsApiConversationSummary> summaries, String query);

        void onArchiveStateChanged(boolean archived, int position, DsApiConversationSummary summary);

        void onConversationAdded(int index, DsApiConversationSummary summary);

        void onConversationUpdated(int index, DsApiConversationSummary summary);

        void onConversationChanged(int index, DsApiConversationSummary summary);

        /** The runnable retries the failed request. */
        void onError(DsApiResponse response, Runnable retry);
    }

    /** One of the two lists: what is loaded so far and whether more pages follow. */
    private static class Page {
        final boolean archived;
        List<DsApiConversationSummary> items;
        boolean hasMore;
        boolean loading;

        Page(boolean archived) {
            this.archived = archived;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Page inbox = new Page(false);
    private final Page archived = new Page(true);
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Drops both lists: the next load reads them again. */
    public void invalidate() {
        inbox.items = null;
        archived.items = null;
    }

    /** The Messages tab came on screen: the badge's count is read again. */
    public void onScreenShown() {
        MessagingManager.getInstance().refreshUnreadCount();
    }

    public void loadInbox() {
        load(inbox);
    }

    public void loadArchived() {
        load(archived);
    }

    /** True when a next page is being read. */
    public boolean loadMoreInbox() {
        return loadMore(inbox);
    }

    public boolean loadMoreArchived() {
        return loadMore(archived);
    }

    public void search(boolean archived, String query) {
        request(() -> ConversationApi.searchConversations(archived, query),
                result -> listener.onSearchResultsLoaded(result, query), () -> search(archived, query));
    }

    public void archive(String conversationId, int position) {
        setArchived(conversationId, position, true);
    }

    public void unarchive(String conversationId, int position) {
        setArchived(conversationId, position, false);
    }

    public void markRead(String conversationId, int position) {
        request(() -> ConversationApi.markConversationRead(conversationId), result -> {
            for (Page page : new Page[]{inbox, archived}) {
                DsApiConversationSummary summary = find(page, conversationId);
                if (summary != null) {
                    summary.unreadMessageCount = 0;
                    listener.onConversationUpdated(position, summary);
                }
            }
            MessagingManager.getInstance().refreshUnreadCount();
        }, () -> markRead(conversationId, position));
    }

    /**
     * The position in the inbox of the conversation the intent names; the name is taken off the
     * intent, so it opens once. Null when there is none or it is not in the inbox.
     */
    public Integer getConversationPositionFromIntent(Intent intent) {
        String conversationId = intent != null ? intent.getStringExtra(EXTRA_CONVERSATION_ID) : null;
        if (conversationId == null || inbox.items == null) {
            return null;
        }
        intent.removeExtra(EXTRA_CONVERSATION_ID);
        DsApiConversationSummary summary = find(inbox, conversationId);
        return summary != null ? inbox.items.indexOf(summary) : null;
    }

    /** The other participants' names, separated by commas. */
    public static void buildParticipantNames(Context context, BroadcastSummary builder,
                                             List<DsApiConversationParticipant> participants) {
        builder.clear();
        for (DsApiConversationParticipant participant : participants) {
            if (participant.userId != CurrentUser.getInstance().getUserId()) {
                builder.append(builder.length() > 0 ? ", " : "")
                        .append(ResponseUtils.getDisplayName(context, participant));
            }
        }
    }

    public static void buildConversationTitle(Context context, BroadcastSummary builder,
                                              List<DsApiConversationParticipant> participants) {
        buildParticipantNames(context, builder, participants);
    }

    private void load(Page page) {
        if (page.items != null) {
            deliverLoaded(page);
            return;
        }
        request(() -> ConversationApi.getConversations(page.archived, 0, PAGE_SIZE), result -> {
            page.items = result;
            page.hasMore = result.size() == PAGE_SIZE;
            deliverLoaded(page);
            if (!page.archived) {
                MessagingManager.getInstance().refreshUnreadCount();
            }
        }, () -> load(page));
    }

    private void deliverLoaded(Page page) {
        if (page.archived) {
            listener.onArchivedConversationsLoaded(new ArrayList<>(page.items));
        } else {
            listener.onInboxConversationsLoaded(new ArrayList<>(page.items));
        }
    }

    private boolean loadMore(Page page) {
        if (page.items == null || !page.hasMore || page.loading) {
            return false;
        }
        page.loading = true;
        int previousSize = page.items.size();
        request(releasingLoading(page, () -> ConversationApi.getConversations(page.archived, previousSize, PAGE_SIZE)), result -> {
            page.loading = false;
            if (page.items == null) {
                return;
            }
            page.items.addAll(result);
            page.hasMore = result.size() == PAGE_SIZE;
            if (page.archived) {
                listener.onMoreArchivedConversationsLoaded(new ArrayList<>(result), previousSize);
            } else {
                listener.onMoreInboxConversationsLoaded(new ArrayList<>(result), previousSize);
            }
        }, () -> {
            page.loading = false;
            loadMore(page);
        });
        return true;
    }

    private void setArchived(String conversationId, int position, boolean archive) {
        request(() -> ConversationApi.setConversationArchived(conversationId, archive), result -> {
            Page from = archive ? inbox : archived;
            Page to = archive ? archived : inbox;
            DsApiConversationSummary summary = find(from, conversationId);
            if (summary == null) {
                summary = new DsApiConversationSummary();
                summary.conversationId = conversationId;
            } else {
                from.items.remove(summary);
            }
            // The other list is read again when next shown, in the server's order.
            to.items = null;
            listener.onArchiveStateChanged(archive, position, summary);
            MessagingManager.getInstance().refreshUnreadCount();
        }, () -> setArchived(conversationId, position, archive));
    }

    /** Clears the page's loading flag when the call fails or no listener will take its result. */
    private <T> Supplier<DsApiResponse<T>> releasingLoading(Page page, Supplier<DsApiResponse<T>> call) {
        return () -> {
            DsApiResponse<T> response = call.get();
            main.post(() -> {
                if (listener == null || !ResponseUtils.isSuccess(response)) {
                    page.loading = false;
                }
            });
            return response;
        };
    }

    private static DsApiConversationSummary find(Page page, String conversationId) {
        if (page.items != null) {
            for (DsApiConversationSummary summary : page.items) {
                if (summary.conversationId.equals(conversationId)) {
                    return summary;
                }
            }
        }
        return null;
    }

    /** Runs the call off the main thread; the result or the error reaches a listener if one is set. */
    private <T> void request(Supplier<DsApiResponse<T>> call, Consumer<T> onResult, Runnable retry) {
        BackgroundExecutor.getInstance().execute(() -> {
            DsApiResponse<T> response = call.get();
            main.post(() -> {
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
