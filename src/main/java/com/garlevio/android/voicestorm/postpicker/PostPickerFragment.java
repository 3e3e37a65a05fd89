/*
 * Lists up to 20 posts from a feed search and hands the tapped one back to the fragment that
 * opened the picker. newInstance puts the restricted flag in the arguments and sets the callback
 * as target fragment. onCreateView builds the search box and list and runs an empty search at
 * once, and every text change starts another background search. Each successful response replaces
 * the shared posts list that the adapter reads, unless a newer search has started since. Choosing
 * stores the post in PostRepository and then calls back.
 */
package com.garlevio.android.voicestorm.postpicker;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiSearch;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a post to attach: the community's posts matching the search text (all of them at first).
 * Restricted: only posts the user may share. The choice goes to the callback, the fragment that
 * opened the picker.
 */
public class PostPickerFragment extends BaseFragment {
    /**
     * Bundle key for the restricted flag; when it is true, onSuccess keeps only posts with
     * userShareable set.
     */
    private static final String ARG_RESTRICTED = PostPickerFragment.class.getName() + ".RESTRICTED";

    /**
     * Receiver of the choice; choose always passes Activity.RESULT_OK together with the post.
     */
    public interface PostPickerCallback {
        void onChoosePost(int resultCode, DsApiPost post);
    }

    /**
     * Current results, read by the adapter; only onSuccess replaces its contents, and it notifies
     * the adapter afterwards.
     */
    private final List<DsApiPost> posts = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Counts searches started; each request remembers its own number so that only the latest may
     * fill the list. Example: the empty first search is 1, typing "a" starts 2 and "ab" starts 3;
     * if the response for 2 arrives after 3 has started, 2 != 3 and it is dropped.
     */
    private int searchGeneration;

    /** callback must be a Fragment, so it is found again after a re-creation. */
    public static PostPickerFragment newInstance(boolean restricted, PostPickerCallback callback) {
        PostPickerFragment fragment = new PostPickerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_RESTRICTED, restricted);
        fragment.setArguments(args);
        // The cast throws ClassCastException here if callback is not a Fragment; the fragment
        // manager keeps the target reference across re-creation, and choose reaches the callback
        // through it.
        fragment.setTargetFragment((Fragment) callback, 0);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_picker, container, false);
        EditText search = view.findViewById(R.id.post_picker_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so searches can overlap; searchGeneration decides which
                // result is shown.
                searchPosts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        RecyclerView list = view.findViewById(R.id.post_picker_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DsApiPost post = posts.get(position);
                ((TextView) holder.itemView).setText(post.title);
                // The listener captures the post bound here, not the position.
                holder.itemView.setOnClickListener(v -> choose(post));
            }

            @Override
            public int getItemCount() {
                return posts.size();
            }
        };
        list.setAdapter(adapter);
        // The empty query fills the list before the user types anything.
        searchPosts("");
        return view;
    }

    private void searchPosts(String query) {
        // Read when the search starts and captured by the task for use in onSuccess.
        boolean restricted = getArgs().getBoolean(ARG_RESTRICTED);
        // Pre-increment, so this request's number equals the counter until a later search starts.
        int generation = ++searchGeneration;
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSearch>() {
            @Override
            public DsApiResponse<DsApiSearch> request() {
                return FeedApi.searchPosts(query, null, 20);
            }

            @Override
            protected void onSuccess() {
                // A later search has started since this one; its response will fill the list
                // instead, so this stale result is ignored.
                if (generation != searchGeneration) {
                    return;
                }
                posts.clear();
                for (DsApiPost post : getResponse().result.results) {
                    // Unrestricted pickers keep every result; restricted ones keep only shareable
                    // posts, so the list can hold fewer than the 20 requested.
                    if (!restricted || post.userShareable) {
                        posts.add(post);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void choose(DsApiPost post) {
        // Stored before the callback runs, so the post is already in PostRepository when
        // onChoosePost is called; the target fragment is cast without a check, relying on
        // newInstance having set a PostPickerCallback.
        PostRepository.putPost(post);
        ((PostPickerCallback) getTargetFragment()).onChoosePost(Activity.RESULT_OK, post);
    }
}
