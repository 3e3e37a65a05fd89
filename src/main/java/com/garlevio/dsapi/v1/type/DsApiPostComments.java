/*
 * Wraps a list of the messages that posts were shared with.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiPostComments {
    public List<DsApiPostComment> comments;
}
