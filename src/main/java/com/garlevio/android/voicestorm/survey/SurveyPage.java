package com.garlevio.android.voicestorm.survey;

/**
 * The survey screen as its question pager's binding sees it: the previous arrow moves one question
 * back.
 */
public interface SurveyPage {
    void previousPage();
}
