package com.garlevio.android.voicestorm.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.android.voicestorm.threading.UiExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view for images: lists the device gallery's images, lets the user pick one
 * from the gallery or take a photo, makes smaller copies, and opens a post whose images could not be sent.
 */
public class ImagePickerHelper extends Fragment {
    private static final String TAG = ImagePickerHelper.class.getName();
    private static final int REQUEST_PICK_IMAGE = 7301;
    private static final int REQUEST_TAKE_PHOTO = 7302;

    private Callback pickCallback;
    private boolean pickPending;
    private boolean photoPending;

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
        if (photoPending) {
            photoPending = false;
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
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

    /** A photo from the camera when camera is set, else an image from the gallery; the callback as for pickImage. */
    public void startPicker(boolean camera, Callback callback) {
        if (!camera) {
            pickImage(callback);
            return;
        }
        pickCallback = callback;
        if (isAdded()) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } else {
            photoPending = true;
        }
    }

    /**
     * Makes a JPEG copy of the image in the cache, halving its width and height until the file is at
     * most maxBytes; the callback gets the copy's uri, or nothing when the image can't be read.
     */
    public void startResize(Uri uri, int maxBytes, Callback callback) {
        Context context = VoiceStormApp.getAppContext();
        BackgroundExecutor.getInstance().execute(() -> {
            Uri resized = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                File file = new File(context.getCacheDir(), "resized-" + System.currentTimeMillis() + ".jpg");
                while (bitmap != null && resized == null) {
                    save(bitmap, file);
                    if (file.length() <= maxBytes || bitmap.getWidth() < 2) {
                        resized = Uri.fromFile(file);
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    }
                }
            } catch (IOException | RuntimeException e) {
                resized = null;
            }
            Uri result = resized;
            UiExecutor.getInstance().post(() -> {
                if (result != null) {
                    callback.invoke(getActivity(), result);
                }
            });
        });
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO && pickCallback != null) {
            // Without an output uri the camera returns a small bitmap, which is stored in the cache.
            Uri photo = data != null ? data.getData() : null;
            Object thumbnail = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
            if (photo == null && thumbnail instanceof Bitmap) {
                File file = new File(requireContext().getCacheDir(), "photo-" + System.currentTimeMillis() + ".jpg");
                try {
                    save((Bitmap) thumbnail, file);
                    photo = Uri.fromFile(file);
                } catch (IOException e) {
                    photo = null;
                }
            }
            pickCallback.invoke(getActivity(), resultCode, photo);
            pickCallback = null;
        } else if (requestCode == REQUEST_PICK_IMAGE && pickCallback != null) {
            pickCallback.invoke(getActivity(), resultCode, data != null ? data.getData() : null);
            pickCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
