/*
 * Lists the matched spans within one field of a search result.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiMatchRegion {
    public List<DsApiMatchRange> ranges;
}
