/*
 * Minimal category reference holding just an id and a name.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiCategoryOverview {
    public long id;
    public String name;
}
