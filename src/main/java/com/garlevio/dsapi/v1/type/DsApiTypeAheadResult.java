package com.garlevio.dsapi.v1.type;

import org.parceler.Parcel;

// Kept across state saves with Parcels.wrap.
@Parcel
public class DsApiTypeAheadResult {
    public String id;
    public String name;
    // User or Group
    public String type;
}
