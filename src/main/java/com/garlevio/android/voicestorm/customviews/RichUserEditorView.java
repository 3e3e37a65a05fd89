package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.garlevio.enterprise.sutter.R;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.List;

/**
 * An editor in which users are picked as mentions. Every typed word is a query (no "@" needed);
 * only spaces and commas end a word, so e-mail addresses stay one token.
 */
public class RichUserEditorView extends com.linkedin.android.spyglass.ui.RichEditorView {

    /**
     * A person that can be picked in the editor.
     */
    public interface UserMention extends Mentionable {
        long getMentionId();
    }

    public RichUserEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new WordTokenizer(new WordTokenizerConfig.Builder()
                .setThreshold(1).setExplicitChars("").setWordBreakChars(" ,").build()));
        setEditTextShouldWrapContent(true);
        displayTextCounter(false);
    }

    private MentionsEditText getEditor() {
        return findViewById(R.id.text_editor);
    }

    public void setHint(@StringRes int hint) {
        setHint(getContext().getText(hint));
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    /**
     * Puts the mention in place of the word being typed, or at the cursor when there is none, and
     * a space after it, so that the next name does not run into it.
     */
    public void addMention(UserMention mention) {
        if (getCurrentTokenString().trim().isEmpty()) {
            getEditor().insertMentionWithoutToken(mention);
        } else {
            getEditor().insertMention(mention);
        }
        getEditor().getText().insert(getEditor().getSelectionStart(), " ");
    }

    public void removeMention(UserMention mention) {
        Editable text = getText();
        for (MentionSpan span : getMentionSpans()) {
            if (((UserMention) span.getMention()).getMentionId() == mention.getMentionId()) {
                text.delete(text.getSpanStart(span), text.getSpanEnd(span));
            }
        }
    }

    public void removeMentions(List<? extends UserMention> mentions) {
        for (UserMention mention : mentions) {
            removeMention(mention);
        }
    }

    /**
     * Deletes the word being typed.
     */
    public void clearCurrentToken() {
        MentionsEditText editor = getEditor();
        Editable text = editor.getText();
        int cursor = editor.getSelectionStart();
        int start = getTokenizer().findTokenStart(text, cursor);
        if (start >= 0 && start < cursor) {
            text.delete(start, cursor);
        }
    }
}
