package com.garlevio.android.voicestorm.directory;

import com.garlevio.dsapi.v1.type.DsApiDirectoryUser;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;

import java.util.Map;

/**
 * Finds the profile images of a directory user; the directory rows bind it as `directoryItem`.
 */
public interface UserImageResolver {
    Map<String, DsApiImageInfo> getImages(DsApiDirectoryUser user);
}
