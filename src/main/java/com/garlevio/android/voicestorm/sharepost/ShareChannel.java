package com.garlevio.android.voicestorm.sharepost;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.databinding.SharePostFragmentBinding;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Helper class to hold properties and functionalities for a share channel/type.
 */
abstract class ShareChannel {
    /**
     * Holds one channel's editor, status view and container, and cycles through suggested texts
     * for the editor.
     */
    TextView statusView;
    EditText editText;
    View view;
    protected List<String> suggestedTexts;
    protected int rotationIndex;

    ShareChannel(EditText editText, TextView statusView, View view) {
        this.statusView = statusView;
        this.view = view;
        this.editText = editText;
    }

    /**
     * Unknown type strings return null.
     */
    public static ShareChannel create(SharePostFragmentBinding binding, String type) {
        ShareChannel channel = null;
        switch (type) {
            case "FACEBOOK":
                channel = new FacebookShareChannel(binding.messageInput, binding.counterLabel, binding.attachmentContainer);
                break;
            case "TWITTER":
                channel = new TwitterShareChannel(binding.extraInput, binding.hintLabel, binding.extraContainer);
                break;
            case "OTHER":
                channel = new OtherShareChannel(binding.secondaryInput, binding.recipientLabel, binding.secondaryContainer);
                break;
        }
        return channel;
    }

    /**
     * The callback runs before the status view changes.
     */
    void setButtonEnabled(boolean enabled, ShareChannelCallback callback) {
        callback.run();
        statusView.setEnabled(enabled);
        statusView.setTextColor(enabled ?
                ContextCompat.getColor(VoiceStormApp.getAppContext(), R.color.primary_gray) :
                ContextCompat.getColor(VoiceStormApp.getAppContext(), R.color.lines));
    }

    EditText getEditText() {
        return this.editText;
    }

    String getText() {
        return editText.getText().toString();
    }

    /**
     * Get next suggested text; looping around.
     *
     * @return the message text; null if none.
     */
    String nextText() {
        if (suggestedTexts == null || suggestedTexts.isEmpty()) {
            return null;
        }
        // The index is raised first and then wrapped. With 3 texts and index 2, the next text is
        // at 3 % 3 = 0.
        String suggestedText = suggestedTexts.size() > 1 ?
                suggestedTexts.get(++rotationIndex % suggestedTexts.size()) :
                suggestedTexts.get(0);
        return suggestedText;
    }

    /**
     * Is edit text visible?
     *
     * @return yes for visible; no for invisible.
     */
    final boolean isEditTextVisible() {
        View view = (View) editText.getParent();
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Is the view visible?
     *
     * @return yes for visible; no for invisible.
     */
    final boolean isViewVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Set text suggestions and add the "following" text to them if it is not already there.
     *
     * @param texts the suggested texts
     * @param followingText the "following" text
     */
    void setSuggestions(List<String> texts, String followingText) {
        // The caller's list is kept, not copied, and the following text may be appended to it.
        if (texts != null && !texts.isEmpty()) {
            suggestedTexts = texts;
        } else {
            suggestedTexts = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(followingText) && !suggestedTexts.contains(followingText)) {
            suggestedTexts.add(followingText);
        }
        // An empty list becomes null, so nextText returns null and the status view is hidden.
        if (suggestedTexts.isEmpty()) suggestedTexts = null;
        if ((suggestedTexts != null) && !suggestedTexts.isEmpty()) {
            // Starts at a random suggestion. nextText then moves on from that index.
            rotationIndex = new Random().nextInt(suggestedTexts.size());
            setEditorText(suggestedTexts.get(rotationIndex));
        }
        setStatusVisible(suggestedTexts != null && suggestedTexts.size() > 0);
    }

    /**
     * Apply the next suggestion
     */
    void applyNextText() {
        // nextText may return null, which leaves the editor empty with the cursor at 0.
        editText.setText(nextText());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Set the editor text and move the cursor to its end.
     *
     * @param message the text to show
     */
    void setEditorText(final String message) {
        editText.setText(message);
        // message must not be null.
        editText.setSelection(message.length());
    }

    /**
     * Set the status view visible or gone.
     *
     * @param visible
     */
    void setStatusVisible(boolean visible) {
        statusView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    abstract int getShareType();

    interface ShareChannelCallback {
        public void run();
    }

    static class FacebookShareChannel extends ShareChannel {
        public FacebookShareChannel(EditText editField, TextView counterField, View imagePreview) {
            super(editField, counterField, imagePreview);
        }

        @Override
        int getShareType() {
            return 3;
        }
    }

    static class TwitterShareChannel extends ShareChannel {
        public TwitterShareChannel(EditText editField, TextView counterField, View imagePreview) {
            super(editField, counterField, imagePreview);
        }

        @Override
        int getShareType() {
            return 1;
        }
    }

    static class OtherShareChannel extends ShareChannel {
        public OtherShareChannel(EditText editField, TextView counterField, View imagePreview) {
            super(editField, counterField, imagePreview);
        }

        @Override
        int getShareType() {
            return 2;
        }
    }

}
