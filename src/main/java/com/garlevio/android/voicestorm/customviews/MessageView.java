/*
 * Renders one conversation message (sender name, text, date, avatar and an optional attached post
 * snippet), with a translucent overlay that greys it out while the sender is inactive. The overlay
 * is built in the constructor but added in onFinishInflate, where the child views are also looked
 * up, so bind, setEnabled, setMaxWidth and setBackgroundTintList all need inflation to have
 * finished. bind drives setEnabled from the participant, and setMaxWidth with onMeasure caps the
 * width of the container child.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiConversationMessage;
import com.garlevio.dsapi.v1.type.DsApiConversationParticipant;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

public class MessageView extends RelativeLayout implements View.OnClickListener {
	TextView userNameText; // null once hidden
	TextView messageText;
	ImageView senderImage;
	TextView dateText;
	CardView card;
	TextView attachPrefix;
	PostSnippetView snippet;
	/**
	 * Sized to the container's top and bottom, so it covers only the message area; visible only
	 * while disabled.
	 */
	View overlay;
	ViewGroup container; // needs to remain the only immediate child
	/**
	 * Zero or less means no cap; also handed to the snippet as the width for picking its image.
	 */
	int maxWidth;

	public MessageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initOverlay(context, attrs, 0);
	}

	private void initOverlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		overlay = new View(context, attrs, defStyleAttr);
		// translucent white overlay shown while disabled
		overlay.setBackground(new ColorDrawable(0x99FFFFFF));
	}

	/**
	 * Passing false does nothing, so once hidden the name cannot be shown again on this view.
	 */
	public void hideUserName(boolean hidden) {
		if (hidden) {
			userNameText.setVisibility(GONE);
			findViewById(R.id.dot).setVisibility(GONE);
			userNameText = null; // make sure we don't re-show the value later when it gets bound
		}
	}

	public void bind(DsApiConversationMessage message, DsApiConversationParticipant participant) {
		// Either missing leaves the previous content on screen unchanged.
		if (message == null || participant == null) {
			return;
		}
		// An inactive participant shows the overlay and disables the text and avatar.
		setEnabled(participant.isActive);
		ViewUtils.setText(userNameText, ResponseUtils.getDisplayName(getContext(), participant));
		ViewUtils.setText(messageText, message.messageText);
		ViewUtils.setText(dateText, DateFormatter.DateFormats.format(getContext(), message.createdDate));
		if (senderImage != null) {
			ImageLoader.load(senderImage, message.userProfilePictureSquare40Url, message.userId);
			// The participant's id rides on the tag so onClick can open that user's profile.
			senderImage.setTag(participant.userId);
			senderImage.setOnClickListener(this);
		}

		final DsApiPost post = message.post;
		// Snippet, card and prefix switch together, so a reused view does not keep a previous
		// message's post.
		if (post != null) {
			snippet.bindPostWithWidth(post, maxWidth);
			snippet.setVisibility(VISIBLE);
			card.setVisibility(VISIBLE);
			attachPrefix.setVisibility(VISIBLE);
		} else {
			snippet.setVisibility(View.GONE);
			card.setVisibility(View.GONE);
			attachPrefix.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.message_view_sender_image) {
			ActivityNavigator.openUserProfile(getContext(), (Long) v.getTag());
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		container = (ViewGroup) findViewById(R.id.message_view_container);
		messageText = (TextView) findViewById(R.id.message_view_message);
		senderImage = (ImageView) findViewById(R.id.message_view_sender_image);
		dateText = (TextView) findViewById(R.id.message_view_date);
		card = (CardView) findViewById(R.id.include_post_snippet_view);
		attachPrefix = (TextView) findViewById(R.id.message_post_attach_prefix);
		snippet = (PostSnippetView) findViewById(R.id.post_snippet_view);
		userNameText = (TextView) findViewById(R.id.message_view_user_name);
		RelativeLayout.LayoutParams overlayLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		overlayLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.message_view_container);
		overlayLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.message_view_container);
		// Added after the inflated children, so it draws above them.
		addView(overlay, overlayLayoutParams);
		if (container == null) {
			throw new IllegalArgumentException(
					MessageView.class.getName() + " must have one immediate child with id " + R.id.message_view_container + " so that setMaxWidth() works correctly"
			);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first measure gives the container's natural width before any cap is applied.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (maxWidth <= 0) {
			// Max width hasn't been set
			return;
		}
		if (getMeasuredWidth() < maxWidth) {
			// Component is small enough already that the max width isn't relevant
			return;
		}
		// Example: maxWidth 600 and a container measured at 750 set its width param to 600, and
		// the second measure below lays it out at 600.
		if (container.getMeasuredWidth() > maxWidth) {
			// Our container is too wide - limit it to the max width we were given
			ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
			layoutParams.width = maxWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setBackgroundTintList(@Nullable ColorStateList tint) {
		// Tints the container and message text rather than this layout; super is not called.
		container.setBackgroundTintList(tint);
		messageText.setBackgroundTintList(tint);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		overlay.setVisibility(enabled ? GONE : VISIBLE);
		messageText.setEnabled(enabled);
		if (senderImage != null) {
			senderImage.setEnabled(enabled);
		}
	}

	/**
	 * Only a changed value acts; if the container is already wider than the new cap, its width
	 * param is cut and a layout pass requested, otherwise onMeasure applies the cap on the next
	 * measure.
	 */
	public void setMaxWidth(int maxWidth) {
		if (this.maxWidth != maxWidth) {
			this.maxWidth = maxWidth;
			if (container.getMeasuredWidth() > this.maxWidth) {
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				layoutParams.width = this.maxWidth;
				requestLayout();
			}
		}
	}
}
