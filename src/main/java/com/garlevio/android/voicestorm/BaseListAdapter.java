package com.garlevio.android.voicestorm;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that asks its listener for more items when its last row is bound, once per
 * length of the list (a page that adds nothing ends the paging until resetLoadMore).
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemActionListener {
        /** The last row came into view: load the next page. */
        default void loadMore() {
        }

        default void onItemsLoaded() {
        }

        /** The list asks to be loaded again. */
        default void onRefreshRequested() {
        }

        /** The list has no items left. */
        default void onListCleared() {
        }
    }

    private OnItemActionListener onItemActionListener;
    private int loadMoreCount;

    public void setOnItemActionListener(OnItemActionListener listener) {
        onItemActionListener = listener;
    }

    /** The list was replaced: its end asks for more again. */
    public void resetLoadMore() {
        loadMoreCount = 0;
    }

    public boolean hasItems() {
        return getItemCount() > 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int count = getItemCount();
        if (onItemActionListener != null && position == count - 1 && count > loadMoreCount) {
            loadMoreCount = count;
            onItemActionListener.loadMore();
        }
    }
}
