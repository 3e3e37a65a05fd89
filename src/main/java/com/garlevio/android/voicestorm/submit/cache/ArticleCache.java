/*
 * Holds, for the whole process, the targets shown in the manager form and the ids of the chosen
 * channels, guarding both with the instance lock.
 */
package com.garlevio.android.voicestorm.submit.cache;

import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A manager's post targets: the channels offered and those chosen.
 */
public class ArticleCache {
    private static final ArticleCache INSTANCE = new ArticleCache();

    private final List<DsApiTargetInfoOverview> targets = new ArrayList<>();
    /**
     * Keeps insertion order, and adding an id twice changes nothing, so repeated
     * setChannelSelected calls with the same value are harmless.
     */
    private final Set<Long> channelIds = new LinkedHashSet<>();

    public static ArticleCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<DsApiTargetInfoOverview> getTargets() {
        // Returns a copy so callers can iterate while other threads change the cache.
        return new ArrayList<>(targets);
    }

    public synchronized void setTargets(List<DsApiTargetInfoOverview> list) {
        targets.clear();
        // list must be non-null; addAll throws on null after the old targets have already been
        // cleared.
        targets.addAll(list);
    }

    public synchronized Collection<Long> getChannelIds() {
        return new ArrayList<>(channelIds);
    }

    public synchronized boolean isChannelSelected(long channelId) {
        return channelIds.contains(channelId);
    }

    public synchronized void setChannelSelected(long channelId, boolean selected) {
        if (selected) {
            channelIds.add(channelId);
        } else {
            channelIds.remove(channelId);
        }
    }

    synchronized void clear() {
        targets.clear();
        channelIds.clear();
    }
}
