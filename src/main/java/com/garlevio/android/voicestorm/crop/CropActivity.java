/*
 * Loads the image named by the ImageUri extra fully into memory and shows it in the cropper view.
 * The Done menu item cuts the centred square from that bitmap, writes it as a JPEG at quality 90
 * into the cache directory and returns the file's uri. An image that cannot be decoded, or a file
 * that cannot be written, ends the screen with RESULT_CANCELED.
 */
package com.garlevio.android.voicestorm.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.CropperBindingBase;
import com.garlevio.enterprise.sutter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image of the ImageUri extra to the square at its centre. Done returns RESULT_OK with
 * the cropped copy's uri under the same extra; an unreadable image returns RESULT_CANCELED.
 */
public class CropActivity extends ToolbarActivity {
    public static final String EXTRA_IMAGE_URI = "com.garlevio.android.voicestorm.ImageUri";

    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class's lifecycle helper asks to finish, nothing here is set up and image
        // stays null.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }
        // The crop layout is inflated straight into the toolbar activity's content container.
        CropperBindingBase crop = CropperBindingBase.inflate(getLayoutInflater(), binding.contentContainer, true);
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        // Catching runtime exceptions as well as IOException means any failure in opening or
        // decoding leaves image null and leads to the cancelled result below.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        // decodeStream returns null for data it cannot decode, which is handled like a read error.
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        crop.cropperView.setImageBitmap(image);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_crop;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        applyMenuTint();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            crop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void crop() {
        // For a 400×300 image, side is 300, the left offset (400−300)/2 = 50 and the top offset 0,
        // so the middle 300×300 is kept.
        int side = Math.min(image.getWidth(), image.getHeight());
        Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
        // The timestamp gives each crop its own file name in the cache directory.
        File file = new File(getCacheDir(), "crop-" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Uri.fromFile gives a file: uri to the cached copy.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_URI, Uri.fromFile(file)));
        finish();
    }
}
