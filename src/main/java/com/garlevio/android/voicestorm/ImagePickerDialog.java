package com.garlevio.android.voicestorm;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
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

    private final List<Integer> labels = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private Listener listener;
    private Callback callback;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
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
            dialog.show(fm, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] items = new CharSequence[labels.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(labels.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialogInterface, which) -> {
                    if (listener != null) {
                        listener.onSelectBranch(ids.get(which));
                    }
                    if (callback != null) {
                        callback.invoke(getActivity(), ids.get(which));
                    }
                })
                .create();
    }
}
