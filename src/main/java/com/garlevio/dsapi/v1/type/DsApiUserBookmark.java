package com.garlevio.dsapi.v1.type;

/** A post the user bookmarked. */
public class DsApiUserBookmark {
    public String postId;
    public String title;
}
