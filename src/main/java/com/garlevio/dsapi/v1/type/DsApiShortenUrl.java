/*
 * Holds a short url and a separate url for email.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiShortenUrl {
    public String shortUrl;
    public String emailUrl;
}
