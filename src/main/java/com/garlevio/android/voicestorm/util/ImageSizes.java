package com.garlevio.android.voicestorm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.garlevio.android.voicestorm.VoiceStormApp;

import java.io.File;
import java.io.IOException;

/**
 * Sizes of image files.
 */
public class ImageSizes {

    /** The file's size in bytes, or -1 when it can't be read. */
    public static long getFileSize(Context context, Uri uri) {
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd != null ? fd.getLength() : -1;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
    /** A new JPEG file in the app's cache for an image to share. */
    public static File createTempFile() throws IOException {
        File dir = new File(VoiceStormApp.getInstance().getCacheDir(), "shared_images");
        dir.mkdirs();
        return File.createTempFile("share", ".jpg", dir);
    }

    /** The authority of the app's FileProvider (see the manifest). */
    public static String getAuthority() {
        return VoiceStormApp.getInstance().getPackageName() + ".fileprovider";
    }

    /** Lets every app that can receive a shared image read the file. */
    public static void grantUriAccess(Activity activity, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*");
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
