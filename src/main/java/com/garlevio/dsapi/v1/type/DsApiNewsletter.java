/*
 * Holds a newsletter's string id and its content.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiNewsletter {
    public String id;
    public String content;
}
