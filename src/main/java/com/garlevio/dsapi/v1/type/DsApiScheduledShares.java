package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiScheduledShares {
    public List<DsApiScheduledShare> shares;
}
