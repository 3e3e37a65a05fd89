/*
 * One message of a conversation: author id and picture, text and preview, linked post and creation
 * time.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;

public class DsApiConversationMessage {
    public long messageId;
    public long userId;
    public String userProfilePictureSquare40Url;
    public String messageText;
    public String messageTextPreview;
    public String postId;
    public DsApiPost post;
    public Date createdDate;
}
