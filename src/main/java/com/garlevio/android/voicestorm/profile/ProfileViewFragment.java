/*
 * Loads one user's profile, whose id comes from the arguments, and fills a data-bound layout with
 * it. onCreateView inflates the layout, inserts the header at the top of the content, wires
 * pull-to-refresh and starts the first load. Each load is a background job tagged TAG, and
 * onDestroyView cancels jobs with that tag. On success showProfile sets the name, picture, e-mail
 * and phone rows and rebuilds the table of non-empty profile fields; on failure both loading
 * indicators stop and handleError offers loadProfile again as a retry.
 */
package com.garlevio.android.voicestorm.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.birbit.android.jobqueue.TagConstraint;
import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.databinding.FragmentProfileBinding;
import com.garlevio.android.voicestorm.databinding.ProfileFieldItemBinding;
import com.garlevio.android.voicestorm.databinding.ProfileHeaderBindingBase;
import com.garlevio.android.voicestorm.profile.edit.ProfileField;
import com.garlevio.android.voicestorm.profile.model.ProfileDetails;
import com.garlevio.android.voicestorm.util.IntentFactory;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.UserApi;
import com.garlevio.dsapi.v1.type.DsApiProfileField;
import com.garlevio.dsapi.v1.type.DsApiUserProfile;
import com.garlevio.enterprise.sutter.R;

/**
 * A user's profile as the server holds it: picture, name and the profile fields that have a
 * value. Pulling down reloads it.
 */
public class ProfileViewFragment extends BaseFragment {
    /**
     * Tag given to every load job, so they can be cancelled together when the view goes away.
     */
    private static final String TAG = "ProfileViewFragment";
    private FragmentProfileBinding binding;
    private ProfileHeaderBindingBase header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        ViewGroup content = binding.getRoot().findViewById(R.id.profile_content);
        // Inflated without attaching, then inserted at index 0 so it sits above the rest of the
        // profile content.
        header = ProfileHeaderBindingBase.inflate(inflater, content, false);
        header.setFragment(this);
        content.addView(header.getRoot(), 0);
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadProfile);
        loadProfile();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this fragment's load jobs by tag once the view, which their handlers write to,
        // is gone.
        VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, TAG);
    }

    /**
     * onFailure names this method by string in createCallback, so the retry depends on its name.
     */
    @CallbackKeep
    public void loadProfile() {
        // UserProfileActivity passes its intent extras as these arguments, so the id is read under
        // the key the intent used.
        long userId = getArgs().getLong("com.garlevio.android.voicestorm.UserId");
        // A pull-to-refresh already shows its own spinner, so the full loading state is set only
        // for the first load or a retry; when pulled, isRefreshing is true and setLoading gets
        // false.
        binding.setLoading(!binding.swipeRefreshLayout.isRefreshing());
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUserProfile>(TAG) {
            @Override
            public DsApiResponse<DsApiUserProfile> request() {
                return UserApi.getUserProfile(userId);
            }

            @Override
            protected void onSuccess() {
                showProfile(getResponse().result);
            }

            @Override
            protected void onFailure() {
                // Both indicators are cleared, whichever one this load started.
                binding.setLoading(false);
                binding.swipeRefreshLayout.setRefreshing(false);
                // The retry callback runs loadProfile again.
                handleError(true, getString(R.string.profile_load_error_default), createCallback("loadProfile"), getResponse().error);
            }
        });
    }

    private void showProfile(DsApiUserProfile profile) {
        binding.setLoading(false);
        binding.swipeRefreshLayout.setRefreshing(false);
        ProfileDetails details = new ProfileDetails(profile.user, profile.user.pictureUrl);
        binding.setProfile(details);
        header.setProfile(details);
        binding.profileNameText.setText(profile.user.displayName);
        showContact(R.id.profile_profile_email_button_container, R.id.profile_profile_email_text, binding.emailButton, profile.user.email,
                IntentFactory.createEmailIntent(getContext(), null, null, new String[]{profile.user.email}, null));
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        showContact(R.id.profile_profile_phone_button_container, R.id.profile_profile_phone_text, binding.phoneButton, profile.user.phoneNumber,
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + profile.user.phoneNumber)));
        // Emptied first so a reload does not append a second set of rows.
        binding.infoTable.removeAllViews();
        // Rows follow the enum order Primary, Secondary, Description; a field is skipped when the
        // profile lacks it (null) or its value is empty.
        for (ProfileField field : ProfileField.values()) {
            DsApiProfileField info = field.of(profile);
            if (info != null && !TextUtils.isEmpty(info.value)) {
                ProfileFieldItemBinding row = ProfileFieldItemBinding.inflate(getLayoutInflater(), binding.infoTable, false);
                row.title.setText(info.label);
                row.value.setText(info.value);
                binding.infoTable.addView(row.getRoot());
            }
        }
    }

    /** The row shows the user's address or number, or stays hidden without one; its icon starts the intent. */
    private void showContact(int rowId, int textId, View icon, String value, Intent intent) {
        View row = binding.getRoot().findViewById(rowId);
        // TextUtils.isEmpty hides the row for null and for empty values alike.
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(textId)).setText(value);
        // The intent is fixed when the row is filled; a reload replaces the listener with one for
        // the new value.
        icon.setOnClickListener(v -> startActivity(intent));
    }

    /** The header's picture loaded (true) or the placeholder shows: only a picture is described, by the name. */
    public void onProfileImage(boolean loaded) {
        // Passing null clears a description set after an earlier load.
        header.profileImage.setContentDescription(loaded ? binding.profileNameText.getText() : null);
    }
}
