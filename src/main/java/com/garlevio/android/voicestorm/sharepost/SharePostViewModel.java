/*
 * Share screen fragment that sends a post to the user's connected channels through the server, now
 * or at a scheduled time. onCreateView binds the post and the other share options, then loads the
 * channels. When they arrive, every channel is selected and one message editor is created per
 * network kind present. The share call groups the selected channels by kind and sends one request
 * per group with that kind's message. On an immediate share it returns the count of shared
 * channels to the calling activity, and on success it finishes.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ScheduledOptionsDialog;
import com.garlevio.android.voicestorm.channel.ChannelHelper;
import com.garlevio.android.voicestorm.databinding.ChannelItemBinding;
import com.garlevio.android.voicestorm.databinding.ChannelItemBindingBase;
import com.garlevio.android.voicestorm.databinding.SharePostFragmentBinding;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ShareApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiOtherSharingOptionConfig;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUserChannel;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The share screen: the post goes, with a message, to the user's connected channels (the server
 * posts it), now or at a scheduled date. Twitter, Facebook and the other networks each get their
 * own message, filled from the post's suggested texts. Below, the other ways to share.
 */
public class SharePostViewModel extends BaseFragment implements GenericDialogFragment.DialogCallback {
    public static final String FRAGMENT_TAG = SharePostViewModel.class.getName() + ".FRAGMENT_TAG";
    /**
     * The network kinds, in the order their editors are registered; the first present kind becomes
     * the active editor.
     */
    private static final String[] KINDS = {"TWITTER", "FACEBOOK", "OTHER"};

