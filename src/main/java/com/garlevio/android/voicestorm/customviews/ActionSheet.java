/*
 * Dialog fragment that lists options for a post. The Builder collects parallel lists of title
 * string resources and integer keys plus a post id and a Parcelable callback, and puts them all in
 * the fragment's arguments, which the framework saves so a recreated sheet has the same data. When
 * an option is picked, the callback receives the activity, the key at the picked index and the
 * post id.
 */
package com.garlevio.android.voicestorm.customviews;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.Callback;

import java.util.ArrayList;

/**
 * A menu of options for a post. A picked option calls the callback with its key and the post id.
 */
public class ActionSheet extends DialogFragment {
    /**
     * The class name serves as the fragment tag.
     */
    public static final String TAG = ActionSheet.class.getName();
    private static final String ARG_TITLES = "titles";
    private static final String ARG_KEYS = "keys";
    private static final String ARG_POST_ID = "postId";
    private static final String ARG_CALLBACK = "callback";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ArrayList<Integer> titles = new ArrayList<>();
        private final ArrayList<Integer> keys = new ArrayList<>();
        private String postId;
        private Callback callback;

        /**
         * Titles and keys are appended together, so index i of each describes the same option.
         */
        public Builder addItem(int titleResId, int key) {
            titles.add(titleResId);
            keys.add(key);
            return this;
        }

        public Builder setPostId(String postId) {
            this.postId = postId;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public void show(FragmentManager fragmentManager) {
            Bundle args = new Bundle();
            args.putIntegerArrayList(ARG_TITLES, titles);
            args.putIntegerArrayList(ARG_KEYS, keys);
            args.putString(ARG_POST_ID, postId);
            // The callback travels in the arguments, so the Callback type has to be Parcelable.
            args.putParcelable(ARG_CALLBACK, callback);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.show(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<Integer> titles = requireArguments().getIntegerArrayList(ARG_TITLES);
        ArrayList<Integer> keys = requireArguments().getIntegerArrayList(ARG_KEYS);
        // With no items added, the dialog shows an empty list.
        CharSequence[] items = new CharSequence[titles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(titles.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> {
                    // The callback is read from the arguments at click time, so it is the restored
                    // one after recreation.
                    Callback callback = requireArguments().getParcelable(ARG_CALLBACK);
                    if (callback != null) {
                        // which is the index of the tapped row, used to find that option's key.
                        callback.invoke(getActivity(), keys.get(which), requireArguments().getString(ARG_POST_ID));
                    }
                })
                .create();
    }
}
