/*
 * Wires a click listener onto each row while it is attached and drops it on detach, so a tap
 * reports the row's adapter position to the one listener set through setOnItemClickListener;
 * attachTo creates the helper and registers it.
 */
package com.garlevio.android.voicestorm.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Delivers taps on a RecyclerView's rows, with the row's adapter position, to one listener.
 */
public class ItemClickHelper implements RecyclerView.OnChildAttachStateChangeListener {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, int position, View view);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Rows attached before this call get no listener until they attach again.
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickHelper attachTo(RecyclerView recyclerView) {
        return new ItemClickHelper(recyclerView);
    }

    public ItemClickHelper setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setOnClickListener(v -> {
            // Read at tap time so it follows moves; NO_POSITION, as for a row being removed, drops
            // the tap.
            int position = recyclerView.getChildAdapterPosition(v);
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(recyclerView, position, v);
            }
        });
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnClickListener(null);
    }
}
