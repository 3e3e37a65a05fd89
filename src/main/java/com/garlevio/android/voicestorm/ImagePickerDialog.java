/*
 * Offers a list of image sources and reports the id of the one chosen. The Builder writes labels,
 * ids, listener and callback straight into a new dialog's fields. show then copies them into the
 * arguments and, when the listener is a Fragment, makes it the target fragment. onCreateDialog
 * uses the fields if they are filled; otherwise it restores them from the arguments and the
 * target, as after the dialog is re-created. A click goes to the listener and to the callback,
 * each only if set.
 */
package com.garlevio.android.voicestorm;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that lists where an image can come from (gallery, camera, ...); the id of the option
 * chosen goes to the listener.
 */
public class ImagePickerDialog extends DialogFragment {
    public interface Listener {
        void onSelectBranch(int branchId);
    }

    private static final String TAG = ImagePickerDialog.class.getName();
    private static final String ARG_LABELS = "com.garlevio.android.voicestorm.Labels";
    private static final String ARG_IDS = "com.garlevio.android.voicestorm.Ids";
    private static final String ARG_CALLBACK = "com.garlevio.android.voicestorm.Callback";

    /**
     * Kept in step with ids: the label at index i names the option whose id is ids.get(i).
     */
    private final List<Integer> labels = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private Listener listener;
    private Callback callback;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One dialog per builder; each addOption appends to its lists in the order the items will
         * appear.
         */
        private final ImagePickerDialog dialog = new ImagePickerDialog();

        public Builder addOption(@StringRes int label, int id) {
            dialog.labels.add(label);
            dialog.ids.add(id);
            return this;
        }

        public Builder setListener(Listener listener) {
            dialog.listener = listener;
            return this;
        }

        /** The callback gets the chosen option's id. */
        public Builder setCallback(Callback callback) {
            dialog.callback = callback;
            return this;
        }

        public void show(FragmentManager fm) {
            // Kept in the arguments, so a dialog re-created with its activity still has them.
            Bundle args = new Bundle();
            args.putIntegerArrayList(ARG_LABELS, new ArrayList<>(dialog.labels));
            args.putIntegerArrayList(ARG_IDS, new ArrayList<>(dialog.ids));
            args.putParcelable(ARG_CALLBACK, dialog.callback);
            dialog.setArguments(args);
            // Only a Fragment listener can come back after re-creation, as the target; a listener
            // of any other kind is kept only in the field and is gone then.
            if (dialog.listener instanceof Fragment) {
                dialog.setTargetFragment((Fragment) dialog.listener, 0);
            }
            dialog.show(fm, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Empty labels mean the fields were lost to re-creation, so everything is read back from
        // the arguments. If no option was ever added, the restored lists are empty too and the
        // dialog shows no items.
        if (labels.isEmpty() && getArguments() != null) {
            labels.addAll(getArguments().getIntegerArrayList(ARG_LABELS));
            ids.addAll(getArguments().getIntegerArrayList(ARG_IDS));
            callback = getArguments().getParcelable(ARG_CALLBACK);
            if (getTargetFragment() instanceof Listener) {
                listener = (Listener) getTargetFragment();
            }
        }
        // Labels are string resource ids turned into text here; e.g. with two options, a tap on
        // the second (which 1) reports ids.get(1).
        CharSequence[] items = new CharSequence[labels.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(labels.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialogInterface, which) -> {
                    if (listener != null) {
                        listener.onSelectBranch(ids.get(which));
                    }
                    // The listener is told first, then the callback with the activity; both get
                    // the same id.
                    if (callback != null) {
                        callback.invoke(getActivity(), ids.get(which));
                    }
                })
                .create();
    }
}
