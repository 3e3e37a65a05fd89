/*
 * A category entry with a selectable flag and its parent id.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiCategorySelectOverview {
    public long id;
    public String name;
    public boolean isUserSelectable;
    public long parentCategoryId;
}
