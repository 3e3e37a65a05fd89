/*
 * Holds password minimums: total length and counts of upper, lower, digit and special characters.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiPasswordComplexity {
    public int minLength;
    public int minUpper;
    public int minLower;
    public int minNumber;
    public int minSpecial;
}
