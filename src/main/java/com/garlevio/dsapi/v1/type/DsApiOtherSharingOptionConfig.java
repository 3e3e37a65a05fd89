/*
 * One extra sharing option: its display name and a ChannelTypeEnum channel read through a getter.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiOtherSharingOptionConfig {
    public String displayName;

    private DsApiEnums.ChannelTypeEnum channelType;

    public DsApiEnums.ChannelTypeEnum getChannelType() {
        return channelType;
    }
}
