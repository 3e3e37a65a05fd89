/*
 * Runs a post submission. submit builds the upload list on the calling thread, then a background
 * task sends the post through SubmitApi, adds each image to the new post in turn and posts a
 * Result to the success or the failure LiveData. The submitting flag and an update event mark the
 * start before the task is queued and the end once the outcome is known. clearCache empties every
 * submit cache for the next post, and reset drops the instance so the next getInstance builds a
 * fresh one.
 */
package com.garlevio.android.voicestorm.submit.cache;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.android.voicestorm.submit.SubmitPostUtils;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.SubmitApi;
import com.garlevio.dsapi.v1.type.DsApiEnums.ArticleTypeEnum;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostImport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sends a new post in the background: the post first, then its images one by one. Observers hear
 * of the outcome and of each start and end.
 */
public class SubmitManager {
    private static SubmitManager instance;

    private final MutableLiveData<SubmitPostUtils.Result> success = new MutableLiveData<>();
    private final MutableLiveData<SubmitPostUtils.Result> failure = new MutableLiveData<>();
    private final MutableLiveData<SubmitEvent.Update> events = new MutableLiveData<>();
    /**
     * Written on the background thread and read on the main thread, hence volatile.
     */
    private volatile boolean submitting;

    public static synchronized SubmitManager getInstance() {
        if (instance == null) {
            instance = new SubmitManager();
        }
        return instance;
    }

    public static synchronized void reset() {
        // Observers registered on the old instance hear nothing from the next one.
        instance = null;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void clearCache() {
        SubmitCache.getInstance().clear();
        CategorySelectionCache.getInstance().clear();
        SelectedImageCache.getInstance().clear();
        CacheCleaner.clean();
    }

    public void observeSuccess(Lifecycle lifecycle, Consumer<SubmitPostUtils.Result> consumer) {
        success.observe(() -> lifecycle, consumer::accept);
    }

    public void observeFailure(Lifecycle lifecycle, Consumer<SubmitPostUtils.Result> consumer) {
        failure.observe(() -> lifecycle, consumer::accept);
    }

    public void observeEvents(Lifecycle lifecycle, Consumer<SubmitEvent.Update> consumer) {
        events.observe(() -> lifecycle, consumer::accept);
    }

    /**
     * categoriesOrAttachments holds category ids, or in the manager flow its attachments. The
     * manager flow's picked images stand for the form's; the preview image goes first.
     */
    public void submit(boolean manager, String title, String description, String content, String creatorComments,
                       Boolean commentsEnabled, List tags, List categoriesOrAttachments, List<Long> channels,
                       DsApiPostImport presetVideo, Long activityId, Uri preview, Uri supportingFile, Uri[] images,
                       Uri[] managerImages, Boolean allowSharing) {
        submitting = true;
        // setValue requires the main thread, so submit must be called from it.
        events.setValue(new SubmitEvent.Update());
        Context context = VoiceStormApp.getAppContext();
        List<Uri> uploads = new ArrayList<>();
        if (preview != null) {
            uploads.add(preview);
        }
        // Manager images take the place of the form's images, and duplicates, a repeat of the
        // preview included, are skipped. Preview A with images B, A, C uploads A, B, C.
        for (Uri image : Arrays.asList(managerImages != null ? managerImages : images != null ? images : new Uri[0])) {
            if (!uploads.contains(image)) {
                uploads.add(image);
            }
        }
        BackgroundExecutor.getInstance().execute(() -> {
            SubmitPostUtils.Result result = new SubmitPostUtils.Result();
            try {
                // Categories and attachments share one argument, and the manager flag puts it in
                // exactly one of the two slots. presetVideo only selects the Video article type.
                result.response = SubmitApi.submitPost(title, description, content, creatorComments, commentsEnabled,
                        allowSharing, presetVideo != null ? ArticleTypeEnum.Video.name() : null, tags,
                        manager ? null : categoriesOrAttachments, channels, manager ? categoriesOrAttachments : null,
                        activityId, supportingFile != null ? encode(context, supportingFile) : null);
                result.error = result.response.error;
                // Images go one at a time, and the loop stops at the first error, so no later
                // image is sent. Each success replaces response, which ends as the last image's
                // response.
                for (int i = 0; i < uploads.size() && result.error == null; i++) {
                    DsApiResponse<DsApiPost> added = SubmitApi.addPostImage(result.response.result.postId,
                            encode(context, uploads.get(i)));
                    if (ResponseUtils.isSuccess(added)) {
                        result.response = added;
                    } else {
                        result.error = added.error;
                    }
                }
            } catch (IOException e) {
                // Any IOException, one while reading the supporting file included, is reported as
                // bad_image. If the post itself had no response yet, a failure response is built
                // so the result still carries one.
                result.error = new DsApiError("bad_image", e.getMessage());
                if (result.response == null) {
                    result.response = DsApiResponse.failure(result.error);
                }
            }
            // Cleared before the outcome is posted, so observers reading isSubmitting then see
            // false.
            submitting = false;
            (result.error == null ? success : failure).postValue(result);
            events.postValue(new SubmitEvent.Update());
        });
    }

    private static String encode(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. The whole file is
            // held in memory, and Base64 adds about a third to its size.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP gives a single line with no newline characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
