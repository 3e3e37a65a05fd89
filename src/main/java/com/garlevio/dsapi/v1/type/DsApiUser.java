/*
 * A full user record: id, name, email, phone, primary language, pictures, points and post
 * statistics.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Map;

public class DsApiUser {
    public long id;
    public String displayName;
    public String email;
    public String phoneNumber;
    public String primaryLanguage;
    public String pictureUrl;
    public boolean isEmailVerified;
    /**
     * Keyed image sizes in the same form as DsApiUserOverview's pictures.
     */
    public Map<String, DsApiImageInfo> profilePictureImages;
    public long pointBalance;
    public long unredeemedPoints;
    public DsApiPostStatistics statistics;
}
