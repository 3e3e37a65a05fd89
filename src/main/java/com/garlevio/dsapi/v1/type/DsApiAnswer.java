/*
 * Data holder with a single field, an option id.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiAnswer {
    public long optionId;
}
