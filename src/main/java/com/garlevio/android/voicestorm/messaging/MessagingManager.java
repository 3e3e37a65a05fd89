package com.garlevio.android.voicestorm.messaging;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableInt;

import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.session.DsApiSession;
import com.garlevio.dsapi.v1.session.SessionManager;

/**
 * The unread message count the Messages tab's badge shows. It is read from the server when first
 * asked for in a session and whenever the conversations change; observers of the field hear of
 * every change (the field outlives sessions, so observers stay attached).
 */
public class MessagingManager {
    private static MessagingManager instance;

    private final ObservableInt unreadCount;

    private final DsApiSession session;

    /** The manager of the current session: a new sign-in starts from the server's count. */
    public static synchronized MessagingManager getInstance() {
        DsApiSession current = SessionManager.getInstance(null).getSession();
        if (instance == null || instance.session != current) {
            ObservableInt field = instance != null ? instance.unreadCount : new ObservableInt();
            instance = new MessagingManager(field, current);
            instance.refreshUnreadCount();
        }
        return instance;
    }

    private MessagingManager(ObservableInt unreadCount, DsApiSession session) {
        this.unreadCount = unreadCount;
        this.session = session;
    }

    public int getUnreadCount() {
        return unreadCount.get();
    }

    public ObservableInt getUnreadCountField() {
        return unreadCount;
    }

    /** Clears the badge: the user is looking at the messages. */
    public void markAllRead() {
        unreadCount.set(0);
    }

    /** Reads the count from the server; the field changes on the main thread. */
    public void refreshUnreadCount() {
        Handler main = new Handler(Looper.getMainLooper());
        BackgroundExecutor.getInstance().execute(() -> {
            DsApiResponse<Integer> response = ConversationApi.getUnreadMessageCount();
            if (ResponseUtils.isSuccess(response)) {
                main.post(() -> unreadCount.set(response.result));
            }
        });
    }
}
