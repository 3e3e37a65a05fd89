/*
 * Wraps the list of divisions, one DsApiDivision per entry.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiDivisions {
    public List<DsApiDivision> divisions;
}
