/*
 * One survey with its questions, settings, the user's answers and completion date, and a completed
 * count.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;
import java.util.List;

public class DsApiSurveyWithAnswers {
    public long id;
    public Date userCompleteDate;
    public String title;
    public int totalCompleted;
    public boolean showResultsAfterCompletion;
    public List<DsApiAnswer> answers;
    public List<DsApiQuestionWithOptions> questions;
    public DsApiSurveySettings settings;

    /**
     * Private with only a getter; SurveyStatusEnum holds just Finished, so status is Finished or
     * null.
     */
    private DsApiEnums.SurveyStatusEnum status;

    public DsApiEnums.SurveyStatusEnum getStatus() {
        return status;
    }
}
