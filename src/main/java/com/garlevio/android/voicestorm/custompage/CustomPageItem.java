package com.garlevio.android.voicestorm.custompage;

import com.garlevio.dsapi.v1.type.DsApiCustomLink;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.List;

/**
 * One section of a custom page, as the server sends it. Only the list of its type is set.
 */
public class CustomPageItem {
    public enum Type { Cards, Carousel, Documents, QuickLinks }

    public long id;
    public Type type;
    public String title;
    /** A carousel of one category's posts: that category, which its "See all" and "Explore" open; 0 for none. */
    public long categoryId;
    /** Adaptive Card JSON, one card each. */
    public List<String> cards;
    public List<DsApiPost> posts;
    public List<DsApiDocumentInfo> documents;
    public List<DsApiCustomLink> links;
}
