package com.garlevio.android.voicestorm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sizing of images decoded from the device.
 */
public class DrawableUtils {

    /** The largest power of two that keeps the decoded image at least width x height. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** For each image, the sample size that decodes it as a width x height thumbnail; 1 when unreadable. */
    public static List<Float> getThumbnailSizes(List<Uri> images, int width, int height, Context context) {
        List<Float> sizes = new ArrayList<>();
        for (Uri image : images) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(image)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException | RuntimeException e) {
                options.outWidth = 0;
            }
            sizes.add((float) calculateInSampleSize(options, width, height));
        }
        return sizes;
    }
    /** The drawable drawn into a bitmap of its intrinsic size (1x1 when it has none). */
    public static Bitmap getBitmap(Context context, int drawableId) {
        return toBitmap(ContextCompat.getDrawable(context, drawableId));
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
