/*
 * Renders a single-question poll post: a header with points, remaining time and vote count, then
 * one row for each option of the survey's first question. setPost stores the post and runs
 * updateViews, which fills the header and rebuilds every choice row. Each row's ChoiceViewHolder
 * uses the end date, the user's answers and showResultsAfterCompletion to choose between a
 * tappable choice, a locked choice and a result bar. Tapping a choice passes the vote to
 * voteListener, which is read at click time, so it may be set before or after setPost. Result
 * counts come from SurveyRepository, not from the post.
 */
package com.garlevio.android.voicestorm.feed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.survey.SurveyRepository;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiAnswer;
import com.garlevio.dsapi.v1.type.DsApiOption;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiQuestionWithOptions;
import com.garlevio.dsapi.v1.type.DsApiSurveyAnswerResults;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;
import com.garlevio.dsapi.v1.type.DsApiSurveyWithAnswers;
import com.garlevio.enterprise.sutter.R;

import java.util.Date;
import java.util.List;

public class QuickPollView extends LinearLayout
{
    /**
     * Receives the post id, survey id, question id and chosen option id of a vote.
     */
    public interface VoteListener
    {
        void onVote(String gCampID, long surveyID, long questionId, long optionId);
    }

    private VoteListener voteListener;

    private TextView pointsView;
    private TextView titleView;
    private LinearLayout choicesLayout;
    private TextView statusView;
    private TextView voteCountView;
    /**
     * The post being shown; every method below reads its survey, so setPost must run before
     * anything renders.
     */
    private DsApiPost post;

    public QuickPollView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public QuickPollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public QuickPollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private @NonNull
    CharSequence formatVoteCount(int count)
    {
        return getContext().getResources().getQuantityString(R.plurals.quick_poll_votes, count, count);
    }

    private void initViews()
    {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below search this view.
        View container = inflate(getContext(), R.layout.view_quick_poll, this);
        pointsView = container.findViewById(R.id.quick_poll_points);
        titleView = container.findViewById(R.id.quick_poll_question);
        choicesLayout = container.findViewById(R.id.quick_poll_choices);
        statusView = container.findViewById(R.id.quick_poll_status);
        voteCountView = container.findViewById(R.id.quick_poll_vote_count);
    }

    /**
     * Binds one option row of choicesLayout; it reads the enclosing view's post and voteListener
     * rather than holding its own copies.
     */
    private class ChoiceViewHolder
    {
        private TextView percentView;
        private TextView votesView;
        private ProgressBar progressBar;
        private TextView textView;
        private LinearLayout resultLayout;
        private QuickPollButton pollButton;

        public ChoiceViewHolder(View itemView)
        {
            pollButton = itemView.findViewById(R.id.quick_poll_view_original);
            resultLayout = itemView.findViewById(R.id.quick_poll_view_result);
            percentView = itemView.findViewById(R.id.quick_poll_choice_percent);
            progressBar = itemView.findViewById(R.id.quick_poll_choice_progress);
            textView = itemView.findViewById(R.id.quick_poll_choice_text);
            votesView = itemView.findViewById(R.id.quick_poll_choice_votes);
        }

        /**
         * Decision order: an ended survey shows results or a locked choice, depending on
         * showResultsAfterCompletion. An open, unanswered survey shows an active choice. An open,
         * answered survey shows results or a locked choice by the same flag. A missing settings
         * object or end date counts as not ended.
         */
        public void bind(DsApiOption option, int position)
        {
            // 0 means no answer. Only the first answer is read; a null answers list counts as no answer.
            long usersSelectedOptionId = 0;
            List<DsApiAnswer> answers = post.survey.answers;
            if (answers != null && answers.size() > 0)
            {
                DsApiAnswer answer = answers.get(0);
                usersSelectedOptionId = answer.optionId;
            }

            if (post.survey.settings != null && post.survey.settings.surveyEndDate != null &&
                    post.survey.settings.surveyEndDate.getTime() < System.currentTimeMillis())
            {
                if (post.survey.showResultsAfterCompletion)
                {
                    // Passes 0, the value used for no answer, instead of the user's option, so
                    // after the end date the highlight color is not tied to what the user picked.
                    showResults(position, 0);
                }
                else
                {
                    showInactiveChoice(option.text, option.optionId, usersSelectedOptionId);
                }
            }
            else if (answers == null || answers.size() == 0)
            {
                showActiveChoice(option.text, position);
            }
            else if (post.survey.showResultsAfterCompletion)
            {
                showResults(position, usersSelectedOptionId);
            }
            else
            {
                showInactiveChoice(option.text, option.optionId, usersSelectedOptionId);
            }
        }

