package com.garlevio.android.voicestorm;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiUserChannel;

import java.util.Map;

/**
 * Static helpers the data bindings call to set up their views.
 */
public class BindingAdapters {

    /** Told whether an image was shown (true) or the placeholder stays (false). */
    public interface ImageLoadCallback {
        void onImageChanged(boolean loaded);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        setVisible(view, !TextUtils.isEmpty(text));
    }

    public static void setDescription(TextView view, String description) {
        view.setContentDescription(description);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setUserSelectable(DsApiCheckBox checkBox, boolean selectable) {
        checkBox.setEnabled(selectable);
    }

    /** The list scrolls with its scrolling parent rather than on its own. */
    public static void setRecyclerEnabled(RecyclerView view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    /** Makes the view react to touches up to dp around it. */
    public static void expandTouchArea(final View view, float dp) {
        final int extra = dpToPx(view, dp);
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect area = new Rect();
            view.getHitRect(area);
            area.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(area, view));
        });
    }

    /** Sizes the check box's icons to dp square. */
    public static void setDrawableSize(DsApiCheckBox checkBox, float dp) {
        int size = dpToPx(checkBox, dp);
        Drawable[] drawables = checkBox.getCompoundDrawablesRelative();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
        }
        checkBox.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void bindImages(ImageView view, @Nullable Map<String, DsApiImageInfo> images) {
        loadImage(view, images, null, null, 0L, false, null, 0);
    }

    /** The icon of a connected channel; none without a channel. */
    public static void setChannelImage(ImageView view, @Nullable DsApiUserChannel channel) {
        bindImages(view, channel == null ? null : channel.images);
    }

    /** Loads the widest of the images; see the url overload. */
    public static void loadImage(ImageView view, @Nullable Map<String, DsApiImageInfo> images,
            @Nullable String placeholder, @Nullable ImageLoadCallback callback, long userId,
            boolean flag, @Nullable String shape, int option) {
        DsApiImageInfo widest = null;
        if (images != null) {
            for (DsApiImageInfo image : images.values()) {
                if (image != null && image.url != null && (widest == null || image.width > widest.width)) {
                    widest = image;
                }
            }
        }
        loadImage(view, widest == null ? null : widest.url, placeholder, callback, userId, flag, shape, option);
    }

    /**
     * Loads the url into the view, cut to the shape ("circle" or "square"); the placeholder (a
     * resource name such as "drawable/ic_user") shows meanwhile and when there is no url. The
     * user id, flag and option are passed as false/0 by every binding and change nothing here.
     */
    public static void loadImage(ImageView view, @Nullable String url, @Nullable String placeholder,
            @Nullable final ImageLoadCallback callback, long userId, boolean flag,
            @Nullable String shape, int option) {
        int placeholderId = placeholder == null ? 0
                : view.getResources().getIdentifier(placeholder, null, view.getContext().getPackageName());
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageResource(placeholderId);
            if (callback != null) {
                callback.onImageChanged(false);
            }
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholderId).error(placeholderId);
        if ("circle".equals(shape)) {
            options = options.circleCrop();
        } else if ("square".equals(shape)) {
            options = options.centerCrop();
        }
        Glide.with(view).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                if (callback != null) {
                    callback.onImageChanged(false);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onImageChanged(true);
                }
                return false;
            }
        }).into(view);
    }

    private static int dpToPx(View view, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics()));
    }
}
