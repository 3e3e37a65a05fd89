/*
 * Shows divisions as framework multiple-choice rows in a RecyclerView and keeps a second list of
 * the chosen ones in the order they were tapped. Each row click runs toggle, which updates the
 * selection, rebinds every row and tells the listener whether a next step may show and, when
 * nothing is chosen, the error text. setDivisions swaps the list but keeps any still-listed
 * choices without telling the listener; finishSelection reports the current state on request.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlevio.dsapi.v1.type.DsApiDivision;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists divisions to select, one checkable row each; the selection keeps the order of the taps.
 */
public class DivisionsView extends androidx.recyclerview.widget.RecyclerView {

    public interface OnSelectionChangedListener {
        /** isNextVisible: something is selected; errorMsg: why not, or null. */
        void onSelectionChanged(boolean isNextVisible, String errorMsg);
    }

    /**
     * Backing list of the adapter; positions index into it.
     */
    private final List<DsApiDivision> divisions = new ArrayList<>();
    /**
     * Tap order: a division goes to the end each time it becomes selected.
     */
    private final List<DsApiDivision> selected = new ArrayList<>();
    private OnSelectionChangedListener listener;

    public DivisionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new DivisionAdapter());
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /** Replaces the list; selected divisions no longer listed are dropped. */
    public void setDivisions(List<DsApiDivision> list) {
        divisions.clear();
        divisions.addAll(list);
        List<DsApiDivision> kept = new ArrayList<>();
        for (DsApiDivision division : selected) {
            for (DsApiDivision listed : list) {
                // Matches on divisionId and keeps the newly listed object, so the selection holds
                // the same instances that rows bind and toggle later. The outer loop over the old
                // selection keeps tap order: selected [B, A] with new list [A, B, C] gives [B, A].
                if (listed.divisionId == division.divisionId) {
                    kept.add(listed);
                }
            }
        }
        selected.clear();
        selected.addAll(kept);
        // Rebinds every row so check marks follow the pruned selection.
        getAdapter().notifyDataSetChanged();
    }

    public List<DsApiDivision> getOrderedSelectedDivisions() {
        // A copy, so callers cannot change the selection behind the view.
        return new ArrayList<>(selected);
    }

    /** Ends the choosing: the listener hears the final state. */
    public void finishSelection() {
        notifyListener();
    }

    private void toggle(DsApiDivision division) {
        // remove is false when the division was not selected, so it is appended instead. Taps A,
        // B, A, A give [B, A], because the last tap re-adds A at the end.
        if (!selected.remove(division)) {
            selected.add(division);
        }
        getAdapter().notifyDataSetChanged();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            // The flag is true exactly when the error message is null.
            listener.onSelectionChanged(!selected.isEmpty(),
                    selected.isEmpty() ? getContext().getString(R.string.divisions_error_no_selection) : null);
        }
    }

    private class DivisionAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; the framework
            // layout's root is the CheckedTextView cast in onBindViewHolder.
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DsApiDivision division = divisions.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(division.name);
            row.setChecked(selected.contains(division));
            // Set on every bind so a recycled row toggles the division it now shows.
            row.setOnClickListener(v -> toggle(division));
        }

        @Override
        public int getItemCount() {
            return divisions.size();
        }
    }
}
