package com.garlevio.android.voicestorm.binding.callback;

import android.widget.CompoundButton;

/**
 * A checked-change listener that hands each change to its binding with the id of the view's binding.
 */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    private final CheckedChangeListener listener;
    private final int sourceId;

    public CheckedChangeAdapter(CheckedChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged(sourceId, button, isChecked);
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean isChecked);
    }
}
