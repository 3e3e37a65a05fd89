/*
 * A survey's end date, the points it awards and whether it stays editable after completion.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;

public class DsApiSurveySettings {
    public Date surveyEndDate;
    public int pointsAwarded;
    public boolean isEditableAfterComplete;
}
