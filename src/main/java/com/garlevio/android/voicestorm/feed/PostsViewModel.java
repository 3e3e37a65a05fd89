package com.garlevio.android.voicestorm.feed;

import androidx.lifecycle.ViewModel;

import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.FeedApi;
import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The posts of a feed list (one category, trending or recommended posts) and the subscription to
 * its category. It serves only a feed list: the calls return false for the category feed.
 */
public class PostsViewModel extends ViewModel {
    private long categoryId;
    private DsApiEnums.TrendingTypeEnum trendingType;
    private boolean showRecommended;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setTrendingType(DsApiEnums.TrendingTypeEnum trendingType) {
        this.trendingType = trendingType;
    }

    public void setShowRecommended(boolean showRecommended) {
        this.showRecommended = showRecommended;
    }

    private boolean isFeedList() {
        return categoryId > 0 || trendingType != null || showRecommended;
    }

    /** Trending lists are ranked by the server and not refreshed by a pull. */
    public boolean isRefreshEnabled() {
        return trendingType == null;
    }

    public boolean loadPosts(int offset, int count, Function1<List<DsApiPost>, Unit> onLoaded,
                             Function1<DsApiError, Unit> onFailed) {
        if (!isFeedList()) {
            return false;
        }
        CategoryViewModel.run(() -> FeedApi.getPostStream(categoryId, 465, showRecommended, trendingType, offset, count),
                stream -> onLoaded.invoke(stream.posts), onFailed);
        return true;
    }

    public boolean subscribe(Function1<DsApiCategories, Unit> onDone, Function1<DsApiError, Unit> onFailed) {
        if (categoryId <= 0) {
            return false;
        }
        CategoryViewModel.run(() -> FeedApi.subscribeCategory(categoryId), onDone, onFailed);
        return true;
    }

    public boolean unsubscribe(Function1<DsApiCategories, Unit> onDone, Function1<DsApiError, Unit> onFailed) {
        if (categoryId <= 0) {
            return false;
        }
        CategoryViewModel.run(() -> FeedApi.unsubscribeCategory(categoryId), onDone, onFailed);
        return true;
    }
}
