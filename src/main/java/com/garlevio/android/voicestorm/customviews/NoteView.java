/*
 * Shows notes text that collapses to about three lines ending in a bold label, and expands to full
 * height on tap, by animating the height of the text's container. setNotes stores the text, then,
 * until the view is laid out, waits for a pre-draw pass that records text metrics in static fields
 * shared by every NoteView. After that it measures the collapsed and expanded heights, rebuilds
 * the text for the current state and sets the container height. Taps toggle the state through
 * setExpanded and animateHeight, and height changes reach the layout only through
 * onAnimationUpdate.
 */
package com.garlevio.android.voicestorm.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class NoteView extends LinearLayout implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
	private TextView notesText;
	private FrameLayout notesTextContainer;
	private String notes;
	private boolean expanded;
	private boolean laidOut;
	private ValueAnimator animator;
	private float expandedHeight; // includes vertical padding
	private float collapsedHeight; // includes vertical padding

	/**
	 * Captured in awaitLayout and reused by all instances; measureHeights and buildCollapsedText
	 * depend on the first pre-draw having run.
	 */
	private static float viewWidth;
	private static float lineHeight;
	private static float verticalPadding;
	private static Spannable moreNoteText;
	private static float collapsedLimit;

	public NoteView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * One animator is reused; a zero duration sends the end value through the same update
	 * listener, so instant and animated changes set the height the same way.
	 */
	private void animateHeight(float from, float to, boolean animate) {
		if (animator == null) {
			animator = new ValueAnimator();
			animator.addUpdateListener(this);
		}
		animator.setFloatValues(from, to);
		animator.setDuration(animate ? 300 : 0);
		animator.start();
	}

	private void setExpanded(boolean expanded, boolean animate) {
		// Notes that fit within the collapsed limit have nothing to toggle, which also keeps
		// buildCollapsedText from running on them.
		if (expandedHeight <= collapsedHeight) {
			return;
		}
		this.expanded = expanded;
		if (expanded) {
			notesText.setText(notes);
			animateHeight(collapsedHeight, expandedHeight, animate);
		} else {
			notesText.setText(buildCollapsedText());
			animateHeight(expandedHeight, collapsedHeight, animate);
		}
	}

	private Spannable buildCollapsedText() {
		if (moreNoteText == null) {
			moreNoteText = new SpannableStringBuilder(getResources().getString(R.string.note_view_more_note));
			moreNoteText.setSpan(new StyleSpan(Typeface.BOLD), 0, moreNoteText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		int twoLines;
		if (notesText.getLayout() != null) {
			// getLineEnd(2) is the end offset of line index 2, the third line; without a layout
			// yet, the same is measured on a StaticLayout at the stored width.
			twoLines = notesText.getLayout().getLineEnd(2);
		} else {
			StaticLayout temp = new StaticLayout(
					notes, notesText.getPaint(), (int) viewWidth,
					Layout.Alignment.ALIGN_NORMAL, notesText.getLineSpacingMultiplier(), notesText.getLineSpacingExtra(),
					notesText.getIncludeFontPadding()
			);
			twoLines = temp.getLineEnd(2);
		}
		String twoLinesString = notes.substring(0, twoLines);
		// Example: if that prefix measures 900px on one line and the label 120px, the whole text
		// is ellipsized to 780px and the label is appended after it.
		float twoLinesWidth = notesText.getPaint().measureText(twoLinesString);
		StaticLayout moreNoteLine = new StaticLayout(moreNoteText, notesText.getPaint(), (int) viewWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
		CharSequence twoLinesEllipsized = TextUtils.ellipsize(notes, notesText.getPaint(), twoLinesWidth - moreNoteLine.getLineWidth(0), TextUtils.TruncateAt.END);
		return SpannableStringBuilder.valueOf(twoLinesEllipsized).append(moreNoteText);
	}

	private void toggleExpanded() {
		setExpanded(!expanded, true);
	}

	private void awaitLayout(final ReadyCallback callback) {
		notesText.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// lineHeight spans ascent to bottom; collapsedLimit adds the gap between
						// top and ascent to three such lines.
						Paint.FontMetrics fm = notesText.getPaint().getFontMetrics();
						lineHeight = fm.bottom + -fm.ascent;
						verticalPadding = notesText.getPaddingBottom() + notesText.getPaddingTop();
						viewWidth = notesText.getWidth();
						collapsedLimit = lineHeight + lineHeight + lineHeight + (fm.ascent - fm.top);
						// Removed at once so the metrics are captured once; returning true lets
						// the frame draw.
						notesText.getViewTreeObserver().removeOnPreDrawListener(this);
						callback.onReady(true);
						return true;
					}
				}
		);
	}

	private void measureHeights() {
		// Phrase the question: How many lines would we need to show the whole string?
		if (notesText.getLayout() != null) {
			expandedHeight = notesText.getLayout().getHeight();
		} else {
			StaticLayout temp = new StaticLayout(
					notes, notesText.getPaint(), (int) viewWidth,
					Layout.Alignment.ALIGN_NORMAL, notesText.getLineSpacingMultiplier(), notesText.getLineSpacingExtra(),
					notesText.getIncludeFontPadding()
			);
			expandedHeight = temp.getHeight();
		}
		// Example: layout height 200, limit 70 and padding 16 give expanded 216 and collapsed 86;
		// padding is added after the min so both include it once.
		collapsedHeight = Math.min(expandedHeight, collapsedLimit);
		expandedHeight += verticalPadding;
		collapsedHeight += verticalPadding;
	}

	private void animateToState(boolean overlayCollapsed, boolean animate) {
		// With overlayCollapsed true this runs from 0 to the current state's height, which also
		// sets the height for short notes where setExpanded returned early.
		float from = overlayCollapsed ? 0 : expanded ? expandedHeight : collapsedHeight;
		float to = overlayCollapsed ? expanded ? expandedHeight : collapsedHeight : 0;
		animateHeight(from, to, animate);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ViewGroup.LayoutParams params = notesTextContainer.getLayoutParams();
		// The animated float is rounded to whole pixels, e.g. 85.6 becomes 86.
		params.height = Math.round((float) animation.getAnimatedValue());
		notesTextContainer.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.note_view_notes_text) {
			toggleExpanded();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		notesText = (TextView) findViewById(R.id.note_view_notes_text);
		notesTextContainer = (FrameLayout) findViewById(R.id.note_view_notes_text_container);
		notesText.setOnClickListener(this);
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
	}

	public void setNotes(String notes) {
		this.notes = notes;
		notesText.setText(notes);

		// Once laid out, the stored metrics are reused directly; otherwise the same three steps
		// run after the first pre-draw.
		if (laidOut) {
			measureHeights();
			setExpanded(expanded, false);
			animateToState(true, false);
		} else {
			awaitLayout(
					new ReadyCallback() {
						@Override
						public void onReady(boolean success) {
							laidOut = success;
							measureHeights();
							setExpanded(expanded, false);
							animateToState(true, false);
						}
					}
			);
		}
	}

	private interface ReadyCallback {
		void onReady(boolean success);
	}
}
