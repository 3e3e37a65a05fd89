/*
 * Lists every category from the server in a RecyclerView with a follow button per row, and sends
 * the load and each toggle as background jobs tagged with TAG. loadCategories fills the adapter
 * and the subscriptionEnabled flag that row binding reads. toggleSubscription marks a category
 * pending so its button stays disabled until its job completes, then stores the server's followed
 * list in PostRepository. Because every job shares the tag, onDestroy cancels them together.
 */
package com.garlevio.android.voicestorm.subscriptions;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.TagConstraint;
import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.ManageFeedSubscriptionsBinding;
import com.garlevio.android.voicestorm.databinding.SubCategoryBinding;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage subscriptions (NavigationTarget.ManageFeedActivity): the categories the user may follow,
 * each with its subscription button. A change goes to the server at once; the categories the
 * server then answers become the feed's, so its spinner reloads them when the feed shows again.
 */
public class ManageFeedActivity extends ToolbarActivity {
    private static final String TAG = "ManageFeedActivity";
    private ManageFeedSubscriptionsBinding subscriptions;
    private final CategoryAdapter adapter = new CategoryAdapter();
    /**
     * Whether the server allows changing subscriptions; false until a load succeeds, so every
     * button starts disabled.
     */
    private boolean subscriptionEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the lifecycle helper asks to finish, the views are never built and no load starts.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        subscriptions = ManageFeedSubscriptionsBinding.inflate(getLayoutInflater(), binding.contentContainer, true);
        subscriptions.subscriptionsList.setLayoutManager(new LinearLayoutManager(this));
        subscriptions.subscriptionsList.setAdapter(adapter);
        // The bottom button only closes the screen, since each change was already sent when its
        // row was tapped.
        subscriptions.subscribeButton.setOnClickListener(v -> finish());
        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's jobs by their shared tag, which covers both the category load and
        // every toggle request.
        VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, TAG);
    }

    @Override
    protected int getTitleResId() {
        return R.string.manage_subscription;
    }

    /**
     * Kept public and under this name because the failure path retries it through
     * createActivityCallback("loadCategories"), which refers to it by string.
     */
    @CallbackKeep
    public void loadCategories() {
        setLoadingVisibility(View.VISIBLE);
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiCategories>(TAG) {
            @Override
            public DsApiResponse<DsApiCategories> request() {
                return FeedApi.getAllCategories();
            }

            @Override
            protected void onSuccess() {
                setLoadingVisibility(View.GONE);
                DsApiCategories categories = getResponse().result;
                // The flag is set before setCategories, whose notifyDataSetChanged rebinds the
                // rows that read it.
                subscriptionEnabled = categories.enableCategorySubscription;
                subscriptions.setEnabled(subscriptionEnabled);
                BindingAdapters.setVisible(subscriptions.subscriptionsContainer, categories.categories.isEmpty());
                adapter.setCategories(categories.categories);
            }

            @Override
            protected void onFailure() {
                setLoadingVisibility(View.GONE);
                handleError(true, getString(R.string.manage_subscription_load_error), createActivityCallback("loadCategories"),
                        getResponse().error);
            }
        });
    }

    /** Follows or leaves the category; its button waits for the server's answer. */
    private void toggleSubscription(DsApiCategory category, int position) {
        // The wanted state is fixed at click time from the model, which itself changes only after
        // the server accepts the request.
        boolean subscribe = !category.isSubscribed;
        // A pending row binds with a disabled button, so a second tap can't send a clashing
        // request; onComplete clears the mark after success and failure alike.
        adapter.pending.add(category);
        adapter.notifyItemChanged(position);
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiCategories>(TAG) {
            @Override
            public DsApiResponse<DsApiCategories> request() {
                return subscribe ? FeedApi.subscribeCategory(category.id) : FeedApi.unsubscribeCategory(category.id);
            }

            @Override
            protected void onSuccess() {
                // The model changes only here, so after a failure the row is redrawn with its old
                // state.
                category.isSubscribed = subscribe;
                DsApiCategories followed = getResponse().result;
                // The response holds the categories now followed; they replace the feed's list,
                // and the changed flag marks that the feed must reload them.
                PostRepository.setCategories(followed.categories, followed.landingPageDefaultCategory);
                PostRepository.setCategoriesChanged(true);
            }

            @Override
            protected void onFailure() {
                handleError(true, getString(R.string.manage_subscription_error), null, getResponse().error);
            }

            @Override
            protected void onComplete(boolean success) {
                // Clearing the mark and redrawing the row captured at click time re-enables its
                // button.
                adapter.pending.remove(category);
                adapter.notifyItemChanged(position);
            }
        });
    }

    private class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {
        private List<DsApiCategory> categories = new ArrayList<>();
        /**
         * Categories whose toggle job is still running; only toggleSubscription adds and removes
         * entries.
         */
        final List<DsApiCategory> pending = new ArrayList<>();

        void setCategories(List<DsApiCategory> categories) {
            this.categories = categories;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryHolder(SubCategoryBinding.inflate(getLayoutInflater(), parent, false));
        }

        // A forced category shows as followed and can't be left.
        @Override
        public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
            DsApiCategory category = categories.get(position);
            holder.row.setCategory(category);
            holder.row.executePendingBindings();
            holder.row.subscribeButton.setIsSubscribed(category.isSubscribed || category.isForced);
            // Enabled only when all three hold: the server allows subscriptions, the category
            // isn't forced and no toggle for it is running.
            holder.row.subscribeButton.setEnabled(subscriptionEnabled && !category.isForced && !pending.contains(category));
            // The listener is replaced on each bind, and the position is read from the holder when
            // clicked rather than taken from the bind argument.
            holder.row.subscribeButton.setOnClickListener(v -> toggleSubscription(category, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    private static class CategoryHolder extends RecyclerView.ViewHolder {
        final SubCategoryBinding row;

        CategoryHolder(SubCategoryBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
