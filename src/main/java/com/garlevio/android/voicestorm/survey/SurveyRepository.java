/*
 * Serves cached poll results and, as the poll view's vote listener, sends each vote as a
 * background job. On success it appends an answer with the chosen option to the post held by
 * PostRepository, raises its completion count, caches the returned results and hands both to
 * PostRepository. On failure it re-publishes the stored post unchanged.
 */
package com.garlevio.android.voicestorm.survey;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.feed.QuickPollView;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiAnswer;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;

import java.util.ArrayList;

/**
 * Sends quick poll votes and keeps the results. After a vote the post holds the user's answer and
 * the repository's listeners get the results; a refused vote redraws the post as it was.
 */
public class SurveyRepository implements QuickPollView.VoteListener {
    public static final SurveyRepository INSTANCE = new SurveyRepository();

    /**
     * Reads the shared cache only and fetches nothing; a pair never stored gives null.
     */
    public DsApiSurveyResults getSurveyResults(long surveyId, String postId) {
        return SurveyResultsCache.INSTANCE.get(surveyId, postId);
    }

    @Override
    public void onVote(String postId, long surveyId, long questionId, long optionId) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSurveyResults>() {
            @Override
            public DsApiResponse<DsApiSurveyResults> request() {
                return FeedApi.voteQuickPoll(postId, surveyId, questionId, optionId);
            }

            @Override
            protected void onSuccess() {
                DsApiPost post = PostRepository.getPost(postId);
                DsApiAnswer answer = new DsApiAnswer();
                answer.optionId = optionId;
                // The answers list may be null on a post, so it is created before the first answer
                // is added.
                if (post.survey.answers == null) {
                    post.survey.answers = new ArrayList<>();
                }
                post.survey.answers.add(answer);
                post.survey.totalCompleted++;
                SurveyResultsCache.INSTANCE.put(post.survey.id, postId, getResponse().result);
                // The post is changed before this call, so whoever the repository notifies sees
                // the new answer and count together with the results.
                PostRepository.setPollResults(post, getResponse().result);
            }

            @Override
            protected void onFailure() {
                PostRepository.updatePost(PostRepository.getPost(postId));
            }
        });
    }
}
