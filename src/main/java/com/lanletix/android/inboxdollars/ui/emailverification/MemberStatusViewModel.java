package com.lanletix.android.inboxdollars.ui.emailverification;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.MemberStatusEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.BusProvider;
import unnamed.ProviderModule;
import unnamed.ViewModelRegistry;
import unnamed.AccountStore;

/**
 * Requests member status from the primary service and exposes whether the profile survey is
 * complete as LiveData. The constructor registers on the Otto bus and onCleared unregisters. A
 * MemberStatusEvent does not deliver the answer itself: its arrival only triggers a read of the
 * stored "isGPScompleted" preference, which is then posted. That preference defaults to false.
 */
public class MemberStatusViewModel extends ViewModel {
  public MutableLiveData<Boolean> gpsCompleted = new MutableLiveData<>();

  public int categoryId;
  public WeakReference<BaseActivity> activityRef;

  /**
   * create ignores modelClass and always returns a MemberStatusViewModel.
   */
  public static class MemberStatusFactory extends ViewModelProvider.NewInstanceFactory {
    public WeakReference<BaseActivity> activityRef;
    public int categoryId;

    public MemberStatusFactory(BaseActivity baseActivity, int categoryId) {
      this.activityRef = new WeakReference<>(baseActivity);
      this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new MemberStatusViewModel(activityRef.get(), categoryId);
    }
  }

  public MemberStatusViewModel(BaseActivity activity, int categoryId) {
    this.activityRef = new WeakReference<>(activity);
    this.categoryId = categoryId;
    BusProvider.getBus().register(this);
  }

  @Override
  protected void onCleared() {
    // Unregistering first stops bus events from reaching a cleared model.
    BusProvider.getBus().unregister(this);
    super.onCleared();
  }

  public LiveData<Boolean> getGpsCompleted() {
    return gpsCompleted;
  }

  public void loadMemberStatus() {
    // The weak reference yields null once the activity has been collected, and that null is passed
    // on unchanged.
    ProviderModule.providePrimaryService().requestMemberStatus(categoryId, activityRef.get(),
        ViewModelRegistry.get(AccountStore.class).getSession());
  }

  @Subscribe
  public void onMemberStatusEvent(MemberStatusEvent event) {
    // The event's contents are not read. The value comes from preferences and is false if the key
    // was never stored.
    boolean isComplete = InboxDollarsApplication.instance.getPreferences().getBoolean("isGPScompleted", false);
    gpsCompleted.postValue(isComplete);
  }
}
