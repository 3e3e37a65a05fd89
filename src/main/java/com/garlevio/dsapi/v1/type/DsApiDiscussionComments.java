package com.garlevio.dsapi.v1.type;

import java.util.List;

/** A page of a post's comments, oldest first (each top-level comment followed by its replies). */
public class DsApiDiscussionComments {
    public List<DsApiDiscussionComment> comments;
    public DsApiCursors cursors;
}
