/*
 * Wraps one PollOptionGroupView: bind builds a view model from the post for the group to draw, and
 * showResults redraws that model with results.
 */
package com.garlevio.android.voicestorm.imagequickpoll;

import android.content.Context;
import android.util.AttributeSet;

import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * A quick poll whose options are images.
 */
public class ImageQuickPollView extends android.widget.LinearLayout {
    private final PollOptionGroupView optionGroup;
    private ImageQuickPollViewModel viewModel;

    public ImageQuickPollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        optionGroup = new PollOptionGroupView(context);
        addView(optionGroup);
    }

    /** The options; their results once the user voted. */
    public void bind(DsApiPost post) {
        viewModel = new ImageQuickPollViewModel(post);
        // Results show at once when the post carries any answer; a null or empty list gives vote
        // buttons.
        optionGroup.bind(viewModel, post.survey.answers != null && !post.survey.answers.isEmpty());
    }

    public void showResults() {
        // Needs an earlier bind, since it reuses that model.
        optionGroup.bind(viewModel, true);
    }

    public void setOnItemPollOptionImageClickLister(PollOptionGroupView.OnImageClickListener listener) {
        optionGroup.setListener(listener);
    }
}
