package com.garlevio.android.voicestorm.viewpost;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * Unlike ImageGalleryAdapter, the setters do not clear each other. Any non-null imageInfos list
 * wins over uris.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<DsApiImageInfo> imageInfos;
    private List<Uri> uris;

    private OnPagerClickListener clickListener;

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    public interface OnPagerClickListener {
        void onPagerClick();
    }

    private void onPageClicked(View v) {
        if (clickListener != null) {
            clickListener.onPagerClick();
        }
    }

    /**
     * Sets list of imageInfos. These take precedence over uris.
     *
     * @param imageInfos List of swipe-able image info objects.
     */
    public void setImageInfos(List<DsApiImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    /**
     * Sets list of image Uris, used when no imageInfos are set.
     *
     * @param imageUris List of swipe-able image uris.
     */
    public void setImageUris(List<Uri> imageUris) {
        this.uris = imageUris;
    }

    /**
     * Removes the view of the given item from the container.
     *
     * @param container the container in which pager resides
     * @param position  position of item
     * @param object    The object to be destroyed.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View returned by instantiateItem.
        container.removeView((View)object);
    }

    public void setClickListener(OnPagerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Provides the correct count of view pager items to contain.
     * @return size of list of image infos or uris
     */
    @Override
    public int getCount() {
        // Counts 0 when neither list is set.
        if (imageInfos == null) {
            return uris != null ? uris.size() : 0;
        }
        return imageInfos.size();
    }

    /**
     * Inflates the pager item for the given position and adds it to the container.
     *
     * @param container the container in which pager resides
     * @param position  position of item
     * @return The inflated view pager item.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View pagerView = LayoutInflater.from(context).inflate(R.layout.item_image_pager, container, false);

        MediaView mediaView = pagerView.findViewById(R.id.image_pager_container);
        // Same precedence as getCount: infos first, then uris.
        if (imageInfos != null) {
            mediaView.setImageInfo(imageInfos.get(position));
        } else if (uris != null) {
            mediaView.setImageUri(uris.get(position));
        } else {
            return pagerView;
        }

        // Clicks are ignored until setClickListener provides a listener.
        pagerView.setOnClickListener(this::onPageClicked);

        // The view itself is the page key, which is why isViewFromObject compares identity and
        // destroyItem casts it back to View.
        container.addView(pagerView);
        return pagerView;
    }

    /**
     * @param view   View.
     * @param object Object associated with the item.
     * @return Whether the object is associated with the view.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
