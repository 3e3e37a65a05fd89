package com.garlevio.dsapi.v1.type;

public class DsApiOption {
    public long optionId;
    public String text;
    /** The option's picture in an image poll; null in a text poll. */
    public String imageUrl;
}
