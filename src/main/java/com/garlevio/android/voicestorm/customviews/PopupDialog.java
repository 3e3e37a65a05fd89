/*
 * A DialogFragment that builds an AlertDialog from a title, message and icon resource stored in
 * its arguments, plus button texts and a listener held in fields. Build it with newInstance, set
 * the texts and the listener, then show it: onCreateDialog reads all of them when the dialog is
 * created.
 */
package com.garlevio.android.voicestorm.customviews;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A one-time hint: a title, a picture and a message with two buttons.
 */
public class PopupDialog extends DialogFragment {
    /**
     * Fragment tag for the fragment manager.
     */
    public static final String TAG = PopupDialog.class.getName();
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_DRAWABLE = "drawable";

    public interface Listener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    /**
     * Kept only in fields, unlike title, message and icon, so a fragment the framework recreates
     * has none of them; an AlertDialog leaves out a button whose text is empty.
     */
    private String positiveButtonText;
    private String negativeButtonText;
    private Listener listener;

    /**
     * Arguments live in a Bundle, so they survive recreation of the fragment.
     */
    public static PopupDialog newInstance(String title, String message, int drawableResId) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_DRAWABLE, drawableResId);
        PopupDialog dialog = new PopupDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setPositiveButtonText(String text) {
        positiveButtonText = text;
    }

    public void setNegativeButtonText(String text) {
        negativeButtonText = text;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was not made by newInstance.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setIcon(requireArguments().getInt(ARG_DRAWABLE))
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(positiveButtonText, (dialog, which) -> {
                    // Without a listener the button still dismisses the dialog, as AlertDialog
                    // buttons do.
                    if (listener != null) {
                        listener.onPositiveButtonClick();
                    }
                })
                .setNegativeButton(negativeButtonText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegativeButtonClick();
                    }
                })
                .create();
    }
}
