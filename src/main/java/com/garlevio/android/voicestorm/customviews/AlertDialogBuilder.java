package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setDialogTitle(String title) {
        setTitle(title);
        return this;
    }

    public AlertDialogBuilder setDialogView(View view) {
        setView(view);
        return this;
    }

    public AlertDialogBuilder setDialogPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
