/*
 * Wraps a list of posts as one stream.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiPostStream {
    public List<DsApiPost> posts;
}
