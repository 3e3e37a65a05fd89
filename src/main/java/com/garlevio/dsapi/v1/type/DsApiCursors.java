/*
 * Carries the afterId and beforeId cursors that paged lists of comments and notifications hold.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiCursors {
    public long afterId;
    public long beforeId;
}