        /**
         * Returns the app's primary color when the result row at position is the user's option,
         * and otherwise the divider color; position must be a valid index whenever options is
         * non-empty.
         */
        private int getChoiceColor(List<DsApiSurveyAnswerResults> options, int position, long usersOptionId)
        {
            int color = ContextCompat.getColor(getContext(), R.color.divider);
            if (options.size() > 0 && options.get(position).optionId == usersOptionId)
            {
                color = VoiceStormApp.getPrimaryColor();
            }
            return color;
        }

        private int getTotalCount(List<DsApiSurveyAnswerResults> options)
        {
            int totalCount = 0;
            for (DsApiSurveyAnswerResults option : options)
            {
                totalCount += option.count;
            }
            return totalCount;
        }

        /**
         * Shows the button in state 3 and sends taps to onChoiceClicked with this row's position.
         */
        private void showActiveChoice(String text, int position)
        {
            pollButton.setVisibility(VISIBLE);
            resultLayout.setVisibility(GONE);
            pollButton.setText(text);
            pollButton.setActiveState(true);
            pollButton.setOnClickListener(view -> onChoiceClicked(position, view));
        }

        /**
         * The last call decides the state: the user's own option shows as state 0 and every other
         * option as state 1.
         */
        private void showInactiveChoice(String text, long optionId, long usersOptionId)
        {
            pollButton.setVisibility(VISIBLE);
            resultLayout.setVisibility(GONE);
            pollButton.setActiveState(false);
            pollButton.setText(text);
            pollButton.setInactiveState(optionId != usersOptionId);
        }

        /**
         * The vote is sent only while the post holds no answers, and in either case the tapped
         * button stops taking clicks. Toggling moves it from state 3 to state 2 before it is
         * disabled. The option id comes from the first question's option at this row's position.
         */
        private void onChoiceClicked(int position, View view)
        {
            QuickPollButton button = (QuickPollButton) view;
            if (post.survey.answers == null || post.survey.answers.size() == 0)
            {
                button.toggle();
                button.setEnabled(false);
                if (voteListener != null)
                {
                    DsApiQuestionWithOptions question = post.survey.questions.get(0);
                    long optionId = question.options.get(position).optionId;
                    voteListener.onVote(post.postId, post.surveyId, question.id, optionId);
                }
            }
            button.setClickable(false);
        }

        private void showResults(int position, long usersOptionId)
        {
            pollButton.setVisibility(GONE);
            resultLayout.setVisibility(VISIBLE);
            // Results are looked up by survey id and post id; with no results or no questions, the
            // result layout is shown but left unfilled.
            DsApiSurveyResults surveyResults = SurveyRepository.INSTANCE.getSurveyResults(post.survey.id, post.postId);
            if (surveyResults == null || surveyResults.questions == null || surveyResults.questions.isEmpty())
            {
                return;
            }
            List<DsApiSurveyAnswerResults> options = surveyResults.questions.get(0).answers;
            int color = getChoiceColor(options, position, usersOptionId);
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            // SRC_IN recolors only the progress layer and leaves the track layer as it is.
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // The percentage is this option's rounded share of all counted answers. For counts 3,
            // 1 and 0 the total is 4, so position 0 shows 75 percent if ratio gives 0.75. With a
            // total of 0, both percent and count stay 0 and options is not indexed.
            int totalCount = getTotalCount(options);
            int percent = 0;
            int count = 0;

            if (totalCount != 0)
            {
                DsApiSurveyAnswerResults option = options.get(position);
                count = option.count;
                percent = Math.round(DisplayUtils.ratio(count, totalCount) * 100f);
            }
            percentView.setText(getContext().getString(R.string.quick_poll_percent, percent));
            progressBar.setProgress(percent);

            // The option text comes from the results list, not from the DsApiOption passed to
            // bind.
            if (!options.isEmpty())
            {
                textView.setText(options.get(position).text);
            }
            votesView.setText(formatVoteCount(count));
        }
    }

