/*
 * Builds one button per provider reaction type for a social post and sends each tap to a single
 * listener. bind rebuilds the children from scratch on every call. The listener is read when a tap
 * happens, so setting it before or after bind works the same.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * The reactions a social post can get on its network, one button each; a tap goes to the listener.
 */
public class SocialReactionsView extends android.widget.LinearLayout {

    public interface OnClickReactionListener {
        void onReactionClick(SocialReactionsView view, DsApiEnums.ProviderReactionTypeEnum reactionType);
    }

    private OnClickReactionListener listener;

    public SocialReactionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only social posts get reactions; null hides the view. */
    public void bind(DsApiPost post) {
        // Old buttons are dropped before the early return too, so repeated binds never pile up
        // duplicates and a hidden view keeps no stale buttons.
        removeAllViews();
        if (post == null || !post.isSocialPost) {
            setVisibility(GONE);
            return;
        }
        // Buttons follow the enum's declaration order and use the raw constant name as their
        // label.
        for (DsApiEnums.ProviderReactionTypeEnum type : DsApiEnums.ProviderReactionTypeEnum.values()) {
            Button button = new Button(getContext());
            button.setText(type.name());
            // The lambda captures this iteration's type, so each button reports its own reaction.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReactionClick(this, type);
                }
            });
            addView(button);
        }
        // If the enum had no constants, no buttons would be added and the view would stay hidden.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    public void setOnClickReactionListener(OnClickReactionListener listener) {
        this.listener = listener;
    }
}
