package com.garlevio.dsapi.v1.type;

import java.util.List;

/** The shares of one post waiting for their date. */
public class DsApiScheduledShares {
    public String postId;
    public String title;
    public List<DsApiScheduledShare> shares;
}
