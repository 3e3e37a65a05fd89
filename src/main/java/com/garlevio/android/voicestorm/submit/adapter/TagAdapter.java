/*
 * Lists the tags offered in SubmitCache as check boxes, each read from and written to a
 * SubmitState.
 */
package com.garlevio.android.voicestorm.submit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.submit.SubmitState;
import com.garlevio.android.voicestorm.submit.cache.SubmitCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The community's tags as check boxes; ticking one adds it to the post.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {
    private final Context context;
    private final SubmitState state;
    private final List<String> tags;

    public TagAdapter(Context context, SubmitState state) {
        this.context = context;
        this.state = state;
        List<String> available = SubmitCache.getInstance().getAvailableTags();
        // The list is taken once, at construction, so tags fetched later appear only in a new
        // adapter; a null value gives an empty list.
        tags = available != null ? available : new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(context));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String tag = tags.get(position);
        holder.checkBox.setText(tag);
        // Cleared first so a recycled box does not report the previous tag when setChecked runs.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(state.isTagSelected(tag));
        holder.checkBox.setOnCheckedChangeListener((v, checked) -> state.setTagSelected(tag, checked));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        Holder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
