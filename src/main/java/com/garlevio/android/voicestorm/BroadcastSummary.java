package com.garlevio.android.voicestorm;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds styled text: a span opened with appendStyle or appendSpan covers everything appended
 * until the matching endSpan. One instance may be reused after clear().
 */
public class BroadcastSummary {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final Deque<OpenSpan> openSpans = new ArrayDeque<>();

    private static class OpenSpan {
        final Object span;
        final int start;
        final int flags;

        OpenSpan(Object span, int start, int flags) {
            this.span = span;
            this.start = start;
            this.flags = flags;
        }
    }

    public BroadcastSummary appendStyle(Object span) {
        return appendSpan(span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public BroadcastSummary appendSpan(Object span, int flags) {
        openSpans.push(new OpenSpan(span, text.length(), flags));
        return this;
    }

    /** Closes the latest open span. */
    public BroadcastSummary endSpan() {
        OpenSpan open = openSpans.pop();
        text.setSpan(open.span, open.start, text.length(), open.flags);
        return this;
    }

    public BroadcastSummary append(CharSequence part) {
        text.append(part);
        return this;
    }

    public BroadcastSummary clear() {
        text.clear();
        text.clearSpans();
        openSpans.clear();
        return this;
    }

    public int length() {
        return text.length();
    }

    /** The text so far, as a copy. */
    public CharSequence build() {
        return new SpannableStringBuilder(text);
    }
}
