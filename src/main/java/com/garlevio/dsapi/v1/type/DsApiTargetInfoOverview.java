/*
 * Names a target by its numeric id and name.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiTargetInfoOverview {
    public long id;
    public String name;
}
