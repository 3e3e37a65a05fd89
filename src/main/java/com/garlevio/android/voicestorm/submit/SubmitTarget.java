package com.garlevio.android.voicestorm.submit;

import androidx.databinding.ObservableBoolean;

import com.garlevio.android.voicestorm.submit.cache.ArticleCache;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;

/**
 * One target (channel) a manager may post to; checking it adds it to ArticleCache.
 */
public class SubmitTarget {
    private final DsApiTargetInfoOverview target;
    private final ObservableBoolean checked;

    public SubmitTarget(DsApiTargetInfoOverview target) {
        this.target = target;
        checked = new ObservableBoolean(ArticleCache.getInstance().isChannelSelected(target.id));
    }

    public String getName() {
        return target.name;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        checked.set(isChecked);
        ArticleCache.getInstance().setChannelSelected(target.id, isChecked);
    }
}
