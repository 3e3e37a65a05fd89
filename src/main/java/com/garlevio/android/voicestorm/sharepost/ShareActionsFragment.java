package com.garlevio.android.voicestorm.sharepost;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.util.IntentFactory;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiShortenUrl;
import com.garlevio.enterprise.sutter.R;

/**
 * The share actions of a post outside the connected channels (e-mail, link, the share sheet and
 * the networks' apps), each with the post's short link from the server. Headless; one per screen.
 */
public class ShareActionsFragment extends Fragment {
    public static final String FRAGMENT_TAG = ShareActionsFragment.class.getName();
    private static final int REQUEST_SHARE = 7301;

    private interface LinkAction {
        void run(Activity activity, String url);
    }

    /**
     * True when the reaction was carried out here, so no share screen opens. The API has no
     * reaction call, so every share (with or without a reaction) goes to the share screen.
     */
    public static boolean handleReaction(ToolbarActivity host, DsApiPost post, DsApiEnums.ProviderReactionTypeEnum reactionType) {
        return false;
    }

    /** The screen's instance, added the first time; null once the screen saved its state. */
    public static ShareActionsFragment getInstance(FragmentManager fm) {
        ShareActionsFragment fragment = (ShareActionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null && !fm.isStateSaved()) {
            fragment = new ShareActionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** Consumes the results of the apps it opened. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_SHARE;
    }

    public void shareViaEmail(DsApiPost post) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.Email, (activity, url) ->
                activity.startActivity(IntentFactory.createEmailIntent(activity, post.title, url, null, null)));
    }

    public void copyLink(DsApiPost post) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.CutAndPaste, (activity, url) -> {
            copyToClipboard(activity, url);
            ViewUtils.showToast(activity, getString(R.string.share_link_copied));
        });
    }

    /** The callback gets (true, null) once the app opened, else (false, the error message). */
    public void shareToFacebook(DsApiPost post, Callback callback) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.ShareSheet, (activity, url) -> {
            openApp(activity, "com.facebook.katana", post, url);
            callback.invoke(activity, true, null);
        });
    }

    public void shareToTwitter(DsApiPost post) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.ShareSheet, (activity, url) -> openApp(activity, "com.twitter.android", post, url));
    }

    public void shareToXing(DsApiPost post) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.ShareSheet, (activity, url) -> openApp(activity, "com.xing.android", post, url));
    }

    public void shareToLinkedIn(DsApiPost post) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.ShareSheet, (activity, url) -> openApp(activity, "com.linkedin.android", post, url));
    }

    public void shareViaSheet(DsApiPost post) {
        withLink(post, DsApiEnums.ShortUrlTypeEnum.ShareSheet, (activity, url) -> activity.startActivityForResult(
                IntentFactory.createChooser(shareIntent(activity, post, url), getString(R.string.dialog_title_share)), REQUEST_SHARE));
    }

    private static Intent shareIntent(Activity activity, DsApiPost post, String url) {
        return IntentFactory.createShareIntent(activity, post.title, post.title + "\n" + url, false, true);
    }

    /** The network's app when it is installed, else the share sheet. */
    private void openApp(Activity activity, String packageName, DsApiPost post, String url) {
        Intent intent = shareIntent(activity, post, url).setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = IntentFactory.createChooser(intent.setPackage(null), getString(R.string.dialog_title_share));
        }
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    /** Asks the server for the post's short link, then runs the action with it. */
    private void withLink(DsApiPost post, DsApiEnums.ShortUrlTypeEnum type, LinkAction action) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiShortenUrl>() {
            @Override
            public DsApiResponse<DsApiShortenUrl> request() {
                return PostApi.shortenPostUrl(post.postId, DsApiEnums.UserActivitySourceEnum.Android,
                        DsApiEnums.UserActivityReasonEnum.Organic, null, type == DsApiEnums.ShortUrlTypeEnum.Email,
                        type == DsApiEnums.ShortUrlTypeEnum.CutAndPaste, type, null, null, null);
            }

            @Override
            protected void onComplete(boolean success) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (!success) {
                    GenericDialogFragment.showAlertDialog(activity, getString(R.string.post_menu_getting_shorten_url_error_default), true);
                    return;
                }
                DsApiShortenUrl link = getResponse().result;
                action.run(activity, link.emailUrl != null ? link.emailUrl : link.shortUrl);
            }
        });
    }
}
