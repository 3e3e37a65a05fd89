/*
 * Data holder pairing a headline with a list of survey ids.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiBroadcastInfo {
    public String headline;
    public List<Long> surveyIds;
}
