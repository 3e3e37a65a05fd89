package com.garlevio.android.voicestorm.contacts;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.activity.FragmentCallback;
import com.garlevio.dsapi.v1.ConversationApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiSuccess;

import java.util.List;

/**
 * Headless fragment that runs the invite screen's long work off the main thread: reading the
 * device's contacts and sending the invitations. Results go to the callbacks given.
 */
public class ContactsTaskFragment extends Fragment {
    public static final String FRAGMENT_TAG = ContactsTaskFragment.class.getName() + ".FRAGMENT_TAG";

    public static ContactsTaskFragment getInstance(FragmentManager fragmentManager) {
        ContactsTaskFragment fragment = (ContactsTaskFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ContactsTaskFragment();
            // Kept across a re-creation, so a result that comes in later reaches the new activity.
            fragment.setRetainInstance(true);
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
        }
        return fragment;
    }

    /** Reads the contacts with e-mail addresses; the callback gets the ImportResult. */
    public void importMobileContacts(Activity activity, FragmentCallback callback) {
        new MobileContacts.ImportTask(activity, callback).execute();
    }

    /** Invites the addresses; the callback gets the response and the addresses. */
    public void inviteContacts(List<String> emails, FragmentCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            DsApiResponse<DsApiSuccess> response = ConversationApi.inviteContacts(emails);
            main.post(() -> callback.invoke(getActivity(), response, emails));
        });
    }
}
