/*
 * One waiting share: its next date, message and channel name.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;

public class DsApiScheduledShare {
    public Date nextShareDate;
    public String message;
    public String channelName;
}
