/*
 * Rebuilds its children on each bind, two per option: the image, then a button. With results
 * requested it asks SurveyRepository for them and turns each button into a disabled percentage;
 * otherwise the button votes through SurveyRepository and is disabled once the post holds an
 * answer with an option. Image taps go to the listener with the option's id and index.
 */
package com.garlevio.android.voicestorm.imagequickpoll;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlevio.android.voicestorm.survey.SurveyRepository;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.dsapi.v1.type.DsApiAnswer;
import com.garlevio.dsapi.v1.type.DsApiOption;
import com.garlevio.dsapi.v1.type.DsApiSurveyAnswerResults;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;
import com.garlevio.enterprise.sutter.R;

/**
 * The options of an image poll, one row each: the picture (a tap opens it large) and a button that
 * votes for it. Once the user voted, or with results shown, the buttons give each option's share.
 */
public class PollOptionGroupView extends LinearLayout {

    public interface OnImageClickListener {
        void onPollImageClick(PollOptionGroupView view, long optionId, int optionPosition);
    }

    private ImageQuickPollViewModel viewModel;
    private OnImageClickListener listener;

    public PollOptionGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ImageQuickPollViewModel getImageQuickPollViewModel() {
        return viewModel;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void bind(ImageQuickPollViewModel viewModel, boolean showResults) {
        this.viewModel = viewModel;
        // Clearing first keeps a rebind, such as from showResults, from stacking a second set of
        // rows.
        removeAllViews();
        // If the repository has no results, the rows fall back to vote buttons even though results
        // were asked for.
        DsApiSurveyResults results = showResults
                ? SurveyRepository.INSTANCE.getSurveyResults(viewModel.post.survey.id, viewModel.post.postId) : null;
        for (int i = 0; i < viewModel.question.options.size(); i++) {
            DsApiOption option = viewModel.question.options.get(i);
            // A final copy of the index for the click lambda; the listener gets it as
            // optionPosition.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            ImageLoader.load(image, option.imageUrl, option.optionId);
            image.setContentDescription(option.text);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPollImageClick(this, option.optionId, position);
                }
            });
            addView(image);

            Button vote = new Button(getContext());
            if (results != null) {
                vote.setText(getContext().getString(R.string.quick_poll_percent, percent(results, option.optionId)));
                vote.setEnabled(false);
            } else {
                vote.setText(option.text);
                vote.setEnabled(!hasVoted());
                vote.setOnClickListener(v -> SurveyRepository.INSTANCE.onVote(viewModel.post.postId,
                        viewModel.post.surveyId, viewModel.question.id, option.optionId));
            }
            addView(vote);
        }
    }

    private boolean hasVoted() {
        if (viewModel.post.survey.answers == null) {
            return false;
        }
        for (DsApiAnswer answer : viewModel.post.survey.answers) {
            // Any answer with an option id above zero counts as a vote.
            if (answer.optionId > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Share of all counts in the first question's results, rounded: counts 2 and 1 give 67 for the
     * first option (200/3 = 66.7) and 33 for the second; an option not listed gets 0.
     */
    private static int percent(DsApiSurveyResults results, long optionId) {
        int total = 0;
        int count = 0;
        for (DsApiSurveyAnswerResults answer : results.questions.get(0).answers) {
            total += answer.count;
            if (answer.optionId == optionId) {
                count = answer.count;
            }
        }
        // Multiplying by 100f makes the division floating point, so 1 of 4 gives 25 rather than 0;
        // a total of zero returns 0 without dividing.
        return total == 0 ? 0 : Math.round(100f * count / total);
    }
}
