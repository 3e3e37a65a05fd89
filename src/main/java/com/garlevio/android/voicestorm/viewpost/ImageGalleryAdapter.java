package com.garlevio.android.voicestorm.viewpost;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * Shows either DsApiImageInfo items or local image Uris. Each setter clears the other list, so
 * only one source is active. Callers must notify the adapter after calling a setter.
 */
public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageGalleryViewHolder> {
    private Context context;
    private List<DsApiImageInfo> imageInfos;
    private List<Uri> uris;
    private OnImageDeleteListener deleteListener;

    public interface OnImageDeleteListener {
        void onImageDelete(Uri uri);
    }

    public ImageGalleryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Answers the number of items.
     *
     * @return Number of image infos, or of uris when no image infos are set.
     */
    @Override
    public int getItemCount() {
        // imageInfos wins when set, otherwise the uri list is counted.
        List<?> list = imageInfos != null ? imageInfos : uris;
        return list.size();
    }

    /**
     * Binds the image info and/or uri at the given position to the holder.
     *
     * @param imageGalleryViewHolder the holder
     * @param position               this is the item position in the list
     */
    @Override
    public void onBindViewHolder(@NonNull ImageGalleryViewHolder imageGalleryViewHolder, int position) {
        // Only one list is non-null, so each position binds once. Info rows hide the delete button
        // and uri rows show it.
        if (imageInfos != null)
            imageGalleryViewHolder.bindImageInfo(imageInfos.get(position));
        if (uris != null)
            imageGalleryViewHolder.bindUri(uris.get(position));
    }

    /**
     * Inflates the gallery item layout and creates its holder.
     *
     * @param viewGroup parent of the inflated view
     * @param type      type of view
     * @return The holder for the inflated gallery item.
     */
    @NonNull
    @Override
    public ImageGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View root = LayoutInflater.from(context).inflate(R.layout.image_gallery_item, viewGroup, false);
        return new ImageGalleryViewHolder(root);
    }

    /**
     * Sets list of imageInfos and clears the uris.
     *
     * @param imageInfos List of image info objects.
     */
    public void setImageInfos(List<DsApiImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
        this.uris = null;
    }

    /**
     * Sets list of image Uris and clears the imageInfos.
     *
     * @param imageUris List of image uris.
     * @param listener OnImageDeleteListener called when an image's delete button is clicked
     */
    public void setImageUris(List<Uri> imageUris, OnImageDeleteListener listener) {
        this.uris = imageUris;
        this.imageInfos = null;
        this.deleteListener = listener;
    }

    class ImageGalleryViewHolder extends RecyclerView.ViewHolder {
        private MediaView mediaView;
        private ImageView deleteButton;

        public ImageGalleryViewHolder(View itemView) {
            super(itemView);
            mediaView = itemView.findViewById(R.id.item_image_gallery);
            deleteButton = itemView.findViewById(R.id.item_image_gallery_delete);
        }

        private void onDeleteClicked(Uri uri, View v) {
            // The listener comes from setImageUris. Only uri rows show the button that leads here.
            deleteListener.onImageDelete(uri);
        }

        /**
         * Shows the image at the given uri along with a delete button.
         *
         * @param uri uri of the image
         */
        public void bindUri(Uri uri) {
            mediaView.setImageUri(uri);
            deleteButton.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so a recycled holder reports its current
            // uri.
            deleteButton.setOnClickListener(v -> this.onDeleteClicked(uri, v) );
        }

        public void bindImageInfo(DsApiImageInfo imageInfo) {
            mediaView.setImageInfo(imageInfo);
            // Reset on every bind because a recycled holder may have shown a uri row with the
            // button visible.
            deleteButton.setVisibility(View.GONE);
        }
    }
}
