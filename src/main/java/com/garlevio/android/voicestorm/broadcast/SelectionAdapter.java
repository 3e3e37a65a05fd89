/*
 * Lists type-ahead results as checkable rows while keeping a separate selection keyed by result
 * id. setItems and clearItems replace only the displayed results, so selections survive new
 * searches and may include items not currently shown. Clicking a row toggles it: canSelect is
 * asked before adding, and each change is reported through onSelectionChanged. saveState writes
 * the selection, and the constructor reads it back from the same bundle key.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.databinding.ItemRecipientBinding;
import com.garlevio.dsapi.v1.type.DsApiTypeAheadResult;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type-ahead results with a check box each. The selection outlives the results (a new search
 * keeps it) and is saved with saveState.
 */
public class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String BUNDLE_SELECTED_ITEMS = SelectionAdapter.class.getName() + ".SELECTED_ITEMS";
    /**
     * Every row uses this single view type.
     */
    private static final int VIEW_TYPE_RESULT = 2;

    public interface Listener {
        void onSelectionChanged(@NonNull SelectionAdapter adapter, @NonNull DsApiTypeAheadResult item, boolean selected);

        boolean canSelect(@NonNull SelectionAdapter adapter, @NonNull DsApiTypeAheadResult item);

        void onSelectionCleared(@NonNull SelectionAdapter adapter);
    }

    private final List<DsApiTypeAheadResult> items = new ArrayList<>();
    /**
     * LinkedHashMap keeps the selection order, and a second put of the same id does not add a
     * duplicate.
     */
    private final Map<String, DsApiTypeAheadResult> selectedItems = new LinkedHashMap<>();
    private Listener listener;

    public SelectionAdapter(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores what saveState wrote under the same key; an absent or null entry leaves the
            // selection empty.
            List<DsApiTypeAheadResult> saved = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_SELECTED_ITEMS));
            if (saved != null) {
                for (DsApiTypeAheadResult item : saved) {
                    selectedItems.put(item.id, item);
                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** In the order they were selected. */
    public List<DsApiTypeAheadResult> getSelectedItems() {
        // A new list on each call, so callers can change it without touching the selection.
        return new ArrayList<>(selectedItems.values());
    }

    public void setItems(List<DsApiTypeAheadResult> results) {
        items.clear();
        items.addAll(results);
        // The selection is unchanged; rows whose ids are selected show checked again when bound.
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void saveState(@NonNull Bundle bundle) {
        bundle.putParcelable(BUNDLE_SELECTED_ITEMS, Parcels.wrap(getSelectedItems()));
    }

    public DsApiTypeAheadResult getItem(int position) {
        return items.get(position);
    }

    public void deselect(String id) {
        // The listener hears only of a real removal; an id that was not selected changes nothing.
        DsApiTypeAheadResult item = selectedItems.remove(id);
        if (item != null && listener != null) {
            listener.onSelectionChanged(this, item, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_RESULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRecipientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ItemRecipientBinding binding;
        DsApiTypeAheadResult result;

        ViewHolder(ItemRecipientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        void bind(DsApiTypeAheadResult result) {
            this.result = result;
            binding.user.setDisplayName(result.name);
            binding.user.executePendingBindings();
            // The checked state comes from the selection map, not from the holder, so recycled
            // holders show the right state.
            binding.checkBox.setChecked(selectedItems.containsKey(result.id));
        }

        /** Toggles the row: a selection the listener refuses is left out. */
        @Override
        public void onClick(View v) {
            // Deselecting is always allowed; only adding asks canSelect, and with no listener
            // every item may be added.
            if (selectedItems.containsKey(result.id)) {
                deselect(result.id);
            } else if (listener == null || listener.canSelect(SelectionAdapter.this, result)) {
                selectedItems.put(result.id, result);
                if (listener != null) {
                    listener.onSelectionChanged(SelectionAdapter.this, result, true);
                }
            }
            // Set from the map after the change, so the box shows the outcome and stays unchecked
            // when canSelect refused.
            binding.checkBox.setChecked(selectedItems.containsKey(result.id));
        }
    }
}
