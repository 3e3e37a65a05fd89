/*
 * The getSubmitCategories answer: a category list plus two community-wide settings.
 */
package com.garlevio.dsapi.v1.type;

import java.util.List;

public class DsApiCategories {
    public List<DsApiCategory> categories;
    public boolean enableCategorySubscription;
    public long landingPageDefaultCategory;
}
