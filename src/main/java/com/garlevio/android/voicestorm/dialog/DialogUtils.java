package com.garlevio.android.voicestorm.dialog;

import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.GenericDialogFragment;

import java.util.Locale;

/**
 * Shows the dialogs views ask for.
 */
public class DialogUtils {

    /** The texts come in the user's language; the locale says which. */
    public static void show(FragmentManager fragmentManager, DialogRequest request, Locale locale) {
        GenericDialogFragment.newInstance(request.title, null, request.message)
                .show(fragmentManager, GenericDialogFragment.TAG + locale.toLanguageTag());
    }
}
