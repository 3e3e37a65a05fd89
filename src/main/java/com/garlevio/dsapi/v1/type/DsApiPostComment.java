package com.garlevio.dsapi.v1.type;

import java.util.Date;

/** The message a post was shared with, to one channel. */
public class DsApiPostComment {
    public String postId;
    public String postTitle;
    public String message;
    public String channelName;
    public Date shareDate;
}
