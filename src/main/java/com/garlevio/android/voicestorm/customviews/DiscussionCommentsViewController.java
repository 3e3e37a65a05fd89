/*
 * Shows a discussion's comments in a RecyclerView with loading, empty and error states, loads
 * pages through background DiscussionCommentsRequest jobs, and reacts to results that arrive
 * through PostRepository listener callbacks. Callers must call setupChildViews first, because it
 * adds the inflated layout and creates the adapter. They must then call setDiscussion, which uses
 * that adapter and sets the comment observer. Only after that should the view be attached, since
 * onAttachedToWindow registers the adapter and this view with that observer.
 * fetchDiscussionComments loads under loader id 8001 and fetchMoreDiscussionComments under 8953,
 * passing the repository's beforeId cursor, and onFetchError branches on those same ids.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.activity.ViewCallback;
import com.garlevio.android.voicestorm.databinding.CommentsFragmentBindingBase;
import com.garlevio.android.voicestorm.discussions.DiscussionCommentViewHolder;
import com.garlevio.android.voicestorm.discussions.DiscussionCommentsAdapter;
import com.garlevio.android.voicestorm.requests.DiscussionCommentsRequest;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiCursors;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class DiscussionCommentsViewController extends FrameLayout
    implements PostRepository.DiscussionCommentsListener, DiscussionCommentsAdapter.Listener {

  /**
   * Created in setupChildViews and null until then, so setDiscussion and attaching to a window
   * both depend on that call having happened first.
   */
  @NonNull DiscussionCommentsAdapter adapter;
  private CommentsFragmentBindingBase binding;
  String discussionType;
  long discussionId;
  /**
   * Set in setDiscussion for the current type and id; the attach and detach callbacks register and
   * unregister the adapter and this view with it.
   */
  @NonNull PostRepository.DiscussionCommentsObserver commentObserver;

  /**
   * Supplied by setupChildViews; used to build the adapter and to report fetch errors.
   */
  private ToolbarActivity helperActivity;

  public DiscussionCommentsViewController(@NonNull Context context) {
    super(context);
    initBinding();
  }

  private void initBinding() {
    // Inflated without attaching to this layout; the root joins the view hierarchy only in
    // setupChildViews, so nothing shows before that call.
    binding = CommentsFragmentBindingBase.inflate(LayoutInflater.from(getContext()), this, false);
  }

  /**
   * Null message with showProgress false hides the message and spinner and shows the list; a
   * non-empty message hides the list and shows the text, plus the spinner if showProgress is true;
   * an empty message with showProgress true leaves the list's visibility unchanged.
   */
  private void updateEmptyState(String message, boolean showProgress) {
    if (TextUtils.isEmpty(message)) {
      binding.messageView.setVisibility(GONE);
      if (!showProgress) {
        binding.recyclerView.setVisibility(VISIBLE);
      }
    } else {
      binding.messageView.setText(message);
      binding.messageView.setVisibility(VISIBLE);
      binding.recyclerView.setVisibility(GONE);
    }
    binding.progressBar.setVisibility(showProgress ? VISIBLE : GONE);
  }

  private ToolbarActivity getHelperActivity() {
    return helperActivity;
  }

  @Override
  public void scrollToComment(@NonNull DsApiDiscussionComment comment, int spotInList) {
    // Jumps without animation, using only the position; the comment itself is not consulted.
    binding.recyclerView.scrollToPosition(spotInList);
  }

  @Override
  public void scrollToHolder(@NonNull final RecyclerView.ViewHolder holder, int spotInList) {
    if (holder instanceof DiscussionCommentViewHolder) {
      DsApiDiscussionComment comment = ((DiscussionCommentViewHolder) holder).getComment();
      // Only top-level comments trigger a scroll; replies are ignored here.
      if (ResponseUtils.isTopLevelComment(comment)) {
        binding.recyclerView.postDelayed(
            new Runnable() {
              @Override
              public void run() {
                // The position is read from the holder when the runnable runs, 300 ms later, so it
                // reflects item moves during the delay rather than spotInList.
                binding.recyclerView.smoothScrollToPosition(holder.getAdapterPosition());
              }
            },
            300);
      }
    }
  }

  /**
   * Must follow setupChildViews, since it calls the adapter, and must precede attaching, since
   * onAttachedToWindow uses the observer set here.
   */
  public void setDiscussion(String discussionType, long discussionId) {
    this.discussionType = discussionType;
    this.discussionId = discussionId;
    adapter.setDiscussion(discussionType, discussionId);
    commentObserver = PostRepository.getCommentsObserver(discussionType, discussionId);
  }

  @Override
  public void onFetchError(DsApiResponse response, int loaderId) {
    // Loader ids match the ones passed by fetchDiscussionComments (8001) and
    // fetchMoreDiscussionComments (8953); any other id is ignored.
    switch (loaderId) {
      case 8001:
        // Clears the loading message and spinner before the error is reported.
        updateEmptyState(null, false);
        // The method names given to ViewCallback match the two @CallbackKeep methods below, so
        // renaming either method requires updating these strings.
        getHelperActivity()
            .handleError(
                true,
                getResources().getString(R.string.get_discussion_comments_error),
                new ViewCallback("fetchDiscussionComments", this),
                response.error);
        break;
      case 8953:
        // A failed page load only hides the footer spinner, leaving comments already shown in
        // place.
        binding.loadMoreProgress.setVisibility(GONE);
        getHelperActivity()
            .handleError(
                true,
                getResources().getString(R.string.get_discussion_comments_error),
                new ViewCallback("fetchMoreDiscussionComments", this),
                response.error);
        break;
    }
  }

  @CallbackKeep
  public void fetchDiscussionComments() {
    // The loading text and spinner stay until onCommentsLoaded, onNoComments or onFetchError
    // clears them.
    updateEmptyState(getContext().getString(R.string.progress_bar_loading), true);
    PostRepository.getHighlightDiscussionComment(discussionType, discussionId);
    // Passes null in the slot where fetchMoreDiscussionComments passes the beforeId cursor.
    VoiceStormApp.getInstance()
        .getJobManager()
        .addJobInBackground(
            new DiscussionCommentsRequest(
                getContext(),
                8001,
                discussionType,
                discussionId,
                null,
                null,
                null));
  }

  @CallbackKeep
  public void fetchMoreDiscussionComments() {
    // The footer spinner is hidden again by onCommentsLoaded or onFetchError.
    binding.loadMoreProgress.setVisibility(VISIBLE);
    DsApiCursors cursors = PostRepository.getCommentsCursors(discussionType, discussionId);
    VoiceStormApp.getInstance()
        .getJobManager()
        .addJobInBackground(
            new DiscussionCommentsRequest(
                getContext(),
                8953,
                discussionType,
                discussionId,
                cursors.beforeId,
                null,
                null));
  }

  public DiscussionCommentsAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void onNoComments() {
    updateEmptyState(null, false);
  }

  @Override
  public void onDataChanged() {
    // Let the adapter keep the RecyclerView updated; nothing to do here.
  }

  @Override
  public void onCommentUpdated(
      @NonNull DsApiDiscussionComment comment, int spotInList, String discussionType) {
    // Nothing to do here, as the Adapter will take care of updating the list items it is showing.
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Both listen to the same observer: the adapter updates rows, while this view clears loading
    // and empty states.
    commentObserver.registerObserver(adapter);
    commentObserver.registerObserver(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Each unregister is guarded by isRegistered, so a listener that is not registered is skipped.
    if (commentObserver.isRegistered(adapter)) {
      commentObserver.unregisterObserver(adapter);
    }
    if (commentObserver.isRegistered(this)) {
      commentObserver.unregisterObserver(this);
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onCommentsLoaded(
      String discussionType,
      Long discussionId,
      int loaderId,
      List<DsApiDiscussionComment> comments) {
    // Any positive loader id, including both 8001 and 8953, hides the footer spinner.
    if (loaderId > 0) {
      binding.loadMoreProgress.setVisibility(GONE);
    }
    updateEmptyState(null, false);
  }

  /**
   * Highlights the given comment and scrolls to it once the list has been laid out.
   *
   * @param highlightComment (optional)
   */
  public void setCommentToHighlight(@Nullable final DsApiDiscussionComment highlightComment) {
    if (highlightComment == null) {
      return;
    }
    adapter
        .setHighlightComment(highlightComment);
    // Waits for a global layout so the adapter's items are in place before positions are searched.
    ViewTreeObserver vto = binding.recyclerView.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Layout passes before the list is laid out are skipped, and the listener stays
            // registered for a later one.
            if (binding.recyclerView.isLaidOut()) {
              // Always scroll to top-level id; either it's already top-level, or it's
              //  its parent.
              long commentId = highlightComment.commentId;
              if (!ResponseUtils.isTopLevelComment(highlightComment)) {
                commentId = highlightComment.parentCommentId;
              }
              DiscussionCommentsAdapter adapter =
                  (DiscussionCommentsAdapter) (binding.recyclerView.getAdapter());
              // Scans every item without stopping at a match; for a reply whose parentCommentId is
              // 42, it scrolls to the row holding comment 42.
              for (int i = 0, numComments = adapter.getItemCount(); i < numComments; i++) {
                if (adapter.getComment(i).commentId == commentId) {
                  binding.recyclerView.smoothScrollToPosition(i);
                }
              }
              // Removed only after a laid-out pass, so the search and scroll run once.
              binding.recyclerView
                  .getViewTreeObserver()
                  .removeOnGlobalLayoutListener(this); // layout done, stop listening
            }
          }
        });
  }

  public void setupChildViews(@NonNull ToolbarActivity helperActivity) {
    this.helperActivity = helperActivity;
    // Instantiate adapter and layout manager to put into the RecyclerView
    LinearLayoutManager mLayoutManager =
        new LinearLayoutManager(getContext(), 1, true);
    binding.recyclerView.setLayoutManager(mLayoutManager);
    binding.recyclerView.setItemAnimator(ViewUtils.createItemAnimator());
    binding.recyclerView.setNestedScrollingEnabled(true);
    binding.recyclerView.setHasFixedSize(false);

    addView(binding.getRoot());
    adapter = new DiscussionCommentsAdapter(getHelperActivity());
    // Uses whatever discussion type and id are set at this point; a later setDiscussion call
    // updates the adapter again.
    adapter.setDiscussion(discussionType, discussionId);
    adapter.setListener(this);
    binding.recyclerView.setAdapter(adapter);
  }

  public DiscussionCommentsViewController(
      @NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    initBinding();
  }
}
