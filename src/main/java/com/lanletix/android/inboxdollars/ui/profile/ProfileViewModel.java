/*
 * Keeps the state of a profile screen in LiveData, fed by bus events from the network layer. The
 * nested factory builds it with a weak activity reference and a request id, and it registers on
 * the Otto bus; onCleared unregisters it. updateProfile and updateOptIn post loading true and send
 * the account token plus their arguments to the primary service. onProfileEvent and
 * onEditProfileEvent turn the replies into session-expired flags, error or password messages, or
 * profile data. Each successful edit starts a follow-up opt-in request with true.
 */
package com.lanletix.android.inboxdollars.ui.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Profile;
import com.lanletix.android.inboxdollars.networking.events.EditProfileEvent;
import com.lanletix.android.inboxdollars.networking.events.ProfileEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BusProvider;

public class ProfileViewModel extends ViewModel {

    private MutableLiveData<Boolean> sessionExpired = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Profile> profile = new MutableLiveData<>();
    private MutableLiveData<Boolean> profileUpdated = new MutableLiveData<>();
    private MutableLiveData<Boolean> fetchDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> editFinished = new MutableLiveData<>();
    private MutableLiveData<String> passwordMessage = new MutableLiveData<>();
    /**
     * editResponded and profileUpdated are written with setValue; the other fields use postValue.
     */
    private MutableLiveData<Boolean> editResponded = new MutableLiveData<>();
    private MutableLiveData<Boolean> editSucceeded = new MutableLiveData<>();

    private WeakReference<BaseActivity> activityRef;
    private int requestId;

    private ProfileViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        BusProvider.getBus().register(this);
    }

    /**
     * Called by the edit handler after a successful edit, which sets loading true again.
     */
    void updateOptIn(boolean subscribed) {
        loading.postValue(true);
        ProviderModule.providePrimaryService().updateOptIn(requestId, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken(), subscribed);
    }

    /**
     * All fields go in one request together with the current password.
     */
    void updateProfile(String firstName,
                              String lastName,
                              String email,
                              String birthMonth,
                              String birthYear,
                              String gender,
                              String address1,
                              String address2,
                              String city,
                              String state,
                              String zipCode,
                              String currentPassword) {
        loading.postValue(true);
        ProviderModule.providePrimaryService().updateProfile(requestId, activityRef.get(),
                ViewModelRegistry.get(AccountStore.class).getToken(),
                firstName, lastName, email, birthMonth, birthYear,
                gender, address1, address2, city, state, zipCode, currentPassword);
    }

    @Subscribe
    public void onProfileEvent(ProfileEvent event) {
        loading.postValue(false);
        Profile response = event.getProfile();
        // Expiry does not stop the handler; the checks below still run, so a failed, expired
        // response also posts its error.
        if (event.getProfile() != null && event.getProfile().isSessionExpired()) {
            loading.postValue(false);
            sessionExpired.postValue(true);
        }
        if (event.getProfile() != null) {
            if (event.getProfile().isSuccess()) {
                // The preferences are saved before the profile is posted to observers.
                saveProfilePrefs(response);
                profile.postValue(response);

                if (event.isUpdated()) {
                    // setValue updates synchronously, and LiveData allows it only on the main
                    // thread, so an updated ProfileEvent must be delivered there.
                    profileUpdated.setValue(true);
                }
            } else {
                loading.postValue(false);
                errorMessage.postValue(event.getProfile().getErrorMessage());
            }
        } else {
            loading.postValue(false);
            // The message is read from the activity, so this needs the weak reference to still
            // hold it.
            errorMessage.postValue(activityRef.get().getString(R.string.server_error));
        }
        // Posted on every path, success or not.
        fetchDone.postValue(false);
    }

    @Subscribe
    public void onEditProfileEvent(EditProfileEvent event) {
        loading.postValue(false);
        if (event.getResponse() != null && event.getResponse().isSessionExpired()) {
            loading.postValue(false);
            sessionExpired.postValue(true);
        }

        if (event.getResponse() != null) {
            // Set on the main thread for the same reason as profileUpdated; it marks that a reply
            // arrived, whatever its outcome.
            editResponded.setValue(true);
            if (event.getResponse().isSuccess()){
                editSucceeded.postValue(true);
                // A successful edit is followed by an opt-in update with true.
                updateOptIn(true);
            } else {
                // Password errors are found by matching substrings of the server text and routed
                // to passwordMessage. Other wording falls through to errorMessage. getErrorMessage
                // must not be null here.
                if (event.getResponse().getErrorMessage().contains("Changing your password was not successful") ||
                    event.getResponse().getErrorMessage().contains("The current password you provided is invalid")) {
                    passwordMessage.postValue(event.getResponse().getErrorMessage());
                } else {
                    loading.postValue(false);
                    errorMessage.postValue(event.getResponse().getErrorMessage());
                }
            }
        } else {
            loading.postValue(false);
            errorMessage.postValue(activityRef.get().getString(R.string.server_error));
        }
    }

    private void saveProfilePrefs(Profile response) {
        SharedPreferences sharedPref = InboxDollarsApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        // Each apply writes the editor's pending changes up to that point, so the second call
        // stores both the country code and the first name.
        editor.putString("pref_key_user_country_code", response.getCountry()).apply();
        editor.putString("pref_key_user_first_name", response.getFirstName()).apply();
    }

    public MutableLiveData<Boolean> getFetchDone() {
        return fetchDone;
    }

    public MutableLiveData<Boolean> getEditFinished() {
        return editFinished;
    }

    public MutableLiveData<String> getPasswordMessage() {
        return passwordMessage;
    }

    public MutableLiveData<Boolean> getSessionExpired() {
        return sessionExpired;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Profile> getProfile() {
        return profile;
    }

    public MutableLiveData<Boolean> getProfileUpdated() {
        return profileUpdated;
    }

    public MutableLiveData<Boolean> getEditResponded() {
        return editResponded;
    }

    public MutableLiveData<Boolean> getEditSucceeded() {
        return editSucceeded;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Like the paid-email factory, create ignores modelClass and always returns a
     * ProfileViewModel.
     */
    public static class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private WeakReference<BaseActivity> activityRef;
        private int requestId;

        ProfileViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ProfileViewModel(activityRef.get(), requestId);
        }
    }
}
