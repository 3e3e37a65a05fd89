package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.garlevio.dsapi.v1.type.DsApiPostStatistics;
import com.garlevio.enterprise.sutter.R;

/**
 * One line of a post's counts: views, likes, comments and shares.
 */
public class PostStatisticsView extends DsTextView {

    public PostStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the counts; none without statistics. */
    public void bind(DsApiPostStatistics statistics) {
        setText(statistics == null ? null : getContext().getString(R.string.post_statistics,
                statistics.viewedCount, statistics.likeCount, statistics.commentCount, statistics.shareCount));
    }
}
