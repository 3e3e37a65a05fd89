/*
 * Builds a horizontal row of four share buttons in code and forwards each click to one listener,
 * passing itself so the listener knows which card was tapped; bind hides the row for posts not
 * marked sharable.
 */
package com.garlevio.android.voicestorm.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

/**
 * The share row of a post card: share, and share to Facebook, Twitter or LinkedIn. Shown only for
 * posts that may be shared.
 */
public class ShareView extends LinearLayout {

    public interface ShareListener {
        void onShare(ShareView shareView);

        void onShareFacebook(ShareView shareView);

        void onShareTwitter(ShareView shareView);

        void onShareLinkedIn(ShareView shareView);
    }

    private ShareListener callback;

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each action reads callback when clicked, not when built, so setCallback may come after
        // construction.
        addButton(R.string.post_share, () -> callback.onShare(this));
        addButton(R.string.share_facebook, () -> callback.onShareFacebook(this));
        addButton(R.string.share_twitter, () -> callback.onShareTwitter(this));
        addButton(R.string.share_linkedin, () -> callback.onShareLinkedIn(this));
    }

    private void addButton(int textResId, Runnable action) {
        Button button = new Button(getContext());
        button.setText(textResId);
        button.setOnClickListener(v -> {
            // With no listener set a tap does nothing.
            if (callback != null) {
                action.run();
            }
        });
        // Zero width with weight 1 splits the row evenly among the four buttons.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void bind(DsApiPost post) {
        setVisibility(post.sharable ? VISIBLE : GONE);
    }

    public void setCallback(ShareListener callback) {
        this.callback = callback;
    }
}
