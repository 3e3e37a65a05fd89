/*
 * Lets the user pick device contacts and typed email addresses to invite into the community.
 * onCreateView binds the views and asks for the contacts permission. Once it is granted, the
 * mobile import runs through ContactsTaskFragment, and its entries become Contact objects in
 * allContacts that are also cached in PostRepository. Text typed into searchEditor drives
 * filterAndShow, which marks and bolds matches and rebuilds the SessionFragmentState adapter;
 * adapter taps, editor mentions and the add-address row all feed selectedContacts. The Done item
 * splits the selection into invitedEmails and failedEmails by the community's privacy type and
 * domain whitelist, sends the invitations and shows a result dialog that either opens
 * ContactsShareFragment or finishes the activity.
 */
package com.garlevio.android.voicestorm.contacts;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.customviews.RichUserEditorView;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.enterprise.sutter.R;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The fragment is its own mention watcher, text watcher and adapter selection listener, so each
 * change to the selection runs through methods here and ends by refreshing the select-all label
 * and the options menu.
 */
public class ContactPickerFragment extends BaseFragment implements MentionsEditText.MentionWatcher, SessionFragmentState.SelectionListener, TextWatcher {
    public static final String fragmentTag = ContactPickerFragment.class.getName() + ".FRAGMENT_TAG";
    /**
     * Stays null until contacts are first shown, and Done and select-all do nothing while it is
     * null; showContacts replaces it whenever it is given a non-empty query.
     */
    private SessionFragmentState adapter;
    private LinearLayout addEmailLayout;
    private TextView addEmailLabel;
    /**
     * Every imported contact, appended to by buildContacts; each entry's matchesFilter flag holds
     * the result of the latest filterContacts run.
     */
    private List<Contact> allContacts = new ArrayList<>();
    private CheckedTextView selectAllCheckbox;
    private DialogFragment loadingDialog;
    private ImageView doneIcon;
    private RichUserEditorView searchEditor;
    private RecyclerView contactsList;
    /**
     * Kept in step with the mentions in searchEditor, and its size enables the Done item; it is
     * only ever this ArrayList, which the cast in onInvitePositive depends on.
     */
    private List<Contact> selectedContacts = new ArrayList<>();
    /**
     * failedEmails and invitedEmails are assigned together on Done and restored together in
     * onCreate, so an invite result that arrives after re-creation can still build its dialog.
     */
    private List<String> failedEmails;
    private List<String> invitedEmails;
    /**
     * Set when the permission arrives while the fragment is not resumed; onResume then starts the
     * import and clears the flag.
     */
    private boolean pendingContactsLoad;
    private TextView noMatchLabel;
    /**
     * False while an invitation is in flight, which hides the Done item in onPrepareOptionsMenu;
     * showInviteResult sets it back to true.
     */
    private boolean menuVisible = true;
    private TextView noContactsLabel;
    private LinearLayout headerView;

    /**
     * Turns the text being typed into a one-off Contact, but only when it is a valid email. It
     * goes through onContactSelected, so an address already selected clears the token instead of
     * being added twice.
     */
    private void addCurrentToken() {
        String emailEntry = searchEditor.getCurrentTokenString();
        // The Enter key reaches the editor as a newline, which onTextChanged uses as the trigger,
        // so it must be stripped before validation.
        emailEntry = emailEntry.replace("\n", "").trim();

        if (DisplayUtils.isValidEmail(emailEntry)) {
            Contact contact = new Contact(emailEntry);
            addEmailLayout.setVisibility(View.GONE);
            onContactSelected(contact, true);
        }
    }

