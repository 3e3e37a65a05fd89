/*
 * Shows a post's title, description and image, loading the image with Glide at a size chosen for a
 * given width; onClick forwards to a Listener when one is set.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

public class PostSnippetView extends LinearLayout implements View.OnClickListener {
	TextView title;
	TextView description;
	ImageView image;
	Listener listener;

	public PostSnippetView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PostSnippetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void bindPost(DsApiPost post) {
		// Uses the image view's current width, which is 0 until it has been laid out.
		bindPostWithWidth(post, image.getWidth());
	}

	public void bindPostWithWidth(DsApiPost post, int width) {
		ViewUtils.setText(title, post.title);
		ViewUtils.setText(description, post.description);
		// When no image info is returned, nothing is loaded, and the ImageView is cleared.
		DsApiImageInfo imageInfo = ResponseUtils.getPostImage(post, width);
		if (imageInfo != null) {
			// The target height is capped at 200dp, e.g. 400px at a density of 2, so tall images
			// are limited while the width stays the image's own.
			Glide
					.with(this)
					.load(imageInfo.url)
					.apply(
						(new RequestOptions()
							.override(
								imageInfo.width,
								Math.min(DisplayUtils.dpToPx(getContext(), 200.0F), imageInfo.height)
							)
						)
					)
					.into(image);
		} else {
			Glide.with(this).clear(image);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A view with id 1 goes to onActionSelected; every other view reports the whole snippet
		// through onClick.
		if (id == 1) {
			if (this.listener != null) {
				this.listener.onActionSelected();
			}
		} else {
			if (this.listener != null) {
				this.listener.onClick(this);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		title = (TextView) findViewById(R.id.post_snippet_title);
		description = (TextView) findViewById(R.id.post_snippet_description);
		image = (ImageView) findViewById(R.id.post_snippet_image);
	}

	interface Listener {
		void onClick(View view);

		void onActionSelected();
	}
}
