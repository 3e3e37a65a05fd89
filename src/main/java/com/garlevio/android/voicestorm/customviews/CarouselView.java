/*
 * Horizontal scroller that holds one LinearLayout built in code and fills it with one inflated
 * item per post. Each item shows the post's title and a thumbnail picked for the item's width, and
 * keeps the post as its tag. Taps go to onClick, which passes the tapped view to the
 * OnCarouselClickListener. The static helpers open a single post or a category's post list.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.databinding.CarouselPostItemBinding;
import com.garlevio.android.voicestorm.feed.FeedFragment;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.List;

/**
 * A horizontally scrolling row of posts (item_carousel_post). A tap goes to the
 * OnCarouselClickListener with the post in the item's tag.
 */
public class CarouselView extends HorizontalScrollView implements View.OnClickListener {

    public interface OnCarouselClickListener {
        void onCarouselItemClick(View view);
    }

    /**
     * The post id is passed under the PostId key to the full-post navigation target.
     */
    public static void openPost(Context context, String postId) {
        Bundle args = new Bundle();
        args.putString("com.garlevio.android.voicestorm.PostId", postId);
        ActivityNavigator.navigate(context, ActivityNavigator.NavigationTarget.ViewPostFull, args);
    }

    /**
     * Opens the feed tab listing one category's posts under the title. The home screen reads the
     * list mode only when it is created (singleTop would hand the intent to the one showing), so
     * it opens anew.
     */
    public static void openCategory(Context context, long categoryId, String title) {
        Bundle args = new Bundle();
        args.putBoolean("com.garlevio.android.voicestorm.FeedList", true);
        args.putLong("com.garlevio.android.voicestorm.CategoryId", categoryId);
        args.putString("com.garlevio.android.voicestorm.ActivityTitle", title);
        // Names the fragment the home screen should show.
        args.putString("BUNDLE_NAVIGATE_TO_FRAG", FeedFragment.class.getName());
        // Together these flags make the system start a new task with a new home activity instead
        // of bringing an existing one forward.
        context.startActivity(ActivityNavigator.intentFor(context, ActivityNavigator.NavigationTarget.Home, args,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    private final LinearLayout itemsParent;
    private OnCarouselClickListener carouselClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll view's only child; a LinearLayout is horizontal by default, so items sit side
        // by side.
        itemsParent = new LinearLayout(context);
        addView(itemsParent);
    }

    public void setCarouselClickListener(OnCarouselClickListener listener) {
        carouselClickListener = listener;
    }

    public void setPosts(List<DsApiPost> posts) {
        // Clearing first makes each call replace the previous posts; null leaves the row empty.
        itemsParent.removeAllViews();
        if (posts == null) {
            return;
        }
        for (DsApiPost post : posts) {
            CarouselPostItemBinding item = CarouselPostItemBinding.inflate(LayoutInflater.from(getContext()), itemsParent, true);
            item.titleView.setText(post.title);
            // The item's layout width from item_carousel_post selects which of the post's images
            // to load.
            DsApiImageInfo image = ResponseUtils.getPostImage(post, item.getRoot().getLayoutParams().width);
            // A post without an image passes a null url to the loader.
            ImageLoader.load(item.thumbnail, image != null ? image.url : null, 0);
            // The post stored in the tag is how the listener learns which post was tapped.
            item.getRoot().setTag(post);
            item.getRoot().setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps do nothing.
        if (carouselClickListener != null) {
            carouselClickListener.onCarouselItemClick(v);
        }
    }
}
