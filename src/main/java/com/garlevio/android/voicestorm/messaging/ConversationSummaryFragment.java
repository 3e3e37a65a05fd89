/*
 * Shows the user's conversation list, switching between inbox and archived views through a toolbar
 * spinner and narrowing it with a search. filterMode records the current view and search state,
 * and each ConversationSummaryViewModel callback only changes the adapter when filterMode still
 * matches the request that produced it, so late results are dropped. onCreate obtains the view
 * model, and onCreateView registers this fragment as its listener and restores the spinner
 * selection, which starts the first load. Errors keep a retry Runnable that runs after the error
 * dialog closes. Long clicks open a context menu whose choices go back to the view model as
 * archive, unarchive or mark-read calls.
 */
package com.garlevio.android.voicestorm.messaging;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.ContextMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.SpinnerHelper;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.activity.NavigationActivity;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.ConversationSummaryListBinding;
import com.garlevio.android.voicestorm.fcm.DsApiFcmListenerService;
import com.garlevio.android.voicestorm.feed.HomeActivity;
import com.garlevio.android.voicestorm.submit.BackgroundTask;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiConversationSummary;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ConversationSummaryFragment extends BaseProgressFragment
        implements HomeActivity.SearchListener, ConversationSummaryViewModel.Listener,
        BaseListAdapter.OnItemActionListener,
        ConversationSummaryAdapter.ItemActionListener, TabLayout.OnTabSelectedListener,
        ToolbarActivity.TouchKeyListener {
    public static final String FRAGMENT_TAG = ConversationSummaryFragment.class
            .getName() + ".FRAGMENT_TAG";
    /**
     * Created in onCreate, so onCreateView and every callback can rely on it being set.
     */
    ConversationSummaryViewModel viewModel;
    private ConversationSummaryListBinding binding;
    ConversationSummaryAdapter adapter;
    FloatingActionButton newMessageButton;
    /**
     * Holds two entries, regular at position 0 and archived at position 1, which the spinner
     * listener maps to loadInbox and loadArchived.
     */
    SpinnerHelper<String> spinnerAdapter;
    Spinner spinner;
    // Bit flags: 1 = search, 2 = inbox, 4 = archived
    int filterMode;
    /**
     * Retry action from the last onError, run once by onErrorDialogResult and then cleared.
     */
    Runnable pendingAction;

    public ConversationSummaryFragment() {
    }

    private void loadInbox() {
        setFilterMode(2);
        viewModel.loadInbox();
    }

    /**
     * Asks the view model for the next archived page. The load-more indicator is shown only when
     * the call returns true, and is hidden again when the page arrives.
     */
    private void refreshArchivedView() {
        setFilterMode(4);
        boolean hasCache = viewModel.loadMoreArchived();
        binding.loadMoreProgress.setVisibility(hasCache ? View.VISIBLE : View.GONE);
    }

    private void refreshInboxView() {
        setFilterMode(2);
        boolean hasCache = viewModel.loadMoreInbox();
        binding.loadMoreProgress.setVisibility(hasCache ? View.VISIBLE : View.GONE);
    }

    private void reapplyFilter() {
        // Drops the search bit and keeps the view: 3 becomes 2 and 5 becomes 4. A mode with
        // neither view bit is left as it is.
        if ((filterMode & 2) != 0) {
            setFilterMode(2);
        } else if ((filterMode & 4) != 0) {
            setFilterMode(4);
        }
    }

    private void showProgress(String text, boolean showProgressBar) {
        binding.progressBar
                .setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(text)) {
            binding.statusText
                    .setVisibility(View.GONE);
        } else {
            binding.statusText
                    .setVisibility(View.VISIBLE);
            binding.statusText.setText(text);
        }
        // The list is hidden whenever the progress bar or a status text is shown, so
        // showProgress(null, false) is what makes the list visible again.
        binding.recyclerView.setVisibility(
                showProgressBar || !TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private Spinner setupSpinner() {
        Spinner spinner = SpinnerHelper.findSpinner(toolbarView,
                R.id.toolbar_spinner_message);
        if (spinner != null) {
            spinner.setAdapter(spinnerAdapter);
            spinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                int position, long id) {
                            // Hides the list and shows the progress bar until the matching loaded
                            // callback calls showProgress again.
                            showProgress(null, true);
                            if (position == 0) {
                                loadInbox();
                            } else if (position == 1) {
                                loadArchived();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Do nothing.
                        }
                    });
        }
        return spinner;
    }

    private void handleContextMenu(DsApiConversationSummary conversationSummary, int conversationPosition, int messageId, String messageText, View v, int pos) {
        // messageId is the string resource id used when the menu was built, so Cancel matches no
        // branch and changes nothing.
        if (messageId == R.string.context_menu_archive) {
            viewModel.archive(conversationSummary.conversationId,
                    conversationPosition);
        } else if (messageId == R.string.context_menu_unarchive) {
            viewModel.unarchive(conversationSummary.conversationId,
                    conversationPosition);
        } else if (messageId == R.string.context_menu_mark_read) {
            viewModel.markRead(conversationSummary.conversationId,
                    conversationPosition);
        }
    }

    private void openNewMessage(View fab) {
        startActivity(new Intent(getContext(),
                com.garlevio.android.voicestorm.messaging.NewMessageActivity.class));
    }

    private void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    private void setSpinnerVisible(int visibility) {
        if (spinner != null) {
            ((View) spinner.getParent()).setVisibility(visibility);
        }
    }

    private void loadArchived() {
        setFilterMode(4);
        viewModel.loadArchived();
    }

    private void reloadCurrentFilter() {
        // Uses exact equality, so while a search is active (3 or 5) nothing is reloaded;
        // onSearchCollapsed clears the search bit first for that reason.
        if (filterMode == 2) {
            loadInbox();
        } else if (filterMode == 4) {
            loadArchived();
        }
    }

    @Override
    public void onRefreshRequested() {
        reloadCurrentFilter();
    }

    @Override
    public void loadMore() {
        // Also uses exact equality, so pages are not loaded under search results.
        if (filterMode == 2) {
            refreshInboxView();
        } else if (filterMode == 4) {
            refreshArchivedView();
        }
    }

    @Override
    public void onArchivedConversationsLoaded(List<DsApiConversationSummary> summaries) {
        // Results are dropped if the user has switched to the inbox or started a search since the
        // request.
        if (filterMode == 4) {
            showProgress(null, false);
            adapter.setItems(summaries);
            if (summaries.size() < 1) {
                showProgress(
                        getString(R.string.message_archived_empty),
                        false);
            }
        }
    }

    @Override
    public void onArchiveStateChanged(boolean archived, int position, DsApiConversationSummary summary) {
        // Checks bits rather than equality, so the list also changes during a search. In the inbox
        // view archiving removes the row and unarchiving inserts it; in the archived view the
        // reverse happens.
        if ((filterMode & 2) != 0) {
            if (archived) {
                adapter.removeItem(position, summary);
            } else {
                adapter.insertItem(position,
                        summary);
            }
        } else if ((filterMode & 4) != 0) {
            if (archived) {
                adapter.insertItem(position, summary);
            } else {
                adapter.removeItem(position, summary);
            }
        }
        // Once the list is empty the message follows the change: archiving that emptied the inbox
        // shows the inbox-empty text, and unarchiving that emptied the archive shows the
        // archived-empty text.
        if (adapter.getItemCount() == 0) {
            showProgress(
                    getString(archived ? R.string.message_empty : R.string.message_archived_empty),
                    false);
        }
    }

    @Override
    public void onSearchCollapsed() {
        // Clears the search bit, then reloads the plain view, because reloadCurrentFilter acts
        // only on exactly 2 or 4.
        reapplyFilter();
        reloadCurrentFilter();
        newMessageButton.show();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (NavigationActivity.isFragmentOfTab(tab, this)) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onMoreArchivedConversationsLoaded(List<DsApiConversationSummary> conversationSummaryList, int pageSize) {
        // The indicator is hidden even when the page is dropped, so it never stays visible after a
        // view switch.
        binding.loadMoreProgress.setVisibility(View.GONE);
        if (filterMode == 4) {
            adapter.addItems(conversationSummaryList);
            // Scrolls 100 pixels down so that some of the appended rows come into view.
            binding.recyclerView.smoothScrollBy(0, 100);
        }
    }

    @Override
    public boolean handleKeyUp(ToolbarActivity target, int keyCode, KeyEvent event) {
        // Handles keys only while this fragment is visible and focus is on binding.focusView.
        if (newMessageButton != null && isFragmentVisible()
                && DisplayUtils.areEqual(target.getCurrentFocus(), binding.focusView)) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                newMessageButton.show();
                newMessageButton.requestFocus();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // sendKeyDownUpSync waits until the event is handled and is not allowed on the
                // main thread, so the replayed up key is sent from the background task runner.
                VoiceStormApp.getInstance().getTaskRunner().execute(new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        new Instrumentation()
                                .sendKeyDownUpSync(
                                        KeyEvent.KEYCODE_DPAD_UP);
                    }
                });
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSearchResultsLoaded(List<DsApiConversationSummary> resultsItems, String string) {
        // The search progress is always cleared, even when the results are dropped because search
        // was collapsed meanwhile.
        showProgress(null, false);
        if ((filterMode & 1) != 0) {
            adapter.setItems(resultsItems);
            if (resultsItems.size() < 1) {
                showProgress(
                        getString(R.string.message_search_no_result),
                        false);
            }
        }
    }

    @Override
    protected boolean onErrorDialogResult(int i, Intent intent) {
        super.onErrorDialogResult(i, intent);
        if (pendingAction != null) {
            // Runs the retry stored by onError at most once; it is cleared so a later dialog does
            // not repeat it.
            pendingAction.run();
            pendingAction = null;
        }
        return true;
    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        // Leaving the tab collapses any search state and reloads the plain view before the spinner
        // is hidden.
        onSearchCollapsed();
        setSpinnerVisible(View.GONE);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Requires the fragment to be attached. onInboxConversationsLoaded calls this with a null
        // view, which is not read here.
        if (getFragmentManager() != null) {
            DsApiConversationSummary conversationSummary = adapter.getItem(position);
            ToolbarActivity activity = getHostActivity();
            CharSequence title;
            // The title is built the same way as in the adapter's rows, with a new builder for
            // each click.
            if (conversationSummary.getConversationType() == DsApiEnums.ConversationTypeEnum.ManagerToMember) {
                title = getString(R.string.messages_community_managers);
            } else {
                Context context = getContext();
                BroadcastSummary nameBuilder = new BroadcastSummary();
                ConversationSummaryViewModel.buildConversationTitle(context, nameBuilder,
                        conversationSummary.participants);
                title = nameBuilder.build();
            }
            ConversationMessageListActivity.start(activity,
                    title,
                    conversationSummary.conversationId,
                    conversationSummary.getConversationType(), null);
        }
    }

    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        getHostActivity().setTitle(null);
        setSpinnerVisible(View.VISIBLE);
        viewModel.onScreenShown();
        getHostActivity().setTouchKeyListener(this);
    }

    @Override
    public void onInboxConversationsLoaded(List<DsApiConversationSummary> summaries) {
        // Don't set the items if not in inbox filter mode.
        if (filterMode == 2) {
            showProgress(null, false);
            adapter.setItems(summaries);
            if (summaries.size() < 1) {
                showProgress(getString(R.string.message_empty), false);
            } else {
                // When the host intent names a conversation position, that conversation is opened
                // once the list is loaded.
                Integer position = viewModel.getConversationPositionFromIntent(getHostActivity().getIntent());
                if (position != null) {
                    onItemClick(null, position);
                }
            }
        }
    }

    @Override
    public void onError(DsApiResponse response, Runnable runnable) {
        showProgress(null, false);
        // Saved before handleError so the retry is ready if the error dialog closes. When
        // handleError returns false, the error text is shown in place of the list.
        pendingAction = runnable;
        if (!handleError(true, null, null, response.error)) {
            showProgress(
                    ErrorMessages.getErrorMessage(getContext(), null, response.error),
                    false);
        }
    }

    @Override
    public void onMoreInboxConversationsLoaded(List<DsApiConversationSummary> resultsItems, int previousListSize) {
        binding.loadMoreProgress.setVisibility(View.GONE);
        if (filterMode == 2) {
            adapter.addItems(resultsItems);
            binding.recyclerView.smoothScrollBy(0, 100);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ConversationSummaryViewModel.class);
        // Opening from a notification invalidates the view model so the first load does not reuse
        // older data.
        if (DsApiFcmListenerService.isFromNotification(getHostActivity().getIntent())) {
            viewModel.invalidate();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_conversation_summary, menu);
        // The search view is bound only when the host is HomeActivity, so search callbacks arrive
        // only there.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity())
                    .bindSearchView(
                            menu.findItem(R.id.menu_conversation_search),
                            this)
                    .setQueryHint(
                            getString(R.string.message_search_hint));

        }
        if (getHostActivity() != null) {
            getHostActivity().applyMenuTint();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_conversation_summary_list, container, false);

        // The listener is set before the spinner selection below, because that selection starts a
        // load whose results come back through this listener.
        viewModel.setListener(this);
        setContentView2(binding.getRoot());

        setupRefreshLayout();
        setHasOptionsMenu(true);

        newMessageButton = (FloatingActionButton) inflater
                .inflate(R.layout.include_fab, (ViewGroup) binding.getRoot(), false);
        newMessageButton.setContentDescription(getString(R.string.new_message_description));
        newMessageButton.setBackgroundTintList(ViewUtils.getAccentTintList(VoiceStormApp.getAppContext()));
        newMessageButton
                .setOnClickListener(this::openNewMessage);
        // Passes the button to addSwipeChildView, a BaseProgressFragment method.
        addSwipeChildView(newMessageButton);
        binding.recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Scroll does not toggle the button during a search, where onSearchStart
                        // has hidden it.
                        if ((filterMode & 1) != 0) {
                            return;
                        }
                        // Scrolling down hides the button and scrolling up shows it again; each
                        // direction acts only when the button is in the opposite state.
                        if (dy > 0
                                && newMessageButton
                                .getVisibility() == View.VISIBLE) {
                            newMessageButton.hide();
                        } else if (dy < 0
                                && newMessageButton
                                .getVisibility() == View.GONE) {
                            newMessageButton.show();
                        }
                    }
                });

        final List<String> stringList = new ArrayList<>();
        stringList.add(
                getString(R.string.message_type_regular));
        stringList.add(
                getString(R.string.message_type_archived));
        spinnerAdapter = new SpinnerHelper<String>(
                getHostActivity(), stringList, false,
                new SpinnerHelper.ItemMapper<String>() {
                    @Override
                    public long getItemId(String item) {
                        return super.getItemId(item);
                    }

                    @Override
                    public CharSequence getItemText(String item) {
                        // Spinner entries are the label strings themselves.
                        return toText(item);
                    }

                    public CharSequence toText(String item) {
                        return item;
                    }
                });

        binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(ViewUtils.createItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setHasFixedSize(true);

        // The adapter gets this fragment both as its row click listener and as the BaseListAdapter
        // action listener, which delivers loadMore and onRefreshRequested.
        adapter = new ConversationSummaryAdapter(this);
        adapter.setOnItemActionListener(this);
        binding.recyclerView.setAdapter(adapter);

        spinner = setupSpinner();
        // Kept hidden until onFragmentShown, so the spinner appears only while this tab is shown.
        setSpinnerVisible(View.GONE);
        int position = savedInstanceState != null ? savedInstanceState
                .getInt(
                        "com.garlevio.android.voicestorm.Position") : 0;
        // Restores the saved view (0 inbox, 1 archived); the spinner's listener then starts the
        // matching load.
        spinner.setSelection(position);
        ((NavigationActivity) getHostActivity()).addTabSelectedListener(this);
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops view model callbacks from reaching this fragment after its view and binding are
        // gone.
        viewModel.setListener(null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Invalidates cached data before reloading, so the refresh fetches fresh data.
        viewModel.invalidate();
        swipeRefreshLayout.setRefreshing(false);
        reloadCurrentFilter();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(
                "com.garlevio.android.voicestorm.Position",
                spinner != null ? spinner
                        .getSelectedItemPosition() : 0);
    }

    @Override
    public void onSearchStart(String query) {
        // An empty query is ignored and filterMode stays unchanged.
        if (!TextUtils.isEmpty(query)) {
            setFilterMode(filterMode | 1);
            newMessageButton.hide();
            showProgress(
                    getString(R.string.feed_progress_searching, query),
                    true);
            // Searches archived conversations when the archived bit is set: mode 4 becomes 5 and
            // search(true, query) runs.
            viewModel.search(
                    (filterMode & 4) != 0,
                    query);
        }
    }

    @Override
    public void onConversationAdded(int index, DsApiConversationSummary summary) {
        // New conversations are inserted at the given index and the list jumps to the top,
        // clearing any empty-list status text.
        adapter.insertItem(index, summary);
        binding.recyclerView.scrollToPosition(0);
        showProgress(null, false);
    }

    @Override
    public void onConversationUpdated(int index, DsApiConversationSummary summary) {
        // updateItem ignores the change if the row at this index holds a different conversation.
        adapter.updateItem(index, summary);
    }

    @Override
    public void onConversationChanged(int index, DsApiConversationSummary summary) {
        adapter.updateItem(index, summary);
    }

    @Override
    public boolean onItemLongClick(View v, final int position) {
        // Item ids and texts are string resource ids, which handleContextMenu matches on. Mark
        // read appears only for unread conversations. Archive appears when the inbox bit of
        // filterMode is set, and unarchive otherwise.
        final DsApiConversationSummary conversationSummary = adapter.getItem(position);
        ContextMenu.ContextMenuBuilder menuBuilder = ContextMenu.newBuilder(getContext());
        if (conversationSummary.unreadMessageCount > 0) {
            menuBuilder.addItem(R.string.context_menu_mark_read,
                    R.string.context_menu_mark_read);
        }
        if ((filterMode & 2) != 0) {
            menuBuilder.addItem(R.string.context_menu_archive,
                    R.string.context_menu_archive);
        } else {
            menuBuilder.addItem(R.string.context_menu_unarchive,
                    R.string.context_menu_unarchive);
        }
        menuBuilder.addItem(R.string.context_menu_cancel,
                R.string.context_menu_cancel);
        // The popup is anchored to the long-pressed row and made 160 dp wide before it is shown.
        menuBuilder.anchorTo(v);
        menuBuilder
                .setListener((messageId, messageText, v2, pos) -> handleContextMenu(
                        conversationSummary, position, messageId, messageText, v2, pos));
        final ListPopupWindow popupWindow = menuBuilder.build();
        popupWindow.setWidth(DisplayUtils.dpToPx(getContext(), 160.0F));
        popupWindow.show();
        return true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Do nothing
    }

    public void onSearchExpanded() {
        // Do nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Do nothing
    }

    @Override
    public boolean handleTouchEvent(ToolbarActivity target, MotionEvent ev) {
        // Returns false, so touch events are never consumed here.
        return false;
    }
}