    private SharePostFragmentBinding binding;
    private DsApiPost post;
    /**
     * Every channel the server returned; selected holds the subset the post goes to, and starts as
     * all of them.
     */
    private List<DsApiUserChannel> channels = Collections.emptyList();
    private final List<DsApiUserChannel> selected = new ArrayList<>();
    /**
     * Ids of channels already shared to. They are kept across attempts, so a retry after a partial
     * failure skips them and the final count includes them.
     */
    private final List<Long> sharedIds = new ArrayList<>();
    /**
     * Editors of the kinds present among the channels, keyed by kind in KINDS order; share
     * iterates it to build one request per kind.
     */
    private final Map<String, ShareChannel> shareChannels = new LinkedHashMap<>();
    /**
     * The editor currently visible; null when no kind is present.
     */
    private ShareChannel activeChannel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = SharePostFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        // The post is looked up in PostRepository under the id passed in the arguments, and its
        // title and options are read from it right away.
        post = PostRepository.getPost(getArgs().getString("com.garlevio.android.voicestorm.PostId"));
        binding.titleLabel.setText(post.title);
        // Stays disabled until the channels load and at least one is selected.
        binding.submitButton.setEnabled(false);
        bindOtherOptions();
        loadChannels();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.menu_share_schedule, Menu.NONE, R.string.share_schedule)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.menu_share_schedule) {
            return super.onOptionsItemSelected(item);
        }
        // With no channel selected the menu item does nothing but still counts as handled.
        if (!selected.isEmpty()) {
            ScheduledOptionsDialog dialog = new ScheduledOptionsDialog();
            // The dialog opens one hour ahead: 3600000 ms past now.
            dialog.setArguments(ScheduledOptionsDialog.putScheduledDate(new Date(System.currentTimeMillis() + 3600000L), new Bundle()));
            dialog.setPositiveButtonText(getString(R.string.share_schedule));
            dialog.setAutoDismiss(false);
            dialog.setCallback(this, this);
            dialog.show(getParentFragmentManager(), ScheduledOptionsDialog.TAG);
        }
        return true;
    }

    /** The scheduling dialog's answer: a date (not in the past) to share at. */
    @Override
    public void onDialogButtonPressed(Bundle result) {
        // Only the positive button shares; the chosen date goes to share in milliseconds.
        if (result.getInt(GenericDialogFragment.BUTTON_KEY) == DialogInterface.BUTTON_POSITIVE) {
            share(ScheduledOptionsDialog.getScheduledDate(result).getTime());
        }
    }

    private void loadChannels() {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiUserChannel>>() {
            @Override
            public DsApiResponse<List<DsApiUserChannel>> request() {
                return ShareApi.getUserChannels();
            }

            @Override
            protected void onSuccess() {
                // Only fills the screen while its binding exists.
                if (binding != null) {
                    onChannelsLoaded(getResponse().result);
                }
            }

            @Override
            protected void onFailure() {
                // A failure after the fragment has left its activity shows nothing, since
                // getString and the error dialog need it attached.
                if (!SharePostViewModel.this.isAdded()) {
                    return;
                }
                showError(true, getString(R.string.share_channels_load_error), null, getResponse().error);
            }
        });
    }

    /** One row per channel (all chosen), and one message editor per kind of network among them. */
    private void onChannelsLoaded(List<DsApiUserChannel> loaded) {
        channels = loaded;
        // Every loaded channel starts selected; a reload replaces both lists.
        selected.clear();
        selected.addAll(loaded);
        // Clears old rows before adding one per channel, so a reload does not duplicate them.
        binding.footerContainer.removeAllViews();
        for (DsApiUserChannel channel : loaded) {
            ChannelItemBinding item = (ChannelItemBinding) ChannelItemBindingBase.inflate(getLayoutInflater(), binding.footerContainer, true);
            item.setViewModel(this);
            item.channelLabel.setText(channel.name);
            BindingAdapters.setChannelImage(item.channelImage, channel);
        }
        // The subtitle appears only when the user has no channels.
        binding.subtitleLabel.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
        List<String> suggestions = post.suggestedShareTextList != null ? post.suggestedShareTextList : Collections.emptyList();
        for (String kind : KINDS) {
            ShareChannel shareChannel = ShareChannel.create(binding, kind);
            // A kind is present when at least one loaded channel maps to it through kindOf; absent
            // kinds hide their icon and get no editor.
            boolean present = !channelsOf(kind, loaded).isEmpty();
            shareChannel.view.setVisibility(present ? View.VISIBLE : View.GONE);
            ((View) shareChannel.getEditText().getParent()).setVisibility(View.GONE);
            if (present) {
                shareChannels.put(kind, shareChannel);
                // Each kind gets its own copy of the suggestion list along with the post's
                // suggestedShareText.
                shareChannel.setSuggestions(new ArrayList<>(suggestions), post.suggestedShareText);
            }
        }
        // Example: with channels of kinds Facebook and Other, Twitter is absent, so the Facebook
        // editor is first in the map and becomes visible.
        activate(shareChannels.isEmpty() ? null : shareChannels.values().iterator().next());
        binding.submitButton.setEnabled(!selected.isEmpty());
    }

    private static String kindOf(DsApiUserChannel channel) {
        // Twitter and Facebook channels get their own kinds; every other channel type is OTHER.
        if (channel.channelType == DsApiEnums.ChannelTypeEnum.Twitter) {
            return "TWITTER";
        }
        return channel.channelType == DsApiEnums.ChannelTypeEnum.Facebook ? "FACEBOOK" : "OTHER";
    }

    private static List<DsApiUserChannel> channelsOf(String kind, List<DsApiUserChannel> list) {
        List<DsApiUserChannel> found = new ArrayList<>();
        for (DsApiUserChannel channel : list) {
            if (kindOf(channel).equals(kind)) {
                found.add(channel);
            }
        }
        return found;
    }

    /** Shows the message editor of the network kind. */
    private void activate(ShareChannel shareChannel) {
        // Hides the previous editor first, so at most one is visible.
        if (activeChannel != null) {
            ((View) activeChannel.getEditText().getParent()).setVisibility(View.GONE);
        }
        activeChannel = shareChannel;
        if (shareChannel != null) {
            ((View) shareChannel.getEditText().getParent()).setVisibility(View.VISIBLE);
        }
    }

    /** A network's icon: its message is edited. */
    public void onChannelIconClick(View view) {
        for (ShareChannel shareChannel : shareChannels.values()) {
            // The icon's parent identifies which kind was tapped; a view outside every kind's
            // container changes nothing.
            if (view.getParent() == shareChannel.view) {
                activate(shareChannel);
            }
        }
    }

    /** The suggestions label: the suggested texts, one to put in the message or copy. */
    public void onChannelTextClick() {
        // Does nothing until channels have loaded and an editor is active.
        if (activeChannel != null && activeChannel.suggestedTexts != null) {
            TextSuggestionsBottomSheet.show(getParentFragmentManager(), activeChannel.suggestedTexts, true, true,
                    createCallback("onTextSuggestionSelected"));
        }
    }

    @CallbackKeep
    private void onTextSuggestionSelected(String text, int position) {
        // Replaces the active editor's text with the chosen suggestion; position is not used.
        activeChannel.setEditorText(text);
    }

    /** A channel row: which of the channels the post goes to. */
    public void onClickChannelList() {
        String[] names = new String[channels.size()];
        boolean[] checked = new boolean[channels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = channels.get(i).name;
            // Pre-ticks the channels currently in selected, so the dialog shows the present
            // choice.
            checked[i] = selected.contains(channels.get(i));
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.share_choose_channels)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    // Each tick updates selected at once, before OK is pressed; the OK button only
                    // closes the dialog.
                    if (isChecked) {
                        selected.add(channels.get(which));
                    } else {
                        selected.remove(channels.get(which));
                    }
                    binding.submitButton.setEnabled(!selected.isEmpty());
                })
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** The share button, or one of the other ways to share (tagged with its channel type). */
    public void onClick(View view) {
        if (view == binding.submitButton) {
            share(null);
            return;
        }
        // Checked before getting ShareActionsFragment, so More works even when that fragment
        // cannot be added.
        if (view.getTag() == DsApiEnums.ChannelTypeEnum.MobileShareSheet) {
            // "More": the more-ways-to-share screen (its own "More" is the share sheet).
            ActivityNavigator.navigate(getContext(), ActivityNavigator.NavigationTarget.ShareMore, getArgs());
            return;
        }
        ShareActionsFragment actions = ShareActionsFragment.getInstance(getParentFragmentManager());
        // Null once the fragment manager has saved its state; the tap is then ignored.
        if (actions == null) {
            return;
        }
        // Tags with no case below do nothing; MobileShareSheet was handled above.
        switch ((DsApiEnums.ChannelTypeEnum) view.getTag()) {
            case Email:
                actions.shareViaEmail(post);
                break;
            case CutAndPaste:
                actions.copyLink(post);
                break;
            case FacebookNative:
                // Only the Facebook action takes a callback; it is routed to
                // onShareOnFacebookResult by name.
                actions.shareToFacebook(post, createCallback("onShareOnFacebookResult"));
                break;
            case TwitterNative:
                actions.shareToTwitter(post);
                break;
            case XingNative:
                actions.shareToXing(post);
                break;
            case LinkedInNative:
                actions.shareToLinkedIn(post);
                break;
        }
    }

    @CallbackKeep
    private void onShareOnFacebookResult(boolean success, String message) {
    }

    /** Shows the community's other ways to share; each container is tagged with its type. */
    private void bindOtherOptions() {
        // containers[i] is shown for, and tagged with, types[i], so the arrays must stay the same
        // length and in step. The tag is what onClick switches on.
        View[] containers = {binding.mediaContainer, binding.scheduleContainer, binding.visibilityContainer,
                binding.sourceContainer, binding.channelContainer, binding.groupContainer, binding.locationContainer};
        DsApiEnums.ChannelTypeEnum[] types = {DsApiEnums.ChannelTypeEnum.Email, DsApiEnums.ChannelTypeEnum.CutAndPaste,
                DsApiEnums.ChannelTypeEnum.FacebookNative, DsApiEnums.ChannelTypeEnum.TwitterNative,
                DsApiEnums.ChannelTypeEnum.XingNative, DsApiEnums.ChannelTypeEnum.MobileShareSheet,
                DsApiEnums.ChannelTypeEnum.LinkedInNative};
        // The networks' labels show the community's names for them.
        int[] names = {0, 0, 0, R.id.share_other_options_twitter_display_name, R.id.share_other_options_xing_display_name, 0,
                R.id.share_other_options_linkedin_display_name};
        // The options come from the post; a container stays hidden unless one of them has its
        // channel type.
        List<DsApiOtherSharingOptionConfig> options = ChannelHelper.getOtherSharingOptions(post);
        for (int i = 0; i < containers.length; i++) {
            containers[i].setTag(types[i]);
            containers[i].setVisibility(View.GONE);
            for (DsApiOtherSharingOptionConfig option : options) {
                if (option.getChannelType() == types[i]) {
                    containers[i].setVisibility(View.VISIBLE);
                    // Where a label id is given, the option's display name replaces that label's
                    // text. Example: the fourth entry, TwitterNative, sets
                    // share_other_options_twitter_display_name.
                    if (names[i] != 0) {
                        ((TextView) binding.getRoot().findViewById(names[i])).setText(option.displayName);
                    }
                }
            }
        }
        // The whole section hides when the post offers no other option.
        binding.optionsContainer.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shares to the chosen channels, each kind of network with its own message; at the date if given. */
    private void share(Long scheduledDate) {
        // Disabled while the request runs, so the button cannot send a second share.
        binding.submitButton.setEnabled(false);
        binding.loadingBar.setVisibility(View.VISIBLE);
        // One request per kind with at least one selected channel, keyed by that kind's channel
        // ids and holding its editor text; LinkedHashMap keeps KINDS order.
        Map<List<Long>, String> requests = new LinkedHashMap<>();
        for (Map.Entry<String, ShareChannel> entry : shareChannels.entrySet()) {
            List<Long> ids = new ArrayList<>();
            // Example: selected Twitter channels 1 and 2 and Facebook channel 3 give {[1, 2]:
            // Twitter text, [3]: Facebook text}.
            for (DsApiUserChannel channel : channelsOf(entry.getKey(), selected)) {
                ids.add(channel.id);
            }
            if (!ids.isEmpty()) {
                requests.put(ids, entry.getValue().getText());
            }
        }
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSuccess>() {
            @Override
            public DsApiResponse<DsApiSuccess> request() {
                DsApiResponse<DsApiSuccess> response = null;
                for (Map.Entry<List<Long>, String> request : requests.entrySet()) {
                    // Requests run one after another on the job's thread; the first failure stops
                    // the rest, and its response is the one returned.
                    response = ShareApi.sharePost(post.postId, request.getKey(), request.getValue(), scheduledDate);
                    if (!response.success) {
                        break;
                    }
                    // Ids are recorded only after their request succeeded.
                    sharedIds.addAll(request.getKey());
                }
                return response;
            }

            @Override
            protected void onComplete(boolean success) {
                Activity activity = getActivity();
                // If the screen has gone, nothing is updated.
                if (activity == null) {
                    return;
                }
                binding.loadingBar.setVisibility(View.GONE);
                binding.submitButton.setEnabled(true);
                if (!success) {
                    // Drops already-shared channels from selected, walking backwards so that
                    // removal by index skips no entry. In the example, if the Facebook request
                    // fails, only channel 3 remains selected for a retry.
                    for (int i = selected.size() - 1; i >= 0; i--) {
                        if (sharedIds.contains(selected.get(i).id)) {
                            selected.remove(i);
                        }
                    }
                    // Re-enabled above, then disabled again if every selected channel was already
                    // shared.
                    binding.submitButton.setEnabled(!selected.isEmpty());
                    showError(true, getString(R.string.share_error_default), null, getResponse().error);
                    return;
                }
                ViewUtils.showToast(activity, getString(scheduledDate == null ? R.string.share_done : R.string.share_scheduled));
                // A share made now counts on the post; a scheduled one not yet.
                if (scheduledDate == null) {
                    // Counts every channel shared on this screen, including those of earlier
                    // partial attempts.
                    int shared = sharedIds.size();
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.garlevio.android.voicestorm.PostId", post.postId)
                            .putExtra("com.garlevio.android.voicestorm.ShareCount", shared));
                }
                // Finishes after a scheduled share too, without setting a result.
                activity.finish();
            }
        });
    }
}
