/*
 * Shows a post's gallery images full screen in a swipeable ViewPager and opens the visible image
 * in a zoom activity when a page is tapped. onCreateView looks the post up by the id stored in the
 * arguments and sizes the gallery images to the screen's pixel dimensions. It keeps that list in a
 * field, which onPagerClick indexes by the pager's current item. The adapter reports taps through
 * the OnPagerClickListener interface this fragment implements.
 */
package com.garlevio.android.voicestorm.viewpost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.PinchToZoomActivity;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * A post's image gallery over the whole screen: the pages swipe, and a tap zooms the image shown.
 */
public class PostGalleryFragment extends Fragment implements ImagePagerAdapter.OnPagerClickListener {
    public static final String TAG = PostGalleryFragment.class.getName();

    private ViewPager pager;
    private List<DsApiImageInfo> images;

    public static PostGalleryFragment newInstance(String postId) {
        PostGalleryFragment fragment = new PostGalleryFragment();
        Bundle args = new Bundle();
        args.putString("com.garlevio.android.voicestorm.PostId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The post read here must be non-null, because its imageGallery is read at once.
        DsApiPost post = PostRepository.getPost(getArguments().getString("com.garlevio.android.voicestorm.PostId"));
        images = ResponseUtils.getGalleryImages(post.imageGallery, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext());
        adapter.setImageInfos(images);
        adapter.setClickListener(this);
        pager = new ViewPager(inflater.getContext());
        // A fixed view id lets the framework save and restore the pager's state, such as its
        // current page, when the view is re-created.
        pager.setId(R.id.post_gallery_pager);
        pager.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.black));
        // Taps must not fall through to the post underneath.
        pager.setClickable(true);
        pager.setAdapter(adapter);
        return pager;
    }

    @Override
    public void onPagerClick() {
        // Relies on onCreateView having set images and pager, and on the host activity being a
        // ToolbarActivity for the cast.
        PinchToZoomActivity.startZoom((ToolbarActivity) getActivity(), images.get(pager.getCurrentItem()).url);
    }
}
