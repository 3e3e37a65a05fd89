package com.garlevio.dsapi.v1.type;

public class DsApiOption {
    public long optionId;
    public String text;
}
