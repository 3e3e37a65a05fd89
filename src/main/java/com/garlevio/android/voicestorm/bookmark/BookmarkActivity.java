/*
 * Lists the current user's bookmarks in a RecyclerView placed in the toolbar screen's content
 * container, with each row bound through UserBookmarkBinding. onResume loads the list in a
 * background API job tagged TAG, and onStop cancels jobs with that tag, so a request started while
 * the screen is visible does not deliver after it leaves. On success the adapter's list is
 * replaced. On failure handleError gets a callback that runs loadBookmarks again by name. Tapping
 * a row opens the full post view with the bookmark's post id.
 */
package com.garlevio.android.voicestorm.bookmark;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.TagConstraint;
import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.UserBookmarkBinding;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiUserBookmark;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bookmarked posts (NavigationTarget.Bookmark), newest first; a tap opens the post.
 * The list loads each time the screen shows, since the post's screen may remove its bookmark.
 */
public class BookmarkActivity extends ToolbarActivity {
    private static final String TAG = "BookmarkActivity";
    private final BookmarkAdapter adapter = new BookmarkAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the lifecycle helper says the activity must finish, the list is never built.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView list = new RecyclerView(this);
        // A RecyclerView saves its state, such as the scroll position, only when it has an id.
        list.setId(R.id.bookmark_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        binding.contentContainer.addView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, not only the first, and is skipped when the activity is
        // finishing.
        if (!getLifecycleHelper().shouldFinish()) {
            loadBookmarks();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // TagConstraint.ANY with the single TAG cancels every job queued by loadBookmarks.
        VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, TAG);
    }

    @Override
    protected int getTitleResId() {
        return R.string.nav_drawer_bookmarks;
    }

    /**
     * onFailure names this method in createActivityCallback("loadBookmarks"), so renaming it means
     * changing that string too.
     */
    @CallbackKeep
    public void loadBookmarks() {
        setLoadingVisibility(View.VISIBLE);
        // The user id is read when the job is queued, not when its request runs.
        long userId = CurrentUser.getInstance().getUserId();
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<List<DsApiUserBookmark>>(TAG) {
            @Override
            public DsApiResponse<List<DsApiUserBookmark>> request() {
                return PostApi.getBookmarks(userId);
            }

            @Override
            protected void onSuccess() {
                setLoadingVisibility(View.GONE);
                // The whole list is replaced and redrawn; there is no merging with the earlier
                // result.
                adapter.setBookmarks(getResponse().result);
            }

            @Override
            protected void onFailure() {
                setLoadingVisibility(View.GONE);
                handleError(true, getString(R.string.bookmarks_load_error_default), createActivityCallback("loadBookmarks"),
                        getResponse().error);
            }
        });
    }

    private void openPost(DsApiUserBookmark bookmark) {
        ActivityNavigator.navigate(this, ActivityNavigator.NavigationTarget.ViewPostFull,
                BundleBuilder.of("com.garlevio.android.voicestorm.PostId", bookmark.postId).build());
    }

    private class BookmarkAdapter extends RecyclerView.Adapter<BookmarkHolder> {
        private List<DsApiUserBookmark> bookmarks = new ArrayList<>();

        void setBookmarks(List<DsApiUserBookmark> bookmarks) {
            // The adapter keeps the given list itself, not a copy.
            this.bookmarks = bookmarks;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BookmarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so it gets explicit layout params below: full
            // width and its own height.
            UserBookmarkBinding row = UserBookmarkBinding.inflate(getLayoutInflater());
            row.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BookmarkHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull BookmarkHolder holder, int position) {
            DsApiUserBookmark bookmark = bookmarks.get(position);
            holder.row.setBookmark(bookmark);
            holder.row.setPosition(position);
            // Applies the new bookmark to the views now, so a recycled row does not show the old
            // one while it is measured.
            holder.row.executePendingBindings();
            // The listener is set again on each bind, so a recycled holder opens the bookmark it
            // now shows.
            holder.itemView.setOnClickListener(v -> openPost(bookmark));
        }

        @Override
        public int getItemCount() {
            return bookmarks.size();
        }
    }

    private static class BookmarkHolder extends RecyclerView.ViewHolder {
        final UserBookmarkBinding row;

        BookmarkHolder(UserBookmarkBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
