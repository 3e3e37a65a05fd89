/*
 * Holds the current user's profile and one ProfileFieldItem per field the profile has, surviving
 * screen re-creation as a ViewModel. initialize starts a single load, whose result fills items and
 * userLiveData and notifies the listener; saveProfile reports through profileLiveData and
 * errorLiveData instead. Field screens read and write values through item and setFieldValue, and
 * editingField records which field screen the list opened.
 */
package com.garlevio.android.voicestorm.profile.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.profile.ProfileFieldItem;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.UserApi;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.dsapi.v1.type.DsApiUserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's profile while it is edited: the fields the community uses, their edited
 * values, and loading and saving them. Shared by the edit screen and its field screens.
 */
public class ProfileEditViewModel extends ViewModel {

    /**
     * Each call site checks the listener for null, so events while none is set are dropped.
     */
    public interface ProfileEditListener {
        void onProfileFieldChanged(int index, ProfileFieldItem item);

        void onProfileFieldsLoaded(List<ProfileFieldItem> items);

        void onCancelled();

        void onConfirmed();

        /** The profile could not be loaded; retry loads it again. */
        void onRequestError(DsApiResponse<?> errorResponse, Runnable retry);
    }

    /**
     * Set only after a successful load.
     */
    private final MutableLiveData<DsApiUser> userLiveData = new MutableLiveData<>();
    /**
     * Set only after a successful save, with the profile as the server returned it.
     */
    private final MutableLiveData<DsApiUserProfile> profileLiveData = new MutableLiveData<>();
    /**
     * Receives saveProfile failures only; load failures go to the listener's onRequestError.
     */
    private final MutableLiveData<DsApiResponse<?>> errorLiveData = new MutableLiveData<>();
    /**
     * Rebuilt by setProfile; the same list object is handed to the listener and read by the
     * adapter, so its contents change in place.
     */
    private final List<ProfileFieldItem> items = new ArrayList<>();
    private DsApiUserProfile profile;
    private ProfileEditListener listener;
    private ProfileField editingField;
    /**
     * Set on the first initialize and never reset, so a view model kept across a re-created screen
     * does not load again.
     */
    private boolean started;

    /** Loads the profile the first time only. */
    public void initialize() {
        if (!started) {
            started = true;
            load();
        }
    }

    private void load() {
        // Read each time load runs, including a retry.
        long userId = CurrentUser.getInstance().getUserId();
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUserProfile>() {
            @Override
            public DsApiResponse<DsApiUserProfile> request() {
                return UserApi.getUserProfile(userId);
            }

            @Override
            protected void onSuccess() {
                // setProfile runs before userLiveData and the listener, so observers already see
                // the rebuilt items.
                setProfile(getResponse().result);
                userLiveData.setValue(profile.user);
                if (listener != null) {
                    listener.onProfileFieldsLoaded(items);
                }
            }

            @Override
            protected void onFailure() {
                if (listener != null) {
                    // The retry is load itself, so it bypasses the started check in initialize.
                    listener.onRequestError(getResponse(), ProfileEditViewModel.this::load);
                }
            }
        });
    }

    private void setProfile(DsApiUserProfile profile) {
        this.profile = profile;
        items.clear();
        for (ProfileField field : ProfileField.values()) {
            // A field is listed only when the profile has it, in enum order; a profile with only
            // title and description yields two items, Primary at index 0 and Description at index
            // 1.
            if (field.of(profile) != null) {
                items.add(new ProfileFieldItem(field, field.of(profile)));
            }
        }
    }

    /** Saves the values; the saved profile then comes through profileLiveData, a failure through errorLiveData. */
    public void saveProfile(String title, String subtitle, String description) {
        // Precondition: a profile has been loaded, as isValid checks.
        long userId = profile.user.id;
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUserProfile>() {
            @Override
            public DsApiResponse<DsApiUserProfile> request() {
                return UserApi.saveUserProfile(userId, title, subtitle, description);
            }

            @Override
            protected void onSuccess() {
                setProfile(getResponse().result);
                // The items now hold the saved values as their saved state, so hasFieldChanges
                // returns false until the next edit.
                profileLiveData.setValue(profile);
            }

            @Override
            protected void onFailure() {
                errorLiveData.setValue(getResponse());
            }
        });
    }

    public LiveData<DsApiUser> getUserLiveData() {
        return userLiveData;
    }

    public LiveData<DsApiUserProfile> getProfileLiveData() {
        return profileLiveData;
    }

    public LiveData<DsApiResponse<?>> getErrorLiveData() {
        return errorLiveData;
    }

    public DsApiUser getUser() {
        return profile != null ? profile.user : null;
    }

    public boolean isLoaded() {
        return profile != null;
    }

    /** Only a loaded profile can be saved. */
    public boolean isValid() {
        return isLoaded();
    }

    public boolean isEditable() {
        return profile != null && profile.isEditable;
    }

    public List<ProfileFieldItem> getItems() {
        return items;
    }

    public ProfileFieldItem primaryField() {
        return item(ProfileField.Primary);
    }

    public ProfileFieldItem secondaryField() {
        return item(ProfileField.Secondary);
    }

    public ProfileFieldItem descriptionField() {
        return item(ProfileField.Description);
    }

    /** The field's item; an unset one when the community does not use the field. */
    public ProfileFieldItem item(ProfileField field) {
        for (ProfileFieldItem item : items) {
            if (item.field == field) {
                return item;
            }
        }
        // A fresh item for an absent field is not in items, so a value written to it is not kept
        // by the view model.
        return new ProfileFieldItem(field, null);
    }

    public String fieldValue(ProfileField field) {
        return item(field).value;
    }

    /** Sets the edited value and tells the listener. */
    public void setFieldValue(ProfileField field, String value) {
        ProfileFieldItem item = item(field);
        item.value = value;
        // Only items in the list are reported, with their index; a value set on an absent field
        // reaches no listener.
        if (listener != null && items.contains(item)) {
            listener.onProfileFieldChanged(items.indexOf(item), item);
        }
    }

    public boolean hasFieldChanges() {
        for (ProfileFieldItem item : items) {
            // True as soon as any listed item differs from its saved value; absent fields are
            // never checked.
            if (item.isChanged()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasUnsavedChanges() {
        return hasFieldChanges();
    }

    /** The field whose screen is open. */
    public ProfileField getEditingField() {
        return editingField;
    }

    public void setEditingField(ProfileField field) {
        editingField = field;
    }

    public void setEditListener(ProfileEditListener listener) {
        this.listener = listener;
    }
}
