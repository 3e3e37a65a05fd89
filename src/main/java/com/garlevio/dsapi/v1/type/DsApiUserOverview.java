/*
 * A short user view: id, display name, active flag and profile pictures.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Map;

public class DsApiUserOverview {
    public long userId;
    public String displayName;
    public boolean isActive;
    public Map<String, DsApiImageInfo> profilePictureImages;
}
