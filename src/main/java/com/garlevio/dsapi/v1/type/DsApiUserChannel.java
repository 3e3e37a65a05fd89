package com.garlevio.dsapi.v1.type;

import java.util.Map;

public class DsApiUserChannel {
    public Map<String, DsApiImageInfo> images;
}
