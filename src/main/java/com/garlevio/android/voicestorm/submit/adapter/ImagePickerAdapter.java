/*
 * Binds device image URIs to check-marked thumbnails, decoding each one at the sample size given
 * for its position and reporting taps through OnImageToggledListener. The selected list and the
 * limit flag are set from outside and only read here, and a tap redraws just the tapped row.
 */
package com.garlevio.android.voicestorm.submit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A grid of device images, each with a check mark. Once the limit is reached only selected images
 * can be toggled.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {
    private final List<Uri> images;
    private final Context context;
    /**
     * Holds one entry per image position. The float is truncated, so 2.9 decodes with inSampleSize
     * 2.
     */
    private final List<Float> sampleSizes;
    private List<Uri> selected;
    private boolean limitReached;
    private OnImageToggledListener listener;

    public interface OnImageToggledListener {
        void onImageToggled(Uri image, boolean isSelected);
    }

    public ImagePickerAdapter(List<Uri> images, List<Uri> selected, Context context, List<Float> sampleSizes) {
        this.images = images;
        this.selected = selected;
        this.context = context;
        this.sampleSizes = sampleSizes;
    }

    public void setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
    }

    /** The images shown as selected. */
    public void setImages(List<Uri> selected) {
        this.selected = selected;
    }

    public void setOnImageToggledListener(OnImageToggledListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false);
        // Each row is a third of the parent's width tall, so a parent 1080 pixels wide gives rows
        // 360 pixels tall; before the parent is laid out its width, and so the height, is 0.
        view.getLayoutParams().height = parent.getWidth() / 3;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Uri image = images.get(position);
        boolean isSelected = selected.contains(image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSizes.get(position).intValue();
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            holder.thumbnail.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
        } catch (IOException | RuntimeException e) {
            holder.thumbnail.setImageDrawable(null);
        }
        holder.check.setChecked(isSelected);
        // Once the limit is reached, unselected images are disabled and half transparent. A
        // disabled view gets no clicks, so only deselecting stays possible.
        holder.itemView.setEnabled(isSelected || !limitReached);
        holder.itemView.setAlpha(isSelected || !limitReached ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // isSelected was captured at bind time, so the row is rebound to read the selected
                // list again. Other rows are not redrawn, so a change of limit needs the caller to
                // notify them.
                listener.onImageToggled(image, !isSelected);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final CheckBox check;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image_picker_thumb);
            check = view.findViewById(R.id.image_picker_check);
        }
    }
}
