package com.garlevio.android.voicestorm.tasks;

import android.content.Context;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * Likes or unlikes a post in the background. The answer goes to the repository's listeners under
 * the request code, with the post as it is now: the changed one, or on failure the unchanged one.
 */
public class LikePostTask extends ApiRequestTask<DsApiPost> {
    private final int requestCode;
    private final String postId;
    private final boolean like;

    public LikePostTask(Context context, int requestCode, String postId, boolean like, String tag) {
        super(tag);
        this.requestCode = requestCode;
        this.postId = postId;
        this.like = like;
    }

    @Override
    public DsApiResponse<DsApiPost> request() {
        return FeedApi.likePost(postId, like);
    }

    @Override
    protected void onSuccess() {
        PostRepository.onApiResponse(getResponse(), requestCode, getResponse().result);
    }

    @Override
    protected void onFailure() {
        PostRepository.onApiResponse(getResponse(), requestCode, PostRepository.getPost(postId));
    }
}
