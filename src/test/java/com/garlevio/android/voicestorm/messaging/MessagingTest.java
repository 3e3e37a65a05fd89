/*
 * Checks a conversation screen and the new-message screen under Robolectric, with the user signed
 * in by the @Before method before each test. The first test opens conversation c2 through an
 * intent extra, reads a sender name, sends a reply and confirms through ConversationApi that it
 * became the inbox's latest message. The second test forwards post p1 to two members picked by
 * typing in the recipient field and sends. It then checks that the server started a conversation
 * carrying the post and that the screen hands over to the conversation view.
 */
package com.garlevio.android.voicestorm.messaging;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.customviews.MessageView;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;
import com.garlevio.enterprise.sutter.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab, a conversation and a new message, signed in as alice against the stand-in server. */
public class MessagingTest extends AppTestBase {
    @Before
    public void signInAlice() {
        signIn("alice", "Garden42");
    }

    @Test
    public void conversationShowsSendersAndSends() throws Exception {
        ActivityController<ConversationMessageListActivity> controller = Robolectric.buildActivity(
                ConversationMessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationMessageListActivity.class)
                        .putExtra(ConversationMessageListActivity.EXTRA_CONVERSATION_ID, "c2"));
        ConversationMessageListActivity activity = controller.setup().get();
        awaitJobs();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // A layout 4000 tall makes both messages get views, so getChildAt can reach them.
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the first message view, and its sender name is read from the name field
        // inside it.
        MessageView first = (MessageView) list.getChildAt(0);
        assertEquals("Carol Diaz", ((TextView) first.findViewById(R.id.message_view_user_name)).getText().toString());

        ((TextView) activity.findViewById(R.id.message_bar_text)).setText("See you there");
        // Sending goes to the server in the background. After waiting, the list holds 3 messages
        // and the server's top inbox conversation has the sent text as its last message.
        activity.findViewById(R.id.message_bar_send).performClick();
        awaitJobs();
        assertEquals(3, list.getAdapter().getItemCount());
        List<DsApiConversationSummary> inbox = ConversationApi.getConversations(false, 0, 10).result;
        assertEquals("See you there", inbox.get(0).lastMessage.messageText);
    }

    @Test
    @Config(qualifiers = PHONE)
    public void forwardingAPostStartsAConversationWithIt() throws Exception {
        // The post id is added as an extra on the navigator's intent so the new conversation's
        // message carries that post.
        Intent forward = ActivityNavigator.intentFor(RuntimeEnvironment.getApplication(),
                ActivityNavigator.NavigationTarget.NewMessage, null, 0)
                .putExtra("com.garlevio.android.voicestorm.PostId", "p1");
        NewMessageActivity activity = Robolectric.buildActivity(NewMessageActivity.class, forward).setup().get();
        // Typing a name lists the matching members; tapping one makes it a recipient, set apart from the next.
        EditText editor = activity.findViewById(R.id.text_editor);
        RecyclerView found = activity.findViewById(R.id.recipient_list);
        // Each partial name must match exactly one member. Tapping the match replaces the typed
        // text with that member's full name and a trailing space, so after two picks the field
        // holds both names, each followed by a space.
        for (String name : new String[]{"Dav", "Car"}) {
            editor.append(name);
            // Moving the cursor to the end keeps the next append after the last picked recipient.
            editor.setSelection(editor.length());
            awaitJobs();
            assertEquals(1, found.getAdapter().getItemCount());
            assertOnScreen(found.getChildAt(0));
            found.getChildAt(0).performClick();
        }
        assertEquals("Dave Okafor Carol Diaz ", editor.getText().toString());
        assertOnScreen(editor);
        // With the recipients picked, the text counter is not shown while the send button is on
        // screen.
        assertFalse(activity.findViewById(R.id.text_counter).isShown());
        assertOnScreen(activity.findViewById(R.id.message_bar_send));
        ((TextView) activity.findViewById(R.id.message_bar_text)).setText("Have a look");
        activity.findViewById(R.id.message_bar_send).performClick();
        awaitJobs();

        DsApiConversationSummary started = ConversationApi.getConversations(false, 0, 10).result.get(0);
        assertEquals("p1", started.lastMessage.postId);
        // Three participants: the sender plus the two picked members.
        assertEquals(3, started.participants.size());
        // After sending, the screen starts the conversation view and finishes itself.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationMessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
