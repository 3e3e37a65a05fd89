package com.garlevio.android.voicestorm.binding.callback;

import android.view.View;

/**
 * A click listener that hands each click to its binding with the id of the view's binding.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId, view);
    }

    public interface ClickCallback {
        void handleClick(int sourceId, View view);
    }
}
