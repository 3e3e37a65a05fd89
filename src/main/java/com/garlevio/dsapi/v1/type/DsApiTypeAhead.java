/*
 * Wraps the list of type-ahead results, each a user or group.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiTypeAhead {
    public List<DsApiTypeAheadResult> results;
}
