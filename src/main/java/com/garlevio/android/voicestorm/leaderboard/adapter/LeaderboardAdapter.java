/*
 * Holds its own copy of a leaderboard's members and binds one LeaderboardItemBinding2 row per
 * member; setUsers replaces the whole list and redraws every row.
 */
package com.garlevio.android.voicestorm.leaderboard.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.databinding.LeaderboardItemBinding2;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A leaderboard's ranking: one row per member with rank, name and points.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.Holder> {
    private final List<DsApiLeaderboardUser> users = new ArrayList<>();

    static class Holder extends RecyclerView.ViewHolder {
        final LeaderboardItemBinding2 binding;

        Holder(LeaderboardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setUsers(List<DsApiLeaderboardUser> users) {
        this.users.clear();
        // Copied into the adapter's list, so later changes to the caller's list do not reach the
        // rows until setUsers is called again.
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LeaderboardItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DsApiLeaderboardUser user = users.get(position);
        holder.binding.setUser(user);
        // A rank of 3 shows as #3.
        holder.binding.rank.setText("#" + user.rank);
        holder.binding.name.setText(user.displayName);
        // Points use the leaderboard_points format, the same one the rank screen uses for the
        // user's own points.
        holder.binding.score.setText(holder.itemView.getContext().getString(R.string.leaderboard_points, user.points));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
