/*
 * The getCommunitySecurity answer, wrapping only the password complexity rules.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiCommunitySecurity {
    public DsApiPasswordComplexity passwordComplexity;
}
