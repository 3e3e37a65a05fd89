/*
 * One division, by its numeric id and name.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiDivision {
    public long divisionId;
    public String name;
}
