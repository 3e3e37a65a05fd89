/*
 * One matched span, given by its start and its length.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiMatchRange {
    public int start;
    public int length;
}
