/*
 * One conversation member; ResponseUtils shows displayName, or an empty string when it is null.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiConversationParticipant {
    public long userId;
    public String displayName;
    public String userProfilePictureSquare40Url;
    public boolean isActive;
}
