/*
 * Holds a list of Long ids under editBroadcast.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiUserPermissionsInfo {
    public List<Long> editBroadcast;
}
