/*
 * Drives QuickPollView and SurveyRepository for the quick poll on post p4: a tap on a choice sends
 * a vote, and the refreshed post then shows results. SurveyResultsCache is a shared singleton, so
 * the voting tests clear it first and no results from an earlier test can show. The middle test
 * checks that a survey with null settings still lists its choices. The last one checks that carol,
 * whose stored answer is option 43, has a new vote refused: no results are cached and her answer
 * stays.
 */
package com.garlevio.android.voicestorm.feed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevio.android.voicestorm.AppTestBase;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.survey.SurveyRepository;
import com.garlevio.android.voicestorm.survey.SurveyResultsCache;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 6: voting in a quick poll sends the vote and shows the results.
 */
public class QuickPollVoteTest extends AppTestBase {

    @Test
    public void voteIsSentAndResultsShown() throws Exception {
        signIn("alice", "Garden42");
        SurveyResultsCache.INSTANCE.clear();
        DsApiPost post = PostApi.getPost("p4", 465, null).result;
        PostRepository.putPost(post);
        // The application context is wrapped in AppTheme so the view inflates with the app's
        // styles.
        QuickPollView view = new QuickPollView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        // The repository is the listener that turns a tap on a choice into a vote.
        view.setListener(SurveyRepository.INSTANCE);
        view.setPost(post);
        ViewGroup choices = view.findViewById(R.id.quick_poll_choices);
        assertEquals(2, choices.getChildCount());

        // awaitJobs lets the vote reach the server before the stored answer is read.
        choices.getChildAt(0).findViewById(R.id.quick_poll_view_original).performClick();
        awaitJobs();

        assertEquals(42, PostApi.getPost("p4", 465, null).result.survey.answers.get(0).optionId);
        // Binding the repository's copy again lets the view show the post as it stands after the
        // vote.
        view.setPost(PostRepository.getPost("p4"));
        View first = choices.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.quick_poll_view_result).getVisibility());
        // Two votes in all and 50% on the first choice mean one of the two votes went to it: 1 / 2
        // = 50%.
        assertEquals("50%", ((TextView) first.findViewById(R.id.quick_poll_choice_percent)).getText().toString());
        assertEquals("2 votes", ((TextView) view.findViewById(R.id.quick_poll_vote_count)).getText().toString());
    }

    @Test
    public void aPollWithoutSettingsShowsItsChoices() throws Exception {
        signIn("alice", "Garden42");
        DsApiPost post = PostApi.getPost("p4", 465, null).result;
        // With settings cleared, the view must still build one row per choice.
        post.survey.settings = null;
        QuickPollView view = new QuickPollView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        view.setPost(post);
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.quick_poll_choices)).getChildCount());
    }

    @Test
    public void secondVoteIsRefused() throws Exception {
        signIn("carol", "Stone19y");
        SurveyResultsCache.INSTANCE.clear();
        PostRepository.putPost(PostApi.getPost("p4", 465, null).result);

        SurveyRepository.INSTANCE.onVote("p4", 40, 41, 42);
        awaitJobs();

        // A refused vote leaves no results for the post in the repository, and the server keeps
        // option 43.
        assertNull(SurveyRepository.INSTANCE.getSurveyResults(40, "p4"));
        assertEquals(43, PostApi.getPost("p4", 465, null).result.survey.answers.get(0).optionId);
    }
}
