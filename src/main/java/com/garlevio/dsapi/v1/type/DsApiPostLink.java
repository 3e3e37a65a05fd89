/*
 * One link of a post: its url and title.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiPostLink {
    public String url;
    public String title;
}
