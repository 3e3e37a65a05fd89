/*
 * Shows a plain alert whose title, message, button labels and callback all travel in the
 * fragment's arguments. Builder fills a Bundle, show attaches it to a new DialogBuilder2, and
 * onCreateDialog reads it back each time the dialog is built. Because nothing lives in fields, a
 * dialog that the FragmentManager re-creates rebuilds the same alert. A pressed button passes its
 * which value to the callback along with the current activity.
 */
package com.garlevio.android.voicestorm;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.Callback;

/**
 * An alert whose pressed button (DialogInterface.BUTTON_POSITIVE is also Activity.RESULT_OK) goes to
 * a Callback, which outlives the activity being re-created.
 */
public class DialogBuilder2 extends DialogFragment {
    /**
     * Fragment tag passed to show; it is the class name.
     */
    private static final String TAG = DialogBuilder2.class.getName();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Callback callback = args.getParcelable("callback");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence("title"))
                .setMessage(args.getCharSequence("message"));
        // A label of 0 means the button was never set, so it is left out; e.g. calling only
        // setPositiveButton gives a one-button dialog.
        if (args.getInt("positive") != 0) {
            builder.setPositiveButton(args.getInt("positive"), (dialog, which) -> notify(callback, which));
        }
        if (args.getInt("negative") != 0) {
            builder.setNegativeButton(args.getInt("negative"), (dialog, which) -> notify(callback, which));
        }
        return builder.create();
    }

    /**
     * Without a callback the press only closes the dialog; otherwise which (BUTTON_POSITIVE or
     * BUTTON_NEGATIVE) is handed on unchanged.
     */
    private void notify(Callback callback, int which) {
        if (callback != null) {
            callback.invoke(getActivity(), which);
        }
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setMessageRes(int messageRes) {
            // Resolved at once through the application context, so the arguments hold the text and
            // not the resource id.
            args.putCharSequence("message", VoiceStormApp.getAppContext().getText(messageRes));
            return this;
        }

        public Builder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        /**
         * Only the string resource id is stored; AlertDialog turns it into text when the dialog is
         * built.
         */
        public Builder setPositiveButton(int textRes) {
            args.putInt("positive", textRes);
            return this;
        }

        public Builder setNegativeButton(int textRes) {
            args.putInt("negative", textRes);
            return this;
        }

        /** Null closes the dialog without calling anything. */
        public Builder setCallback(Callback callback) {
            args.putParcelable("callback", callback);
            return this;
        }

        public void show(FragmentManager fm) {
            DialogBuilder2 dialog = new DialogBuilder2();
            dialog.setArguments(args);
            dialog.show(fm, TAG);
        }
    }
}
