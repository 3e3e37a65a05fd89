/*
 * Who authored a post: name, provider user name, source, profile image and url.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiPostAuthor {
    public String author;
    public String providerUserName;
    public String postSourceName;
    public String profileImageUrl;
    public String profileUrl;
}
