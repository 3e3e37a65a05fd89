package com.garlevio.android.voicestorm.requests;

import android.content.Context;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.dsapi.v1.DiscussionApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComments;

/**
 * Loads a page of a discussion's comments into PostRepository, which tells the discussion's
 * listeners: the newest page without beforeId, else the page before it. The discussion type is
 * the post id.
 */
public class DiscussionCommentsRequest extends ApiRequestTask<DsApiDiscussionComments> {
    private static final int PAGE_SIZE = 10;

    private final int loaderId;
    private final String discussionType;
    private final long discussionId;
    private final Long beforeId;
    private final Long afterId;
    private final int count;

    /** count null: a page of PAGE_SIZE top-level comments. */
    public DiscussionCommentsRequest(Context context, int loaderId, String discussionType, long discussionId,
                                     Long beforeId, Long afterId, Integer count) {
        super(context);
        this.loaderId = loaderId;
        this.discussionType = discussionType;
        this.discussionId = discussionId;
        this.beforeId = beforeId;
        this.afterId = afterId;
        this.count = count != null ? count : PAGE_SIZE;
    }

    @Override
    public void onAdded() {
        mainHandler.post(() -> PostRepository.onCommentsLoadStarted(discussionType, discussionId));
    }

    @Override
    public DsApiResponse<DsApiDiscussionComments> request() {
        return DiscussionApi.getComments(discussionType, count, beforeId, afterId);
    }

    @Override
    protected void onSuccess() {
        PostRepository.putComments(discussionType, discussionId, loaderId, beforeId == null,
                getResponse().result.comments, getResponse().result.cursors);
    }

    @Override
    protected void onFailure() {
        PostRepository.onCommentsError(discussionType, discussionId, getResponse(), loaderId);
    }
}
