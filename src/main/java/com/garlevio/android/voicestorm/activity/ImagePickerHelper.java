package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.VoiceStormApp;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view for images: lists the device gallery's images, lets the user pick one
 * from the gallery, and opens a post whose images could not be sent.
 */
public class ImagePickerHelper extends Fragment {
    private static final String TAG = ImagePickerHelper.class.getName();
    private static final int REQUEST_PICK_IMAGE = 7301;

    private Callback pickCallback;
    private boolean pickPending;

    /** The helper of this fragment manager; a new one is added once the manager is free. */
    public static ImagePickerHelper attach(FragmentManager fm) {
        ImagePickerHelper helper = (ImagePickerHelper) fm.findFragmentByTag(TAG);
        if (helper == null) {
            helper = new ImagePickerHelper();
            fm.beginTransaction().add(helper, TAG).commit();
        }
        return helper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pickPending) {
            pickPending = false;
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        }
    }

    /** The gallery's images, newest first. */
    public List<Uri> loadImages(Activity activity) {
        List<Uri> images = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        }
        return images;
    }

    /** Shows the post, which was stored without all of its images; the calling screen may be closing. */
    public void open(String postId) {
        ActivityNavigator.navigate(VoiceStormApp.getAppContext(), ActivityNavigator.NavigationTarget.ViewPostFull,
                BundleBuilder.create().putString("com.garlevio.android.voicestorm.PostId", postId).build());
    }

    /** The callback gets the result code and the picked image's uri (null when none). */
    public void pickImage(Callback callback) {
        pickCallback = callback;
        if (isAdded()) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        } else {
            pickPending = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && pickCallback != null) {
            pickCallback.invoke(getActivity(), resultCode, data != null ? data.getData() : null);
            pickCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
