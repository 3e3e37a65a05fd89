/*
 * Shows one button for each extra sharing option of a post, plus an entry that opens suggested
 * share texts. onCreateView reads the post id from the activity's intent, looks the post up in
 * PostRepository and builds nothing if it is missing. Each option from
 * ChannelHelper.getOtherSharingOptions is turned into a row whose label and icon come from two
 * switch tables on its channel type. A click passes the option to ShareActionsFragment, which does
 * the actual sharing.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.channel.ChannelHelper;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.databinding.ItemShareMoreBinding;
import com.garlevio.android.voicestorm.databinding.SharePostBinding;
import com.garlevio.dsapi.v1.type.DsApiOtherSharingOptionConfig;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * Fragment that shows the list of buttons where the user has multiple choices on how to share.
 */
public class ShareOptionsFragment extends BaseFragment {
    public static final String FRAGMENT_TAG = ShareOptionsFragment.class.getName() + ".FRAGMENT_TAG";
    private SharePostBinding binding;
    /**
     * Set only when the intent's post id is found in PostRepository; it stays null otherwise, and
     * then no buttons are built.
     */
    private DsApiPost post;
    /**
     * Covers seven channel types and throws IllegalStateException for any other, so a new channel
     * type needs a case here, in getChannelLabelRes and in shareViaChannel, or building the
     * buttons fails.
     */
    @DrawableRes
    private static int getChannelIconRes(DsApiOtherSharingOptionConfig config) {
        int res = 0;
        switch (config.getChannelType()) {
            case Email:
                res = R.drawable.channel_email_disabled;
                break;
            case CutAndPaste:
                res = R.drawable.channel_cutandpaste;
                break;
            case FacebookNative:
                res = R.drawable.channel_facebook;
                break;
            case TwitterNative:
                res = R.drawable.channel_twitter;
                break;
            case XingNative:
                res = R.drawable.channel_xing;
                break;
            case MobileShareSheet:
                res = R.drawable.ic_share_option_more;
                break;
            case LinkedInNative:
                res = R.drawable.channel_linkedin;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + config.getChannelType());
        }
        return res;
    }

    /**
     * Uses the same seven cases as getChannelIconRes and throws on the same values.
     */
    @StringRes
    private static int getChannelLabelRes(DsApiOtherSharingOptionConfig config) {
        int res = 0;
        switch (config.getChannelType()) {
            case Email:
                res = R.string.share_email;
                break;
            case CutAndPaste:
                res = R.string.share_copy_link;
                break;
            case FacebookNative:
                res = R.string.share_to_facebook;
                break;
            case TwitterNative:
                res = R.string.share_to_twitter;
                break;
            case XingNative:
                res = R.string.share_to_xing;
                break;
            case MobileShareSheet:
                res = R.string.share_more;
                break;
            case LinkedInNative:
                res = R.string.share_to_linkedin;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + config.getChannelType());
        }
        return res;
    }

    private void showShareTexts(View v) {
        // Only wired up when the post has at least one suggested text, so the list passed here is
        // never empty.
        TextSuggestionsBottomSheet.show(getFragmentManager(), post.suggestedShareTextList, false, true, null);
    }

    private void onChannelClicked(DsApiOtherSharingOptionConfig config, View view) {
        shareViaChannel(config);
    }

    /**
     * If no ShareActionsFragment is found, the click does nothing. Only the Facebook path passes a
     * callback, which ends in onShareOnFacebookResult.
     */
    private void shareViaChannel(DsApiOtherSharingOptionConfig config) {
        ShareActionsFragment af = ShareActionsFragment.getInstance(getFragmentManager());
        if(af != null) {
            switch (config.getChannelType()) {
                case Email:
                    af.shareViaEmail(post);
                    break;
                case CutAndPaste:
                    af.copyLink(post);
                    break;
                case FacebookNative:
                    af.shareToFacebook(post, createCallback("onShareOnFacebookResult"));
                    break;
                case TwitterNative:
                    af.shareToTwitter(post);
                    break;
                case XingNative:
                    af.shareToXing(post);
                    break;
                case MobileShareSheet:
                    af.shareViaSheet(post);
                    break;
                case LinkedInNative:
                    af.shareToLinkedIn(post);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + config.getChannelType());
            }
        }
    }

    private void addChannelButtons(DsApiPost post) {
        // Rows are appended in the order of this list, one per option.
        List<DsApiOtherSharingOptionConfig> otherSharingOptions = ChannelHelper.getOtherSharingOptions(post);
        if (!otherSharingOptions.isEmpty()) {
            for (DsApiOtherSharingOptionConfig config : otherSharingOptions) {
                // Passing true attaches each inflated row to actionsContainer at once, so nothing
                // else is needed to add it.
                ItemShareMoreBinding buttonBinding = ItemShareMoreBinding.inflate(LayoutInflater.from(getContext()), binding.actionsContainer, true);
                buttonBinding.label.setText(getChannelLabelRes(config));
                buttonBinding.icon.setImageResource(getChannelIconRes(config));
                // The content description uses the option's displayName, while the visible label
                // comes from the local string table.
                buttonBinding.icon.setContentDescription(config.displayName);
                // Each lambda captures its own config, so each row shares through its own channel.
                buttonBinding.getRoot().setOnClickListener(v -> onChannelClicked(config, v));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = SharePostBinding.inflate(inflater, container, false);
        // Lets the binding observe data with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        Activity activity = getActivity();
        String postId = activity.getIntent().getStringExtra("com.garlevio.android.voicestorm.PostId");
        if (postId != null) {
            post = PostRepository.getPost(postId);
            if(post != null) {
                SharePostBinder.bindPost(binding.toolbar, post);
                //Add channel buttons if exist
                addChannelButtons(post);

                DsTextView.setAccentColor(binding.submitText);
                List<String> suggestions = post.suggestedShareTextList;
                // Without suggestions the entry is hidden rather than left without a click action.
                if (suggestions != null && !suggestions.isEmpty()) {
                    binding.submitText.setOnClickListener(v -> showShareTexts(v));
                } else binding.submitText.setVisibility(View.GONE);
            }
        }
        return binding.getRoot();
    }

    /**
     * Only logs the outcome of a Facebook share; nothing on screen changes.
     */
    @CallbackKeep
    public void onShareOnFacebookResult(boolean success, String message) {
        Log.d("ShareMoreFragment", "onShareOnFacebookResult: success: " + success + ", message: " + message);
    }
}
