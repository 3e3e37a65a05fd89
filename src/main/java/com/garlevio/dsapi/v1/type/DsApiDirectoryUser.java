/*
 * Identifies a directory entry by its user id alone.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiDirectoryUser {
    public long userId;
}
