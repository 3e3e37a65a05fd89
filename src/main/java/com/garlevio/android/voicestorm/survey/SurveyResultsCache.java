/*
 * Holds poll results in one in-memory map, keyed by the survey id and post id joined into a
 * string. Every access is synchronized on the instance, so background jobs and the UI thread can
 * share the singleton.
 */
package com.garlevio.android.voicestorm.survey;

import com.garlevio.dsapi.v1.type.DsApiSurveyResults;

import java.util.HashMap;
import java.util.Map;

/**
 * The poll results known to the app, by survey and post.
 */
public class SurveyResultsCache {
    public static final SurveyResultsCache INSTANCE = new SurveyResultsCache();

    private final Map<String, DsApiSurveyResults> results = new HashMap<>();

    /**
     * Survey 12 and post "abc" give the key "12/abc".
     */
    private static String key(long surveyId, String postId) {
        return surveyId + "/" + postId;
    }

    public synchronized DsApiSurveyResults get(long surveyId, String postId) {
        return results.get(key(surveyId, postId));
    }

    public synchronized void put(long surveyId, String postId, DsApiSurveyResults surveyResults) {
        results.put(key(surveyId, postId), surveyResults);
    }

    public synchronized void clear() {
        results.clear();
    }
}
