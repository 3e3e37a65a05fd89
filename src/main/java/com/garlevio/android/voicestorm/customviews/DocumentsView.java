package com.garlevio.android.voicestorm.customviews;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.PostActionsFragment;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.DocumentDownloadTrack;
import com.garlevio.android.voicestorm.databinding.DocumentItemBindingBase;
import com.garlevio.android.voicestorm.util.ImageSizes;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;

import java.io.File;
import java.util.List;

/**
 * Lists the documents attached to a post or a custom page, one row (document_item) each. A tap
 * goes to the EventListener.
 */
public class DocumentsView extends android.widget.LinearLayout implements View.OnClickListener {

    public interface EventListener {
        void onDocumentClick(DocumentsView documentsView, DsApiDocumentInfo documentInfo);

        /** After new documents are shown; nothing by default. */
        default void onDocumentsViewUpdated(DocumentsView documentsView) {
        }
    }

    /**
     * Opens the copy already downloaded to Downloads (matched by file name); false when there is
     * none, so the caller downloads it.
     */
    public static boolean openDocument(Context context, DsApiDocumentInfo documentInfo) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), documentInfo.fileName);
        if (!file.exists()) {
            return false;
        }
        openFile(context, FileProvider.getUriForFile(context, ImageSizes.getAuthority(), file), documentInfo.mimeType);
        return true;
    }

    /**
     * A tapped document: the copy already downloaded opens (tracked as an organic download), any
     * other is downloaded through the PostActionsFragment of fragmentManager.
     */
    public static void openOrDownload(Context context, FragmentManager fragmentManager, DsApiDocumentInfo documentInfo) {
        if (!openDocument(context, documentInfo)) {
            PostActionsFragment.getOrAddInstance(fragmentManager).downloadDocument(documentInfo);
        } else {
            Analytics.INSTANCE.track(new DocumentDownloadTrack(documentInfo.id, DsApiEnums.UserActivityReasonEnum.Organic, null));
        }
    }

    /** Lets the user pick an app that shows the file. */
    public static void openFile(Context context, Uri fileUri, String mimeType) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(fileUri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(view, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens a document once the download manager has it. */
    public static final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = downloadManager.getUriForDownloadedFile(id);
            if (uri != null) {
                openFile(context, uri, downloadManager.getMimeTypeForDownloadedFile(id));
            }
        }
    };

    private EventListener eventListener;
    private int maxDocuments = Integer.MAX_VALUE;

    public DocumentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    /** At most this many documents are listed. */
    public void setMaxDocumentsToShow(int max) {
        maxDocuments = max;
    }

    public void setDocuments(List<DsApiDocumentInfo> documents) {
        removeAllViews();
        if (documents != null) {
            for (DsApiDocumentInfo document : documents.subList(0, Math.min(maxDocuments, documents.size()))) {
                DocumentItemBindingBase row = DocumentItemBindingBase.inflate(LayoutInflater.from(getContext()), this, true);
                row.documentsViewFilename.setText(document.fileName);
                row.documentsViewDelete.setVisibility(GONE);
                row.documentsShortenUrl.setVisibility(GONE);
                row.getRoot().setTag(document);
                row.getRoot().setOnClickListener(this);
            }
        }
        if (eventListener != null) {
            eventListener.onDocumentsViewUpdated(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (eventListener != null) {
            eventListener.onDocumentClick(this, (DsApiDocumentInfo) v.getTag());
        }
    }
}
