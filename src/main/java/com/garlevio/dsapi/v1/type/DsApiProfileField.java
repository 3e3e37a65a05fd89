package com.garlevio.dsapi.v1.type;

import java.util.List;

/** One field of a user's profile; type is Text, Date (yyyy-MM-dd), Select or List (values joined by ", "). */
public class DsApiProfileField {
    public String label;
    public String type;
    public String value;
    public List<String> options;
}
