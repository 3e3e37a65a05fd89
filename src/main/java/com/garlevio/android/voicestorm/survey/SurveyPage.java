package com.garlevio.android.voicestorm.survey;

/**
 * The survey screen as its question pager's binding sees it: the next arrow moves one question on.
 */
public interface SurveyPage {
    void nextPage();
}
