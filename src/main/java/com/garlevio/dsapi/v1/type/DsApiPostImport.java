/*
 * Carries only a list of tag strings.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiPostImport {
    public List<String> tags;
}
