/*
 * Drives the home screen's last tab, the conversation inbox, under Robolectric against the
 * StubServer that the base class provides. It checks the screen against the server's own answers,
 * which it reads back through ConversationApi. Each test first calls openMessagesTab, which signs
 * in, builds HomeActivity, selects the tab and stores the activity, the
 * ConversationSummaryFragment and its RecyclerView in fields. row lays the list out so a row view
 * exists, and choose long-presses that row and clicks a popup menu entry by its label. awaitJobs
 * follows each step that starts background work, so the assertions see its result.
 */
package com.garlevio.android.voicestorm.messaging;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.feed.HomeActivity;
import com.garlevio.dsapi.stub.StubServer;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.DsApiSettings;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1 of issue 12: the Messages tab's inbox, signed in as alice against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text paint, so bold rows can be checked
public class InboxTest extends AppTestBase {
    /**
     * Set by openMessagesTab and read by row and choose, so each test must call openMessagesTab
     * first.
     */
    private HomeActivity home;
    private ConversationSummaryFragment fragment;
    private RecyclerView list;

    @Test
    public void inboxBadgeMenuArchivedAndSearch() throws Exception {
        openMessagesTab();
        // The badge lives in the custom view of tab index 3, and its text is the inbox's unread
        // total.
        TextView badge = home.getTabLayout().getTabAt(3).getCustomView().findViewById(R.id.nav_menu_badge);
        assertEquals("2", badge.getText().toString());

        // c1 (bob, 2 unread) is newest and bold with its count; c2 is read; c3 is archived.
        assertEquals(2, fragment.adapter.getItemCount());
        TextView title = row(0).findViewById(R.id.title);
        assertEquals("Bob Lin", title.getText().toString());
        // isFakeBoldText gives a real answer only because the class runs in NATIVE graphics mode;
        // unread rows are drawn bold.
        assertTrue(title.getPaint().isFakeBoldText());
        assertEquals("2", ((TextView) row(0).findViewById(R.id.unread_count)).getText().toString());

        // Marking read must reach the server as well as the screen: the row loses its bold, the
        // server's first inbox conversation reports 0 unread, and the badge empties.
        choose(0, R.string.context_menu_mark_read);
        assertFalse(((TextView) row(0).findViewById(R.id.title)).getPaint().isFakeBoldText());
        assertEquals(0, ConversationApi.getConversations(false, 0, 10).result.get(0).unreadMessageCount);
        // A cleared badge may hold null or empty text, so either one passes.
        assertTrue(badge.getText() == null || badge.getText().length() == 0);

        // Archiving drops the row from the inbox (2 to 1) and brings the server's archived list to
        // 2, the seeded one plus this one.
        choose(0, R.string.context_menu_archive);
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(2, ConversationApi.getConversations(true, 0, 10).result.size());

        // Spinner item 1 switches the list to archived conversations, which load in the
        // background, so the test waits before counting.
        fragment.spinner.setSelection(1);
        awaitJobs();
        assertEquals(2, fragment.adapter.getItemCount());
        // Unarchiving from the archived view removes the row from that view (2 to 1) and leaves 1
        // archived on the server.
        choose(0, R.string.context_menu_unarchive);
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(1, ConversationApi.getConversations(true, 0, 10).result.size());

        // A query with no match shows the status text with the no-result message in place of rows.
        fragment.onSearchStart("zzz");
        awaitJobs();
        TextView status = fragment.getView().findViewById(R.id.messages_text_msg);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(home.getString(R.string.message_search_no_result), status.getText().toString());
    }

    @Test
    public void aConversationFoundInTheInboxIsArchivedFromTheResults() throws Exception {
        openMessagesTab();
        fragment.onSearchStart("Carol");
        awaitJobs();
        // The match count is taken as found rather than fixed, so the test only depends on at
        // least one match.
        int found = fragment.adapter.getItemCount();
        assertTrue(found > 0);
        // Archiving from search results must shrink the results by exactly one; the server then
        // lists 2 archived, as in the first test.
        choose(0, R.string.context_menu_archive);
        assertEquals(found - 1, fragment.adapter.getItemCount());
        assertEquals(2, ConversationApi.getConversations(true, 0, 10).result.size());
    }

