/*
 * A survey question by its id, with its answer options.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiQuestionWithOptions {
    public long id;
    public List<DsApiOption> options;
}
