/*
 * Lets a screen pick one or more images, optionally with a camera capture offered alongside, and
 * receive them through a listener. find adds the headless fragment at once, and openGallery
 * launches the picker. onActivityResult turns whatever came back into an array of Uris for the
 * listener. setBranchListener must be called before the result arrives; otherwise the result goes
 * to the default handler.
 */
package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.util.ImageSizes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view that picks images to upload from the gallery (the camera is offered
 * too after setUseCamera(true)); the listener gets the result code and the picked images.
 */
public class UploadTaskFragment extends Fragment {
    public interface Listener {
        void onImagesPicked(int resultCode, Uri... imageUri);
    }

    private static final String TAG = UploadTaskFragment.class.getName();
    private static final int REQUEST_PICK_IMAGES = 7302;

    private Listener listener;
    private boolean useCamera;
    private Uri photoUri;

    /** The fragment of this fragment manager, added when there is none. */
    public static UploadTaskFragment find(FragmentManager fm) {
        UploadTaskFragment fragment = (UploadTaskFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new UploadTaskFragment();
            // commitNow adds the fragment before returning, so openGallery can start an activity
            // right away.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public void setBranchListener(Listener listener) {
        this.listener = listener;
    }

    public void setUseCamera(boolean useCamera) {
        this.useCamera = useCamera;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (useCamera) {
            // The camera writes the whole photo to photoUri; without it, it returns a thumbnail only.
            try {
                photoUri = FileProvider.getUriForFile(requireContext(), ImageSizes.getAuthority(), ImageSizes.createTempFile());
            } catch (IOException e) {
                photoUri = null;
            }
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The chooser lists the apps for the gallery intent and puts the camera intent in
            // front as an extra choice.
            intent = Intent.createChooser(intent, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        }
        startActivityForResult(intent, REQUEST_PICK_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGES || listener == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        List<Uri> images = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        // Several picked images arrive as ClipData and a single one as the data Uri. The camera
        // writes to photoUri and may return neither, so photoUri is checked last and only on
        // RESULT_OK.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                images.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            images.add(data.getData());
        } else if (resultCode == Activity.RESULT_OK && photoUri != null) {
            images.add(photoUri);
        }
        // With nothing picked, the listener still gets the result code and an empty array.
        listener.onImagesPicked(resultCode, images.toArray(new Uri[0]));
    }
}
