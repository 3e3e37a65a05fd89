/*
 * Describes a document attached to a post or notification: id, file name, MIME type.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiDocumentInfo {
    public long id;
    public String fileName;
    public String mimeType;
}
