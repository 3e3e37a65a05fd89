package com.garlevio.android.voicestorm.customviews;

import com.garlevio.android.voicestorm.dialog.DialogRequest;

/**
 * Holder of the callback through which views ask their screen for dialogs.
 */
public class DialogListenerBase {

    public interface Callback {
        void onDialogRequest(DialogRequest request);
    }
}
