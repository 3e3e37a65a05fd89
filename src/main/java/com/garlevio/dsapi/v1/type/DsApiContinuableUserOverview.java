/*
 * One page of user overviews together with their cursors.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiContinuableUserOverview {
    public List<DsApiUserOverview> users;
    public DsApiCursors cursors;
}
