/*
 * Holds search results as posts, whose matches field marks where each hit lies.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiSearch {
    public List<DsApiPost> results;
}
