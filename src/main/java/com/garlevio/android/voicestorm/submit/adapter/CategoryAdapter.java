/*
 * Shows categories from CategoriesViewModel as rows whose check boxes read and write that model's
 * selection. refresh rebuilds the shown list whenever the state, filter or query changes, keeping
 * categories whose names contain both the filter and the query, ignoring case in the default
 * locale. Tapping a name toggles its box or, in the bottom-sheet state with a listener set, only
 * reports the category id. search also reports where the first prefix match sits, and scroll-state
 * changes are passed on with the current offset.
 */
package com.garlevio.android.voicestorm.submit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.submit.CategoriesViewModel;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Category rows with check boxes that change the view model's pending choice. The list can be
 * narrowed by a fixed filter and by a search; both match on the name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final Context context;
    private final CategoriesViewModel viewModel;
    /**
     * setState clears the query, so switching state shows the whole filtered list again.
     */
    private CategoryListState.CategoryState state = CategoryListState.CategoryState.FULL_STATE;
    private String filter;
    private String query;
    /**
     * Rows bind to positions in this narrowed list, and search reports positions in it as well.
     */
    private List<DsApiCategory> shown = new ArrayList<>();
    private OnCategorySelectedListener onCategorySelectedListener;
    private OnPositionFoundListener onPositionFoundListener;
    private OnScrollListener onScrollListener;

    public interface OnCategorySelectedListener {
        void onCategorySelected(String categoryId);
    }

    public interface OnPositionFoundListener {
        void onPositionFound(int position);
    }

    public interface OnScrollListener {
        void onScroll(float offset, int scrollState);
    }

    public CategoryAdapter(Context context, CategoriesViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        // Runs refresh at once, so the model must already return a non-null category list.
        refresh();
    }

    public void setState(CategoryListState.CategoryState state) {
        this.state = state;
        query = null;
        refresh();
    }

    public void setFilter(String filter) {
        this.filter = filter;
        refresh();
    }

    /** Narrows the list to names containing the text and reports where the first name starting with it is. */
    public void search(String text) {
        query = text;
        refresh();
        // An empty text keeps every filtered category, since each name contains it, and reports no
        // position.
        if (text == null || text.isEmpty() || onPositionFoundListener == null) {
            return;
        }
        // The position is an index into the narrowed list. Searching "art" over Smart Home and
        // Arts keeps both rows and reports 1, since only Arts starts with the text.
        for (int i = 0; i < shown.size(); i++) {
            if (lower(shown.get(i).name).startsWith(lower(text))) {
                onPositionFoundListener.onPositionFound(i);
                return;
            }
        }
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        onCategorySelectedListener = listener;
    }

    public void setOnPositionFoundListener(OnPositionFoundListener listener) {
        onPositionFoundListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private void refresh() {
        shown = new ArrayList<>();
        for (DsApiCategory category : viewModel.getCategories()) {
            if (matches(category, filter) && matches(category, query)) {
                shown.add(category);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean matches(DsApiCategory category, String text) {
        // Null text matches everything. A null name compares as empty, so that category shows only
        // while the filter and query are null or empty.
        return text == null || lower(category.name).contains(lower(text));
    }

    private static String lower(String s) {
        return s != null ? s.toLowerCase(Locale.getDefault()) : "";
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (onScrollListener != null) {
                    // Fires only when the scroll state changes, such as from dragging to idle, not
                    // on every scrolled step.
                    onScrollListener.onScroll(view.computeVerticalScrollOffset(), newState);
                }
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_submit_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DsApiCategory category = shown.get(position);
        holder.name.setText(category.name);
        // Cleared before setChecked so that rebinding a recycled row does not write the previous
        // category's choice into the model.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(viewModel.isSelected(category.id));
        holder.checkBox.setOnCheckedChangeListener((v, checked) -> viewModel.setSelected(category.id, checked));
        holder.name.setOnClickListener(v -> {
            // Without a listener the bottom state falls back to toggling, which changes the model
            // through the box listener.
            if (state == CategoryListState.CategoryState.BOTTOM_CATEGORY_STATE && onCategorySelectedListener != null) {
                onCategorySelectedListener.onCategorySelected(String.valueOf(category.id));
            } else {
                holder.checkBox.toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;

        Holder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.category_check);
            name = view.findViewById(R.id.category_name);
        }
    }
}
