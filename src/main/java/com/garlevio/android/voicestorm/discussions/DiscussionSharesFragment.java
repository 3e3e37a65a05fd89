/*
 * Fetches the sharers of the post named in the arguments with a background API job and lists them
 * in a RecyclerView built in code, whose in-place adapter reads the fragment's users list
 * directly. The fetch starts as soon as the view is created. Success replaces the whole list and
 * redraws it, and failure clears the loading message and reports the error with a retry that runs
 * fetchSharers again.
 */
package com.garlevio.android.voicestorm.discussions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.databinding.UserBinding;
import com.garlevio.dsapi.v1.DiscussionApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The people who shared a post (its PostId argument); a tap opens the person's profile.
 */
public class DiscussionSharesFragment extends BaseProgressFragment {
    /**
     * Owned by the fragment and read by the adapter at bind and click time; only onSuccess changes
     * it, replacing all entries at once.
     */
    private final List<DsApiUserOverview> users = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is off, so a new fetch only comes through the error handler's retry.
        swipeRefreshLayout.setEnabled(false);
        RecyclerView list = new RecyclerView(getContext());
        // An id lets the framework save and restore the list's state, such as its scroll position.
        list.setId(R.id.discussion_shares_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                UserBinding binding = UserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) { };
                // The binding rides on the root view's tag so onBindViewHolder can get it back
                // from the holder.
                binding.getRoot().setTag(binding);
                binding.getRoot().setOnClickListener(v -> {
                    // The position is read at tap time rather than captured at creation, because a
                    // holder is reused for other rows; NO_POSITION means the row is leaving the
                    // list, so the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        ActivityNavigator.openUserProfile(getContext(), users.get(position).userId);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UserBinding binding = (UserBinding) holder.itemView.getTag();
                DsApiUserOverview user = users.get(position);
                binding.setDisplayName(ResponseUtils.getDisplayName(getContext(), user));
                binding.setImages(user.profilePictureImages);
                binding.setUserId(user.userId);
                binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        list.setAdapter(adapter);
        setContentView2(list);
        fetchSharers();
        return getRootView();
    }

    @CallbackKeep
    void fetchSharers() {
        showMessage(getString(R.string.progress_bar_loading), true);
        String postId = getArgs().getString("com.garlevio.android.voicestorm.PostId");
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiUserOverview>>() {
            @Override
            public DsApiResponse<List<DsApiUserOverview>> request() {
                return DiscussionApi.getPostSharers(postId);
            }

            @Override
            protected void onSuccess() {
                users.clear();
                users.addAll(getResponse().result);
                adapter.notifyDataSetChanged();
                // An empty result shows the empty-list text instead of a blank list; null hides
                // the message.
                showMessage(users.isEmpty() ? getString(R.string.empty_share_list_text) : null, false);
            }

            @Override
            protected void onFailure() {
                showMessage(null, false);
                handleError(true, getString(R.string.discussion_shares_error), createCallback("fetchSharers"), getResponse().error);
            }
        });
    }
}
