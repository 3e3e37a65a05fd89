/*
 * Declares no fields, so each instance carries no data.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiPostTag {
}
