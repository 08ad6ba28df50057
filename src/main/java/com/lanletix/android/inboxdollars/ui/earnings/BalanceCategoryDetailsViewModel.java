/*
 * Fetches the entries of one balance category and publishes the result as LiveData for the empty,
 * loading, details and error states. loadCategoryDetails sets loading and asks the primary service
 * for the category. The reply arrives over the event bus as a BalanceCategoryDetailsEvent, which
 * onBalanceCategoryDetailsEvent sorts into one of those states. The session is captured once when
 * the view model is built, and bus registration lasts from construction until onCleared.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.CategoryDetailsList;
import com.lanletix.android.inboxdollars.networking.events.BalanceCategoryDetailsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class BalanceCategoryDetailsViewModel extends ViewModel {
    /**
     * Read once in the constructor, so every request from this instance reuses that session even
     * if AccountStore later changes.
     */
    private String session;
    private WeakReference<BaseActivity> activityRef;
    private int requestId;

    private MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<CategoryDetailsList> details = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private BalanceCategoryDetailsViewModel(BaseActivity activity, int requestId) {
        this.activityRef = new WeakReference<>(activity);
        this.requestId = requestId;
        this.session = ViewModelRegistry.get(AccountStore.class).getSession();
        // Registering lets the @Subscribe handler below receive events; it is paired with the
        // unregister in onCleared.
        BusProvider.getInstance().register(this);
    }

    void loadCategoryDetails(int categoryId){
        // postValue may be called from any thread; the fragment's observer shows the progress
        // indicator on the main thread.
        loading.postValue(true);
        ProviderModule.providePrimaryService().requestBalanceCategoryDetails(requestId, activityRef.get(), session, categoryId);
    }

    @Subscribe
    public void onBalanceCategoryDetailsEvent(BalanceCategoryDetailsEvent event){
        loading.postValue(false);
        CategoryDetailsList details = event.getCategoryDetailsList();
        // Emptiness counts only when the reply succeeded. A successful list with zero entries
        // posts empty and leaves details unchanged, while an unsuccessful empty list falls through
        // to the error branch; getDetails() is only reached once isSuccess is true.
        if(details != null && details.isSuccess() && details.getDetails().isEmpty()){
            empty.postValue(true);
        } else if(details == null){
            loading.postValue(false);
            errorMessage.postValue(InboxDollarsApplication.getInstance().getString(R.string.server_error));
        } else if(!details.isSuccess()){
            loading.postValue(false);
            errorMessage.postValue(details.getErrorMessage());
        } else {
            // The whole CategoryDetailsList is posted, and the fragment pulls its entries out in
            // showDetails.
            this.details.postValue(details);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BusProvider.getInstance().unregister(this);
    }

    public MutableLiveData<Boolean> getEmpty() {
        return empty;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<CategoryDetailsList> getDetails() {
        return details;
    }

    public static class BalanceCategoryDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WeakReference<BaseActivity> activityRef;
        private int requestId;
        BalanceCategoryDetailsViewModelFactory(BaseActivity activity, int requestId) {
            this.activityRef = new WeakReference<>(activity);
            this.requestId = requestId;
        }

        @Override
        public @NonNull<T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not read: a BalanceCategoryDetailsViewModel is always built, with the
            // activity the weak reference still holds, or null.
            return (T) new BalanceCategoryDetailsViewModel(activityRef.get(), requestId);
        }
    }
}