    @Test
    public void pagesAtTheEndAndRefreshesOnPull() throws Exception {
        // 25 more inbox conversations than the seed's: a first page of 20, then the rest.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray conversations = seed.getAsJsonArray("conversations");
        JsonArray messages = seed.getAsJsonArray("conversationMessages");
        // Each of the 25 copies clones the second seeded conversation under the id x0 to x24 and
        // clones the c2 messages with it.
        for (int i = 0; i < 25; i++) {
            JsonObject copy = conversations.get(1).deepCopy().getAsJsonObject();
            copy.addProperty("conversationId", "x" + i);
            conversations.add(copy);
            // Walking a deep copy lets messages be appended to the original array without changing
            // the array being iterated.
            for (JsonElement message : messages.deepCopy()) {
                if ("c2".equals(message.getAsJsonObject().get("conversationId").getAsString())) {
                    message.getAsJsonObject().addProperty("conversationId", "x" + i);
                    // Ids are 1000 plus the array's current size, which grows with each add: with
                    // N messages the first clone gets 1000+N and the next 1000+N+1, so no two
                    // clones share an id.
                    message.getAsJsonObject().addProperty("messageId", 1000 + messages.size());
                    messages.add(message);
                }
            }
        }
        // The running server is replaced by one built from the edited seed, and the API base URL
        // must follow it to the new server's URL.
        server.stop();
        server = StubServer.start(0, new StringReader(seed.toString()));
        DsApiSettings.getInstance().setBaseUrl(server.getBaseUrl());
        openMessagesTab();
        // The inbox now holds 27 conversations, 2 seeded plus 25 copies, and the first page loads
        // only 20.
        assertEquals(20, fragment.adapter.getItemCount());

        // Scrolling to the last loaded row and laying out again brings the list to its end, which
        // loads the next page of 7.
        list.scrollToPosition(19);
        list.layout(0, 0, 1000, 2000);
        awaitJobs();
        assertEquals(27, fragment.adapter.getItemCount());

        // Archived elsewhere: a pull reads the first page again.
        assertEquals("x24", fragment.adapter.getItem(0).conversationId);
        ConversationApi.setConversationArchived("x24", true);
        fragment.onRefresh();
        awaitJobs();
        assertEquals(20, fragment.adapter.getItemCount());
        assertEquals("x23", fragment.adapter.getItem(0).conversationId);
    }

    /**
     * Waits twice, once after building the activity and once after selecting the tab, so the
     * fragment exists and has fetched before it is looked up. If several
     * ConversationSummaryFragment instances were attached, the last one in the list would be kept.
     */
    private void openMessagesTab() throws InterruptedException {
        signIn("alice", "Garden42");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitJobs();
        TabLayout tabs = home.getTabLayout();
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        awaitJobs();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationSummaryFragment) {
                fragment = (ConversationSummaryFragment) f;
            }
        }
        list = findList(fragment.getView());
    }

    /**
     * Measures and lays out at 1000x2000 before each lookup, because rows bound after a data
     * change get no view until layout runs. findViewByPosition returns null for a position that is
     * not laid out.
     */
    private View row(int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Long-presses the row and picks the item with that text from its menu. */
    private void choose(int position, int text) throws InterruptedException {
        row(position).performLongClick();
        // Robolectric's shadow keeps the most recently shown ListPopupWindow, which is the menu
        // the long press just opened.
        ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Compares the localized string for the resource id with each entry. Every match is
            // clicked, and none is clicked if nothing matches.
            if (home.getString(text).equals(items.getItem(i))) {
                menu.performItemClick(i);
            }
        }
        // The chosen action may call the server, so the method waits before returning to the
        // caller's asserts.
        awaitJobs();
    }
}
