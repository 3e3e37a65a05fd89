/*
 * One option's result: its id, its text and its count.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiSurveyAnswerResults {
    public long optionId;
    public int count;
    public String text;
}
