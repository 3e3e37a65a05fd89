package com.garlevio.android.voicestorm.submit;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garlevio.android.voicestorm.submit.cache.ArticleCache;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;

import java.util.HashMap;
import java.util.Map;

/**
 * One target (channel) a manager may post to; checking it adds it to ArticleCache.
 */
public class SubmitTarget {
    private final DsApiTargetInfoOverview target;
    private final ObservableBoolean checked;
    private final ObservableField<String> title;
    private final Map<Long, ObservableBoolean> states = new HashMap<>();

    public SubmitTarget(DsApiTargetInfoOverview target) {
        this.target = target;
        checked = new ObservableBoolean(ArticleCache.getInstance().isChannelSelected(target.id));
        title = new ObservableField<>(target.name);
        states.put(target.id, checked);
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

    // This target's own row shows its icon in place of a check box.
    public boolean isIconShown(long id) {
        return id == target.id;
    }

    // The secondary line of a row names this target; it shows while that row is checked.
    public ObservableField<String> getTitle(long id) {
        return title;
    }

    public ObservableBoolean getSecondaryState(long id) {
        ObservableBoolean state = states.get(id);
        if (state == null) {
            state = new ObservableBoolean(ArticleCache.getInstance().isChannelSelected(id));
            states.put(id, state);
        }
        return state;
    }

    public ObservableBoolean getCheckedState(DsApiTargetInfoOverview info) {
        return info == null ? checked : getSecondaryState(info.id);
    }

    // Rows other than the selected one are indented one step (16dp).
    public int getIndentation(Context context, long selectionId, DsApiTargetInfoOverview info) {
        if (info == null || info.id == selectionId) {
            return 0;
        }
        return Math.round(16 * context.getResources().getDisplayMetrics().density);
    }
}
