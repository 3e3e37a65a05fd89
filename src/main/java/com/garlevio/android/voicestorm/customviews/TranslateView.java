package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * Offers the translation of a post; a tap asks the listener for it.
 */
public class TranslateView extends android.widget.LinearLayout {

    public interface TranslateListener {
        void onTranslateRequested(DsApiPost post);
    }

    private DsApiPost post;
    private TranslateListener listener;

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && post != null) {
                listener.onTranslateRequested(post);
            }
        });
    }

    /** The API gives posts no language, so no post needs the offer: the view stays hidden. */
    public void bind(DsApiPost post, TranslateListener listener) {
        this.post = post;
        this.listener = listener;
        setVisibility(GONE);
    }
}