    private void addChoiceView(LayoutInflater layoutInflater, DsApiQuestionWithOptions question, int position)
    {
        // Inflated with the parent so it gets the right layout params, but not attached; addView
        // below attaches it with the adjusted margin.
        ViewGroup itemView = (ViewGroup) layoutInflater.inflate(R.layout.item_quick_poll_choice, choicesLayout, false);
        ChoiceViewHolder choiceViewHolder = new ChoiceViewHolder(itemView);
        DsApiOption option = post.survey.questions.get(0).options.get(position);
        choiceViewHolder.bind(option, position);

        itemView.setTag(choiceViewHolder);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        // Every row after the first gets an 8 dp top gap.
        if (position > 0)
        {
            layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 8.0f);
        }
        choicesLayout.addView(itemView, layoutParams);
    }

    private void renderChoices()
    {
        // Clearing first means repeated setPost calls replace the rows instead of adding more.
        choicesLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        DsApiQuestionWithOptions question = post.survey.questions.get(0);
        for (int i = 0; i < question.options.size(); i++)
        {
            addChoiceView(layoutInflater, question, i);
        }
    }

    /**
     * Same decision as bind, for callers that hold only the survey. After the end date, results
     * show exactly when showResultsAfterCompletion is set; before it, they show only once the user
     * has answered and the flag is set. Unlike bind, it reads settings and answers without null
     * checks, so both must be non-null.
     */
    public static boolean shouldShowResults(DsApiSurveyWithAnswers surveyInfo)
    {
        Date endDate = surveyInfo.settings.surveyEndDate;
        if (endDate != null && endDate.getTime() < System.currentTimeMillis())
        {
            return surveyInfo.showResultsAfterCompletion;
        }
        else
        {
            if (surveyInfo.answers.size() == 0)
            {
                return false;
            }
            else
            {
                return surveyInfo.showResultsAfterCompletion;
            }
        }
    }

    public void updateViews()
    {
        if (post.survey == null)
        {
            return;
        }

        // A missing end date is treated as Long.MAX_VALUE, so the poll never counts as complete
        // and no time status is shown.
        long endDateMS = Long.MAX_VALUE;
        if (post.survey.settings != null && post.survey.settings.surveyEndDate != null)
        {
            endDateMS = post.survey.settings.surveyEndDate.getTime();
        }

        long nowMilliseconds = System.currentTimeMillis();
        boolean complete = endDateMS < nowMilliseconds;
        boolean answered = post.survey.answers != null && !post.survey.answers.isEmpty();
        String pointsText = null;
        // Points text appears only for a positive award, and says the points were earned once the
        // user has answered; with no award, pointsText stays null and setTextOrHide hides the
        // view.
        int points = post.survey.settings != null ? post.survey.settings.pointsAwarded : 0;
        if (points > 0)
        {
            if (answered)
            {
                pointsText = getContext().getString(R.string.post_share_points_earned, points);
            }
            else
            {
                pointsText = getContext().getString(R.string.post_share_points, points);
            }
            pointsView.setText(pointsText);
        }
        ViewUtils.setTextOrHide(pointsView, pointsText);

        CharSequence statusText = null;
        // The checks run in order, so the less-than-a-minute text covers only the final minute
        // before the end. For example, an end 30 seconds away shows that text, while an end 2
        // hours away gets formatTimeRemaining.
        if (complete)
        {
            statusText = getContext().getString(R.string.quick_poll_ended);
        }
        else if (endDateMS - nowMilliseconds < DateUtils.MINUTE_IN_MILLIS)
        {
            statusText = getContext().getString(R.string.quick_poll_less_minute);
        }
        else if (endDateMS < Long.MAX_VALUE)
        {
            statusText = DateFormatter.formatTimeRemaining(getContext(), endDateMS);
        }

        ViewUtils.setTextOrHide(statusView, statusText);
        titleView.setText(post.survey.title);

        // True when results are shown, or when the poll is still open and unanswered; those titles
        // are black and all others gray.
        boolean voted = post.survey.showResultsAfterCompletion || (!complete && !answered);
        titleView.setTextColor(ContextCompat.getColor(getContext(), voted ? R.color.black : R.color.primary_gray));

        CharSequence voteCount;
        // The zero-votes text is used only for an open, unanswered poll with no completions;
        // otherwise the plural count is shown, even when it is 0.
        if (!complete && !answered && post.survey.totalCompleted == 0)
        {
            voteCount = getContext().getString(R.string.quick_poll_zero_votes);
        }
        else
        {
            voteCount = formatVoteCount(post.survey.totalCompleted);
        }
        ViewUtils.setTextOrHide(voteCountView, voteCount);
        // Rows are rebuilt last, after the header already reflects the same survey state.
        renderChoices();
    }

    public void setPost(DsApiPost post)
    {
        this.post = post;
        updateViews();
    }

    public void setListener(VoteListener listener)
    {
        this.voteListener = listener;
    }
}
