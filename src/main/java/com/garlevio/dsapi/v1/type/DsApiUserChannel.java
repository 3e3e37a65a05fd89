package com.garlevio.dsapi.v1.type;

import java.util.Map;

/** A social network account the user connected, to share posts to. */
public class DsApiUserChannel {
    public long id;
    public String name;
    public DsApiEnums.ChannelTypeEnum channelType;
    public Map<String, DsApiImageInfo> images;
}
