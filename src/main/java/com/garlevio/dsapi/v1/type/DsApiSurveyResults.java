/*
 * Survey results, one entry per question.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiSurveyResults {
    public List<DsApiSurveyQuestionResults> questions;
}
