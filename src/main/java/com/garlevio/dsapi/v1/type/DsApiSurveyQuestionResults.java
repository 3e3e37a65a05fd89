/*
 * The per-option results of one survey question.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiSurveyQuestionResults {
    public List<DsApiSurveyAnswerResults> answers;
}