    /**
     * Request code 52 must match the case handled in onRequestPermissionsResult, where a denial
     * shows noContactsLabel.
     */
    private void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            loadMobileContacts();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 52);
        }
    }

    /**
     * Removes every span so that bold ranges from an earlier query do not pile up when
     * highlightMatches applies the next one.
     */
    private static void clearSpans(SpannableString text) {
        final Object[] spans = text.getSpans(0, text.length(), Object.class);

        if (spans != null) {

            for (Object span : spans) {
                text.removeSpan(span);
            }
        }
    }

    /**
     * Each entry becomes one Contact, with its photo URI looked up by address in the map the
     * import filled. A null result adds nothing but still shows the full list.
     */
    private void buildContacts(MobileContacts.ImportResult result) {
        if (result != null) {
            for (MobileContacts.ContactEntry entry : result.entries) {
                String uri = result.photoUris.get(entry.address);
                Contact contact = new Contact(entry, uri);

                allContacts.add(contact);
            }

            // filterAndShow(null) and showContacts read the list back from PostRepository, so it
            // must be stored before the call below.
            PostRepository.setMobileContacts(allContacts);
        }
        // show the full list
        filterAndShow(null);
    }

    /**
     * The query is quoted, so "a.b" and other regex characters match literally, and a query that
     * fails to compile leaves every matchesFilter flag from the previous query in
     * place. "\\b" anchors at a word start, case-insensitively: "jo" matches "John" and "Mary
     * Jones" but not "Bojo". An empty query gives a null pattern, which marks every contact as
     * matching.
     */
    private void filterContacts(String filterQuery) {
        String s = TextUtils.isEmpty(filterQuery) ? filterQuery : Pattern.quote(filterQuery);

        Pattern regexPattern = null;
        if (!TextUtils.isEmpty(s)) {
            try {
                regexPattern = Pattern.compile("\\b" + s, Pattern.CASE_INSENSITIVE);
            } catch (PatternSyntaxException e) {
                Log.d("filterQuery", "PatternSyntaxException: " + e.getMessage());
                return;
            }
        }

        for (Contact contact : allContacts) {
            contact.matchesFilter = matchesContact(contact, regexPattern);
        }
    }

    /**
     * Also used as the retry action that onInviteContacts attaches to its error, with the same
     * list passed back in.
     */
    @CallbackKeep
    private void inviteContactsConfirmed(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ContactsTaskFragment.getInstance(getFragmentManager()).inviteContacts(list, createCallback("onInviteContacts"));
    }

    /**
     * Returns true when the pattern is null or has at least one match; every match is bolded, so
     * with "\bjo" the text "jo jo" gets two bold spans.
     */
    private static boolean highlightMatches(SpannableString text, Pattern pattern) {
        boolean result = false;
        if (text != null) {
            clearSpans(text);

            if (pattern == null) {
                result = true;
            } else {
                // look for matches
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    text.setSpan(new StyleSpan(Typeface.BOLD),
                            matcher.start(0), matcher.end(0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * A contact matches when any space-separated word of its name matches or its email matches.
     * For "Mary Jones" and "\bjo", "Mary" fails, "Jones" matches and the loop stops.
     */
    private static boolean matchesContact(Contact contact, Pattern pattern) {
        boolean nameMatches = false;
        if (contact.name != null && !contact.name.toString().trim().isEmpty()) {
            String[] firstLast = contact.name.toString().split(" ");
            for(String name : firstLast) {
                if (name != null && !TextUtils.isEmpty(name)) {
                    // Each word is wrapped in a new SpannableString, so bold spans set here go on
                    // that copy and not on contact.name.
                    nameMatches = highlightMatches(new SpannableString(name), pattern);
                    if (nameMatches) {
                        // if a match on first name, no need to continue to last name
                        break;
                    }
                }
            }
        }
        // The email object itself is passed in, so its old spans are cleared and its new bold
        // spans stay on the contact.
        boolean emailMatches = highlightMatches(contact.email, pattern);

        return (nameMatches || emailMatches);
    }

    /**
     * An empty list falls back to the cached mobile contacts. The adapter is rebuilt only when
     * none exists yet or a non-empty query is given, which is why onTextChanged passes the literal
     * "reset" to force a rebuild over the full list.
     */
    private void showContacts(List<Contact> contacts, String query) {
        if (contacts.isEmpty()) {
            contacts = PostRepository.getMobileContacts();
        }

        if (adapter == null || !TextUtils.isEmpty(query)) {
            adapter = new SessionFragmentState(contacts, this);
            // The list and its header are hidden for a null or empty list, for example when
            // nothing has been imported yet.
            contactsList.setVisibility(contacts == null || contacts.size() == 0 ? View.GONE : View.VISIBLE);
            headerView.setVisibility(contacts == null || contacts.size() == 0 ? View.GONE : View.VISIBLE);
            contactsList.setAdapter(adapter);
            // hide the no-match label and the add-address option
            noMatchLabel.setVisibility(View.GONE);
            addEmailLayout.setVisibility(View.GONE);
        }
    }

    private static boolean isWhitelistedDomain(@NonNull String email) {
        String domain = email.substring(email.indexOf("@") + 1);

        List<String> whitelisted = CommunityManager.getInstance().getCommunity().whiteListDomains;

        for (String whitelist : whitelisted) {
            if (domain.contentEquals(whitelist)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The filtering happens as a side effect through filterAndShow; the returned list is always
     * empty.
     */
    private List onQueryToken(QueryToken queryToken) {
        noContactsLabel.setVisibility(View.GONE);
        filterAndShow(queryToken.getKeywords().trim());
        return Collections.emptyList();
    }

    /**
     * On success the dialog uses the field lists, which hold the split made when Done was pressed,
     * or the lists restored after re-creation. On failure the error offers a retry that re-sends
     * the same list.
     */
    @CallbackKeep
    private void onInviteContacts(DsApiResponse<DsApiSuccess> response, List<String> list) {
        if (ResponseUtils.isSuccess(response)) {
            showInviteResult(invitedEmails, failedEmails);
        } else {
            showError(true, getResources().getString(R.string.error_default), createCallback("inviteContactsConfirmed").withArgs(list), response.error);
        }
    }

    /**
     * The label is flipped first so that the adapter receives the new checked state, not the old
     * one.
     */
    private void onSelectAllClicked(View view) {
        if (adapter != null) {
            updateSelectAllLabel(!selectAllCheckbox.isChecked());
            adapter.setAllSelected(selectAllCheckbox.isChecked());
        }
    }

    /**
     * Hands the whole selection to ContactsShareFragment, which replaces this fragment in the same
     * container. The transaction is skipped when the fragment manager is gone, but the dialog is
     * dismissed either way.
     */
    private void onInvitePositive(DialogInterface dialog, int which) {
        // Send to contacts sharing fragment
        BundleBuilder bundler = new BundleBuilder();
        bundler.putParcelableArrayList(ContactsShareFragment.ARG_CONTACTS, (ArrayList) selectedContacts);
        Bundle arguments = bundler.build();

        Fragment shareFragment = new ContactsShareFragment();
        shareFragment.setArguments(arguments);

        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().replace(getId(), shareFragment, ContactsShareFragment.FRAGMENT_TAG).commit();
        }

        dialog.dismiss();
    }

    /**
     * Declining the follow-up ends the flow by closing the hosting activity.
     */
    private void onInviteNegative(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void updateSelectAllLabel(boolean selectAll) {
        selectAllCheckbox.setChecked(selectAll);
        selectAllCheckbox.setText(selectAll ? R.string.contacts_unselect_all : R.string.contacts_select_all);
    }

    /**
     * Puts the Done item back and closes the progress dialog opened on Done. The title and message
     * use plurals for the invited and failed counts, for example 2 invited and 1 failed.
     */
    private void showInviteResult(List<String> invitedEmails, List<String> failedEmails) {
        menuVisible = true;

        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setTitle(getResources().getQuantityString(R.plurals.contacts_success_message, invitedEmails.size(), invitedEmails.size()));
        builder.setMessage(getResources().getQuantityString(R.plurals.contacts_failure_message, failedEmails.size(), failedEmails.size()));
        builder.setPositiveButton(R.string.invite_contacts_positive_button, (dialog, which) -> onInvitePositive(dialog, which));
        builder.setNegativeButton(R.string.invite_contacts_negative_button, (dialog, which) -> onInviteNegative(dialog, which));
        // The dialog cannot be cancelled, so the user must choose between the share screen and
        // closing the activity.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * The result comes back to onGetMobileContacts below, the method this callback string names.
     */
    private void loadMobileContacts() {
        ContactsTaskFragment.getInstance(getFragmentManager()).importMobileContacts(getActivity(), createCallback("onGetMobileContacts"));
    }

    /**
     * An empty query shows the cached list. Otherwise allContacts is filtered, and when nothing
     * matches the user gets either an add-address row (query is a valid email) or a no-match
     * label. With an empty query and an empty cache, nothing on screen changes.
     */
    private void filterAndShow(String filterQuery) {
        List<Contact> contacts = new ArrayList<>();
        if (TextUtils.isEmpty(filterQuery)) {
            contacts = PostRepository.getMobileContacts();
        } else {
            filterContacts(filterQuery);
            for (Contact contact : allContacts) {
                if (!contact.matchesFilter) continue;
                contacts.add(contact);
            }
        }

        if (contacts != null && !contacts.isEmpty()) {
            showContacts(contacts, filterQuery);
        } else if (!TextUtils.isEmpty(filterQuery)) {
            // allow composing a single-use email address
            if (DisplayUtils.isValidEmail(filterQuery)) {
                addEmailLayout.setVisibility(View.VISIBLE);
                addEmailLabel.setText(R.string.add_address);
                noMatchLabel.setVisibility(View.GONE);
                contactsList.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);

                // Clicking adds the typed address as a selected contact and rebuilds the adapter
                // over all contacts, since the query is non-empty.
                addEmailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addCurrentToken();
                        showContacts(allContacts, filterQuery);
                    }
                });
            } else {
                addEmailLayout.setVisibility(View.GONE);
                noMatchLabel.setText(getString(R.string.label_no_match_found, filterQuery));
                noMatchLabel.setVisibility(View.VISIBLE);
                contactsList.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMentionAdded(@NonNull Mentionable mention, @NonNull String text, int startIndex, int endIndex) {
    }

    /**
     * Deleting a mention from the editor drops the contact from selectedContacts, but only when
     * the adapter does not still report that id as selected.
     */
    @Override
    public void onMentionDeleted(@NonNull Mentionable mention, @NonNull String text, int startIndex, int endIndex) {
        RichUserEditorView.UserMention userMention = (RichUserEditorView.UserMention) mention;
        long id = userMention.getMentionId();

        boolean unselected = this.adapter == null || !this.adapter.isSelected(id);

        if (unselected) {
            for (int n = 0; n < selectedContacts.size(); n++) {
                Contact contact = selectedContacts.get(n);

                if (contact.id == id) {
                    selectedContacts.remove(n);
                }
            }
        }
    }

    @Override
    public void onMentionPartiallyDeleted(@NonNull Mentionable mention, @NonNull String text, int startIndex, int endIndex) {
    }

    /**
     * Bulk changes come from the adapter, for example select-all. When a deselection empties the
     * selection, the editor text is cleared outright rather than removing the mentions one by one.
     */
    @Override
    public void onContactsSelected(List<Contact> list, boolean select) {
        if (select) {
            // add
            for (Contact contact : list) {
                searchEditor.addMention(contact);
                selectedContacts.add(contact);
            }
        } else {
            selectedContacts.removeAll(list);

            if (selectedContacts.isEmpty()) {
                searchEditor.setText(null);
            } else {
                searchEditor.removeMentions(list);
            }
        }

        // The box shows as checked only when every loaded contact is selected; with no contacts
        // loaded, containsAll of an empty list is true.
        updateSelectAllLabel(selectedContacts.containsAll(allContacts));
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // An invitation sent before a re-creation reports its result to this instance.
        if (savedInstanceState != null) {
            invitedEmails = savedInstanceState.getStringArrayList("com.garlevio.android.voicestorm.InvitedEmails");
            failedEmails = savedInstanceState.getStringArrayList("com.garlevio.android.voicestorm.FailedEmails");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
        getHostActivity().refreshToolbar();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_choose_contacts, container, false);

        // Returns no view when the layout or its contact list cannot be found, before any other
        // view is looked up.
        if (result == null) return null;

        contactsList = result.findViewById(R.id.contacts_list);

        if (contactsList == null) return null;

        headerView = result.findViewById(R.id.header_view);
        addEmailLayout = result.findViewById(R.id.add_email_layout);
        addEmailLabel = result.findViewById(R.id.add_email_label);
        noMatchLabel = result.findViewById(R.id.no_match_found);
        doneIcon = result.findViewById(R.id.done_symbol);
        doneIcon.setColorFilter(VoiceStormApp.getPrimaryColor());

        // One density-independent pixel converted to pixels gives the divider thickness between
        // rows.
        int dividerHeight = DisplayUtils.dpToPx(getActivity(), (float) 1.0);

        contactsList.addItemDecoration(new SessionFragmentState.DividerDecoration(dividerHeight, ContextCompat.getColor(getContext(), R.color.container_border)));
        contactsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchEditor = result.findViewById(R.id.invite_editor_view);
        searchEditor.setQueryTokenReceiver(queryToken -> onQueryToken(queryToken));
        searchEditor.addMentionWatcher(this);
        searchEditor.addTextWatcher(this);

        searchEditor.setHint(R.string.invite_contacts_search_member_hint);

        selectAllCheckbox = result.findViewById(R.id.label_select_all);
        selectAllCheckbox.setTextColor(VoiceStormApp.getPrimaryColor());
        selectAllCheckbox.setOnClickListener(view -> onSelectAllClicked(view));

        noContactsLabel = result.findViewById(R.id.no_contacts_label);

        // Runs last because the import callbacks touch noContactsLabel, the list and the header,
        // which must already be bound.
        requestContactsPermission();

        return result;
    }

    // MOBILE CONTACTS

    @CallbackKeep
    public void onGetMobileContacts(MobileContacts.ImportResult result) {
        // An empty import only shows the no-contacts label; a non-empty one is converted and shown
        // through buildContacts.
        List<MobileContacts.ContactEntry> contacts = result.entries;
        if (contacts == null || contacts.isEmpty()) {
            // show a label that no mobile contacts exist
            noContactsLabel.setVisibility(View.VISIBLE);
        } else {
            noContactsLabel.setVisibility(View.GONE);
            buildContacts(result);
        }
    }

    // END MOBILE CONTACTS

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            if (adapter != null) {
                // Hides Done while the invitation runs; showInviteResult restores it.
                menuVisible = false;

                loadingDialog = GenericDialogFragment.showProgress(getHostActivity(), null, true);

                // Done is normally disabled with an empty selection by onPrepareOptionsMenu, and
                // here it is also disabled if pressed anyway.
                if (!DisplayUtils.isEmpty(selectedContacts)) {
                    invitedEmails = new ArrayList<>();
                    failedEmails = new ArrayList<>();

                    DsApiEnums.RegistrationPrivacyTypeEnum inviteType = CommunityManager.getInstance().getCommunity().getRegistrationPrivacyType();
                    for (Contact contact : selectedContacts) {
                        if (inviteType != DsApiEnums.RegistrationPrivacyTypeEnum.Public && !isWhitelistedDomain(contact.email.toString())) {
                            failedEmails.add(contact.email.toString());
                            contact.invited = false;
                        } else {
                            invitedEmails.add(contact.email.toString());
                            contact.invited = true;
                        }
                    }

                    // When nothing can be invited, no request is sent and the result dialog
                    // reports only failures.
                    if (!DisplayUtils.isEmpty(invitedEmails)) {
                        inviteContactsConfirmed(invitedEmails);
                    } else {
                        showInviteResult(invitedEmails, failedEmails);
                    }
                } else {
                    // avoid sending to an empty list of contacts
                    item.setEnabled(false);
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.menu_done);
        Drawable doneDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_done_white_selector);

        if (selectedContacts == null || selectedContacts.size() == 0) {
            // mutate() keeps the grey tint on this drawable instance instead of the state shared
            // with other uses of the same resource.
            doneDrawable.mutate().setColorFilter(ContextCompat.getColor(getContext(), R.color.primary_gray), PorterDuff.Mode.SRC_ATOP);
        }

        menuItem.setEnabled(selectedContacts != null && selectedContacts.size() > 0);
        menuItem.setIcon(doneDrawable);
        menuItem.setVisible(menuVisible);

        getHostActivity().refreshToolbar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            // Matches the request code used in requestContactsPermission.
            case 52: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Loading is deferred until the fragment is resumed, via pendingContactsLoad
                    // and onResume.
                    if (isResumed()) {
                        loadMobileContacts();
                    } else {
                        pendingContactsLoad = true;
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    noContactsLabel.setVisibility(View.VISIBLE);
                }

                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingContactsLoad) {
            loadMobileContacts();
            pendingContactsLoad = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // failedEmails is only ever assigned together with invitedEmails, so both are saved
        // together; copying into ArrayList matches what putStringArrayList takes.
        if (invitedEmails != null) {
            outState.putStringArrayList("com.garlevio.android.voicestorm.InvitedEmails", new ArrayList<>(invitedEmails));
            outState.putStringArrayList("com.garlevio.android.voicestorm.FailedEmails", new ArrayList<>(failedEmails));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the editor shows the full list again; "reset" is any non-empty query, used only
        // to force a fresh adapter.
        if (s.toString().isEmpty()) {
            showContacts(allContacts, "reset");
        }
        String str = s.toString();
        final boolean reallySeeNewline = str.contains("\n");
        // A newline means Enter was pressed, so the typed text is tried as an email address.
        if (reallySeeNewline) {
            addCurrentToken();
        }
    }

    @Override
    public void onContactSelected(Contact contact, boolean selected) {
        if (selected) {
            // Picking a contact that is already selected just clears the typed token instead of
            // adding a second mention.
            if (selectedContacts.contains(contact)) {
                searchEditor.clearCurrentToken();
            } else {
                String currentTokenString = searchEditor.getCurrentTokenString().trim();
                searchEditor.addMention(contact);
                selectedContacts.add(contact);
                // After a search, the adapter is rebuilt over all contacts so that the filtered
                // view does not remain.
                if (!currentTokenString.isEmpty()) {
                    showContacts(allContacts, currentTokenString);
                }
            }
        } else {
            if (selectedContacts.contains(contact)) {
                selectedContacts.remove(contact);
                searchEditor.removeMention(contact);
            }
        }

        // update the select all state
        updateSelectAllLabel(selectedContacts.containsAll(allContacts));
        // Asks the activity to rebuild the options menu, which re-runs onPrepareOptionsMenu so
        // that Done's enabled state and tint follow the selection.
        getActivity().invalidateOptionsMenu();
    }
}
