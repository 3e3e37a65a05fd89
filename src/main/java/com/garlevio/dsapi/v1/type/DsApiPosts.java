/*
 * Wraps a list of posts, in the same shape as DsApiPostStream.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiPosts {
    public List<DsApiPost> posts;
}
