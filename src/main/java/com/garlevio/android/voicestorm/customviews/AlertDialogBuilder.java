/*
 * AlertDialog.Builder subclass whose overridden setters return AlertDialogBuilder, not the base
 * type, so a chain started here keeps access to the extra setters. Those extra setters
 * (setTitleText, setDialogView, setDialogPositiveButton, setDialogCancelable) just call the
 * matching base method and return this.
 */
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

    /**
     * Takes a String title; it calls the base setTitle(CharSequence), which is not overridden
     * here.
     */
    public AlertDialogBuilder setTitleText(String title) {
        setTitle(title);
        return this;
    }

    // The setters chained from an AlertDialogBuilder return it.
    @Override
    public AlertDialogBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        super.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    /**
     * setView and setCancelable are not overridden here and return the base type, so these
     * wrappers keep the chain typed as AlertDialogBuilder.
     */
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
