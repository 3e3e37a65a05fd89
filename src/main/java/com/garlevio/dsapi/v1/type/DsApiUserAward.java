/*
 * An award, given by its title and description.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiUserAward {
    public String title;
    public String description;
}
